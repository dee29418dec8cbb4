// Stand-in for TaoBaseService of com.taobao.accs.base (push service, not served by any registry):
// only its ExtraInfo type, which the data listener callbacks carry.
package com.taobao.accs.base;

public abstract class TaoBaseService {
    public static class ExtraInfo {
    }
}
