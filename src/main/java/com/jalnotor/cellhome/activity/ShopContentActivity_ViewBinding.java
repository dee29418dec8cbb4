/*
 * Stores ShopContentActivity's parent layout and WebView in its fields and sends title back-button
 * clicks to onViewClicked(). unbind reverses this.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShopContentActivity_ViewBinding<T extends com.jalnotor.cellhome.activity.ShopContentActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View titleBackIvClickView;

  public ShopContentActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called because the back button is the only clickable
        // view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling webView and llParent leaves the activity holding no views after unbind.
    target.llParent = null;
    target.webView = null;

    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;
  }
}
