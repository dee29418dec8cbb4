/*
 * Lists the products of one category in a grid and opens a product's detail screen on tap.
 * initView reads the title and id extras, then setListData sends a GET with that id and the stored
 * session header. The response is parsed with Gson into shopDataListBean and handed to a
 * ShopTypeListAdapter. That field is set before the adapter, so the grid has no items to tap while
 * it is still null. A FinishEvent posted on the event bus closes the screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ShopTypeListAdapter;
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

public class ShopTypeListActivity extends BaseActicvity {


    @BindView(R.id.gv_shop_data_list)
    GridView gvShopDataList;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;

    /**
     * Stays null until the list response arrives; the item-click handler indexes its data by grid
     * position.
     */
    private ShopDataListBean shopDataListBean;
    private String categoryId = "";
    private String title = "";
    @BindView(R.id.title_tv)
    TextView textView;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_type_list;
    }

    @Override
    protected void initView() {
       title = getIntent().getStringExtra("title");
       textView.setText(title);
        // The "productId" extra is sent to the server as the categoryId parameter, not used as a
        // product id.
        categoryId = getIntent().getStringExtra("productId");
        setListData();
        gvShopDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail screen opens only when ClickUtil.isFastClick returns false for this
                // tap.
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopTypeListActivity.this, ShopDataDetailActivity.class);
                    // The item's id is made a string by appending "" and passed under "productId",
                    // the same key this screen reads for its category.
                    intent.putExtra("productId",shopDataListBean.getData().get(i).getId()+"");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initTitle() {
        // The title comes from the "categoryName" extra, while initView separately writes the
        // "title" extra into textView.
        titleTV.setText(getIntent().getStringExtra("categoryName"));
    }



    @OnClick({R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;

        }
    }

    private void setListData(){
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(URL.GOODSPRODUCTS);
        getBuilder.addParams("limit","-1");
        getBuilder.addParams("categoryId",categoryId);
        // The header value is read from the "session" preferences under "headers", and an empty
        // string is sent when nothing is stored.
        getBuilder.addHeader("authorization",
                getSharedPreferences("session",MODE_PRIVATE).getString("headers",""));
        getBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                shopDataListBean = new Gson().fromJson(response, ShopDataListBean.class);
                ShopTypeListAdapter shopTypeListAdapter = new ShopTypeListAdapter(shopDataListBean.getData(),ShopTypeListActivity.this);
                gvShopDataList.setAdapter(shopTypeListAdapter);
            }
        });
    }



    /**
     * Delivered on the main thread; any FinishEvent closes this screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent finishEvent){
        finish();
    }

}
