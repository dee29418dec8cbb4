/*
 * Binds the guide screen's image and skip label to GuideActivity fields by id and clears them on
 * unbind; no click listeners are set here, because the activity adds its own.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class GuideActivity_ViewBinding<T extends GuideActivity> extends BaseActicvity_ViewBinding<T> {
  public GuideActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvTiaoguo = Utils.findRequiredViewAsType(source, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before the base unbind so the fields can still be cleared on it.
    T target = this.target;
    super.unbind();

    target.ivGuide = null;
    target.tvTiaoguo = null;
  }
}
