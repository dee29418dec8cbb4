// Stand-in for UMConfigure of com.umeng.commonsdk (Umeng, not served by any registry): no Umeng
// service is reachable here, so init keeps nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
