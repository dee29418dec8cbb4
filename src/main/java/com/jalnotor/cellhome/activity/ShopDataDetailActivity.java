/*
 * Shows one product, named by the productId intent extra, and lets the user favorite it, add it to
 * the cart or start an order. Each onResume starts a chain of requests: member info when logged
 * in, then the product detail. The detail's answer fills the page and starts the recommendation
 * and review requests, and the recommendation answer loads the product's attributes, which need
 * the stored detail. The specification, cart and purchase popups share popupWindow, the quantity
 * views and specificationCountBeans, and every change of selection posts the chosen attribute
 * values to fetch skuBean and its price. Buying first checks BV promotions, may ask for
 * confirmation, then opens the order screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ParameterAdapter;
import com.jalnotor.cellhome.adapter.RecommendDataAdapter;
import com.jalnotor.cellhome.adapter.ShopDetailSpecificationsAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.BVBean;
import com.jalnotor.cellhome.bean.CarBean;
import com.jalnotor.cellhome.bean.CollectionBean;
import com.jalnotor.cellhome.bean.EvaluationBean;
import com.jalnotor.cellhome.bean.GoodsDetailBean;
import com.jalnotor.cellhome.bean.GoodsSpecofocatiomsBean;
import com.jalnotor.cellhome.bean.OrderIntentBean;
import com.jalnotor.cellhome.bean.RecommendBean;
import com.jalnotor.cellhome.bean.SkuBean;
import com.jalnotor.cellhome.bean.SpecificationCountBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.CarFinishEvent;
import com.jalnotor.cellhome.event.FinishEvent;
import com.jalnotor.cellhome.event.LoadingDissmiss;
import com.jalnotor.cellhome.event.OrderEvent;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.AutoUiUtils;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.GlideImageLoader;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.MyScrollView;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.StarBarView;
import com.jalnotor.cellhome.util.ToImg3;
import com.jalnotor.cellhome.util.ToastUtils;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopDataDetailActivity extends BaseActicvity {
    /**
     * ButterKnife binds these views from the layout ids named in each annotation, so they can be
     * used only once binding has run for this activity.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.iv_menu_more)
    ImageView ivMenuMore;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.ll_vip)
    AutoLinearLayout llVip;
    @BindView(R.id.title_navigation)
    AutoLinearLayout titleNavigation;
    @BindView(R.id.rl_goods)
    AutoRelativeLayout rlGoods;
    @BindView(R.id.rl_parameter)
    AutoRelativeLayout rlParameter;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.rl_specifications)
    AutoRelativeLayout rlSpecifications;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.rl_evaluation)
    AutoRelativeLayout rlEvaluation;
    @BindView(R.id.tv_evaluation_num)
    TextView tvEvaluationNum;
    @BindView(R.id.tv_evaluation_more)
    TextView tvEvaluationMore;
    @BindView(R.id.ll_pingjia)
    AutoLinearLayout llPingjia;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.iv_user_name)
    TextView ivUserName;
    @BindView(R.id.iv_user_evaluation)
    TextView ivUserEvaluation;
    @BindView(R.id.tv_evaluation_time)
    TextView tvEvaluationTime;
    @BindView(R.id.ll_pingjiaer)
    AutoLinearLayout llPingjiaer;
    @BindView(R.id.iv_user_icon1)
    CircleImageView ivUserIcon1;
    @BindView(R.id.iv_user_name1)
    TextView ivUserName1;
    @BindView(R.id.iv_user_evaluation1)
    TextView ivUserEvaluation1;
    @BindView(R.id.tv_evaluation_time1)
    TextView tvEvaluationTime1;
    @BindView(R.id.ll_pingjiasan)
    AutoLinearLayout llPingjiasan;
    @BindView(R.id.iv_user_icon2)
    CircleImageView ivUserIcon2;
    @BindView(R.id.iv_user_name2)
    TextView ivUserName2;
    @BindView(R.id.iv_user_evaluation2)
    TextView ivUserEvaluation2;
    @BindView(R.id.tv_evaluation_time2)
    TextView tvEvaluationTime2;
    @BindView(R.id.rl_recommend)
    AutoRelativeLayout rlRecommend;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    @BindView(R.id.gv_recommend)
    InnerGridView gvRecommend;
    @BindView(R.id.tv_ledt)
    TextView tvLedt;
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.line_goods)
    View lineGoods;
    @BindView(R.id.line_details)
    View lineDetails;
    @BindView(R.id.line_evaluation)
    View lineEvaluation;
    @BindView(R.id.line_recommend)
    View lineRecommend;
    @BindView(R.id.ll_goods)
    AutoLinearLayout llGoods;
    @BindView(R.id.rl_detail)
    AutoRelativeLayout rlDetail;
    @BindView(R.id.ll_detail)
    AutoLinearLayout llDetail;
    @BindView(R.id.ll_recommend)
    AutoLinearLayout llRecommend;
    @BindView(R.id.ll_evaluation)
    AutoLinearLayout llEvaluation;
    @BindView(R.id.ll_collection)
    AutoLinearLayout llCollection;
    @BindView(R.id.tv_shop_buy)
    TextView tvShopBuy;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.ll_more)
    AutoLinearLayout llMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.slidedetails)
    AutoRelativeLayout slidedetails;
    @BindView(R.id.ll_sku_name)
    AutoLinearLayout llSkuName;
    @BindView(R.id.ll_sku_name1)
    AutoLinearLayout llSkuName1;
    @BindView(R.id.ll_sku_name2)
    AutoLinearLayout llSkuName2;
    @BindView(R.id.tv_shop_car_number)
    TextView tvShopCarNumber;
    @BindView(R.id.star_bar_view)
    StarBarView starBarView;
    @BindView(R.id.star_view1)
    StarBarView starView1;
    @BindView(R.id.star_view2)
    StarBarView starView2;
    @BindView(R.id.tv_goods_detail)
    AutoLinearLayout tvGoodsDetail;
    /**
     * Holds whichever popup was shown last, because each path that shows a popup, menuMore
     * included, overwrites it. Popup buttons and the add-to-cart answer dismiss through this
     * field, so a dismiss acts on the most recent popup, which need not be the one whose button
     * was tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Evaluates to 680. setGoodsDetail uses it as the width passed to AutoUiUtils for each content
     * image and as the numerator of the ratio that scales that image's height.
     */
    private int dmWidth = (int) Math.ceil(680);
    /**
     * Favorite record id put into the delete URL. It is loaded from the product detail and
     * replaced by the id returned when setCollection adds a favorite.
     */
    private int collectionId;
    /**
     * Favorite state as this screen knows it. It is set from the detail answer and flipped in
     * onViewClicked before the add or delete request is sent, so it changes without waiting for
     * that request's answer.
     */
    private boolean isCollection;
    /**
     * Set by setGoodsDetail's answer. Every popup, the order step and the attribute step read it,
     * so they depend on that answer having arrived.
     */
    private GoodsDetailBean goodsDetailBean;
    private UserInfoBean userInfoBean;
    /**
     * Filled by getHeightNum's layout listeners. llGoodsHeight is llEvaluation's top and the other
     * two are section lengths, so their partial sums give the tops of llDetail and llRecommend for
     * the tab scrolls.
     */
    private int llGoodsHeight;
    private int llEvaluationHeight;
    private int llDetailHeight;
    private RecommendBean recommendBean;
    /**
     * Views of the popup opened last. Each popup builder reassigns them, and
     * setSpecificationsPrice and getBvTip read them, so a price answer is written into the latest
     * popup and the quantity is read from it.
     */
    private ImageView ivIcon;
    private TextView tvNumber;
    private TextView tvAdd;
    private TextView tvReduction;
    /**
     * Quantity behind tvNumber. Each popup resets it to 1, the minus button stops at 1 and the
     * plus button has no upper limit.
     */
    private int chooseNumber;
    private GoodsSpecofocatiomsBean goodsSpecofocatiomsBean;
    /**
     * Both are built by setGoodsSpecifications in server order: canshuList holds every attribute
     * and guigeList only those with isSku 1. Both stay null until that answer arrives with at
     * least one attribute.
     */
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> guigeList;
    private ArrayList<GoodsSpecofocatiomsBean.DataBean> canshuList;
    /**
     * A new adapter is created each time a selection popup opens and is handed guigeList and the
     * shared specificationCountBeans.
     */
    private ShopDetailSpecificationsAdapter shopDetailSpecificationsAdapter;
    private TextView tvSpecificationsMoney;
    /**
     * SKU sent by setShopCar(String). Callers set it just before that call, from skuBean or from
     * the product's first SKU.
     */
    private int skuId;
    /**
     * Answer of the latest setSpecificationsPrice lookup. It is null until the first answer and is
     * not cleared between popups or resumes, so it can describe an earlier selection.
     */
    private SkuBean skuBean;
    private int refreshPosition = -1;
    /**
     * setGoodsSpecifications appends names to both strings, so onResume empties them before each
     * reload to keep the names from piling up.
     */
    private String specificationsText = "";
    private String parameterText = "";
    /**
     * Scratch text for the skuAttrs parameter, rebuilt from the whole selection before every
     * lookup.
     */
    private String array;
    /**
     * One entry per attribute in guigeList. getPosition() picks the attribute and getValueIndex() picks the
     * chosen value within that attribute's getValues().
     */
    private ArrayList<SpecificationCountBean> specificationCountBeans;
    /**
     * Last promotion list parsed by getBvTip.
     */
    BVBean bvBean = null;
    /**
     * Confirmation dialog from getBvTip. It is kept in a field so that its own button listeners
     * can dismiss it.
     */
    AlertDialog builder;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_shop_data_detail;
    }


    @Override
    protected void initTitle() {

    }

    /**
     * Starts with an empty selection so the popup loops over it run zero times until
     * setGoodsSpecifications replaces the list.
     */
    @Override
    protected void initView() {
        specificationCountBeans = new ArrayList<>();

    }

    @Override
    protected boolean needEventBus() {
        // Answers true; the class has @Subscribe handlers for LoadingDissmiss and OrderEvent at
        // the end.
        return true;
    }

    /**
     * Runs on first show and on each return to the screen, so the whole page reloads each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        starBarView.setIsIndicator(true);
        // These are reset before the reload because setGoodsSpecifications appends to the two
        // texts.
        specificationsText = "";
        refreshPosition = -1;
        parameterText = "";
        // Clears content images from the previous load. setGoodsDetail adds them again once they
        // have been fetched.
        tvGoodsDetail.removeAllViews();
        // A missing isLogin value counts as "0", which means logged out throughout this class.
        // Logged-out users go straight to the product; logged-in users get the member request
        // first, and its answer calls setGoodsDetail, so llVip is decided before the page fills.
        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            setGoodsDetail();
        } else {
            getUserInfo();
        }
        // Cart badge request. It runs alongside the detail chain and does not wait for it.
        setShopCar();
    }

    /**
     * Records section offsets so the tab clicks can scroll to each section. The listeners fire on
     * every global layout, so the values follow later height changes such as content images being
     * added. Example: tops of llEvaluation, llDetail and llRecommend at 800, 1200 and 3000 give
     * llGoodsHeight 800, llEvaluationHeight 400 and llDetailHeight 1800.
     */
    private void getHeightNum() {

        llEvaluation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llGoodsHeight = llEvaluation.getTop();

            }
        });
        llDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads llGoodsHeight as set by the first listener, so the result is right once
                // that listener has run in the same pass.
                llEvaluationHeight = llDetail.getTop() - llGoodsHeight;

            }
        });
        llRecommend.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Subtracts both earlier offsets, leaving the length of the detail section: with
                // the example tops in getHeightNum, 3000 - 800 - 400 = 1800.
                llDetailHeight = llRecommend.getTop() - llGoodsHeight - llEvaluationHeight;
            }
        });
    }

    /**
     * Highlights one section tab. It sets all four labels to black and hides all four underlines,
     * then gives textView the main color and shows view, so callers must pass a matching label and
     * underline pair.
     */
    private void changeTitle(TextView textView, View view) {
        tvGoods.setTextColor(getResources().getColor(R.color.black));
        tvDetails.setTextColor(getResources().getColor(R.color.black));
        tvEvaluation.setTextColor(getResources().getColor(R.color.black));
        tvRecommend.setTextColor(getResources().getColor(R.color.black));
        textView.setTextColor(getResources().getColor(R.color.main));
        lineGoods.setVisibility(View.GONE);
        lineDetails.setVisibility(View.GONE);
        lineEvaluation.setVisibility(View.GONE);
        lineRecommend.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_shop_car, R.id.rl_goods, R.id.rl_detail, R.id.rl_evaluation, R.id.rl_recommend, R.id.iv_back_icon, R.id.rl_parameter, R.id.ll_collection, R.id.rl_specifications, R.id.tv_shop_buy, R.id.tv_add_shop_car, R.id.iv_menu_more, R.id.ll_more, R.id.tv_evaluation_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_icon:
                finish();
                break;
            case R.id.iv_shop_car:
                if (ClickUtil.isFastClick()) {
                    SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                    String isLogin = preferences.getString("isLogin", "0");
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        // Posts CarFinishEvent for any subscriber and closes this screen.
                        // Logged-out users are sent to login and this screen stays open.
                        EventBus.getDefault().post(new CarFinishEvent());
                        finish();
                    }
                } else {
                    SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                    String isLogin = preferences.getString("isLogin", "0");
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        EventBus.getDefault().post(new CarFinishEvent());
                        finish();
                    }
                }
                break;
            case R.id.rl_goods:
                if (ClickUtil.isFastClick()) {
                    // The goods section is the first in the scroll view, so the top of the content
                    // is its start and no offset is needed.
                    scrollview.scrollTo(0, 0);
                    changeTitle(tvGoods, lineGoods);
                } else {
                    scrollview.scrollTo(0, 0);
                    changeTitle(tvGoods, lineGoods);
                }
                break;
            case R.id.rl_detail:
                if (ClickUtil.isFastClick()) {
                    // Scroll targets subtract a fixed 100 units scaled by AutoUiUtils, so the
                    // section stops that far below the top edge. llGoodsHeight + llEvaluationHeight
                    // is the top of llDetail. Before layout has run, all offsets
                    // are 0 and the target is negative.
                    scrollview.scrollTo(0, llGoodsHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvDetails, lineDetails);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvDetails, lineDetails);
                }
                break;
            case R.id.rl_evaluation:
                if (ClickUtil.isFastClick()) {
                    // llGoodsHeight is the top of llEvaluation.
                    scrollview.scrollTo(0, llGoodsHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvEvaluation, lineEvaluation);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvEvaluation, lineEvaluation);
                }
                break;
            case R.id.rl_recommend:
                if (ClickUtil.isFastClick()) {
                    // The three offsets add up to the top of llRecommend. With the example tops in
                    // getHeightNum the target is 3000 minus the scaled margin.
                    scrollview.scrollTo(0, llGoodsHeight + llDetailHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvRecommend, lineRecommend);
                } else {
                    scrollview.scrollTo(0, llGoodsHeight + llDetailHeight + llEvaluationHeight - (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 100));
                    changeTitle(tvRecommend, lineRecommend);
                }
                break;
            case R.id.rl_parameter:
                if (ClickUtil.isFastClick()) {
                    // Parameter popup listing every attribute from canshuList. Its confirm button
                    // dismisses through popupWindow, which the assignment at the end of this
                    // branch points at this popup.
                    View inflate = LayoutInflater.from(this).inflate(R.layout.pop_parameter, null, false);
                    ListView listView = inflate.findViewById(R.id.lv_parameter);
                    Button btnConfirm = inflate.findViewById(R.id.btn_confirm);
                    ParameterAdapter parameterAdapter = new ParameterAdapter(canshuList, this);
                    listView.setAdapter(parameterAdapter);
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
                } else {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.pop_parameter, null, false);
                    ListView listView = inflate.findViewById(R.id.lv_parameter);
                    Button btnConfirm = inflate.findViewById(R.id.btn_confirm);
                    ParameterAdapter parameterAdapter = new ParameterAdapter(canshuList, this);
                    listView.setAdapter(parameterAdapter);
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
                }
                break;
            // Selection popup with the product image, the attribute list, a quantity stepper and
            // add and buy buttons. Its views go into fields so the price lookup's answer can
            // update them.
            case R.id.rl_specifications: {
                View inflate = LayoutInflater.from(this).inflate(R.layout.pop_specification, null, false);
                ivIcon = inflate.findViewById(R.id.iv_icon);
                tvSpecificationsMoney = inflate.findViewById(R.id.tv_specifications_money);
                ListView listView = inflate.findViewById(R.id.lv_specifications_list);
                Button addCar = inflate.findViewById(R.id.btn_add_car);
                Button buy = inflate.findViewById(R.id.btn_buy);
                tvReduction = inflate.findViewById(R.id.tv_reduction);
                tvNumber = inflate.findViewById(R.id.tv_number);
                tvAdd = inflate.findViewById(R.id.tv_add);
                // Shows the product image until a SKU lookup answers, at which point
                // setSpecificationsPrice loads the SKU image into the same view.
                Glide.with(this)
                        .load(goodsDetailBean.getData().getImgPath())
                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                        .into(ivIcon);
                inflate.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Reset for each popup. The two stepper listeners below keep chooseNumber and
                // tvNumber in step.
                chooseNumber = 1;
                tvReduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chooseNumber > 1) {
                            chooseNumber--;
                            tvNumber.setText(chooseNumber + "");
                        }
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseNumber++;
                        tvNumber.setText(chooseNumber + "");
                    }
                });
                // Adds the selection to the cart when logged in. Unlike the buy button, it falls
                // back to the product's first SKU when no lookup has answered yet.
                addCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            if (skuBean != null) {
                                skuId = skuBean.getData().getId();
                            } else {
                                skuId = goodsDetailBean.getData().getSkus().get(0).getId();
                            }
                            specificationsText = "";
                            // Joins name:value for each selected attribute with commas, the last
                            // one without. Example: attributes Color (Red, Blue) and Size (S, M)
                            // with selection [(0,1),(1,0)] give "Color:Blue,Size:S".
                            for (int i = 0; i < specificationCountBeans.size(); i++) {
                                if (i == specificationCountBeans.size() - 1) {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                                } else {
                                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                                }
                            }
                            tvSpecifications.setText(specificationsText);
                            // Empty quantity text shows a toast and stops here; the cart request
                            // is not sent and the popup stays open.
                            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                return;
                            }
                            setShopCar(tvNumber.getText().toString() + "");
                            popupWindow.dismiss();
                        } else {
                            //没有登录
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        }
                    }
                });
                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            // hasSKU 0 passes state 0, so getBvTip and toOrder use the product's
                            // own BV and price and its first SKU, and skuBean is not needed.
                            if (goodsDetailBean.getData().getHasSKU() == 0) {
                                getBvTip(goodsDetailBean.getData().getHasSKU());
                                popupWindow.dismiss();
                            } else {
                                // Reads skuBean from the lookup started when the popup opened or
                                // when a value was changed; until one has answered the tap does
                                // nothing.
                                if (skuBean == null) {
                                    return;
                                }
                                skuId = skuBean.getData().getId();
                                specificationsText = "";
                                for (int i = 0; i < specificationCountBeans.size(); i++) {
                                    if (i == specificationCountBeans.size() - 1) {
                                        specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                                    } else {
                                        specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                                    }
                                }
                                tvSpecifications.setText(specificationsText);
                                if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                                    ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                                    return;
                                }
                                getBvTip(goodsDetailBean.getData().getHasSKU());
                                popupWindow.dismiss();
                            }
                        } else {
                            //没有登录
                            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
                        }
                    }
                });
                // The adapter is handed the same specificationCountBeans list that the listener
                // below changes, so both work on one selection.
                shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
                listView.setAdapter(shopDetailSpecificationsAdapter);

                // The adapter calls this when valueIndex is picked in attribute attributePosition.
                shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                    @Override
                    public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                        // skuBean stays null until the first lookup has answered.
                        if (skuBean != null) {
                            skuId = skuBean.getData().getId();
                        }
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                                // Entries are built as (attribute index, 0), so an entry's
                                // getPosition() equals its index in the list. Here i therefore
                                // equals attributePosition, and the replacement keeps that rule
                                // while recording the newly chosen value index.
                                specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                            }
                        }
                        // Redraws the rows so the adapter shows the new choice from the updated
                        // list.
                        shopDetailSpecificationsAdapter.notifyDataSetChanged();
                        // Rebuilds skuAttrs from every selection, not only the changed one, and
                        // asks for the matching SKU. Example: attribute ids 3 and 7 with chosen
                        // value ids 11 and 20 build "[3,11],[7,20]," and send "[[3,11],[7,20]]".
                        array = "";
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                        }
                        // With no selectable attributes the text stays empty, no lookup is sent
                        // and skuBean keeps its old value.
                        if (array.contains(",")) {
                            String s1 = array.substring(0, array.length() - 1);
                            setSpecificationsPrice("[" + s1 + "]");
                        }
                        // The page label follows the new selection at once, before the lookup
                        // answers.
                        specificationsText = "";
                        for (int i = 0; i < specificationCountBeans.size(); i++) {
                            if (i == specificationCountBeans.size() - 1) {
                                specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                            } else {
                                specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                            }
                        }
                        tvSpecifications.setText(specificationsText);
                    }
                });

                // Initial lookup for the current selection, so price and image match it as soon as
                // the popup opens. The selection starts at value index 0 from
                // setGoodsSpecifications, but it is kept between popups, so a later popup opens on
                // the last choice made.
                array = "";
                for (int i = 0; i < specificationCountBeans.size(); i++) {
                    array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                }
                if (array.contains(",")) {
                    setSpecificationsPrice("[" + array.substring(0, array.length() - 1) + "]");
                }
                // From here popupWindow refers to this popup, which the dismiss calls in its
                // buttons rely on.
                popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
                break;
            }
            case R.id.tv_shop_buy:
                // toBuy checks login and the pay password before any purchase popup opens.
                toBuy();
                break;
            case R.id.tv_add_shop_car:
                if (ClickUtil.isFastClick()) {
                    SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                    String isLogin = preferences.getString("isLogin", "0");
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        // Opens the cart popup, whose layout depends on hasSKU and the number of
                        // SKUs.
                        addShopCar();
                    }
                } else {
                    SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                    String isLogin = preferences.getString("isLogin", "0");
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        addShopCar();
                    }
                }
                break;
            // Login is checked before the flag flips, so a logged-out tap changes nothing. The
            // flag flips before the request is sent, so a second tap issues the opposite request
            // without waiting for the first answer.
            case R.id.ll_collection:
                if (ClickUtil.isFastClick()) {
                    if (isCollection) {
                        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        isCollection = false;
                        deleteCollection();

                    } else {
                        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        isCollection = true;
                        setCollection();
                    }
                } else {
                    if (isCollection) {
                        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        isCollection = false;
                        deleteCollection();

                    } else {
                        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                            startActivity(new Intent(this, LoginActivity.class));
                            return;
                        }
                        isCollection = true;
                        setCollection();
                    }
                }
                break;
            case R.id.iv_menu_more:
                if (ClickUtil.isFastClick()) {
                    menuMore(ivMenuMore);
                } else {
                    menuMore(ivMenuMore);
                }
                break;
            case R.id.ll_more:
                if (ClickUtil.isFastClick()) {
                    menuMore(ivMore);
                } else {
                    menuMore(ivMore);
                }
                break;
            case R.id.tv_evaluation_more:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ShopDataDetailActivity.this, EvaluationActivity.class);
                    // Passes the productId extra on unchanged to the review list screen.
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopDataDetailActivity.this, EvaluationActivity.class);
                    intent.putExtra("productId", getIntent().getStringExtra("productId"));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Cart popup for the bottom add button, with three cases. A product with hasSKU 0 and at least
     * one SKU gets a fixed popup for its first SKU with the attribute list hidden. A product with
     * SKUs and any other hasSKU gets the attribute list. A product with no SKUs gets only a toast.
     */
    private void addShopCar() {
        if (goodsDetailBean.getData().getHasSKU() == 0 && goodsDetailBean.getData().getSkus().size() > 0) {
            // skuId is fixed here, so the confirm button can send the cart request without any
            // lookup.
            skuId = goodsDetailBean.getData().getSkus().get(0).getId();
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = inflate.findViewById(R.id.iv_icon);
            Glide.with(this)
                    .load(goodsDetailBean.getData().getImgPath())
                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                    .into(ivIcon);
            tvSpecificationsMoney = inflate.findViewById(R.id.tv_specifications_money);
            TextView tv_specifications_saleprice = inflate.findViewById(R.id.tv_specifications_saleprice);
            TextView tv_specifications_bv = inflate.findViewById(R.id.tv_specifications_bv);
            // Prices and BV come from the product itself. BV is parsed with Double.valueOf and
            // formatted through the double_0 string resource.
            tv_specifications_saleprice.setText("零售价：" + goodsDetailBean.getData().getSalePrice());
            tv_specifications_bv.setText("BV:" + getString(R.string.double_0, Double.valueOf(goodsDetailBean.getData().getBv())));
            tvSpecificationsMoney.setText("会员价：" + goodsDetailBean.getData().getMarketPrice());
            inflate.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            ListView listView = inflate.findViewById(R.id.lv_specifications_list);
            listView.setVisibility(View.GONE);
            Button btn_confirm = inflate.findViewById(R.id.brn_confirm);
            tvReduction = inflate.findViewById(R.id.tv_reduction);
            tvNumber = inflate.findViewById(R.id.tv_number);
            tvAdd = inflate.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber--;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber++;
                    tvNumber.setText(chooseNumber + "");
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the tvNumber text as the quantity for the fixed skuId.
                    setShopCar(tvNumber.getText().toString() + "");
                    popupWindow.dismiss();
                }
            });

            popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
        } else if (goodsDetailBean.getData().getSkus().size() > 0) {
            // This branch loads no image up front; ivIcon is filled when the lookup started below
            // answers with the SKU image.
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = inflate.findViewById(R.id.iv_icon);
            tvSpecificationsMoney = inflate.findViewById(R.id.tv_specifications_money);
            inflate.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            ListView listView = inflate.findViewById(R.id.lv_specifications_list);
            Button btn_confirm = inflate.findViewById(R.id.brn_confirm);
            tvReduction = inflate.findViewById(R.id.tv_reduction);
            tvNumber = inflate.findViewById(R.id.tv_number);
            tvAdd = inflate.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber--;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber++;
                    tvNumber.setText(chooseNumber + "");
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads skuBean from the lookup started when this popup opened or when a value
                    // changed; until one has answered the tap does nothing.
                    if (skuBean == null) {
                        return;
                    }
                    // skuId comes from the latest lookup, which matches the current selection only
                    // once the lookup for that selection has answered.
                    skuId = skuBean.getData().getId();
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                    if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                        return;
                    }
                    setShopCar(tvNumber.getText().toString() + "");
                    popupWindow.dismiss();
                }
            });
            shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
            listView.setAdapter(shopDetailSpecificationsAdapter);
            // Same steps as the listener in the rl_specifications popup: record the choice,
            // redraw, look up the SKU and refresh the label.
            shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                @Override
                public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                    if (skuBean != null) {
                        skuId = skuBean.getData().getId();
                    }
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                            specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                        }
                    }
                    shopDetailSpecificationsAdapter.notifyDataSetChanged();
                    array = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                    }
                    if (array.contains(",")) {
                        String s1 = array.substring(0, array.length() - 1);
                        setSpecificationsPrice("[" + s1 + "]");
                    }
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                }
            });

            // Initial lookup so the price and image of the kept selection appear when the popup
            // opens.
            array = "";
            for (int i = 0; i < specificationCountBeans.size(); i++) {
                array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
            }
            if (array.contains(",")) {
                setSpecificationsPrice("[" + array.substring(0, array.length() - 1) + "]");
            }
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
        } else {
            ToastUtils.showShort(this, "没有数据");
        }
    }

    /**
     * Purchase popup reached through toBuy. hasSKU 0 gives a fixed popup with the product's own
     * prices; any other value gives the attribute list and needs a SKU lookup. Confirm calls
     * getBvTip with hasSKU as the state, and that state decides whether toOrder builds the order
     * from the product or from skuBean.
     */
    private void buyShop() {
        if (goodsDetailBean.getData().getHasSKU() == 0) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = inflate.findViewById(R.id.iv_icon);
            Glide.with(this)
                    .load(goodsDetailBean.getData().getImgPath())
                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                    .into(ivIcon);
            tvSpecificationsMoney = inflate.findViewById(R.id.tv_specifications_money);
            TextView tv_specifications_saleprice = inflate.findViewById(R.id.tv_specifications_saleprice);
            TextView tv_specifications_bv = inflate.findViewById(R.id.tv_specifications_bv);
            tv_specifications_saleprice.setText("零售价：" + goodsDetailBean.getData().getSalePrice());
            tvSpecificationsMoney.setText("会员价：" + goodsDetailBean.getData().getMarketPrice());
            tv_specifications_bv.setText("BV:" + getString(R.string.double_0, Double.valueOf(goodsDetailBean.getData().getBv())));
            inflate.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            ListView listView = inflate.findViewById(R.id.lv_specifications_list);
            listView.setVisibility(View.GONE);
            Button btn_confirm = inflate.findViewById(R.id.brn_confirm);
            tvReduction = inflate.findViewById(R.id.tv_reduction);
            tvNumber = inflate.findViewById(R.id.tv_number);
            tvAdd = inflate.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber--;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber++;
                    tvNumber.setText(chooseNumber + "");
                }
            });

            // No lookup is needed here: state 0 makes getBvTip read the product's BV and toOrder
            // use its first SKU.
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBvTip(goodsDetailBean.getData().getHasSKU());
                    popupWindow.dismiss();
                }
            });

            popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null, false);
            ivIcon = inflate.findViewById(R.id.iv_icon);
            tvSpecificationsMoney = inflate.findViewById(R.id.tv_specifications_money);
            // Shows the product's sale price until the lookup replaces it with the SKU's sale
            // price.
            tvSpecificationsMoney.setText("¥ " + goodsDetailBean.getData().getSalePrice());
            inflate.findViewById(R.id.rl_add_number).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.iv_cancle_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            ListView listView = inflate.findViewById(R.id.lv_specifications_list);
            Button btn_confirm = inflate.findViewById(R.id.brn_confirm);
            tvReduction = inflate.findViewById(R.id.tv_reduction);
            tvNumber = inflate.findViewById(R.id.tv_number);
            tvAdd = inflate.findViewById(R.id.tv_add);
            chooseNumber = 1;
            tvReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseNumber > 1) {
                        chooseNumber--;
                        tvNumber.setText(chooseNumber + "");
                    }
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseNumber++;
                    tvNumber.setText(chooseNumber + "");
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order reads skuBean, so nothing happens until its lookup has answered.
                    if (skuBean == null) {
                        return;
                    }
                    // hasSKU is nonzero in this branch, so getBvTip reads skuBean's BV and toOrder
                    // builds the order from skuBean.
                    getBvTip(goodsDetailBean.getData().getHasSKU());
                    popupWindow.dismiss();
                }
            });
            shopDetailSpecificationsAdapter = new ShopDetailSpecificationsAdapter(guigeList, this, specificationCountBeans);
            listView.setAdapter(shopDetailSpecificationsAdapter);
            shopDetailSpecificationsAdapter.setSingleRudderListener(new ShopDetailSpecificationsAdapter.SingleRudderListener() {
                @Override
                public void onSteeringWheelChanged(int attributePosition, int valueIndex) {
                    if (skuBean != null) {
                        skuId = skuBean.getData().getId();
                    }
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (specificationCountBeans.get(i).getPosition() == attributePosition) {
                            specificationCountBeans.set(i, new SpecificationCountBean(i, valueIndex));
                        }
                    }
                    shopDetailSpecificationsAdapter.notifyDataSetChanged();
                    array = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
                    }
                    if (array.contains(",")) {
                        String s1 = array.substring(0, array.length() - 1);
                        setSpecificationsPrice("[" + s1 + "]");
                        Log.d("TAG", "onSteeringWheelChanged: " + s1);
                    }
                    specificationsText = "";
                    for (int i = 0; i < specificationCountBeans.size(); i++) {
                        if (i == specificationCountBeans.size() - 1) {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                        } else {
                            specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                        }
                    }
                    tvSpecifications.setText(specificationsText);
                }
            });

            array = "";
            for (int i = 0; i < specificationCountBeans.size(); i++) {
                array += "[" + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeId() + "," + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueId() + "],";
            }
            if (array.contains(",")) {
                setSpecificationsPrice("[" + array.substring(0, array.length() - 1) + "]");
            }
            popupWindow = PopWindowUtil.getInstance().makePopupWindow(inflate).showLocation(this, slidedetails, Gravity.BOTTOM);
        }
    }

    // 判断bv、促销活动，跳转到下单
    private void getBvTip(int state) {
        // Cleared before the request so an earlier check does not carry over. The callback sets it
        // to 1 once any promotion threshold is met.
        bvDiscount = 0;

        // Fetches the promotion list. The callback reads each entry's BV threshold, title and
        // upDiscount value.
        OkHttpUtils.get()
                .url(URL.GOOD_BV_TIP)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // Closes any loading progress that is showing; this method itself shows
                        // none.
                        LoadingCustom.dismissprogress();
                        // Text that cannot be parsed skips the promotions and goes straight to the
                        // order with bvDiscount 0 and no selection.
                        try {
                            bvBean = new Gson().fromJson(s, BVBean.class);
                        } catch (Exception e) {
                            toOrder(state, null, bvDiscount);
                            return;
                        }
                        // A null parse result, such as Gson returns for an empty body, stops here
                        // without opening the order.
                        if (bvBean == null) {
                            return;
                        }
                        //判断能不能参加
                        if (bvBean != null) {
                            int number;
                            try {
                                // The quantity is read from the latest popup's tvNumber. Text that
                                // is not a number counts as 1.
                                number = Integer.parseInt(tvNumber.getText().toString());
                            } catch (Exception e) {
                                number = 1;
                            }
                            // The chosen SKU's BV, as the cart and the order count it.
                            double sum = number * (state == 0 ? goodsDetailBean.getData().getBv() : skuBean.getData().getBv());

                            // Each promotion is sorted into met or not met against sum. Example:
                            // quantity 2 and BV 150 give sum 300. Thresholds 200 and 500 put the
                            // first in listSelect, setting bvDiscount to 1, and the second in
                            // listText with a shortfall of 200.
                            List<BVBean.DataBean> dataBeans = bvBean.getData();
                            List<BVBean.DataBean> listSelect = new ArrayList<>();
                            List<String> listText = new ArrayList<>();
                            for (BVBean.DataBean dataBean : dataBeans) {
                                // A threshold that fails to parse stays 0, so it counts as met for
                                // any sum that is not negative.
                                double needBv = 0;
                                try {
                                    needBv = Double.valueOf(dataBean.getNeedBv());
                                } catch (Exception e) {
                                }
                                if (sum >= needBv) {
                                    bvDiscount = 1;
                                    String title = getString(R.string.str_has_1, dataBean.getTitle());
                                    // The title is rewritten inside the bean itself, so listSelect
                                    // holds the formatted titles.
                                    dataBean.setTitle(title);
                                    listSelect.add(dataBean);
                                } else {
                                    String s1 = getString(R.string.str_to_1, needBv - sum, dataBean.getTitle());
                                    listText.add(s1);
                                }
                            }

                            // Only an empty promotion list gets here, since every entry lands in
                            // exactly one of the two lists.
                            if (listText.size() == 0 && listSelect.size() == 0) {
                                toOrder(state, null, bvDiscount);
                                return;
                            }
                            // Message: the title of the last met promotion, then each shortfall
                            // text, each followed by a comma, then the closing question.
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            if (listSelect.size() != 0) {
                                String title = listSelect.get(listSelect.size() - 1).getTitle() + ",";
                                stringBuilder.append(title);
                            }
                            for (String text : listText) {
                                stringBuilder.append(text + ",");
                            }
                            stringBuilder.append("确定继续购买？");

                            // Confirm passes listSelect to toOrder, whose last entry sets the
                            // discount. Cancel only closes the dialog, and no order is opened.
                            builder = new AlertDialog(ShopDataDetailActivity.this).builder();
                            builder.setGone().setTitle("提示").setCancelable(true).setMsg(stringBuilder.toString()).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // bvDiscount here reads the field at tap time, which the loop
                                    // above has already set.
                                    toOrder(state, listSelect, bvDiscount);
                                    builder.dismiss();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                }
                            }).show();
                        } else {
                            toOrder(state, null, bvDiscount);
                        }

                    }
                });

    }

    /**
     * 0 or 1, set by getBvTip: 1 when the BV total meets at least one promotion threshold. toOrder
     * sends it to the order screen under the bvDiscount key.
     */
    int bvDiscount;

    // 选择没有规格和有规格去往下单页面
    private void toOrder(int state, List<BVBean.DataBean> listSelect, int bvDiscount) {
        // Defaults when no promotion applies: zhekou "100" and bvType 0. With met promotions, the
        // last entry of listSelect, which is the last met entry in server order, supplies the
        // zhekou value and bvType becomes 1.
        String upDiscount = "100";
        int bvType = 0;
        if (listSelect != null && listSelect.size() != 0) {
            upDiscount = listSelect.get(listSelect.size() - 1).getUpDiscount();
            bvType = 1;
        }
        if (state == 0) {
            // As in addShopCar, a product with no SKU entries cannot be ordered.
            if (goodsDetailBean.getData().getSkus().size() == 0) {
                ToastUtils.showShort(this, "没有数据");
                return;
            }
            Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
            ArrayList<OrderIntentBean> list = new ArrayList<>();
            // Orders the product's first SKU with an empty SKU name. The product's sale price
            // fills two positions of OrderIntentBean.
            int skuid = goodsDetailBean.getData().getSkus().get(0).getId();
            list.add(new OrderIntentBean(skuid,
                    goodsDetailBean.getData().getImgPath(),
                    "",
                    goodsDetailBean.getData().getProductName(),
                    goodsDetailBean.getData().getSalePrice(),
                    tvNumber.getText().toString(),
                    goodsDetailBean.getData().getId(),
                    goodsDetailBean.getData().getProductType(),
                    goodsDetailBean.getData().getVipPrice(),
                    goodsDetailBean.getData().getSalePrice(),
                    goodsDetailBean.getData().getBv()));
            // The order screen receives a one-item list, the zhekou text, bvType and bvDiscount
            // under these keys.
            intent.putExtra("bean", list);
            intent.putExtra("zhekou", upDiscount);
            intent.putExtra("bvType", bvType);
            intent.putExtra("bvDiscount", bvDiscount);
            startActivity(intent);
        } else {
            // Requires skuBean: both callers that lead here with a nonzero state return earlier
            // when it is null.
            skuId = skuBean.getData().getId();
            specificationsText = "";
            for (int i = 0; i < specificationCountBeans.size(); i++) {
                if (i == specificationCountBeans.size() - 1) {
                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr();
                } else {
                    specificationsText = specificationsText + guigeList.get(specificationCountBeans.get(i).getPosition()).getAttributeName() + ":" + guigeList.get(specificationCountBeans.get(i).getPosition()).getValues().get(specificationCountBeans.get(i).getValueIndex()).getValueStr() + ",";
                }
            }
            tvSpecifications.setText(specificationsText);
            // The check runs after the label update, so an empty quantity still changes the label
            // but opens nothing.
            if (tvNumber.getText().toString().equals("") || tvNumber.getText().toString() == null) {
                ToastUtils.showLong(ShopDataDetailActivity.this, "请填写数量！");
                return;
            }
            Intent intent = new Intent(ShopDataDetailActivity.this, ConfirmOrderActivity.class);
            ArrayList<OrderIntentBean> list = new ArrayList<>();
            list.add(new OrderIntentBean(skuBean.getData().getId(),
                    skuBean.getData().getSkuImg(),
                    skuBean.getData().getSkuName(),
                    goodsDetailBean.getData().getProductName(),
                    skuBean.getData().getSalePrice(),
                    tvNumber.getText().toString(),
                    goodsDetailBean.getData().getId(),
                    goodsDetailBean.getData().getProductType(),
                    skuBean.getData().getVipPrice(),
                    skuBean.getData().getSalePrice(),
                    skuBean.getData().getBv()));
            intent.putExtra("bean", list);
            intent.putExtra("zhekou", upDiscount);
            intent.putExtra("bvType", bvType);
            intent.putExtra("bvDiscount", bvDiscount);
            startActivity(intent);
        }

    }


    /**
     * Gate before buyShop. A logged-out user goes to login, and a user whose isSetPassword session
     * value is 0 or missing sees a toast and goes to the pay password screen instead.
     */
    private void toBuy() {
        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            startActivity(new Intent(ShopDataDetailActivity.this, LoginActivity.class));
            return;
        }
        int isSetPassword = getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0);
        if (isSetPassword == 0) {
            ToastUtils.showLong(ShopDataDetailActivity.this, "请先设置支付密码！");
            startActivity(new Intent(ShopDataDetailActivity.this, ChangePayPasswordActivity.class));
            return;
        }
        buyShop();
    }

    /**
     * Loads the product's attributes. It is called from setRecommend's answer, after
     * goodsDetailBean has been set, which the hasSKU checks below need.
     */
    private void setGoodsSpecifications() {
        String productId = getIntent().getStringExtra("productId");
        Log.d("TAG", "onResponse: " + productId);
        OkHttpUtils
                .get()
                .url(URL.GOODSPRODUCTSATTRIBUTES)
                .addParams("productId", productId)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        LoadingCustom.dismissprogress();
                        goodsSpecofocatiomsBean = new Gson().fromJson(s, GoodsSpecofocatiomsBean.class);
                        // An empty list returns before guigeList, canshuList and
                        // specificationCountBeans are replaced, so they keep what an earlier load
                        // built, or stay null and empty on a first load.
                        if (goodsSpecofocatiomsBean.getData().size() < 1) {
                            return;
                        }
                        guigeList = new ArrayList<>();
                        canshuList = new ArrayList<>();
                        // Every attribute goes to canshuList; those with isSku 1 also go to
                        // guigeList, which drives SKU selection. Example: attributes A (isSku 1),
                        // B (isSku 0) and C (isSku 1) give guigeList [A, C] and canshuList [A, B,
                        // C].
                        for (int i = 0; i < goodsSpecofocatiomsBean.getData().size(); i++) {
                            if (goodsSpecofocatiomsBean.getData().get(i).getIsSku() == 1) {
                                guigeList.add(goodsSpecofocatiomsBean.getData().get(i));
                            }
                            canshuList.add(goodsSpecofocatiomsBean.getData().get(i));
                        }
                        // One entry per selectable attribute, each at value index 0, so popups
                        // start on the first value of each attribute. This replaces the list and
                        // any earlier selection with it.
                        specificationCountBeans = new ArrayList<>();
                        for (int i = 0; i < guigeList.size(); i++) {
                            specificationCountBeans.add(new SpecificationCountBean(i, 0));
                        }

                        // hasSKU 0 with SKUs fixes skuId to the first SKU. hasSKU 1 shows the
                        // selection row, labelled with the attribute names joined by commas after
                        // a fixed prefix. Any other value does neither.
                        if (goodsDetailBean.getData().getHasSKU() == 0 && goodsDetailBean.getData().getSkus().size() > 0) {
                            skuId = goodsDetailBean.getData().getSkus().get(0).getId();
                        } else if (goodsDetailBean.getData().getHasSKU() == 1) {
                            rlSpecifications.setVisibility(View.VISIBLE);
                            for (int i = 0; i < guigeList.size(); i++) {
                                if (i == guigeList.size() - 1) {
                                    specificationsText = specificationsText + guigeList.get(i).getAttributeName();
                                } else {
                                    specificationsText = specificationsText + guigeList.get(i).getAttributeName() + ",";
                                }
                            }
                            tvSpecifications.setText("选择" + specificationsText);

                        }
                        // The parameter row appears when at least one attribute exists. Its text
                        // is every name joined by commas, for example "A,B,C".
                        if (canshuList.size() != 0) {
                            rlParameter.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < canshuList.size(); i++) {
                            if (i == canshuList.size() - 1) {
                                parameterText = parameterText + canshuList.get(i).getAttributeName();
                            } else {
                                parameterText = parameterText + canshuList.get(i).getAttributeName() + ",";
                            }
                        }
                        tvParameter.setText(parameterText);
                    }
                });
    }

    /**
     * Asks the server which SKU matches the attribute pairs. The answer sets skuBean and writes
     * the SKU image and sale price into ivIcon and tvSpecificationsMoney, which belong to the
     * popup opened last. Lookups are not cancelled, so skuBean holds whichever answer arrives
     * last.
     */
    private void setSpecificationsPrice(String string) {
        OkHttpUtils.post()
                .url(URL.ATTRTOSKU)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("skuAttrs", string)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        skuBean = new Gson().fromJson(s, SkuBean.class);
                        Glide.with(ShopDataDetailActivity.this)
                                .load(skuBean.getData().getSkuImg())
                                .apply(new RequestOptions().error(R.mipmap.jiazai))
                                .into(ivIcon);
                        tvSpecificationsMoney.setText("￥ " + skuBean.getData().getSalePrice());
                    }
                });
    }

    /**
     * Popup anchored at view with message, home and search entries. Home posts FinishEvent and
     * closes this screen; the other two open their screens and leave this one running.
     */
    private void menuMore(View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_menu_more, null, false);
        AutoLinearLayout ll_message = inflate.findViewById(R.id.ll_message);
        AutoLinearLayout ll_home = inflate.findViewById(R.id.ll_home);
        AutoLinearLayout ll_search = inflate.findViewById(R.id.ll_search);
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(ShopDataDetailActivity.this, MessageActivity.class));
                } else {
                    startActivity(new Intent(ShopDataDetailActivity.this, MessageActivity.class));
                }
            }
        });
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                } else {
                    EventBus.getDefault().post(new FinishEvent());
                    finish();
                }
            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(ShopDataDetailActivity.this, SearchActivity.class));
                } else {
                    startActivity(new Intent(ShopDataDetailActivity.this, SearchActivity.class));
                }
            }
        });
        // Shown through the shared popupWindow field, like the other popups.
        popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(inflate, this).showLocationWithAnimation(this, view, 0, 0);
    }

    /**
     * Loads the product and fills the page, then starts the recommendation and review requests;
     * setRecommend's answer goes on to load the attributes. The loading progress shown here is
     * closed at the end of the callback.
     */
    private void setGoodsDetail() {
        LoadingCustom.showprogress(this, "正在加载", false);
        String productId = getIntent().getStringExtra("productId");
        Log.d("TAG", "setGoodsDetail: " + productId);
        // only the part before the first dot is used as the product id
        if (productId.contains(".")) {
            // split takes a regular expression, so the dot is escaped. Example: "12.5" gives
            // ["12", "5"] and the id becomes "12".
            String[] split = productId.split("\\.");
            Log.d("TAG", "setGoodsDetail: " + split);
            productId = split[0];
        }
        OkHttpUtils.get()
                .url(URL.URLBASEURL + "shop/goodsproducts/" + productId)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        goodsDetailBean = new Gson().fromJson(s, GoodsDetailBean.class);
                        // Keeps the favorite id so deleteCollection can remove it without adding
                        // it first.
                        collectionId = goodsDetailBean.getData().getFarvirateId();
                        if (goodsDetailBean.getData().isFarvirate()) {
                            ivCollection.setBackgroundResource(R.mipmap.yishoucang);
                            isCollection = true;
                        } else {
                            isCollection = false;
                        }
                        // freeShipping 0 sets the free shipping label; any other value leaves
                        // tvFreight with its layout text.
                        if (goodsDetailBean.getData().getFreeShipping() == 0) {
                            tvFreight.setText("快递：免运费");
                        }
                        SharedPreferences userInfoFlag = getSharedPreferences("userInfoFlag", MODE_PRIVATE);
                        String agentName = userInfoFlag.getString("agentName", "null");
                        String scName = userInfoFlag.getString("scName", "null");
                        int productType = goodsDetailBean.getData().getProductType();
                        tvMoney.setText("零售价:" + goodsDetailBean.getData().getSalePrice());
                        // Both price lines come from the product; the member line uses
                        // getMarketPrice, with BV formatted through the double_0 resource.
                        tvVipMoney.setText("会员价：" + goodsDetailBean.getData().getMarketPrice() + " BV:" + getString(R.string.double_0, Double.valueOf(goodsDetailBean.getData().getBv())));

                        tvDesc.setText(goodsDetailBean.getData().getShortDescription());
                        tvContext.setText(goodsDetailBean.getData().getProductName());
                        // Content images and the banner are set only when content is present;
                        // getHeightNum runs in both cases.
                        if (goodsDetailBean.getData().getContent() != null) {
                            //使用线程池: the images are fetched off the main thread, then shown on it
                            final List<GoodsDetailBean.DataBean.ImgBean> content = goodsDetailBean.getData().getContent();
                            // A new single-thread executor is created for each load, so the
                            // fetches of each resume run on their own thread.
                            ExecutorService threadPool = Executors.newSingleThreadExecutor();
                            threadPool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    final ArrayList<Bitmap> bitmaps = new ArrayList<>();
                                    for (int i = 0; i < content.size(); i++) {
                                        try {
                                            // Each image is fetched in turn, so bitmaps keeps the
                                            // order of content. A fetch that throws adds nothing,
                                            // and from then on index i in bitmaps and index i in
                                            // content refer to different entries.
                                            bitmaps.add(ToImg3.returnBitMap(content.get(i).getPath()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An earlier load from onResume may still be
                                            // fetching, so the images replace what is shown
                                            // rather than adding to it.
                                            tvGoodsDetail.removeAllViews();
                                            for (int i = 0; i < bitmaps.size(); i++) {
                                                ImageView imageView = new ImageView(ShopDataDetailActivity.this);
                                                int height = bitmaps.get(i).getHeight();
                                                int width = bitmaps.get(i).getWidth();
                                                // The ratio dmWidth / width is rounded half up to
                                                // two decimals before scaling. Example: a 1080 by
                                                // 1920 image gives 680/1080 = 0.6296, rounded to
                                                // 0.63, and 1920 * 0.63 = 1209.6, cut to 1209.
                                                int scaledHeight = (int) (height * new BigDecimal(dmWidth).divide(new BigDecimal(width), 2, BigDecimal.ROUND_HALF_UP).floatValue());
                                                // Width and height both go through
                                                // autoHorizontalWidthPx, so the view on screen keeps
                                                // the 680 by scaledHeight proportion.
                                                imageView.setLayoutParams(new ViewGroup.LayoutParams((int) AutoUiUtils.autoHorizontalWidthPx(ShopDataDetailActivity.this, dmWidth), (int) AutoUiUtils.autoHorizontalWidthPx(ShopDataDetailActivity.this, scaledHeight)));
                                                // Glide loads the image again from its path; the
                                                // fetched bitmap is used only for its size.
                                                Glide.with(MyApplication.getInstance()).load(content.get(i).getPath())
                                                        .apply(new RequestOptions()
                                                                .fitCenter()
                                                                .error(R.mipmap.jiazai)
                                                                .dontAnimate())
                                                        .into(imageView);
                                                // FIT_XY stretches the image to the computed size,
                                                // which already has the image's aspect ratio.
                                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                tvGoodsDetail.addView(imageView);
                                            }
                                        }
                                    });
                                }
                            });

                            List<String> list = new ArrayList<>();
                            // Banner entries with a null path are skipped.
                            for (int i = 0; i < goodsDetailBean.getData().getBanners().size(); i++) {
                                if (goodsDetailBean.getData().getBanners().get(i).getPath() != null) {
                                    list.add(goodsDetailBean.getData().getBanners().get(i).getPath());
                                }
                            }
                            banner.setImages(list).setImageLoader(new GlideImageLoader()).start();
                            getHeightNum();
                        } else {
                            getHeightNum();
                        }
                        // Both requests start only after goodsDetailBean is set, and
                        // setRecommend's answer then loads the attributes.
                        setRecommend();
                        setEvaluation();
                        LoadingCustom.dismissprogress();
                    }
                });
    }

    /**
     * Adds the product to favorites. The returned id arrives as text and is parsed to an int for a
     * later delete.
     */
    private void setCollection() {
        OkHttpUtils
                .post()
                .url(URL.MEMBERSFARVIRATE)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        CollectionBean collectionBean = new Gson().fromJson(s, CollectionBean.class);
                        collectionId = Integer.parseInt(collectionBean.getData().getId());
                        ToastUtils.showLong(ShopDataDetailActivity.this, "收藏成功");
                        ivCollection.setBackgroundResource(R.mipmap.yishoucang);
                    }
                });
    }

    /**
     * Removes the favorite by collectionId. A tap before setCollection's answer has arrived uses
     * the id from the detail load.
     */
    private void deleteCollection() {
        OkHttpUtils
                .delete()
                .url(URL.URLBASEURL + "shop/membersfarvirate/" + collectionId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "取消成功");
                        ivCollection.setBackgroundResource(R.mipmap.weishoucang);
                    }
                });
    }

    /**
     * Shows the review count and up to three reviews in fixed slots. With two or one review the
     * unused slots and their stars are hidden, and with none all three are hidden.
     */
    private void setEvaluation() {
        OkHttpUtils
                .get()
                .url(URL.GOODSCOMMENTS)
                .addParams("productId", getIntent().getStringExtra("productId"))
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        EvaluationBean evaluationBean = new Gson().fromJson(s, EvaluationBean.class);
                        tvEvaluationNum.setText("(" + evaluationBean.getData().getDataCount() + ")");
                        if (evaluationBean.getData().getList().size() >= 3) {
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.VISIBLE);
                            llPingjiasan.setVisibility(View.VISIBLE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.VISIBLE);
                            starView2.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(0).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            // Keeps only the text before the first space of reviewDate, followed
                            // by the review's SKU name.
                            String[] split = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(split[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());

                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(1).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon1);
                            ivUserName1.setText(evaluationBean.getData().getList().get(1).getUsername());
                            ivUserEvaluation1.setText(evaluationBean.getData().getList().get(1).getReviewContent());
                            starView1.setStarRating(evaluationBean.getData().getList().get(1).getReviewMark());
                            String[] split1 = evaluationBean.getData().getList().get(1).getReviewDate().split(" ");
                            tvEvaluationTime1.setText(split1[0] + " " + evaluationBean.getData().getList().get(1).getSkuName());

                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(2).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon2);
                            ivUserName2.setText(evaluationBean.getData().getList().get(2).getUsername());
                            ivUserEvaluation2.setText(evaluationBean.getData().getList().get(2).getReviewContent());
                            starView2.setStarRating(evaluationBean.getData().getList().get(2).getReviewMark());
                            String[] split2 = evaluationBean.getData().getList().get(2).getReviewDate().split(" ");
                            tvEvaluationTime2.setText(split2[0] + " " + evaluationBean.getData().getList().get(2).getSkuName());
                        } else if (evaluationBean.getData().getList().size() >= 2) {
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.VISIBLE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.VISIBLE);
                            starView2.setVisibility(View.GONE);
                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(0).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            String[] split = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(split[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());

                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(1).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon1);
                            ivUserName1.setText(evaluationBean.getData().getList().get(1).getUsername());
                            ivUserEvaluation1.setText(evaluationBean.getData().getList().get(1).getReviewContent());
                            starView1.setStarRating(evaluationBean.getData().getList().get(1).getReviewMark());
                            String[] split1 = evaluationBean.getData().getList().get(1).getReviewDate().split(" ");
                            tvEvaluationTime1.setText(split1[0] + " " + evaluationBean.getData().getList().get(1).getSkuName());
                        } else if (evaluationBean.getData().getList().size() >= 1) {
                            llPingjia.setVisibility(View.VISIBLE);
                            llPingjiaer.setVisibility(View.GONE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.VISIBLE);
                            starView1.setVisibility(View.GONE);
                            starView2.setVisibility(View.GONE);
                            Glide.with(MyApplication.getInstance())
                                    .load(evaluationBean.getData().getList().get(0).getHeadImg())
                                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                                    .into(ivUserIcon);
                            ivUserName.setText(evaluationBean.getData().getList().get(0).getUsername());
                            ivUserEvaluation.setText(evaluationBean.getData().getList().get(0).getReviewContent());
                            starBarView.setStarRating(evaluationBean.getData().getList().get(0).getReviewMark());
                            String[] split = evaluationBean.getData().getList().get(0).getReviewDate().split(" ");
                            tvEvaluationTime.setText(split[0] + " " + evaluationBean.getData().getList().get(0).getSkuName());

                        } else if (evaluationBean.getData().getList().size() == 0) {
                            llPingjia.setVisibility(View.GONE);
                            llPingjiaer.setVisibility(View.GONE);
                            llPingjiasan.setVisibility(View.GONE);
                            starBarView.setVisibility(View.GONE);
                            starView1.setVisibility(View.GONE);
                            starView2.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * Loads recommended products into the grid, then starts setGoodsSpecifications, so the
     * attribute rows wait for this request's answer.
     */
    private void setRecommend() {
        OkHttpUtils
                .get()
                .url(URL.GOODSPRODUCTSREFER)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        recommendBean = new Gson().fromJson(s, RecommendBean.class);
                        RecommendDataAdapter recommendDataAdapter = new RecommendDataAdapter(recommendBean.getData(), ShopDataDetailActivity.this);
                        gvRecommend.setAdapter(recommendDataAdapter);
                        gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the picked product in a new instance of this screen, with
                                // its id as text, and closes the current one.
                                Intent intent = new Intent(ShopDataDetailActivity.this, ShopDataDetailActivity.class);
                                intent.putExtra("productId", "" + recommendBean.getData().get(position).getId());
                                startActivity(intent);
                                finish();
                            }
                        });
                        setGoodsSpecifications();
                    }
                });
    }

    /**
     * Adds quantity of skuId to the cart; callers set skuId just before. On success popupWindow is
     * dismissed again, and by then it may be a later popup.
     */
    private void setShopCar(String quantity) {
        OkHttpUtils
                .post()
                .url(URL.MEMBERSCART)
                .addParams("skuId", skuId + "")
                .addParams("quantity", quantity)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        ToastUtils.showLong(ShopDataDetailActivity.this, "加入购物车成功");
                        popupWindow.dismiss();
                    }
                });
    }

    private void getUserInfo(){
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        // agentId 0 hides the member price row; any other value shows it. The
                        // product load follows, so logged-in users wait for this answer first.
                        if (userInfoBean.getData().getAgentId() == 0) {
                            llVip.setVisibility(View.GONE);
                        } else {
                            llVip.setVisibility(View.VISIBLE);
                        }
                        setGoodsDetail();
                    }
                });
    }

    private void setShopCar() {
        OkHttpUtils.get()
                .url(URL.MEMBERSCART)
                .addParams("limit", "-1")
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        CarBean carBean = new Gson().fromJson(s, CarBean.class);
                        // Counts entries in the cart list. The badge is shown only when there is
                        // at least one; with zero it keeps its current visibility and text.
                        int size = carBean.getData().size();
                        if (size > 0) {
                            tvShopCarNumber.setVisibility(View.VISIBLE);
                            tvShopCarNumber.setText(size + "");
                        }
                    }
                });
    }

    /**
     * Overrides the base class handler and closes the loading progress when a LoadingDissmiss
     * event is posted, on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss dissmiss) {
        LoadingCustom.dismissprogress();
    }

    /**
     * Closes this screen when an OrderEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        finish();
    }
}
