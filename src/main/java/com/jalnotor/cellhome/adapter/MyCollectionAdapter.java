/*
 * Fills a list of collected products with one row per bean: image, title, price and a checkbox.
 * The caller supplies the data list, a Boolean list matched to it by position, and a flag that
 * shows or hides every checkbox. setIsShow and setClickPositionList only replace the stored value,
 * so notifyDataSetChanged must follow for rows to redraw. Each checkbox change is passed to
 * SingleRudderListener together with the row position.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private List<MyCollectionBean.DataBean.ListBean> list;
    private Context mContext;
    /**
     * Checked state per row, read by index in getView, so it needs an entry for every data
     * position and no null entries, since a null would fail when unboxed.
     */
    private ArrayList<Boolean> clickPositionList;
    private boolean checkIsShow;
    public MyCollectionAdapter(List<MyCollectionBean.DataBean.ListBean> list, Context mContext,
                               ArrayList<Boolean> clickPositionList,boolean checkIsShow) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
        this.checkIsShow = checkIsShow;
    }

    @Override
    public int getCount() {
        if (list != null){
            return list.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean, so callers must index their own list to get
        // the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated only when none is offered for reuse; its holder is stored as the
            // tag so reused rows skip the view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_collection,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(list.get(position).getProductImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivCollectionIcon);
        holder.tvCollectionName.setText(list.get(position).getTitle());
        // The price follows a yen sign and a space, e.g. a sale price of 12.5 reads "￥ 12.5".
        holder.tvCollectionMoney.setText("￥ "+list.get(position).getSalePrice());
        if( checkIsShow){
            holder.cbAllCheck.setVisibility(View.VISIBLE);
        }else{
            holder.cbAllCheck.setVisibility(View.GONE);
        }
        // The listener is attached before setChecked below, so on a reused row whose box state
        // differs from clickPositionList, that programmatic change is reported for this position
        // too; singleRudderListener must be set before any box changes state.
        holder.cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleRudderListener.onSteeringWheelChanged(position,isChecked);
            }
        });
        if (clickPositionList.get(position)){
            holder.cbAllCheck.setChecked(true);
        }else{
            holder.cbAllCheck.setChecked(false);
        }
        return convertView;
    }

    public void setClickPositionList(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }

    static class ViewHolder {
        @BindView(R.id.cb_all_check)
        CheckBox cbAllCheck;
        @BindView(R.id.iv_collection_icon)
        ImageView ivCollectionIcon;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_collection_money)
        TextView tvCollectionMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private SingleRudderListener singleRudderListener;

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }

    public interface SingleRudderListener {
        void onSteeringWheelChanged(int position, boolean isChecked);
    }

    public void setIsShow(boolean checkIsShow) {
        this.checkIsShow = checkIsShow;
    }
}
