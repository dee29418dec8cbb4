/*
 * Wires an AddressActivity's form views from the inflated layout into its fields. Clicks on the
 * province, city and area pickers, the default toggle, the confirm button and the title back icon
 * all go to its single onViewClicked handler, which tells them apart by view id. The constructor
 * does every lookup and listener setup once and keeps the clickable views in private fields.
 * unbind then clears the target's fields and detaches those listeners, so it must follow
 * construction, and a second call would hit the already nulled view fields.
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

public class AddressActivity_ViewBinding<T extends AddressActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after the target's references are cleared.
   */
  private View tvChoiseProvinceView;

  private View tvChoiseCityView;

  private View tvChoiseAreaView;

  private View ivIsDefaultView;

  private View tvConfimView;

  private View titleBackView;

  public AddressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each clickable element. The quoted description passed to each lookup names the
    // field or method in the error raised when that id is missing from the layout.
    View view;
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    // A clickable view is found once as a plain View and then cast for the field, so the same
    // instance gets both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_choise_province, "field 'tvChoiseProvince' and method 'onViewClicked'");
    target.tvChoiseProvince = Utils.castView(view, R.id.tv_choise_province, "field 'tvChoiseProvince'", TextView.class);
    tvChoiseProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_city, "field 'tvChoiseCity' and method 'onViewClicked'");
    target.tvChoiseCity = Utils.castView(view, R.id.tv_choise_city, "field 'tvChoiseCity'", TextView.class);
    tvChoiseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_area, "field 'tvChoiseArea' and method 'onViewClicked'");
    target.tvChoiseArea = Utils.castView(view, R.id.tv_choise_area, "field 'tvChoiseArea'", TextView.class);
    tvChoiseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_default, "field 'ivIsDefault' and method 'onViewClicked'");
    target.ivIsDefault = Utils.castView(view, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
    ivIsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the target and is bound only for its click, so titleBackView
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the clears below work whatever the
    // base binding does to this.target.
    T target = this.target;
    super.unbind();

    target.etContact = null;
    target.etPhone = null;
    target.etZipCode = null;
    target.tvChoiseProvince = null;
    target.tvChoiseCity = null;
    target.tvChoiseArea = null;
    target.etRealName = null;
    target.ivIsDefault = null;
    target.tvConfim = null;

    // Each listener is an anonymous class that captures the target, so it is removed to stop the
    // view from keeping the activity reachable.
    tvChoiseProvinceView.setOnClickListener(null);
    tvChoiseProvinceView = null;
    tvChoiseCityView.setOnClickListener(null);
    tvChoiseCityView = null;
    tvChoiseAreaView.setOnClickListener(null);
    tvChoiseAreaView = null;
    ivIsDefaultView.setOnClickListener(null);
    ivIsDefaultView = null;
    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
