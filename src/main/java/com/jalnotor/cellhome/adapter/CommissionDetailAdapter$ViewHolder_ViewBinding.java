/*
 * Fills the seven view fields of a CommissionDetailAdapter row holder from a row view. The
 * constructor looks each one up by id and type; unbind() sets the same fields back to null and
 * then clears target, after which another unbind() throws.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerListView;

public class CommissionDetailAdapter$ViewHolder_ViewBinding<T extends CommissionDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommissionDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if item_commission_detail has no view with this id or the view has another
    // type. The quoted name appears only in that failure message.
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
    target.tvDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // The nested list is bound like the text views. The adapter later sets its adapter and
    // visibility on each row.
    target.lvOrderDetail = Utils.findRequiredViewAsType(source, R.id.lv_order_detail, "field 'lvOrderDetail'", InnerListView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetailName = null;
    target.tvDetailMoney = null;
    target.tvDetailRemark = null;
    target.tvDetailDate = null;
    target.tvOrderNumber = null;
    target.lvOrderDetail = null;
    target.tvFlag = null;

    // From here on, the holder no longer refers to its views through this binding.
    this.target = null;
  }
}
