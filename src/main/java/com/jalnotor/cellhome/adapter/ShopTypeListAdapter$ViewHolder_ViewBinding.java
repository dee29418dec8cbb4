/*
 * Binds the four views of a shop item row to a ShopTypeListAdapter.ViewHolder by looking each one
 * up by id in the row view. unbind then nulls those fields and drops the stored holder, so the
 * views can be released and a second unbind is caught.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class ShopTypeListAdapter$ViewHolder_ViewBinding<T extends ShopTypeListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the source view or the view
   * found has a different type, so a layout change shows up here rather than later as a null
   * field.
   */
  public ShopTypeListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", ImageView.class);
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle'", TextView.class);
    target.tvDataText = Utils.findRequiredViewAsType(source, R.id.tv_data_text, "field 'tvDataText'", TextView.class);
    target.tvDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_money, "field 'tvDataMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.tvDataTitle = null;
    target.tvDataText = null;
    target.tvDataMoney = null;

    this.target = null;
  }
}
