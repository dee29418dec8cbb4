/*
 * Shows a user's bank cards as list rows, each with the bank's logo, the bank's name, and a line
 * built from the last four digits of the card number and its card type. Rows are reused through a
 * ViewHolder kept in the view tag. getItem and getItemId both return the position.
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
import com.jalnotor.cellhome.bean.UserBankBean;

import java.util.List;

public class ChoiseBankAdapter extends BaseAdapter {
    private List<UserBankBean.DataBean> list;
    private Context mContext;

    public ChoiseBankAdapter(List<UserBankBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_choise_bank, null);
            // The holder is made once per inflated row and found again through the tag when the
            // row is recycled.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // If the logo cannot be loaded, R.mipmap.jiazai is shown instead.
        Glide.with(mContext).load(list.get(position).getBankLogo()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivBankIcon);
        holder.tvBankName.setText(list.get(position).getBankName());
        // Takes the last four characters of the card number, so the card number must be non-null
        // and at least four characters long. For example, "1234567890" gives "7890".
        String cardTail = list.get(position).getBankCard().substring(list.get(position).getBankCard().length() - 4, list.get(position).getBankCard().length());
        // Only the card types DC and CC name the type; any other shows the tail alone. cardType
        // must not be null.
        if (list.get(position).getCardType().equals("DC")) {
            holder.tvBankDesc.setText("尾号" + cardTail + "储蓄卡");
        } else if (list.get(position).getCardType().equals("CC")) {
            holder.tvBankDesc.setText("尾号" + cardTail + "信用卡");
        } else {
            holder.tvBankDesc.setText("尾号" + cardTail);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_desc)
        TextView tvBankDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
