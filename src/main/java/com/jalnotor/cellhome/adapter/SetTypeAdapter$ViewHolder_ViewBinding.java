/*
 * Wires a SetTypeAdapter.ViewHolder: the constructor finds the name text view and a plain marker
 * view by id and stores them in the holder. unbind nulls both fields and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class SetTypeAdapter$ViewHolder_ViewBinding<T extends SetTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SetTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.viewType = Utils.findRequiredView(source, R.id.view_type, "field 'viewType'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeName = null;
    target.viewType = null;

    this.target = null;
  }
}
