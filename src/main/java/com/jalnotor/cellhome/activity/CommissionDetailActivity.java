/*
 * Shows a member's commission records in a list under a highlighted tab, with day, month and total
 * figures, all fetched from the server using the stored session header. initView starts the list
 * request for type "3", shows the amount passed in the "money" extra, and requests the summary
 * figures. When the list reply arrives, its total replaces that amount. Taps on the two tabs
 * reload the list with type "3" or "7" and restyle the tabs through changeTitle, and the back view
 * closes the screen.
 */
package com.jalnotor.cellhome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.CommissionDetailAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.BalanceDateilBean;
import com.jalnotor.cellhome.bean.CommissionDetailBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class CommissionDetailActivity extends BaseActicvity {


    /**
     * These view fields are assigned by CommissionDetailActivity_ViewBinding and cleared again by
     * its unbind.
     */
    TextView tvBalanceMoney;
    ListView lvList;
    TextView tvAleardySend;
    TextView tvNeedSend;
    TextView tvBalanceDetail;
    TextView tvTodayMoney;
    TextView tvMonthMoney;
    TextView tvAllMoney;
    /**
     * A new adapter replaces this one on every list response; it is never updated in place.
     */
    private CommissionDetailAdapter commissionDetailAdapter;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission_detail;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Type "3" is the same request the tv_aleardy_send tab sends, so the first load matches
        // that tab.
        getYongjinDetail("3");
        String money = getIntent().getStringExtra("money");
        // This amount shows only until getYongjinDetail's response sets the total. A missing extra
        // is null, which string concatenation prints as "null".
        tvBalanceMoney.setText("￥ " + money);
        getBalanceDetail();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("佣金明细");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through CommissionDetailActivity_ViewBinding, which fills the view fields
        // and routes clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    private void getBalanceDetail() {
        // limit "-1" is sent as is. The authorization header comes from the "session" preferences
        // and is an empty string when none was stored.
        OkHttpUtils.get().url(URL.MEMBERSINTERESTDETAIL)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        BalanceDateilBean balanceDateilBean = new Gson().fromJson(response, BalanceDateilBean.class);
                        // Appending "" turns each value into text, so the String form of setText
                        // is used whatever type the getters return.
                        tvTodayMoney.setText(balanceDateilBean.getData().getDay() + "");
                        tvMonthMoney.setText(balanceDateilBean.getData().getMonth() + "");
                        tvAllMoney.setText(balanceDateilBean.getData().getAll() + "");
                    }
                });
    }

    private void getYongjinDetail(String type) {
        // The dialog is dismissed only at the end of onResponse, after the list and the total have
        // been set.
        LoadingCustom.showprogress(this, "正在加载", false);
        // One page of up to 1000 rows is requested with grantStatus "0"; type picks the tab's
        // records, "3" or "7".
        OkHttpUtils.get()
                .url(URL.MEMBERSINTEREST)
                .addParams("page", "1")
                .addParams("limit", "1000")
                .addParams("type", type)
                .addParams("grantStatus", "0")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        CommissionDetailBean commissionDetailBean = new Gson().fromJson(response, CommissionDetailBean.class);
                        commissionDetailAdapter = new CommissionDetailAdapter(commissionDetailBean.getData().getList(), CommissionDetailActivity.this);
                        lvList.setAdapter(commissionDetailAdapter);
                        String all = commissionDetailBean.getData().getTotalMoney() + "";
                        // This overwrites the amount from the "money" extra, and each tab switch
                        // updates it to the chosen type's total.
                        tvBalanceMoney.setText("￥ " + all);
                        LoadingCustom.dismissprogress();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_aleardy_send:
                // ClickUtil.isFastClick is a second gate on top of the listener's debounce; when
                // it reports a fast click, the tap does nothing.
                if (!ClickUtil.isFastClick()) {
                    getYongjinDetail("3");
                    // The tab is restyled at once, before the reload's response arrives.
                    changeTitle(tvAleardySend);
                }
                break;
            case R.id.tv_need_send:
                if (!ClickUtil.isFastClick()) {
                    getYongjinDetail("7");
                    changeTitle(tvNeedSend);
                }
                break;
        }
    }

    /**
     * All three tabs are first reset to a white background and black text, then the chosen one is
     * set to action_sheet_blue with white text. The highlight must come last, or the reset would
     * undo it. For example, tapping tv_need_send leaves tvNeedSend blue, while tvAleardySend and
     * tvBalanceDetail stay white.
     */
    private void changeTitle(TextView textView) {
        tvAleardySend.setBackgroundColor(getResources().getColor(R.color.white));
        tvNeedSend.setBackgroundColor(getResources().getColor(R.color.white));
        tvBalanceDetail.setBackgroundColor(getResources().getColor(R.color.white));

        tvAleardySend.setTextColor(getResources().getColor(R.color.black));
        tvNeedSend.setTextColor(getResources().getColor(R.color.black));
        tvBalanceDetail.setTextColor(getResources().getColor(R.color.black));

        textView.setBackgroundColor(getResources().getColor(R.color.action_sheet_blue));
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}
