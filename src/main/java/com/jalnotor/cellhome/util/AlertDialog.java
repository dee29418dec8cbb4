/*
 * Builds an iOS-style dialog entirely in code: a rounded white card with title, message, a divider
 * and a row of two equal-width buttons split by a thin line. builder() must run first, because it
 * creates every view and the Dialog that the chained setters and show() use; calling them earlier
 * would meet null fields. Setters fill text and make their part visible, and show() settles the
 * button divider just before the dialog appears.
 */
package com.jalnotor.cellhome.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 仿iOS提示框：new AlertDialog(context).builder().setGone().setTitle(..).setMsg(..)
 * .setNegativeButton(..).setPositiveButton(..).show()。按钮只调用监听，由调用方dismiss。
 */
public class AlertDialog {
    private Context context;
    /**
     * Screen density, read once, used by dp() to turn dp values into pixels.
     */
    private float density;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnLine;

    public AlertDialog(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
    }

    public AlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        layout.setBackground(bg);

        txtTitle = text(18, Color.BLACK);
        txtTitle.setPadding(dp(15), dp(15), dp(15), 0);
        txtMsg = text(15, Color.DKGRAY);
        txtMsg.setPadding(dp(15), dp(12), dp(15), dp(15));
        layout.addView(txtTitle);
        layout.addView(txtMsg);
        // Height 1 means one pixel, not one dp, so the rule stays a hairline on every density.
        layout.addView(line(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        btnNeg = text(16, Color.BLACK);
        btnPos = text(16, Color.BLACK);
        btnLine = line();
        // Width 0 with weight 1 on both buttons splits the row evenly; when one button is GONE,
        // the other takes the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(45), 1));
        layout.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The card is 80 percent of the screen width, e.g. 1080 px gives 864 px; height follows
        // the content.
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * Hides title, message and buttons; each setter below shows its part again.
     */
    public AlertDialog setGone() {
        txtTitle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        btnLine.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        // colorRes is a color resource id resolved through Resources.getColor, not a raw ARGB
        // value.
        button(btnPos, text, listener).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public AlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        button(btnNeg, text, listener).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * Without a color the button keeps its current text color, black from builder() unless an
     * earlier call changed it.
     */
    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        button(btnNeg, text, listener);
        return this;
    }

    public void show() {
        // The divider between buttons only fits when both are showing, so it is recomputed here
        // from their final visibility.
        btnLine.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView button(TextView btn, String text, View.OnClickListener listener) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(listener);
        return btn;
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View line() {
        View v = new View(context);
        v.setBackgroundColor(Color.LTGRAY);
        return v;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: with density 2.75, dp(10) is 27.5 + 0.5 = 28.
        return (int) (value * density + 0.5f);
    }
}
