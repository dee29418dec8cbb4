/*
 * Assigns the eight view fields of CommissionDetailActivity from its layout and sends taps on the
 * two tabs and the back view to onViewClicked, using Butter Knife's helpers. The constructor finds
 * every view by id in the source view. unbind clears those fields and removes the three click
 * listeners, and until then the clickable views are kept in this class's own fields.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class CommissionDetailActivity_ViewBinding<T extends CommissionDetailActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These are kept so unbind can remove listeners; title_back_iv has no field on the target, so
     * this is its only reference.
     */
    private View tvAleardySendView;
    private View tvNeedSendView;
    private View titleBackIvView;

    public CommissionDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        // A missing id, or a view of the wrong type, makes binding throw an exception that quotes
        // the description string.
        View view = Utils.findRequiredView(source, R.id.tv_aleardy_send, "field 'tvAleardySend' and method 'onViewClicked'");
        target.tvAleardySend = Utils.castView(view, R.id.tv_aleardy_send, "field 'tvAleardySend'", TextView.class);
        tvAleardySendView = view;
        // Each tap is debounced and passed on with the tapped view, and onViewClicked switches on
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_need_send, "field 'tvNeedSend' and method 'onViewClicked'");
        target.tvNeedSend = Utils.castView(view1, R.id.tv_need_send, "field 'tvNeedSend'", TextView.class);
        tvNeedSendView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBalanceDetail is bound as a field but gets no listener, so taps on it never reach
        // onViewClicked.
        target.tvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_balance_detail, "field 'tvBalanceDetail'", TextView.class);
        target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
        target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        // The target is saved before super.unbind(), so the clearing below does not depend on
        // this.target afterwards.
        T target = this.target;
        super.unbind();
        target.tvBalanceMoney = null;
        target.lvList = null;
        target.tvAleardySend = null;
        target.tvNeedSend = null;
        target.tvBalanceDetail = null;
        target.tvTodayMoney = null;
        target.tvMonthMoney = null;
        target.tvAllMoney = null;

        // These lines dereference the view fields, so unbind can run only once per binding.
        tvAleardySendView.setOnClickListener(null);
        tvAleardySendView = null;
        tvNeedSendView.setOnClickListener(null);
        tvNeedSendView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
