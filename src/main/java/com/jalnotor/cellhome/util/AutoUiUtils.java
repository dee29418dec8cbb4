/*
 * Scales lengths from a 750 x 1334 design into device pixels, across by screen width and down by
 * screen height minus the status bar.
 */
package com.jalnotor.cellhome.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设计稿像素（750 x 1334）换算为屏幕像素
 */
public class AutoUiUtils {
    private static final int DESIGN_WIDTH = 750;
    private static final int DESIGN_HEIGHT = 1334;

    public static float autoHorizontalWidthPx(Context context, int px) {
        // Example: on a 1080 px wide screen, 375 design px becomes 375 * 1080 / 750 = 540.
        return px * context.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
    }

    /**
     * Scales against the screen height without the status bar.
     */
    public static float autoVerticalHeightNoStatusPx(Context context, int px) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int statusBar = 0;
        // The status bar height comes from the system dimen resource; if it is not found (id 0),
        // the full height is used.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = context.getResources().getDimensionPixelSize(id);
        }
        return px * (dm.heightPixels - statusBar) / (float) DESIGN_HEIGHT;
    }
}
