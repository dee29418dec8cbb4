/*
 * Lists payment types for order confirmation, each row a name with a selected or unselected icon.
 * selectedPosition marks the one chosen row; setPosition and setDataList only replace stored
 * state, so the caller must call notifyDataSetChanged for the list to redraw. A type whose status
 * is 0 has its row content hidden.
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

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.PayTypeBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 确认订单支付类型
 */
public class PayTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<PayTypeBean.DataBean> list;
    /**
     * Index of the chosen row; a value outside 0 to count minus 1, such as -1, leaves every row
     * unselected.
     */
    private int selectedPosition;

    public PayTypeAdapter(List<PayTypeBean.DataBean> list, Context mContext, int selectedPosition) {
        this.list = list;
        this.mContext = mContext;
        this.selectedPosition = selectedPosition;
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
        // Returns the position, not the payment type.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Status 0 hides the inner layout, but the row still holds its position, so positions keep
        // matching the data list and selectedPosition.
        if (list.get(position).getStatus() == 0) {
            holder.llBalancePay.setVisibility(View.GONE);
        } else {
            holder.llBalancePay.setVisibility(View.VISIBLE);
        }

        holder.tvBalancePay.setText(list.get(position).getName());
        // E.g. with three types and selectedPosition 1, row 1 gets the xuanzhong icon and rows 0
        // and 2 the weixuanzhong one; both branches set the icon, so reused rows are reset.
        if (position == selectedPosition) {
            holder.ivBalancePay.setBackgroundResource(R.mipmap.querendingdan_xuanzhong);
        } else {
            holder.ivBalancePay.setBackgroundResource(R.mipmap.querendingdan_weixuanzhong);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_balance_pay)
        ImageView ivBalancePay;
        @BindView(R.id.tv_balance_pay)
        TextView tvBalancePay;
        @BindView(R.id.ll_balance_pay)
        AutoLinearLayout llBalancePay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the list reference only; call notifyDataSetChanged afterwards, and keep
     * selectedPosition within the new size.
     */
    public void setDataList(List<PayTypeBean.DataBean> list) {
        this.list =list;
    }
}
