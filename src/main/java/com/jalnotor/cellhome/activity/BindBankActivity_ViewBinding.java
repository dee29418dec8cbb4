/*
 * Binds BindBankActivity's list, add-card button and pull-to-refresh layout by id and throws if
 * any id is missing. The add button and back arrow both forward to onViewClicked(View) through
 * debouncing listeners. unbind nulls the three fields and removes both listeners.
 */
package com.jalnotor.cellhome.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class BindBankActivity_ViewBinding<T extends BindBankActivity> extends BaseActicvity_ViewBinding<T> {
  private View addBankView;
  private View titleBackView;

  @UiThread
  public BindBankActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // One lookup serves both the tvAddBank field and the click handler, so the view is cast after
    // it is found.
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onViewClicked'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout's id is "refresh" while the field is refreshLayout; the description
    // string uses the field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    // The back arrow has only a click binding and no field on the activity.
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

    target.lvList = null;
    target.tvAddBank = null;
    target.refreshLayout = null;

    // The listeners hold the target, so removing them stops clicks from reaching the activity
    // after unbind.
    addBankView.setOnClickListener(null);
    addBankView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
