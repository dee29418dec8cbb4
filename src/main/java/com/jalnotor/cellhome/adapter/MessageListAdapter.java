/*
 * Supplies message rows to an AdapterView. getCount takes the size of the bean list, or zero when
 * it is null. getView inflates item_message only when no view is offered for reuse, keeps its
 * ViewHolder in the view's tag, and fills title, content and creation date on every call.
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
import com.jalnotor.cellhome.bean.MessageBean;

import java.util.List;

/**
 * System message rows: title, content and date.
 */
public class MessageListAdapter extends BaseAdapter {

    private List<MessageBean.DataBean.ListBean> list;
    private Context mContext;

    public MessageListAdapter(List<MessageBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the ListBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder goes into the tag here, so a later call that gets this view back as
        // convertView can fetch it instead of binding again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set for reused rows too, so nothing from a previous position stays
        // visible.
        holder.tvMessageTitle.setText(list.get(position).getTitle());
        holder.tvMessageContent.setText(list.get(position).getContent());
        holder.tvMessageTime.setText(list.get(position).getCreateDate());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
