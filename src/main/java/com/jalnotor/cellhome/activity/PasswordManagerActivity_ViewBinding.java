/*
 * Connects a PasswordManagerActivity to its layout. The constructor looks up four views by id,
 * stores two of them in the activity's fields, and routes clicks on all four to the activity's
 * onViewClicked, keeping each clicked view in a private field. unbind undoes this, releasing both
 * the activity's view fields and the listeners, so it must run only after the constructor has
 * bound them.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class PasswordManagerActivity_ViewBinding<T extends PasswordManagerActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener; the same view also sits in
   * target.rlLoginPassword.
   */
  private View rlLoginPasswordView;

  private View rlPayPasswordView;

  private View titleBackIvView;

  private View rlBackPasswordView;

  /**
   * findRequiredView fails when the layout lacks an id, so every id used here must exist in the
   * activity's layout; the quoted text names the field or method in that failure message.
   */
  public PasswordManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
    target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", AutoRelativeLayout.class);
    rlLoginPasswordView = view;
    // Every listener passes the clicked view itself, so the single onViewClicked can tell the rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'onViewClicked'");
    target.rlPayPassword = Utils.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'", AutoRelativeLayout.class);
    rlPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and rl_back_password are wired for clicks only and give the activity no field.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_password, "method 'onViewClicked'");
    rlBackPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Parent cleanup runs before this class clears its own fields. Removing each listener then
    // drops the reference that its callback holds to the target.
    super.unbind();
    target.rlLoginPassword = null;
    target.rlPayPassword = null;

    rlLoginPasswordView.setOnClickListener(null);
    rlLoginPasswordView = null;
    rlPayPasswordView.setOnClickListener(null);
    rlPayPasswordView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    rlBackPasswordView.setOnClickListener(null);
    rlBackPasswordView = null;
  }
}
