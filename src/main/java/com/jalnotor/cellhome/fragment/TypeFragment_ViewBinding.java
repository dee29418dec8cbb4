/*
 * Binds TypeFragment's list, image, grid, title and name views from the source view by resource
 * id, failing if any required id is absent or of the wrong type. Only the title back icon gets a
 * click listener, which forwards to target.onViewClicked; that view is kept so unbind can detach
 * it. unbind nulls every bound field once and throws on a second call.
 */
package com.jalnotor.cellhome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerGridView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TypeFragment_ViewBinding<T extends TypeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the back icon's listener, which captures the target.
   */
  private View titleBackView;

  public TypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.ivAdvertising = Utils.findRequiredViewAsType(source, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    target.gvRecommendBrand = Utils.findRequiredViewAsType(source, R.id.gv_recommend_brand, "field 'gvRecommendBrand'", InnerGridView.class);
    View view;
    // The back icon is found as a plain View first, so the same instance can be cast into the
    // field, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
    target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title_v, "field 'titleV'", AutoRelativeLayout.class);
    target.tvTypeFragmentName = Utils.findRequiredViewAsType(source, R.id.tv_type_fragment_name, "field 'tvTypeFragmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields makes any repeat call throw at the check
    // above.
    this.target = null;

    target.lvType = null;
    target.ivAdvertising = null;
    target.gvRecommendBrand = null;
    target.titleBackIv = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightIv = null;
    target.titleV = null;
    target.tvTypeFragmentName = null;

    // Removing the listener releases the reference to the fragment that the anonymous listener
    // keeps on the view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
