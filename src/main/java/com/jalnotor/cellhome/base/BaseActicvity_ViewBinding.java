/*
 * Binds the five title bar views from a source view into BaseActicvity's public fields, and keeps
 * the target so unbind can clear them.
 */
package com.jalnotor.cellhome.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class BaseActicvity_ViewBinding<T extends BaseActicvity> implements Unbinder {
  protected T target;

  public BaseActicvity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup by id throws when the view is missing or, for the typed ones, of the wrong
    // class, so the layout must contain all five ids.
    target.titleV = Utils.findRequiredView(source, R.id.title_v, "field 'titleV'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'backIV'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'rightIv'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTV'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.backIV = null;
    target.rightIv = null;
    target.titleTV = null;
    target.rightTV = null;

    this.target = null;
  }
}
