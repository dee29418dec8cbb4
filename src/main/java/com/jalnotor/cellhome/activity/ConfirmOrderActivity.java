/*
 * Shows the checkout screen for cart items passed in through the intent, takes the order's
 * address, shipping fee, pay type and discount from the server, and then places and pays for the
 * order. initView starts the address, pay-type and member lookups. Each network callback stores
 * its result in a field and calls calcPrice again to redraw the totals. The confirm button posts
 * the order. Its response gives an order id, which goes either to a six-digit password popup or
 * straight to one of three payment routes: a WeChat Pay request, an Alipay task on a worker
 * thread, or a browser page.
 */
package com.jalnotor.cellhome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ConfirmOrderAdapter;
import com.jalnotor.cellhome.adapter.PayTypeAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AddressManagerBean;
import com.jalnotor.cellhome.bean.AliPayBean;
import com.jalnotor.cellhome.bean.ExpressBean;
import com.jalnotor.cellhome.bean.GenerateOrdersBean;
import com.jalnotor.cellhome.bean.KAlipayBean;
import com.jalnotor.cellhome.bean.OrderIntentBean;
import com.jalnotor.cellhome.bean.PayTypeBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.bean.WechatPayBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.AddressEvent;
import com.jalnotor.cellhome.event.DeleteCarEvent;
import com.jalnotor.cellhome.event.OrderEvent;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerListView;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.PayResult;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ConfirmOrderActivity extends BaseActicvity {

    @BindView(R.id.ll_has_address)
    AutoLinearLayout llHasAddress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R.id.lv_list)
    InnerListView lvList;
    @BindView(R.id.tv_goods_bv)
    TextView tvGoodsBv;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_zhekou)
    TextView tvGoodsZhekou;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_yunFei)
    TextView tvYunFei;
    @BindView(R.id.iv_daijinquan)
    ImageView ivDaijinquan;
    @BindView(R.id.tv_youhuijine)
    TextView tvYouhuijine;
    @BindView(R.id.ll_dai_jin_quan)
    AutoLinearLayout llDaiJinQuan;
    @BindView(R.id.lv_pay_type)
    ListView lvPayType;
    @BindView(R.id.tv_all_bv)
    TextView tvAllBv;
    @BindView(R.id.tv_all_order_money)
    TextView tvAllOrderMoney;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;
    @BindView(R.id.parent)
    AutoRelativeLayout parent;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;

    /**
     * Id of the chosen shipping address, or -1 when none is chosen. The confirm button refuses to
     * order at -1, and the address callback asks for shipping only when it is not -1.
     */
    private int addressId = -1;
    /**
     * Starts as "1", which leads to the password popup. It takes the highlighted row's value when
     * the pay types arrive and when a pay-type row is tapped.
     */
    private String payType = "1";
    private boolean useQuan = false;
    /**
     * Index of the highlighted pay-type row. It is passed to the adapter for highlighting and used
     * to read the initial payType once the list arrives.
     */
    private int payPosition = 0;
    /**
     * Sum of quantity times VIP price over all items, rebuilt from zero on each calcPrice call.
     */
    private double money = 0.00;
    private AlertDialog myDialog;
    /**
     * Intent extra "bvType". The value 1 switches calcPrice to percentage pricing with zhekou.
     */
    private int bvType = 0;

    private PayTypeAdapter payTypeAdapter;
    private PayTypeBean payTypeBean;
    /**
     * Null until getExpress gets a response. calcPrice adds the shipping price only after that.
     */
    private ExpressBean expressBean;
    /**
     * Item ids and quantities as a nested JSON-like array, built once in initView and sent as
     * skuAndNum with both the shipping and the order requests.
     */
    private String goodsIdAndNum;
    /**
     * Kept in a field so the password popup's click listener can read the order id after the order
     * callback has returned.
     */
    private GenerateOrdersBean generateOrdersBean;
    private GridPasswordView gridPasswordView;
    private UserInfoBean userInfoBean;
    /**
     * Items handed over by the previous screen. Prices, BV, quantities and cart ids are all read
     * from here.
     */
    private ArrayList<OrderIntentBean> bean;
    private String zhekou;
    /**
     * WeChat API handle, registered in initView and used by pay(String) to send the payment
     * request.
     */
    private IWXAPI msgApi;

    /**
     * Multiplier applied only to the BV total in calcPrice. It stays 1.0 unless getOrderDiscount
     * parses a number from the server.
     */
    double discount = 1.0;
    /**
     * Intent extra "bvDiscount". When it is nonzero, getUserInfo skips fetching the discount, so
     * discount stays 1.0.
     */
    int bvDisCount = 0;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Reads the extras, fills the item list, builds skuAndNum and starts the remote lookups.
     * calcPrice runs at once with no shipping and a discount of 1.0, and the callbacks run it
     * again as data arrives.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The list must hold at least one item. With an empty list, the substring below is called
        // with an end index of -1 and throws.
        bean = (ArrayList<OrderIntentBean>) intent.getSerializableExtra("bean");
        zhekou= intent.getStringExtra("zhekou");
        bvType=getIntent().getIntExtra("bvType", 0);
        bvDisCount=getIntent().getIntExtra("bvDiscount", 0);

        ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(bean, ConfirmOrderActivity.this, zhekou);
        lvList.setAdapter(confirmOrderAdapter);
        // May end in getOrderDiscount, depending on the member's agent id and bvDisCount.
        getUserInfo();

        // skuAndNum parameter in the form [[id,number],[id,number],...]
        goodsIdAndNum = "";
        // For items with id 5 and quantity 2 and id 7 and quantity 1, this builds "[5,2],[7,1],".
        // The next step drops the trailing comma and wraps the rest, giving "[[5,2],[7,1]]".
        for (int i = 0; i < bean.size(); i++) {
            goodsIdAndNum = goodsIdAndNum + "[" + bean.get(i).getId() + "," + bean.get(i).getNumber() + "],";
            Log.d("TAG", "initView: "+bean.get(i).getId());
        }
        Log.d("TAG", "initView: "+goodsIdAndNum);

        goodsIdAndNum = "[" + goodsIdAndNum.substring(0, goodsIdAndNum.length() - 1) + "]";

        Log.d("TAG", "initView2: " + goodsIdAndNum);

        // getUserAdress may go on to getExpress, which needs goodsIdAndNum, so the string has to
        // be built before this call.
        getUserAdress();
        getPayType();
        calcPrice();

        // The same app id is passed to createWXAPI and to registerApp, so that the later sendReq
        // calls go through this registered handle.
        msgApi = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, "WX_APP_ID_PLACEHOLDER");
        // 将该应用注册到微信
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Fetches the member record into userInfoBean. When the agent id is not 1 and no BV discount
     * came in the intent, it asks the server for one.
     */
    private void getUserInfo() {
        OkHttpUtils.get().url(URL.MEMBERS)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                if (userInfoBean.getData().getAgentId() != 1) {
                    if (bvDisCount == 0) {
                        getOrderDiscount();
                    }
                }
            }
        });
    }

    /**
     * Recomputes and redraws every total from bean, bvType, zhekou, expressBean and discount. It
     * can be called again at any time, because money and the running sums start from zero on each
     * call.
     */
    public void calcPrice(){

        money = 0.00;
        Log.e("-----", bean.toString());
        double saleTotal = 0;
        int num = 0;
        double bv = 0;
        int i = 0;
        // Example: quantity 2, sale price "50", VIP price "40" and BV 10 add 100 to saleTotal, 80
        // to money, 20 to bv and 2 to num. Prices are strings, so a value that is not a number
        // throws here.
        while (i < bean.size()) {
            Integer quantity = Integer.valueOf(bean.get(i).getNumber());
            double saleSubtotal = quantity * Double.parseDouble(bean.get(i).getSalePrice());
            double vipSubtotal = quantity * Double.parseDouble(bean.get(i).getVipPrice());
            Log.d("TAG", "calcPrice: " + Integer.valueOf(bean.get(i).getNumber()) + "---"
                    + Double.parseDouble(bean.get(i).getMoney()) + "---" + saleSubtotal);
            money = money + vipSubtotal;
            saleTotal = saleTotal + saleSubtotal;
            // BV is counted per unit and is not affected by bvType. It is scaled by discount only
            // after the loop.
            bv = bv + Integer.valueOf(bean.get(i).getNumber()) * bean.get(i).getBv();
            num += quantity;
            Log.d("TAG", "calcPrice: " + money);
            i++;
        }
        double orderMoney = 0;
        // With bvType 1, zhekou is read as a percentage of the sale-price total. For example,
        // zhekou "80" and saleTotal 250.0 give 200.0. Otherwise the VIP-price total is used.
        if (bvType == 1) {
            orderMoney = Double.valueOf(zhekou) * saleTotal * 0.01;
        } else {
            orderMoney = money;
        }
        // Shipping is added to whichever base was chosen. With bvType 1, zhekou "80", saleTotal
        // 100 and shipping "12", orderMoney is 80 + 12 = 92.
        if (expressBean != null) {
            orderMoney = orderMoney + Double.parseDouble(expressBean.getData().getShippingPrice());
        }
        // Only BV is scaled. With bv 20 and a discount of 0.5, the label shows 10.0, while the
        // money totals are unchanged.
        bv *= discount;

        // The grand total and the "zhekou" goods line both show orderMoney, so both include
        // shipping.
        tvAllOrderMoney.setText(getString(R.string.str_money, orderMoney));

        // Only the number part of the BV label is colored red. The span is attached to the
        // appended text alone.
        SpannableStringBuilder builder = new SpannableStringBuilder("BV值:");
        builder.append("" + bv, new ForegroundColorSpan(getResources().getColor(R.color.red)), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvAllBv.setText(builder);
        tvGoodsBv.setText(getString(R.string.str_goods_bv, bv));
        tvGoodsMoney.setText(getString(R.string.str_goods_money, saleTotal));
        tvGoodsZhekou.setText(getString(R.string.str_goods_zhekou, orderMoney));
        tvGoodsNum.setText(getString(R.string.str_goods_num, num));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("确认订单");
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Handles the confirm, address and back views. The address views open AddressManagerActivity
     * with request code 8888, which onActivityResult handles.
     */
    @OnClick({R.id.btn_confirm_order,  R.id.ll_has_address,R.id.tv_no_address, R.id.title_back_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.btn_confirm_order:
                if (ClickUtil.isFastClick()) {
                    // An order cannot be placed until an address id is set, whether by the
                    // default-address lookup or by the address picker.
                    if (addressId == -1) {
                        ToastUtils.showLong(this, "请先选择收货地址！");
                        return;
                    } else {
                        generateOrders();
                    }
                } else {
                    if (addressId == -1) {
                        ToastUtils.showLong(this, "请先选择收货地址！");
                        return;
                    } else {
                        generateOrders();
                    }
                }
                break;
            // Passes the current addressId and a result flag of -1 to the picker so it can mark
            // the current choice.
            case R.id.ll_has_address:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", -1);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                } else {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", -1);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                }
                break;
            case R.id.tv_no_address:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", -1);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                } else {
                    intent.setClass(this, AddressManagerActivity.class);
                    intent.putExtra("result", -1);
                    intent.putExtra("addressId", addressId);
                    startActivityForResult(intent, 8888);
                }
                break;

            // Closes the screen without placing an order.
            case R.id.title_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Loads all addresses (limit -1) and shows the first one marked default, recording its id.
     * Then it fetches the member record again and asks for shipping only if a default was found.
     */
    private void getUserAdress() {
        OkHttpUtils.get().url(URL.MEMBERSADDRESS)
                .addParams("limit", "-1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {

                AddressManagerBean addressManagerBean = new Gson().fromJson(s, AddressManagerBean.class);
                // With no addresses, the no-address prompt is shown and addressId stays -1.
                if (addressManagerBean.getData().size() == 0) {
                    tvNoAddress.setVisibility(View.VISIBLE);
                    llHasAddress.setVisibility(View.GONE);
                }
                for (int i = 0; i < addressManagerBean.getData().size(); i++) {
                    // The loop stops at the first default entry. A non-default entry shows the
                    // prompt, which a later default entry replaces, so the prompt stays only when
                    // none is default.
                    if (addressManagerBean.getData().get(i).getIsDefault() == 1) {
                        tvNoAddress.setVisibility(View.GONE);
                        llHasAddress.setVisibility(View.VISIBLE);
                        tvUserName.setText(addressManagerBean.getData().get(i).getReceiverName());
                        tvUserPhone.setText(addressManagerBean.getData().get(i).getReceiverPhone());
                        tvUserAdress.setText(addressManagerBean.getData().get(i).getAddrProvince()
                                + addressManagerBean.getData().get(i).getAddrCity()
                                + addressManagerBean.getData().get(i).getAddrArea()
                                + addressManagerBean.getData().get(i).getAddrDetail());
                        addressId = addressManagerBean.getData().get(i).getId();
                        break;
                    } else {
                        tvNoAddress.setVisibility(View.VISIBLE);
                        llHasAddress.setVisibility(View.GONE);
                    }
                }

                // Nested inside the address callback, so by the time it runs addressId already
                // reflects the default lookup.
                OkHttpUtils.get().url(URL.MEMBERS)
                        .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                        .build().execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        userInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        // Shipping depends on the address, so it is requested only once a default
                        // address id exists.
                        if (addressId != -1) {
                            getExpress();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread. The selected address is cleared back to -1, the shipping label is
     * rewritten and the totals are redrawn. It reads expressBean, so shipping must have been
     * loaded before this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent addressEvent) {
        tvNoAddress.setVisibility(View.VISIBLE);
        llHasAddress.setVisibility(View.GONE);
        addressId = -1;
        tvYunFei.setText("¥" + expressBean.getData().getShippingPrice());
        String[] s = tvYunFei.getText().toString().split(" ");
        calcPrice();
    }

    /**
     * Handles returns from the address picker (request 8888). Shipping is requested again whether
     * or not an address came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8888) {
            // A null intent leaves the shown address and addressId as they were, but getExpress
            // still runs with that id.
            if (data != null) {
                tvNoAddress.setVisibility(View.GONE);
                llHasAddress.setVisibility(View.VISIBLE);
                tvUserName.setText(data.getStringExtra("name"));
                tvUserPhone.setText(data.getStringExtra("phone"));
                tvUserAdress.setText(data.getStringExtra("address"));
                // If the picker leaves out "id", the id becomes 0, not -1, so the confirm button's
                // check lets the order through.
                addressId = data.getIntExtra("id", 0);
            }
            getExpress();
        }
    }

    /**
     * Loads the enabled pay types into lvPayType. payType is synced to the row at payPosition, and
     * row taps keep payType, payPosition and the highlight in step.
     */
    private void getPayType() {
        OkHttpUtils.get().url(URL.PAYSWTICH)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                Log.e("", s.toString());
                payTypeBean = new Gson().fromJson(s, PayTypeBean.class);
                List<PayTypeBean.DataBean> data = payTypeBean.getData();
                // The adapter receives the index to highlight. setPosition plus
                // notifyDataSetChanged on a tap moves that highlight.
                payTypeAdapter = new PayTypeAdapter(data, ConfirmOrderActivity.this, payPosition);
                lvPayType.setAdapter(payTypeAdapter);
                // When the list is shorter than payPosition, payType keeps its previous value, "1"
                // on the first load.
                if (data.size() > payPosition) {
                    payType = data.get(payPosition).getValue() + "";
                }
                // payType is stored as the row's value turned into a string. pay and
                // generateOrders compare it with "1", "2", "4", "8" and "9".
                lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        payPosition = position;
                        payType = payTypeBean.getData().get(position).getValue() + "";
                        payTypeAdapter.setPosition(payPosition);
                        payTypeAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Shows a blocking progress dialog and posts the address id and skuAndNum. The response fills
     * expressBean, the shipping label and the totals.
     */
    private void getExpress() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.ORDERSEXPRESS)
                .addParams("addressId", "" + addressId)
                .addParams("skuAndNum", goodsIdAndNum)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                Log.e("", s.toString());
                LoadingCustom.dismissprogress();
                // Storing expressBean before calcPrice lets the shipping price be included in
                // orderMoney.
                expressBean = new Gson().fromJson(s, ExpressBean.class);
                tvYunFei.setText("¥ " + expressBean.getData().getShippingPrice());
                calcPrice();

            }
        });
    }

    /**
     * Asks the server for the order discount. The data field is parsed as a number into discount,
     * and the totals are redrawn.
     */
    private void getOrderDiscount() {
        OkHttpUtils.post().url(URL.ORDER_DISCOUNT)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                LoadingCustom.dismissprogress();

                GenerateOrdersBean generateOrdersBean = new Gson().fromJson(s, GenerateOrdersBean.class);
                // If data cannot be parsed as a double, the exception is caught, discount keeps
                // its earlier value and calcPrice is not called again.
                try {
                    discount = Double.valueOf(generateOrdersBean.getData());
                    calcPrice();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Posts the order with address, skuAndNum and, when useQuan is set, a voucher parameter. The
     * response carries the order id, which goes to the password popup for pay type "1" and to
     * pay(String) for every other type.
     */
    private void generateOrders() {
        LoadingCustom.showprogress(this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(URL.ORDERS);
        // skuAndNum uses the same string as the shipping request, so the order matches the quoted
        // shipping.
        postFormBuilder.addParams("addressId", "" + addressId);
        postFormBuilder.addParams("skuAndNum", goodsIdAndNum);
        Log.d("TAG", "generateOrders: " + addressId + "--" + goodsIdAndNum);
        if (useQuan) {
            String[] s = tvYouhuijine.getText().toString().split(" ");
            postFormBuilder.addParams("voucher", "0");
        }
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        postFormBuilder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                Log.e("", s.toString());
                LoadingCustom.dismissprogress();

                // When the caller set isDelete to -1, the cart rows are removed through a
                // DeleteCarEvent. Its id list is comma-joined with no trailing comma, for example
                // "3,4,9".
                if (getIntent().getIntExtra("isDelete", 0) == -1) {
                    String delId = "";
                    for (int i = 0; i < bean.size(); i++) {
                        if (i == bean.size() - 1) {
                            delId = delId + bean.get(i).getOrderId();
                        } else {
                            delId = delId + bean.get(i).getOrderId() + ",";
                        }
                    }
                    EventBus.getDefault().post(new DeleteCarEvent(delId));
                }

                // The data field of the response is used as the order id for both pay overloads.
                generateOrdersBean = new Gson().fromJson(s, GenerateOrdersBean.class);
                // Pay type "1" needs the trade password, entered in a popup centered on the root
                // layout.
                if (payType.equals("1")) {
                    View inflate = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.pop_input_password, null, false);
                    gridPasswordView = inflate.findViewById(R.id.password);
                    TextView tvConfimPassword = inflate.findViewById(R.id.tv_confim_password);
                    tvConfimPassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickUtil.isFastClick()) {
                                // Only a full six-character entry is sent. Anything shorter shows
                                // a toast and keeps the popup open.
                                if (gridPasswordView.getPassWord().length() != 6) {
                                    ToastUtils.showLong(ConfirmOrderActivity.this, "请输入支付密码！");
                                    return;
                                } else {
                                    pay(generateOrdersBean.getData(), gridPasswordView.getPassWord());
                                }
                            } else {
                                if (gridPasswordView.getPassWord().length() != 6) {
                                    ToastUtils.showLong(ConfirmOrderActivity.this, "请输入支付密码！");
                                    return;
                                } else {
                                    pay(generateOrdersBean.getData(), gridPasswordView.getPassWord());
                                }
                            }

                        }
                    });
                    // The popup's confirm listener is attached before it is shown, so the first
                    // tap already reaches pay with the password.
                    PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(inflate)
                            .showLocation(ConfirmOrderActivity.this, parent, Gravity.CENTER);
                } else {
                    // No password is needed here. pay(String) chooses the payment route by
                    // payType.
                    pay(generateOrdersBean.getData());
                }
            }
        });
    }

    /**
     * Pays with the trade password. Any response shows a success toast, posts OrderEvent, opens
     * MainActivity with the "type" extra and closes this screen.
     */
    private void pay(String orderId, String password) {
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addParams("tradePassword", password)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                // Dismisses the dialog opened by generateOrders, which is still showing because
                // this overload opens none of its own.
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(ConfirmOrderActivity.this, "支付成功！");
                EventBus.getDefault().post(new OrderEvent());
                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance(), MainActivity.class);
                intent.putExtra("type", "type");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Asks the server to start payment and hands its response to the matching route. WeChat ("2")
     * and the browser route ("8", "9") close this screen at once. Alipay ("4") waits for mHandler.
     * For any other type, only the progress dialog is dismissed.
     */
    private void pay(String orderId) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.ORDERSSTATUSPAY)
                .addParams("payType", payType)
                .addParams("orderId", orderId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String s) throws IOException {
                LoadingCustom.dismissprogress();
                // Every field of the WeChat PayReq comes from the server response, except the
                // constant packageValue.
                if (payType.equals("2")) {
                    WechatPayBean wechatPayBean = new Gson().fromJson(s, WechatPayBean.class);
                    PayReq req = new PayReq();

                    req.appId = wechatPayBean.getData().getAppid();//微信平台appID
                    req.partnerId = wechatPayBean.getData().getPartnerid();      // 微信支付商户号
                    req.prepayId = wechatPayBean.getData().getPrepayid();        //预支付码
                    req.packageValue = "Sign=WXPay";            // 固定值Sign=WXPay
                    req.nonceStr = wechatPayBean.getData().getNoncestr();  // 随机字符串

                    req.timeStamp = wechatPayBean.getData().getTimestamp() + "";       // 时间戳

                    req.sign = wechatPayBean.getData().getSign();   // 签名
                    msgApi.sendReq(req);
                    ConfirmOrderActivity.this.finish();
                } else if (payType.equals("4")) {
                    aliPayBean = new Gson().fromJson(s, AliPayBean.class);
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                            // The second argument asks the Alipay SDK to show its loading
                            // indicator while payV2 runs.
                            Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);

                            Message msg = new Message();
                            // The code 3 ties this message to the case handled in mHandler, which
                            // shows the result on the main thread.
                            msg.what = 3;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // payV2 blocks, so it runs off the main thread
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payType.equals("8") || payType.equals("9")) {
                    KAlipayBean kAlipayBean = new Gson().fromJson(s, KAlipayBean.class);
                    // The data string is joined in without encoding, so it must already be safe to
                    // use in a URL.
                    Uri uri = Uri.parse(URL.URLBASEURL
                            + "pay/pay.html?" + "form=" + kAlipayBean.getData());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * Created on the thread that builds the activity and handles only what == 3, the Alipay result
     * sent by the worker thread in pay(String).
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Statuses 9000, 4000 and 6001 each show a dialog that cannot be cancelled, with a
                // success, failure or cancellation message. Any other status shows nothing and
                // leaves the screen open.
                case 3:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Confirming the dialog posts OrderEvent, opens MainActivity with the
                        // "type" extra and finishes. The other two statuses follow the same steps.
                        myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false)
                                    .setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EventBus.getDefault().post(new OrderEvent());
                                            Intent intent = new Intent();
                                            intent.setClass(MyApplication.getInstance(), MainActivity.class);
                                            intent.putExtra("type", "type");
                                            startActivity(intent);
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(resultStatus, "4000")) {

                        // Shows the failure dialog. Its button follows the same path as the
                        // success case.
                        myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示")
                                    .setMsg("支付失败！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EventBus.getDefault().post(new OrderEvent());
                                            Intent intent = new Intent();
                                            intent.setClass(MyApplication.getInstance(), MainActivity.class);
                                            intent.putExtra("type", "type");
                                            startActivity(intent);
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        // Shows the cancellation dialog. Its button also posts OrderEvent and
                        // returns to MainActivity.
                        myDialog = new AlertDialog(ConfirmOrderActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示")
                                    .setMsg("支付取消！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EventBus.getDefault().post(new OrderEvent());
                                            Intent intent = new Intent();
                                            intent.setClass(MyApplication.getInstance(), MainActivity.class);
                                            intent.putExtra("type", "type");
                                            startActivity(intent);
                                            finish();
                                            myDialog.dismiss();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The message codes are the same for all three statuses, so one case covers
                    // them all.
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Written in the pay(String) callback just before the worker thread starts, and read by that
     * thread's payV2 call.
     */
    private AliPayBean aliPayBean;

}
