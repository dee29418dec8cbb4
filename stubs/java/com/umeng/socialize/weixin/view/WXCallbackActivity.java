// Stand-in for WXCallbackActivity of com.umeng.socialize.weixin.view (Umeng share, not served by
// any registry): the WeChat entry screen. With no share service there is nothing to handle, so it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
