/*
 * Changes the pay password, confirmed by an SMS code sent to the account's own phone. A send-code
 * click fetches the member record through getUserInfo, reads the phone from it and passes it to
 * sendMessage, whose response starts a one-second Timer that drives handler's countdown on the
 * send button. Confirm posts the two password fields and the code field, and on success records
 * isSetPassword as 1 and closes the screen. The first two fields must match before either request
 * goes out, and onDestroy stops the Timer.
 */
package com.jalnotor.cellhome.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.UserInfoBean;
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

public class ChangePayPasswordActivity extends BaseActicvity {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    /**
     * Seconds left before another code can be requested. The send-code click checks the button
     * label, not this value.
     */
    private int time = 60;
    private Timer timer;
    // Counts the send-code button down once per tick and restores its label at zero
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Worked example: the first tick shows 59s straight away. The 60th tick, about 59
                // seconds later, reaches 0 and resets both the counter and the label.
                time--;
                etSendMessage.setText(time + "s");
                // The label goes back to exactly its idle text, which is what the send-code click
                // compares against before it asks for a new code.
                if (time == 0) {
                    time = 60;
                    etSendMessage.setText("短信验证码");
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("修改支付密码");
    }

    @OnClick({R.id.title_back_iv, R.id.et_send_message, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                // The checks run only when ClickUtil.isFastClick() returns false.
                if (!ClickUtil.isFastClick()) {
                    // Going by the toasts, the first two fields are the password and its
                    // confirmation, and both must be filled and equal: "1234" and "1243" fail. The
                    // third field is not checked before sending a code.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入支付密码！");
                        return;
                    }
                    if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入确认密码！");
                        return;
                    }
                    if (!etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "两次密码输入不一致！");
                        return;
                    }
                    // Only request a new code when no countdown is running
                    if (etSendMessage.getText().equals("短信验证码")) {
                        getUserInfo();
                    }


                }
                break;
            case R.id.tv_confim:
                if (!ClickUtil.isFastClick()) {
                    // The same three checks as sending. The code field is not checked, so
                    // changePayPassword can run with an empty code.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入支付密码！");
                        return;
                    }
                    if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "请输入确认密码！");
                        return;
                    }
                    if (!etOldPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "两次密码输入不一致！");
                        return;
                    }
                    changePayPassword();
                }
                break;
        }
    }

    /**
     * Starts the countdown only once a response arrives. Each such response replaces the running
     * Timer with a new one.
     */
    private void sendMessage(String phone) {
        OkHttpUtils.post()
                .addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "短信验证码已发送！");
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
                        timer.schedule(timerTask, 0, 1000);
                    }
                });
    }

    private void getUserInfo() {
        // The token is read through the application context. Both contexts open the same "session"
        // preferences, so this is the same value the other requests send.
        OkHttpUtils.get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The phone comes from the server record rather than from user input, so
                        // the code goes to the account's own number; getData() must return a value
                        // for the chain to reach sendMessage.
                        UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        sendMessage(userInfoBean.getData().getPhone());
                    }
                });
    }

    private void changePayPassword() {
        // Field mapping: the first field goes as TradePassword, the second as newTradePassword and
        // the third as code.
        OkHttpUtils.post()
                .url(URL.MEMBERSSAFE)
                .addParams("TradePassword", etOldPassword.getText().toString())
                .addParams("newTradePassword", etNewPassword.getText().toString())
                .addParams("code", etConfirmPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(ChangePayPasswordActivity.this, "修改成功！");
                        // isSetPassword is stored as an int, 1, and is saved with a synchronous
                        // commit before the screen closes.
                        getSharedPreferences("session", MODE_PRIVATE)
                                .edit()
                                .putInt("isSetPassword",1)
                                .commit();
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so that handler does not update the send button after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
