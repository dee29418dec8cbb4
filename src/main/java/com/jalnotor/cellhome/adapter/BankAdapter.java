/*
 * Lists the user's bank cards, one row per UserBankBean.DataBean, with a masked card number, the
 * bank name, the cardholder and a default-card switch. Rows are recycled through a ViewHolder
 * stored in the view tag. Delete and default-switch taps are passed, with the row position, to the
 * DeleteListener and ChangeListener the caller registers. The adapter leaves the list unchanged.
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

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.UserBankBean;
import com.jalnotor.cellhome.util.ClickUtil;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null, in which case getCount reports no rows.
     */
    private List<UserBankBean.DataBean> list;
    private DeleteListener deleteListener;
    private ChangeListener changeListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public BankAdapter(List<UserBankBean.DataBean> list, Context context) {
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
        // Returns the position itself rather than the card bean.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bind_bank, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Masks the card number by keeping the first six and last four characters and putting one
        // asterisk for each character between them. Example: a 16-digit number keeps 6 + 4 digits
        // and gets 16 - 10 = 6 asterisks, so the shown text keeps its length. The number needs at
        // least 10 characters, or substring throws.
        String oldBankNumStart = list.get(position).getBankCard().substring(0, 6);
        String oldBankNumEnd = list.get(position).getBankCard().substring(list.get(position).getBankCard().length() - 4, list.get(position).getBankCard().length());
        String oldBankNumCenter = "";
        for (int i = 0; i < list.get(position).getBankCard().length() - 10; i++) {
            oldBankNumCenter += "*";
        }
        holder.tvBankNumber.setText(oldBankNumStart + oldBankNumCenter + oldBankNumEnd);
        holder.tvBankName.setText(list.get(position).getBankName());
        holder.tvRealName.setText(list.get(position).getCardholder());
        //1 默认 0 非默认
        if (list.get(position).getIsDefault() == 1) {
            holder.ivSetDefult.setBackgroundResource(R.mipmap.kaiguan_kai);
        } else {
            holder.ivSetDefult.setBackgroundResource(R.mipmap.kaiguan_guan);
        }

        // Listeners are rebound each time so that recycled rows report their current position.
        // Taps that ClickUtil.isFastClick() flags as repeats are dropped. Both listeners must be
        // set first, because they are called without a null check.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()) {
                    deleteListener.onDelete(position);
                }
            }
        });

        holder.ivSetDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()) {
                    changeListener.onChange(position);
                }

            }
        });

        return convertView;
    }


    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface ChangeListener {
        void onChange(int position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_bank_number)
        TextView tvBankNumber;
        @BindView(R.id.tv_real_name)
        TextView tvRealName;
        @BindView(R.id.iv_set_defult)
        ImageView ivSetDefult;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
