/*
 * Wires a ShopDetailSpecificationsAdapter.ViewHolder: the title text view and the InnerGridView
 * that lists values are found by id and stored in the holder. unbind nulls both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerGridView;

public class ShopDetailSpecificationsAdapter$ViewHolder_ViewBinding<T extends ShopDetailSpecificationsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopDetailSpecificationsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSpecoficatopionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_specoficatopions_title, "field 'tvSpecoficatopionsTitle'", TextView.class);
    // Fails with an error if the lv_item_list view is not an InnerGridView.
    target.lvItemList = Utils.findRequiredViewAsType(source, R.id.lv_item_list, "field 'lvItemList'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSpecoficatopionsTitle = null;
    target.lvItemList = null;

    this.target = null;
  }
}
