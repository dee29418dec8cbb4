/*
 * Fills product cells from a list of TypeBean.DataBean.ProductsBean. getView reuses the
 * item_main_data row through the ViewHolder in the view tag, loads the image with Glide, shows the
 * name and the sale price, and hides the money field. setDataList replaces the backing list, so
 * one adapter instance can show another list of products.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.TypeBean;

import java.util.List;

/**
 * Product grid of the chosen category in the category tab: picture, name and price.
 */
public class TypeFragmentListAdapter extends BaseAdapter {

    /**
     * Not final: setDataList swaps it, and getCount treats null as zero rows.
     */
    private List<TypeBean.DataBean.ProductsBean> list;
    private Context mContext;

    public TypeFragmentListAdapter(List<TypeBean.DataBean.ProductsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the product.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide ties the request to mContext's lifecycle and to the target ImageView, so a
        // recycled cell's earlier load is replaced by this one. R.mipmap.jiazai is shown if
        // loading fails.
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.tvDataTitle.setText(list.get(position).getProductName());
        // Example: a salePrice of 99.00 shows as 零售价:99.00.
        holder.tvDataText.setText("零售价:" + list.get(position).getSalePrice());
        // Applied on every call, so the money field stays hidden on recycled rows as well.
        holder.tvDataMoney.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Only swaps the list; the caller calls notifyDataSetChanged.
     */
    public void setDataList(List<TypeBean.DataBean.ProductsBean> list) {
        this.list = list;
    }

    static class ViewHolder {
        @BindView(R.id.iv_data_icon)
        ImageView ivDataIcon;
        @BindView(R.id.tv_data_title)
        TextView tvDataTitle;
        @BindView(R.id.tv_data_text)
        TextView tvDataText;
        @BindView(R.id.tv_data_money)
        TextView tvDataMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
