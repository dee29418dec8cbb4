/*
 * Connects the views of CommissionActivity's layout to its fields and routes taps on five views to
 * its onViewClicked method, using Butter Knife's helpers. The constructor looks up each view by id
 * in the source view and assigns it to the target. unbind reverses this: it clears the seventeen
 * view fields on the target and removes the five click listeners. Views that only need a click
 * handler are held in this class's own fields, so their listeners can still be removed later.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class CommissionActivity_ViewBinding<T extends CommissionActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These fields keep each clickable view only so unbind can clear its listener; the target
     * stores nothing at all for title_back_iv or tv_zhuanyue.
     */
    private View tvCheckDetailView;
    private View tvConfirmWithdrawView;
    private View tvRechargeTypeView;
    private View titleBackIvView;
    private View tvZhuanyueView;

    public CommissionActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws an exception that quotes the description string if the id
        // is missing from source or the view is not a TextView. A layout change that drops or
        // retypes a view therefore fails here, at bind time.
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        // A view that is both a field and a click source is found once as a plain View and then
        // cast to its field type. The field and the listener therefore share one instance, and
        // that instance is saved for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
        target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
        tvCheckDetailView = view;
        // DebouncingOnClickListener drops taps that come in quick succession. Each handler passes
        // on the tapped view, so onViewClicked can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw' and method 'onViewClicked'");
        target.tvConfirmWithdraw = Utils.castView(view1, R.id.tv_confirm_withdraw, "field 'tvConfirmWithdraw'", TextView.class);
        tvConfirmWithdrawView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType' and method 'onViewClicked'");
        target.tvRechargeType = Utils.castView(view2, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
        tvRechargeTypeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
        target.tvLeftBtn = Utils.findRequiredViewAsType(source, R.id.tv_left_btn, "field 'tvLeftBtn'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        // The field and id names differ here: tvAgainMoney comes from tv_agien_money and tvAgain
        // from again. Only the id has to match the layout.
        target.tvAgainMoney = Utils.findRequiredViewAsType(source, R.id.tv_agien_money, "field 'tvAgainMoney'", TextView.class);
        target.tvAgain = Utils.findRequiredViewAsType(source, R.id.again, "field 'tvAgain'", TextView.class);
        target.tvWithDrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'tvWithDrawDesc'", TextView.class);
        target.ivRechargeType = Utils.findRequiredViewAsType(source, R.id.iv_recharge_type, "field 'ivRechargeType'", ImageView.class);
        target.tvWaitpMoney = Utils.findRequiredViewAsType(source, R.id.tv_waitp_money, "field 'tvWaitpMoney'", TextView.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        target.rbCard = Utils.findRequiredViewAsType(source, R.id.rb_card, "field 'rbCard'", RadioButton.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_zhuanyue, "method 'onViewClicked'");
        tvZhuanyueView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // The target is saved before super.unbind(), so the nulling below uses the target as it
        // was at bind time, whatever the superclass does to this.target.
        T target = this.target;
        super.unbind();
        target.tvBalanceMoney = null;
        target.tvCheckDetail = null;
        target.etWithdrawMoney = null;
        target.tvConfirmWithdraw = null;
        target.tvRechargeType = null;
        target.rlParent = null;
        target.tvLeftBtn = null;
        target.tvAllMoney = null;
        target.tvAgainMoney = null;
        target.tvAgain = null;
        target.tvWithDrawDesc = null;
        target.ivRechargeType = null;
        target.tvWaitpMoney = null;
        target.rbAlipay = null;
        target.rbCard = null;
        target.edAccount = null;
        target.edName = null;

        // After this block the view fields are null, so a second unbind cannot get past these
        // setOnClickListener calls; unbind runs once per binding.
        tvCheckDetailView.setOnClickListener(null);
        tvCheckDetailView = null;
        tvConfirmWithdrawView.setOnClickListener(null);
        tvConfirmWithdrawView = null;
        tvRechargeTypeView.setOnClickListener(null);
        tvRechargeTypeView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        tvZhuanyueView.setOnClickListener(null);
        tvZhuanyueView = null;
    }
}
