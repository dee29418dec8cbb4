/*
 * Binds a category row's label TextView and its plain View (id view) to a
 * TypeFragmentAdapter.ViewHolder. unbind nulls both fields and the stored holder.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class TypeFragmentAdapter$ViewHolder_ViewBinding<T extends TypeFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TypeFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeFragmentType = Utils.findRequiredViewAsType(source, R.id.tv_type_fragment_type, "field 'tvTypeFragmentType'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeFragmentType = null;
    target.view = null;

    this.target = null;
  }
}
