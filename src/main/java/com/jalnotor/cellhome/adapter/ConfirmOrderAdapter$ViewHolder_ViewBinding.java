/*
 * Looks up the five views of a confirm-order row by id and stores them in the holder's fields,
 * then sets those fields back to null on unbind. The constructor must run before unbind, and each
 * binding can be unbound only once.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.jalnotor.cellhome.R;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding<T extends ConfirmOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ConfirmOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class. A
    // missing id or a view of another class stops the constructor with an exception that names the
    // field.
    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    target.ivDataResponse = Utils.findRequiredViewAsType(source, R.id.iv_data_response, "field 'ivDataResponse'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataNumber = Utils.findRequiredViewAsType(source, R.id.iv_data_number, "field 'ivDataNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.ivDataText = null;
    target.ivDataResponse = null;
    target.ivDataMoney = null;
    target.ivDataNumber = null;

    this.target = null;
  }
}
