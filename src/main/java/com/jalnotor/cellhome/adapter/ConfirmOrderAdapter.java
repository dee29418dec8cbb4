/*
 * Feeds a list of order-intent items into a list view, one row per item, through the standard
 * BaseAdapter calls. getView reuses a row's holder through the view tag. It loads the item image
 * with Glide and fills in the title, sale price, quantity and SKU name. The list, context and
 * zhekou are fixed at construction. getItem and getItemId both return the position itself, not the
 * bean.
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
import com.jalnotor.cellhome.bean.OrderIntentBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    private List<OrderIntentBean> list;
    private Context mContext;

    /**
     * Set once by the constructor. getView parses it as a double inside a try block, and a value
     * that fails to parse is caught, so the row still binds.
     */
    private String zhekou;

    public ConfirmOrderAdapter(List<OrderIntentBean> list, Context mContext, String zhekou) {
        this.list = list;
        this.mContext = mContext;
        this.zhekou = zhekou;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    static class ViewHolder {

        @BindView(R.id.iv_data_icon)
        NiceImageView ivDataIcon;
        @BindView(R.id.iv_data_text)
        TextView ivDataText;
        @BindView(R.id.iv_data_response)
        TextView ivDataResponse;
        @BindView(R.id.iv_data_money)
        TextView ivDataMoney;
        @BindView(R.id.iv_data_number)
        TextView ivDataNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when the list view passes no recycled view. The holder is kept in
        // the tag so that later binds skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(mContext).load(list.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .error(R.mipmap.jiazai)
                ).into(viewHolder.ivDataIcon);
        viewHolder.ivDataText.setText(list.get(position).getTitle());
        viewHolder.ivDataMoney.setText(list.get(position).getSalePrice());
        // Quantity is shown with an x prefix, so a number of 3 shows as x3.
        viewHolder.ivDataNumber.setText("x" + list.get(position).getNumber());

        // Number and sale price are parsed from strings, so a non-numeric value throws
        // NumberFormatException here. For example, number 3 and price 19.90 give a money value of
        // roughly 59.7 as a float.
        int number = Integer.parseInt(list.get(position).getNumber());
        float money = number * Float.parseFloat(list.get(position).getSalePrice());
        BigDecimal bigDecimal = new BigDecimal(money);
        bigDecimal.setScale(2, RoundingMode.HALF_UP);


        try {
            double s = Double.parseDouble(zhekou);
        }catch (Exception e){

        }

        viewHolder.ivDataResponse.setText(list.get(position).getSkuName());

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
