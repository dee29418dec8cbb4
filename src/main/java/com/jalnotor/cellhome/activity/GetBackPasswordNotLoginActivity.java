/*
 * Resets the login password for a user who types the phone number on screen instead of receiving
 * it in the intent. The send tap checks that the number is non-empty and posts it to the SMS
 * endpoint. Once the reply reaches onResponse, it runs the same 60-second Timer countdown on the
 * label through a main-thread handler. The confirm tap checks the code and then the new password.
 * It posts both with the typed phone, and on success it only closes the screen, leaving the stored
 * session untouched.
 */
package com.jalnotor.cellhome.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class GetBackPasswordNotLoginActivity extends BaseActicvity {

    /**
     * Carries the SMS code, which findPassword sends as "code".
     */
    EditText etConfirmPassword;
    TextView etSendMessage;
    /**
     * Carries the new password, which findPassword sends as "password".
     */
    EditText etOldPassword;
    TextView tvConfim;
    /**
     * Editable phone field, read by each request at the moment it is sent.
     */
    EditText tvPhone;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password_not_login;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");
    }

    @Override
    protected void initView() {
    }

    /**
     * 倒计时
     */
    private int time = 60;
    private Timer timer;
    /**
     * Created with the activity on the main thread, so message 0 from the Timer thread updates the
     * label there. Each tick lowers time by one and shows it; after 60 ticks time is 0, resets to
     * 60, the idle label returns and the timer stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {//关联handle.sendEmptyMessage（0）。
                time--;
                etSendMessage.setText(time + "s");//改变textview的间隔文字
                if (time == 0) {
                    //重置
                    time = 60;
                    etSendMessage.setText("短信验证码");
                    //使用timer.cancel()停止计时器
                    timer.cancel();
                }
            }
        }

    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                if (!ClickUtil.isFastClick()) {
                    // The idle label acts as the gate: while the countdown shows seconds, taps are
                    // ignored.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        // Only an empty number is rejected here.
                        if (tvPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                        } else {
                            sendMessage(tvPhone.getText().toString());
                        }
                    }
                }
                break;
            case R.id.tv_confim:
                if (!ClickUtil.isFastClick()) {

                    // Returns on the first empty field so only one message shows; the code is
                    // checked before the password.
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                        return;
                    }
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入新的登录密码！");
                        return;
                    }
                    findPassword();

                }
                break;
        }
    }

    private void findPassword() {//找回登录密码
        // The phone is read again here, so an edit made after the SMS was sent changes which
        // number is submitted.
        OkHttpUtils.post()
                .url(URL.URLBASEURL + "shop/modifypassword")
                .addParams("phone", tvPhone.getText().toString())
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Unlike the logged-in variant, this leaves the session header and login
                        // flag as they are.
                        ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "找回成功！");
                        finish();
                    }
                });
    }

    private void sendMessage(String phone) {
        OkHttpUtils.post()//发送短信
                .addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "短信验证码已发送！");
                        // Cancels any earlier timer so two timers cannot tick the shared counter
                        // at once.
                        if (timer != null) {
                            timer.cancel();
                        }
                        //创建timer对象
                        timer = new Timer();
                        TimerTask tt = new TimerTask() {
                            //定时任务，通过handle发送消息
                            @Override
                            public void run() {
                                // Runs on the Timer thread and only posts a message, so the views
                                // are changed on the main thread.
                                handler.sendEmptyMessage(0);
                            }
                        };
                        //调用timer的schedule方法，来设置定时任务，还可以设置定时的时间
                        timer.schedule(tt, 0, 1000);
                    }
                });

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the screen closes.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
