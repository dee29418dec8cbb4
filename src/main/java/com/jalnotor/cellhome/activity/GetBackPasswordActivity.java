/*
 * Resets the login password for the phone number passed in through the "phone" intent extra. A tap
 * on the send label posts that number to the SMS endpoint. Once the reply reaches onResponse, a
 * Timer starts a 60-second countdown that the main-thread handler draws on the label, and further
 * send taps are ignored until the countdown resets. The confirm tap posts the phone, the code and
 * the new password. On success it clears the stored session header and login flag and opens
 * LoginActivity. The views and click routing come from the matching ViewBinding class.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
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

public class GetBackPasswordActivity extends BaseActicvity {

    /**
     * Holds the SMS code typed by the user; findPassword sends it as the "code" parameter.
     */
    EditText etConfirmPassword;
    /**
     * Clickable label that also shows the countdown; its current text is the state checked before
     * another SMS may be sent.
     */
    TextView etSendMessage;
    /**
     * findPassword sends this as the new "password" parameter.
     */
    EditText etOldPassword;
    TextView tvConfim;
    TextView tvPhone;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");
    }

    @Override
    protected void initView() {
        // Shows the number from the "phone" extra; both requests send the extra itself, not this
        // view's text.
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    /**
     * 倒计时
     */
    private int time = 60;
    /**
     * Replaced on each successful SMS send, and cancelled when the countdown ends or in onDestroy.
     */
    private Timer timer;
    /**
     * The field is set while the activity is built, so the handler uses the main thread's looper
     * and can update views for ticks from the Timer thread. Trace: ticks show 59s, 58s and so on;
     * on the 60th tick time reaches 0, goes back to 60, the label returns to the idle text and the
     * timer stops.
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

    /**
     * Shared click target for the three bound views; both actions are also guarded by
     * ClickUtil.isFastClick.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                if (!ClickUtil.isFastClick()) {
                    // Sends only while the label shows the idle text, so taps during a running
                    // countdown do nothing.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        sendMessage(getIntent().getStringExtra("phone"));

                    }
                }
                break;
            case R.id.tv_confim:
                if (!ClickUtil.isFastClick()) {
                    // Both fields must be non-empty; nothing else is checked before the request.
                    if (etOldPassword.getText().toString().equals("") || etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请补全信息！");
                    } else {
                        findPassword();
                    }
                }
                break;
        }
    }

    /**
     * Posts the phone, code and new password with the saved "authorization" header, which is the
     * empty string when none is stored.
     */
    private void findPassword() {//找回登录密码
        OkHttpUtils.post()
                .url(URL.URLBASEURL + "shop/modifypassword")
                .addParams("phone", getIntent().getStringExtra("phone"))
                .addParams("code", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Clears the stored header and marks the user as logged out before moving
                        // to LoginActivity; commit writes synchronously, so both values are stored
                        // before the next screen starts.
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", "").commit();
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                        ToastUtils.showLong(GetBackPasswordActivity.this, "找回成功！");
                        Intent intent = new Intent();
                        intent.setClass(GetBackPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Asks the SMS endpoint to text a code to phone; the countdown starts only once the reply
     * reaches onResponse.
     */
    private void sendMessage(String phone) {
        OkHttpUtils.post()//发送短信
                .addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(GetBackPasswordActivity.this, "短信验证码已发送！");
                        // Cancels any earlier timer so two timers cannot both tick the shared time
                        // counter.
                        if (timer != null) {
                            timer.cancel();
                        }
                        //创建timer对象
                        timer = new Timer();
                        // Runs on the Timer's own thread, so it only posts message 0 and leaves
                        // view updates to the handler; with delay 0 and period 1000, the first
                        // tick comes at once.
                        TimerTask tt = new TimerTask() {
                            //定时任务，通过handle发送消息
                            @Override
                            public void run() {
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
