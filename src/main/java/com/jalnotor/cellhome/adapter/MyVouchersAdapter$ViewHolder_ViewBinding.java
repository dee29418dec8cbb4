/*
 * Binds the six views of a voucher row, including its background layout, to a
 * MyVouchersAdapter.ViewHolder and releases them again. ButterKnife.bind in the holder's
 * constructor locates this class by name and runs the constructor, which finds each view by ID in
 * the row; unbind nulls every field and the target, and throws if called a second time.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyVouchersAdapter$ViewHolder_ViewBinding<T extends MyVouchersAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyVouchersAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted label names the field in the error raised when the ID is missing from the row or
    // the view has another type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llDaijinquan = Utils.findRequiredViewAsType(source, R.id.ll_daijinquan, "field 'llDaijinquan'", AutoLinearLayout.class);
    target.tvDaijinquan = Utils.findRequiredViewAsType(source, R.id.tv_daijinquan, "field 'tvDaijinquan'", TextView.class);
    target.tvDollor = Utils.findRequiredViewAsType(source, R.id.tv_dollor, "field 'tvDollor'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.llDaijinquan = null;
    target.tvDaijinquan = null;
    target.tvDollor = null;

    this.target = null;
  }
}
