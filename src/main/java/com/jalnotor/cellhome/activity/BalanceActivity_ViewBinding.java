/*
 * Binds BalanceActivity's views by id when the activity is created and clears them again in
 * unbind. Each lookup throws if the layout lacks that id, and its description string names the
 * field or method in the error. The four clickable views all forward to the activity's single
 * onViewClicked(View), which switches on the view id. Each click goes through a
 * DebouncingOnClickListener, which ignores further clicks until a posted re-enable runs. The views
 * are kept in fields only so that unbind can remove their listeners.
 */
package com.jalnotor.cellhome.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> extends BaseActicvity_ViewBinding<T> {
  private View checkDetailView;
  private View confirmWithdrawView;
  private View rechargeTypeView;
  private View titleBackView;

  @UiThread
  public BalanceActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onViewClicked'");
    target.tvConfirmWithdraw = Utils.castView(view, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
    confirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType' and method 'onViewClicked'");
    target.tvRechargeType = Utils.castView(view, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    rechargeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
    // The back arrow has no field on the activity, only a click binding, so it is looked up but
    // never assigned to the target.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the activity's fields drops its references to the view tree once the bindings are
    // cleared.
    target.tvBalanceMoney = null;
    target.tvCheckDetail = null;
    target.etWithdrawMoney = null;
    target.tvConfirmWithdraw = null;
    target.tvRechargeType = null;
    target.rlParent = null;

    // The listeners hold the target, so removing them stops clicks from reaching the activity
    // after unbind.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    confirmWithdrawView.setOnClickListener(null);
    confirmWithdrawView = null;
    rechargeTypeView.setOnClickListener(null);
    rechargeTypeView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
