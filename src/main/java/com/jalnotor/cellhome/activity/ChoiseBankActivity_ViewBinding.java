/*
 * Connects ChoiseBankActivity to its layout. It finds the list view and the back and add-bank
 * buttons, and routes both button clicks to onViewClicked through debouncing listeners; unbind
 * undoes all of it.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class ChoiseBankActivity_ViewBinding<T extends ChoiseBankActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackIvView;

  private View tvAddBankView;

  public ChoiseBankActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field in the error that is reported when this id is missing
    // from the layout.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so that the fields below are still cleared on the
    // same activity.
    T target = this.target;

    super.unbind();

    target.lvList = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
  }
}
