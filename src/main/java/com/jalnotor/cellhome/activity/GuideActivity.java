/*
 * Launch screen that either shows a one-time agreement dialog or counts down three seconds before
 * opening MainActivity. A stored "IsFrists" value picks the path. "0", which is also the default
 * when nothing is stored, builds a non-cancelable dialog from guide_xieyi with links to the
 * agreement and privacy screens, and only accepting it stores "1" and moves on. Otherwise a Timer
 * posts a tick each second to the main-thread handler, which updates the skip label and opens
 * MainActivity once the count passes zero. Tapping the skip label cancels the timer and goes
 * straight to MainActivity.
 */
package com.jalnotor.cellhome.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActicvity {

    ImageView ivGuide;
    TextView tvTiaoguo;
    /**
     * Seconds left on the skip label; the handler shows the value before decrementing it, so the
     * count ends at -1.
     */
    private int second = 3;
    /**
     * Kept so that either dialog button can dismiss the dialog before leaving.
     */
    private AlertDialog agreementDialog;
    private View guide_xieyi;//协议

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    private Timer timer;
    /**
     * Trace: ticks at 0, 1, 2 and 3 seconds show 3s, 2s, 1s and 0s; after the fourth tick second
     * is -1, so the timer stops and MainActivity opens.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvTiaoguo.setText(second + "s 跳过");
                second--;
                if (second == -1) {
                    timer.cancel();
                    finish();
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
            }
        }
    };


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The timer is created on both paths, so the skip tap and onDestroy can cancel it even
        // when the dialog path never schedules it.
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            //定时任务，通过handle发送消息
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        tvTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
        // A missing value reads as "0", so a fresh install takes the dialog path.
        String isFrist = getSharedPreferences("IsFrist", MODE_PRIVATE).getString("IsFrists", "0");


        if (isFrist.equals("0")) {
            // A cancelled task can never be scheduled, so the countdown does not run on this path.
            tt.cancel();
            //第一次进入
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            guide_xieyi = View.inflate(this, R.layout.guide_xieyi, null);
            builder.setView(guide_xieyi);
            // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
            builder.setCancelable(false);
            TextView nonono = guide_xieyi.findViewById(R.id.nonono);
            TextView yesyesyes = guide_xieyi.findViewById(R.id.yesyesyes);
            TextView showshwo = guide_xieyi.findViewById(R.id.showshwo);

            nonono.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (agreementDialog != null) {
                        agreementDialog.dismiss();
                    }
                    // Declining stores nothing, so the dialog comes again on the next start, and
                    // leaves without opening the app.
                    finish();
                }
            });
            yesyesyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (agreementDialog != null) {
                        agreementDialog.dismiss();
                    }
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    // Storing "1" makes later starts skip the dialog and use the countdown.
                    getSharedPreferences("IsFrist", MODE_PRIVATE).edit().putString("IsFrists", "1").commit();
                    finish();
                }
            });


            String s = "感谢您对我们一直以来的信任。现请您务必仔细阅读，充分理解“用户协议”和“隐私政策”各条款，为了向您提供交易相关基本功能，我们会收集使用必要的信息。您在使用过程中有权拒绝或取消授权。请您仔细阅读《用户协议》和《隐私政策》了解相关信息。如您同意，请点击‘同意’开始接受我们的服务。";
            SpannableString sp = new SpannableString(s);
            //设置部分文字点击事件
            ClickableSpan agreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                    intent.putExtra("check", true);
                    // Opens the agreement screen with the "check" extra set to true.
                    startActivityForResult(intent, 7890);
                }

            };
            ClickableSpan privacySpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                    startActivity(intent);
                }
            };


            // The offsets are fixed character indexes into s, so editing the text changes which
            // characters each span covers.
            sp.setSpan(agreementSpan, 96, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(privacySpan, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The spans only react to taps once LinkMovementMethod is set on the view below.
            showshwo.setText(sp);
            //设置textview点击事件如果不设置没有反映
            showshwo.setMovementMethod(LinkMovementMethod.getInstance());


            // show() builds, displays and returns the dialog, keeping the reference that the
            // buttons dismiss.
            agreementDialog = builder.show();
        } else {
            //调用timer的schedule方法，来设置定时任务，还可以设置定时的时间
            timer.schedule(tt, 0, 1000);
        }
        // Set after the branch, so the skip label works on both paths; on the dialog path it opens
        // MainActivity without storing the flag.
        tvTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the user leaves first, so it cannot open MainActivity later.
        timer.cancel();
        // Also removes ticks that were already posted but not yet handled.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
