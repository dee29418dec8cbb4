/*
 * Receives data callbacks on behalf of an owning b. The bind, unbind, send and data callbacks do
 * nothing, and only onResponse acts. It hands the response bytes and error code to b.access$4000,
 * which ServerElectionTimeoutTask also calls with null and -9. Afterwards it cancels owner.r if
 * that field is set.
 */
package com.taobao.accs.internal;

import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;

class ElectionDataListener extends AccsAbstractDataListener {
    final b owner;

    ElectionDataListener(b owner) {
        this.owner = owner;
    }

    @Override
    public void onBind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
    }

    @Override
    public void onUnbind(String serviceId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int errorCode, TaoBaseService.ExtraInfo extraInfo) {
    }

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, TaoBaseService.ExtraInfo extraInfo) {
    }

    @Override
    public void onResponse(String serviceId, String dataId, int errorCode, byte[] response, TaoBaseService.ExtraInfo extraInfo) {
        b.access$4000(this.owner, response, errorCode);
        // The null check covers the case where owner.r was never assigned.
        if (this.owner.r != null) {
            this.owner.r.cancel(true);
        }

    }
}
