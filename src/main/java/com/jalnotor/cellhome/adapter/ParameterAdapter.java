/*
 * Lists product attributes from a GoodsSpecofocatiomsBean.DataBean list, one row each, or zero
 * rows for a null list. getView reuses rows through the ViewHolder kept in the view tag. It puts
 * the attribute name in one TextView and builds the value text by walking the attribute's
 * ValuesBean entries.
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
 * Product parameters: one row per attribute, its name and its values joined by "、".
 */
public class ParameterAdapter extends BaseAdapter {

    private List<GoodsSpecofocatiomsBean.DataBean> list;
    private Context mContext;

    public ParameterAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position as an Integer rather than the attribute bean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_parameter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsSpecofocatiomsBean.DataBean bean = list.get(position);
        holder.tvParameterName.setText(bean.getAttributeName());
        // Example: values Red, Blue and Green become Red、Blue、Green. The separator test looks at
        // the builder's length, so an empty first valueStr means the second value gets none (""
        // then Blue gives Blue). A null valueStr is appended as the text null.
        StringBuilder values = new StringBuilder();
        for (GoodsSpecofocatiomsBean.DataBean.ValuesBean v : bean.getValues()) {
            values.append(values.length() == 0 ? "" : "、").append(v.getValueStr());
        }
        // The StringBuilder is passed as a CharSequence. The text is set even when empty, which
        // clears whatever a recycled row showed.
        holder.tvParameterValue.setText(values);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_parameter_name)
        TextView tvParameterName;
        @BindView(R.id.tv_parameter_value)
        TextView tvParameterValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
