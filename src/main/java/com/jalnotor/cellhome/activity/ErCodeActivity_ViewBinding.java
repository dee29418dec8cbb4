/*
 * Binds ErCodeActivity's views in the ButterKnife style. The constructor looks up three required
 * views into the target's fields and routes clicks on the title back view to onViewClicked. unbind
 * clears those fields and the listener.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ErCodeActivity_ViewBinding<T extends ErCodeActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View titleBackIvView;

  public ErCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    // Required lookup: a missing view id fails here with the given description instead of leaving
    // a null.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    // The debouncing listener drops clicks that arrive too close together, so a fast double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind and is used afterward to clear the
    // fields.
    T target = this.target;
    super.unbind();

    target.llParent = null;
    target.ivErcode = null;
    target.btnShare = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
