/*
 * Password login screen: it shows today's month, zero-padded day and English weekday in a date
 * header, checks that the phone entry is 11 characters and the password is non-empty, then posts
 * both to URL.LOGIN with the stored authorization header. A response is parsed with Gson into
 * LoginBean, and its user id and trade-password flag are written to the "session" preferences
 * along with an isLogin flag. The saved user id is then bound as a push alias and push
 * registration is started. SetEvent and ShopRefreshEvent are posted on EventBus and the screen
 * closes. Clicks reach onViewClicked through Login2Activity_ViewBinding, which also fills the view
 * fields.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.LoginBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.SetEvent;
import com.jalnotor.cellhome.event.ShopRefreshEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号和密码登录
 */

public class Login2Activity extends BaseActicvity {
    /**
     * Filled by Login2Activity_ViewBinding from the layout and set back to null by its unbind.
     */
    EditText etUsername;
    EditText etPassword;
    Button btnLogin;
    TextView tvmessagelogin;
    TextView tvMonth;
    TextView tvWeek;
    TextView tvDay;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and displays as "1月".
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        tvMonth.setText(month + "月");
        tvDay.setText(day + "");

        // Single-digit days are padded, so the 5th shows "05"; days 10 and up keep the plain text
        // set just above.
        if (day < 10) {
            tvDay.setText("0" + day);
        }

        // Calendar.DAY_OF_WEEK 从周日(1)开始，减一后周日为 0
        String week = String.valueOf(dayOfWeek - 1);
        // Example: a Wednesday gives DAY_OF_WEEK 4, so week is "3" and the label is "Wednesday";
        // DAY_OF_WEEK is always 1 to 7, so exactly one branch runs.
        if ("1".equals(week)) {
            tvWeek.setText("Monday");
        } else if ("2".equals(week)) {
            tvWeek.setText("Tuesday");
        } else if ("3".equals(week)) {
            tvWeek.setText("Wednesday");

        } else if ("4".equals(week)) {
            tvWeek.setText("Thursday");

        } else if ("5".equals(week)) {
            tvWeek.setText("Friday");
        } else if ("6".equals(week)) {
            tvWeek.setText("Saturday");
        } else if ("0".equals(week)) {

            tvWeek.setText("Sunday");
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("登录");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("注册");
    }

    /**
     * Receives every click the binding class registers. Login, register and find-password go
     * through ClickUtil.isFastClick, so a repeated tap inside its window is ignored; the two back
     * views simply finish.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!ClickUtil.isFastClick()) {
                    login();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_register:
                if (!ClickUtil.isFastClick()) {
                     // finish() follows the start so this screen is not left on the back stack
                     // under registration.
                     startActivity(new Intent(this, RegisterActivity.class));
                     finish();
                }
                break;
            case R.id.tv_find_password:
                if (!ClickUtil.isFastClick()) {
                    // Find-password does not finish, so backing out of it returns to this screen.
                    startActivity(new Intent(this, GetBackPasswordNotLoginActivity.class));
                }
                break;
            case R.id.tv_message_login:
                // Switching to the code login also finishes this one, so the two login screens
                // replace each other instead of stacking.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void login() {
        // The length test also rejects empty input; any entry that is not exactly 11 characters,
        // such as a 10-digit one, stops here before any request.
        if (etUsername.getText().toString().equals("") || etUsername.getText().toString().length() != 11) {
            ToastUtils.showLong(this, "请输入正确手机号！");
            return;
        }
        if (etPassword.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入密码！");
            return;
        }
        // Form POST with phone and password; the authorization header comes from the "session"
        // preferences key "headers" and is an empty string when nothing is stored.
        OkHttpUtils.post().addParams("phone", etUsername.getText().toString()).addParams("password", etPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.LOGIN).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // Each write uses commit(), which is synchronous, so userId is already stored when
                // addAlias reads it back a few lines below.
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("isLogin", "1").commit();
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("userId", loginBean.getData().getUserId() + "").commit();
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putInt("isSetPassword", loginBean.getData().getTradePasswordSet()).commit();
                //----------------------------------------------- 友盟 -----------------------------------------------
                PushAgent mPushAgent = PushAgent.getInstance(Login2Activity.this);
                // The alias is the user id just saved, with alias type "UID"; "0" is used only if
                // the key is absent.
                mPushAgent.addAlias(getSharedPreferences("session", Context.MODE_PRIVATE).getString("userId","0"), "UID", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.e("绑定UserId",s);
                    }
                });
                mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.i("uMeng", "注册成功：deviceToken：-------->  " + s);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        Log.e("uMeng", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                    }
                });
                ToastUtils.showLong(Login2Activity.this, "登录成功！");
                // Both events go to the default EventBus for any subscribing screens; this screen
                // finishes right after posting them.
                EventBus.getDefault().post(new SetEvent());
                //发送通知，登录成功刷新列表数据
                EventBus.getDefault().post(new ShopRefreshEvent());
                finish();

            }
        });

    }
}
