/*
 * Connects the avatar and four text views of a team member row to the ViewHolder's fields, failing
 * at bind time with a message naming the field if an id is missing or has another type. unbind
 * clears all five fields and the target, and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class CustomerAdapter$ViewHolder_ViewBinding<T extends CustomerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CustomerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserLevel = null;
    target.tvUserTime = null;

    this.target = null;
  }
}
