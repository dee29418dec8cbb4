/*
 * Shows vouchers in a list, one row per MyVouchersBean, with amount, expiry date and a look that
 * depends on status. getView picks a background, a status label and text colours from the bean's
 * status code, then writes the amount and the date after the prefix "有效期至" (valid until). The list
 * is held by reference and read on every getView call.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.MyVouchersBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MyVouchersAdapter extends BaseAdapter {
    private List<MyVouchersBean> list;
    private Context mContext;

    public MyVouchersAdapter( List<MyVouchersBean> list,Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
        // Returns the position, not the voucher.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_vouchers,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Status 0 gets the grey background and the label "未使用" (unused); 1 and 2 both get the
        // normal background, the label "已使用" (used) and identical colours. Any other code matches
        // no branch, so a reused row keeps the background and colours it showed before.
        if (list.get(position).getStatu() == 0){
            holder.llDaijinquan.setBackgroundResource(R.mipmap.daijinquan_hui);
            holder.tvStatus.setText("未使用");
            holder.tvDollor.setTextColor(mContext.getResources().getColor(R.color.textnormal));
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.textnormal));
            holder.tvDaijinquan.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if (list.get(position).getStatu() == 1){
            holder.llDaijinquan.setBackgroundResource(R.mipmap.daijinquan);
            holder.tvStatus.setText("已使用");
            holder.tvDaijinquan.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvDollor.setTextColor(mContext.getResources().getColor(R.color.white));
            // This colour is parsed from a hex literal on each call rather than read from the
            // colour resources like the others.
            holder.tvMoney.setTextColor(Color.parseColor("#845700"));
        }else if (list.get(position).getStatu() == 2){
            holder.llDaijinquan.setBackgroundResource(R.mipmap.daijinquan);
            holder.tvStatus.setText("已使用");
            holder.tvDaijinquan.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvDollor.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvMoney.setTextColor(Color.parseColor("#845700"));
        }
        // Amount and date are written for every status after the styling, so they always match the
        // bean at this position.
        holder.tvMoney.setText(list.get(position).getMoney());
        holder.tvDate.setText("有效期至"+list.get(position).getDate());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_daijinquan)
        AutoLinearLayout llDaijinquan;
        @BindView(R.id.tv_daijinquan)
        TextView tvDaijinquan;
        @BindView(R.id.tv_dollor)
        TextView tvDollor;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
