/*
 * Connects a BankAdapter.ViewHolder to one card row's views: card number, cardholder, default
 * switch, delete button and bank name. The constructor finds each view by id and checks its class,
 * failing at once if one is missing or mismatched. unbind() nulls those fields and the target, so
 * a second call throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class BankAdapter$ViewHolder_ViewBinding<T extends BankAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public BankAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
		target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
		target.ivSetDefult = Utils.findRequiredViewAsType(source, R.id.iv_set_defult, "field 'ivSetDefult'", ImageView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvBankNumber = null;
		target.tvRealName = null;
		target.ivSetDefult = null;
		target.tvDelete = null;
		target.tvBankName = null;

		this.target = null;
	}
}
