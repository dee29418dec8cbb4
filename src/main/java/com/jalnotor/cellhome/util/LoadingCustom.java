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
        ProgressDialog d = new ProgressDialog(context);
        d.setMessage(msg);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(false);
        dialog = d;
        d.show();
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
