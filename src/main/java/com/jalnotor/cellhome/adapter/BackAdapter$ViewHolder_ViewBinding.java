/*
 * Connects a BackAdapter.ViewHolder to one order row's views, including the nested InnerListView
 * of the order's items. The constructor finds each of the five views by id in the source view and
 * checks its class, failing at once if one is missing or mismatched. unbind() nulls the same five
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerListView;

public class BackAdapter$ViewHolder_ViewBinding<T extends BackAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public BackAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.innerList = Utils.findRequiredViewAsType(source, R.id.inner_list, "field 'innerList'", InnerListView.class);
		target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
		target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
		target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
		target.tvAlignLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.innerList = null;
		target.tvGoodsMoney = null;
		target.tvRightBtn = null;
		target.tvLeftBtn = null;
		target.tvAlignLeftBtn = null;

		this.target = null;
	}
}
