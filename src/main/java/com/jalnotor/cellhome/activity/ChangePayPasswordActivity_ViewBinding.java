/*
 * Connects ChangePayPasswordActivity to its inflated layout. The constructor stores the three
 * input fields, the send-code view and the confirm view in the activity, and sends clicks on
 * send-code, confirm and back to onViewClicked. unbind clears the fields and removes all three
 * listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class ChangePayPasswordActivity_ViewBinding<T extends ChangePayPasswordActivity> extends BaseActicvity_ViewBinding<T> {
  private View etSendMessageView;

  private View tvConfimView;

  private View titleBackIvView;

  /**
   * Each required lookup throws if its ID is missing from the layout or the view has a different
   * type.
   */
  public ChangePayPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The send-code view is a TextView despite its field name, and it is kept here as well so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageView = view;
    // DebouncingOnClickListener drops further clicks until the main loop has handled the first, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field on the activity; only the listener is attached.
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
    // The target is read into a local before super.unbind() so its fields can still be cleared.
    // unbind runs once, since a second call would reach the views already set to null.
    T target = this.target;
    super.unbind();

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.etSendMessage = null;
    target.tvConfim = null;

    etSendMessageView.setOnClickListener(null);
    etSendMessageView = null;
    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
