/*
 * Adapts ShopDataListBean.DataBean products to grid cells built from item_shop_data_list_line_two.
 * getView reuses a recycled cell or inflates one, then loads the product image with Glide and
 * writes name, retail price, member price with BV, and satisfaction rate. It shares the bean type
 * with ShopDataListAdapter but uses its own layout, hides the description, and shows no review
 * count.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.content.SharedPreferences;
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

public class ShopDataGridAdapter extends BaseAdapter {
    private List<ShopDataListBean.DataBean> list;
    private Context mContext;


    public ShopDataGridAdapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells.
        if (list != null){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_data_list_line_two, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        // If Glide cannot load the image path, the jiazai mipmap is shown in its place.
        Glide.with(mContext).load(list.get(position).getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.ivDataText.setText(list.get(position).getProductName());
        holder.tvDataDesc.setText(list.get(position).getShortDescription());
        // The description is written and then hidden on every bind, so it never shows in this
        // cell.
        holder.tvDataDesc.setVisibility(View.GONE);
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("userInfoFlag", Context.MODE_PRIVATE);
        String userType = sharedPreferences.getString("agentName", "null");
        String shopType = sharedPreferences.getString("scName", "null");
        String productType = list.get(position).getProductType()+"";

        holder.ivDataMoney.setText("零售价:" + list.get(position).getSalePrice());
        // Member price and BV sit on two lines; BV is formatted by the double_0 string resource.
        holder.ivDataEvaluation.setText("会员价：" + list.get(position).getMarketPrice()+"\nBV:"+mContext.getString(R.string.double_0,list.get(position).getBv()));
        // Shown on every bind, whatever the layout's default visibility is.
        holder.ivDataEvaluation.setVisibility(View.VISIBLE);
        // The rate is appended directly, so an int rate of 98 gives "98%好评".
        holder.ivDataGoodEvaluation.setText(list.get(position).getSatisfactionRate() + "%好评");
        return convertView;
    }


    static class ViewHolder {
        ImageView ivDataIcon;
        TextView ivDataText;
        TextView tvDataDesc;
        TextView ivDataMoney;
        TextView ivDataEvaluation;
        TextView ivDataGoodEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
