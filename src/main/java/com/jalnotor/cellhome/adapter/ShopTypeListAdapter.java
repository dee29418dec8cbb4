/*
 * Fills a list widget with product rows from a list of product beans. getView reuses or inflates
 * an item row, loads the product image with Glide, then picks the price text from three inputs:
 * the product type, the "isLogin" flag in the "session" preferences, and the agent name in the
 * "userInfoFlag" preferences. getItem and getItemId both return the position rather than the bean,
 * so callers read the bean from their own list.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.ShopDataListBean;

import java.util.List;

public class ShopTypeListAdapter extends BaseAdapter {


    private List<ShopDataListBean.DataBean> list;
    private Context mContext;

    /**
     * Keeps the caller's list reference itself, not a copy.
     */
    public ShopTypeListAdapter(List<ShopDataListBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated without a parent. Its holder is stored in the tag so that a reused
        // row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_data, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDataTitle.setVisibility(View.VISIBLE);
        // If the image fails to load, the jiazai mipmap is shown instead.
        Glide.with(mContext)
                .load(list.get(position).getImgPath())
                .apply(new RequestOptions().error(R.mipmap.jiazai))
                .into(viewHolder.ivDataIcon);

        SharedPreferences sp = mContext.getSharedPreferences("userInfoFlag", Context.MODE_PRIVATE);
        // When a key is absent, the default is the literal text "null" rather than a null
        // reference, so the contains checks below cannot throw.
        String agentName = sp.getString("agentName", "null");
        String scName = sp.getString("scName", "null");

        // Only types 6 and 7 depend on login state and agent name. Every other type shows the sale
        // price with its label, plus the market price and BV in the money view.
        switch (list.get(position).getProductType()) {
            case 6:
            case 7:
                SharedPreferences settings = mContext.getSharedPreferences("session", Context.MODE_PRIVATE);
                // A missing flag counts as "0", meaning logged out: only the market price shows
                // and the money view is hidden. Each branch sets that view's visibility because
                // recycled rows keep their old state.
                if (settings.getString("isLogin", "0").equals("0")) { //未登录状态
                    viewHolder.tvDataText.setText(list.get(position).getMarketPrice());
                    viewHolder.tvDataMoney.setVisibility(View.GONE);
                } else {
                    // For agent names containing either literal, setFlags(0) clears every paint
                    // flag on the price text that a recycled row may carry.
                    if (agentName.contains("普通") || agentName.contains("优惠")) {
                        viewHolder.tvDataText.setText("会员价：" + list.get(position).getMarketPrice());
                        viewHolder.tvDataText.getPaint().setFlags(0);
                        viewHolder.tvDataMoney.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvDataText.setText(list.get(position).getSalePrice());
                        // The BV value is formatted through the double_0 string resource, the same
                        // as in the default branch.
                        viewHolder.tvDataMoney.setText("会员价：" + list.get(position).getMarketPrice() + "\nBV:" + mContext.getString(R.string.double_0, list.get(position).getBv()));
                        viewHolder.tvDataMoney.setVisibility(View.VISIBLE);
                    }
                }
                break;

            default:
                viewHolder.tvDataText.setText("零售价:" + list.get(position).getSalePrice());
                viewHolder.tvDataMoney.setText("会员价：" + list.get(position).getMarketPrice() + "\nBV:" + mContext.getString(R.string.double_0, list.get(position).getBv()));
                viewHolder.tvDataMoney.setVisibility(View.VISIBLE);
                break;
        }

        viewHolder.tvDataTitle.setText(list.get(position).getProductName());

        return convertView;
    }


    static
    class ViewHolder {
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
