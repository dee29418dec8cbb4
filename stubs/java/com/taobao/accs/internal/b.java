// Stand-in for the push service's election service (ElectionServiceImpl, com.taobao.accs.internal.b;
// not served by any registry): only the members that ElectionDataListener, ServerElectionTimeoutTask
// and ElectionReportTimeoutTask use. No push channel exists here, so the server never answers the
// listener d and the election ends by its timeouts; the result goes to the register callback.
package com.taobao.accs.internal;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

public class b {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    // packages taking part in the election
    final List<String> e = new ArrayList<>();
    // pending server-election timeout, cancelled when the server answers
    FutureTask<Void> r;
    final ElectionDataListener d = new ElectionDataListener(this);
    private final IUmengRegisterCallback callback;
    private int code;

    public b(String pkg, IUmengRegisterCallback callback) {
        e.add(pkg);
        this.callback = callback;
    }

    public void start() {
        r = new FutureTask<>(new ServerElectionTimeoutTask(this), null);
        handler.postDelayed(r, 5000);
    }

    // The server's answer (or its timeout); then the packages' reports are awaited.
    static void access$4000(b owner, byte[] response, int errorCode) {
        owner.code = errorCode;
        handler.postDelayed(new ElectionReportTimeoutTask(owner), 2000);
    }

    // onReportComplete
    static void access$4500(b owner) {
        owner.callback.onFailure(String.valueOf(owner.code), PushAgent.UNREACHABLE);
    }
}
