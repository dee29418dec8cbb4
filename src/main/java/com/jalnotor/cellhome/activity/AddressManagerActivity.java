/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit or delete an
 * entry, or toggle its default flag. Every load goes through getUserAdress, which sends the token
 * from the "session" preferences, rebuilds the adapter and rewires its row, delete, change and
 * edit listeners. onResume and pull-to-refresh start a load, and the delete and default requests
 * reload after they respond. addressManagerBean holds the latest response, and every row callback
 * indexes it by position, so positions refer to the most recent load.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.AddressManagerAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AddressManagerBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.AddressEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddressManagerActivity extends BaseActicvity {
    /**
     * Assigned by AddressManagerActivity_ViewBinding, so these are package-visible and null before
     * binding and after unbind.
     */
    ListView lvList;
    TextView tvAddAddress;
    PullToRefreshLayout refreshLayout;
    /**
     * Latest parsed list response. It is replaced on every load and read by position in all of the
     * row callbacks.
     */
    private AddressManagerBean addressManagerBean;

    @Override
    protected void initView() {
        // Only pull-down refresh is used, and loadMore is left empty; each refresh refetches the
        // list through getUserAdress.
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The refresh indicator is closed at once, not when the response arrives, and the
                // request then runs on its own.
                refreshLayout.finishRefresh();
                getUserAdress();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here also refreshes the list after the user returns from the add or edit screens
        // started by this activity.
        getUserAdress();
    }

    @Override
    protected boolean needEventBus() {
        // Returning false means this activity does not register with EventBus; it only posts
        // AddressEvent, and posting needs no registration.
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("地址管理");
    }

    /**
     * Handles the two views the binding routes here, the add-address text and the title back icon;
     * other ids fall through the switch unhandled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                if (!ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, AddressActivity.class));
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Fetches addresses with limit -1 and the stored authorization header, which is an empty
     * string when none is saved. Each response builds a fresh adapter and fresh listeners, so
     * earlier ones are discarded rather than updated.
     */
    private void getUserAdress() {
        OkHttpUtils.get()
                .url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        addressManagerBean = new Gson().fromJson(response, AddressManagerBean.class);
                        final AddressManagerAdapter adapter = new AddressManagerAdapter(addressManagerBean.getData(), AddressManagerActivity.this);
                        lvList.setAdapter(adapter);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A row is returned only when the launcher passed "result" equal
                                // to RESULT_OK (-1); with the default of 0, a tap does nothing.
                                if (!ClickUtil.isFastClick() && getIntent().getIntExtra("result", 0) == RESULT_OK) {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", addressManagerBean.getData().get(position).getReceiverName());
                                    intent.putExtra("phone", addressManagerBean.getData().get(position).getReceiverPhone());
                                    // Joins province, city, area and detail with no separators;
                                    // for example "A", "B", "C" and "D" give "ABCD".
                                    intent.putExtra("address", addressManagerBean.getData().get(position).getAddrProvince() + addressManagerBean.getData().get(position).getAddrCity()
                                            + addressManagerBean.getData().get(position).getAddrArea() + addressManagerBean.getData().get(position).getAddrDetail());
                                    intent.putExtra("id", addressManagerBean.getData().get(position).getId());
                                    // The result code is 8888, not RESULT_OK, so a caller must
                                    // check for 8888 before reading these extras.
                                    setResult(8888, intent);
                                    finish();
                                }
                            }
                        });
                        adapter.setDeleteListener(new AddressManagerAdapter.DeleteListener() {
                            @Override
                            public void onDelete(int position) {
                                // The id is turned into a string because deleteUserAdress appends
                                // it to the request path.
                                deleteUserAdress(addressManagerBean.getData().get(position).getId() + "");
                            }
                        });
                        adapter.setChangeListener(new AddressManagerAdapter.ChangeListener() {
                            @Override
                            public void onChange(int position) {
                                setDefultUserAdress(position);
                            }
                        });

                        adapter.setEditorListener(new AddressManagerAdapter.EditorListener() {
                            @Override
                            public void onEditor(int position) {
                                Intent intent = new Intent(AddressManagerActivity.this, EditorAressActivity.class);
                                Bundle bundle = new Bundle();
                                // The editor screen receives the row under the key "address",
                                // inside a Bundle stored as the "bundle" extra.
                                bundle.putSerializable("address", (Serializable) addressManagerBean.getData().get(position));
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * Sends a DELETE request to shop/membersaddress/{id}. On a response it shows a toast, posts
     * AddressEvent when the id equals the caller's "addressId" extra (-1 when that extra is
     * absent), then reloads the list.
     */
    private void deleteUserAdress(final String id) {
        OkHttpUtils
                .delete()
                .url(URL.URLBASEURL + "shop/membersaddress/" + id)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(AddressManagerActivity.this, "删除成功！");
                        if (Integer.parseInt(id) == getIntent().getIntExtra("addressId", -1)) {
                            EventBus.getDefault().post(new AddressEvent());
                        }
                        getUserAdress();
                    }
                });
    }

    /**
     * Flips the row's default flag: 0 sends "1" and any other value sends "0", so 1 sends "0". The
     * flag goes as a form-encoded PUT through a new OkHttpClient instead of OkHttpUtils.
     */
    private void setDefultUserAdress(int position) {
        String isDefault;
        if (addressManagerBean.getData().get(position).getIsDefault() == 0) {
            isDefault = "1";
        } else {
            isDefault = "0";
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("isDefault", isDefault)
                .build();
        Request request = new Request.Builder()
                .url(URL.URLBASEURL + "shop/membersaddress/" + addressManagerBean.getData().get(position).getId())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .put(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so the response is closed to release its connection.
                // OkHttp calls onResponse for error status codes too, so the list reloads whatever
                // the status.
                response.close();
                getUserAdress();
            }
        });
    }
}
