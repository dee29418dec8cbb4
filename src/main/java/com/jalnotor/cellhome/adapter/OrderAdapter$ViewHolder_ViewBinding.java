/*
 * Looks up the nine views of one order row by resource id and stores each into the matching field
 * of an OrderAdapter.ViewHolder, then clears those same fields on unbind. The constructor and
 * unbind list the same fields in the same order, so a view added to ViewHolder has to be added to
 * both.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerListView;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one: a missing id or a view of another type makes it throw, naming
   * the field from the description string, so the constructor stops rather than leaving a field
   * unset.
   */
  public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvOrderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_statu, "field 'tvOrderStatu'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.innerList = Utils.findRequiredViewAsType(source, R.id.inner_list, "field 'innerList'", InnerListView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
    target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
    target.tvAlignLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_align_left_btn, "field 'tvAlignLeftBtn'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it at the end, so a second unbind throws here
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderStatu = null;
    target.tvOrderNumber = null;
    target.innerList = null;
    target.tvGoodsMoney = null;
    target.tvGoodsNumber = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvAlignLeftBtn = null;
    target.tvFreight = null;

    this.target = null;
  }
}
