/*
 * Binds the user agreement screen's text view, confirm button, checkbox, agreement label and
 * layout to a UserAgreementActivity. Clicks on the confirm button and the title back arrow go
 * through debouncing listeners to the activity's onViewClicked, which switches on the view id.
 * unbind() clears all five fields and detaches both listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Both kept views exist only so unbind() can reach them; non-clickable views need no such
     * field.
     */
    private View brnConfirmView;
    private View titleBackIvView;

    public UserAgreementActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing id or a wrong view type makes binding throw at once, before any listener is
        // set.
        target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
        View view;
        // The confirm button is both a field and a click target. It is looked up once, cast, and
        // also kept in brnConfirmView for unbind().
        view = Utils.findRequiredView(source, R.id.brn_confirm, "field 'brnConfirm' and method 'onViewClicked'");
        target.brnConfirm = Utils.castView(view, R.id.brn_confirm, "field 'brnConfirm'", Button.class);
        brnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound as fields only and get no click handling here.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvAgreeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
        target.llUserDeal = Utils.findRequiredViewAsType(source, R.id.ll_user_deal, "field 'llUserDeal'", AutoLinearLayout.class);
        // The same local is reused for the back arrow. Its first view is already stored in
        // brnConfirmView, so nothing is lost.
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
        // Read into a local before super.unbind() so the fields can still be cleared afterwards.
        T target = this.target;
        super.unbind();

        target.tvShopContent = null;
        target.brnConfirm = null;
        target.cbAgree = null;
        target.tvAgreeAgreement = null;
        target.llUserDeal = null;

        // Listeners are removed as well as the references, so a late click cannot reach an unbound
        // activity.
        brnConfirmView.setOnClickListener(null);
        brnConfirmView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
