/*
 * Adapts a list of RecommendBean.DataBean products to list rows showing image, name, retail price,
 * member price and BV. getCount sets how many rows the list widget requests. getView then inflates
 * item_recommend_data or reuses a recycled row, and fills it from the bean at that position. The
 * list is kept by reference, so changes to it appear as rows are next bound.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.library.NiceImageView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.RecommendBean;

import java.util.List;

public class RecommendDataAdapter extends BaseAdapter {
    private List<RecommendBean.DataBean> list;
    private Context mContext;


    public RecommendDataAdapter(List<RecommendBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        if (list != null){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed, not the bean; callers read the data from the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_data, null);
            holder = new ViewHolder(convertView);
            // The holder rides in the tag so a recycled row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(list.get(position).getProductImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        // Concatenating with an empty string turns a null name into the text "null" rather than
        // failing.
        holder.tvDataText.setText(list.get(position).getProductName()+"");
        holder.tvSaleprice.setText("零售价："+list.get(position).getSalePrice());
        holder.tvDataMoney.setText("会员价："+list.get(position).getMarketPrice()+"\nBV:"+mContext.getString(R.string.double_0,list.get(position).getBv()));
        return convertView;
    }


    static class ViewHolder {
        NiceImageView ivDataIcon;
        TextView tvDataText;
        TextView tvDataMoney;
        TextView tvSaleprice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
