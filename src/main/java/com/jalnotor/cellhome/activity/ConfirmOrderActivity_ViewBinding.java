/*
 * Connects ConfirmOrderActivity's layout to its fields: nineteen views are found by id in the
 * source view. Five views, btn_confirm_order, tv_no_address, ll_has_address, ll_daijinquan and
 * title_back_iv, pass taps to onViewClicked through debouncing listeners. unbind clears all
 * nineteen target fields and removes those five listeners. The clickable views are also kept in
 * this class's fields, so their listeners can be removed even for title_back_iv, which the target
 * does not store.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.jalnotor.cellhome.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Each field holds one tappable view until unbind, which needs it to call
     * setOnClickListener(null).
     */
    private View btnConfirmOrderView;
    private View tvNoAddressView;
    private View llHasAddressView;
    private View llDaijinquanView;
    private View titleBackIvView;

    public ConfirmOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The view is found once and cast to Button for the field, so the field and the listener
        // refer to the same instance. The description string names both, for the exception thrown
        // if the id is missing or the type differs.
        View view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'onViewClicked'");
        target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
        btnConfirmOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_order_money, "field 'tvAllOrderMoney'", TextView.class);
        // tv_no_address and ll_has_address both send taps to onViewClicked, which receives the
        // tapped view and can tell the two apart by id.
        View view1 = Utils.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress' and method 'onViewClicked'");
        target.tvNoAddress = Utils.castView(view1, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        tvNoAddressView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
        target.llHasAddress = Utils.castView(view2, R.id.ll_has_address, "field 'llHasAddress'", AutoLinearLayout.class);
        llHasAddressView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound as InnerListView, so the layout's lv_list must be that class or a
        // subclass, not a plain ListView.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerListView.class);
        // The field is called parent but is bound from rl_parent, and castView requires an
        // AutoRelativeLayout there.
        target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoRelativeLayout.class);
        target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunFei'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_daijinquan, "field 'llDaiJinQuan' and method 'onViewClicked'");
        target.llDaiJinQuan = Utils.castView(view3, R.id.ll_daijinquan, "field 'llDaiJinQuan'", AutoLinearLayout.class);
        llDaijinquanView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDaijinquan = Utils.findRequiredViewAsType(source, R.id.iv_daijinquan, "field 'ivDaijinquan'", ImageView.class);
        target.tvYouhuijine = Utils.findRequiredViewAsType(source, R.id.tv_youhuijine, "field 'tvYouhuijine'", TextView.class);
        // lv_pay_type is bound as a plain ListView, unlike lv_list above.
        target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", ListView.class);
        target.tvAllBv = Utils.findRequiredViewAsType(source, R.id.tv_bv, "field 'tvAllBv'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNum'", TextView.class);
        target.tvGoodsBv = Utils.findRequiredViewAsType(source, R.id.tv_goods_bv, "field 'tvGoodsBv'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        // tvGoodsZhekou reads from tv_goods_sum. As with tvAllBv (tv_bv) and tvGoodsNum
        // (tv_goods_number), the id, not the field name, must match the layout.
        target.tvGoodsZhekou = Utils.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsZhekou'", TextView.class);
        // title_back_iv is only a click source, so nothing is stored on the target for it.
        View view4 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // The target is saved before super.unbind(), so it is still at hand for the nulling that
        // follows.
        T target = this.target;
        super.unbind();
        target.btnConfirmOrder = null;
        target.tvAllOrderMoney = null;
        target.tvNoAddress = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserAdress = null;
        target.llHasAddress = null;
        target.lvList = null;
        target.parent = null;
        target.tvYunFei = null;
        target.llDaiJinQuan = null;
        target.ivDaijinquan = null;
        target.tvYouhuijine = null;
        target.lvPayType = null;
        target.tvAllBv = null;
        target.tvGoodsNum = null;
        target.tvGoodsBv = null;
        target.tvGoodsMoney = null;
        target.tvGoodsZhekou = null;

        // Listeners are removed after the target fields are cleared. This block dereferences the
        // saved views, so unbind must not run twice.
        btnConfirmOrderView.setOnClickListener(null);
        btnConfirmOrderView = null;
        tvNoAddressView.setOnClickListener(null);
        tvNoAddressView = null;
        llHasAddressView.setOnClickListener(null);
        llHasAddressView = null;
        llDaijinquanView.setOnClickListener(null);
        llDaijinquanView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
