/*
 * Shows cart items in a list, with one row per entry of list and a checked flag per row from the
 * parallel clickPositionList. getView reuses rows through a tagged ViewHolder, fills them from the
 * bean at that position, and wires the row's controls to that position. The minus and plus buttons
 * report the wanted new quantity through ReductionListener, and the checkbox reports through
 * SingleRudderListener. Neither changes the data here; the caller passes new data in through
 * setListData and setClickListData. Tapping the row body opens ShopDataDetailActivity for the
 * product.
 */
package com.jalnotor.cellhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.activity.ShopDataDetailActivity;
import com.jalnotor.cellhome.bean.CarBean;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends BaseAdapter {
    private List<CarBean.DataBean> list;
    private Context mContext;
    /**
     * Read by index in every getView, so it must hold at least as many entries as list, and each
     * entry must be non-null to unbox.
     */
    private ArrayList<Boolean> clickPositionList;

    public CarAdapter(List<CarBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position then.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer, not the bean; callers must look the item up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car, null);
            // Only a newly inflated row gets a holder. A recycled row keeps its holder in the view
            // tag, so every field below must be set again on each call.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // If the image cannot be loaded, Glide shows R.mipmap.jiazai in its place.
        Glide.with(mContext).load(list.get(position).getSkuImg()).apply(new RequestOptions().error(R.mipmap.jiazai)).into(holder.ivGoodsIcon);
        holder.tvGoodsTitle.setText(list.get(position).getProductName());
        list.get(position).getProductType();
        holder.tvMarketMoney.setText("零售价:" + list.get(position).getSalePrice());
        holder.tvGoodsMoney.setText("会员价：" + list.get(position).getMarketPrice());
        holder.tvNumber.setText("" + list.get(position).getQuantity());
        holder.tvNumber.setText("" + list.get(position).getQuantity());

        holder.tvGoodsDesc.setText(list.get(position).getSkuName());
        holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // singleRudderListener must be set before rows are shown, since it is called
                // without a null check.
                singleRudderListener.onSteeringWheelChanged(position, isChecked);
            }
        });
        // The check state is set on every bind because a recycled row may come from another
        // position. This position's listener is already in place, so a change is reported for
        // this position, not for the one the row showed before.
        if (clickPositionList.get(position)) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }
        holder.tvReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickUtil.isFastClick filters out repeated taps, so a quick double tap sends one
                // change, not two.
                if (!ClickUtil.isFastClick()) {
                    // Sends the target quantity, not a step. For example, a quantity of 3 reports
                    // 2. At a quantity of 1 it reports 0, since no lower bound is checked here.
                    reductionListener.onReduction(position, list.get(position).getQuantity() - 1);
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtil.isFastClick()) {
                    // For example, a quantity of 3 reports 4. The adapter's own list keeps 3 until
                    // the caller passes in updated data.
                    reductionListener.onReduction(position, list.get(position).getQuantity() + 1);
                }
            }
        });
        holder.llIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(mContext, ShopDataDetailActivity.class);
                    // The product id is sent as a String extra, made from whatever type
                    // getProductId returns.
                    intent.putExtra("productId", "" + list.get(position).getProductId());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Must be set before the minus or plus buttons are tapped, because the click handlers call it
     * without a null check.
     */
    public void setReductionListener(ReductionListener reductionListener) {
        this.reductionListener = reductionListener;
    }

    private ReductionListener reductionListener;

    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }

    private SingleRudderListener singleRudderListener;

    /**
     * Only swaps the reference; nothing in this class calls notifyDataSetChanged. The
     * clicked-state list passed to setClickListData must stay the same length as this one.
     */
    public void setListData(List<CarBean.DataBean> list) {
        this.list = list;
    }

    public void setClickListData(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }

    public interface ReductionListener {
        /**
         * quantity is the new total the user asked for, already raised or lowered by one.
         */
        void onReduction(int position, int quantity);
    }

    public interface SingleRudderListener {
        /**
         * Called with the row's position and the checkbox's new state, including when getView sets
         * the state while binding.
         */
        void onSteeringWheelChanged(int position, boolean isChecked);
    }

    static class ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.iv_goods_icon)
        ImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_goods_money)
        TextView tvGoodsMoney;
        @BindView(R.id.tv_reduction)
        TextView tvReduction;
        @BindView(R.id.tv_number)
        EditText tvNumber;
        @BindView(R.id.tv_goods_desc)
        TextView tvGoodsDesc;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.tv_market_money)
        TextView tvMarketMoney;
        @BindView(R.id.ll_intent)
        AutoLinearLayout llIntent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
