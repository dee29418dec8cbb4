/*
 * Wires the cart fragment's layout to its fields and click handler: the constructor looks up each
 * required view in the source tree, casts it to the field's type and assigns it on the target.
 * Three of those views also get a debounced listener that forwards clicks to target.onViewClicked.
 * The binder keeps the target and those three views so unbind() can later null every field and
 * detach the listeners, after which a second unbind() throws.
 */
package com.jalnotor.cellhome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  /**
   * Null after unbind(); that null is what unbind() checks to reject a second call.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the listener set on this view; the same holds for the two
   * view fields below.
   */
  private View tvDeletePayView;

  private View tvEditorView;

  private View butWatchesView;

  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is of another class; the
    // quoted text names the field in that error message.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title_v, "field 'titleV'", AutoRelativeLayout.class);
    target.lvCarList = Utils.findRequiredViewAsType(source, R.id.lv_car_list, "field 'lvCarList'", ListView.class);
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    // A clickable view is looked up once, then cast for the field and reused for the listener, so
    // the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_delete_pay, "field 'tvDeletePay' and method 'onViewClicked'");
    target.tvDeletePay = Utils.castView(view, R.id.tv_delete_pay, "field 'tvDeletePay'", TextView.class);
    tvDeletePayView = view;
    // All three clickable views route to the same onViewClicked, which must tell them apart by id;
    // the debouncing base class filters rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoneData = Utils.findRequiredViewAsType(source, R.id.rl_none_data, "field 'rlNoneData'", AutoRelativeLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but_watches, "field 'butWatches' and method 'onViewClicked'");
    target.butWatches = Utils.castView(view, R.id.but_watches, "field 'butWatches'", Button.class);
    butWatchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBv = Utils.findRequiredViewAsType(source, R.id.tv_bv, "field 'tvBv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views once this binding ends.
    target.titleBackIv = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightIv = null;
    target.titleV = null;
    target.lvCarList = null;
    target.cbAllCheck = null;
    target.tvMoney = null;
    target.tvGoodsNumber = null;
    target.tvDeletePay = null;
    target.tvEditor = null;
    target.rlNoneData = null;
    target.llMoney = null;
    target.butWatches = null;
    target.tvBv = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so clearing them stops these views from keeping the
    // fragment reachable.
    tvDeletePayView.setOnClickListener(null);
    tvDeletePayView = null;
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    butWatchesView.setOnClickListener(null);
    butWatchesView = null;

    // Cleared last, so any later unbind() fails at the check above.
    this.target = null;
  }
}
