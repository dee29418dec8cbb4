/*
 * Connects a SetFragment instance to the views inside a given root view, and later clears that
 * link. The constructor looks up each view by id, checks it against the field's type and stores it
 * on the target. Clickable ids are also routed through click to the fragment's onViewClicked.
 * clickViews records every view that received a listener, so unbind can detach them all, null
 * every field and then refuse any second call.
 */
package com.jalnotor.cellhome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.MyProgressBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds SetFragment's fields (RollSwitch, which has no @BindView, to ll_roll_switch; llDaiJinQuan to
 * ll_daiJinQuan as annotated) and sends its 23 click ids, ll_daijinquan included, to onViewClicked.
 */
public class SetFragment_ViewBinding<T extends SetFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Every view given a listener by click, in binding order, including ll_daijinquan, which has no
   * field. unbind walks this list and then drops it.
   */
  private List<View> clickViews = new ArrayList<>();

  /**
   * source must contain every id below. findRequiredView and findRequiredViewAsType throw if an id
   * is missing, with a message built from the who text. castView and findRequiredViewAsType also
   * throw when a view has the wrong class, so layout and fields must agree.
   */
  public SetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable id: click returns the found view so castView can store it in the
    // matching field.
    View view;
    target.RollSwitch = Utils.findRequiredViewAsType(source, R.id.ll_roll_switch, "field 'RollSwitch'", AutoLinearLayout.class);
    target.tvAlerdyFinishNumber = Utils.findRequiredViewAsType(source, R.id.tv_alerdy_finish_number, "field 'tvAlerdyFinishNumber'", TextView.class);
    target.tvNeedReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_receive_number, "field 'tvNeedReceiveNumber'", TextView.class);
    target.tvNeedSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_send_number, "field 'tvNeedSendNumber'", TextView.class);
    target.tvNeedPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_number, "field 'tvNeedPayNumber'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Clickable fields take two steps: click finds the view and sets its listener, then castView
    // checks the class and stores it. The who text names both field and method, so a failure
    // message points at either.
    view = click(source, R.id.iv_user_level, "field 'ivUserLevel' and method 'onViewClicked'", target);
    // castView requires the view at iv_user_level to be a TextView or one of its subclasses.
    target.ivUserLevel = Utils.castView(view, R.id.iv_user_level, "field 'ivUserLevel'", TextView.class);
    view = click(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'", target);
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", AutoRelativeLayout.class);
    view = click(source, R.id.ll_need_pay, "field 'llNeedPay' and method 'onViewClicked'", target);
    target.llNeedPay = Utils.castView(view, R.id.ll_need_pay, "field 'llNeedPay'", AutoLinearLayout.class);
    view = click(source, R.id.ll_need_send, "field 'llNeedSend' and method 'onViewClicked'", target);
    target.llNeedSend = Utils.castView(view, R.id.ll_need_send, "field 'llNeedSend'", AutoLinearLayout.class);
    view = click(source, R.id.ll_need_receive, "field 'llNeedReceive' and method 'onViewClicked'", target);
    target.llNeedReceive = Utils.castView(view, R.id.ll_need_receive, "field 'llNeedReceive'", AutoLinearLayout.class);
    view = click(source, R.id.ll_alerdy_finish, "field 'llAlerdyFinish' and method 'onViewClicked'", target);
    target.llAlerdyFinish = Utils.castView(view, R.id.ll_alerdy_finish, "field 'llAlerdyFinish'", AutoLinearLayout.class);
    view = click(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'", target);
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", AutoRelativeLayout.class);
    target.tvZhanghu = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    target.tvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
    target.tvDaijinquan = Utils.findRequiredViewAsType(source, R.id.tv_daijinquan, "field 'tvDaijinquan'", TextView.class);
    view = click(source, R.id.ll_dizhi, "field 'llDizhi' and method 'onViewClicked'", target);
    target.llDizhi = Utils.castView(view, R.id.ll_dizhi, "field 'llDizhi'", AutoLinearLayout.class);
    view = click(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'", target);
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", AutoLinearLayout.class);
    // llZhanghu is only looked up, not made clickable, unlike llMyZhanghu just below.
    target.llZhanghu = Utils.findRequiredViewAsType(source, R.id.ll_zhanghu, "field 'llZhanghu'", AutoLinearLayout.class);
    view = click(source, R.id.ll_my_zhanghu, "field 'llMyZhanghu' and method 'onViewClicked'", target);
    target.llMyZhanghu = Utils.castView(view, R.id.ll_my_zhanghu, "field 'llMyZhanghu'", AutoLinearLayout.class);
    view = click(source, R.id.ll_my_yongjin, "field 'llMyYongjin' and method 'onViewClicked'", target);
    target.llMyYongjin = Utils.castView(view, R.id.ll_my_yongjin, "field 'llMyYongjin'", AutoLinearLayout.class);
    view = click(source, R.id.ll_my_daijinquan, "field 'llMyDaijinquan' and method 'onViewClicked'", target);
    target.llMyDaijinquan = Utils.castView(view, R.id.ll_my_daijinquan, "field 'llMyDaijinquan'", AutoLinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = click(source, R.id.ll_tequan, "field 'llTequan' and method 'onViewClicked'", target);
    target.llTequan = Utils.castView(view, R.id.ll_tequan, "field 'llTequan'", AutoLinearLayout.class);
    target.llDaiJinQuan = Utils.findRequiredViewAsType(source, R.id.ll_daiJinQuan, "field 'llDaiJinQuan'", AutoLinearLayout.class);
    view = click(source, R.id.ll_xueyuan, "field 'llXueyuan' and method 'onViewClicked'", target);
    target.llXueyuan = Utils.castView(view, R.id.ll_xueyuan, "field 'llXueyuan'", AutoLinearLayout.class);
    view = click(source, R.id.ll_shequn, "field 'llShequn' and method 'onViewClicked'", target);
    target.llShequn = Utils.castView(view, R.id.ll_shequn, "field 'llShequn'", AutoLinearLayout.class);
    view = click(source, R.id.ll_yinhangka, "field 'llYinhangka' and method 'onViewClicked'", target);
    target.llYinhangka = Utils.castView(view, R.id.ll_yinhangka, "field 'llYinhangka'", AutoLinearLayout.class);
    view = click(source, R.id.ll_mma, "field 'llMma' and method 'onViewClicked'", target);
    target.llMma = Utils.castView(view, R.id.ll_mma, "field 'llMma'", AutoLinearLayout.class);
    view = click(source, R.id.ll_huancu, "field 'llHuancu' and method 'onViewClicked'", target);
    target.llHuancu = Utils.castView(view, R.id.ll_huancu, "field 'llHuancu'", AutoLinearLayout.class);
    view = click(source, R.id.ll_bangzhu, "field 'llBangzhu' and method 'onViewClicked'", target);
    target.llBangzhu = Utils.castView(view, R.id.ll_bangzhu, "field 'llBangzhu'", AutoLinearLayout.class);
    view = click(source, R.id.ll_yinsizhengce, "field 'llYinsizhengce' and method 'onViewClicked'", target);
    target.llYinsizhengce = Utils.castView(view, R.id.ll_yinsizhengce, "field 'llYinsizhengce'", AutoLinearLayout.class);
    view = click(source, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi' and method 'onViewClicked'", target);
    target.llYonghuxieyi = Utils.castView(view, R.id.ll_yonghuxieyi, "field 'llYonghuxieyi'", AutoLinearLayout.class);
    view = click(source, R.id.ll_tuichu, "field 'llTuichu' and method 'onViewClicked'", target);
    target.llTuichu = Utils.castView(view, R.id.ll_tuichu, "field 'llTuichu'", AutoLinearLayout.class);
    target.tvGreenAll = Utils.findRequiredViewAsType(source, R.id.tv_green_all, "field 'tvGreenAll'", TextView.class);
    target.tvGreen = Utils.findRequiredViewAsType(source, R.id.tv_green, "field 'tvGreen'", TextView.class);
    // The two MyProgressBar views are found by the ids progress_green and progress_blue, which
    // differ from their field names myProgressBar1 and myProgressBar2.
    target.myProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_green, "field 'myProgressBar1'", MyProgressBar.class);
    target.levelMid = Utils.findRequiredViewAsType(source, R.id.level_mid, "field 'levelMid'", AutoLinearLayout.class);
    target.tvBlueAll = Utils.findRequiredViewAsType(source, R.id.tv_blue_all, "field 'tvBlueAll'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.myProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_blue, "field 'myProgressBar2'", MyProgressBar.class);
    target.levelHigh = Utils.findRequiredViewAsType(source, R.id.level_high, "field 'levelHigh'", AutoLinearLayout.class);
    target.tvNewRipe = Utils.findRequiredViewAsType(source, R.id.tv_new_ripe, "field 'tvNewRipe'", TextView.class);
    target.tvNewGrow = Utils.findRequiredViewAsType(source, R.id.tv_new_grow, "field 'tvNewGrow'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.getTvAchievementRoll = Utils.findRequiredViewAsType(source, R.id.getTvAchievementRoll, "field 'getTvAchievementRoll'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    // Bound last and only for its click. The returned view is discarded, so no field holds it, yet
    // it still goes into clickViews and gets unhooked in unbind.
    click(source, R.id.ll_daijinquan, "method 'onViewClicked'", target);
  }

  /**
   * Finds the required view, records it and gives it a ButterKnife DebouncingOnClickListener that
   * forwards the clicked view to onViewClicked. onViewClicked must tell the views apart by id. The
   * debouncing listener ignores any click on a debounced view until a reset posted to the view's
   * message queue runs, so a quick double tap calls onViewClicked once.
   */
  private View click(View source, int id, String who, final T target) {
    View view = Utils.findRequiredView(source, id, who);
    // Recorded before the listener is attached. unbind finds listeners only through this list,
    // never through the fields.
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured target parameter rather than this.target, so it never sees unbind's
        // nulling. It stops firing only because unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // Returned so the constructor can cast and store it; the ll_daijinquan call ignores the
    // result.
    return view;
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the clearing below act on one value.
    T target = this.target;
    // Any call after the first finds target null and throws instead of touching a fragment it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled, RollSwitch and llDaiJinQuan included, so the fragment keeps no
    // views. Reading these fields afterwards yields null, and calling methods on them throws a
    // NullPointerException.
    target.RollSwitch = null;
    target.tvAlerdyFinishNumber = null;
    target.tvNeedReceiveNumber = null;
    target.tvNeedSendNumber = null;
    target.tvNeedPayNumber = null;
    target.ivUserImage = null;
    target.tvUserName = null;
    target.ivUserLevel = null;
    target.rlUser = null;
    target.llNeedPay = null;
    target.llNeedSend = null;
    target.llNeedReceive = null;
    target.llAlerdyFinish = null;
    target.llAllOrder = null;
    target.tvZhanghu = null;
    target.tvYongjin = null;
    target.tvDaijinquan = null;
    target.llDizhi = null;
    target.llShoucang = null;
    target.llZhanghu = null;
    target.llMyZhanghu = null;
    target.llMyYongjin = null;
    target.llMyDaijinquan = null;
    target.titleTv = null;
    target.llTequan = null;
    target.llDaiJinQuan = null;
    target.llXueyuan = null;
    target.llShequn = null;
    target.llYinhangka = null;
    target.llMma = null;
    target.llHuancu = null;
    target.llBangzhu = null;
    target.llYinsizhengce = null;
    target.llYonghuxieyi = null;
    target.llTuichu = null;
    target.tvGreenAll = null;
    target.tvGreen = null;
    target.myProgressBar1 = null;
    target.levelMid = null;
    target.tvBlueAll = null;
    target.tvBlue = null;
    target.myProgressBar2 = null;
    target.levelHigh = null;
    target.tvNewRipe = null;
    target.tvNewGrow = null;
    target.tvAchievement = null;
    target.getTvAchievementRoll = null;
    target.llParent = null;

    // Listeners come off each recorded view. This is the only way ll_daijinquan's listener is
    // removed, since no field holds that view.
    for (View v : clickViews) v.setOnClickListener(null);
    // Dropping the list and then target releases the views and the fragment. Only target is
    // checked on a later call, so the order of these two lines doesn't affect that check.
    clickViews = null;
    this.target = null;
  }
}
