/*
 * Shows the privacy policy text fetched from the server. initView starts an asynchronous GET to
 * URL.CONFIG with the session token from shared preferences. The response handler searches the
 * returned entries for the one named "隐私政策" and renders its HTML, with images, into tvShopContent.
 * The title back arrow simply closes the screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.ShopContentBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.URLImageParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 隐私政策
 */

public class YinsiActivity extends BaseActicvity {
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_yinsi;
    }

    @Override
    protected void initView() {
        // The content is requested on every initView, and nothing is cached between visits.
        getShopContent();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("隐私政策");
    }

    private void getShopContent(){
        SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
        // The token is read from the "headers" key of the "session" prefs. When absent it falls
        // back to an empty string, which is still sent.
        String token = preferences.getString("headers", "");
        OkHttpUtils.get()
                .url(URL.CONFIG)
                .addHeader("authorization",token)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String json) throws IOException {
                        // The response uses the same ShopContentBean shape and endpoint as the
                        // user agreement screen; only the matched name differs.
                        ShopContentBean shopContentBean = new Gson().fromJson(json, ShopContentBean.class);
                        for (int i = 0; i < shopContentBean.getData().size(); i++) {
                            // Every entry is checked, so a duplicate name later in the list
                            // overwrites an earlier match. If no entry matches, the text is left
                            // unchanged.
                            if (shopContentBean.getData().get(i).getName().equals("隐私政策")){
                                // URLImageParser supplies images for img tags, and no custom tag
                                // handler is given.
                                tvShopContent.setText(Html.fromHtml(shopContentBean.getData().get(i).getValue(),new URLImageParser(tvShopContent),null));
                            }
                        }

                    }
                });
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here by the binding, so this is the only case.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
}
