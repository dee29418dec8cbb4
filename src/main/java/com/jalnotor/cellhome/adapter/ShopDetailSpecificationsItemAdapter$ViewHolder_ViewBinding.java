/*
 * Links a ShopDetailSpecificationsItemAdapter.ViewHolder to its row by finding the single value
 * TextView by id. unbind nulls that field and the target.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class ShopDetailSpecificationsItemAdapter$ViewHolder_ViewBinding<T extends ShopDetailSpecificationsItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopDetailSpecificationsItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSpecificationsValue = Utils.findRequiredViewAsType(source, R.id.tv_specifications_value, "field 'tvSpecificationsValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpecificationsValue = null;

    this.target = null;
  }
}
