/*
 * Shows one row per product attribute: the attribute name above an InnerGridView of its values,
 * each grid driven by a new ShopDetailSpecificationsItemAdapter. specificationCountBeans carries,
 * per row, a stored position and a chosen value index. That index is handed to the item adapter
 * only when the stored position matches the row. A tap on a value goes to the SingleRudderListener
 * as the attribute row and the value index, after a fast-click check.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.GoodsSpecofocatiomsBean;
import com.jalnotor.cellhome.bean.SpecificationCountBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：规格上级适配器
 */
public class ShopDetailSpecificationsAdapter extends BaseAdapter {
    private List<GoodsSpecofocatiomsBean.DataBean> list;
    private Context mContext;
    /**
     * Read at the same index as list, so it must hold at least as many entries as list or getView
     * throws.
     */
    private ArrayList<SpecificationCountBean> specificationCountBeans;

    /**
     * 单选事件
     */
    private SingleRudderListener singleRudderListener;


    public ShopDetailSpecificationsAdapter(List<GoodsSpecofocatiomsBean.DataBean> list, Context mContext, ArrayList<SpecificationCountBean> specificationCountBeans) {
        this.list = list;
        this.mContext = mContext;
        this.specificationCountBeans = specificationCountBeans;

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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_data_specifications, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSpecoficatopionsTitle.setText(list.get(position).getAttributeName());
        // The saved value index is passed only when the entry's stored position equals this row.
        // Otherwise -1 is passed instead.
        if (position == specificationCountBeans.get(position).getPosition()) {
            // Example: if entry 2 stores position 2 and value index 1, the grid for row 2 receives
            // 1.
            ShopDetailSpecificationsItemAdapter itemAdapter = new ShopDetailSpecificationsItemAdapter(list.get(position).getValues(), mContext, specificationCountBeans.get(position).getValueIndex());
            holder.lvItemList.setAdapter(itemAdapter);
        } else {
            // Example: entry 2 storing position 0 sends -1 to row 2's grid.
            ShopDetailSpecificationsItemAdapter itemAdapter = new ShopDetailSpecificationsItemAdapter(list.get(position).getValues(), mContext, -1);
            holder.lvItemList.setAdapter(itemAdapter);
        }

        // The click listener is replaced on every bind and captures this call's position, so a
        // recycled row reports the row it now shows.
        holder.lvItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                // Taps that ClickUtil.isFastClick reports as fast are dropped.
                if (!ClickUtil.isFastClick()){
                    // The listener must be set before any tap counts; tapping the third value in
                    // row 1 calls onSteeringWheelChanged(1, 2).
                    singleRudderListener.onSteeringWheelChanged(position, item);

                }

            }
        });

        return convertView;
    }

    /**
     * 单选回传
     */
    public interface SingleRudderListener {
        /**
         * attributePosition is the attribute row. valueIndex is the index of the tapped value within that row.
         */
        void onSteeringWheelChanged(int attributePosition, int valueIndex);
    }

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }

    static class ViewHolder {
        TextView tvSpecoficatopionsTitle;
        InnerGridView lvItemList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
