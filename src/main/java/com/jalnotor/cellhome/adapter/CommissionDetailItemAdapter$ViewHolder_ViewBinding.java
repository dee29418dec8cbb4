/*
 * Looks up the picture and three text views of an order item row by id and assigns them to the
 * ViewHolder's fields, requiring each to exist with the stated type. unbind nulls the four fields
 * and the target so the row views are no longer referenced through it, and calling it a second
 * time throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.othershe.library.NiceImageView;

public class CommissionDetailItemAdapter$ViewHolder_ViewBinding<T extends CommissionDetailItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommissionDetailItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataNumber = Utils.findRequiredViewAsType(source, R.id.iv_data_number, "field 'ivDataNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.ivDataText = null;
    target.ivDataMoney = null;
    target.ivDataNumber = null;

    this.target = null;
  }
}
