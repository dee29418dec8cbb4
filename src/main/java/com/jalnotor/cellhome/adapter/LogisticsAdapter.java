/*
 * Shows tracking steps as list rows in the order the given list holds them; nothing here sorts
 * them. Rows are recycled through a ViewHolder tagged on each inflated item_logistics view.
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
import com.jalnotor.cellhome.bean.LogisticBean;

import java.util.List;

/**
 * One row per tracking step: its text and time.
 */
public class LogisticsAdapter extends BaseAdapter {

    private List<LogisticBean.DataBeanX.DataBean> list;
    private Context mContext;

    public LogisticsAdapter(List<LogisticBean.DataBeanX.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the step.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set every time, so a reused row drops the previous step's values.
        holder.tvLogisticsContext.setText(list.get(position).getContext());
        holder.tvLogisticsTime.setText(list.get(position).getTime());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_logistics_context)
        TextView tvLogisticsContext;
        @BindView(R.id.tv_logistics_time)
        TextView tvLogisticsTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
