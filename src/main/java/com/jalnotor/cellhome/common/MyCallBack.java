/*
 * Base callback for requests sent through the okhttp callback library. It first saves any
 * authorization response header to shared preferences, then reads the body as a string and routes
 * it by the JSON code field. Subclasses implement onResponse(String), which runs only for code
 * 200. Failure paths post LoadingDissmiss on the EventBus so a listening screen can close its
 * loading dialog.
 */
package com.jalnotor.cellhome.common;

import android.content.Context;

import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.event.LoadingDissmiss;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：MyCallBack
 * 介绍：统一判断返回状态码
 */
public abstract class MyCallBack extends Callback<String>{
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        Headers headers = response.headers();
        // Every header whose name contains the substring is stored, so with several matches the
        // last one written wins; String.contains makes the match case-sensitive.
        for (int i = 0; i < headers.size(); i++) {
            if (headers.name(i).contains("authorization") && headers.value(i) != null) {
                // commit() writes synchronously, so the header is persisted before the body is
                // read and returned.
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("headers", headers.value(i)).commit();
                Log.e("session", "authorization header stored");
            }
        }
        // The body can be read only once; this string is what onResponse(String, int) later
        // receives.
        return response.body().string();

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network or parse failures never reach the subclass; their only effect is closing the
        // loading dialog.
        EventBus.getDefault().post(new LoadingDissmiss());//关闭Dialog
    }

    /**
     * Branches on the JSON "code". 200 forwards the raw body. 403 and 400 only dismiss the loading
     * dialog, and 400 also toasts data.msg when there is a data object. Any other code, a missing
     * code (optInt gives 0) or non-JSON input posts nothing.
     */
    @Override
    public void onResponse(String response, int id) {

        Log.e("接口返回数据", response);
        try {
            JSONObject object = new JSONObject(response);
            switch (object.optInt("code")) {
                case 200:
                    try {
                        // A checked IOException thrown by the subclass is caught and printed here,
                        // so no dialog dismissal is posted for it.
                        onResponse(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 403:
                    EventBus.getDefault().post(new LoadingDissmiss());
                    break;
                case 400:
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) ToastUtils.showLong(MyApplication.getInstance(),data.optString("msg"));
                    EventBus.getDefault().post(new LoadingDissmiss());//关闭Dialog
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the whole raw body, not just its data object, so implementations parse the JSON
     * again.
     */
    public abstract void onResponse(String result) throws IOException; //成功走的方法

}
