/*
 * Shows a category browser: on every resume it requests the goods categories from the server, then
 * fills a category list, an advertising image, a name label and a grid of the selected category's
 * products. The parsed response is kept in homeTypeBean. A parallel Boolean list marks which
 * category row is selected; it is handed to TypeFragmentAdapter and refreshed with
 * notifyDataSetChanged after each change. Taps on the category list move typeClickPosition, swap
 * the image and name, and feed the chosen category's products to the grid adapter. The view fields
 * are filled by TypeFragment_ViewBinding and must be set before initView and the response handler
 * touch them.
 */
package com.jalnotor.cellhome.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.TypeFragmentAdapter;
import com.jalnotor.cellhome.adapter.TypeFragmentListAdapter;
import com.jalnotor.cellhome.base.BaseFragment;
import com.jalnotor.cellhome.bean.TypeBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 类型 Fragment
 */

public class TypeFragment extends BaseFragment {


    ListView lvType;  //手机分类列表
    ImageView ivAdvertising; //广告图片
    InnerGridView gvRecommendBrand; //推荐品牌
    ImageView titleBackIv;
    TextView titleTv;
    TextView titleRightTv;
    ImageView titleRightIv;
    AutoRelativeLayout titleV;


    TextView tvTypeFragmentName;


    private TypeFragmentAdapter typeFragmentAdapter;  //手机分类适配器
    /**
     * Replaced by each response; the category click listener reads whichever response was parsed
     * last.
     */
    private TypeBean homeTypeBean;  //接口返回的分类Bean
    private TypeFragmentListAdapter typeFragmentBrandAdapter;//推荐品牌的适配器

    /**
     * Index into homeTypeBean.getData(); reset to 0 on every resume and moved by category taps.
     */
    private int typeClickPosition = 0;  //默认选择的分类位置
    /**
     * Rebuilt with one false entry per category on each response, so its size matches the data
     * list it was built from.
     */
    private ArrayList<Boolean> typeClickList = null;//分类是否被选中


    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_type;
    }


    @Override
    protected void initView(View view) {
        initTitle();
    }


    /**
     * Resetting the position before fetching means each return to this fragment reselects the
     * first category, whatever was chosen before.
     */
    @Override
    public void onResume() {
        super.onResume();
        typeClickPosition = 0;

        setTypeList();
    }

    /**
     * Sets the title and hides the back icon; titleTv and titleBackIv must already be non-null
     * when initView calls this.
     */
    protected void initTitle() {



        titleTv.setText("商品分类");

        titleBackIv.setVisibility(View.GONE);

    }


    /**
     * Target of the title back icon's click listener, which TypeFragment_ViewBinding wires up.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

   private  void setTypeList() {

        // GET request with limit -1 and businussCode BODY. The authorization header comes from the
        // "headers" entry of the private "session" preferences, or an empty string when that entry
        // is absent.
        OkHttpUtils.get()
                .url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1")
                .addParams("businussCode", "BODY")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        homeTypeBean = new Gson().fromJson(response, TypeBean.class);
                        // With no categories there is nothing to select: both lists are emptied.
                        if (homeTypeBean.getData().isEmpty()) {
                            lvType.setAdapter(null);
                            gvRecommendBrand.setAdapter(null);
                            return;
                        }

                        // The advertising image uses the selected entry's group image, with
                        // R.mipmap.jiazai as the error drawable on either branch.
                        if (homeTypeBean.getData().get(typeClickPosition) != null) {
                            Glide.with(MyApplication.getInstance())
                                    .load(homeTypeBean.getData().get(typeClickPosition).getGroupImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivAdvertising);
                        } else {
                            Glide.with(MyApplication.getInstance())
                                    .load("")
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivAdvertising);
                        }


                        tvTypeFragmentName.setText(homeTypeBean.getData().get(typeClickPosition).getCateName());


                        // Example with three categories: the list starts as [false, false, false],
                        // and after the adapter is attached the selected position 0 is set to
                        // true, giving [true, false, false]. notifyDataSetChanged then makes the
                        // rows redraw.
                        typeClickList = new ArrayList<Boolean>();
                        for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                            //初始化所有分类是否被选择,默认全部都是false
                            typeClickList.add(false);
                        }
                        typeFragmentAdapter = new TypeFragmentAdapter(homeTypeBean.getData(), MyApplication.getInstance(), typeClickList);

                        lvType.setAdapter(typeFragmentAdapter);
                        //默认点击第一个类别
                        typeClickList.set(typeClickPosition, true);
                        typeFragmentAdapter.notifyDataSetChanged();
                        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Taps that ClickUtil.isFastClick reports are dropped before any
                                // selection state changes.
                                if (ClickUtil.isFastClick()){
                                    return;
                                }

                                tvTypeFragmentName.setText(homeTypeBean.getData().get(position).getCateName());

                                // Tapping position 2 of three clears every flag and then sets the
                                // last, giving [false, false, true]. The listener then stores 2 in
                                // typeClickPosition, so the image and grid below read that entry.
                                for (int i = 0; i < homeTypeBean.getData().size(); i++) {
                                    //点击其他时,将其他所有的都设置为false
                                    typeClickList.set(i, false);
                                }
                                //当前点击的设置为true
                                typeClickList.set(position, true);
                                //刷新状态
                                typeFragmentAdapter.notifyDataSetChanged();
                                //将点击的分类位置返回给其他需要使用的代码,比如更新品牌等...
                                typeClickPosition = position;

                                // 更新图像

                                Glide.with(MyApplication.getInstance())
                                        .load(homeTypeBean.getData().get(typeClickPosition).getGroupImg())
                                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                                        .into(ivAdvertising);



                                // A null or empty product list is replaced by a new empty list, so
                                // the grid adapter is cleared rather than left showing the
                                // previous category's products.
                                if (homeTypeBean.getData().get(typeClickPosition).getProducts() == null || homeTypeBean.getData().get(typeClickPosition).getProducts().size() == 0) {

                                    ArrayList<TypeBean.DataBean.ProductsBean> list = new ArrayList<>();
                                    typeFragmentBrandAdapter.setDataList(list);
                                    typeFragmentBrandAdapter.notifyDataSetChanged();

                                } else {

                                    typeFragmentBrandAdapter.setDataList(homeTypeBean.getData().get(typeClickPosition).getProducts());
                                    typeFragmentBrandAdapter.notifyDataSetChanged();

                                }

                            }
                        });


                        //商品list
                        typeFragmentBrandAdapter = new TypeFragmentListAdapter(homeTypeBean.getData().get(typeClickPosition).getProducts(), getContext());
                        // The category click listener above reads typeFragmentBrandAdapter, which
                        // is assigned just before this line in the same callback.
                        gvRecommendBrand.setAdapter(typeFragmentBrandAdapter);
                        gvRecommendBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            if (ClickUtil.isFastClick()){
                                return;
                            }

                            }
                        });


                        // The grid adapter was built from the selected entry's raw product list,
                        // which may be null. A null or empty list is swapped for a new empty one,
                        // matching what a category tap does.
                        if (homeTypeBean.getData().get(typeClickPosition).getProducts() == null || homeTypeBean.getData().get(typeClickPosition).getProducts().size() == 0) {
                            ArrayList<TypeBean.DataBean.ProductsBean> list = new ArrayList<>();
                            typeFragmentBrandAdapter.setDataList(list);
                            typeFragmentBrandAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }
}
