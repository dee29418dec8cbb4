/*
 * Binds the checkbox, icon, name and price views of a collection row to a
 * MyCollectionAdapter.ViewHolder. ButterKnife.bind, called in the holder's constructor, finds this
 * class by name and runs the constructor, which looks each view up by ID in the row; unbind nulls
 * those fields and the stored target.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding<T extends MyCollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted label names the field in the error ButterKnife raises when the ID is missing from
    // the row or the view has another type.
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    target.ivCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'ivCollectionIcon'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbAllCheck = null;
    target.ivCollectionIcon = null;
    target.tvCollectionName = null;
    target.tvCollectionMoney = null;

    this.target = null;
  }
}
