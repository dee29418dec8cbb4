/*
 * Renders team members into recycled list rows: getView inflates item_customer only when no view
 * is offered for reuse, finds its views once through the ViewHolder, then on every call fills them
 * from the member at that position. The member list is kept as passed in and read by index each
 * time a row is drawn.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.CustomerBean;

import java.util.List;

/**
 * Team member rows: avatar, nickname, phone, level name and join date.
 */
public class CustomerAdapter extends BaseAdapter {

    private List<CustomerBean.DataBean.ListBean> list;
    private Context mContext;

    public CustomerAdapter(List<CustomerBean.DataBean.ListBean> list, Context mContext) {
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
        // Returns the position rather than the member.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CustomerBean.DataBean.ListBean bean = list.get(position);
        // circleCrop makes the avatar round; a failed load shows wode_morentouxiang instead.
        Glide.with(mContext).load(bean.getHeadImg())
                .apply(new RequestOptions().circleCrop().error(R.mipmap.wode_morentouxiang)).into(holder.ivUserIcon);
        // Every field is set on each call, so a recycled row never keeps text from the member it
        // showed before.
        holder.tvUserName.setText(bean.getNickname());
        holder.tvUserPhone.setText(bean.getPhone());
        holder.tvUserLevel.setText(bean.getAgentName());
        holder.tvUserTime.setText(bean.getCreateDate());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_level)
        TextView tvUserLevel;
        @BindView(R.id.tv_user_time)
        TextView tvUserTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
