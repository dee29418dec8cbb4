/*
 * Shows the member's account balance, opens the balance detail screen and starts a recharge. Each
 * onResume calls getUserInfo, which fetches member info with the session "headers" preference as
 * the authorization header, caches it in userInfoBean and writes the balance into the header text.
 * The confirm button posts the typed amount through getRechargePay and hands the returned form
 * value to a pay page on the server base URL, opened with ACTION_VIEW, then finishes. The
 * recharge-type view opens a bottom popup that dims the window until it closes. pay() reads
 * payType to choose between a WeChat PayReq sent through msgApi and the same pay page.
 */
package com.jalnotor.cellhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AliPayBean;
import com.jalnotor.cellhome.bean.KAlipayBean;
import com.jalnotor.cellhome.bean.RechargePayBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.bean.WechatPayBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

public class BalanceActivity extends BaseActicvity {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;

    private AlertDialog myDialog;
    private String orderId;
    /**
     * Read by the response handlers in getRechargePay and pay() to decide how to parse the reply;
     * the popup's only option sets it back to "9".
     */
    private String payType="9";
    /**
     * Null until the first getUserInfo response is parsed; the detail click checks it before
     * reading the balance.
     */
    private UserInfoBean userInfoBean;
    private IWXAPI msgApi;
    private AliPayBean aliPayBean;
    KAlipayBean kAlipayBean;

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        // msgApi must be registered with the app id before pay() can send a PayReq through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the shown balance current when the user returns from
        // another screen, such as the pay page.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("账户余额");
    }


    @OnClick({R.id.title_back_iv, R.id.tv_check_detail, R.id.tv_confirm_withdraw, R.id.tv_recharge_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_check_detail:
                // userInfoBean stays null until the first getUserInfo response has arrived; until
                // then the tap does nothing.
                if (ClickUtil.isFastClick() || userInfoBean == null) {
                    return;
                }
                Intent intent = new Intent(this, BalanceDetailActivity.class);
                // The balance string goes out as the "money" extra, which BalanceDetailActivity
                // shows after a "￥ " prefix.
                intent.putExtra("money",userInfoBean.getData().getBalance());
                startActivity(intent);
                break;
            case R.id.tv_confirm_withdraw:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Only an empty field is stopped here with a toast; any other text is passed to
                // getRechargePay unchanged as the amount.
                if(etWithdrawMoney.getText().toString().equals("")){
                    ToastUtils.showLong(this,"请输入充值金额！");
                    return;
                }
                getRechargePay();


                break;
            case R.id.tv_recharge_type:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Inflated with a null root, so the PopupWindow's own width and height below set
                // the size.
                View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindows, null,false);
                TextView btn_camera = popupWindow_view.findViewById(R.id.btn_camera);
                btn_camera.setText("快钱支付");
                // Full width and content height; the transparent background together with
                // setOutsideTouchable lets a tap outside the popup dismiss it.
                final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                // The window is dimmed to half opacity while the popup shows; the dismiss listener
                // below restores 1, so every way of closing it undims the screen.
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.5f;
                getWindow().setAttributes(params);

//添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
                btn_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup offers this single option, so payType can only end up as "9"
                        // from here.
                        payType="9";
                        tvRechargeType.setText("快钱支付");
                        popupWindow.dismiss();

                    }
                });
                break;
        }
    }


    private void getRechargePay() {
       String e_amount= etWithdrawMoney.getText().toString();
        // The authorization header is the saved "headers" session value, or an empty string if
        // none is stored; payType is sent as the literal "9", not the field.
        OkHttpUtils.post().url(URL.RECHARGEPAY)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", ""))
                .addParams("amount",e_amount).addParams("payType", "9").build().execute(new MyCallBack() {


            @Override
            public void onResponse(String response) throws IOException {
                // The reply's data string is appended as the form query parameter, e.g. data "abc"
                // opens URLBASEURL + "pay/pay.html?form=abc" in whatever app handles ACTION_VIEW,
                // and this screen then closes.
                if(payType.equals("9")) {
                    RechargePayBean rechargePayBean = new Gson().fromJson(response, RechargePayBean.class);
                    Log.d("aaa", rechargePayBean.getData());
                    Uri uri = Uri.parse(URL.URLBASEURL + "pay/pay.html?form=" + rechargePayBean.getData());

                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }

            }

        });
    }
    private void getUserInfo() {
        OkHttpUtils.get().url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", "")).build().execute(new MyCallBack() {


            @Override
            public void onResponse(String response) throws IOException {
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                // Overwrites the cached bean on every resume, so the detail click always passes
                // the latest balance.
                tvBalanceMoney.setText(userInfoBean.getData().getBalance());

            }
        });
    }


    /**
     * Shows a loading dialog that cannot be cancelled, posts payType and orderId, and dismisses
     * the dialog when the reply arrives. For "2" it builds a PayReq from the reply with the fixed
     * package value "Sign=WXPay" and sends it through msgApi. For "9" it opens the same pay page
     * as getRechargePay. Any other payType only dismisses the dialog.
     */
    private void pay(String orderId) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY).addParams("payType", payType).addParams("orderId",orderId)
                .addHeader("authorization", getSharedPreferences("session", Activity.MODE_PRIVATE)
                        .getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                PayReq req;
                if (payType.equals("2")) {
                    WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);
                    req = new PayReq();

                    req.appId =wechatPayBean.getData().getAppid();
                    req.partnerId = wechatPayBean.getData().getPartnerid();
                    req.prepayId = wechatPayBean.getData().getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wechatPayBean.getData().getNoncestr();
                    // PayReq's timeStamp is a String, so the numeric timestamp is concatenated
                    // onto an empty string.
                    req.timeStamp = "" + wechatPayBean.getData().getTimestamp();
                    req.sign = wechatPayBean.getData().getSign();
                    msgApi.sendReq(req);
                    finish();
                } else if(payType.equals("9")){

                    KAlipayBean kAlipayBean = new Gson().fromJson(response, KAlipayBean.class);
                    Uri uri=Uri.parse( URL.URLBASEURL + "pay/pay.html?form="+kAlipayBean.getData());

                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                    finish();

                }


            }
        });
    }

}
