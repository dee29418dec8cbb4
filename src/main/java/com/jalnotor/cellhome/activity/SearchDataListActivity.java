/*
 * Runs one search request per trigger: on open, on the search icon and on each sort tab, each time
 * with the edit box's current text and the chosen order. The response replaces shopDataListBean,
 * and new adapters are set on both the grid and the list from that same data, so switching views
 * needs no new request and a tapped position indexes the same bean list either way. The chosen
 * order lives in orderStr and carries over to later searches until another tab is picked. Any
 * FinishEvent on the bus closes the screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ShopDataGridAdapter;
import com.jalnotor.cellhome.adapter.ShopDataListAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.ShopDataListBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.FinishEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search results for extra "searchText": GET GOODSPRODUCTS with productName and, once a sort tab
 * is chosen, orderStr ("salesVolume.desc", "salePrice.asc" or "salePrice.desc"). Shown as a grid
 * or a list (iv_change_xml switches); a tap opens the product.
 */
public class SearchDataListActivity extends BaseActicvity {

    TextView ivChangeXml;
    EditText etSearch;
    TextView tvComprehensiveText;
    ImageView ivComprehensiveIcon;
    AutoLinearLayout llComprehensive;
    TextView tvNumberText;
    AutoLinearLayout llNumber;
    TextView tvPriceText;
    ImageView ivPriceIcon;
    AutoLinearLayout llPrice;
    GridView gvShopDataList;
    ListView lvShopDataList;
    AutoLinearLayout llOrderType;
    TextView tvScreenText;
    ImageView ivScreenIcon;
    AutoLinearLayout llScreen;
    AutoLinearLayout llParent;

    /**
     * Last decoded response; the item listener reads positions from it, and rows only exist once
     * adapters built from it are set.
     */
    private ShopDataListBean shopDataListBean;
    /**
     * "" for the comprehensive tab: no orderStr is sent and the server's order stands.
     */
    private String orderStr = "";

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_search_data_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("搜索结果");
    }

    @Override
    protected void initView() {
        etSearch.setText(getIntent().getStringExtra("searchText"));
        // One listener serves both the grid and the list, since both adapters are built from the
        // same data list in the same order.
        AdapterView.OnItemClickListener open = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Repeat taps within ClickUtil's interval are dropped so the detail screen opens
                // once.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SearchDataListActivity.this, ShopDataDetailActivity.class);
                intent.putExtra("productId", shopDataListBean.getData().get(i).getId() + "");
                startActivity(intent);
            }
        };
        gvShopDataList.setOnItemClickListener(open);
        lvShopDataList.setOnItemClickListener(open);
        setListData();
    }

    /**
     * Dispatches on the clicked view's id: back, grid/list switch, search and the three sort tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_change_xml:
                // The grid's current visibility decides the flip: a visible grid is hidden and the
                // list shown, otherwise the reverse.
                boolean grid = gvShopDataList.getVisibility() == View.VISIBLE;
                gvShopDataList.setVisibility(grid ? View.GONE : View.VISIBLE);
                lvShopDataList.setVisibility(grid ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_search:
                if (!ClickUtil.isFastClick()) {
                    setListData();
                }
                break;
            case R.id.ll_comprehensive:
                sort("", tvComprehensiveText);
                break;
            case R.id.ll_number:
                sort("salesVolume.desc", tvNumberText);
                break;
            case R.id.ll_price:
                // Each tap on the price tab flips the direction, ascending first.
                sort(orderStr.equals("salePrice.asc") ? "salePrice.desc" : "salePrice.asc", tvPriceText);
                // Read after sort has run, so the arrow follows the new order and desc turns it
                // 180 degrees; if sort dropped the tap as too fast, orderStr is unchanged and the
                // arrow is re-set to its old direction. From "" or "salesVolume.desc" the first
                // price tap gives "salePrice.asc".
                ivPriceIcon.setRotation(orderStr.endsWith("desc") ? 180 : 0);
                break;
        }
    }

    /**
     * Applies a tab: stores the order, resets all three tab labels to black, marks the chosen one
     * in the main colour and reloads. A fast repeat tap returns before any of this, so order and
     * colours stay as they were.
     */
    private void sort(String order, TextView tab) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        orderStr = order;
        tvComprehensiveText.setTextColor(getResources().getColor(R.color.black));
        tvNumberText.setTextColor(getResources().getColor(R.color.black));
        tvPriceText.setTextColor(getResources().getColor(R.color.black));
        tab.setTextColor(getResources().getColor(R.color.main));
        setListData();
    }

    private void setListData() {
        // limit is sent as -1 with every search. productName is the edit box text at call time,
        // not the launch extra, so edits before tapping search or a tab change the query.
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        getBuilder.addParams("limit", "-1");
        getBuilder.addParams("productName", etSearch.getText().toString());
        // An empty orderStr (comprehensive tab) leaves the parameter off entirely.
        if (!orderStr.isEmpty()) {
            getBuilder.addParams("orderStr", orderStr);
        }
        // The authorization header is the value stored under "headers" in the "session"
        // preferences, or an empty string when none is stored.
        getBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Each response replaces the bean and both adapters, so the hidden view is
                // refreshed too and a later switch shows current results.
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                gvShopDataList.setAdapter(new ShopDataGridAdapter(shopDataListBean.getData(), SearchDataListActivity.this));
                lvShopDataList.setAdapter(new ShopDataListAdapter(shopDataListBean.getData(), SearchDataListActivity.this));
            }
        });
    }

    /**
     * Delivered on the main thread; any FinishEvent posted while this screen is registered closes
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent finishEvent) {
        finish();
    }
}
