// Stand-in for SHARE_MEDIA of com.umeng.socialize.bean (Umeng share, not served by any registry):
// the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
