// Stand-in for RequestCall of com.zhy.http.okhttp (not served by any registry): sends a built
// request with okhttp3, enqueued, and answers the Callback on the main thread.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike the library, this stub never calls the callback's onBefore, onAfter or inProgress,
     * and passes id 0, not the builder's id.
     */
    public void execute(final Callback callback) {
        OkHttpUtils.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final Object o = callback.parseNetworkResponse(response, 0);
                    OkHttpUtils.delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(o, 0);
                        }
                    });
                } catch (Exception e) {
                    error(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void error(final Callback callback, final Call call, final Exception e) {
        OkHttpUtils.delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
