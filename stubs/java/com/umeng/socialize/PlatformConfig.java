// Stand-in for PlatformConfig of com.umeng.socialize (Umeng share, not served by any registry):
// no share service is reachable here, so the WeChat keys are not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
