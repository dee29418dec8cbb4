package com.jalnotor.cellhome.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Banner and ad pages. Extra "webUrl" holds the banner's detail: a web address, or with "detail"
 * "1" a video address, with "2" rich text (HTML).
 */
public class BannerWebActivity extends BaseActicvity {

    WebView webView;
    AutoLinearLayout parent;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_banner_web;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText(getIntent().getStringExtra("title"));
        // The binding wires no clicks, so the back icon is wired here.
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("webUrl");
        String detail = getIntent().getStringExtra("detail");
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        if ("1".equals(detail)) {
            webView.loadDataWithBaseURL(null, "<video src=\"" + url + "\" controls autoplay style=\"width:100%\"></video>", "text/html", "utf-8", null);
        } else if ("2".equals(detail)) {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }
}
