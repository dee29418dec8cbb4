/*
 * Shows the user's favourite products in a paged, pull-to-refresh list, with an edit mode for
 * selecting and deleting several at once. getMyCollection fetches pages of 20; each response
 * appends to list, rebuilds checkPositionList with one false per row, and installs a new adapter
 * and listeners. checkPositionList is shared by the select-all box, the adapter's per-row callback
 * and the delete handler, and its index j refers to list.get(j). After a delete, the screen leaves
 * edit mode and reloads from page 1.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.MyCollectionAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.MyCollectionBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CollectionActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_editor)
    AutoRelativeLayout rlEditor;

    /**
     * Page number for the next request, starting at 1; refresh, onResume and a delete reset it to
     * 1, and loadMore increments it.
     */
    int page = 1;

    private MyCollectionAdapter myCollectionAdapter;
    private MyCollectionBean myCollectionBean;

    private boolean checkIsShow;//多选按钮是否显示
    /**
     * One flag per row of list, in the same order; it is rebuilt all false on every response, so
     * selections don't survive a page load.
     */
    private ArrayList<Boolean> checkPositionList = new ArrayList<>();

    /**
     * Holds every loaded page; the adapter, row clicks and deletion all index into it.
     */
    List<MyCollectionBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        // Empty until the first response, so that edit, select-all and delete work before it.
        myCollectionAdapter = new MyCollectionAdapter(list, this, checkPositionList, checkIsShow);
        //全选按钮的监听事件
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //如果全选按钮状态是选中，循环出所有条目，并设置它们为选中状态
                if (isChecked) {
                    // Sets each existing flag in place without changing the list's size, so the
                    // flags stay aligned with the rows.
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, true);
                    }
                } else {
                    //如果全选按钮状态是未选中，循环出所有条目，并设置它们为未选中状态
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, false);
                    }
                }
                //刷新UI
                myCollectionAdapter.notifyDataSetChanged();
            }
        });

        //下拉刷新的监听事件
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The spinner is stopped at once, not when the response arrives.
                refreshLayout.finishRefresh();
                page = 1;
                list.clear();
                getMyCollection();
            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
                // For example, after pages 1 and 2 have loaded (up to 40 rows), a pull-up requests
                // page 3 and its response appends those rows.
                page++;
                getMyCollection();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resetting to page 1 makes the response replace the list, so returning from a product
        // detail shows a fresh first page rather than every page loaded before.
        page = 1;
        getMyCollection();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的收藏");

        rightTV.setText("编辑");
        rightTV.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                if (!ClickUtil.isFastClick()) {
                    // The title button toggles between "编辑" and "完成"; edit mode shows the rlEditor
                    // bar and tells the adapter to show row checkboxes.
                    if (rightTV.getText().equals("编辑")) {
                        rightTV.setText("完成");
                        rlEditor.setVisibility(View.VISIBLE);
                        checkIsShow = true;
                    } else {
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                    }

                    myCollectionAdapter.setIsShow(checkIsShow);
                    myCollectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_delete:
                if (!ClickUtil.isFastClick()) {
                    //循环记录所有子条目是否选中的集合，如果有选中的出现，则发送这条信息的id
                    String ids = "";
                    for (int j = 0; j < checkPositionList.size(); j++) {
                        if (checkPositionList.get(j)) {
                            // Example: rows 0 and 2 checked, with ids 12 and 15, give "12,15,",
                            // which is trimmed to "12,15" before sending.
                            ids = ids + list.get(j).getId() + ",";
                        }
                    }
                    // With nothing checked, ids stays empty and has no comma, so only a toast is
                    // shown.
                    if (!ids.contains(",")) {
                        ToastUtils.showLong(CollectionActivity.this, "请选择需要删除的商品！");
                    } else {
                        //多清除字符串最后一个逗号
                        deleteMyCollection(ids.substring(0, ids.length() - 1));
                    }
                }
                break;
        }
    }

    /**
     * 获取我的收藏
     * authorization
     */
    private void getMyCollection() {
        //获取SharedPreferences对象
        SharedPreferences session = getSharedPreferences("session", Context.MODE_PRIVATE);

        OkHttpUtils
                .get()
                .url(URL.MEMBERSFARVIRATE)
                .addParams("limit", "20")
                .addParams("page", String.valueOf(page))
                //登陆密令
                .addHeader("authorization", session.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        myCollectionBean = new Gson().fromJson(response, MyCollectionBean.class);
                        // A new list object is assigned here; the select-all and delete handlers
                        // read the field, so they see it, and the new adapter receives the same
                        // object.
                        checkPositionList = new ArrayList<>();
                        // On page 1 the old rows are cleared first, so a reload replaces them
                        // instead of duplicating them.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(myCollectionBean.getData().getList());
                        //初始化记录所有子条目是否选中的集合
                        for (int j = 0; j < list.size(); j++) {
                            checkPositionList.add(j, false);
                        }

                        // A new adapter is built for each response with the current checkIsShow,
                        // so edit mode survives paging and refreshes.
                        myCollectionAdapter = new MyCollectionAdapter(list, CollectionActivity.this, checkPositionList, checkIsShow);
                        lvList.setAdapter(myCollectionAdapter);
                        //注册一个监听事件，用来获取每个子条目的多选按钮的状态
                        myCollectionAdapter.setSingleRudderListener(new MyCollectionAdapter.SingleRudderListener() {
                            @Override
                            public void onSteeringWheelChanged(int position, boolean isChecked) {
                                //改变点击条目的状态值
                                checkPositionList.set(position, isChecked);
                                //循环判断所有子条目是否都被选中
                                boolean isCheckAll = true;
                                for (int i = 0; i < checkPositionList.size(); i++) {
                                    if (checkPositionList.get(i) == false) {
                                        isCheckAll = false;
                                    }
                                }

                                ArrayList temp = new ArrayList();
                                temp.addAll(checkPositionList);
                                // setChecked(true) fires the select-all listener above, which
                                // marks every flag true and refreshes the list.
                                if (isCheckAll) {
                                    //全部被选中，则设置全选按钮为选中状态
                                    cbAllCheck.setChecked(true);
                                } else {
                                    //否则就为未选中状态
                                    cbAllCheck.setChecked(false);
                                    // The field is replaced by a copy, which is then handed to the
                                    // adapter so that the adapter and the activity keep sharing
                                    // one list.
                                    checkPositionList = temp;
                                    myCollectionAdapter.setClickPositionList(checkPositionList);
                                    //直接刷新适配器更新UI
                                    myCollectionAdapter.notifyDataSetChanged();
                                }
                            }
                        });


                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (!ClickUtil.isFastClick()) {
                                    Intent intent = new Intent(CollectionActivity.this, ShopDataDetailActivity.class);
                                    // productId is passed as a string extra.
                                    intent.putExtra("productId", "" + list.get(position).getProductId());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 删除我的收藏
     * authorization
     */
    private void deleteMyCollection(String ids) {
        //获取SharedPreferences对象
        SharedPreferences session = getSharedPreferences("session", Context.MODE_PRIVATE);

        OkHttpUtils
                .post()
                .url(URL.MEMBERSFARVIRATEDELETES)
                .addParams("ids", ids)
                //登陆密令
                .addHeader("authorization", session.getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(CollectionActivity.this, "删除成功！");

                        // Leaving edit mode here resets the title, the bar and the flag; the new
                        // adapter built in the reload response picks up the false flag.
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                        page = 1;
                        getMyCollection();
                    }
                });
    }
}
