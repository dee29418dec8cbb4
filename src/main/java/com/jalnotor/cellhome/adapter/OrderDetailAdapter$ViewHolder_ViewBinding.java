/*
 * Binds the five views of an order confirmation row to an OrderDetailAdapter.ViewHolder.
 * ButterKnife.bind, called from the holder's constructor, finds this class by name and runs the
 * constructor to look each view up by ID; unbind clears every field and the target, so a second
 * call throws.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.jalnotor.cellhome.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding<T extends OrderDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.ivDataText = Utils.findRequiredViewAsType(source, R.id.iv_data_text, "field 'ivDataText'", TextView.class);
    target.ivDataMoney = Utils.findRequiredViewAsType(source, R.id.iv_data_money, "field 'ivDataMoney'", TextView.class);
    target.ivDataNumber = Utils.findRequiredViewAsType(source, R.id.iv_data_number, "field 'ivDataNumber'", TextView.class);
    // The field tvDataResponse is bound from the ID iv_data_response, so field and ID names
    // differ; the quoted label uses the field name.
    target.tvDataResponse = Utils.findRequiredViewAsType(source, R.id.iv_data_response, "field 'tvDataResponse'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.ivDataText = null;
    target.ivDataMoney = null;
    target.ivDataNumber = null;
    target.tvDataResponse = null;

    this.target = null;
  }
}
