// Stand-in for LoggerInterceptor of com.zhy.http.okhttp (not served by any registry): logs each
// request line and its response code under the given tag.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        Log.d(tag, r.method() + " " + r.url());
        Response response = chain.proceed(r);
        Log.d(tag, response.code() + " " + r.url());
        return response;
    }
}
