/*
 * Binds the product-detail screen's views into fields of a ShopDataDetailActivity and routes its
 * clickable views to that activity's single onViewClicked handler. The constructor looks up each
 * view in source by resource id, casts it to the field's declared type and assigns it. For each of
 * the 16 clickable views it also keeps a private reference and installs a
 * DebouncingOnClickListener that forwards the click. unbind reverses this: it nulls every target
 * field, then uses the private references to remove the listeners. The constructor must run first,
 * and unbind must run at most once, because it leaves the private references null.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.MyScrollView;
import com.jalnotor.cellhome.util.StarBarView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic over T, so the binding accepts ShopDataDetailActivity or any subclass of it as target;
 * the base binding's constructor and unbind are chained through the super calls below.
 */
public class ShopDataDetailActivity_ViewBinding<T extends ShopDataDetailActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These private copies of each clickable view are held apart from the target's fields because
   * unbind nulls those fields before it detaches listeners; without the copies it could no longer
   * reach the views to clear their listeners.
   */
  private View ivBackClick;
  private View rlGoodsClick;
  private View rlDetailClick;
  private View rlEvaluationClick;
  private View rlRecommendClick;
  private View llCollectionClick;
  private View rlSpecificationsClick;
  private View rlParameterClick;
  private View tvEvaluationMoreClick;
  private View tvRecommendMoreClick;
  private View ivBackIconClick;
  private View ivMenuMoreClick;
  private View ivShopCarClick;
  private View tvAddShopCarClick;
  private View tvShopBuyClick;
  private View llMoreClick;

  /**
   * source is the root view that is searched, and target is final because every anonymous listener
   * below captures it. findRequiredView throws an exception naming the field when an id is not
   * found in source, so the layout must contain every id used here.
   */
  public ShopDataDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType finds and casts in one step; a view whose class differs from the
    // given type makes the bind fail, so changing a widget's class in the layout means changing
    // the class argument and the field together.
    target.titleNavigation = Utils.findRequiredViewAsType(source, R.id.title_navigation, "field 'titleNavigation'", AutoLinearLayout.class);
    // view is reused for each clickable view: it is found untyped, cast into the target field,
    // stored in the matching private field and then given its listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the accepted
    // click has run, so two fast taps give one call. Every clickable view forwards to the same
    // target.onViewClicked, which gets the clicked view as p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    // lineGoods is found without a type argument, so it stays a plain View; lineDetails,
    // lineEvaluation and lineRecommend are bound the same way.
    target.lineGoods = Utils.findRequiredView(source, R.id.line_goods, "field 'lineGoods'");
    // Each of rl_goods, rl_detail, rl_evaluation and rl_recommend is bound right after a text view
    // and a line view, and all four send their clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", AutoRelativeLayout.class);
    rlGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.lineDetails = Utils.findRequiredView(source, R.id.line_details, "field 'lineDetails'");
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", AutoRelativeLayout.class);
    rlDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.lineEvaluation = Utils.findRequiredView(source, R.id.line_evaluation, "field 'lineEvaluation'");
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "field 'rlEvaluation' and method 'onViewClicked'");
    target.rlEvaluation = Utils.castView(view, R.id.rl_evaluation, "field 'rlEvaluation'", AutoRelativeLayout.class);
    rlEvaluationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.lineRecommend = Utils.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onViewClicked'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", AutoRelativeLayout.class);
    rlRecommendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // banner is cast to the Banner widget class, so the layout must declare that element with this
    // class or a subclass, or the bind fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", AutoLinearLayout.class);
    llCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_specifications, "field 'rlSpecifications' and method 'onViewClicked'");
    target.rlSpecifications = Utils.castView(view, R.id.rl_specifications, "field 'rlSpecifications'", AutoRelativeLayout.class);
    rlSpecificationsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parameter, "field 'rlParameter' and method 'onViewClicked'");
    target.rlParameter = Utils.castView(view, R.id.rl_parameter, "field 'rlParameter'", AutoRelativeLayout.class);
    rlParameterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", AutoLinearLayout.class);
    // Despite its tv prefix, tvGoodsDetail is cast to AutoLinearLayout, so both the field's
    // declared type and the layout element must be that layout class, not a TextView.
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", AutoLinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluation_more, "field 'tvEvaluationMore' and method 'onViewClicked'");
    target.tvEvaluationMore = Utils.castView(view, R.id.tv_evaluation_more, "field 'tvEvaluationMore'", TextView.class);
    tvEvaluationMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivUserIcon is cast to ImageView, while ivUserIcon1 and ivUserIcon2 further down are cast to
    // CircleImageView; the layout has to match each of these classes separately.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    // ivUserName and ivUserEvaluation carry an iv prefix but are cast to TextView, and the same
    // holds for their suffix-1 and suffix-2 counterparts further down.
    target.ivUserEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation, "field 'ivUserEvaluation'", TextView.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", AutoLinearLayout.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore' and method 'onViewClicked'");
    target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_more, "field 'tvRecommendMore'", TextView.class);
    tvRecommendMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gvRecommend and scrollview are cast to the app's own InnerGridView and MyScrollView classes,
    // so the layout must use those classes or subclasses of them.
    target.gvRecommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'gvRecommend'", InnerGridView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", AutoLinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.slidedetails = Utils.findRequiredViewAsType(source, R.id.slidedetails, "field 'slidedetails'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onViewClicked'");
    target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
    ivBackIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_more, "field 'ivMenuMore' and method 'onViewClicked'");
    target.ivMenuMore = Utils.castView(view, R.id.iv_menu_more, "field 'ivMenuMore'", ImageView.class);
    ivMenuMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onViewClicked'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluationNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluatopn_num, "field 'tvEvaluationNum'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_buy, "field 'tvShopBuy' and method 'onViewClicked'");
    target.tvShopBuy = Utils.castView(view, R.id.tv_shop_buy, "field 'tvShopBuy'", TextView.class);
    tvShopBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A first set of evaluation views is spread over two places: the icon, name and text above,
    // and the star bar, time and sku views here. Parallel sets with suffixes 1 and 2 follow, and
    // each set is followed by an AutoLinearLayout (llPingjiaer, llPingjiasan).
    target.starBarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starBarView'", StarBarView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLedt = Utils.findRequiredViewAsType(source, R.id.tv_ledt, "field 'tvLedt'", TextView.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    target.llSkuName = Utils.findRequiredViewAsType(source, R.id.ll_sku_name, "field 'llSkuName'", AutoLinearLayout.class);
    target.ivUserIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_user_icon1, "field 'ivUserIcon1'", CircleImageView.class);
    target.ivUserName1 = Utils.findRequiredViewAsType(source, R.id.iv_user_name1, "field 'ivUserName1'", TextView.class);
    target.starView1 = Utils.findRequiredViewAsType(source, R.id.star_view1, "field 'starView1'", StarBarView.class);
    target.tvEvaluationTime1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time1, "field 'tvEvaluationTime1'", TextView.class);
    target.llSkuName1 = Utils.findRequiredViewAsType(source, R.id.ll_sku_name1, "field 'llSkuName1'", AutoLinearLayout.class);
    target.ivUserEvaluation1 = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation1, "field 'ivUserEvaluation1'", TextView.class);
    target.llPingjiaer = Utils.findRequiredViewAsType(source, R.id.ll_pingjiaer, "field 'llPingjiaer'", AutoLinearLayout.class);
    target.ivUserIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_user_icon2, "field 'ivUserIcon2'", CircleImageView.class);
    target.ivUserName2 = Utils.findRequiredViewAsType(source, R.id.iv_user_name2, "field 'ivUserName2'", TextView.class);
    target.starView2 = Utils.findRequiredViewAsType(source, R.id.star_view2, "field 'starView2'", StarBarView.class);
    target.tvEvaluationTime2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time2, "field 'tvEvaluationTime2'", TextView.class);
    target.llSkuName2 = Utils.findRequiredViewAsType(source, R.id.ll_sku_name2, "field 'llSkuName2'", AutoLinearLayout.class);
    target.ivUserEvaluation2 = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation2, "field 'ivUserEvaluation2'", TextView.class);
    target.llPingjiasan = Utils.findRequiredViewAsType(source, R.id.ll_pingjiasan, "field 'llPingjiasan'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", AutoLinearLayout.class);
    llMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the final lookup; because lookups run in order and throw on failure, a missing id
    // stops binding at that point and leaves every later field unset.
    target.tvShopCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_number, "field 'tvShopCarNumber'", TextView.class);
  }

  /**
   * unbind clears every reference the constructor created; a second call throws a
   * NullPointerException because the click references below are already null by then.
   */
  @Override
  public void unbind() {
    // target is copied into a local before super.unbind() runs, so the nulling below works on the
    // activity without reading this.target afterwards.
    T target = this.target;

    // The base binding is unbound first; after it, only the local target and this class's private
    // click fields are used.
    super.unbind();

    // Every field assigned in the constructor is set back to null here, so the activity must not
    // touch these views after unbind; a field added to the constructor needs a matching line in
    // this list.
    target.titleNavigation = null;
    target.ivBack = null;
    target.tvGoods = null;
    target.lineGoods = null;
    target.rlGoods = null;
    target.tvDetails = null;
    target.lineDetails = null;
    target.rlDetail = null;
    target.tvEvaluation = null;
    target.lineEvaluation = null;
    target.rlEvaluation = null;
    target.tvRecommend = null;
    target.lineRecommend = null;
    target.rlRecommend = null;
    target.ivMore = null;
    target.banner = null;
    target.tvMoney = null;
    target.tvVipMoney = null;
    target.tvContext = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.tvSpecifications = null;
    target.rlSpecifications = null;
    target.tvParameter = null;
    target.rlParameter = null;
    target.llGoods = null;
    target.tvGoodsDetail = null;
    target.llDetail = null;
    target.tvEvaluationMore = null;
    target.ivUserIcon = null;
    target.ivUserName = null;
    target.tvFreight = null;
    target.ivUserEvaluation = null;
    target.llEvaluation = null;
    target.llPingjia = null;
    target.tvRecommendMore = null;
    target.gvRecommend = null;
    target.llRecommend = null;
    target.scrollview = null;
    target.slidedetails = null;
    target.ivBackIcon = null;
    target.ivMenuMore = null;
    target.ivShopCar = null;
    target.tvAddShopCar = null;
    target.tvEvaluationNum = null;
    target.llVip = null;
    target.tvShopBuy = null;
    target.starBarView = null;
    target.tvDesc = null;
    target.tvLedt = null;
    target.tvEvaluationTime = null;
    target.llSkuName = null;
    target.ivUserIcon1 = null;
    target.ivUserName1 = null;
    target.starView1 = null;
    target.tvEvaluationTime1 = null;
    target.llSkuName1 = null;
    target.ivUserEvaluation1 = null;
    target.llPingjiaer = null;
    target.ivUserIcon2 = null;
    target.ivUserName2 = null;
    target.starView2 = null;
    target.tvEvaluationTime2 = null;
    target.llSkuName2 = null;
    target.ivUserEvaluation2 = null;
    target.llPingjiasan = null;
    target.llMore = null;
    target.tvShopCarNumber = null;

    // Listeners are removed through the private copies because the target fields were nulled
    // above; clearing each listener drops the view's hold on the anonymous listener and, through
    // it, on the captured target.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlGoodsClick.setOnClickListener(null);
    rlGoodsClick = null;
    rlDetailClick.setOnClickListener(null);
    rlDetailClick = null;
    rlEvaluationClick.setOnClickListener(null);
    rlEvaluationClick = null;
    rlRecommendClick.setOnClickListener(null);
    rlRecommendClick = null;
    llCollectionClick.setOnClickListener(null);
    llCollectionClick = null;
    rlSpecificationsClick.setOnClickListener(null);
    rlSpecificationsClick = null;
    rlParameterClick.setOnClickListener(null);
    rlParameterClick = null;
    tvEvaluationMoreClick.setOnClickListener(null);
    tvEvaluationMoreClick = null;
    tvRecommendMoreClick.setOnClickListener(null);
    tvRecommendMoreClick = null;
    ivBackIconClick.setOnClickListener(null);
    ivBackIconClick = null;
    ivMenuMoreClick.setOnClickListener(null);
    ivMenuMoreClick = null;
    ivShopCarClick.setOnClickListener(null);
    ivShopCarClick = null;
    tvAddShopCarClick.setOnClickListener(null);
    tvAddShopCarClick = null;
    tvShopBuyClick.setOnClickListener(null);
    tvShopBuyClick = null;
    llMoreClick.setOnClickListener(null);
    llMoreClick = null;
  }
}
