/*
 * Connects ChangeLoginPasswordActivity to its inflated layout. The constructor stores the three
 * input fields and the confirm view in the activity and sends clicks on confirm and back to
 * onViewClicked. unbind clears the fields and removes both listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class ChangeLoginPasswordActivity_ViewBinding<T extends ChangeLoginPasswordActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvConfimView;

  private View titleBackIvView;

  /**
   * Each required lookup throws if its ID is missing from the layout or the view has a different
   * type.
   */
  public ChangeLoginPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    // DebouncingOnClickListener lets one click through and drops any more until the main loop has
    // handled it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view is not stored on the activity; only its listener is kept track of here.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so its fields can still be cleared. A
    // second call would reach views already set to null, so this runs once.
    T target = this.target;
    super.unbind();

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvConfim = null;

    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
