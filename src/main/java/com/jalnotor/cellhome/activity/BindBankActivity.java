/*
 * Lists the member's bank cards and lets the user add, delete or toggle the default card. When
 * opened with a "result" extra equal to RESULT_OK, tapping a card returns its details to the
 * caller instead. getUserBank fetches the cards and rebuilds the adapter, the item-click listener
 * and the delete and default-change listeners on every load. Deleting a card and toggling the
 * default both call getUserBank again once the server replies, so the list reloads. Loads also run
 * on every onResume and on each pull-to-refresh.
 */
package com.jalnotor.cellhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.BankAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.UserBankBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BindBankActivity extends BaseActicvity {


    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    private UserBankBean userBankBean;
    private BankAdapter bankAdapter;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_bind_bank;
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is used; the list is always fetched whole with limit "-1".
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The refresh indicator is closed at once, before the new list arrives.
                refreshLayout.finishRefresh();
                getUserBank();
            }

            @Override
            public void loadMore() {


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume makes a card added in AddBankActivity show up when the user returns.
        getUserBank();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("银行卡管理");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_add_bank:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, AddBankActivity.class);
                startActivity(intent);


                break;
        }
    }

    private void getUserBank() {
        OkHttpUtils.get().url(URL.MEMBERSBANKS).addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", "")).build().execute(new MyCallBack() {


            @Override
            public void onResponse(String response) throws IOException {
                userBankBean = new Gson().fromJson(response, UserBankBean.class);
                bankAdapter = new BankAdapter(userBankBean.getData(), BindBankActivity.this);
                lvList.setAdapter(bankAdapter);
                // The listeners are attached here because they index userBankBean's data by
                // position, the same list the adapter was just given.
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        // The extra defaults to 0 when absent; RESULT_OK is -1, so a caller must
                        // pass "result" = -1 to enable picking, otherwise a tap does nothing.
                        if (getIntent().getIntExtra("result", 0) == RESULT_OK) {
                            Intent intent = new Intent();
                            intent.putExtra("name", userBankBean.getData().get(position).getBankName());
                            intent.putExtra("number", userBankBean.getData().get(position).getBankCard());
                            intent.putExtra("icon", userBankBean.getData().get(position).getBankLogo());
                            intent.putExtra("id", userBankBean.getData().get(position).getId());
                            // The caller receives result code 8888, not RESULT_OK, with the extras
                            // name, number, icon and id.
                            setResult(8888, intent);
                            finish();
                        }


                    }
                });


                bankAdapter.setDeleteListener(new BankAdapter.DeleteListener() {
                    @Override
                    public void onDelete(int position) {
                        // The card id is turned into a string with "" + so it can be appended to
                        // the delete URL.
                        deleteUserBank("" + userBankBean.getData().get(position).getId());

                    }
                });
                bankAdapter.setChangeListener(new BankAdapter.ChangeListener() {
                    @Override
                    public void onChange(int position) {
                        setDefultUserBank(position);
                    }
                });

            }
        });
    }

    /**
     * Sends a DELETE to the card's path under the base URL, e.g. id 12 gives URLBASEURL +
     * "shop/membersbanks/12", then reloads the list when the reply arrives.
     */
    private void deleteUserBank(String id) {
        OkHttpUtils.delete().url(URL.URLBASEURL+"shop/membersbanks/" + id).addHeader("authorization", getSharedPreferences("session", Activity.MODE_PRIVATE)
                .getString("headers", "")).build().execute(new MyCallBack() {


            @Override
            public void onResponse(String response) throws IOException {
                getUserBank();
            }
        });
    }

    /**
     * Flips the card's default flag: isDefault 0 sends "1", and any other value sends "0". The
     * flag goes out as a form field in a PUT built with plain OkHttp on a new client. On any
     * response the list reloads.
     */
    private void setDefultUserBank(int position) {
        String state = "";

        if (userBankBean.getData().get(position).getIsDefault() == 0) {
            state = "1";
        } else {
            state = "0";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("isDefault", state)
                .build();
        final Request request = new Request.Builder().url(URL.URLBASEURL + "shop/membersbanks/" + userBankBean.getData().get(position).getId())
                .addHeader("authorization", getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", ""))
                .put(formBody)
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so closing the response releases its connection before
                // the list reloads.
                response.close();
                getUserBank();
            }
        });
    }
}
