/*
 * Shows a list of commission changes, one row per entry, with a remark, the signed amount, the
 * date and an optional refund-freeze tag. Entries of type 7 also show the buyer's name and phone,
 * the order number, a computed order total and a nested list of the order's items. Every view that
 * shows only in some cases has its visibility set in both branches, because rows are reused
 * through a ViewHolder kept in the view tag. setList only swaps the data reference.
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
import com.jalnotor.cellhome.bean.CommissionDetailBean;
import com.jalnotor.cellhome.util.InnerListView;

import java.util.List;

public class CommissionDetailAdapter extends BaseAdapter {

    private List<CommissionDetailBean.DataBean.ListBean> list;
    private Context mContext;

    public CommissionDetailAdapter(List<CommissionDetailBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }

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
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commission_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Read once into bean, so every field below comes from the same entry.
        CommissionDetailBean.DataBean.ListBean bean = list.get(position);
        holder.tvDetailName.setText(bean.getRemark());
        // The sign is judged by whether the change string contains "-". For example, "12.50" is
        // shown as "+12.50", while "-3.00" is shown unchanged. A null change string would throw
        // here.
        if (!bean.getChange().contains("-")) {
            holder.tvDetailMoney.setText("+" + bean.getChange());
            holder.tvDetailMoney.setTextColor(Color.parseColor("#ff0000"));
        } else {
            holder.tvDetailMoney.setText(bean.getChange());
            holder.tvDetailMoney.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // Only the value 1 shows the tag; any other value hides it, so a recycled row drops a tag
        // left over from an earlier row.
        if (bean.getIsFreeze() == 1) {
            holder.tvFlag.setText("(退款冻结)");
            holder.tvFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvFlag.setVisibility(View.GONE);
        }
        holder.tvDetailDate.setText(bean.getCreateTime());
        // Only type 7 entries carry order details. getItems() must be non-null for these entries,
        // but it is not read for other types.
        if (bean.getType() == 7) {
            holder.tvDetailRemark.setText(bean.getNickname() + "(" + bean.getPhone() + ")");
            double orderTotal = 0;
            for (int i = 0; i < bean.getItems().size(); i++) {
                // Sums sale price times quantity over the order's items. For example, two items at
                // 9.9 and one at 5 give 9.9×2 + 5×1 = 24.8, which is then formatted through
                // R.string.double_2.
                orderTotal = orderTotal + bean.getItems().get(i).getSalePrice() * bean.getItems().get(i).getQuantity();
            }
            holder.tvOrderNumber.setText("订单号：" + bean.getOrderId() + " 合计：¥" + mContext.getString(R.string.double_2, orderTotal));
            // A new item adapter is made on every bind, so a recycled row never shows another
            // order's items.
            CommissionDetailItemAdapter adapter = new CommissionDetailItemAdapter(bean.getItems(), mContext);
            holder.lvOrderDetail.setAdapter(adapter);
            holder.tvDetailRemark.setVisibility(View.VISIBLE);
            holder.tvOrderNumber.setVisibility(View.VISIBLE);
            holder.lvOrderDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDetailRemark.setVisibility(View.GONE);
            holder.tvOrderNumber.setVisibility(View.GONE);
            holder.lvOrderDetail.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * notifyDataSetChanged is not called here, so the caller must refresh the list itself.
     */
    public void setList(List<CommissionDetailBean.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Filled by ButterKnife.bind in the constructor through
     * CommissionDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.tv_detail_money)
        TextView tvDetailMoney;
        @BindView(R.id.tv_detail_remark)
        TextView tvDetailRemark;
        @BindView(R.id.tv_detail_date)
        TextView tvDetailDate;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.lv_order_detail)
        InnerListView lvOrderDetail;
        @BindView(R.id.tv_flag)
        TextView tvFlag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
