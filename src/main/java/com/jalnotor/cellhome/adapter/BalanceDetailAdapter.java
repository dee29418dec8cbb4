/*
 * Feeds a list view from ledger entries, inflating item_balance_detail only when no row is offered
 * for reuse and keeping its views in a ViewHolder stored as the row's tag, so scrolling skips the
 * id lookups. The list is held as passed in, so changes made to it by the owner show after
 * notifyDataSetChanged.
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

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.BalanceDetailBean;

import java.util.List;

/**
 * Balance ledger rows: remark, signed change and time, like CommissionDetailAdapter's rows.
 */
public class BalanceDetailAdapter extends BaseAdapter {

    private List<BalanceDetailBean.DataBean> list;
    private Context mContext;

    public BalanceDetailAdapter(List<BalanceDetailBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; a caller wanting the bean must index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_balance_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        BalanceDetailBean.DataBean bean = list.get(position);
        holder.tvDetailName.setText(bean.getRemark());
        // Incomes get a leading "+"; negative changes carry their own sign.
        holder.tvDetailMoney.setText(bean.getChange().contains("-") ? bean.getChange() : "+" + bean.getChange());
        holder.tvDetailDate.setText(bean.getCreateTime());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_detail_name)
        TextView tvDetailName;
        @BindView(R.id.tv_detail_money)
        TextView tvDetailMoney;
        @BindView(R.id.tv_detail_date)
        TextView tvDetailDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
