/*
 * Connects AddBankActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and gives the switch, the confirm button and the back icon
 * click listeners that all call onViewClicked. The three clickable views are also kept here so
 * unbind can detach their listeners and clear every reference.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These hold the clickable views only so unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    private View ivIsDefaultView;
    private View tvConfimView;
    private View titleBackIvView;

    public AddBankActivity_ViewBinding(final T target, View view) {
        super(target, view);

        // findRequiredViewAsType fails with the quoted description when the layout has no view
        // with this id, so a renamed id shows up when the screen opens.
        target.etBankNumber = Utils.findRequiredViewAsType(view, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        target.etRealName = Utils.findRequiredViewAsType(view, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etAccountBank = Utils.findRequiredViewAsType(view, R.id.et_account_bank, "field 'etAccountBank'", EditText.class);
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        View viewSource = Utils.findRequiredView(view, R.id.iv_is_default, "field 'ivIsDefault' and method 'onViewClicked'");
        target.ivIsDefault = Utils.castView(viewSource, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
        ivIsDefaultView = viewSource;
        // DebouncingOnClickListener drops taps that arrive right after an accepted one. The
        // activity then applies its own ClickUtil check on top.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        viewSource = Utils.findRequiredView(view, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
        target.tvConfim = Utils.castView(viewSource, R.id.tv_confim, "field 'tvConfim'", TextView.class);
        tvConfimView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        target.etBankName = Utils.findRequiredViewAsType(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);

        // The back icon is only clicked, never stored in an activity field, so it has no cast and
        // no field to clear in unbind.
        viewSource = Utils.findRequiredView(view, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIvView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reference for the clearing below, whatever
        // super.unbind() does to this.target.
        AddBankActivity target = this.target;
        super.unbind();

        target.etBankNumber = null;
        target.etRealName = null;
        target.etAccountBank = null;
        target.ivIsDefault = null;
        target.tvConfim = null;
        target.etBankName = null;
        // Detaching each listener before dropping the view keeps the listeners, which hold the
        // activity, from outliving the binding.
        ivIsDefaultView.setOnClickListener(null);
        ivIsDefaultView = null;
        tvConfimView.setOnClickListener(null);
        tvConfimView = null;
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
    }
}
