/*
 * Lists the members of the user's community in pages of 20. Four tabs each send a different
 * agentId value, and a pull-to-refresh layout reloads the list or loads more. initView loads the
 * first tab, refresh resets page to 1 and loadMore advances it, and every fetch goes through
 * getTeamMembers. Answers are added to one shared list behind one adapter, and page 1 clears that
 * list first. Each request remembers its tab and page, so an answer that arrives after the user
 * has moved on is ignored, and a failed later page is rolled back so it can be asked for again.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.CustomerAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.CustomerBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTeamActivity extends BaseActicvity {


    /**
     * Holds the agentId value of the selected tab. getTeamMembers compares each answer's tab
     * against it to spot answers that are no longer wanted.
     */
    String strAgent;
    ListView lvList;
    TextView tvNormalUser;
    TextView tvYouHuiUser;
    PullToRefreshLayout refreshLayout;
    /**
     * The next page to ask for, starting at 1. Refresh and every tab click reset it, and loadMore
     * increases it before fetching.
     */
    int page = 1;
    /**
     * The last parsed response. Only its list is copied into list.
     */
    private CustomerBean customerBean;
    /**
     * Rows gathered across pages. The one adapter wraps this same list.
     */
    List<CustomerBean.DataBean.ListBean> list = new ArrayList<>();
    private CustomerAdapter customerAdapter;
    TextView tvAleardySend;
    TextView tvNeedSend;
    private String agentId;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initView() {

        agentId = getIntent().getStringExtra("agentId");
        strAgent = "1";
        // The progress dialog is shown before the first fetch. It is closed only by an answer that
        // passes the staleness check.
        LoadingCustom.showprogress(MyTeamActivity.this, "正在加载", false);
        getTeamMembers(strAgent);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getTeamMembers(strAgent);
            }

            @Override
            public void loadMore() {
                // Example: after page 1 has loaded, loadMore sets page to 2 and fetches it. If
                // that request fails while page is still 2, onError sets page back to 1, so the
                // next loadMore asks for page 2 again.
                page++;
                getTeamMembers(strAgent);
            }
        });

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的社群");
    }

    private void getTeamMembers(final String agent) {
        // Captures the page this request is for, because refresh, loadMore or a tab click may
        // change page before the answer arrives.
        final int requested = page;

        // Sends agent as the agentId parameter and the current page with a fixed limit of 20. The
        // authorization header comes from the private "session" preferences and is empty when none
        // is saved.
        OkHttpUtils
                .get()
                .url(URL.MEMBERSCHILD)
                .addParams("agentId", agent)
                .addParams("page", "" + page)
                .addParams("limit", "20")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Both the refresh and the load-more spinners are stopped, because the
                        // callback does not know which one started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed page is asked for again by the next load-more.
                        if (page == requested && page > 1) {
                            // The page > 1 test keeps page at 1 or above: a failed first page
                            // leaves page at 1.
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) throws IOException {
                        // An answer for a tab or page left since it was asked for is dropped.
                        if (!agent.equals(strAgent) || requested != page) {
                            // Example: tab "1" is loading when the user taps tab "3". The late
                            // answer for "1" carries agent "1" while strAgent is "3", so it is
                            // skipped, and the answer for "3" fills the list. In the same way, a
                            // page 2 answer that lands after a refresh has set page to 1 is
                            // skipped.
                            return;
                        }
                        // The dialog and the spinners are closed only for an answer that is still
                        // wanted.
                        LoadingCustom.dismissprogress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        customerBean = new Gson().fromJson(response, CustomerBean.class);
                        // Page 1 means a refresh or a new tab, so the earlier rows are dropped
                        // before the new ones are added. Later pages are added after the rows
                        // already there.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page adds nothing and leaves the list as it was.
                        list.addAll(customerBean.getData().getList());
                        // The adapter is set once and then notified, so the list keeps its place.
                        if (customerAdapter == null) {
                            customerAdapter = new CustomerAdapter(list, MyTeamActivity.this);
                            lvList.setAdapter(customerAdapter);
                        } else {
                            customerAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }

    /**
     * Each tab click first sets page to 1 and then ignores a fast repeat tap. Otherwise it shows
     * the progress dialog and stores the tab's agentId value in strAgent, so the staleness check
     * accepts this tab's answer. It then paints the chosen tab white on blue and the other three
     * in normal text on white.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_aleardy_send:
                page = 1;
                if (ClickUtil.isFastClick()) {
                    return;
                }
                LoadingCustom.showprogress(MyTeamActivity.this, "正在加载", false);
                strAgent = "3";
                getTeamMembers("3");
                tvNormalUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNormalUser.setBackgroundResource(R.color.white);
                tvYouHuiUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvYouHuiUser.setBackgroundResource(R.color.white);
                tvAleardySend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.white));
                tvAleardySend.setBackgroundResource(R.color.action_sheet_blue);
                tvNeedSend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNeedSend.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_need_send:
                page = 1;
                if (ClickUtil.isFastClick()) {
                    return;
                }
                LoadingCustom.showprogress(MyTeamActivity.this, "正在加载", false);
                // This tab sends the comma-separated string "4,5,6,7,8" as a single agentId
                // parameter.
                strAgent = "4,5,6,7,8";
                getTeamMembers("4,5,6,7,8");
                tvNormalUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNormalUser.setBackgroundResource(R.color.white);
                tvYouHuiUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvYouHuiUser.setBackgroundResource(R.color.white);
                tvAleardySend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvAleardySend.setBackgroundResource(R.color.white);
                tvNeedSend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.white));
                tvNeedSend.setBackgroundResource(R.color.action_sheet_blue);
                break;
            case R.id.tv_mormal_user:
                page = 1;
                if (ClickUtil.isFastClick()) {
                    return;
                }
                LoadingCustom.showprogress(MyTeamActivity.this, "正在加载", false);
                strAgent = "1";
                getTeamMembers("1");
                tvNormalUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.white));
                tvNormalUser.setBackgroundResource(R.color.action_sheet_blue);
                tvYouHuiUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvYouHuiUser.setBackgroundResource(R.color.white);
                tvAleardySend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvAleardySend.setBackgroundResource(R.color.white);
                tvNeedSend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNeedSend.setBackgroundResource(R.color.white);
                break;
            case R.id.tv_youhui_user:
                page = 1;
                if (ClickUtil.isFastClick()) {
                    return;
                }
                LoadingCustom.showprogress(MyTeamActivity.this, "正在加载", false);
                strAgent = "2";
                getTeamMembers("2");
                tvNormalUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNormalUser.setBackgroundResource(R.color.white);
                tvYouHuiUser.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.white));
                tvYouHuiUser.setBackgroundResource(R.color.action_sheet_blue);
                tvAleardySend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvAleardySend.setBackgroundResource(R.color.white);
                tvNeedSend.setTextColor(MyTeamActivity.this.getResources().getColor(R.color.textnormal));
                tvNeedSend.setBackgroundResource(R.color.white);
                break;
        }
    }
}
