/*
 * Links a ParameterAdapter.ViewHolder to one inflated row by finding the name and value TextViews
 * by id. unbind nulls both fields and the target, so the binding serves one bind/unbind cycle.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class ParameterAdapter$ViewHolder_ViewBinding<T extends ParameterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ParameterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvParameterName = Utils.findRequiredViewAsType(source, R.id.tv_parameter_name, "field 'tvParameterName'", TextView.class);
    target.tvParameterValue = Utils.findRequiredViewAsType(source, R.id.tv_parameter_value, "field 'tvParameterValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached only on a repeated unbind, because the target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvParameterName = null;
    target.tvParameterValue = null;

    this.target = null;
  }
}
