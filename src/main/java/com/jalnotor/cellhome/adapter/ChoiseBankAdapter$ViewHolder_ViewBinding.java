/*
 * Fills the three view fields of a ChoiseBankAdapter row holder from a row view. unbind() clears
 * them again, and it may be called only once.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class ChoiseBankAdapter$ViewHolder_ViewBinding<T extends ChoiseBankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChoiseBankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the row layout has no view with this id or the view has another type.
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankDesc = Utils.findRequiredViewAsType(source, R.id.tv_bank_desc, "field 'tvBankDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvBankDesc = null;

    // With target null, any later unbind() call throws.
    this.target = null;
  }
}
