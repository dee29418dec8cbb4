/*
 * Binds the order fragment's tab labels, their underline views, the list, empty placeholder,
 * parent layout, refresh layout and button, and routes seven clickable views to onViewClicked
 * through debounced listeners. The constructor throws if any required id is missing or has the
 * wrong view class. unbind() nulls each fragment field, detaches each listener through the saved
 * view references and clears target, so it can run once; a second call throws.
 */
package com.jalnotor.cellhome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Cleared by unbind(); its being null is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * These saved views exist so unbind() can remove the listeners it set; the fragment never sees
   * them.
   */
  private View tvAllView;

  private View tvSendView;

  private View tvPayView;

  private View tvReceiveView;

  private View tvFinishView;

  private View butWatchesView;

  private View titleBackView;

  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and that same object is cast into the field and given
    // the listener; the quoted text names what failed if the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // Every listener forwards to the same onViewClicked, which branches on the view id; the
    // debouncing base class filters rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underline views are plain View fields, so no cast is needed.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPay = Utils.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewReceive = Utils.findRequiredView(source, R.id.view_receive, "field 'viewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewFinish = Utils.findRequiredView(source, R.id.view_finish, "field 'viewFinish'");
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.rlNoneData = Utils.findRequiredViewAsType(source, R.id.rl_none_data, "field 'rlNoneData'", AutoRelativeLayout.class);
    // The layout id ll_parent is bound to the field named parent; the name does not follow the id
    // here.
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'parent'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSend = Utils.findRequiredView(source, R.id.view_send, "field 'viewSend'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.but_watches, "field 'butWatches' and method 'onViewClicked'");
    target.butWatches = Utils.castView(view, R.id.but_watches, "field 'butWatches'", Button.class);
    butWatchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_back_iv gets a click listener but no fragment field. titleBackView is the only
    // reference that lets unbind() detach that listener.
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
    // Read into a local so the check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the fragment does not hold views after this binding ends.
    target.tvAll = null;
    target.viewAll = null;
    target.tvPay = null;
    target.viewPay = null;
    target.tvReceive = null;
    target.viewReceive = null;
    target.tvFinish = null;
    target.viewFinish = null;
    target.lvList = null;
    target.rlNoneData = null;
    target.parent = null;
    target.tvSend = null;
    target.viewSend = null;
    target.refreshLayout = null;
    target.butWatches = null;

    // Each listener captures target, so clearing it stops the clicked views from keeping the
    // fragment reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    butWatchesView.setOnClickListener(null);
    butWatchesView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // Set last, so any later call fails at the check above.
    this.target = null;
  }
}
