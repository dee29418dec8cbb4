/*
 * Shows the balance passed in by BalanceActivity and a list of account records. Each onResume sets
 * the header text from the "money" extra, then fetches MEMBERSACCOUNT with type "1" and limit "-1"
 * using the saved session header. The reply is parsed into a BalanceDetailBean, and its data list
 * goes to a new BalanceDetailAdapter on the ListView.
 */
package com.jalnotor.cellhome.activity;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.BalanceDetailAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.BalanceDetailBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

public class BalanceDetailActivity extends BaseActicvity {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the extra is missing, getStringExtra returns null and string concatenation shows the
        // word "null" after the currency sign.
        tvBalanceMoney.setText("￥ "+getIntent().getStringExtra("money"));
        getBalanceDetail();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("账户明细");
    }


    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }


    /**
     * Runs on every resume, so each return to this screen reloads the list from the server.
     */
    private void getBalanceDetail() {
        OkHttpUtils.get().url(URL.MEMBERSACCOUNT).addParams("type", "1")
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", "")).build().execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                BalanceDetailBean balanceDetailBean = new Gson().fromJson(response, BalanceDetailBean.class);
                // A fresh adapter replaces the old one each time, so repeated loads replace the
                // list rather than add to it.
                BalanceDetailAdapter balanceDetailAdapter = new BalanceDetailAdapter(balanceDetailBean.getData(), BalanceDetailActivity . this);
            lvList.setAdapter(balanceDetailAdapter);

            }
        });
    }
}
