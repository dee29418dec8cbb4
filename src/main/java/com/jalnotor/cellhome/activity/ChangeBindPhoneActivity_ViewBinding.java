/*
 * Connects ChangeBindPhoneActivity to its inflated layout. The constructor looks up each view by
 * ID, stores it in the activity's fields, and sends clicks on the send-code, confirm and back
 * views to onViewClicked. unbind clears those fields and removes the listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class ChangeBindPhoneActivity_ViewBinding<T extends ChangeBindPhoneActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvSendCodeView;

  private View tvConfimView;

  private View titleBackIvView;

  /**
   * The required lookups throw if a view with the given ID is missing or has a different type, so
   * the layout must contain all of them.
   */
  public ChangeBindPhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // The send-code view is both a field and a click source, so one lookup serves both, and the
    // view is also kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // DebouncingOnClickListener drops a further click that comes before the main loop has finished
    // handling the first, so a double tap calls onViewClicked once.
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
    // The back view has no field on the activity; it is looked up only to attach the click
    // listener.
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
    // The target is read into a local before super.unbind() so it can still be used afterwards.
    // unbind is meant to run once, because a second call reaches the view fields it already set to
    // null.
    T target = this.target;
    super.unbind();

    target.tvOldPhone = null;
    target.tvNewPhone = null;
    target.etCheckCode = null;
    target.tvSendCode = null;
    target.tvConfim = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
