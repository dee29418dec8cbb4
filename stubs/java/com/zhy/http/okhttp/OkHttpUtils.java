// Stand-in for OkHttpUtils of com.zhy.http.okhttp (okhttputils, not served by any registry):
// only the members this app calls, over okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;
    // Callbacks are delivered on the main thread.
    static final Handler delivery = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder("GET");
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder delete() {
        return new GetBuilder("DELETE");
    }
}
