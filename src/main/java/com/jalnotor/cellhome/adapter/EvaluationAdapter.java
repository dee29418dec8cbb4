/*
 * Fills a grid with one cell per picture address, loading each with Glide into a recycled cell
 * whose views are found once and kept in a ViewHolder stored as the cell's tag. The address list
 * is read by position on every bind.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;

import java.util.List;

/**
 * Picture grid of one review row. Uses the picture cell of the order review with its delete
 * button hidden; taps are handled by EvaluationListAdapter's item listener.
 */
public class EvaluationAdapter extends BaseAdapter {

    private List<String> list;
    private Context mContext;

    public EvaluationAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows as no cells.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the address.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_order_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(list.get(position)).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivPicture);
        // Hidden on every bind, not only at inflation, so no cell of this grid shows the delete
        // icon even when reused.
        holder.ivDeletePicture.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.iv_delete_picture)
        ImageView ivDeletePicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
