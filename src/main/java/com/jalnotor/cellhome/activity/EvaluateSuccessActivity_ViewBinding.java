/*
 * Binds EvaluateSuccessActivity's views after the base binding: it finds the my-order view and
 * sends taps on it and on the title back icon to onViewClicked through debouncing listeners.
 * unbind clears the target's field and detaches both listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class EvaluateSuccessActivity_ViewBinding<T extends EvaluateSuccessActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvMyOrderView;

  private View titleBackIvView;

  public EvaluateSuccessActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names both the field and the method, and appears in the error if
    // R.id.tv_my_order is missing.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is only given a listener. No field is assigned for it.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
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
    // The target is read before super.unbind() runs, and tvMyOrder is cleared afterwards.
    super.unbind();

    target.tvMyOrder = null;

    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
