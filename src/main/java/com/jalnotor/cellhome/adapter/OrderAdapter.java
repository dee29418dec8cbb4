/*
 * Fills a list of order rows. getView inflates item_order, reuses rows through the view tag, and
 * uses each order's numeric status to set the status label and the text and visibility of three
 * buttons. Each button re-reads the status at click time and opens the detail, refund or return
 * screen, or calls confirmReceive, cancleOrder or checkLogistics. These send the orderId with an
 * authorization header from the "session" preferences, and the first two post a RefreshEvent on
 * EventBus when the reply arrives. The popupWindow field is shared by the cancel-reason popup and
 * the logistics popup.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.qing.stepviewlib.StepView;
import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.activity.ApplyRefundActivity;
import com.jalnotor.cellhome.activity.ApplyRefundGoodActivity;
import com.jalnotor.cellhome.activity.OrderDetailActivity;
import com.jalnotor.cellhome.bean.LogisticBean;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.RefreshEvent;
import com.jalnotor.cellhome.util.AlertDialog;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerListView;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseAdapter {

    /**
     * Orders shown, one row each; may be null, which getCount treats as empty. Held by reference,
     * so changes the caller makes to this list show up on the next redraw.
     */
    private List<OrderBean.DataBean> list;
    private Context mContext;
    /**
     * Anchor passed to showLocation for both popups, which are centred on it.
     */
    private AutoLinearLayout mParent;
    /**
     * Holds the most recently shown popup, either the cancel-reason one or the logistics one; the
     * close icons and cancleOrder dismiss whatever it holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Confirm-receipt dialog, kept in a field so its button listeners can dismiss it.
     */
    private AlertDialog myDialog;
    private TextView tvBalancePay, tvWechatPay, tvAliPay;
    private ImageView ivBalancePay, ivWechatPay, ivAliPay;
    private GridPasswordView gridPasswordView;
    /**
     * 取消订单
     */
    private String cancleReason = "我不想买了";
    /**
     * Radio choice in the cancel popup, copied into cancleReason only when the reason is
     * confirmed. Each new cancel popup starts it again at the rb_no_buy label, the popup's checked
     * default.
     */
    private String temporaryCancleReason = "我不想买了";
    private String payType = "1";

    /**
     * The list is kept by reference, not copied; ll becomes the popup anchor.
     */
    public OrderAdapter(List<OrderBean.DataBean> list, Context pContext, AutoLinearLayout ll) {
        this.list = list;
        this.mContext = pContext;
        this.mParent = ll;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the order; code that needs the order reads list
        // directly, as the click handlers do.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply the layout params
            // declared on item_order's root view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the tag so a recycled convertView skips the view lookups on
            // later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Statuses 0 and 1 are both shown as unpaid. Each branch sets the visibility of all three
        // buttons because a recycled view may still show another status's buttons; a status with
        // no branch, such as 7, keeps the label and buttons the reused view last had.
        if (list.get(position).getStatus() == 0 || list.get(position).getStatus() == 1) {//待付款
            holder.tvOrderStatu.setText("待付款");
            holder.tvAlignLeftBtn.setText("确认付款");
            holder.tvAlignLeftBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvAlignLeftBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setText("取消订单");
            holder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvLeftBtn.setVisibility(View.VISIBLE);
            holder.tvAlignLeftBtn.setVisibility(View.VISIBLE);
            holder.tvRightBtn.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 2) {//待发货
            holder.tvOrderStatu.setText("待发货");
            holder.tvRightBtn.setText("查看详情");
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvRightBtn.setVisibility(View.VISIBLE);
            holder.tvLeftBtn.setText("申请退款");
            holder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvLeftBtn.setVisibility(View.GONE);
            holder.tvAlignLeftBtn.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 3) {//待收货
            holder.tvOrderStatu.setText("待收货");
            holder.tvRightBtn.setText("查看物流");
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setText("申请退货");
            holder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvAlignLeftBtn.setText("确认收货");
            holder.tvAlignLeftBtn.setVisibility(View.VISIBLE);
            holder.tvAlignLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            holder.tvAlignLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvLeftBtn.setVisibility(View.GONE);
            holder.tvRightBtn.setVisibility(View.VISIBLE);
        } else if (list.get(position).getStatus() == 4) {//已完成
            holder.tvOrderStatu.setText("已完成");
            holder.tvRightBtn.setText("评价");
            holder.tvRightBtn.setVisibility(View.GONE);
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAlignLeftBtn.setVisibility(View.GONE);
            holder.tvLeftBtn.setVisibility(View.VISIBLE);
            holder.tvLeftBtn.setText("查看详情");
            holder.tvLeftBtn.setBackgroundResource(R.drawable.borber_gray);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (list.get(position).getStatus() == 5) {//已取消
            holder.tvOrderStatu.setText("订单已取消");
            holder.tvRightBtn.setText("查看详情");
            holder.tvRightBtn.setVisibility(View.VISIBLE);
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAlignLeftBtn.setVisibility(View.GONE);
            holder.tvLeftBtn.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 6) {//售后进行中
            holder.tvOrderStatu.setText("售后进行中");
            holder.tvRightBtn.setText("查看详情");
            holder.tvRightBtn.setVisibility(View.VISIBLE);
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAlignLeftBtn.setVisibility(View.GONE);
            holder.tvLeftBtn.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 8) {//订单已评价
            holder.tvOrderStatu.setText("订单已评价");
            holder.tvRightBtn.setText("查看详情");
            holder.tvRightBtn.setVisibility(View.VISIBLE);
            holder.tvRightBtn.setBackgroundResource(R.drawable.border_black);
            holder.tvRightBtn.setTextColor(Color.parseColor("#000000"));
            holder.tvLeftBtn.setBackgroundResource(R.drawable.border_white);
            holder.tvLeftBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvAlignLeftBtn.setVisibility(View.GONE);
            holder.tvLeftBtn.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, not only at inflate time, so a recycled row's buttons
        // act on the order at its current position rather than on the row it showed before. This
        // button is visible only for statuses 0, 1 and 3.
        holder.tvAlignLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler here has this fast-click guard, so a double tap does not
                // start two activities or send two requests.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The order is serialized into a Bundle under "order", and that Bundle goes into
                // the intent as the extra "bundle"; every screen opened from this adapter receives
                // the order the same way.
                if (list.get(position).getStatus() == 0 || list.get(position).getStatus() == 1) {
                    Intent i = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                } else if (list.get(position).getStatus() == 2) {
                    Intent i = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                } else if (list.get(position).getStatus() == 3) {//待收货
                    // A new dialog is built for each click and replaces the field, which the
                    // listeners below read when they dismiss.
                    myDialog = new AlertDialog(mContext).builder();
                    try {
                        myDialog.setGone().setTitle("提示")
                                .setMsg("您是否确认收货")
                                .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                }).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The positive button has its own guard. The dialog closes right
                                // after the request is sent, without waiting for the reply; the
                                // toast and the refresh come later from the callback.
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                                // Appending "" turns the order id into the string the request
                                // parameters need.
                                confirmReceive(list.get(position).getOrderId() + "");
                                myDialog.dismiss();
                            }
                        }).show();
                    } catch (Exception e) {
                        // A failure while building or showing the dialog is only printed; the
                        // click then does nothing else.
                        e.printStackTrace();
                    }
                } else {
                    Intent i = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    Log.d("TAG", "onClick: " + list.get(position).getPayment());
                    mContext.startActivity(i);
                }
            }
        });
        // Of these branches, only the cancel popup for 0 and 1 and the details screen for 4 match
        // statuses where getView shows this button; statuses without a branch do nothing on click.
        holder.tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (list.get(position).getStatus() == 0 || list.get(position).getStatus() == 1) {

                    temporaryCancleReason = "我不想买了";
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_cancle_order, null, false);
                    ImageView iv_cancle = popView.findViewById(R.id.iv_cancle);
                    RadioGroup radioGroup = popView.findViewById(R.id.rp_reason);
                    TextView tvConfirmReason = popView.findViewById(R.id.tv_confirm_reason);
                    iv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                            // Closing the popup drops the pending choice; cancleReason keeps its
                            // previous value.
                            popupWindow.dismiss();
                        }
                    });
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Each radio id maps to the reason text sent to the server; an id not
                            // listed keeps the previous choice.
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
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                            // The popup stays open here; cancleOrder dismisses it only from its
                            // response callback.
                            cancleReason = temporaryCancleReason;
                            cancleOrder(cancleReason, list.get(position).getOrderId() + "");
                        }
                    });
                    // Stored in the shared field so the close icon above and cancleOrder can
                    // dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(popView)
                            .showLocation(mContext, mParent, Gravity.CENTER);
                } else if (list.get(position).getStatus() == 2) {//申请退款
                    Intent i = new Intent(mContext, ApplyRefundActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                } else if (list.get(position).getStatus() == 3) {//申请退货
                    Intent i = new Intent(mContext, ApplyRefundGoodActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                } else if (list.get(position).getStatus() == 4) {
                    Intent i = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                }
            }
        });
        holder.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Chooses by the button's current text, not by status: "查看详情" opens details and
                // any other label, in practice "查看物流" for status 3, fetches logistics. Changing a
                // label in getView therefore changes what this button does.
                if (holder.tvRightBtn.getText().toString().equals("查看详情")) {
                    Intent i = new Intent(mContext, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", list.get(position));
                    i.putExtra("bundle", bundle);
                    mContext.startActivity(i);
                } else {
                    checkLogistics(list.get(position).getOrderId() + "");
                }
            }
        });
        // Tapping any goods line opens the detail screen for the whole order at position;
        // itemPosition is not used.
        holder.innerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent i = new Intent(mContext, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                Log.d("TAG", "onItemClick: " + list.get(position).getPayment());
                bundle.putSerializable("order", list.get(position));
                i.putExtra("bundle", bundle);
                mContext.startActivity(i);
            }
        });
        holder.tvOrderNumber.setText("订单号：" + list.get(position).getOrderId());

        // A new inner adapter is made on every bind; getItems() must not be null, since the loop
        // below also calls size() on it.
        OrderItemAdapter adapter = new OrderItemAdapter(list.get(position).getItems(), mContext);
        holder.innerList.setAdapter(adapter);

        // Example: items of 2 × 9.5 and 1 × 3 give goodsPrice 22 and goodsNum 3; with shipping
        // "5", orderMoney becomes 27.
        float goodsPrice = 0;
        int goodsNum = 0;
        for (int j = 0; j < list.get(position).getItems().size(); j++) {
            goodsPrice += (list.get(position).getItems().get(j).getQuantity() *
                    list.get(position).getItems().get(j).getSalePrice());
            goodsNum += list.get(position).getItems().get(j).getQuantity();
        }
        // Shipping price arrives as a string and is parsed here; a null or non-numeric value makes
        // parseDouble throw and aborts the bind. The total is kept as a float, so fractional
        // amounts can carry float rounding.
        float orderMoney = (float) (goodsPrice + Double.parseDouble(list.get(position).getShippingPrice()));

        holder.tvFreight.setText("运费:" + list.get(position).getShippingPrice());
        // The float total is formatted through the str_money string resource.
        holder.tvGoodsMoney.setText("合计：" + mContext.getString(R.string.str_money, orderMoney));
        holder.tvGoodsNumber.setText("共" + goodsNum + "件商品");
        return convertView;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setDataList(List<OrderBean.DataBean> list) {
        this.list = list;
    }

    //确认收货
    private void confirmReceive(String orderId) {
        // Posts the orderId with the saved session header, or an empty header if none was saved.
        // The reply body is not read: any call that reaches onResponse counts as success.
        OkHttpUtils.post().url(URL.ORDERSSTATUSEXPRESS)//请求地址
                .addParams("orderId", orderId)//请求参数
                .addHeader("authorization", mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(mContext, "已确认收货");
                        // This adapter does not change the order's status itself; the RefreshEvent
                        // lets a subscriber reload the list so the new status shows.
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
    }

    //取消订单
    private void cancleOrder(String reason, String orderId) {
        // Sends both the chosen reason text and the orderId, with the same header as
        // confirmReceive.
        OkHttpUtils.post().url(URL.ORDERSSTATUSCANCLE)//请求地址
                .addParams("reason", reason)//请求参数
                .addParams("orderId", orderId)
                .addHeader("authorization", mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(mContext, "取消订单成功！");
                        // Dismisses whatever popup the shared field holds when the reply arrives,
                        // normally the cancel popup opened by the left button.
                        popupWindow.dismiss();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });
    }

    //查看物流
    private void checkLogistics(String orderId) {
        // A GET with the orderId as a query parameter; the result is shown in a popup instead of
        // changing the list.
        OkHttpUtils.get().url(URL.EXPRESS)//请求地址
                .addParams("orderId", orderId)//请求参数
                .addHeader("authorization", mContext.getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The body is parsed as LogisticBean: bean.getData() carries the carrier
                        // name and waybill number, and its own getData() is the list of tracking
                        // steps.
                        LogisticBean bean = new Gson().fromJson(response, LogisticBean.class);
                        // A null step list is answered with a toast asking the user to try later,
                        // and no popup is shown.
                        if (bean.getData().getData() != null) {
                            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_chack_logistics, null, false);
                            TextView tvLogisticsName = popView.findViewById(R.id.tv_logistics_name);
                            TextView tvOrderId = popView.findViewById(R.id.tv_order_id);
                            ListView lvLogistic = popView.findViewById(R.id.lv_logistic);
                            View iv_cancle = popView.findViewById(R.id.iv_cancle);
                            iv_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            });
                            tvLogisticsName.setText(bean.getData().getCompanyName());
                            tvOrderId.setText("运单号：" + bean.getData().getNu());
                            StepView stepView = popView.findViewById(R.id.step);
                            // The same step list feeds both the StepView, whose listener fills in
                            // each step's text and time, and the ListView through
                            // LogisticsAdapter.
                            stepView.setDatas(bean.getData().getData());
                            stepView.setBindViewListener(new StepView.BindViewListener() {
                                @Override
                                public void onBindView(TextView t, TextView t1, Object object) {
                                    // StepView hands each element back as Object, so this cast
                                    // relies on the list passed to setDatas above.
                                    LogisticBean.DataBeanX.DataBean dataBean = (LogisticBean.DataBeanX.DataBean) object;
                                    t.setText(dataBean.getContext());
                                    t1.setText(dataBean.getTime());
                                }
                            });
                            lvLogistic.setAdapter(new LogisticsAdapter(bean.getData().getData(), mContext));
                            // Replaces the shared popup field, which the close icon above reads
                            // when clicked, so it dismisses this popup.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrapx(popView)
                                    .showLocation(mContext, mParent, Gravity.CENTER);
                        } else {
                            ToastUtils.showLong(mContext, "查询无结果，请隔段时间再查");
                        }
                    }
                });

    }


    /**
     * Holds one row's nine views. ButterKnife.bind fills them from the row view, and each id must
     * exist in that view or the bind throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_order_statu)
        TextView tvOrderStatu;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.inner_list)
        InnerListView innerList;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_right_btn)
        TextView tvRightBtn;
        @BindView(R.id.tv_left_btn)
        TextView tvLeftBtn;
        @BindView(R.id.tv_align_left_btn)
        TextView tvAlignLeftBtn;
        @BindView(R.id.tv_freight)
        TextView tvFreight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
