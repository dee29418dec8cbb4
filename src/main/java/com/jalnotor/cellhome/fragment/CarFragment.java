/*
 * Shows the signed-in member's shopping cart in a pull-to-refresh list and keeps the price and BV
 * totals in step with which rows are ticked. clickPositionList holds one flag per row, in the same
 * order as carBean.getData(), and CarAdapter reads and writes it too. setShopCar rebuilds the
 * list, the adapter and all flags, while a quantity change goes out as a PUT in changeShopCar,
 * comes back through handler on the main thread, and then setRefreshShopCar fetches again but
 * keeps the flags. The bottom button either deletes the ticked rows or starts checkout, where
 * getBvTip fetches BV tiers, may ask for confirmation, and toOrder opens the order screen. Every
 * request sends the "headers" value from the "session" preferences as its authorization header.
 */
package com.jalnotor.cellhome.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.activity.ChangePayPasswordActivity;
import com.jalnotor.cellhome.activity.ConfirmOrderActivity;
import com.jalnotor.cellhome.adapter.CarAdapter;
import com.jalnotor.cellhome.base.BaseFragment;
import com.jalnotor.cellhome.bean.BVBean;
import com.jalnotor.cellhome.bean.CarBean;
import com.jalnotor.cellhome.bean.OrderIntentBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.DeleteCarEvent;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CarFragment extends BaseFragment {

    @BindView(R.id.title_back_iv)
    ImageView titleBackIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.title_v)
    AutoRelativeLayout titleV;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.lv_car_list)
    ListView lvCarList;
  @BindView(R.id.but_watches)
  Button butWatches;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bv)
    TextView tvBv;
    @BindView(R.id.tv_delete_pay)
    TextView tvDeletePay;
    @BindView(R.id.rl_none_data)
    AutoRelativeLayout rlNoneData;
    @BindView(R.id.ll_money)
    AutoLinearLayout llMoney;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;

    /**
     * One flag per cart row, index i matching carBean.getData() index i; null until the first
     * load. It is handed to CarAdapter, so both sides see the same list until
     * onSteeringWheelChanged swaps in a copy and passes it on with setClickListData.
     */
    private ArrayList<Boolean> clickPositionList;
    private CarAdapter carAdapter;
    /**
     * Last parsed cart; setShopCar and setRefreshShopCar both replace it.
     */
    private CarBean carBean;
    /**
     * Raw body of the last quantity-change response, read on the OkHttp thread.
     */
    private String answer;

    //通过Builder设置属性
    AlertDialog builder;
    /**
     * Last BV tier response parsed in getBvTip.
     */
    BVBean bvBean;

    /**
     * Load-more is turned off, so only a pull-down refresh reaches the listener. The refresh
     * closes the pull indicator at once and then reloads through setShopCar, so the indicator does
     * not wait for the network.
     */
    @Override
    protected void initView(View view) {

        titleTv.setText("购物车");
        titleBackIv.setVisibility(View.GONE);
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                refreshLayout.finishRefresh();
                setShopCar();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is only logged, so super.onDestroy still runs.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类没有销毁eventbus");
        }
        super.onDestroy();
    }

    /**
     * Every return to this page zeroes the totals, reloads the cart and unchecks select-all, so
     * ticks made before leaving are not kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvMoney.setText("合计：¥0");
        tvBv.setText("BV值:0");
        setShopCar();
        cbAllCheck.setChecked(false);
        // The listener is attached after setChecked(false) above. It also fires when
        // onSteeringWheelChanged calls setChecked, and then it overwrites every row's flag.
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // An empty cart, or one not loaded yet, leaves the rows untouched.
                if (carBean == null || carBean.getData() == null || carBean.getData().size() == 0) {
                    return;
                }
                int j;
                if (isChecked == true) {
                    // The bound is the cart size, which equals clickPositionList's size because
                    // setShopCar builds the flags from that same list.
                    for (j = 0; j < carBean.getData().size(); j++) {
                        clickPositionList.set(j, true);
                    }
                } else {
                    for (j = 0; j < carBean.getData().size(); j++) {
                        clickPositionList.set(j, false);
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sums BV over the chosen items and compares it with each tier's needBv. Example: items with
     * number "2" and bv 10 and number "1" and bv 5 give allBv 25. A tier needing "20" qualifies
     * and sets bvDiscount to 1, while a tier needing "50" adds a line showing a shortfall of 25.
     * bvDiscount is reset first so an earlier checkout cannot leak into this one.
     */
    private void getBvTip(final ArrayList<OrderIntentBean> orderIntentBeans) {

        bvDiscount = 0;
        OkHttpUtils.get().url(URL.GOOD_BV_TIP).addHeader("authorization",
                getActivity().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Closes any loading dialog before the response is handled.
                LoadingCustom.dismissprogress();
                // The page may have gone before the answer came; then checkout stops here.
                if (!isAdded())
                    return;
                try {
                    // A body that Gson cannot parse sends the user straight to the order screen
                    // with no tier and the reset bvDiscount of 0.
                    bvBean = new Gson().fromJson(response, BVBean.class);
                } catch (Exception e) {
                    toOrder(orderIntentBeans, null, bvDiscount);
                    return;
                }

                if(bvBean==null)
                    return;
                if (bvBean != null) {
                    double allBv = 0;
                    for(OrderIntentBean orderIntentBean : orderIntentBeans){
                        // getNumber() holds the row quantity as a string (built as "" + quantity
                        // in onViewClicked), so it parses back to an int.
                        allBv += Integer.parseInt(orderIntentBean.getNumber()) * orderIntentBean.getBv();
                    }
                    List<BVBean.DataBean> data = bvBean.getData();
                    final List<BVBean.DataBean> canBvList = new ArrayList<>();
                    List<String> noBvList = new ArrayList<>();
                    for (final BVBean.DataBean dataBean : data) {
                        double inBv = 0;
                        // A needBv that does not parse stays 0, so any non-negative total
                        // qualifies for that tier.
                        try {
                            inBv = Double.valueOf(dataBean.getNeedBv());
                        } catch (Exception ignored) {
                        }
                         if (allBv >= inBv) {
                            bvDiscount = 1;
                            // The tier's title is rewritten in place through a format string, and
                            // that rewritten title is what the dialog shows.
                            dataBean.setTitle(getString(R.string.str_has_1, dataBean.getTitle()));
                            canBvList.add(dataBean);
                        } else {
                            noBvList.add(getString(R.string.str_to_1, inBv - allBv, dataBean.getTitle()) );
                        }
                    }
                    // With no tiers at all there is nothing to tell the user, so the order opens
                    // without a prompt.
                    if(canBvList.size() == 0 && noBvList.size() == 0) {
                        toOrder(orderIntentBeans, null, bvDiscount);
                    }else{
                        SpannableStringBuilder msgBuilder = new SpannableStringBuilder();
                        if(canBvList.size() != 0)
                            msgBuilder.append(canBvList.get(canBvList.size() - 1).getTitle()+",");
                        for(String noBv : noBvList){
                            msgBuilder.append(noBv+",");
                        }
                        msgBuilder.append("确定继续购买？");
                        // Kept in a field so both button listeners can dismiss the dialog they
                        // belong to.
                        builder =new AlertDialog(getActivity()).builder();
                                builder.setGone()
                                .setTitle("提示")
                                .setCancelable(true)
                                .setMsg(msgBuilder.toString())
                                .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming passes the qualifying tiers, so toOrder uses
                                        // the last tier's discount and bvType 1.
                                        toOrder(orderIntentBeans, canBvList, bvDiscount);
                                        builder.dismiss();
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.dismiss();
                            }
                        }).show();
                    }
                } else {
                    toOrder(orderIntentBeans, null, bvDiscount);
                }
            }
        });
    }

    /**
     * 1 once any tier in the latest getBvTip call was met, otherwise 0. It is read later by the
     * dialog's confirm click.
     */
    int bvDiscount;

    /**
     * With a non-empty tier list, zhekou is the last tier's getUpDiscount and bvType is 1.
     * Otherwise zhekou is "100" and bvType is 0. Checkout only goes ahead when the session's
     * isSetPassword is non-zero. A missing or zero value sends the user to set a pay password, and
     * the order intent is dropped.
     */
    private void toOrder(final ArrayList<OrderIntentBean> orderIntentBeans, List<BVBean.DataBean> inBvDatas, int bvDiscount) {

        String zhekou;
        int bvType;
        if (inBvDatas != null && inBvDatas.size() != 0) {
            bvType = 1;
            zhekou = inBvDatas.get(inBvDatas.size() - 1).getUpDiscount();
        } else {
            zhekou = "100";
            bvType = 0;
        }

        Intent intent = new Intent(MyApplication.getInstance(), ConfirmOrderActivity.class);
        SharedPreferences sp = getActivity().getSharedPreferences("session", Context.MODE_PRIVATE);
        if (sp.getInt("isSetPassword", 0) == 0) {
            ToastUtils.showLong(getContext(), "请先设置支付密码！");
            startActivity(new Intent(getContext(), ChangePayPasswordActivity.class));
        } else {
            intent.putExtra("zhekou", zhekou);
            intent.putExtra("bean", orderIntentBeans);
            // -1 is passed for isDelete on this checkout path.
            intent.putExtra("isDelete", -1);
            intent.putExtra("bvType", bvType);
            intent.putExtra("bvDiscount", bvDiscount);
            startActivity(intent);
        }
    }

    /**
     * Handles the three bound buttons, and the label of tvDeletePay decides what the bottom button
     * does.
     */
    @OnClick({R.id.but_watches, R.id.tv_editor, R.id.tv_delete_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_watches:
                // Casts the host to MainActivity, so this fragment must sit inside that activity.
                // It switches to the "shop" fragment and passes the icon and colour set for the
                // tab bar.
                MainActivity mainActivity= (MainActivity) getActivity();
                mainActivity.replaceFragment("shop");
                mainActivity.changeTab(R.mipmap.tab_home,R.mipmap.tab_gouwuche1,R.mipmap.tab_dingdan1,R.mipmap.tab_wd1,
                        R.color.black,R.color.textnormal,R.color.textnormal,R.color.textnormal);
                break;

            case R.id.tv_delete_pay:
                // Guards against double taps starting two checkouts or deletes. Before the cart
                // has loaded there is no row to act on.
                if (!ClickUtil.isFastClick() && clickPositionList != null) {
                    // The label is set by the tv_editor branch below: "结算" in normal mode and "删除"
                    // in edit mode.
                    if (tvDeletePay.getText().equals("结算")) {
                        ArrayList<OrderIntentBean> beans = new ArrayList<>();
                        for (int i = 0; i < clickPositionList.size(); i++) {
                            if (clickPositionList.get(i) == true) {
                                // Copies the ticked row into an order item. The quantity is stored
                                // as a string, which getBvTip parses again.
                                OrderIntentBean bean = new OrderIntentBean(carBean.getData().get(i).getSkuId(), carBean.getData().get(i).getSkuImg(), carBean.getData().get(i).getSkuName(), carBean.getData().get(i).getProductName(), carBean.getData().get(i).getSalePrice(), "" + carBean.getData().get(i).getQuantity(), carBean.getData().get(i).getId(), carBean.getData().get(i).getProductType(), carBean.getData().get(i).getVipPrice(), carBean.getData().get(i).getSalePrice(), carBean.getData().get(i).getBv());
                                beans.add(bean);
                            }
                        }
                        // Nothing ticked: no request is made.
                        if (beans.size() == 0) {
                            ToastUtils.showLong(MyApplication.getInstance(), "至少选择一项！");
                            return;
                        }
                        getBvTip(beans);

                    } else if (tvDeletePay.getText().equals("删除")) {
                        // Joins the ticked ids with commas and then drops the last one, e.g. ids 7
                        // and 9 give "7,9," and then "7,9". With nothing ticked the string stays
                        // empty, has no comma, and the toast is shown instead.
                        String ids = "";
                        for (int i = 0; i < clickPositionList.size(); i++) {
                            if (clickPositionList.get(i) == true) {
                                ids += carBean.getData().get(i).getId() + ",";
                            }
                        }
                        if (ids.contains(",")) {
                            deleteShopCar(ids.substring(0, ids.length() - 1));
                        } else {
                            ToastUtils.showLong(MyApplication.getInstance(), "请选择需要删除的商品！");
                        }

                    }
                }
                break;
            case R.id.tv_editor:
                if (!ClickUtil.isFastClick()) {
                    // Edit mode hides the totals and turns the bottom button into delete. "完成"
                    // switches back, and the ticks are kept in both directions.
                    if (tvEditor.getText().equals("编辑")) {
                        tvEditor.setText("完成");
                        llMoney.setVisibility(View.GONE);
                        tvDeletePay.setText("删除");
                    } else if (tvEditor.getText().equals("完成")) {
                        tvEditor.setText("编辑");
                        llMoney.setVisibility(View.VISIBLE);
                        tvDeletePay.setText("结算");
                    }
                }
                break;
        }
    }

    /**
     * 购物车列表查询
     */
    private void setShopCar() {

        OkHttpUtils.get().url(URL.MEMBERSCART).addParams("limit", "-1").addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // The page may have gone before the answer came; then there is nothing to fill.
                if (!isAdded())
                    return;
                carBean = new Gson().fromJson(response, CarBean.class);
                clickPositionList = new ArrayList<>();
                // One false per row, so flag and data indexes line up from the start.
                for (int i = 0; i < carBean.getData().size(); i++) {
                    clickPositionList.add(i, false);
                }
                if (carBean.getData().size() > 0) {
                    rlNoneData.setVisibility(View.GONE);
                    tvGoodsNumber.setText("商品：" + carBean.getData().size());
                    // The adapter gets the same list object as clickPositionList, so ticks made in
                    // either place are seen by the other.
                    carAdapter = new CarAdapter(carBean.getData(), MyApplication.getInstance(), clickPositionList);
                    lvCarList.setAdapter(carAdapter);
                    carAdapter.setSingleRudderListener(new CarAdapter.SingleRudderListener() {
                        @Override
                        public void onSteeringWheelChanged(final int position, boolean isChecked) {
                            // The loading dialog opened here is closed by the sleeping thread
                            // below, so it stays up for at least 300 ms.
                            LoadingCustom.showprogress(getActivity(), "正在加载", false);
                            clickPositionList.set(position, isChecked);/*设置选择状态*/
                            // Price is summed in BigDecimal from the salePrice string, e.g.
                            // "19.90" times 3 is 59.70. BV is summed as an int of quantity times
                            // bv.
                            BigDecimal priceSum = new BigDecimal(0);
                            int allBV = 0;

                            for (int i = 0; i < clickPositionList.size(); i++) {
                                if (clickPositionList.get(i) == true) { //被选中的 求出 和
                                    int quantity = carBean.getData().get(i).getQuantity();
                                    BigDecimal single = new BigDecimal(carBean.getData().get(i).getSalePrice());
                                    priceSum = priceSum.add(single.multiply(new BigDecimal(quantity)));
                                    allBV += quantity * carBean.getData().get(i).getBv();
                                }
                            }
                            SpannableStringBuilder spannableString = new SpannableStringBuilder("合计:");
                            spannableString.append(getString(R.string.str_money, priceSum), new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvMoney.setText(spannableString);

                            spannableString = new SpannableStringBuilder("BV值:");
                            spannableString.append("" + allBV, new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvBv.setText(spannableString);

                            // Select-all is true only if every flag is true. For an empty list
                            // this stays true.
                            boolean allChecked = true;
                            for (int i = 0; i < clickPositionList.size(); i++) {
                                if (!clickPositionList.get(i)) {
                                    allChecked = false;
                                }
                            }
                            // The copy is taken before setChecked(false), because that call fires
                            // the select-all listener, which sets every flag to false. Restoring
                            // the copy and handing it to the adapter brings back the user's actual
                            // ticks. Example: two of three rows ticked turns the box off, then
                            // both ticks are restored.
                            ArrayList<Boolean> selectionCopy = new ArrayList<>();
                            selectionCopy.addAll(clickPositionList);
                            if (allChecked) {
                                // Setting the box to true makes the listener set every flag to
                                // true, which they already are.
                                cbAllCheck.setChecked(true);
                            } else {
                                cbAllCheck.setChecked(false);
                                clickPositionList = selectionCopy;
                                carAdapter.setClickListData(clickPositionList);
                                carAdapter.notifyDataSetChanged();
                            }
                            // 创建一个 延时 300 毫秒的线程，以实现可以执行另外一段代码。
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        sleep(300);// 300毫秒后执行 下方通知。
                                        LoadingCustom.dismissprogress();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();

                        }
                    });
                    // The quantity stepper sends the new number along with the row's tick as "1"
                    // or "0". The list and totals change only after the server accepts it and the
                    // handler calls setRefreshShopCar.
                    carAdapter.setReductionListener(new CarAdapter.ReductionListener() {
                        @Override
                        public void onReduction(final int position, int number) {
                            LoadingCustom.showprogress(getActivity(), "正在加载", false);
                            // 在此处判断选择与否
                            int isSelect;
                            if (clickPositionList.get(position) == true) {
                                isSelect = 1;  //1 选中，0 没选中
                            } else {
                                isSelect = 0;
                            }
                            changeShopCar("" + carBean.getData().get(position).getId(), number, carBean.getData().get(position).getSkuId() + "", "" + isSelect);
                            // 创建一个 延时 300 毫秒的线程，以实现可以执行另外一段代码。
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        sleep(300);// 300毫秒后执行 下方通知。
                                        LoadingCustom.dismissprogress();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();

                        }
                    });
                } else {
                    // Empty cart: the adapter is removed, the empty view is shown, and both totals
                    // show zero.
                    rlNoneData.setVisibility(View.VISIBLE);
                    lvCarList.setAdapter(null);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("合计:");

                    spannableString.append(getString(R.string.str_money, 0.0f), new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvMoney.setText(spannableString);

                    spannableString = new SpannableStringBuilder("BV值:");
                    spannableString.append(getString(R.string.double_2, 0f), new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    tvBv.setText(spannableString);
                }
            }
        });
    }

    /**
     * Re-fetches after a quantity change but keeps the adapter and clickPositionList, only
     * swapping the data. Flag i is applied to new row i, so this assumes the rows come back in the
     * same number and order. It needs setShopCar to have built carAdapter and clickPositionList
     * first, which the stepper path ensures.
     */
    private void setRefreshShopCar() {
        OkHttpUtils.get().url(URL.MEMBERSCART).addParams("limit", "-1").addHeader("authorization",
                MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                if (!isAdded())
                    return;
                carBean = new Gson().fromJson(response, CarBean.class);
                carAdapter.setListData(carBean.getData());
                carAdapter.notifyDataSetChanged();
                // Unlike setShopCar, the totals here are summed as floats from the parsed
                // salePrice, and BV is shown with the double_0 format.
                float priceSum = 0;
                float allBV = 0;
                for (int i = 0; i < clickPositionList.size(); i++) {
                    if (clickPositionList.get(i) == true) { //被选中的 求出 和
                        float single = Float.parseFloat(carBean.getData().get(i).getSalePrice());
                        int quantity = carBean.getData().get(i).getQuantity();
                        priceSum += single * quantity;
                        allBV += quantity * carBean.getData().get(i).getBv();
                    }

                }

                SpannableStringBuilder spannableString = new SpannableStringBuilder("合计:");
                spannableString.append(getString(R.string.str_money, priceSum), new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvMoney.setText(spannableString);

                spannableString = new SpannableStringBuilder("BV值:");
                spannableString.append(getString(R.string.double_0, allBV), new ForegroundColorSpan(getResources().getColor(R.color.red)), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvBv.setText(spannableString);

            }
        });
    }

    /**
     * 购物车
     * 修改商品数量
     */
    private void changeShopCar(String id, int quantity, String skuId, String checked) {
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("quantity", quantity + "")
                .add("skuId", skuId)
                .add("checked", checked)
                .build();

        Request request = new Request.Builder()
                .url(URL.URLBASEURL + "shop/memberscart/" + id)
                .addHeader("authorization", MyApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .put(body)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the body, so it is read only once and kept in
                // answer.
                answer = response.body().string();

                try {
                    JSONObject object = new JSONObject(answer);
                    int code = object.optInt("code");
                    // Only code 200 counts as success. Any other code carries the server's
                    // data.msg to the handler as what 1.
                    if (code == 200) {
                        handler.sendEmptyMessage(0);
                    } else {
                        // The message is shown by the handler on the main thread, so this OkHttp
                        // thread goes back to its pool.
                        handler.obtainMessage(1, object.optJSONObject("data").optString("msg")).sendToTarget();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 多条删除
     */
    private void deleteShopCar(String ids) {
        OkHttpUtils.post().url(URL.MEMBERSCARTDELETES).addParams("ids", ids).addHeader("authorization", MyApplication.getInstance().getSharedPreferences(
                "session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(MyApplication.getInstance(), "删除成功！");
                tvEditor.setText("编辑");
                llMoney.setVisibility(View.VISIBLE);
                tvDeletePay.setText("结算");
                setShopCar();
            }
        });
    }

    /**
     * Delivered on the main thread. The event's ids are split on commas and sent as one delete
     * request each, so n ids start n requests, and each response resets edit mode and reloads the
     * cart again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteCarEvent msg) {
        String[] datas = msg.getIds().split(",");
        for (int i = 0; i < datas.length; i++) {
            OkHttpUtils.post().url(URL.MEMBERSCARTDELETES).addParams("ids", datas[i]).addHeader("authorization", MyApplication.getInstance().getSharedPreferences(
                    "session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
                @Override
                public void onResponse(String response) throws IOException {
                    tvEditor.setText("编辑");
                    llMoney.setVisibility(View.VISIBLE);
                    tvDeletePay.setText("结算");
                    setShopCar();
                }
            });
        }

    }

    /**
     * Created with the fragment on the main thread, so handleMessage runs there. what 0 is sent
     * after a quantity change succeeds, what 1 with the server's message after it is refused.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Keeps the current ticks and only refreshes data and totals.
                    setRefreshShopCar();
                    break;
                case 1:
                    ToastUtils.showLong(MyApplication.getInstance(), (String) msg.obj);
                    break;

            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_car;
    }
}
