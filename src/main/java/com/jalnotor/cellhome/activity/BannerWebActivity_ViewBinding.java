/*
 * Binds BannerWebActivity's WebView and parent layout by id, with no click handlers, and nulls
 * both fields again in unbind.
 */
package com.jalnotor.cellhome.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class BannerWebActivity_ViewBinding<T extends BannerWebActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public BannerWebActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The field is named parent although the layout id is ll_parent; the description string uses
    // the field name.
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webView = null;
    target.parent = null;
  }
}
