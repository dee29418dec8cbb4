/*
 * Connects MyTeamActivity to its inflated layout. It stores the list, the four tab labels and the
 * pull-to-refresh layout in the activity's fields. Each tab label and the back icon get a
 * debouncing click listener that calls onViewClicked. The tab views are also kept here, so unbind
 * can remove their listeners after the activity's fields are cleared.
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

public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These views are kept only so unbind can remove their listeners. The back icon has no matching
   * field in the activity.
   */
  private View tvAleardySendView;
  private View tvNeedSendView;
  private View tvMormalUserView;
  private View tvYouhuiUserView;
  private View titleBackIvView;

  public MyTeamActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
    // Each tab view is found once and used twice: as the activity's TextView field, through
    // castView, and as the source of clicks.
    view = Utils.findRequiredView(source, R.id.tv_aleardy_send, "field 'tvAleardySend' and method 'onViewClicked'");
    target.tvAleardySend = Utils.castView(view, R.id.tv_aleardy_send, "field 'tvAleardySend'", TextView.class);
    tvAleardySendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_send, "field 'tvNeedSend' and method 'onViewClicked'");
    target.tvNeedSend = Utils.castView(view, R.id.tv_need_send, "field 'tvNeedSend'", TextView.class);
    tvNeedSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with the id tv_mormal_user fills the field tvNormalUser, so the id and the field
    // name are spelled differently.
    view = Utils.findRequiredView(source, R.id.tv_mormal_user, "field 'tvNormalUser' and method 'onViewClicked'");
    target.tvNormalUser = Utils.castView(view, R.id.tv_mormal_user, "field 'tvNormalUser'", TextView.class);
    tvMormalUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhui_user, "field 'tvYouHuiUser' and method 'onViewClicked'");
    target.tvYouHuiUser = Utils.castView(view, R.id.tv_youhui_user, "field 'tvYouHuiUser'", TextView.class);
    tvYouhuiUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout comes from R.id.refresh and gets no click listener. MyTeamActivity sets its
    // refresh listener in initView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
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
    // The target is kept in a local before super.unbind(), so the lines below do not read the
    // inherited field after the base class has run its own unbind.
    MyTeamActivity target = this.target;
    super.unbind();
    target.lvList = null;
    target.tvAleardySend = null;
    target.tvNeedSend = null;
    target.tvNormalUser = null;
    target.tvYouHuiUser = null;
    target.refreshLayout = null;

    // Removing the five listeners drops the references they hold to the activity.
    tvAleardySendView.setOnClickListener(null);
    tvAleardySendView = null;
    tvNeedSendView.setOnClickListener(null);
    tvNeedSendView = null;
    tvMormalUserView.setOnClickListener(null);
    tvMormalUserView = null;
    tvYouhuiUserView.setOnClickListener(null);
    tvYouhuiUserView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
