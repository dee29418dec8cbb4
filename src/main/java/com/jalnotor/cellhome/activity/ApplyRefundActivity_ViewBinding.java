/*
 * Binds ApplyRefundActivity's views by resource id; Utils.findRequired… calls fail when a required
 * view is missing from the layout. Clicks on the reason field, the back icon and the confirm
 * button all go through DebouncingOnClickListener to target.onViewClicked, which tells them apart
 * by view id. unbind calls the base unbind, then clears the bound fields and removes the three
 * click listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.InnerListView;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyRefundActivity_ViewBinding<T extends ApplyRefundActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View titleBackIvView;
  private View tvApplyResonView;
  private View brnConfirmView;

  public ApplyRefundActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
    View view;
    // tv_apply_reson is both a bound field and a click source, so the same view is cast to
    // TextView and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_reson, "field 'tvApplyReson' and method 'onViewClicked'");
    target.tvApplyReson = Utils.castView(view, R.id.tv_apply_reson, "field 'tvApplyReson'", TextView.class);
    tvApplyResonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
    target.etApplyDesc = Utils.findRequiredViewAsType(source, R.id.et_apply_desc, "field 'etApplyDesc'", EditText.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_confirm, "method 'onViewClicked'");
    brnConfirmView = view;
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
    target.gvList = null;
    target.tvApplyReson = null;
    target.tvApplyMoney = null;
    target.tvTopMoney = null;
    target.etApplyDesc = null;
    target.mParent = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    tvApplyResonView.setOnClickListener(null);
    tvApplyResonView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    brnConfirmView.setOnClickListener(null);
    brnConfirmView = null;
  }
}
