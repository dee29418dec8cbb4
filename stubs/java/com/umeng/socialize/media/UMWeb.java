// Stand-in for UMWeb (a web-link share) of com.umeng.socialize.media (Umeng share, not served by
// any registry).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
    }
}
