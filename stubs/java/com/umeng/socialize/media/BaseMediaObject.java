// Stand-in for the shared media base of com.umeng.socialize.media (Umeng share, not served by any
// registry). No share service is reachable here, so the content is not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setThumb(UMImage thumb) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
