/*
 * Feeds a list of saved receiving addresses into a list widget, one row per DataBean, showing the
 * name, phone, joined address and a default-address switch. Rows are recycled through a ViewHolder
 * kept in the row view's tag. Delete, default-switch and edit taps are passed, with the row
 * position, to three listener interfaces that the caller registers through the setters. The
 * adapter itself never changes the list.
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
import com.jalnotor.cellhome.bean.AddressManagerBean;
import com.jalnotor.cellhome.util.ClickUtil;

import java.util.List;

public class AddressManagerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list reference rather than a copy of it. It may be null, and getCount
     * then reports no rows.
     */
    private List<AddressManagerBean.DataBean> list;
    private DeleteListener deleteListener;
    private ChangeListener changeListener;
    private EditorListener editorListener;
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    public void setEditorListener(EditorListener editorListener) {
        this.editorListener = editorListener;
    }
    public AddressManagerAdapter(List<AddressManagerBean.DataBean> list, Context context) {
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        if (list != null){
            return list.size();
        }else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DataBean, so callers wanting the address must index
        // their own list.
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
            // Inflating with a null parent means the row root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_manager, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvAddressName.setText(list.get(position).getReceiverName());
        holder.tvAddressNumber.setText("手机号："+list.get(position).getReceiverPhone());
        // The four address parts are joined with no separator, so province, city, area and detail
        // run straight together. A null part would appear as the text null.
        holder.tvAddress.setText(list.get(position).getAddrProvince()+list.get(position).getAddrCity()+list.get(position).getAddrArea()+list.get(position).getAddrDetail());

        // An isDefault of 1 shows the switch-on image. Any other value, including 0, shows
        // switch-off.
        if (list.get(position).getIsDefault() == 1){
            holder.ivSetDefult.setBackgroundResource(R.mipmap.kaiguan_kai);
        }else {
            holder.ivSetDefult.setBackgroundResource(R.mipmap.kaiguan_guan);
        }


        // Listeners are set again on every bind so that a recycled row reports its current
        // position, not the one it was first built for. Taps that ClickUtil.isFastClick() flags as
        // fast repeats are dropped. Each listener must be set before a tap, since it is called
        // without a null check.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()){
                    deleteListener.onDelete(position);
                }
            }
        });

        holder.ivSetDefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()){
                    changeListener.onChange(position);
                }
            }
        });

        holder.tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()){
                    editorListener.onEditor(position);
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
    public interface EditorListener {
        void onEditor(int position);
    }
    static class ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_address_number)
        TextView tvAddressNumber;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_set_defult)
        TextView tvSetDefult;
        @BindView(R.id.iv_set_defult)
        ImageView ivSetDefult;
        @BindView(R.id.tv_editor)
        TextView tvEditor;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
