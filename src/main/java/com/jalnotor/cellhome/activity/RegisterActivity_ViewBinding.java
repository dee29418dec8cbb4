/*
 * Connects a RegisterActivity to its layout. The constructor looks up views by id, fills the
 * activity's EditText, TextView, Button and CheckBox fields, and routes clicks on eight views to
 * the activity's onViewClicked, which tells them apart by id. Each clickable view is also kept in
 * a private field so unbind can later detach its listener. unbind clears the activity's fields and
 * the listeners after the parent's cleanup, so it expects the constructor to have bound them.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Held only for unbind; the same view also sits in target.etSendMessage.
   */
  private View etSendMessageView;

  private View btnLoginView;

  private View tvYinsiView;

  private View titleBackIvView;

  private View titleRightTvView;

  private View tvAgreeAgreementView;

  private View tvRegisterView;

  private View llSceenView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from the layout or the
   * view is not of the given class; the quoted text names the field or method in that failure.
   */
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Views that are only read or displayed get fields but no listeners.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_recommend_username, "field 'etRecommendUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageView = view;
    // The debouncing listener lets one click through and drops clicks that arrive before it
    // resets. It then hands the view to onViewClicked so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // These five views (back icon, title action, agreement link, tv_register and ll_sceen) are
    // wired for clicks only and give the activity no field.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "method 'onViewClicked'");
    tvAgreeAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sceen, "method 'onViewClicked'");
    llSceenView = view;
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

    // Parent cleanup runs first; then every field set in the constructor is nulled, so the
    // activity must not touch these views after unbind.
    super.unbind();
    target.etUsername = null;
    target.etPassword = null;
    target.etMessage = null;
    target.etRecommendUsername = null;
    target.etSendMessage = null;
    target.btnLogin = null;
    target.cbAgree = null;
    target.tvYinsi = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDay = null;

    // Removing each listener drops the reference that its callback holds to the target.
    etSendMessageView.setOnClickListener(null);
    etSendMessageView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    tvAgreeAgreementView.setOnClickListener(null);
    tvAgreeAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llSceenView.setOnClickListener(null);
    llSceenView = null;
  }
}
