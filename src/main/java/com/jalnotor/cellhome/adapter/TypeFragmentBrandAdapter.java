/*
 * Adapter for a list of product beans shown with the brand item layout. The row count comes from
 * the current list, and getItem and getItemId return the position. getView inflates a row or
 * reuses one, keeping its ButterKnife holder in the view tag. setDataList swaps in another list,
 * and later getCount calls report its size.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.bean.TypeBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class TypeFragmentBrandAdapter extends BaseAdapter {

    private List<TypeBean.DataBean.ProductsBean> list;
    private Context mContext;
    private ChangeListener changeListener;

    /**
     * The list is kept by reference. No listener is set here, so changeListener stays null until
     * setChangeListener is called.
     */
    public TypeFragmentBrandAdapter(List<TypeBean.DataBean.ProductsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // A null list, passed at construction or through setDataList, gives zero rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type_fragment_brand, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Only replaces the reference. The list widget sees the new size when it next queries the
     * adapter.
     */
    public void setDataList(List<TypeBean.DataBean.ProductsBean> list) {
        this.list = list;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Holds the five bound views of one row, filled by the matching ViewBinding class through
     * ButterKnife.bind.
     */
    static
    class ViewHolder {
        @BindView(R.id.iv_hidden)
        TextView ivHidden;
        @BindView(R.id.tv_type_fragment_name)
        TextView tvTypeFragmentName;
        @BindView(R.id.rl_parent)
        AutoLinearLayout parent;
        @BindView(R.id.gv_type_list)
        GridView gvTypeList;
        @BindView(R.id.rl_type_fragment)
        AutoRelativeLayout rlTypeFragment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives a row position.
     */
    public interface ChangeListener {
        public void onChange(int position);
    }


}
