package com.jalnotor.cellhome.util;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * true when called within MIN_DELAY_TIME of the last accepted call (the tap is to be dropped);
     * otherwise records the time and returns false. One timestamp serves the whole app.
     */
    public static boolean isFastClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
