/*
 * Turns the item list of one order into rows showing each item's picture, name, sale price and
 * quantity. getView inflates item_order_item only when no recycled view is offered, and the
 * ViewHolder tagged on the row lets reused views skip the id lookups. Every field is set on each
 * call, so a reused row never keeps an earlier item's values.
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
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.CommissionDetailBean;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * Items of the order behind a type-7 commission row, in the order item layout.
 */
public class CommissionDetailItemAdapter extends BaseAdapter {

    private List<CommissionDetailBean.DataBean.ListBean.ItemsBean> list;
    private Context mContext;

    public CommissionDetailItemAdapter(List<CommissionDetailBean.DataBean.ListBean.ItemsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the item bean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads into the recycled view asynchronously; jiazai is shown only when the load
        // fails.
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.ivDataText.setText(list.get(position).getProductName());
        // The price is passed as the format argument of the double_2 string resource, so that
        // resource decides how it is written.
        holder.ivDataMoney.setText(mContext.getString(R.string.double_2, list.get(position).getSalePrice()));
        // A quantity of 3 shows as "x 3".
        holder.ivDataNumber.setText("x " + list.get(position).getQuantity());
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
