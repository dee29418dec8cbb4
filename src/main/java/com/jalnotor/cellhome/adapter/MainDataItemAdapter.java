/*
 * Builds home category product cells: each getView fills a recycled cell, picks the price text
 * from the product type and the stored login and member level, and attaches a fresh click listener
 * that opens that product. The price choice reads two SharedPreferences files on every bind, so a
 * login or level change shows on the next redraw without a new adapter. The recycled cell's views
 * come from a ViewHolder kept as its tag.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.jalnotor.cellhome.activity.ShopDataDetailActivity;
import com.jalnotor.cellhome.bean.HomeDataBean;
import com.jalnotor.cellhome.util.ClickUtil;

import java.util.List;

/**
 * Products of one home category, priced as in ShopTypeListAdapter. The grid has no item listener,
 * so a tapped cell opens the product detail itself.
 */
public class MainDataItemAdapter extends BaseAdapter {

    private List<HomeDataBean.DataBean.ProductsBean> list;
    private Context mContext;

    // The int (ShopFragment passes 0) is not used.
    public MainDataItemAdapter(int type, List<HomeDataBean.DataBean.ProductsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HomeDataBean.DataBean.ProductsBean bean = list.get(position);
        Glide.with(mContext).load(bean.getImgPath()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivDataIcon);
        holder.tvDataTitle.setText(bean.getProductName());
        // Default second line: member price plus BV written through the double_0 format; some
        // branches below hide it.
        holder.tvDataMoney.setText("会员价：" + bean.getMarketPrice() + "\nBV:" + mContext.getString(R.string.double_0, bean.getBv()));
        // Reset to VISIBLE on each bind because a recycled cell may have had it hidden for an
        // earlier product.
        holder.tvDataMoney.setVisibility(View.VISIBLE);
        // A missing agentName reads as the text "null", which contains neither level word, so a
        // logged-in user without one falls to the last branch.
        String agentName = mContext.getSharedPreferences("userInfoFlag", Context.MODE_PRIVATE).getString("agentName", "null");
        // Logged out means isLogin is "0" or not stored at all.
        boolean loggedOut = mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0");
        // Types other than 6 and 7 show the retail price and keep the second line. For types 6 and
        // 7: logged out shows the bare member price; a level name containing 普通 or 优惠 shows the
        // labelled member price; these two hide the second line. Any other level, for example a
        // logged-in type-7 product with agentName "null", shows the sale price unlabelled and
        // keeps the member price and BV line.
        if (bean.getProductType() != 6 && bean.getProductType() != 7) {
            holder.tvDataText.setText("零售价:" + bean.getSalePrice());
        } else if (loggedOut) {
            holder.tvDataText.setText(bean.getMarketPrice());
            holder.tvDataMoney.setVisibility(View.GONE);
        } else if (agentName.contains("普通") || agentName.contains("优惠")) {
            holder.tvDataText.setText("会员价：" + bean.getMarketPrice());
            holder.tvDataMoney.setVisibility(View.GONE);
        } else {
            holder.tvDataText.setText(bean.getSalePrice());
        }
        // A new listener on each bind captures this position's bean, so a recycled cell opens the
        // product it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps within ClickUtil's interval are ignored so the detail screen opens
                // once.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, ShopDataDetailActivity.class);
                // The id is sent as a string extra, built by appending it to "".
                intent.putExtra("productId", bean.getId() + "");
                mContext.startActivity(intent);
            }
        });
        return convertView;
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
