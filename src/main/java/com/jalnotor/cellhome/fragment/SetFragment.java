/*
 * Builds the account page. On each resume it checks the saved login flag and, when logged in,
 * fetches the user profile and the order list to fill the avatar, name, balances and order-count
 * badges. After the profile arrives, a performance request runs only for agentId above 1 and fills
 * one of two progress panels: mid for 2 to 4, high for 5 and up. A separate roll-switch request
 * stores a status that the mid panel reads; both requests are asynchronous, so the panel sees
 * whatever status has arrived by then. All rows go through one click handler, which mostly checks
 * the login flag and opens a screen, or shows a confirm dialog for logout and cache clearing.
 */
package com.jalnotor.cellhome.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.activity.AddressManagerActivity;
import com.jalnotor.cellhome.activity.BalanceDetailActivity;
import com.jalnotor.cellhome.activity.BindBankActivity;
import com.jalnotor.cellhome.activity.CollectionActivity;
import com.jalnotor.cellhome.activity.CommissionActivity;
import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.activity.MyTeamActivity;
import com.jalnotor.cellhome.activity.PasswordManagerActivity;
import com.jalnotor.cellhome.activity.ShopContentActivity;
import com.jalnotor.cellhome.activity.UserAgreementActivity;
import com.jalnotor.cellhome.activity.UserInfoActivity;
import com.jalnotor.cellhome.activity.YinsiActivity;
import com.jalnotor.cellhome.base.BaseFragment;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.bean.RollSwitchBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.bean.UserLevelBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.ShopEvent;
import com.jalnotor.cellhome.event.ShopRefreshEvent;
import com.jalnotor.cellhome.event.TypeEvent;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.DataCleanManager;
import com.jalnotor.cellhome.util.DataHandleUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.MyProgressBar;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetFragment extends BaseFragment {
    AutoLinearLayout RollSwitch;
    @BindView(R.id.tv_alerdy_finish_number)
    TextView tvAlerdyFinishNumber;
    @BindView(R.id.tv_need_receive_number)
    TextView tvNeedReceiveNumber;
    @BindView(R.id.tv_need_send_number)
    TextView tvNeedSendNumber;
    @BindView(R.id.tv_need_pay_number)
    TextView tvNeedPayNumber;
    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_level)
    TextView ivUserLevel;
    @BindView(R.id.rl_user)
    AutoRelativeLayout rlUser;
    @BindView(R.id.ll_need_pay)
    AutoLinearLayout llNeedPay;
    @BindView(R.id.ll_need_send)
    AutoLinearLayout llNeedSend;
    @BindView(R.id.ll_need_receive)
    AutoLinearLayout llNeedReceive;
    @BindView(R.id.ll_alerdy_finish)
    AutoLinearLayout llAlerdyFinish;
    @BindView(R.id.ll_all_order)
    AutoRelativeLayout llAllOrder;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.tv_daijinquan)
    TextView tvDaijinquan;
    @BindView(R.id.ll_dizhi)
    AutoLinearLayout llDizhi;
    @BindView(R.id.ll_shoucang)
    AutoLinearLayout llShoucang;
    @BindView(R.id.ll_zhanghu)
    AutoLinearLayout llZhanghu;
    @BindView(R.id.ll_my_zhanghu)
    AutoLinearLayout llMyZhanghu;
    @BindView(R.id.ll_my_yongjin)
    AutoLinearLayout llMyYongjin;
    @BindView(R.id.ll_my_daijinquan)
    AutoLinearLayout llMyDaijinquan;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_tequan)
    AutoLinearLayout llTequan;
    @BindView(R.id.ll_daiJinQuan)
    AutoLinearLayout llDaiJinQuan;
    @BindView(R.id.ll_xueyuan)
    AutoLinearLayout llXueyuan;
    @BindView(R.id.ll_shequn)
    AutoLinearLayout llShequn;
    @BindView(R.id.ll_yinhangka)
    AutoLinearLayout llYinhangka;
    @BindView(R.id.ll_mma)
    AutoLinearLayout llMma;
    @BindView(R.id.ll_huancu)
    AutoLinearLayout llHuancu;
    @BindView(R.id.ll_bangzhu)
    AutoLinearLayout llBangzhu;
    @BindView(R.id.ll_yinsizhengce)
    AutoLinearLayout llYinsizhengce;
    @BindView(R.id.ll_yonghuxieyi)
    AutoLinearLayout llYonghuxieyi;
    @BindView(R.id.ll_tuichu)
    AutoLinearLayout llTuichu;
    @BindView(R.id.tv_green_all)
    TextView tvGreenAll;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    @BindView(R.id.progress_green)
    MyProgressBar myProgressBar1;
    @BindView(R.id.level_mid)
    AutoLinearLayout levelMid;
    @BindView(R.id.tv_blue_all)
    TextView tvBlueAll;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.progress_blue)
    MyProgressBar myProgressBar2;
    @BindView(R.id.level_high)
    AutoLinearLayout levelHigh;
    @BindView(R.id.tv_new_ripe)
    TextView tvNewRipe;
    @BindView(R.id.tv_new_grow)
    TextView tvNewGrow;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    @BindView(R.id.getTvAchievementRoll)
    TextView getTvAchievementRoll;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields must not be used after that release.
     */
    Unbinder unbinder;
    /**
     * Holds the dialog being shown so that its button listeners, which run later, can dismiss it;
     * logout and cache clearing both reuse this field.
     */
    private AlertDialog myDialog;
    /**
     * Stays null until the first profile answer. The balance, voucher, password and team handlers
     * return early while it is null, and getPerformance reads agentId from it.
     */
    private UserInfoBean userInfoBean;
    private static final String TAG = "SetFragment";
    /**
     * Roll-switch status written by getRollSwitch. It stays 0 until an answer arrives, and only
     * the value 2 changes anything, in the mid panel of getPerformance.
     */
    private int status;

    /**
     * Layout that the base class inflates; onCreateView below calls super and then binds it.
     */
    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_set;
    }

    /**
     * Fires a roll-switch request once the view is set up; onResume fires another, so the first
     * showing sends two.
     */
    @Override
    protected void initView(View view) {
        getRollSwitch();
    }

    /**
     * Runs on every return to the page, so the login state, profile and order counts are read
     * again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRollSwitch();
        // Every login check in this class reads "isLogin" from the "session" preferences. A
        // missing flag defaults to "0", so a fresh install counts as logged out.
        if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
            tvUserName.setVisibility(View.GONE);
            ivUserLevel.setText("登录/注册");
            llZhanghu.setVisibility(View.GONE);
            ivUserLevel.setVisibility(View.VISIBLE);
            // Points the avatar at Glide with the default image as its error drawable; the balance
            // and order-badge views are not touched in this branch.
            Glide.with(MyApplication.getInstance()).load("")
                    .apply(new RequestOptions().error(R.mipmap.wode_morentouxiang)).into(ivUserImage);
        } else {
            tvUserName.setVisibility(View.VISIBLE);
            llZhanghu.setVisibility(View.VISIBLE);
            // Profile and orders are requested in parallel and their callbacks may land in either
            // order; the performance request waits for the profile because getUserInfo starts it.
            getUserInfo();
            getOrder();
        }
    }

    /**
     * One handler serves every row and switches on the view id. Each case drops the tap when
     * ClickUtil.isFastClick returns true, except the privacy and agreement rows, which call it but
     * ignore the answer.
     */
    @OnClick({R.id.rl_user, R.id.ll_need_pay, R.id.ll_need_send, R.id.ll_need_receive, R.id.ll_alerdy_finish,
            R.id.ll_all_order, R.id.ll_my_zhanghu, R.id.ll_my_yongjin, R.id.ll_my_daijinquan, R.id.ll_dizhi,
            R.id.ll_tuichu, R.id.ll_shoucang, R.id.ll_mma, R.id.ll_huancu, R.id.ll_bangzhu, R.id.ll_yinsizhengce,
            R.id.ll_yonghuxieyi, R.id.ll_tequan, R.id.ll_daijinquan, R.id.ll_xueyuan, R.id.ll_yinhangka,
            R.id.iv_user_level, R.id.ll_shequn,})
    public void onViewClicked(View view) {
        // One Intent is made per tap, and each case fills in its own target class and extras; the
        // logout listener builds a separate one.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_user:
                if (ClickUtil.isFastClick())
                    return;
                // Logged-out users are sent to login for this row; logged-in users get their
                // profile screen.
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.setClass(MyApplication.getInstance(), UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            // This label only reacts when logged out. While logged in it shows the agent name set
            // in getUserInfo, and tapping it does nothing.
            case R.id.iv_user_level:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // The five order rows share one pattern: fast-click guard, login check, then
            // openOrders with the row's type key.
            case R.id.ll_need_pay:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // The key, one of pay, send, receive, finish or all, becomes the order
                    // fragment's type in openOrders.
                    intent.putExtra("type", "pay");
                    openOrders(intent);
                }
                break;
            case R.id.ll_need_send:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.putExtra("type", "send");
                    openOrders(intent);
                }
                break;
            case R.id.ll_need_receive:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.putExtra("type", "receive");
                    openOrders(intent);
                }
                break;
            case R.id.ll_alerdy_finish:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.putExtra("type", "finish");
                    openOrders(intent);
                }
                break;
            case R.id.ll_all_order:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.putExtra("type", "all");
                    openOrders(intent);
                }
                break;
            case R.id.ll_my_zhanghu:
                if (ClickUtil.isFastClick())
                    return;
                // No login check here. The balance comes from userInfoBean, which is set only
                // after getUserInfo has answered; a tap before that does nothing.
                if (userInfoBean == null)
                    return;
                intent.setClass(getContext(), BalanceDetailActivity.class);
                intent.putExtra("money", userInfoBean.getData().getBalance());
                startActivity(intent);
                break;
            // Commission opens without a login check, unlike most rows.
            case R.id.ll_my_yongjin:
                if (ClickUtil.isFastClick())
                    return;
                intent.setClass(getContext(), CommissionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_daijinquan:
                if (ClickUtil.isFastClick())
                    return;
                if (userInfoBean == null)
                    return;
                // The voucher amount is sent under "money", the same key the balance row uses.
                intent.putExtra("money", userInfoBean.getData().getVoucher());
                // No screen in the app takes this intent, so the tap opens nothing.
                if (intent.resolveActivity(getContext().getPackageManager()) != null)
                    startActivity(intent);
                break;
            case R.id.ll_dizhi:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.setClass(MyApplication.getInstance(), AddressManagerActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_shoucang:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.setClass(MyApplication.getInstance(), CollectionActivity.class);
                    startActivity(intent);
                }
                break;
            // Logout asks for confirmation first; when already logged out, the row sends the user
            // to login instead.
            case R.id.ll_tuichu:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    myDialog = new AlertDialog(getContext()).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("确定要退出？")
                                .setNegativeButton("否", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                }).setPositiveButton("是", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each of the three writes commits on its own and synchronously.
                                // By the time the login screen starts, the token header, user id
                                // and flag are already cleared, and any later login check reads
                                // "0".
                                getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                                        .putString("headers", "").commit();
                                getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                                        .putString("userId", "").commit();
                                getContext().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                                        .putString("isLogin", "0").commit();
                                ToastUtils.showLong(getContext(), "退出成功！");
                                // Both events go to the default EventBus so that subscribers
                                // elsewhere can react to the logout before the login screen opens.
                                EventBus.getDefault().post(new ShopEvent());
                                EventBus.getDefault().post(new ShopRefreshEvent());
                                Intent intent = new Intent();
                                intent.setClass(getContext(), LoginActivity.class);
                                startActivity(intent);
                                myDialog.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_mma:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Before getUserInfo has answered there is no phone to pass on.
                    if (userInfoBean == null)
                        return;
                    intent.setClass(MyApplication.getInstance(), PasswordManagerActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }
                break;
            // Cache clearing is open to logged-out users too. The size in the message is measured
            // once, when the dialog is built, not when the button is pressed.
            case R.id.ll_huancu:
                if (ClickUtil.isFastClick())
                    return;
                myDialog = new AlertDialog(getContext()).builder();
                try {
                    // If measuring the size or building or showing the dialog throws, the catch
                    // below prints the exception and the tap ends there.
                    myDialog.setGone().setTitle("提示")
                            .setMsg("可释放" + DataCleanManager.getTotalCacheSize(getContext()) + "缓存，是否清除？")
                            .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                }
                            }).setPositiveButton("清除", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears through DataCleanManager with the fragment's context, then
                            // confirms with a toast on the application context.
                            DataCleanManager.clearAllCache(getContext());
                            ToastUtils.showLong(MyApplication.getInstance(), "已清除");
                            myDialog.dismiss();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Help content opens with no login check.
            case R.id.ll_bangzhu:
                if (ClickUtil.isFastClick())
                    return;
                intent.setClass(MyApplication.getInstance(), ShopContentActivity.class);
                startActivity(intent);
                break;
            // The privacy page opens for anyone, logged in or not.
            case R.id.ll_yinsizhengce:
                // opens the page whatever the fast-click result is
                ClickUtil.isFastClick();
                intent = new Intent();
                intent.setClass(MyApplication.getInstance(), YinsiActivity.class);
                startActivity(intent);
                break;
            // Opens the agreement with "check" set to true and waits for a result under request
            // code 7890.
            case R.id.ll_yonghuxieyi:
                // opens the page whatever the fast-click result is
                ClickUtil.isFastClick();
                intent = new Intent();
                intent.setClass(MyApplication.getInstance(), UserAgreementActivity.class);
                intent.putExtra("check", true);
                startActivityForResult(intent, 7890);
                break;
            // This row, ll_daijinquan and ll_xueyuan have no screen in the app: their bare intent
            // resolves to nothing and is not started.
            case R.id.ll_tequan:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case R.id.ll_daijinquan:
                if (ClickUtil.isFastClick())
                    return;
                if (intent.resolveActivity(getContext().getPackageManager()) != null)
                    startActivity(intent);
                break;
            case R.id.ll_xueyuan:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            // The team screen needs both the login flag and a loaded profile with data. The
            // agentId is turned into a string, so 3 becomes "3".
            case R.id.ll_shequn:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (userInfoBean == null || userInfoBean.getData() == null) {
                        return;
                    }
                    intent.putExtra("agentId", "" + userInfoBean.getData().getAgentId());
                    intent.setClass(MyApplication.getInstance(), MyTeamActivity.class);
                    startActivity(intent);
                }
                break;
            // Bank card binding needs only the login flag, not a loaded profile.
            case R.id.ll_yinhangka:
                if (ClickUtil.isFastClick())
                    return;
                if (getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("isLogin", "0").equals("0")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent.setClass(MyApplication.getInstance(), BindBankActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Fetches the member profile with the saved "headers" token as the authorization header. The
     * callback fills the header area and balances, stores two names for other screens, and starts
     * getPerformance when agentId is above 1.
     */
    private void getUserInfo() {
        OkHttpUtils.get().url(URL.MEMBERS).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The page may have gone before the answer came; then there is nothing to fill.
                if (!isAdded())
                    return;
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                // agentName and scName are copied to the "userInfoFlag" preferences so that other
                // screens can read them without this profile; commit writes synchronously.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("userInfoFlag", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("agentName", userInfoBean.getData().getAgentName());
                editor.putString("scName", userInfoBean.getData().getScName());
                editor.commit();
                // The avatar is cropped to a circle, and the default image is used when the load
                // fails.
                Glide.with(MyApplication.getInstance()).load(userInfoBean.getData().getHeadImg())
                        .apply(new RequestOptions().transform(new CircleCrop())
                                .error(R.mipmap.wode_morentouxiang))
                        .into(ivUserImage);
                // A null or empty nickname shows placeholder text instead of a blank name.
                if (userInfoBean.getData().getNickname() != null && !userInfoBean.getData().getNickname().equals("")) {
                    tvUserName.setText(userInfoBean.getData().getNickname());
                } else {
                    tvUserName.setText("未设置昵称");
                }
                // The same label that onResume fills with fixed text when logged out now shows the
                // agent name.
                ivUserLevel.setText(userInfoBean.getData().getAgentName());
                // Each amount is shown as returned, followed by a unit suffix; no rounding happens
                // here.
                tvZhanghu.setText(userInfoBean.getData().getBalance() + "元");
                tvYongjin.setText(userInfoBean.getData().getInterest() + "元");
                tvDaijinquan.setText(userInfoBean.getData().getVoucher() + "元");
                // Only agentId 2 and above get performance data; getPerformance then splits 2 to 4
                // from 5 and up.
                if (userInfoBean.getData().getAgentId() > 1) {
                    getPerformance();
                }
            }
        });
    }

    /** The order rows open the orders tab (MainActivity tag "type") afresh on the row's tab key. */
    private void openOrders(Intent intent) {
        // A new fragment is made on every call, so the type set on the next line always lands on a
        // fresh instance.
        OrderFragment orders = new OrderFragment();
        orders.type = intent.getStringExtra("type");
        FragmentTransaction t = getFragmentManager().beginTransaction();
        // Removing the old fragment in the same transaction keeps at most one fragment under the
        // tag "type" in this manager.
        Fragment old = getFragmentManager().findFragmentByTag("type");
        if (old != null) t.remove(old);
        // The new fragment is added hidden. commitNow runs the transaction synchronously, so the
        // fragment is attached before TypeEvent is posted below.
        t.add(R.id.rl_main_content, orders, "type").hide(orders).commitNow();
        EventBus.getDefault().post(new TypeEvent());
    }

    //查询订单
    private void getOrder() {
        // Loads the user's orders with limit set to "-1" and the saved token, then counts them by
        // status into the four badges.
        OkHttpUtils.get().url(URL.ORDER).addParams("limit", "-1")
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The loading indicator is dismissed before the isAdded check, so it closes even
                // when the page has gone.
                LoadingCustom.dismissprogress();
                if (!isAdded())
                    return;
                OrderBean orderBean = new Gson().fromJson(response, OrderBean.class);
                List<OrderBean.DataBean> needPayOrderBean = new ArrayList<>();
                List<OrderBean.DataBean> needSendOrderBean = new ArrayList<>();
                List<OrderBean.DataBean> needReceiveOrderBean = new ArrayList<>();
                List<OrderBean.DataBean> finishOrderBean = new ArrayList<>();
                List<OrderBean.DataBean> afterSaleOrderBean = new ArrayList<>();
                // Status 0 and 1 both count as awaiting payment, 2 as to send, 3 as to receive and
                // 4 as finished; other statuses add to no badge. Example: statuses 0, 1, 3 and 5
                // give a pay badge of 2 and a receive badge of 1, and hide the send and finished
                // badges.
                for (int i = 0; i < orderBean.getData().size(); i++) {
                    if (orderBean.getData().get(i).getStatus() == 0 || orderBean.getData().get(i).getStatus() == 1) {
                        needPayOrderBean.add(orderBean.getData().get(i));
                    } else if (orderBean.getData().get(i).getStatus() == 2) {
                        needSendOrderBean.add(orderBean.getData().get(i));
                    } else if (orderBean.getData().get(i).getStatus() == 3) {
                        needReceiveOrderBean.add(orderBean.getData().get(i));
                    } else if (orderBean.getData().get(i).getStatus() == 4) {
                        finishOrderBean.add(orderBean.getData().get(i));
                    } else if (orderBean.getData().get(i).getStatus() == 6) {
                        afterSaleOrderBean.add(orderBean.getData().get(i));
                    }
                }
                // A zero count hides the badge instead of showing 0; any other count is shown as
                // its number.
                if (needPayOrderBean.size() == 0) {
                    tvNeedPayNumber.setVisibility(View.GONE);
                } else {
                    tvNeedPayNumber.setVisibility(View.VISIBLE);
                    tvNeedPayNumber.setText(needPayOrderBean.size() + "");
                }
                if (needSendOrderBean.size() == 0) {
                    tvNeedSendNumber.setVisibility(View.GONE);
                } else {
                    tvNeedSendNumber.setVisibility(View.VISIBLE);
                    tvNeedSendNumber.setText(needSendOrderBean.size() + "");
                }
                if (needReceiveOrderBean.size() == 0) {
                    tvNeedReceiveNumber.setVisibility(View.GONE);
                } else {
                    tvNeedReceiveNumber.setVisibility(View.VISIBLE);
                    tvNeedReceiveNumber.setText(needReceiveOrderBean.size() + "");
                }
                if (finishOrderBean.size() == 0) {
                    tvAlerdyFinishNumber.setVisibility(View.GONE);
                } else {
                    tvAlerdyFinishNumber.setVisibility(View.VISIBLE);
                    tvAlerdyFinishNumber.setText(finishOrderBean.size() + "");
                }
            }
        });
    }


    /**
     * Fetches performance numbers and fills the high panel for agentId 5 and up or the mid panel
     * for 2 to 4, hiding both otherwise. agentId comes from userInfoBean, so this has to run after
     * getUserInfo has stored it.
     */
    private void getPerformance() {
        OkHttpUtils.get().url(URL.PERFORMANCE).addHeader("authorization",
                getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // An empty body, or an answer after the page has gone, returns early and
                        // leaves both panels as they were.
                        if (TextUtils.isEmpty(response) || !isAdded()) {
                            return;
                        }
                        // bean stays null when parsing throws; the catch hides both panels and the
                        // null check then ends the callback.
                        UserLevelBean bean = null;
                        try {
                            bean = new Gson().fromJson(response, UserLevelBean.class);
                        } catch (Exception e) {
                            levelMid.setVisibility(View.GONE);
                            levelHigh.setVisibility(View.GONE);
                        }
                        if (bean == null) {
                            return;
                        }
                        int agentId = userInfoBean.getData().getAgentId();
                        // Example: agentId 5 or 7 takes this branch, 3 takes the next one, and 1
                        // falls to the last, which hides both panels.
                        if (agentId >= 5) {
                            levelMid.setVisibility(View.GONE);
                            levelHigh.setVisibility(View.VISIBLE);
                            BigDecimal big = new BigDecimal(bean.getData().getBig());
                            // The big value is rounded half up to two decimals, so 1234.567 shows
                            // as 1234.57; the small value is shown as returned.
                            double bValue = big.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tvNewRipe.setText(bValue + "");
                            tvNewGrow.setText(bean.getData().getSmall() + "");
                        } else if (agentId > 1 && agentId < 5) {
                            levelMid.setVisibility(View.VISIBLE);
                            levelHigh.setVisibility(View.GONE);

                            // status holds the last roll-switch answer received. A value of 2
                            // hides the roll-switch row, and any other value leaves it as it is.
                            if (status == 2) {
                                RollSwitch.setVisibility(View.GONE);
                            }

                            UserLevelBean.DataBean data = bean.getData();
                            // ach and target start at 0, so a missing performance block leaves
                            // both at 0; any exception while reading the current value is
                            // swallowed.
                            double ach = 0;
                            int target = 0;
                            try {
                                ach = data.getPerformance().getCurrent();
                            } catch (Exception e) {
                            }
                            try {
                                if (data != null) {
                                    if (data.getPerformance() != null) {
                                        // the target string carries a three-character suffix that is cut off
                                        int strLength = data.getPerformance().getTarget().length();
                                        int reduceLength = 3;
                                        // Example: a target of "50000.00" has length 8, so its
                                        // first 5 characters, "50000", parse to 50000. Only
                                        // NumberFormatException is caught here.
                                        String subString = data.getPerformance().getTarget().substring(0, strLength - reduceLength);
                                        target = Integer.parseInt(subString);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                Log.d(TAG, "onResponse: " + e);
                            }
                            // The bar's percent comes from DataHandleUtil on the int-truncated ach
                            // and target, and intValue drops any fraction of the percent.
                            BigDecimal bigDecimals = DataHandleUtil.decimalToPercent(DataHandleUtil.division((int) ach, target));
                            myProgressBar1.setProgress(bigDecimals.intValue());
                            // Amounts are shown in units of 10000 with a suffix. Example: ach
                            // 25000 and target 50000 both scale, giving "2.5万/5万"; ach 3000 with
                            // target 50000 scales only the target, giving "3000/5万". With target
                            // exactly 10000 and ach below it, neither branch runs and the text is
                            // left unchanged.
                            if (ach >= 10000 && target >= 10000) {
                                ach = ach / 10000;
                                target = target / 10000;
                                tvAchievement.setText(initDouble(ach) + "万/" + initDouble(target) + "万");
                            } else if (ach < 10000 && target > 10000) {
                                target = target / 10000;
                                tvAchievement.setText(initDouble(ach) + "/" + initDouble(target) + "万");
                            }


                            // These tests read ach and target after the block above may have
                            // divided them. With ach 25000 and target 50000 they are now 2.5 and
                            // 5, so neither branch matches and the bar keeps the percent set
                            // above.
                            if (ach >= 10000 && target >= 10000) {
                                myProgressBar1.setProgress((int) (ach / 1000));
                            } else if (ach < 10000 && target > 10000) {
                                int i = target / 10000;
                                tvAchievement.setText(initDouble(ach) + "/" + initDouble(i) + "万");
                            }

                            // The roll block follows the performance block: currents starts at 0
                            // and read errors are ignored, and Targets is parsed from the roll
                            // target string with the same three-character cut.
                            double currents = 0;
                            try {
                                if (data.getRoll() != null)
                                    currents = data.getRoll().getCurrent();
                            } catch (Exception e) {

                            }
                            int Targets = 0;
                            try {
                                if (data.getRoll() != null) {
                                    int strLength = data.getRoll().getTarget().length();
                                    int reduceLength = 3;
                                    String subString = data.getRoll().getTarget().substring(0, strLength - reduceLength);
                                    Targets = Integer.parseInt(subString);
                                }
                            } catch (NumberFormatException e) {
                                Log.d(TAG, "onResponse: " + e);
                            }
                            // The roll percent is worked out the same way, from the int-truncated
                            // currents and Targets.
                            BigDecimal bigDecimals2 = DataHandleUtil.decimalToPercent(DataHandleUtil.division((int) currents, Targets));
                            myProgressBar2.setProgress(bigDecimals2.intValue());

                            // Only a roll target above 10000 updates the text, in units of 10000:
                            // currents 1200 and Targets 30000 give "1200/3万". Otherwise the text
                            // is left as it was.
                            if (Targets > 10000) {
                                int i = Targets / 10000;
                                getTvAchievementRoll.setText(initDouble(currents) + "/" + initDouble(i) + "万");
                            }

                        } else {
                            // Reached for agentId 1 or below; both panels are hidden.
                            levelMid.setVisibility(View.GONE);
                            levelHigh.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Truncates the value as written to two decimals, then drops trailing zeros. For example, 2.5
     * gives "2.5", 3.0 gives "3", 2.3 gives "2.3" and 1.239 gives "1.23". It never rounds up.
     */
    private String initDouble(double value) {
        // valueOf builds the decimal from the double's shortest string form, so 2.3 stays 2.3 and
        // not its long binary expansion, and ROUND_DOWN then cuts to two places.
        BigDecimal big = BigDecimal.valueOf(value);
        double showValue = big.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // The pattern allows at most two decimals and forces none, so the zeros left after the cut
        // disappear; 0.004 cuts to 0.00 and prints as "0".
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(showValue);
    }

    /**
     * Posts to the roll-switch endpoint with the saved token and only stores the returned status;
     * it touches no views, so it has no isAdded check.
     */
    private void getRollSwitch() {
        OkHttpUtils.post().url(URL.RollSwitch).addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                RollSwitchBean bean = new Gson().fromJson(response, RollSwitchBean.class);
                status = bean.getData().getStatus();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view the base class inflated,
        // and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references and drops the click handler for this view.
        unbinder.unbind();
    }
}
