/*
 * Binds EvaluateOrderActivity's views after the base binding: it finds the comment list and the
 * submit button, and sends taps on the submit button and the title back icon to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the target's fields and both
 * listeners.
 */
package com.jalnotor.cellhome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class EvaluateOrderActivity_ViewBinding<T extends EvaluateOrderActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvSubmitEvaluateView;

  private View titleBackIvView;

  public EvaluateOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Fails with an error naming lvList if R.id.lv_comments is missing from the layout or is not a
    // RecyclerView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onViewClicked'");
    target.tvSubmitEvaluate = Utils.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'", TextView.class);
    // Kept so unbind can detach the listener after the target's field is cleared.
    tvSubmitEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The target is read before super.unbind() runs, and its fields are cleared afterwards.
    super.unbind();

    target.lvList = null;
    target.tvSubmitEvaluate = null;

    tvSubmitEvaluateView.setOnClickListener(null);
    tvSubmitEvaluateView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
