/*
 * Binds the pay result layout to WXPayEntryActivity. The constructor looks up required views into
 * the target's fields and routes clicks on tv_confirm and title_back_iv to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the target's fields and both listeners.
 * The two private fields keep the clicked views so that unbind can still reach them.
 */
package com.jalnotor.cellhome.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> extends BaseActicvity_ViewBinding<T> {

    private View tvConfirmView;
    private View titleBackView;

    public WXPayEntryActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.ivPayReult = Utils.findRequiredViewAsType(source, R.id.iv_pay_reult, "field 'ivPayReult'", ImageView.class);
        target.tvPayReult = Utils.findRequiredViewAsType(source, R.id.tv_pay_reult, "field 'tvPayReult'", TextView.class);
        // A single lookup serves both the tvConfirm field and the click listener, so the same view
        // is cast and wired.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first keeps it available for the nulling below, whatever
        // super.unbind does to the shared field.
        T target = this.target;

        super.unbind();

        target.ivPayReult = null;
        target.tvPayReult = null;
        target.tvConfirm = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the activity
        // is no longer referenced through its views.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
