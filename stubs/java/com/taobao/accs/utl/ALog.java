// Stand-in for ALog of com.taobao.accs.utl (push service, not served by any registry): tagged
// logging with optional key/value pairs.
package com.taobao.accs.utl;

import android.util.Log;

import java.util.Arrays;

public class ALog {
    public static void w(String tag, String msg, Object... kv) {
        Log.w(tag, msg + " " + Arrays.deepToString(kv));
    }

    public static void e(String tag, String msg, Object... kv) {
        Log.e(tag, msg + " " + Arrays.deepToString(kv));
    }
}
