/*
 * Connects OrderDetailActivity to its inflated layout by filling eighteen of its view fields. They
 * cover the order status and amount, the customer's name, phone and address lines and their
 * container, the goods list, the payment figures, the order number and date, three action buttons,
 * the root layout and a payment-type list. The three buttons and the back icon get debouncing
 * listeners that all call onViewClicked, so that method tells them apart by view id. unbind clears
 * every field it filled and removes the four listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.jalnotor.cellhome.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only for unbind, one for each clickable view.
   */
  private View tvRightBtnView;
  private View tvLeftBtnView;
  private View tvAlignLeftBtnView;
  private View titleBackIvView;

  public OrderDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatu'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
    target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
    // lvList is looked up as an InnerListView while lvPayType below is a plain ListView, so the
    // layout has to declare matching view types for these ids.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
    target.tvGoodsCombined = Utils.findRequiredViewAsType(source, R.id.tv_goods_combined, "field 'tvGoodsCombined'", TextView.class);
    target.tvPointsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_points_deduction, "field 'tvPointsDeduction'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    View view;
    // Each button lookup uses findRequiredView and then castView, because the same view serves as
    // a field and as a click source. The description string names both uses.
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onViewClicked'");
    target.tvLeftBtn = Utils.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    tvLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn' and method 'onViewClicked'");
    target.tvAlignLeftBtn = Utils.castView(view, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
    tvAlignLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvOrderRefoundTime is filled from the id tv_order_refundtime, so the two names are
    // spelled differently.
    target.tvOrderRefoundTime = Utils.findRequiredViewAsType(source, R.id.tv_order_refundtime, "field 'tvOrderRefoundTime'", TextView.class);
    // The root layout R.id.rl_parent is stored in the field named parent.
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", ListView.class);
    // The back icon is bound last and only for clicks. The activity has no field for it.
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
    // this.target is cast and kept in a local before super.unbind(), so the lines below work on
    // that local and not on the inherited field.
    OrderDetailActivity target = (OrderDetailActivity) this.target;
    super.unbind();
    // All eighteen fields are set to null in the order they were bound, so the activity no longer
    // holds these views after unbind.
    target.tvOrderStatu = null;
    target.tvOrderMoney = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAdress = null;
    target.llHasAddress = null;
    target.lvList = null;
    target.tvGoodsCombined = null;
    target.tvPointsDeduction = null;
    target.tvRealPayment = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvAlignLeftBtn = null;
    target.tvOrderRefoundTime = null;
    target.parent = null;
    target.lvPayType = null;

    // The listeners are removed before the saved views are dropped, because the anonymous
    // listeners hold a reference to the activity.
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    tvLeftBtnView.setOnClickListener(null);
    tvLeftBtnView = null;
    tvAlignLeftBtnView.setOnClickListener(null);
    tvAlignLeftBtnView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
