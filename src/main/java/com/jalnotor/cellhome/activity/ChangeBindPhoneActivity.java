/*
 * Lets a signed-in user move the account to a new phone number in two steps: request an SMS code
 * for the number typed in, then submit that number with the code. onViewClicked checks the fields
 * and routes to sendMessage or changePhone, and both post to the server with the session token
 * kept in the "session" preferences under "headers". A successful code request starts a Timer
 * whose task posts message 0 to handler once a second. handler then updates the send button from
 * the shared time counter on the main thread, and onDestroy cancels the Timer.
 */
package com.jalnotor.cellhome.activity;

import android.os.Handler;
import android.os.Message;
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
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

public class ChangeBindPhoneActivity extends BaseActicvity {

    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.tv_new_phone)
    EditText tvNewPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Seconds left in the resend countdown. handler lowers it by one per tick and puts it back to
     * 60 when it reaches zero.
     */
    private int time = 60;
    /**
     * A new Timer is made for each successful code request, and only the newest is kept so that it
     * can be cancelled.
     */
    private Timer timer;
    // Counts the send-code button down once per tick and restores its label at zero
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Worked example: the first tick fires at once and shows 59s. The 60th tick comes
                // about 59 seconds later, brings time to 0, and resets the counter and label
                // before the Timer is cancelled.
                time--;
                tvSendCode.setText(time + "s");
                if (time==0){
                    time=60;
                    tvSendCode.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void initView() {
        // The caller passes the current number under the "phone" extra; it is only displayed and
        // is never sent.
        tvOldPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("修改手机号码");
    }


    @OnClick({R.id.title_back_iv, R.id.tv_send_code, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_send_code:
                // Both branches of ClickUtil.isFastClick() run the same check and send, so the
                // result of that call does not change what happens here.
                if (ClickUtil.isFastClick()) {
                    // The number must be exactly 11 characters, and an empty entry also fails the
                    // length test. For example, a 10-character entry shows the toast and nothing
                    // is sent.
                    if (tvNewPhone.getText().toString().equals("") || tvNewPhone.getText().toString().length() != 11) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入正确手机号！");
                        return;
                    }
                    sendMessage();
                } else {
                    if (tvNewPhone.getText().toString().equals("") || tvNewPhone.getText().toString().length() != 11) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入正确手机号！");
                        return;
                    }
                    sendMessage();
                }
                break;
            case R.id.tv_confim:
                // Both branches match here too: the number must pass the 11-character rule and the
                // code must be non-empty before changePhone runs.
                if (ClickUtil.isFastClick()) {
                    if (tvNewPhone.getText().toString().equals("") || tvNewPhone.getText().toString().length() != 11) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入正确手机号！");
                        return;
                    }
                    if (etCheckCode.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入验证码！");
                        return;
                    }
                    changePhone();
                } else {
                    if (tvNewPhone.getText().toString().equals("") || tvNewPhone.getText().toString().length() != 11) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入正确手机号！");
                        return;
                    }
                    if (etCheckCode.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "请输入验证码！");
                        return;
                    }
                    changePhone();
                }
                break;
        }
    }

    private void sendMessage() {
        // The authorization header is the stored session token, or an empty string if none is
        // stored.
        OkHttpUtils.post()
                .addParams("phone", tvNewPhone.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "短信验证码已发送！");
                        // Cancelling first keeps only one Timer ticking. time is not reset here,
                        // so a resend during a countdown carries on from the current value: 30
                        // becomes 29 on the next tick.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        };
                        // With delay 0 and period 1000 ms, the first tick is immediate and then
                        // one follows each second. The task runs on the Timer's own thread, so it
                        // only posts to handler instead of touching the view.
                        timer.schedule(timerTask, 0, 1000);
                    }
                });
    }

    private void changePhone() {
        // Posts the typed number and the code together. The screen closes only once a response
        // reaches onResponse.
        OkHttpUtils.post()
                .addParams("phone", tvNewPhone.getText().toString())
                .addParams("code", etCheckCode.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSAFE)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangeBindPhoneActivity.this, "修改成功！");
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so that handler does not update views after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
