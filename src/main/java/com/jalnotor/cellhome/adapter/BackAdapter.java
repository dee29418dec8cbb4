/*
 * Lists orders with their refund status, one row per OrderBean.DataBean. Each row holds a nested
 * InnerListView of that order's items, fed by its own OrderItemAdapter, and a status text. Rows
 * are recycled through a ViewHolder kept in the view tag. Every bind therefore resets button text,
 * colours and visibility along with the data, so a reused row does not carry over another order's
 * state.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerListView;

import java.util.List;

public class BackAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, in which case getCount reports no rows.
     */
    private List<OrderBean.DataBean> list;

    public BackAdapter(List<OrderBean.DataBean> list, Context context) {
        this.list = list;
        mContext = context;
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
        // Returns the position itself, not the DataBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_back_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvRightBtn.setText("查看详情");
        holder.tvRightBtn.setBackgroundResource(R.drawable.borner_red);
        holder.tvRightBtn.setTextColor(Color.parseColor("#ff0000"));
        holder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
        holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        // The third button is hidden for every order in this list.
        holder.tvAlignLeftBtn.setVisibility(View.GONE);

        holder.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickUtil.isFastClick();
            }
        });
        //设置列表点击事件
        holder.innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickUtil.isFastClick();
            }
        });
        //设置列表数据源
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(list.get(position).getItems(), mContext);
        // A fresh OrderItemAdapter is built on every bind, so a recycled row shows the current
        // order's items rather than those of the order it last displayed.
        holder.innerList.setAdapter(orderItemAdapter);
        // Status 6 shows the refund-in-progress text and 7 the refund-success text; other statuses
        // clear it.
        if (list.get(position).getStatus() == 6){
            holder.tvGoodsMoney.setText("退款进行中");
        }else if (list.get(position).getStatus() == 7){
            holder.tvGoodsMoney.setText("退款成功");
        }else {
            holder.tvGoodsMoney.setText("");
        }



        return convertView;
    }

    /**
     * Swaps the list reference without notifying the view, so the caller must request a redraw
     * afterwards.
     */
    public void setDataList(List<OrderBean.DataBean> dataList){
        this.list = dataList;
    }

    static class ViewHolder {
        @BindView(R.id.inner_list)
        InnerListView innerList;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_right_btn)
        TextView tvRightBtn;
        @BindView(R.id.tv_left_btn)
        TextView tvLeftBtn;
        @BindView(R.id.tv_align_left_btn)
        TextView tvAlignLeftBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
