/*
 * ButterKnife view binding for LoginActivity. The constructor finds each required view in the
 * source tree by id, casts it into the activity's fields, and gives six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. It keeps its own reference to every
 * clickable view so that unbind can detach those listeners after clearing the activity's view
 * fields. The send-code view is bound as a TextView, the type the countdown handler writes its
 * text into.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActicvity_ViewBinding<T> {
  private View viewBtnLogin;
  private View viewEtSendMessage;
  private View viewTvFindPassword;
  private View viewTitleBackIv;
  private View viewTvRegister;
  private View viewLlBack;

  /**
   * A missing id makes the required-view lookups throw, with the quoted field or method
   * description in the message, so the layout must contain every id used here.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_send_message is cast to TextView because the activity only sets its text and receives its
    // clicks.
    View view1 = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view1, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    viewEtSendMessage = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_find_password is both a field and a click source; its click in the activity opens the
    // password login screen.
    View view2 = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tvfindpassword' and method 'onViewClicked'");
    target.tvfindpassword = Utils.castView(view2, R.id.tv_find_password, "field 'tvfindpassword'", TextView.class);
    viewTvFindPassword = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Views used only for clicks get no activity field and are tracked here only so unbind can
    // remove their listeners.
    View view3 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied to a local first so the view fields can still be cleared after
    // super.unbind() runs.
    T target = this.target;
    super.unbind();

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.etSendMessage = null;
    target.tvfindpassword = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDay = null;

    // Removing the listeners drops the views' hold on the listeners, each of which captures the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewEtSendMessage.setOnClickListener(null);
    viewEtSendMessage = null;
    viewTvFindPassword.setOnClickListener(null);
    viewTvFindPassword = null;
    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
