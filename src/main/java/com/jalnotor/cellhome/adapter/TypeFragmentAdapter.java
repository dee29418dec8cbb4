/*
 * Shows a column of category names, marking the selected rows. A Boolean list supplied by the
 * caller runs parallel to the category list by position. A true entry gives the label a light grey
 * background and main-colour text; a false entry gives a white background and black text.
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
import com.jalnotor.cellhome.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class TypeFragmentAdapter extends BaseAdapter {

    private List<TypeBean.DataBean> list;
    private Context mContext;
    /**
     * 判断条目是否点击的集合
     */
    private ArrayList<Boolean> typeCliskList;

    /**
     * Both lists are kept by reference, so later changes the caller makes to them show on the next
     * getView.
     */
    public TypeFragmentAdapter(List<TypeBean.DataBean> list, Context mContext, ArrayList<Boolean> typeCliskList) {
        this.list = list;
        this.mContext = mContext;
        this.typeCliskList = typeCliskList;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_fragment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTypeFragmentType.setText(list.get(position).getCateName());

        // If the entry is null, unboxing throws NullPointerException. If the list is shorter than
        // the category list, get throws IndexOutOfBoundsException.
        if (typeCliskList.get(position)) {
            // Both branches hide the view, so only the colours mark a selected row.
            viewHolder.view.setVisibility(View.GONE);
            viewHolder.tvTypeFragmentType.setBackgroundColor(Color.parseColor("#f2f2f2"));
            viewHolder.tvTypeFragmentType.setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            viewHolder.view.setVisibility(View.GONE);
            viewHolder.tvTypeFragmentType.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvTypeFragmentType.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_type_fragment_type)
        TextView tvTypeFragmentType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
