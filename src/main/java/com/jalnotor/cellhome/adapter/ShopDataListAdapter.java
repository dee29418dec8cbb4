/*
 * Adapts ShopDataListBean.DataBean products to list rows from item_shop_data_list_line_one.
 * getView reuses a recycled row or inflates one, loads the image with Glide, and writes name,
 * retail price, member price with BV, review count and satisfaction rate. Compared with
 * ShopDataGridAdapter, it uses its own layout and adds the review count.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.ShopDataListBean;

import java.util.List;

public class ShopDataListAdapter extends BaseAdapter {
    private List<ShopDataListBean.DataBean> list;
    private Context mContext;


    public ShopDataListAdapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (list != null){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_data_list_line_one, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its ViewHolder in the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // A failed image load falls back to the jiazai mipmap.
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.ivDataText.setText(list.get(position).getProductName());
        holder.ivDataMoney1.setText("零售价："+list.get(position).getSalePrice());
        // Member price and BV are split by a newline; BV passes through the double_0 string
        // resource for formatting.
        holder.ivDataMoney.setText("会员价："+list.get(position).getMarketPrice()+"\nBV："+mContext.getString(R.string.double_0,list.get(position).getBv()));
        // An int total of 12 would read "12条评价".
        holder.ivDataEvaluation.setText(list.get(position).getTotalRate() + "条评价");
        holder.ivDataGoodEvaluation.setText(list.get(position).getSatisfactionRate() + "%好评");
        return convertView;
    }


    static class ViewHolder {
        ImageView ivDataIcon;
        TextView ivDataText;
        TextView ivDataMoney1;
        TextView ivDataMoney;
        TextView ivDataEvaluation;
        TextView ivDataGoodEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
