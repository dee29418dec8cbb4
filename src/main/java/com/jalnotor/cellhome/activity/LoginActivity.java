/*
 * Verification-code login screen. It shows the same date header as the password screen, requests
 * an SMS code by posting the phone number to URL.MEMBERSSMS, and logs in by posting phone and code
 * to URL.AUTHCODE. After a send request gets a response, a java.util.Timer posts a message each
 * second to a main-thread Handler. That Handler counts the time field down on the send button,
 * then restores the button's label and cancels the timer at zero. A login response is stored in
 * the "session" preferences, the user id becomes a push alias, SetEvent and ShopRefreshEvent are
 * posted and the screen finishes; onDestroy cancels any running timer.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过验证码登录
 */

public class LoginActivity extends BaseActicvity {
    /**
     * Filled by LoginActivity_ViewBinding; etPassword holds the SMS code on this screen, not a
     * password.
     */
    EditText etUsername;
    EditText etPassword;
    Button btnLogin;
    TextView etSendMessage;
    TextView tvfindpassword;
    TextView tvMonth;
    TextView tvWeek;
    TextView tvDay;

    /**
     * Seconds left in the resend countdown; it is 60 when idle and is changed only on the main
     * thread by handler.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so December (11) shows as "12月".
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

        tvMonth.setText(month + "月");
        tvDay.setText(day + "");

        // Days 1 to 9 get a leading zero, such as "07".
        if (day < 10) {
            tvDay.setText("0" + day);
        }

        // Calendar.DAY_OF_WEEK 从周日(1)开始，减一后周日为 0
        String week = String.valueOf(dayOfWeek - 1);
        // Saturday is DAY_OF_WEEK 7, giving week "6" and "Saturday"; Sunday reaches the last
        // branch as "0".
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
     * Replaced by each send response; null until the first one, which onDestroy checks for.
     */
    private Timer timer;

    /**
     * A Handler built with the no-argument constructor attaches to the looper of the thread
     * creating the activity, the main thread, so the Timer thread can hand ticks over for TextView
     * updates.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Worked count: the task fires at once and then every second, so ticks at 0 s to 58 s
            // show "59s" down to "1s". The 60th tick, at 59 s, brings time to 0, resets it to 60,
            // restores the label and cancels the timer.
            if (msg.what == 0) {
                time--;
                etSendMessage.setText(time + "s");
                if (time == 0) {
                    time = 60;
                    etSendMessage.setText("短信验证码");
                    timer.cancel();
                }
            }
        }

    };

    /**
     * Receives clicks from the binding class; login, send-code and register are guarded by
     * ClickUtil.isFastClick, the others are not.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (!ClickUtil.isFastClick()) {
                    login();
                }
                break;
            case R.id.et_send_message:
                // A fast repeat tap leaves without any toast or request.
                if (ClickUtil.isFastClick()) {
                    break;
                }
                // The phone is checked before sending: empty and wrong-length entries get
                // different toasts, and only an 11-character entry reaches sendMessage.
                if (etUsername.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请先输入手机号！");
                } else if (etUsername.getText().toString().length() != 11) {
                    ToastUtils.showLong(this, "请输入正确的手机号！");
                } else {
                    sendMessage();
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
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                }
                break;
            case R.id.tv_find_password:
                // This view opens the password login screen and finishes this one, so the two
                // login modes replace each other.
                startActivity(new Intent(this, Login2Activity.class));
                finish();
                break;
        }
    }

    private void login() {
        // Only emptiness is checked here; the 11-character rule is applied only on the send-code
        // path.
        if (etUsername.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入手机号！");
            return;
        }
        if (etPassword.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入验证码！");
            return;
        }
        // Same request shape as the password login, but with a "code" parameter sent to
        // URL.AUTHCODE; the authorization header defaults to an empty string.
        OkHttpUtils.post().addParams("phone", etUsername.getText().toString()).addParams("code", etPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.AUTHCODE).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                // commit() writes each value synchronously, so the userId read for the push alias
                // below already sees the new id.
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("isLogin", "1").commit();
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("userId", loginBean.getData().getUserId() + "").commit();
                getSharedPreferences("session", Context.MODE_PRIVATE).edit().putInt("isSetPassword", loginBean.getData().getTradePasswordSet()).commit();
                //----------------------------------------------- 友盟 -----------------------------------------------
                PushAgent mPushAgent = PushAgent.getInstance(LoginActivity.this);
                // Binds the stored user id as a push alias of type "UID"; the callback result is
                // only logged.
                mPushAgent.addAlias(getSharedPreferences("session", Context.MODE_PRIVATE).getString("userId", "0"), "UID", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.e("绑定UserId", s);
                    }
                });
                // The push registration outcome is only logged, and the steps below run without
                // waiting for it.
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
                ToastUtils.showLong(LoginActivity.this, "登录成功！");
                // Events go to the default EventBus before the screen finishes.
                EventBus.getDefault().post(new SetEvent());
                //发送通知，登录成功刷新列表数据
                EventBus.getDefault().post(new ShopRefreshEvent());
                finish();
            }
        });

    }

    private void sendMessage() {
        // Posts only the phone number; the toast and the countdown start only inside onResponse.
        OkHttpUtils.post().addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(LoginActivity.this, "短信验证码已发送！");
                // Every successful send cancels the running Timer and starts a new one. The handler
                // cancels that one at zero.
                if (timer != null) {
                    timer.cancel();
                }
                // A cancelled java.util.Timer throws if asked to schedule again, so each countdown
                // needs a new Timer.
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        //发送一个空消息到消息队列
                        handler.sendEmptyMessage(0);
                    }
                };
                // Delay 0 makes the first tick immediate, so the button shows "59s" right after
                // the toast.
                timer.schedule(task, 0, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so no more ticks reach handler once the activity is destroyed;
        // null means no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
