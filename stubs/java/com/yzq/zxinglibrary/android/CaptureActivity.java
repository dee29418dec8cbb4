// Stand-in for CaptureActivity of com.yzq.zxinglibrary (camera QR scanner, not served by any
// registry): no scanner here, so it returns no code at once.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
