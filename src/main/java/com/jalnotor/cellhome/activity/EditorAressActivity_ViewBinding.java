/*
 * Binds EditorAressActivity's views. The constructor finds each view by id in the source view,
 * stores it in the activity's field, and routes clicks on the six clickable views to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. unbind reverses this: it clears the activity's
 * fields, removes every click listener and drops the view references kept for that purpose. The
 * source view must already hold the inflated layout when the constructor runs.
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

public class EditorAressActivity_ViewBinding<T extends EditorAressActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View tvChoiseProvinceView;

  private View tvChoiseCityView;

  private View tvChoiseAreaView;

  private View ivIsDefaultView;

  private View tvConfimView;

  private View titleBackIvView;

  public EditorAressActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // The findRequired calls fail when the id is absent from the layout; the quoted text names the
    // field or method for that error message.
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    // Each clickable view is found once, cast for its field and then given its listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_choise_province, "field 'tvChoiseProvince' and method 'onViewClicked'");
    target.tvChoiseProvince = Utils.castView(view, R.id.tv_choise_province, "field 'tvChoiseProvince'", TextView.class);
    tvChoiseProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_city, "field 'tvChoiseCity' and method 'onViewClicked'");
    target.tvChoiseCity = Utils.castView(view, R.id.tv_choise_city, "field 'tvChoiseCity'", TextView.class);
    tvChoiseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choise_area, "field 'tvChoiseArea' and method 'onViewClicked'");
    target.tvChoiseArea = Utils.castView(view, R.id.tv_choise_area, "field 'tvChoiseArea'", TextView.class);
    tvChoiseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_is_default, "field 'ivIsDefault' and method 'onViewClicked'");
    target.ivIsDefault = Utils.castView(view, R.id.iv_is_default, "field 'ivIsDefault'", ImageView.class);
    ivIsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() runs, so the activity's fields can still
    // be cleared afterwards.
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

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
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
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
