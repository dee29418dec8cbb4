/*
 * Shows the user's orders as a paged list split into five status tabs: type picks the tab,
 * getOrder turns it into status query parameters and sends a GET with the current page, and the
 * response handler writes rows into the shared list that the adapter displays. Tab clicks,
 * pull-to-refresh, load-more, onResume and two EventBus events all reset or advance page and then
 * call getOrder. A response for page 1 replaces the list, while any other page is appended. The
 * view fields are assigned by OrderFragment_ViewBinding, so they are usable only while that
 * binding is in place.
 */
package com.jalnotor.cellhome.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.OrderAdapter;
import com.jalnotor.cellhome.base.BaseFragment;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.CarEvent;
import com.jalnotor.cellhome.event.RefreshEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {


    TextView tvAll;

    View viewAll;

    TextView tvPay;

    View viewPay;

    TextView tvReceive;

    View viewReceive;

    TextView tvFinish;

    View viewFinish;

    ListView lvList;

    AutoRelativeLayout rlNoneData;

    AutoLinearLayout parent;

    TextView tvSend;

    View viewSend;

    PullToRefreshLayout refreshLayout;

    Button butWatches;
    /**
     * Rows gathered across every page fetched for the current tab; the adapter is given this list
     * to display.
     */
    private ArrayList<OrderBean.DataBean> list;

    /**
     * One of all, pay, send, receive or finish; kept across onResume so the same tab is shown
     * again when the fragment returns.
     */
    String type = "all";

    private OrderAdapter orderAdapter;
    /**
     * Page number sent with each request, starting at 1; the response handler reads it again when
     * the reply arrives to decide between replacing and appending.
     */
    private int page =1;
    private OrderBean orderBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView(View baseView) {
        // Loads the current tab once when the view is first set up.
        getOrder(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over with an empty list and page 1, so returning to the fragment
        // reloads the selected tab from its first page.
        list = new ArrayList<>();
        list.clear();
        page =1;
        // Maps type to a tab position, e.g. send gives 2, which highlights tvSend and refetches;
        // any other string gives -1, matches no case below and sends no request.
        int tabIndex;
        switch (type) {
            case "all":
                tabIndex = 0;
                break;
            case "pay":
                tabIndex = 1;
                break;
            case "send":
                tabIndex = 2;
                break;
            case "receive":
                tabIndex = 3;
                break;
            case "finish":
                tabIndex = 4;
                break;
            default:
                tabIndex = -1;
                break;
        }
        switch (tabIndex) {
            case 0:
                changeTitle(tvAll, viewAll);
                list.clear();
                getOrder(OrderFragment.this.type);
                break;
            case 1:
                changeTitle(tvPay, viewPay);
                list.clear();
                getOrder(OrderFragment.this.type);
                break;
            case 2:
                changeTitle(tvSend, viewSend);
                list.clear();
                getOrder(OrderFragment.this.type);
                break;
            case 3:
                changeTitle(tvReceive, viewReceive);
                list.clear();
                getOrder(OrderFragment.this.type);
                break;
            case 4:
                changeTitle(tvFinish, viewFinish);
                list.clear();
                getOrder(OrderFragment.this.type);
                break;
        }

        // refresh() ends the spinner at once, before the request completes, then restarts at page
        // 1; loadMore() steps the page, e.g. from 1 to 2, and the page 2 rows are appended to
        // those already shown.
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refreshLayout.finishRefresh();
                page = 1;
                list.clear();
                getOrder(OrderFragment.this.type);
            }

            @Override
            public void loadMore() {
                refreshLayout.finishLoadMore();
                page++;
                getOrder(OrderFragment.this.type);
            }
        });
    }

    /**
     * Shared handler for every bound clickable view, told apart by id. A tab click is dropped when
     * ClickUtil reports a fast click; otherwise it resets to page 1, records the new type,
     * highlights the tab, clears the rows and fetches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                if (ClickUtil.isFastClick()) return;
                page = 1;
                type = "pay";
                changeTitle(tvPay, viewPay);
                list.clear();
                getOrder(type);

                break;
            case R.id.but_watches:
                ((MainActivity)getActivity()).replaceFragment("shop");
                ((MainActivity)getActivity()).changeTab(R.mipmap.tab_home,R.mipmap.tab_gouwuche1,R.mipmap.tab_dingdan1,R.mipmap.tab_wd1,R.color.black,R.color.textnormal,R.color.textnormal,R.color.textnormal);
                break;
            case R.id.tv_receive:
                if (ClickUtil.isFastClick()) return;
                page = 1;

                type = "receive";
                changeTitle(tvReceive, viewReceive);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_all:
                if (ClickUtil.isFastClick()) return;
                page = 1;

                type = "all";
                changeTitle(tvAll, viewAll);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_send:
                if (ClickUtil.isFastClick()) return;
                page = 1;

                type = "send";
                changeTitle(tvSend, viewSend);
                list.clear();
                getOrder(type);
                break;
            case R.id.tv_finish:
                if (ClickUtil.isFastClick()) return;
                page = 1;

                type = "finish";
                changeTitle(tvFinish, viewFinish);
                list.clear();
                getOrder(type);
                break;
        }
    }

    /**
     * Resets all five labels to black and hides all five underline views before highlighting the
     * chosen pair, so exactly one tab looks selected whichever was selected before.
     */
    private void changeTitle(TextView textView, View view) {
        tvAll.setTextColor(getResources().getColor(R.color.black));
        tvSend.setTextColor(getResources().getColor(R.color.black));
        tvPay.setTextColor(getResources().getColor(R.color.black));
        tvReceive.setTextColor(getResources().getColor(R.color.black));
        tvFinish.setTextColor(getResources().getColor(R.color.black));
        viewAll.setVisibility(View.GONE);
        viewPay.setVisibility(View.GONE);
        viewReceive.setVisibility(View.GONE);
        viewFinish.setVisibility(View.GONE);
        viewSend.setVisibility(View.GONE);

        textView.setTextColor(getResources().getColor(R.color.action_sheet_blue));
        view.setVisibility(View.VISIBLE);
    }
    /**
     * all adds no status filter; pay sends two indexed values, status[0]=0 and status[1]=1; send,
     * receive and finish each send one status, 2, 3 and 4. Any other type is sent with no filter.
     */
    private void getOrder(String type) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.ORDER);
        if (type.equals("pay")){
            getBuilder.addParams("status[0]","0");
            getBuilder.addParams("status[1]","1");
        }
        if(type.equals("send")){
            getBuilder.addParams("status","2");
        }
        if(type.equals("receive")){
            getBuilder.addParams("status","3");
        }
        if (type.equals("finish")){
            getBuilder.addParams("status","4");
        }

        // Ten rows per page with the current page number. The authorization header comes from the
        // session preferences under headers, or is empty when none is stored.
        getBuilder.addParams("limit", 10 + "");
        getBuilder.addParams("page", page + "");
        getBuilder.addHeader("authorization", getActivity().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Parses the whole body into OrderBean. Page 1 clears the list first so a refresh
                // replaces rows instead of doubling them; later pages append, e.g. 10 rows then 10
                // more gives 20.
                orderBean = new Gson().fromJson(response,OrderBean.class);
                if (page==1){
                    list.clear();
                }
                list.addAll(orderBean.getData());
                // The empty placeholder follows the total row count, not this page's count, so an
                // empty later page keeps earlier rows visible.
                if(list.size()>0) {
                    rlNoneData.setVisibility(View.GONE);
                }else {
                    rlNoneData.setVisibility(View.VISIBLE);
                }
                // The adapter is built on the first response only; later responses hand it the
                // list again and ask it to redraw.
                if(orderAdapter==null) {
                    orderAdapter = new OrderAdapter(list, getContext(), parent);
                    lvList.setAdapter(orderAdapter);
                }else {
                    orderAdapter.setDataList(list);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Refetches the current tab from its first page without clearing first. The page 1 response
     * replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent event){
        page = 1;
        getOrder(type);
    }
    /**
     * Goes back to the first page and clears the list first, so the old rows are gone before the
     * response arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event){
        page = 1;
        list.clear();
        getOrder(type);
    }



}
