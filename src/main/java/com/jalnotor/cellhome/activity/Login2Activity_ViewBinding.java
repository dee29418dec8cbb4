/*
 * ButterKnife view binding for Login2Activity. The constructor looks up each required view in the
 * source tree by id and stores typed views into the activity's fields. It also attaches a
 * DebouncingOnClickListener to six clickable views, each forwarding the click to onViewClicked.
 * Those clickable views are kept here as well so that unbind can detach their listeners. unbind
 * reverses the constructor by clearing the activity's view fields and these references, after
 * which the activity's view fields are null.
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

public class Login2Activity_ViewBinding<T extends Login2Activity> extends BaseActicvity_ViewBinding<T> {
  private View viewBtnLogin;
  private View viewTvMessageLogin;
  private View viewTitleBackIv;
  private View viewTvRegister;
  private View viewTvFindPassword;
  private View viewLlBack;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from the layout, naming
   * the quoted field or method in the message, so every id used here must exist in the bound view
   * tree.
   */
  public Login2Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login button is both a field and a click source, so it is found once, cast into btnLogin
    // and kept in viewBtnLogin for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener is a second guard in front of the ClickUtil.isFastClick check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.tv_message_login, "field 'tvmessagelogin' and method 'onViewClicked'");
    target.tvmessagelogin = Utils.castView(view1, R.id.tv_message_login, "field 'tvmessagelogin'", TextView.class);
    viewTvMessageLogin = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // This view and the three after it have no activity field; they are held only to receive the
    // click listener and later have it removed.
    View view2 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    viewTitleBackIv = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_find_password, "method 'onViewClicked'");
    viewTvFindPassword = view4;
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
    // The target is read into a local before super.unbind() so the clearing below does not depend
    // on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvmessagelogin = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.tvDay = null;

    // Removing the listeners means the views no longer hold anonymous listeners that capture the
    // activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvMessageLogin.setOnClickListener(null);
    viewTvMessageLogin = null;
    viewTitleBackIv.setOnClickListener(null);
    viewTitleBackIv = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvFindPassword.setOnClickListener(null);
    viewTvFindPassword = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
