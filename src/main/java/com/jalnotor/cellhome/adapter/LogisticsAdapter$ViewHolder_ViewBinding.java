/*
 * Binds the step text and time views of a tracking row to the ViewHolder by id and releases them
 * on unbind; a missing id fails the constructor, and a second unbind throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class LogisticsAdapter$ViewHolder_ViewBinding<T extends LogisticsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LogisticsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLogisticsContext = Utils.findRequiredViewAsType(source, R.id.tv_logistics_context, "field 'tvLogisticsContext'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLogisticsContext = null;
    target.tvLogisticsTime = null;

    this.target = null;
  }
}
