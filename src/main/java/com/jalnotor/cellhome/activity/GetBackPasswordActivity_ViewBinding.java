/*
 * Binds the logged-in password-reset screen's views to GetBackPasswordActivity fields and routes
 * clicks on the send label, confirm button and back icon to its onViewClicked. The constructor
 * looks up each view by id. unbind undoes this by nulling the fields and removing the three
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

public class GetBackPasswordActivity_ViewBinding<T extends GetBackPasswordActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach its click listener, because the back icon has no field on the
   * activity.
   */
  private View titleBackIvView;

  private View etSendMessageView;

  private View tvConfimView;

  public GetBackPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Throws if the layout lacks this id or the view is of another type; the quoted text names the
    // field in that error.
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    View view;
    // This view fills a field and also gets a listener, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageView = view;
    // Filters rapid repeated clicks, then forwards to onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The et_phone view is bound as a plain TextView here, so the number is only displayed.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target before the base unbind runs, so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.etConfirmPassword = null;
    target.etSendMessage = null;
    target.etOldPassword = null;
    target.tvConfim = null;
    target.tvPhone = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    etSendMessageView.setOnClickListener(null);
    etSendMessageView = null;
    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
