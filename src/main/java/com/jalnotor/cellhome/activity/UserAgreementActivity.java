/*
 * Shows the user agreement text fetched from the server, with an agree checkbox whose state is
 * handed back to the calling screen. initView seeds the checkbox from the "check" intent extra and
 * starts an asynchronous GET to URL.CONFIG carrying the stored session token. The response handler
 * picks the entry named "用户协议" and renders its HTML into tvShopContent. Confirming returns the
 * checkbox state with result code 7890 and closes the screen. The back arrow closes it without
 * setting a result.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.ShopContentBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.URLImageParser;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActicvity {
    /**
     * These views are filled in by UserAgreementActivity_ViewBinding and are only usable between
     * binding and unbind().
     */
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.brn_confirm)
    Button brnConfirm;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    @BindView(R.id.ll_user_deal)
    AutoLinearLayout llUserDeal;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_content;
    }

    @Override
    protected void initView() {
        // With no "check" extra from the caller, the box starts checked.
        cbAgree.setChecked(getIntent().getBooleanExtra("check",true));
        getShopContent();

    }

    @Override
    protected void initTitle() {
        titleTV.setText("用户协议");
    }

    private void getShopContent(){
        SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
        // If no token was saved, an empty string is read and still sent as the authorization
        // header.
        String token = preferences.getString("headers", "");
        OkHttpUtils.get()
                .url(URL.CONFIG)
                .addHeader("authorization",token)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String json) throws IOException {
                        ShopContentBean shopContentBean = new Gson().fromJson(json, ShopContentBean.class);
                        // Every entry is scanned and each name match sets the text. If two entries
                        // share the name, the later one is what stays shown.
                        for (int i = 0; i < shopContentBean.getData().size(); i++) {
                            if (shopContentBean.getData().get(i).getName().equals("用户协议")){
                                // URLImageParser serves as the image getter for img tags in the
                                // HTML. The tag handler is null, so unknown tags get the default
                                // treatment.
                                tvShopContent.setText(Html.fromHtml(shopContentBean.getData().get(i).getValue(),new URLImageParser(tvShopContent),null));
                            }
                        }

                    }
                });
    }

    @OnClick({R.id.brn_confirm, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brn_confirm:
                if (ClickUtil.isFastClick()){
                    // The result carries the checkbox state under "check" with code 7890, and the
                    // screen then closes.
                    Intent intent = new Intent();
                    intent.putExtra("check",cbAgree.isChecked());
                    setResult(7890,intent);
                    finish();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("check",cbAgree.isChecked());
                    setResult(7890,intent);
                    finish();
                }

                break;
            case R.id.title_back_iv:
                // Leaving by the back arrow skips setResult, so the caller sees the default
                // canceled result and no "check" extra.
                finish();
                break;
        }
    }
}
