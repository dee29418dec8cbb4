/*
 * Runs the commission screen, which shows commission totals and the withdrawable balance,
 * withdraws money to an Alipay account or a bank card, and moves an amount into the account
 * balance. Each onResume starts a chain of requests: getfugouDetail fills the totals, then, while
 * useDefaultCard is true, getUserBank loads the default card and getUserInfo fills the balance and
 * userInfoBean. Withdrawal and transfer responses call getUserInfo again to refresh the balance.
 * Every request sends an authorization header read from the private "session" preferences under
 * the key "headers", or an empty string if nothing is stored there.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AgainBuyBean;
import com.jalnotor.cellhome.bean.UserBankBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.bean.WithDrawDescBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.PayResult;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.Map;

/**
 * The layout comes from setContentViewRes; BaseActicvity calls initTitle and initView, and the
 * remaining work is driven by lifecycle callbacks, clicks and network callbacks.
 */
public class CommissionActivity extends BaseActicvity {

    /**
     * Value of msg.what that mHandler treats as a payment result; any other value is ignored.
     */
    private static final int SDK_PAY_FLAG = 3;

    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_card)
    RadioButton rbCard;
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_recharge_type)
    TextView tvRechargeType;
    @BindView(R.id.iv_recharge_type)
    ImageView ivRechargeType;
    @BindView(R.id.tv_with_draw_desc)
    TextView tvWithDrawDesc;
    @BindView(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.tv_waitpMoney)
    TextView tvWaitpMoney;
    @BindView(R.id.tv_againMoney)
    TextView tvAgainMoney;
    @BindView(R.id.tv_agin)
    TextView tvAgain;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_confirm_withdraw)
    TextView tvConfirmWithdraw;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    /**
     * Set only by getUserInfo and null until that response arrives; the detail button does nothing
     * while it is null.
     */
    private UserInfoBean userInfoBean;
    private PopupWindow popupWindow;
    /**
     * Rebuilt each time the transfer popup opens; the confirm listener reads it at click time, so
     * it always refers to the popup currently on screen.
     */
    private EditText etCheckCode;
    private View contentview;
    private Boolean useDefaultCard = true;
    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    private AlertDialog myDialog;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it runs
     * on the main thread's Looper and can touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:// 支付返回值
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The value returned here is not kept; only the status read next chooses the
                    // branch.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Each of the three handled statuses builds a fresh dialog that cannot be
                        // cancelled, and its single button finishes the activity, so the user
                        // leaves the screen after any of them. A status other than these three
                        // shows nothing.
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false).setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        myDialog = new AlertDialog(CommissionActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    break;
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_commission;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Card chosen for withdrawal; -1 means none, and the withdraw checks block a card withdrawal
     * in that state. It is set by onActivityResult or getUserBank and reset to -1 when Alipay is
     * checked.
     */
    private int bankId = -1;

    @Override
    protected void initTitle() {
        titleTV.setText("我的佣金");
    }

    private IWXAPI msgApi;

    @Override
    protected void initView() {
        // Runs once per creation, unlike the request chain that onResume repeats.
        getWithDrawDesc();
        msgApi = WXAPIFactory.createWXAPI(CommissionActivity.this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The indicator shown here is closed only by getUserInfo, which is reached at the end of
        // the resume chain while useDefaultCard is true.
        LoadingCustom.showprogress(CommissionActivity.this, "正在加载", false);
        // Checked before the listeners are attached, so the Alipay reset below does not run for
        // this starting state.
        rbAlipay.setChecked(true);
        edAccount.setEnabled(true);
        edName.setEnabled(true);
        // The two listeners keep the buttons exclusive by unchecking each other whenever one
        // becomes checked, so getWithDraw sees exactly one of them checked.
        rbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbAlipay.setChecked(isChecked);
                if (isChecked) {
                    edAccount.setEnabled(true);
                    edName.setEnabled(true);
                    rbCard.setChecked(false);
                    // In Alipay mode the card picker is disabled and its label, icon and bankId
                    // return to the unset state, so a later switch to card mode needs a card
                    // picked again.
                    tvRechargeType.setEnabled(false);
                    tvRechargeType.setText("选择银行卡");
                    ivRechargeType.setBackgroundResource(R.mipmap.jiazai);
                    bankId = -1;
                }
            }
        });
        // Card mode disables and empties the Alipay fields; those fields are sent only when Alipay
        // is checked.
        rbCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                rbCard.setChecked(isChecked);
                if (isChecked) {
                    edAccount.setEnabled(false);
                    edName.setEnabled(false);
                    edAccount.setText("");
                    edName.setText("");
                    rbAlipay.setChecked(false);
                    tvRechargeType.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the card picker, this runs after onActivityResult, which is why
        // useDefaultCard can stop the default card from overwriting the picked one.
        getfugouDetail();

    }

    /**
     * Requests the first page with a single entry of type 1. The callback ignores the response and
     * does not close the loading indicator opened here.
     */
    private void getBalanceDetail() {
        LoadingCustom.showprogress(CommissionActivity.this, "正在加载", false);
        OkHttpUtils.get().url(URL.MEMBERSINTEREST)
                .addParams("page", "1")
                .addParams("limit", "1")
                .addParams("type", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                    }
                });
    }

    /**
     * 复购邀请明细
     */
    private void getfugouDetail() {
        // Requests page 1 with one entry of type 3; only the summary in getData is shown.
        OkHttpUtils.get()
                .url( URL.MEMBERSINTEREST)
                .addParams("page", "1")
                .addParams("limit", "1")
                .addParams("type", "3")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        AgainBuyBean bean = new Gson().fromJson(response, AgainBuyBean.class);
                        // Concatenating with "" turns each value into text whatever its type, so
                        // setText displays it rather than looking up a resource.
                        tvAllMoney.setText("" + bean.getData().getMonthExpend());
                        tvWaitpMoney.setText(bean.getData().getWaitP());
                        tvAgainMoney.setText("" + bean.getData().getTeam());
                        // It stays true until a card is picked in ChoiseBankActivity, so the
                        // default card is loaded only before that.
                        if (useDefaultCard) {
                            getUserBank();
                        }
                    }
                });

    }


    /**
     * One handler serves five views, chosen by view id.
     */
    @OnClick({R.id.title_back_iv,R.id.tv_confirm_withdraw, R.id.tv_recharge_type, R.id.tv_zhuanyue, R.id.tv_check_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_check_detail:
                // Nothing happens until getUserInfo has filled userInfoBean.
                if (userInfoBean == null) {

                } else {
                    // Either result of the fast-click check opens the detail screen, passing the
                    // loaded interest as "money".
                    if (ClickUtil.isFastClick()) {
                        Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                        intent.putExtra("money", userInfoBean.getData().getInterest());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                        intent.putExtra("money", userInfoBean.getData().getInterest());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_confirm_withdraw:
                // When ClickUtil.isFastClick() returns true, the click is dropped before any check
                // runs.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The checks run in order (amount, then the Alipay fields, then the card), and the
                // first one that fails shows a message and returns without a request. The amount
                // is only tested for being empty.
                if (etWithdrawMoney.getText().toString().equals("")) {
                    ToastUtils.showLong(CommissionActivity.this, "请输入提现金额！");
                    return;
                }
                if (rbAlipay.isChecked()) {
                    if (TextUtils.isEmpty(edAccount.getText().toString())) {
                        showToastShort("请输入支付宝账号");
                        return;
                    }
                    if (TextUtils.isEmpty(edName.getText().toString())) {
                        showToastShort("请输入支付宝姓名");
                        return;
                    }
                }
                // Card mode needs a real card id; -1 means none has been loaded or picked.
                if (rbCard.isChecked() && bankId == -1) {
                    ToastUtils.showLong(CommissionActivity.this, "请选择提现银行卡！");
                    return;
                }

                getWithDraw();
                break;
            // Either branch opens the picker with "result" set to -1 and request code 8888, which
            // onActivityResult matches.
            case R.id.tv_recharge_type:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(CommissionActivity.this, ChoiseBankActivity.class);
                    intent.putExtra("result", -1);
                    startActivityForResult(intent, 8888);
                } else {
                    Intent intent = new Intent(CommissionActivity.this, ChoiseBankActivity.class);
                    intent.putExtra("result", -1);
                    startActivityForResult(intent, 8888);
                }
                break;
            // Both branches build the same transfer popup from scratch and replace contentview,
            // etCheckCode and popupWindow.
            case R.id.tv_zhuanyue:
                if (ClickUtil.isFastClick()) {
                    contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    TextView tvSure = contentview.findViewById(R.id.tv_sure);
                    TextView tvChangeTitle = contentview.findViewById(R.id.tv_change_title);
                    // The keyboard offers digits only, so the amount is a whole number.
                    etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etCheckCode.setHint("输入转账金额");
                    tvChangeTitle.setText("转账到账户余额");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });

                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both paths reject an empty amount, otherwise send it with zhuanzhang
                            // and close the popup before the response arrives.
                            if (ClickUtil.isFastClick()) {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                }
                                zhuanzhang(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            } else {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                }
                                zhuanzhang(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            }
                        }
                    });
                    // Kept in popupWindow so the close icon and the confirm button can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(this, rlParent, Gravity.CENTER);
                } else {
                    contentview = LayoutInflater.from(this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    TextView tvSure = contentview.findViewById(R.id.tv_sure);
                    TextView tvChangeTitle = contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etCheckCode.setHint("输入转账金额");
                    tvChangeTitle.setText("转账到账户余额");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });

                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                }
                                zhuanzhang(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            } else {
                                if (etCheckCode.getText().toString().equals("")) {
                                    ToastUtils.showLong(CommissionActivity.this, "请输入转账金额！");
                                    return;
                                }
                                zhuanzhang(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            }
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(this, rlParent, Gravity.CENTER);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from request 8888 that carries data counts
        // as a selection.
        if (requestCode == 8888 && data != null) {
            // Clearing useDefaultCard stops the getUserBank chain that onResume starts. Android delivers
            // onActivityResult before onResume, so without this the default card would overwrite
            // the card just picked. It also means the balance is no longer refreshed on later
            // resumes through that chain.
            useDefaultCard = false;
            String number = data.getStringExtra("number");
            // Keeps the last four characters of the card number; for "6222000011112345" the label
            // becomes name plus "(2345)".
            String lastFour = number.substring(number.length() - 4, number.length());
            tvRechargeType.setText(data.getStringExtra("name") + "(" + lastFour + ")");
            Glide.with(CommissionActivity.this)
                    .load(data.getStringExtra("icon"))
                    .apply(new RequestOptions().error(R.mipmap.jiazai))
                    .into(ivRechargeType);
            // Falls back to 0 when the picker returns no "id" extra.
            bankId = data.getIntExtra("id", 0);
        }
    }

    /**
     * Final step of the resume chain, also called after each withdrawal and transfer; it loads the
     * member record used by the balance label and the detail button.
     */
    private void getUserInfo() {
        OkHttpUtils.get()
                .url( URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        // For an interest value of 12.5 the label reads "¥ 12.5".
                        tvBalanceMoney.setText("¥ " + userInfoBean.getData().getInterest());
                        LoadingCustom.dismissprogress();
                    }
                });
    }

    /**
     * 获取用户提现操作
     */
    private void getWithDraw() {
        Log.d("TAG", "getWithDraw: money:" + etWithdrawMoney.getText().toString()
                + "---bankId:" + bankId);
        // The form always sends "money" as typed; the mode adds way "2" with the Alipay account
        // and holder name, or way "1" with bankId.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url( URL.MEMBERSCASH);
        postFormBuilder.addParams("money", etWithdrawMoney.getText().toString())
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""));
        if (rbAlipay.isChecked()) {
            postFormBuilder.addParams("way", "2").addParams("alipayAccount", edAccount.getText().toString())
                    .addParams("alipayHolder", edName.getText().toString());
        }
        if (rbCard.isChecked()) {
            postFormBuilder.addParams("bankId", "" + bankId).addParams("way", "1");
        }
        postFormBuilder.build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // After the response it refreshes the balance through getUserInfo and
                        // clears the amount field for the next withdrawal.
                        ToastUtils.showLong(CommissionActivity.this, "提现成功");
                        getUserInfo();
                        etWithdrawMoney.setText("");
                    }
                });
    }

    /**
     * Loads the withdrawal settings once; only the minimum amount is used.
     */
    private void getWithDrawDesc() {
        OkHttpUtils.post().url(URL.MEMBERSCASHSETTING)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        WithDrawDescBean bean = new Gson().fromJson(response, WithDrawDescBean.class);
                        // With a minimum of 100, the text begins "提现最低限额100元。" and is followed by
                        // the fixed payout note on a new line.
                        tvWithDrawDesc.setText("提现最低限额" + bean.getData().getMin()
                                + "元。\n每周五为佣金发放日！（法定节假日另行通知）");
                    }
                });
    }

    /**
     * 获取用户默认银行卡
     */
    private void getUserBank() {
        // Loads the user's cards with "limit" set to "-1" and picks out the default card.
        OkHttpUtils.get()
                .url( URL.MEMBERSBANKS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UserBankBean bean = new Gson().fromJson(response, UserBankBean.class);
                        // Every entry with isDefault equal to 1 updates the label, icon and
                        // bankId, so if several are marked the last one wins. If none is marked,
                        // the previous label and bankId stay as they were.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getIsDefault() == 1) {
                                Glide.with(CommissionActivity.this).load(bean.getData().get(i).getBankLogo())
                                        .apply(new RequestOptions().error(R.mipmap.jiazai))
                                        .into(ivRechargeType);
                                // Same last-four label as in onActivityResult, built from the card
                                // number in the response.
                                String lastFour = bean.getData().get(i).getBankCard().substring(bean.getData().get(i).getBankCard().length() - 4, bean.getData().get(i).getBankCard().length());
                                tvRechargeType.setText(bean.getData().get(i).getBankName() + "(" + lastFour + ")");
                                bankId = bean.getData().get(i).getId();
                            }
                        }
                        // Called whether or not a default card was found, so the balance and the
                        // loading indicator are handled either way.
                        getUserInfo();
                    }
                });
    }

    /**
     * Posts the amount from the transfer popup as "amount"; the popup's number keyboard means it
     * holds digits only.
     */
    private void zhuanzhang(String amount) {
        OkHttpUtils.post().url( URL.TRANSFER)
                .addParams("amount", amount)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Shows the success message, then reloads the balance through getUserInfo.
                        ToastUtils.showLong(CommissionActivity.this, "转到余额成功！");
                        getUserInfo();
                    }
                });
    }
}
