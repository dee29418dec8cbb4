/*
 * Fills the view fields of a CarAdapter row holder from a row view and clears them again. The
 * constructor finds each view by its id inside source, casts it to the field's type, and stores it
 * on target. unbind() later sets those same fields back to null and drops target.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CarAdapter$ViewHolder_ViewBinding<T extends CarAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind(), which is how a second unbind() is
   * detected.
   */
  protected T target;

  public CarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the layout has no view with this id or the
    // view has another type. The quoted field name is only used in that failure message.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvReduction = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'tvReduction'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMarketMoney = Utils.findRequiredViewAsType(source, R.id.tv_market_money, "field 'tvMarketMoney'", TextView.class);
    target.llIntent = Utils.findRequiredViewAsType(source, R.id.ll_intent, "field 'llIntent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() may run only once per binding. A second call finds target already null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbCheck = null;
    target.ivGoodsIcon = null;
    target.tvGoodsTitle = null;
    target.tvGoodsMoney = null;
    target.tvReduction = null;
    target.tvNumber = null;
    target.tvGoodsDesc = null;
    target.tvAdd = null;
    target.tvMarketMoney = null;
    target.llIntent = null;

    // Dropping the reference lets the holder and its views be released, even if this binding
    // object is kept.
    this.target = null;
  }
}
