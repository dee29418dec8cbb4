/*
 * Shows one order handed over in the intent, fills in its receiver, items and amounts, and offers
 * the actions that fit the order's status: cancel or pay while unpaid, view logistics or confirm
 * receipt while in transit, apply for a refund or return, and rate a finished order. initView
 * reads the order and starts an asynchronous fetch of payment options, whose response fills the
 * payment list and sets payType. onViewClicked then routes each button tap to a popup, a dialog,
 * another screen or one of the request helpers. Most helpers close the activity once the server
 * answers. Alipay payment runs on a worker thread and reports back through mHandler with message
 * code 3, which opens a result dialog. The popupWindow field is shared by the cancel, password and
 * logistics popups, so only the most recently shown one can be dismissed through it.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.github.qing.stepviewlib.StepView;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.LogisticsAdapter;
import com.jalnotor.cellhome.adapter.OrderDetailAdapter;
import com.jalnotor.cellhome.adapter.PayTypeAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AliPayBean;
import com.jalnotor.cellhome.bean.KAlipayBean;
import com.jalnotor.cellhome.bean.LogisticBean;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.bean.PayTypeBean;
import com.jalnotor.cellhome.bean.WechatPayBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerListView;
import com.jalnotor.cellhome.util.PayResult;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * Holds the order in bean for the activity's whole life; every button handler reads its status and
 * orderId from there rather than from the views.
 */
public class OrderDetailActivity extends BaseActicvity {
    private static final String TAG = "OrderDetailActivity";
    ListView lvPayType;
    AutoLinearLayout llHasAddress;
    TextView tvUserName;
    TextView tvUserPhone;
    TextView tvUserAdress;
    InnerListView lvList;
    TextView tvGoodsCombined;
    TextView tvOrderMoney;
    TextView tvPointsDeduction;
    TextView tvRealPayment;
    TextView tvOrderNumber;
    TextView tvOrderDate;
    TextView tvOrderRefoundTime;
    TextView tvAlignLeftBtn;
    TextView tvLeftBtn;
    TextView tvRightBtn;
    AutoRelativeLayout parent;
    TextView tvOrderStatu;
    private PopupWindow popupWindow;
    /**
     * Reason sent with a cancel request; it changes only when the user confirms in the cancel
     * popup.
     */
    private String cancleReason = "我不想买了";
    /**
     * Tracks the radio choice while the cancel popup is open; it is copied into cancleReason only
     * on confirm, so closing the popup with the icon throws the choice away.
     */
    private String temporaryCancleReason = "我不想买了";
    /**
     * Set once in initView from the intent's "order" extra; every later handler assumes it is
     * non-null.
     */
    private OrderBean.DataBean bean;
    /**
     * Values come from the highlighted row of the payment list: row 0 once the list arrives, then
     * the tapped row. pay(String) also handles "8" and "9", which open a payment page in the
     * browser.
     */
    private String payType = "1";//1.余额 2。微信 4.支付宝
    /**
     * Stays null until getPayType's response arrives; the list's item listener is installed in
     * that same callback, so row taps cannot reach it earlier.
     */
    private PayTypeBean payTypeBean;
    /**
     * Created with the current payPosition so the highlighted row matches payType; row taps move
     * the highlight through setPosition.
     */
    private PayTypeAdapter payTypeAdapter;
    /**
     * Reassigned each time the password popup is built; the confirm handler reads the password
     * from it.
     */
    private GridPasswordView gridPasswordView;
    /**
     * Created and registered in initView, then used by pay(String) to hand the WeChat request
     * over.
     */
    private IWXAPI msgApi;
    /**
     * Kept in a field so the worker Runnable in pay(String) can read the order string after the
     * callback has returned.
     */
    private AliPayBean aliPayBean;
    /**
     * Shared by the Alipay result dialogs and the confirm-receipt dialog; each button handler
     * dismisses whatever dialog this field holds when it is tapped.
     */
    private AlertDialog myDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds it, here the main
     * thread during construction, so handleMessage can touch views even though the Alipay thread
     * posts to it. Only what == 3 is handled; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            String resultStatus;
            switch (msg.what) {
                case 3: {
                    // msg.obj is the map returned by PayTask.payV2 on the worker thread; the cast
                    // is unchecked, hence the suppressed warning.
                    PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步返回的结果，必须使用支付宝的服务端SDK进行验签，防止数据篡改
                    alipayResult.getResult();
                    resultStatus = alipayResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The dialog cannot be cancelled, so the only way out is the button, which
                        // closes the activity and then the dialog.
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示")
                                    .setCancelable(false)
                                    .setMsg("支付成功！")

                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            OrderDetailActivity.this.finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            // If building or showing the dialog throws, the error is only printed
                            // and no dialog appears, so the activity stays open.
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // Status "4000" gets the payment-failed message; it also closes the
                        // activity when confirmed.
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            OrderDetailActivity.this.finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Status "6001" gets the payment-cancelled message. Any status other than
                        // these three opens no dialog, and the screen stays as it is.
                        myDialog = new AlertDialog(OrderDetailActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！")
                                    .setCancelable(false)

                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            OrderDetailActivity.this.finish();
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
        }
    };
    /**
     * Index of the highlighted payment row. It starts at 0, and payType takes row 0's value when
     * the list arrives.
     */
    private int payPosition = 0;


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Precondition: the intent carries a Bundle under "bundle" whose "order" entry is an
        // OrderBean.DataBean. getBundleExtra returns null when the extra is absent, so a missing
        // bundle fails right here.
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        // Started first, but the request is asynchronous, so the payment list fills later and
        // payType keeps its default "1" until the response sets it.
        getPayType();
        //设置订单状态
        if (bean.getStatus() == 0 || bean.getStatus() == 1) {
            tvOrderStatu.setText("待付款");
            tvLeftBtn.setText("取消订单");
            tvRightBtn.setText("确认付款");
            tvRightBtn.setVisibility(View.VISIBLE);
            lvPayType.setVisibility(View.VISIBLE);
            tvAlignLeftBtn.setVisibility(View.GONE);

        } else if (bean.getStatus() == 2) {
            tvOrderStatu.setText("待发货");
            tvLeftBtn.setVisibility(View.GONE);
            // The refund label is set, but the button is hidden in this state, so the status-2
            // branch of the right button is not reached from this screen as it stands.
            tvRightBtn.setText("申请退款");
            tvRightBtn.setVisibility(View.GONE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            // In transit: the extra left-aligned button opens logistics and the right one confirms
            // receipt. The left button gets a return label but is hidden, though its click branch
            // for status 3 would open ApplyRefundGoodActivity.
            tvOrderStatu.setText("待收货");
            tvAlignLeftBtn.setText("查看物流");
            tvLeftBtn.setText("申请退货");
            tvRightBtn.setText("确认收货");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setVisibility(View.VISIBLE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 4) {
            tvOrderStatu.setText("已完成");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("评价");
            tvRightBtn.setVisibility(View.GONE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 5) {
            tvOrderStatu.setText("订单已取消");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("订单已取消");
            tvRightBtn.setVisibility(View.GONE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 6) {
            // Statuses 6 and 8 render identically as refunded, and both also show the refund date.
            tvOrderStatu.setText("已退款");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("已退款");
            tvRightBtn.setVisibility(View.GONE);
            tvOrderRefoundTime.setText(bean.getRefundDate());
            tvOrderRefoundTime.setVisibility(View.VISIBLE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 8) {
            tvOrderStatu.setText("已退款");
            tvLeftBtn.setVisibility(View.GONE);
            tvRightBtn.setText("已退款");
            tvRightBtn.setVisibility(View.GONE);
            tvOrderRefoundTime.setText(bean.getRefundDate());
            tvOrderRefoundTime.setVisibility(View.VISIBLE);
            lvPayType.setVisibility(View.GONE);
            tvAlignLeftBtn.setVisibility(View.GONE);
        }
        // The payment is passed as the argument of the str_money format string; the same value
        // appears again as the amount actually paid below.
        tvOrderMoney.setText("订单金额：" + getString(R.string.str_money, bean.getPayment()));
        Log.d(TAG, "initView: " + bean.getPayment());
        tvUserName.setText(bean.getReceiverName());
        tvUserPhone.setText(bean.getReceiverPhone());
        tvUserAdress.setText(bean.getAddrProvince() + bean.getAddrCity() + bean.getAddrArea() + bean.getAddrDetail());
        DecimalFormat df = new DecimalFormat("0.00");
        // Goods subtotal is payment minus the shipping price, which arrives as a string and is
        // parsed first: payment 58.0 and shipping "8.00" show 50.0 through str_money.
        // Double.parseDouble throws on null or non-numeric text.
        tvGoodsCombined.setText(getString(R.string.str_money, bean.getPayment() - Double.parseDouble(bean.getShippingPrice())));
        // The shipping price is shown as its raw string after a currency sign, without going
        // through str_money.
        tvPointsDeduction.setText("¥ " + bean.getShippingPrice());
        tvRealPayment.setText(getString(R.string.str_money, bean.getPayment()));
        tvOrderNumber.setText("订单号：" + bean.getOrderId());
        tvOrderDate.setText("下单时间：" + bean.getCreateDate());
        Log.d(TAG, "initView: " + bean.getPayment());
        OrderDetailAdapter adapter = new OrderDetailAdapter(bean.getItems(), this);
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ClickUtil.isFastClick rejects are ignored, which keeps a double tap
                // from opening the product screen twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(OrderDetailActivity.this, ShopDataDetailActivity.class);
                // The product id is turned into a string by concatenation because the extra is
                // read as a String.
                intent.putExtra("productId", "" + bean.getItems().get(position).getProductId());
                startActivity(intent);
            }
        });
        //创建一个IWXAPI对象
        msgApi = WXAPIFactory.createWXAPI(this, null);

        //注册key
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    //获取支付方式
    private void getPayType() {
        // GETs the enabled payment methods, sending the session token saved under "headers" in the
        // "session" preferences, or an empty header when none is stored.
        OkHttpUtils.get().url(URL.PAYSWTICH)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        payTypeBean = new Gson().fromJson(response, PayTypeBean.class);
                        // The adapter highlights row payPosition, which is 0 on the first load.
                        payTypeAdapter = new PayTypeAdapter(payTypeBean.getData(), OrderDetailActivity.this, payPosition);
                        lvPayType.setAdapter(payTypeAdapter);
                        // Guards an empty or short list: with 0 rows, 0 > 0 is false, so payType
                        // keeps its earlier value instead of reading a missing row.
                        if (payTypeBean.getData().size() > payPosition) {
                            payType = "" + payTypeBean.getData().get(payPosition).getValue();
                        }
                        lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Order matters: the index and payType are updated first, then the
                                // adapter learns the new position, and notifyDataSetChanged
                                // redraws the rows so the highlight moves.
                                payPosition = position;
                                payType = "" + payTypeBean.getData().get(position).getValue();
                                payTypeAdapter.setPosition(payPosition);
                                payTypeAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        // titleTV is not declared in this class; it is inherited from BaseActicvity.
        titleTV.setText("订单详情");
    }


    /**
     * Routes taps by view id. Every action except back is guarded by isFastClick, so rapid repeat
     * taps do not send duplicate requests or stack popups.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_align_left_btn://查看物流
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The numeric order id is turned into a string by concatenation with "", as in the
                // other request calls below.
                checkLogistics(bean.getOrderId() + "");
                break;
            case R.id.tv_left_btn:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The left button cancels only an unpaid order (status 0 or 1) and opens the
                // return screen for status 3; for any other status it does nothing.
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_cancle_order, null, false);
                    // Each popup starts from the default reason, whatever an earlier one picked.
                    temporaryCancleReason = "我不想买了";
                    ImageView ivCancle = popView.findViewById(R.id.iv_cancle);
                    RadioGroup rpReason = popView.findViewById(R.id.rp_reason);
                    TextView tvConfirmReason = popView.findViewById(R.id.tv_confirm_reason);
                    ivCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // popupWindow is assigned further down, after the listeners are
                            // attached but before the popup can be tapped, so it refers to this
                            // popup when the icon is clicked.
                            popupWindow.dismiss();
                        }
                    });
                    rpReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Maps each radio button to the reason text sent to the server; any
                            // other checked id leaves the previous choice in place.
                            if (checkedId == R.id.rb_no_buy) {
                                temporaryCancleReason = "我不想买了";
                            } else if (checkedId == R.id.rb_wrong_renew) {
                                temporaryCancleReason = "信息填写错误，重新拍";
                            } else if (checkedId == R.id.rb_other) {
                                temporaryCancleReason = "其他原因";
                            }

                        }
                    });
                    tvConfirmReason.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancleReason = temporaryCancleReason;
                            // The popup is not dismissed here; when the cancel request succeeds,
                            // the activity finishes and the popup goes with it.
                            cancleOrder(cancleReason, bean.getOrderId() + "");
                        }
                    });
                    // The returned window is stored so the close icon can dismiss it; this
                    // replaces any earlier popup reference.
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(popView)
                            .showLocation(this, parent, Gravity.CENTER);
                } else if (bean.getStatus() == 3) {
                    Intent intent = new Intent(this, ApplyRefundGoodActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", bean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);

                }
                break;
            case R.id.tv_right_btn:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Log.e("", "" + bean.getStatus());
                // Paying an unpaid order: balance payment ("1") needs the trading password, while
                // every other type goes straight to pay(String).
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    if (payType.equals("1")) {
                        // A missing flag reads as 0, the same as a password that was never set, so
                        // the user is sent to set one before any balance payment.
                        int isSetPassword = getSharedPreferences("session", MODE_PRIVATE).getInt("isSetPassword", 0);
                        if (isSetPassword == 0) {
                            ToastUtils.showLong(this, "请先设置支付密码！");
                            startActivity(new Intent(this, ChangePayPasswordActivity.class));
                        } else {
                            View popView = LayoutInflater.from(this).inflate(R.layout.pop_input_password, null, false);
                            gridPasswordView = popView.findViewById(R.id.password);
                            TextView tvConfimPassword = popView.findViewById(R.id.tv_confim_password);
                            tvConfimPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The password must be exactly 6 characters; with "1234"
                                    // entered, a prompt appears and the popup stays open.
                                    if (gridPasswordView.getPassWord().length() != 6) {
                                        ToastUtils.showLong(OrderDetailActivity.this, "请输入支付密码！");
                                        return;
                                    }
                                    // The popup is closed before the request is sent, so the same
                                    // password cannot be submitted twice from it.
                                    popupWindow.dismiss();
                                    pay(bean.getOrderId() + "", gridPasswordView.getPassWord());
                                }
                            });
                            popupWindow = PopWindowUtil.getInstance()
                                    .makePopupWindowAllWrap(popView)
                                    .showLocation(this, parent, Gravity.CENTER);
                        }
                    } else {
                        pay(bean.getOrderId() + "");
                    }
                } else if (bean.getStatus() == 2) {
                    Intent intent = new Intent(this, ApplyRefundActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", bean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else if (bean.getStatus() == 3) {
                    // Receipt is confirmed only after this dialog; cancel just closes it and sends
                    // nothing.
                    myDialog = new AlertDialog(this).builder();
                    try {
                        myDialog.setGone().setTitle("提示").setMsg("您是否确认收货")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmReceive(bean.getOrderId() + "");
                                        myDialog.dismiss();
                                    }
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (bean.getStatus() == 4) {

                    // Only the first item's isRated is checked; when it is 0 the rating screen
                    // opens with the whole order, otherwise the tap does nothing.
                    if (bean.getItems().get(0).getIsRated() == 0) {
                        Intent intent = new Intent(this, EvaluateOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", bean);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
    }

    private void checkLogistics(String orderId) {
        // GETs the tracking data for the order and, when it arrives, builds and shows the
        // logistics popup.
        OkHttpUtils.get()
                .url(URL.EXPRESS)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // This local bean shadows the order field, so inside this callback bean
                        // means the tracking data.
                        LogisticBean bean = new Gson().fromJson(response, LogisticBean.class);
                        View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.pop_chack_logistics, null, false);
                        TextView tvLogisticsName = view.findViewById(R.id.tv_logistics_name);
                        TextView tvOrderId = view.findViewById(R.id.tv_order_id);
                        ListView lvLogistic = view.findViewById(R.id.lv_logistic);
                        StepView stepView = view.findViewById(R.id.step);
                        ImageView ivCancle = view.findViewById(R.id.iv_cancle);
                        ivCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });

                        // The same list of tracking entries feeds both the StepView and the
                        // ListView adapter below.
                        stepView.setDatas(bean.getData().getData());
                        stepView.setBindViewListener(new StepView.BindViewListener() {
                            @Override
                            public void onBindView(TextView textView, TextView textView2, Object data) {
                                // The cast relies on the elements given to setDatas being this
                                // DataBean type; the first text view gets the entry's text and the
                                // second its time.
                                LogisticBean.DataBeanX.DataBean dataBean = (LogisticBean.DataBeanX.DataBean) data;
                                textView.setText(dataBean.getContext());
                                textView2.setText(dataBean.getTime());
                            }
                        });
                        tvLogisticsName.setText(bean.getData().getCompanyName());
                        tvOrderId.setText("运单号：" + bean.getData().getNu());
                        LogisticsAdapter adapter = new LogisticsAdapter(bean.getData().getData(), OrderDetailActivity.this);
                        lvLogistic.setAdapter(adapter);
                        // Stored in the shared popupWindow field so the close icon above can
                        // dismiss it.
                        popupWindow = PopWindowUtil.getInstance()
                                .makePopupWindowAllWrapx(view)
                                .showLocation(OrderDetailActivity.this, parent, Gravity.CENTER);
                    }
                });

    }

    /**
     * Balance payment: posts payType, orderId and the trading password, then reports success and
     * closes the activity.
     */
    private void pay(String orderId, String tranPwd) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addParams("tradePassword", tranPwd)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The response body is not read; any call to onResponse is treated as a
                        // successful payment.
                        ToastUtils.showLong(OrderDetailActivity.this, "支付成功！");
                        finish();
                    }
                });
        // This log runs right after the request is queued, before any response arrives.
        Log.d(TAG, "pay: payType:" + payType + "--orderId:" + orderId);

    }

    /**
     * Third-party payment: the server's reply takes a different form for each payType. "2" yields
     * WeChat parameters, "4" an Alipay order string, and "8" or "9" a form value for a payment web
     * page. Any other payType ignores the reply.
     */
    private void pay(String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        if (payType.equals("2")) {
                            // This local bean shadows the order field within this branch.
                            WechatPayBean bean = new Gson().fromJson(response, WechatPayBean.class);
                            /* 与微信对接的参数实体类 */
                            PayReq req = new PayReq();
                            /* 微信开放平台上申请的应用的id */
                            req.appId = bean.getData().getAppid();
                            /* 商户号 */
                            req.partnerId = bean.getData().getPartnerid();
                            /* 这里也是由微信统一下单后返回的，可以区分订单的唯一标识 */
                            req.prepayId = bean.getData().getPrepayid();
                            /* 微信规定，这里必须是 Sign=WXPay */
                            req.packageValue = "Sign=WXPay";
                            /* 随机字符串 */
                            req.nonceStr = bean.getData().getNoncestr();
                            /* 时间戳 */
                            req.timeStamp = bean.getData().getTimestamp() + "";
                            /* 签名 */
                            req.sign = bean.getData().getSign();
                            // Hands the request to WeChat and finishes at once, so this activity
                            // never sees the WeChat payment result.
                            msgApi.sendReq(req);
                            finish();
                        } else if (payType.equals("4")) {
                            aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread and posts the result map to mHandler as message 3 for the
                            // main thread to show.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                                    // Reads the order string from the field assigned just before
                                    // the thread starts.
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else if (payType.equals("8") || payType.equals("9")) {
                            KAlipayBean bean = new Gson().fromJson(response, KAlipayBean.class);
                            // The form value from the reply becomes the form query parameter of
                            // pay/pay.html under URLBASEURL. The page opens in whatever app
                            // handles ACTION_VIEW, and this activity finishes.
                            Uri uri = Uri.parse(URL.URLBASEURL + "pay/pay.html?form=" + bean.getData());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    /**
     * Posts the confirmed cancel reason with the order id; on a response it shows a toast and
     * closes the activity so the screen no longer offers the cancelled order.
     */
    private void cancleOrder(String cancleReason, String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSCANCLE)
                .addParams("reason", cancleReason)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "取消订单成功！");
                        finish();
                    }
                });
    }

    /**
     * Posts only the order id to confirm receipt; on a response it shows a toast and closes the
     * activity.
     */
    private void confirmReceive(String orderId) {
        OkHttpUtils.post()
                .url(URL.ORDERSSTATUSEXPRESS)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(OrderDetailActivity.this, "已确认收货");
                        finish();
                    }
                });
    }
}
