// Stand-in for UTrack of com.umeng.message (Umeng push, not served by any registry): only the
// alias callback type.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
