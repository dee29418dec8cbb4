/*
 * Builds a bottom share sheet in code whose rows depend on mode: 0 and 1 give two option rows, any
 * other value adds a card of avatar, nickname, level and QR code above three rows. Every option
 * row uses the caller's listener, so the caller tells rows apart by view id, and a final cancel
 * row only dismisses. The constructor sets up the window and dims the activity, but does not show
 * the popup.
 */
package com.jalnotor.cellhome.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotor.cellhome.R;

/**
 * 二维码名片的分享弹窗（底部）。mode 0：选择二维码名片或分享链接；mode 1：分享链接到微信好友/朋友圈；
 * mode 2：名片（dialog_shoot）及分享到微信好友/朋友圈、保存图片。选项的点击交给调用方的监听。
 */
public class RewritePopwindow2 extends PopupWindow {
    /**
     * The card views are public so the caller can fill them; they stay null in modes 0 and 1.
     */
    public ImageView dialog_iv_user_image;
    public TextView dialog_iv_user_nickname;
    public TextView dialog_iv_user_level;
    public ImageView dialog_iv_ercode;
    public LinearLayout dialog_shoot;

    private Activity activity;
    private View.OnClickListener itemsOnClick;
    /**
     * Root column that item() appends rows to, in call order.
     */
    private LinearLayout layout;

    public RewritePopwindow2(final Activity activity, View.OnClickListener itemsOnClick, int mode) {
        this.activity = activity;
        this.itemsOnClick = itemsOnClick;
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (mode == 0) {
            item(R.id.erweima_lline, "二维码名片");
            item(R.id.qqkongjian, "分享链接");
        } else if (mode == 1) {
            item(R.id.weixinghaoyou, "微信好友");
            item(R.id.pengyouquan, "朋友圈");
        } else {
            // Any mode besides 0 and 1 lands here, negative values included.
            dialog_shoot = new LinearLayout(activity);
            dialog_shoot.setOrientation(LinearLayout.VERTICAL);
            dialog_shoot.setGravity(Gravity.CENTER_HORIZONTAL);
            dialog_shoot.setPadding(0, dp(20), 0, dp(20));
            dialog_iv_user_image = new ImageView(activity);
            dialog_shoot.addView(dialog_iv_user_image, new LinearLayout.LayoutParams(dp(60), dp(60)));
            dialog_iv_user_nickname = new TextView(activity);
            dialog_iv_user_nickname.setTextColor(Color.BLACK);
            dialog_iv_user_nickname.setPadding(0, dp(8), 0, 0);
            dialog_shoot.addView(dialog_iv_user_nickname);
            dialog_iv_user_level = new TextView(activity);
            dialog_iv_user_level.setTextColor(Color.DKGRAY);
            dialog_shoot.addView(dialog_iv_user_level);
            dialog_iv_ercode = new ImageView(activity);
            LinearLayout.LayoutParams qr = new LinearLayout.LayoutParams(dp(160), dp(160));
            qr.topMargin = dp(12);
            dialog_shoot.addView(dialog_iv_ercode, qr);
            layout.addView(dialog_shoot);
            item(R.id.weixinghaoyou, "微信好友");
            item(R.id.pengyouquan, "朋友圈");
            item(R.id.qqhaoyou, "保存图片");
        }
        // item() attaches the shared listener first, and it is replaced here, so the caller's
        // listener never sees the cancel row.
        TextView cancel = item(View.NO_ID, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside touchable with a background drawable: back and taps outside
        // dismiss the sheet.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Half alpha dims the activity window; the dismiss listener below sets it back to 1.
        backgroundAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Each row gets a one-pixel divider above it and a fixed 50dp height; the id tells the shared
     * listener which row was tapped.
     */
    private TextView item(int id, String text) {
        TextView tv = new TextView(activity);
        tv.setId(id);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(itemsOnClick);
        View line = new View(activity);
        line.setBackgroundColor(Color.LTGRAY);
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        return tv;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. density 3 gives dp(50) = 150.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
