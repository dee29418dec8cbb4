/*
 * Runs a registration screen: it shows today's date, sends an SMS code for the entered phone
 * number, fills the referrer number from an intent extra or a scanned QR code, and submits the
 * registration. Clicks arrive through onViewClicked, which validates input and calls sendMessage
 * or register; both post form data with an authorization header taken from the "session"
 * preferences. A Timer started after an SMS send ticks once a second into the handler, which
 * counts the label down and stops the timer at zero, and onDestroy cancels it. Results from the
 * agreement and scanner screens come back through onActivityResult under request codes 7890 and
 * 456.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActicvity {
    /**
     * These view fields are filled by RegisterActivity_ViewBinding.
     */
    EditText etUsername;
    EditText etPassword;
    EditText etMessage;
    EditText etRecommendUsername;
    TextView etSendMessage;
    Button btnLogin;
    CheckBox cbAgree;
    TextView tvYinsi;
    TextView tvMonth;
    TextView tvWeek;
    TextView tvDay;
    String phonePrefix = "199";
    private Timer timer;
    /**
     * Seconds left in the SMS countdown; 60 at rest and reset to 60 when a countdown ends.
     */
    private int time = 60;
    /**
     * Created with no looper argument while the activity is constructed, so it handles messages on
     * that thread. The Timer thread posts what 0 here so that label updates run on that thread
     * rather than on the timer's own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers time before showing it. The first tick shows "59s" and the sixtieth
            // reaches 0, which at once restores the label and cancels the timer, so "0s" is never
            // left on screen.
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

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Prefills the referrer with the "phone" extra; TextView treats a null extra as empty
        // text.
        etRecommendUsername.setText(getIntent().getStringExtra("phone"));
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//年份
        // Calendar.MONTH is zero-based, so January gives 0 and shows "1月".
        int month = cal.get(Calendar.MONTH) + 1;//月份
        int day = cal.get(Calendar.DATE);//日
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);//每周第几天

        tvMonth.setText(month + "月");
        tvDay.setText(day + "");
        // Pads single-digit days, so the 5th shows "05".
        if (day < 10)
            tvDay.setText("0" + day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting 1 maps Sunday to "0"
        // and Wednesday (4) to "3", matching the branches below.
        String week = String.valueOf(day_of_week - 1);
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
    protected void initTitle() {
        titleTV.setText("注册");
        rightTV.setVisibility(View.VISIBLE);
        rightTV.setText("登录");
    }

    /**
     * Dispatches every click bound by RegisterActivity_ViewBinding, switching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // a fast second tap is dropped
                boolean fastClick = ClickUtil.isFastClick();
                ClickUtil.isFastClick();
                if (fastClick) {
                    break;
                }
                // Both the user's number and the referrer's number must be exactly 11 characters,
                // so an empty phone field fails here with the format message before the
                // empty-field checks below are reached.
                if (!(etUsername.getText().toString().length() == 11 && etRecommendUsername.getText().toString().length() == 11)) {
                    ToastUtils.showLong(RegisterActivity.this, "请输入正确的手机号！");
                    break;
                }
                // The remaining checks run in order (agreement box, referrer, phone, password, SMS
                // code), and only the first failure is shown; register runs only when all of them
                // pass.
                if (cbAgree.isChecked()) {
                    if (etRecommendUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入推荐人手机号！");
                    } else {
                        if (etUsername.getText().toString().equals("")) {
                            ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                        } else {
                            if (etPassword.getText().toString().equals("")) {
                                ToastUtils.showLong(RegisterActivity.this, "请先输入密码！");
                            } else if (etMessage.getText().toString().equals("")) {
                                ToastUtils.showLong(RegisterActivity.this, "请先输入验证码！");
                            } else {
                                register();
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(RegisterActivity.this, "请先同意【用户协议】！");
                }
                break;
            case R.id.et_send_message:
                // A tap that the click check reports as fast is ignored; otherwise the number must
                // be non-empty and 11 characters long before a code is requested.
                if (!ClickUtil.isFastClick()) {
                    if (etUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请先输入手机号！");
                    } else {
                        if (etUsername.getText().toString().length() == 11) {
                            sendMessage();
                        } else {
                            ToastUtils.showLong(RegisterActivity.this, "请输入正确的手机号！");
                        }
                    }
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_agree_agreement: {
                // the click checks run here but do not block the action
                ClickUtil.isFastClick();
                ClickUtil.isFastClick();
                // Passes the current checkbox state; the agreement screen's answer comes back
                // under 7890 in onActivityResult.
                Intent i = new Intent();
                i.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                i.putExtra("check", cbAgree.isChecked());
                startActivityForResult(i, 7890);
                break;
            }
            case R.id.tv_yinsi: {
                ClickUtil.isFastClick();
                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                startActivity(intent);
                break;
            }
            // Both this title action and tv_register open the login screen and close this one.
            case R.id.title_right_tv:
                ClickUtil.isFastClick();
                ClickUtil.isFastClick();
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_register: {
                ClickUtil.isFastClick();
                ClickUtil.isFastClick();
                Intent i = new Intent();
                i.setClass(MyApplication.getInstance(), LoginActivity.class);
                startActivity(i);
                finish();
                break;
            }
            case R.id.ll_sceen:
                ClickUtil.isFastClick();
                ClickUtil.isFastClick();
                // The scanner's result returns under request code 456.
                startActivityForResult(new Intent(RegisterActivity.this, CaptureActivity.class), 456);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7890) {
            if (data != null) {
                // A missing "check" extra counts as agreed, since the default is true.
                data.getBooleanExtra("check", true);
                cbAgree.setChecked(data.getBooleanExtra("check", true));
            }
        } else if (requestCode == 456) {
            if (data != null) {
                // The text after the first "phone=", up to any later "phone=", becomes the
                // referrer: "x?phone=12345678901" splits into ["x?", "12345678901"]. Content
                // ending in "phone=" gives length 1, because split drops trailing empty strings,
                // so the field stays unchanged.
                String result = data.getStringExtra("codedContent");
                Log.e("LLL", "内容:" + result+"----"+result.split("phone=").length);
                if (result.split("phone=") != null&&result.split("phone=").length>1) {
                    etRecommendUsername.setText(data.getStringExtra("codedContent").split("phone=")[1]);
                }
            }
        }
    }


    /**
     * Requests an SMS code for the entered phone. The authorization header is the stored "headers"
     * value, or empty when none is saved.
     */
    private void sendMessage() {
        OkHttpUtils
                .post()
                .addParams("phone", etUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERSSMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(RegisterActivity.this, "短信验证码已发送！");
                        // A new timer replaces the running one for each send that responds; the
                        // handler cancels it when the count reaches 0.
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
                        // A delay of 0 fires the first tick at once, then one every 1000 ms.
                        timer.schedule(timerTask, 0, 1000);
                    }
                });


    }

    /**
     * Sends two independent requests built from the same inputs: bindRefer, whose response is
     * ignored, and the account creation on URL.MEMBERS, which carries the password. Nothing orders
     * them, so either may reach the server first.
     */
    private void register() {
        OkHttpUtils
                .post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("code", etMessage.getText().toString())
                .addParams("referPhone", etRecommendUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERS + "/bindRefer")
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                    }
                });
        OkHttpUtils
                .post()
                .addParams("phone", etUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .addParams("code", etMessage.getText().toString())
                .addParams("referPhone", etRecommendUsername.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Only the second request's response moves the user to the login screen
                        // and closes this one.
                        ToastUtils.showLong(RegisterActivity.this, "注册成功！");
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer no longer posts to the handler once the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
