/*
 * Shows the items of one order as rows of product image, name, formatted sale price, quantity and
 * SKU name, using the same OrderBean item type as OrderDetailAdapter but the item_order_item
 * layout. getView reuses a row when given one, takes its ViewHolder from the tag, and rewrites all
 * five views from the bean at that position.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.library.NiceImageView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.OrderBean;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
    /**
     * Held by reference; changes to it appear only once the caller makes the list refresh.
     */
    private List<OrderBean.DataBean.ItemsBean> list;
    private Context mContext;

    public OrderItemAdapter(List<OrderBean.DataBean.ItemsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the image path asynchronously and shows the jiazai mipmap if loading fails.
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.ivDataText.setText(list.get(position).getProductName());
        // The price is formatted through the double_2 string resource.
        holder.ivDataMoney.setText(mContext.getString(R.string.double_2,list.get(position).getSalePrice()));
        // Here the quantity prefix has a space, e.g. 3 shows as "x 3".
        holder.ivDataNumber.setText("x "+list.get(position).getQuantity());
        holder.tvDataResponse.setText(list.get(position).getSkuName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_data_icon)
        NiceImageView ivDataIcon;
        @BindView(R.id.iv_data_text)
        TextView ivDataText;
        @BindView(R.id.iv_data_money)
        TextView ivDataMoney;
        @BindView(R.id.iv_data_number)
        TextView ivDataNumber;
        @BindView(R.id.iv_data_response)
        TextView tvDataResponse;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
