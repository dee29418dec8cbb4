package com.jalnotor.cellhome.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：全局只有一个
 */
public class LoadingCustom {
    private static ProgressDialog dialog;

    public static void showprogress(Context context, String msg, boolean cancelable) {
        dismissprogress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Safe when nothing is showing; from another thread Dialog.dismiss posts to its own handler.
     */
    public static void dismissprogress() {
        ProgressDialog d = dialog;
        dialog = null;
        if (d != null) {
            d.dismiss();
        }
    }
}
