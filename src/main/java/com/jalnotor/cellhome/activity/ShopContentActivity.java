/*
 * Shows the help page. initTitle sets the title and starts a GET request to URL.CONFIG with the
 * parameter name set to "帮助". The request carries an authorization header read from the "session"
 * preferences. The response is parsed with Gson into a HelpBean, and the value of its first data
 * item is loaded into webView as HTML. The back button ends the activity through onViewClicked.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.HelpBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ShopContentActivity extends BaseActicvity {

    WebView webView;
    AutoRelativeLayout llParent;

    @Override
    protected int setContentViewRes() {
        // This screen uses the activity_game layout, which must contain the ll_parent and webView
        // ids that the binding requires.
        return R.layout.activity_game;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("帮助");
        // The request starts from initTitle, and its callback later writes into webView.
        getShopContent();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * 获取帮助
     */
    private void getShopContent() {
        SharedPreferences session = getSharedPreferences("session", Context.MODE_PRIVATE);
        OkHttpUtils
                .get()
                .url(URL.CONFIG)
                .addParams("name", "帮助")
                .addHeader("authorization", session.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String content) throws IOException {
                        // The response body must be JSON that matches HelpBean.
                        HelpBean helpBean = new Gson().fromJson(content, HelpBean.class);
                        String value = helpBean.getData().get(0).getValue();
                        // With a null base URL, WebView resolves relative links against
                        // about:blank, and the value is read as UTF-8 HTML.
                        webView.loadDataWithBaseURL(null, value, "text/html", "utf-8", null);
                    }
                });
    }
}
