/*
 * Shows the values of one specification attribute as selectable cells, each showing one
 * ValuesBean's valueStr. The row whose index equals the clickPosition fixed at construction gets
 * the main color and highlighted background, and every other row gets black text on a grey border.
 * clickPosition has no setter, so a different selection needs a new adapter.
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
import com.jalnotor.cellhome.bean.GoodsSpecofocatiomsBean;

import java.util.List;

/**
 * description ：规格值适配器. The value at clickPosition (-1: none) is drawn as chosen; taps go to
 * the parent row's item listener (ShopDetailSpecificationsAdapter).
 */
public class ShopDetailSpecificationsItemAdapter extends BaseAdapter {

    private List<GoodsSpecofocatiomsBean.DataBean.ValuesBean> list;
    private Context mContext;
    private int clickPosition;

    public ShopDetailSpecificationsItemAdapter(List<GoodsSpecofocatiomsBean.DataBean.ValuesBean> list, Context mContext, int clickPosition) {
        this.list = list;
        this.mContext = mContext;
        this.clickPosition = clickPosition;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list, so getView's list.get is never reached in that case.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_specifications_value, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSpecificationsValue.setText(list.get(position).getValueStr());
        // Example: clickPosition 1 with three values highlights only row 1. An out-of-range value
        // such as 5 matches no row, just like -1.
        boolean chosen = position == clickPosition;
        // Both color and background are set in either case because a recycled view may still carry
        // another position's highlight.
        holder.tvSpecificationsValue.setTextColor(mContext.getResources().getColor(chosen ? R.color.main : R.color.black));
        holder.tvSpecificationsValue.setBackgroundResource(chosen ? R.drawable.shape_announcement_main : R.drawable.borner_greey);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_specifications_value)
        TextView tvSpecificationsValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
