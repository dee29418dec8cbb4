/*
 * Binds the shop type list screen's grid, parent layout and title text to fields of a
 * ShopTypeListActivity, and routes clicks on the title back arrow to its onViewClicked method. The
 * constructor does every lookup after the base binding has run. unbind() undoes it by clearing the
 * three fields and detaching the back arrow listener. It relies on the constructor having
 * completed.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopTypeListActivity_ViewBinding<T extends ShopTypeListActivity> extends BaseActicvity_ViewBinding<T> {
    private View titleBackIvView;

    public ShopTypeListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // GridView. The quoted text only names the field in that error.
        target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'textView'", TextView.class);
        View view;
        // The back arrow has no field, only a click handler. The view is kept in titleBackIvView so
        // unbind() can detach its listener.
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
        // The target is copied to a local before super.unbind() runs, so the fields below can
        // still be nulled whatever the base class does with its own reference.
        T target = this.target;
        super.unbind();

        target.gvShopDataList = null;
        target.llParent = null;
        target.textView = null;

        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
