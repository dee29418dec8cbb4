/*
 * Wires the six views of a ShopDataGridAdapter.ViewHolder, one image view and five text views, to
 * its fields by id, and clears them again. unbind nulls each field and then the target, so a
 * second call throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class ShopDataGridAdapter$ViewHolder_ViewBinding<T extends ShopDataGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopDataGridAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing from the row
    // or the view has another type.
    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", ImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    // The field tvDataDesc takes the view with id iv_data_desc; field and id names differ here.
    target.tvDataDesc = Utils.findRequiredViewAsType(source, R.id.iv_data_desc, "field 'tvDataDesc'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_data_evaluation, "field 'ivDataEvaluation'", TextView.class);
    target.ivDataGoodEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_data_good_evaluation, "field 'ivDataGoodEvaluation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.ivDataText = null;
    target.tvDataDesc = null;
    target.ivDataMoney = null;
    target.ivDataEvaluation = null;
    target.ivDataGoodEvaluation = null;

    this.target = null;
  }
}
