/*
 * Binds the privacy policy screen's content text view to a YinsiActivity and sends back arrow
 * clicks through a debouncing listener to its onViewClicked. unbind() clears the field and
 * detaches the listener.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class YinsiActivity_ViewBinding<T extends YinsiActivity> extends BaseActicvity_ViewBinding<T> {
    private View titleBackIvView;

    public YinsiActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Binding throws immediately if the layout lacks this id or it is not a TextView.
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind() so the field can still be cleared after the base class
        // runs.
        T target = this.target;
        super.unbind();

        target.tvShopContent = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
