/*
 * One shared instance builds PopupWindows around caller views and shows them. Each make call
 * creates a new window, stores it in the single field and returns the helper, so a show call must
 * follow a make call and shows the most recently made window. showLocation also dims an Activity's
 * window until the popup is dismissed.
 */
package com.jalnotor.cellhome.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗工具：PopWindowUtil.getInstance().makePopupWindowXxx(view).showLocation(...)
 * 返回的PopupWindow由调用方保存并dismiss。
 */
public class PopWindowUtil {
    private static PopWindowUtil instance;
    /**
     * Latest window from make; each make call replaces it, while earlier windows stay with whoever
     * got them from a show call.
     */
    private PopupWindow popupWindow;

    public static PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    /**
     * 底部弹窗：宽度铺满
     */
    public PopWindowUtil makePopupWindow(View view) {
        return make(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 全屏弹窗
     */
    public PopWindowUtil makePopupWindowMatch(View view) {
        return make(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PopWindowUtil makePopupWindowAllWrap(View view) {
        return make(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 物流弹窗：宽度铺满，高度自适应
     */
    public PopWindowUtil makePopupWindowAllWrapx(View view) {
        // Same size as makePopupWindow.
        return make(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 下拉菜单
     */
    public PopWindowUtil makePopupWindowWrapAll(View view, Context context) {
        return make(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private PopWindowUtil make(View view, int width, int height) {
        // The true argument makes the window focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(view, width, height, true);
        // A background drawable together with outside touchable lets a touch outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * Shows the popup at gravity in parent's window and dims an Activity's window until it closes.
     */
    public PopupWindow showLocation(Context context, View parent, int gravity) {
        popupWindow.showAtLocation(parent, gravity, 0, 0);
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            // Half alpha dims the whole activity window behind the popup; the dismiss listener
            // sets it back to 1.
            backgroundAlpha(activity, 0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(activity, 1f);
                }
            });
        }
        return popupWindow;
    }

    /**
     * Shows the popup below anchor, offset by x / y, with the dialog animation.
     */
    public PopupWindow showLocationWithAnimation(Context context, View anchor, int x, int y) {
        // Set before showing, since the animation applies as the window appears; this path leaves
        // the background undimmed.
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.showAsDropDown(anchor, x, y);
        return popupWindow;
    }

    private static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
