/*
 * Binds the three text views of a balance ledger row to a ViewHolder's fields by resource id and
 * clears them again on unbind. The constructor fails if any id is absent from the row or has
 * another type, and a second unbind throws IllegalStateException because the target reference is
 * already null.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class BalanceDetailAdapter$ViewHolder_ViewBinding<T extends BalanceDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BalanceDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetailName = null;
    target.tvDetailMoney = null;
    target.tvDetailDate = null;

    this.target = null;
  }
}
