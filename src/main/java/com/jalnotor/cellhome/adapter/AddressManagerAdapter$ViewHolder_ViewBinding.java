/*
 * Connects an AddressManagerAdapter.ViewHolder to the views of one inflated address row. The
 * constructor looks up each view by id in the source view and stores it in the holder's matching
 * field. unbind() later nulls those fields.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class AddressManagerAdapter$ViewHolder_ViewBinding<T extends AddressManagerAdapter.ViewHolder> implements Unbinder {
	protected T target;

	public AddressManagerAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails at once if the id is missing from the layout or the view is not of the
		// stated class. The quoted field name is used in that error.
		target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
		target.tvAddressNumber = Utils.findRequiredViewAsType(source, R.id.tv_address_number, "field 'tvAddressNumber'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvSetDefult = Utils.findRequiredViewAsType(source, R.id.tv_set_defult, "field 'tvSetDefult'", TextView.class);
		target.ivSetDefult = Utils.findRequiredViewAsType(source, R.id.iv_set_defult, "field 'ivSetDefult'", ImageView.class);
		target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// After the first unbind() the target is null, so a second call throws instead of clearing
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvAddressName = null;
		target.tvAddressNumber = null;
		target.tvAddress = null;
		target.tvSetDefult = null;
		target.ivSetDefult = null;
		target.tvEditor = null;
		target.tvDelete = null;

		this.target = null;
	}
}
