/*
 * Connects an AddressManagerActivity's list, add-address text and pull-to-refresh layout to its
 * fields, and sends clicks on the add text and the title back icon to its onViewClicked. The two
 * clickable views are kept here so that unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class AddressManagerActivity_ViewBinding<T extends AddressManagerActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvAddAddressView;

  private View titleBackView;

  public AddressManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // The add text is looked up once as a plain View and then cast, so its field and its click
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    // The back icon is bound only for its click and gets no field on the target.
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
    // The target is copied to a local before super.unbind, so the field clears below do not rely
    // on this.target.
    T target = this.target;
    super.unbind();

    target.lvList = null;
    target.tvAddAddress = null;
    target.refreshLayout = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
