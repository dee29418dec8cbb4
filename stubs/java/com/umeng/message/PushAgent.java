// Stand-in for PushAgent of com.umeng.message (Umeng push, not served by any registry). No push
// service is reachable here: alias binding fails at once, and registration runs the push
// service's election (com.taobao.accs.internal.b), which times out and reports onFailure.
package com.umeng.message;

import android.content.Context;

import com.taobao.accs.internal.b;

public class PushAgent {
    public static final String UNREACHABLE = "no push service is reachable";
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void onAppStart() {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNREACHABLE);
    }

    public void register(IUmengRegisterCallback callback) {
        new b(context.getPackageName(), callback).start();
    }
}
