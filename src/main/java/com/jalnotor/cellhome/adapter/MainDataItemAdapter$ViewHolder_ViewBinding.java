/*
 * Finds the product picture and the title, price and second price text views of a home product
 * cell by id and stores them in the ViewHolder, failing if any is missing or of another type.
 * unbind nulls the four fields and the target, and a second call throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class MainDataItemAdapter$ViewHolder_ViewBinding<T extends MainDataItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MainDataItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", ImageView.class);
    target.tvDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_data_title, "field 'tvDataTitle'", TextView.class);
    target.tvDataText = Utils.findRequiredViewAsType(source, R.id.tv_data_text, "field 'tvDataText'", TextView.class);
    target.tvDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_money, "field 'tvDataMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.tvDataTitle = null;
    target.tvDataText = null;
    target.tvDataMoney = null;

    this.target = null;
  }
}
