/*
 * When run, it logs a server election timeout and passes a null response with code -9 to
 * b.access$4000, which ElectionDataListener uses for real responses.
 */
package com.taobao.accs.internal;

import com.taobao.accs.utl.ALog;

class ServerElectionTimeoutTask implements Runnable {
    final b owner;

    ServerElectionTimeoutTask(b owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ALog.e("ElectionServiceImpl", "serverElection time out");
        b.access$4000(this.owner, null, -9);
    }
}
