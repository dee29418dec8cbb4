/*
 * Looks up each view ShopFragment needs by resource id inside the source view and stores it in the
 * fragment's fields, failing at once if a required id is absent or has the wrong type. Four views
 * get click listeners that all forward to target.onViewClicked: the message icon, the search
 * field, the to-message icon and the car icon. That method must therefore tell them apart by view
 * id. Those four views are also kept in fields of their own so unbind can detach their listeners
 * later. unbind may run once per binding; it nulls every view field on the fragment, and a second
 * call throws.
 */
package com.jalnotor.cellhome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the message icon; the other three
   * View fields below play the same role for their views.
   */
  private View messageView;

  private View searchView;

  private View toMessageView;

  private View carView;

  public ShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    messageView = view;
    // Each anonymous listener captures the final target parameter, so while it is attached the
    // view keeps the fragment reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and need no field here,
    // since unbind only nulls them on the target.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivRound1 = Utils.findRequiredViewAsType(source, R.id.iv_round1, "field 'ivRound1'", ImageView.class);
    target.ivRound2 = Utils.findRequiredViewAsType(source, R.id.iv_round2, "field 'ivRound2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_message, "field 'ivToMessage' and method 'onViewClicked'");
    target.ivToMessage = Utils.castView(view, R.id.iv_to_message, "field 'ivToMessage'", ImageView.class);
    toMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRound3 = Utils.findRequiredViewAsType(source, R.id.iv_round3, "field 'ivRound3'", ImageView.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.ll_round, "field 'llRound'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'ivCar' and method 'onViewClicked'");
    target.ivCar = Utils.castView(view, R.id.iv_car, "field 'ivCar'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.etSearch = null;
    target.banner = null;
    target.ivRound1 = null;
    target.ivRound2 = null;
    target.ivToMessage = null;
    target.ivRound3 = null;
    target.llRound = null;
    target.ivCar = null;
    target.ivLogin = null;
    target.refresh = null;
    target.rv = null;

    // Detaching each listener drops the captured target reference held by the view, and then the
    // view field itself is cleared.
    messageView.setOnClickListener(null);
    messageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    toMessageView.setOnClickListener(null);
    toMessageView = null;
    carView.setOnClickListener(null);
    carView = null;
  }
}
