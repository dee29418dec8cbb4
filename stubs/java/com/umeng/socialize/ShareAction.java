// Stand-in for ShareAction of com.umeng.socialize (Umeng share, not served by any registry). No
// share service is reachable here: share() logs the platform and reports onError to the caller's listener, if any.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        String msg = "no share service is reachable";
        Log.w("ShareAction", platform + ": " + msg);
        if (listener != null) listener.onError(platform, new Throwable(msg));
    }
}
