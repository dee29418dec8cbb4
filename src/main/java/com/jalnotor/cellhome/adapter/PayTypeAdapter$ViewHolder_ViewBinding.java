/*
 * Binds the icon, name and layout of a payment-type row to a PayTypeAdapter.ViewHolder when
 * ButterKnife.bind runs in the holder's constructor, and nulls them in unbind, which throws if the
 * target is already cleared.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PayTypeAdapter$ViewHolder_ViewBinding<T extends PayTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PayTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    // llBalancePay is the layout whose visibility PayTypeAdapter switches by status.
    target.llBalancePay = Utils.findRequiredViewAsType(source, R.id.ll_balance_pay, "field 'llBalancePay'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBalancePay = null;
    target.tvBalancePay = null;
    target.llBalancePay = null;

    this.target = null;
  }
}
