/*
 * Shows the member's system messages in a list. Each time the screen comes to the front it fetches
 * the messages over HTTP with the stored session header, parses the JSON into a MessageBean and
 * puts its list in a new adapter on lvList, a field that the binding class fills from the layout.
 * Tapping a row whose type is 4 or 5 opens MainActivity with a "type" extra, and other rows do
 * nothing.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.MessageListAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.MessageBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MessageActivity extends BaseActicvity {


    /**
     * Filled in by MessageActivity_ViewBinding from R.id.lv_list.
     */
    ListView lvList;
    /**
     * Holds the latest parsed response. The row click handler reads it at tap time, and each
     * response sets it together with the adapter, so the two describe the same rows.
     */
    private MessageBean messageBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the messages every time the screen returns
        // to the front, not only when it is first created.
        getMessageData();
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("系统信息");
    }

    private void getMessageData() {

        // Asks for the messages with limit "-1" and ordering "createDate.desc", passing both
        // strings as they are. The authorization header is the "headers" value saved in the
        // private "session" preferences, or an empty string when none is saved.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSMESSAGE)
                .addParams("limit", "-1")
                .addParams("orderStr", "createDate.desc")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        messageBean = new Gson().fromJson(response, MessageBean.class);
                        // Each response builds a new adapter instead of updating the old one, so
                        // the list shows only the latest fetch.
                        MessageListAdapter messageListAdapter = new MessageListAdapter(messageBean.getData().getList(), MessageActivity.this);
                        lvList.setAdapter(messageListAdapter);
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Taps that ClickUtil reports as too quick are dropped before any
                                // screen is opened.
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                // position indexes the same list the adapter was built from. A row
                                // of type 4 and a row of type 5 build the same intent:
                                // MainActivity with the extra "type" set to "type".
                                if (messageBean.getData().getList().get(position).getType() == 4) {
                                    Intent intent = new Intent();
                                    intent.setClass(MyApplication.getInstance(), MainActivity.class);
                                    intent.putExtra("type","type");
                                    startActivity(intent);
                                } else if (messageBean.getData().getList().get(position).getType() == 5) {
                                    Intent intent = new Intent();
                                    intent.setClass(MyApplication.getInstance(), MainActivity.class);
                                    intent.putExtra("type","type");
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                });

    }

    /**
     * Only the back icon is routed here, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
        }
    }
}
