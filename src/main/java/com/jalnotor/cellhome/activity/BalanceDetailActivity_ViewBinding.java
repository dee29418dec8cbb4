/*
 * Binds BalanceDetailActivity's balance text and list by id and routes the back arrow to
 * onViewClicked through a debouncing listener. Each lookup throws if the layout lacks the id.
 * unbind nulls the activity's fields and removes the back arrow's listener.
 */
package com.jalnotor.cellhome.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class BalanceDetailActivity_ViewBinding<T extends BalanceDetailActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvBalanceMoney = null;
    target.lvList = null;

    // The listener captures the target, so it is removed here to stop clicks from reaching the
    // activity after unbind.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
