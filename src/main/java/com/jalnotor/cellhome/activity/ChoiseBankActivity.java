/*
 * Shows the signed-in user's bound bank cards in a list and, when the screen was opened for a
 * result, hands the tapped card back to the caller. Each onResume reloads the list through
 * getUserBank, which builds a fresh adapter and item-click listener from the response, so cards
 * added in AddBankActivity appear on return. The click listener reads the userBankBean field set
 * by that same response, so a tapped position always matches the adapter's data.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ChoiseBankAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.UserBankBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

public class ChoiseBankActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;

    /**
     * Last parsed card list; it is set inside the network callback and read by the item-click
     * listener to build the result.
     */
    private UserBankBean userBankBean;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_choise_bank;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView refreshes the list each time the screen comes
        // back into view, including after the add-card screen finishes.
        getUserBank();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("选择银行卡");
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_bank:
                // ClickUtil.isFastClick keeps rapid taps from opening the add-card screen twice.
                if (!ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, AddBankActivity.class));
                }
                break;
        }
    }

    /**
     * 获取用户绑定的银行卡列表
     * authorization
     */
    private void getUserBank() {
        //获取SharedPreferences对象
        SharedPreferences session = getSharedPreferences("session", Context.MODE_PRIVATE);

        // Requests the card list with the session token stored under "headers" in the "session"
        // preferences; if no token is stored, an empty string is sent.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                //登陆密令
                .addHeader("authorization", session.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        userBankBean = new Gson().fromJson(response, UserBankBean.class);

                        // Every response sets a new adapter, replacing any earlier one rather than
                        // updating it.
                        ChoiseBankAdapter choiseBankAdapter = new ChoiseBankAdapter(userBankBean.getData(), ChoiseBankActivity.this);
                        lvList.setAdapter(choiseBankAdapter);

                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!ClickUtil.isFastClick()) {
                                    // Only a caller that put an int extra "result" equal to
                                    // RESULT_OK gets a selection back; with no extra, the default
                                    // 0 fails this check and a tap does nothing.
                                    if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", userBankBean.getData().get(position).getBankName());
                                        intent.putExtra("number", userBankBean.getData().get(position).getBankCard());
                                        intent.putExtra("icon", userBankBean.getData().get(position).getBankLogo());
                                        intent.putExtra("id", userBankBean.getData().get(position).getId());
                                        // The caller must match result code 8888, not RESULT_OK,
                                        // and read the extras "name", "number", "icon" and "id" of
                                        // the chosen card.
                                        setResult(8888, intent);
                                        finish();
                                    }
                                } else {
                                    // Taps that the fast-click check rejects take this branch,
                                    // which returns the card in the same way.
                                    if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", userBankBean.getData().get(position).getBankName());
                                        intent.putExtra("number", userBankBean.getData().get(position).getBankCard());
                                        intent.putExtra("icon", userBankBean.getData().get(position).getBankLogo());
                                        intent.putExtra("id", userBankBean.getData().get(position).getId());

                                        setResult(8888, intent);
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                });
    }
}
