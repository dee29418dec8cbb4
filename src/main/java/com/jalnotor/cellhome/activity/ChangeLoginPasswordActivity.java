/*
 * Changes the login password. onViewClicked checks the three fields in order, and if all pass,
 * chengeLoginPassword posts the old and new passwords with the stored session token. On a response
 * the stored session token and login flag are cleared and the user is sent to LoginActivity.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeLoginPasswordActivity extends BaseActicvity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_login_password;
    }

    /**
     * Nothing to set up; the fields start empty from the layout.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("修改登录密码");
    }


    @OnClick({R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                // The checks run only when ClickUtil.isFastClick() returns false; otherwise the
                // click is dropped without a toast.
                if (!ClickUtil.isFastClick()) {
                    // The first failing check picks the toast, in the order old, new, confirm,
                    // then match. For example, old filled, new "abc" and confirm "abd" gets the
                    // mismatch toast.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入旧密码！");
                        return;
                    }
                    if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入新密码！");
                        return;
                    }
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "请先输入确认密码！");
                        return;
                    }
                    if (!etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "两次密码输入不一致！");
                        return;
                    }
                    chengeLoginPassword();
                }
                break;
        }
    }

    private void chengeLoginPassword() {
        // Only the old and new values go out, as "password" and "newpassword"; the confirm field
        // is used only for the local match check.
        OkHttpUtils.post()
                .url(URL.MEMBERSSAFE)
                .addParams("password", etOldPassword.getText().toString())
                .addParams("newpassword", etNewPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The session is dropped, so the user has to sign in again with the new password
                        getSharedPreferences("session", MODE_PRIVATE)
                                .edit()
                                .putString("headers", "")
                                .commit();
                        // isLogin is written as the string "0". Each write is its own synchronous
                        // commit, so both are saved before LoginActivity starts.
                        getSharedPreferences("session", MODE_PRIVATE)
                                .edit()
                                .putString("isLogin", "0")
                                .commit();
                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "修改成功！");
                        // finish() after startActivity removes this screen, so going back from the
                        // login screen does not return here.
                        Intent intent = new Intent();
                        intent.setClass(ChangeLoginPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }
}
