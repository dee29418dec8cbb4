/*
 * When run, it logs a timeout warning that includes owner.e under the key "pkgs" and then calls
 * b.access$4500 on the owner.
 */
package com.taobao.accs.internal;

import com.taobao.accs.utl.ALog;

class ElectionReportTimeoutTask implements Runnable {

    final b owner;

    ElectionReportTimeoutTask(b owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ALog.w("ElectionServiceImpl", "time out, onReportComplete", new Object[]{"pkgs", this.owner.e});
        b.access$4500(this.owner);
    }
}
