/*
 * Lists category names from RecommendedBean.DataBean and highlights one as chosen. clickPosition,
 * given in the constructor and replaced by setListPosition, selects the row whose marker view is
 * visible and whose name uses the main color. Every other row hides the marker and turns black.
 * Rows are reused through a ViewHolder kept in the view tag.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.RecommendedBean;

import java.util.List;

public class SetTypeAdapter extends BaseAdapter {
    private List<RecommendedBean.DataBean> list;
    private Context mContext;
    private int clickPosition;

    public SetTypeAdapter(List<RecommendedBean.DataBean> list, Context mContext, int clickPosition) {
        this.list = list;
        this.mContext = mContext;
        this.clickPosition = clickPosition;
    }

    @Override
    public int getCount() {
        if (list != null){
            return list.size();
        }else {
            // A null list gives zero rows.
            return 0  ;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_set_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTypeName.setText(list.get(position).getCategoryName());
        // Both branches set visibility and color, since a recycled row may still carry the
        // highlight from the position it showed before.
        if (clickPosition == position) {
            holder.viewType.setVisibility(View.VISIBLE);
            holder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            holder.viewType.setVisibility(View.GONE);
            holder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    /**
     * Only stores the index; rows on screen keep their old look until the list binds them again.
     */
    public void setListPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    static class ViewHolder {
        TextView tvTypeName;
        View viewType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
