/*
 * Shows a shop home page made of a rotating banner and a column of product categories, each
 * showing up to six products, with one optional advert inserted after the first category. Every
 * load goes through getBannerData, whether it comes from initView, pull-to-refresh or a
 * ShopRefreshEvent. Its response starts the category request in setHomeData, whose result initRv
 * turns into views. The fields bannerBean and centerAd carry the banner response to the click
 * handlers and to initRv. Requests send the authorization value stored under "headers" in the
 * "session" preferences, and the header buttons read the "isLogin" flag there before opening
 * screens that need a login.
 */
package com.jalnotor.cellhome.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.activity.BannerWebActivity;
import com.jalnotor.cellhome.activity.ErCodeActivity;
import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.activity.MessageActivity;
import com.jalnotor.cellhome.activity.SearchActivity;
import com.jalnotor.cellhome.activity.ShopDataDetailActivity;
import com.jalnotor.cellhome.activity.ShopTypeListActivity;
import com.jalnotor.cellhome.adapter.MainDataItemAdapter;
import com.jalnotor.cellhome.base.BaseFragment;
import com.jalnotor.cellhome.bean.BannerBean;
import com.jalnotor.cellhome.bean.HomeDataBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.ShopRefreshEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.GlideImageLoader;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.et_search)
    TextView etSearch;

    /**
     * Container that initRv empties and refills with one inflated row per category plus the
     * optional advert view.
     */
    @BindView(R.id.rv)
    LinearLayout rv;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_round_1)
    ImageView ivRound1;

    @BindView(R.id.ll_round)
    AutoLinearLayout llRound;
    @BindView(R.id.iv_round_2)
    ImageView ivRound2;
    @BindView(R.id.iv_round_3)
    ImageView ivRound3;
    @BindView(R.id.iv_to_message)
    ImageView ivToMessage;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    /**
     * Last parsed banner response. The click listeners read this field when the click happens, not
     * when they were created, so they always act on the latest response.
     */
    private BannerBean bannerBean;
    private HomeDataBean homeDataBean;
    /**
     * Image paths handed to the banner, kept index-aligned with getBANNER() by the pruning in
     * getBannerData.
     */
    private List<String> bannerList;
    /**
     * First entry of the response's AD list. It is only assigned when that list is non-empty and
     * is never reset, so an advert from an earlier load stays if a later response has none.
     */
    private BannerBean.DataBean.ADBean centerAd;


    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_shop;
    }


    /**
     * Sets up pull-to-refresh and starts the first load as soon as the view exists.
     */
    @Override
    protected void initView(View view) {
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The indicator closes at once, before the reload starts. From then on the loading
                // dialog shown by getBannerData is what shows progress.
                refresh.finishRefresh();
                getBannerData();
            }

            @Override
            public void loadMore() {
                // Nothing is paged here, so a load-more gesture just closes its indicator.
                refresh.finishLoadMore();

            }
        });
        getBannerData();
    }


    /**
     * Fetches banners and adverts, rebuilds the banner pager and its click routing, and starts the
     * category request. The progress dialog opened here is closed in setHomeData's callback, not
     * in this one.
     */
    private void getBannerData() {
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.BANNER)
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                        ("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // The page may have gone before the answer came; then nothing is loaded.
                        if (!isAdded())
                            return;
                        // The category request is started before the banner body is parsed, so
                        // both requests overlap. initRv later reads centerAd, which this callback
                        // sets only at its end.
                        setHomeData();
                        bannerBean = new Gson().fromJson(s, BannerBean.class);
                        bannerList = new ArrayList<>();
                        if (bannerBean.getData().getBANNER() != null) {
                            for (int i = 0; i < bannerBean.getData().getBANNER().size(); i++) {
                                // Entries with a null path are left out of the image list and
                                // dropped from getBANNER(), so a page's index is its entry's.
                                if (bannerBean.getData().getBANNER().get(i).getPath() != null) {
                                    bannerList.add(bannerBean.getData().getBANNER().get(i).getPath());
                                } else {
                                    bannerBean.getData().getBANNER().remove(i--);
                                }
                            }
                        }
                        // Each banner page stays on screen for 3000 ms before the pager moves on.
                        banner.setDelayTime(3000);
                        //设置圆角角度
                        banner.setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                // Rounds all four corners with a 30-pixel radius. setClipToOutline
                                // below makes the images follow that shape.
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                            }
                        });
                        banner.setClipToOutline(true);
                        //设置图片加载器
                        banner.setImages(bannerList)
                                .setImageLoader(new GlideImageLoader())
                                .start();
                        // With a single image, every click uses entry 0. Two handlers are set: the
                        // pager listener opens only URL and PRODUCT entries, while the plain view
                        // click listener also opens VIDEO and RICHTEXT entries.
                        if (bannerList.size() == 1) {
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int i) {
                                    if (!ClickUtil.isFastClick()) {
                                        if (bannerBean.getData().getBANNER().get(0).getBannerType().equals("URL")) {
                                            // A URL entry without a detail only writes a log line
                                            // and opens nothing.
                                            if (bannerBean.getData().getBANNER().get(0).getDetail() == null
                                                    || bannerBean.getData().getBANNER().get(0).getDetail().equals(""))
                                                Log.d("TAG", "onClick: 这是空");
                                            else {
                                                Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                                intent.putExtra("title", "");
                                                intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(0)
                                                        .getDetail());
                                                startActivity(intent);
                                            }
                                        } else if (bannerBean.getData().getBANNER().get(0).getBannerType().equals
                                                ("PRODUCT")) {
                                            Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                            // String concatenation turns a null detail into the
                                            // text "null", so ShopDataDetailActivity always
                                            // receives a non-null productId.
                                            intent.putExtra("productId", "" + bannerBean.getData().getBANNER().get(0)
                                                    .getDetail());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            banner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ClickUtil.isFastClick()) {
                                        // Same dispatch as the pager listener above, extended with
                                        // VIDEO and RICHTEXT. Titles go through setWebTitle.
                                        if (bannerBean.getData().getBANNER().get(0).getBannerType().equals("URL")) {
                                            if (bannerBean.getData().getBANNER().get(0).getDetail() == null
                                                    || bannerBean.getData().getBANNER().get(0).getDetail().equals(""))
                                                Log.d("TAG", "onClick: 这是空");
                                            else {
                                                Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                                setWebTitle(intent, bannerBean.getData().getBANNER().get(0).getTitle
                                                        ());
                                                intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(0)
                                                        .getDetail());
                                                startActivity(intent);
                                            }
                                        } else if (bannerBean.getData().getBANNER().get(0).getBannerType().equals
                                                ("PRODUCT")) {
                                            Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                            intent.putExtra("productId", "" + bannerBean.getData().getBANNER().get(0)
                                                    .getDetail());
                                            startActivity(intent);
                                        } else if (bannerBean.getData().getBANNER().get(0).getBannerType()
                                                .equals("VIDEO")) {
                                            //视频
                                            if (bannerBean.getData().getBANNER().get(0).getDetail() == null
                                                    || bannerBean.getData().getBANNER().get(0).getDetail().equals(""))
                                                return;

                                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                            setWebTitle(intent, bannerBean.getData().getBANNER().get(0).getTitle());
                                            // The "detail" extra tells BannerWebActivity what
                                            // webUrl holds: "1" for a video entry, "2" for rich
                                            // text. URL entries send no such extra.
                                            intent.putExtra("detail", "1");
                                            intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(0)
                                                    .getDetail());
                                            startActivity(intent);
                                        } else if (bannerBean.getData().getBANNER().get(0).getBannerType()
                                                .equals("RICHTEXT")) {
                                            if (bannerBean.getData().getBANNER().get(0).getDetail() == null
                                                    || bannerBean.getData().getBANNER().get(0).getDetail().equals(""))
                                                return;
                                            //富文本
                                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                            setWebTitle(intent, bannerBean.getData().getBANNER().get(0).getTitle());
                                            intent.putExtra("detail", "2");
                                            intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(0)
                                                    .getDetail());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            // With several images, the page index i points straight into
                            // getBANNER(). That works only because entries without a path were
                            // removed above.
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int i) {
                                    Log.e("LLL", "点击这里po" + bannerBean.getData());
                                    if (!ClickUtil.isFastClick()) {
                                        // Banner types that match none of URL, PRODUCT, VIDEO or
                                        // RICHTEXT fall through every branch and the click does
                                        // nothing.
                                        if (bannerBean.getData().getBANNER().get(i).getBannerType().equals("URL")) {
                                            if (bannerBean.getData().getBANNER().get(i).getDetail() == null
                                                    || bannerBean.getData().getBANNER().get(i).getDetail().equals("")) {
                                                return;
                                            } else {
                                                Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                                setWebTitle(intent, bannerBean.getData().getBANNER().get(i).getTitle
                                                        ());
                                                intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(i)
                                                        .getDetail());
                                                startActivity(intent);
                                            }
                                        } else if (bannerBean.getData().getBANNER().get(i).getBannerType().equals
                                                ("PRODUCT")) {
                                            Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                                            intent.putExtra("productId", "" + bannerBean.getData().getBANNER().get(i)
                                                    .getDetail());
                                            startActivity(intent);
                                        } else if (bannerBean.getData().getBANNER().get(i).getBannerType()
                                                .equals("VIDEO")) {
                                            //视频
                                            if (bannerBean.getData().getBANNER().get(i).getDetail() == null || bannerBean.getData().getBANNER().get(i).getDetail().equals(""))
                                                return;
                                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                            setWebTitle(intent, bannerBean.getData().getBANNER().get(i).getTitle());
                                            intent.putExtra("detail", "1");
                                            intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(i)
                                                    .getDetail());
                                            startActivity(intent);
                                        } else if (bannerBean.getData().getBANNER().get(i).getBannerType()
                                                .equals("RICHTEXT")) {
                                            if (bannerBean.getData().getBANNER().get(i).getDetail() == null || bannerBean.getData().getBANNER().get(i).getDetail().equals(""))
                                                return;
                                            //富文本
                                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                            setWebTitle(intent, bannerBean.getData().getBANNER().get(i).getTitle());
                                            intent.putExtra("detail", "2");
                                            intent.putExtra("webUrl", bannerBean.getData().getBANNER().get(i)
                                                    .getDetail());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                        // Only the first advert is used; any further AD entries are ignored.
                        if (bannerBean.getData().getAD() != null && bannerBean.getData().getAD().size() > 0) {
                            centerAd = bannerBean.getData().getAD().get(0);
                        }
                    }
                });
    }

    /**
     * Every caller gets an empty "title" extra, whatever title object is passed in.
     */
    private void setWebTitle(Intent intent, Object title) {
        intent.putExtra("title", "");
    }

    /**
     * Rebuilds the category column from the parsed list and puts the advert view, if there is one,
     * into it. Example: categories A, B, C with an advert lay out as A, advert, B, C.
     */
    private void initRv(List<HomeDataBean.DataBean> list) {
        // Clearing first keeps repeated loads (refresh or events) from stacking duplicate rows.
        rv.removeAllViews();
        View centerView = null;
        if (centerAd != null) {
            centerView = LayoutInflater.from(getActivity()).inflate(R
                    .layout.item_home_img_center, null);
            ImageView imageView = centerView.findViewById(R.id.iv_advertising);
            // Glide shows the jiazai placeholder if the advert image fails to load.
            Glide.with(getContext()).load(centerAd.getPath()).apply
                    (new RequestOptions().error(R.mipmap.jiazai)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtil.isFastClick()) {
                        // Routes the advert click by its type with the same rules as the banner:
                        // URL, VIDEO and RICHTEXT open BannerWebActivity with the detail as
                        // webUrl, and PRODUCT opens ShopDataDetailActivity.
                        if (centerAd.getBannerType().equals("URL")) {
                            //连接
                            if (centerAd.getDetail() == null || centerAd.getDetail().equals("")) {
                                return;
                            } else {
                                Intent intent = new Intent(getContext(), BannerWebActivity.class);
                                setWebTitle(intent, centerAd.getTitle());
                                intent.putExtra("webUrl", centerAd.getDetail());
                                startActivity(intent);
                            }
                        } else if (centerAd.getBannerType().equals("PRODUCT")) {
                            //产品
                            Intent intent = new Intent(getContext(), ShopDataDetailActivity.class);
                            intent.putExtra("productId", "" + centerAd.getDetail());
                            startActivity(intent);
                        } else if (centerAd.getBannerType().equals("VIDEO")) {
                            //视频
                            if (centerAd.getDetail() == null || centerAd.getDetail().equals(""))
                                return;
                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                            setWebTitle(intent, centerAd.getTitle());
                            intent.putExtra("detail", "1");
                            intent.putExtra("webUrl", centerAd.getDetail());
                            startActivity(intent);
                        } else if (centerAd.getBannerType().equals("RICHTEXT")) {
                            if (centerAd.getDetail() == null || centerAd.getDetail().equals(""))
                                return;
                            //富文本
                            Intent intent = new Intent(getContext(), BannerWebActivity.class);
                            setWebTitle(intent, centerAd.getTitle());
                            intent.putExtra("detail", "2");
                            intent.putExtra("webUrl", centerAd.getDetail());
                            startActivity(intent);
                        }
                    }

                }
            });
        }

        // With no categories, the advert is the only child, at index 0. Index 1 would be out of
        // range in an empty container.
        if (list == null || list.size() == 0) {
            if (centerView != null){
                rv.addView(centerView,0);
            }
            return;
        }
        for (final HomeDataBean.DataBean d : list) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R
                    .layout.item_home_data, null);
            TextView textView = itemView.findViewById(R.id.tv_cate_name);
            textView.setText(d.getCateName());
            // The "more" link opens the full list for this category, passing the category id as
            // productId and its name as title.
            itemView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), ShopTypeListActivity.class);
                    intent.putExtra("productId", "" + d.getId());
                    intent.putExtra("title", d.getCateName());
                    startActivity(intent);
                }
            });
            InnerGridView gridView = itemView.findViewById(R.id.lv_home_data);
            // Caps each grid at six products. Example: 10 products show the first 6, while 4
            // products show all 4.
            int size = Math.min(6, d.getProducts().size());
            List<HomeDataBean.DataBean.ProductsBean> productsBeanList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                productsBeanList.add(d.getProducts().get(i));
            }
            MainDataItemAdapter itemAdapter = new MainDataItemAdapter(0, productsBeanList, getContext());
            gridView.setAdapter(itemAdapter);
            rv.addView(itemView);
        }
        // Added after the loop, at index 1, so it sits right below the first category row. The
        // empty-list case returned earlier, so at least one row exists here.
        if (centerView != null){
            rv.addView(centerView,1);
        }
    }

    /**
     * 商品列表信息
     */
    private void setHomeData() {
        // Requests the categories with businussCode HEADER and passes the result to initRv. This
        // response is the one that closes the loading dialog opened in getBannerData.
        OkHttpUtils
                .get()
                .url(URL.GOODSCATEGORIES)
                .addParams("limit", "-1")
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                        ("headers", ""))
                .addParams("businussCode", "HEADER")
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                Log.e("", "" + s);
                // The dialog is dismissed before the isAdded check, so it closes even when the
                // fragment has already left its activity.
                LoadingCustom.dismissprogress();
                if (!isAdded())
                    return;
                homeDataBean = new Gson().fromJson(s, HomeDataBean.class);
                // Gson returns null for an empty body. In that case the column keeps whatever it
                // showed before.
                if (homeDataBean == null)
                    return;
                initRv(homeDataBean.getData());
            }
        });
    }

    /**
     * Handles the search box and header icons. Each branch is guarded by ClickUtil.isFastClick,
     * which suppresses quick repeated taps.
     */
    @OnClick({R.id.et_search, R.id.iv_car, R.id.iv_message, R.id.iv_to_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                if (!ClickUtil.isFastClick()) {
                    startActivity(new Intent(getContext(), SearchActivity.class));
                }
                break;
            case R.id.iv_car:
                if (!ClickUtil.isFastClick()) {
                    // A missing "isLogin" value counts as "0", so users who never logged in are
                    // sent to LoginActivity.
                    String isLogin = getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                            ("isLogin", "0");
                    // When logged in, this button opens nothing; only the logged-out case leads
                    // anywhere.
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
                break;
            case R.id.iv_message:
                if (!ClickUtil.isFastClick()) {
                    String isLogin = getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                            ("isLogin", "0");
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        // This dialog is closed in getUserInfo's callback, just before
                        // ErCodeActivity starts.
                        LoadingCustom.showprogress(getContext(), "正在加载", false);
                        getUserInfo();
                    }
                }
                break;
            case R.id.iv_to_message:
                if (!ClickUtil.isFastClick()) {

                    String isLogin = getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                            ("isLogin", "0");
                    // A logged-out user goes to the login screen, and a logged-in one to
                    // MessageActivity.
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), MessageActivity.class));
                        Log.e("adasdasd", "2");
                    }
                }
                break;

        }
    }

    /**
     * Loads the member profile and opens ErCodeActivity with its avatar, nickname, agent name
     * (sent as gradeName), scName and phone as string extras.
     */
    private void getUserInfo() {
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString
                        ("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // If the fragment is detached when the answer arrives, the method returns
                        // before the dialog from onViewClicked is dismissed.
                        if (!isAdded())
                            return;
                        UserInfoBean userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        Intent intent = new Intent(getContext(), ErCodeActivity.class);
                        intent.putExtra("icon", userInfoBean.getData().getHeadImg());
                        intent.putExtra("nickName", userInfoBean.getData().getNickname());
                        intent.putExtra("gradeName", userInfoBean.getData().getAgentName());
                        intent.putExtra("scName", userInfoBean.getData().getScName());
                        intent.putExtra("phone", userInfoBean.getData().getPhone());
                        // The dialog is closed just before the next screen is started.
                        LoadingCustom.dismissprogress();
                        startActivity(intent);

                    }
                });
    }

    /**
     * Runs on the main thread through EventBus whenever a ShopRefreshEvent is posted, and reloads
     * the whole page the same way pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopRefreshEvent event) {
        getBannerData();
    }

}
