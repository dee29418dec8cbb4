/*
 * Binds EvaluationActivity's views after the base binding: both tabs, the review list, the popup
 * anchor layout and the title back icon. The two tabs and the back icon send taps to onViewClicked
 * through debouncing listeners. unbind clears the four target fields and detaches the three
 * listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvTypeAllView;

  private View tvTypeImageView;

  private View titleBackIvView;

  public EvaluationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The tab view is kept both as the typed field on the target and here, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    tvTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_image, "field 'tvTypeImage' and method 'onViewClicked'");
    target.tvTypeImage = Utils.castView(view, R.id.tv_type_image, "field 'tvTypeImage'", TextView.class);
    tvTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvList and parent only get fields and no click handling. Each one fails with an error naming
    // its field if the view is missing or has the wrong type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    // The back icon gets only a listener. No field is assigned for it.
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
    // The target is read before super.unbind() runs.
    super.unbind();

    target.tvTypeAll = null;
    target.tvTypeImage = null;
    target.lvList = null;
    target.parent = null;

    // Listeners are detached from the kept views, because the target's fields are already null by
    // this point.
    tvTypeAllView.setOnClickListener(null);
    tvTypeAllView = null;
    tvTypeImageView.setOnClickListener(null);
    tvTypeImageView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
