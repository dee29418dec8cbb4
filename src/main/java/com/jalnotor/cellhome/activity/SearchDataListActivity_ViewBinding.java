/*
 * Connects SearchDataListActivity to its layout. It stores seventeen views in the activity's
 * fields: the search field, the sort and filter headers with their texts and icons, a grid and a
 * list for results, and two containers. Seven views get click listeners: the layout toggle, the
 * four sort and filter headers, the back button and the search button. Each listener is a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked(View), so the activity
 * tells the clicks apart by id. unbind nulls every field and removes every listener.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchDataListActivity_ViewBinding<T extends com.jalnotor.cellhome.activity.SearchDataListActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Each of these seven fields holds a clickable view, kept only so unbind can detach its
   * listener.
   */
  private View ivChangeXmlClickView;

  private View llComprehensiveClickView;

  private View llNumberClickView;

  private View llPriceClickView;

  private View llScreenClickView;

  private View titleBackIvClickView;

  private View ivSearchClickView;

  public SearchDataListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // This TextView is both stored in the activity and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_change_xml, "field 'ivChangeXml' and method 'onViewClicked'");
    target.ivChangeXml = Utils.castView(view, R.id.iv_change_xml, "field 'ivChangeXml'", TextView.class);
    ivChangeXmlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field gets no listener here; only the iv_search button below reacts to clicks.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Each sort or filter header is bound in three parts: a text, sometimes an icon, and the
    // clickable container that wraps them.
    target.tvComprehensiveText = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_text, "field 'tvComprehensiveText'", TextView.class);
    target.ivComprehensiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_icon, "field 'ivComprehensiveIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onViewClicked'");
    target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", AutoLinearLayout.class);
    llComprehensiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number header has text but no icon field, unlike the comprehensive, price and screen
    // headers.
    target.tvNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number_text, "field 'tvNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_number, "field 'llNumber' and method 'onViewClicked'");
    target.llNumber = Utils.castView(view, R.id.ll_number, "field 'llNumber'", AutoLinearLayout.class);
    llNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.ivPriceIcon = Utils.findRequiredViewAsType(source, R.id.iv_price_icon, "field 'ivPriceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", AutoLinearLayout.class);
    llPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and the list are both bound, so the activity has both result views and can switch
    // between them.
    target.gvShopDataList = Utils.findRequiredViewAsType(source, R.id.gv_shop_data_list, "field 'gvShopDataList'", GridView.class);
    target.lvShopDataList = Utils.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lvShopDataList'", ListView.class);
    // llOrderType and llParent are stored but not made clickable.
    target.llOrderType = Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", AutoLinearLayout.class);
    target.tvScreenText = Utils.findRequiredViewAsType(source, R.id.tv_screen_text, "field 'tvScreenText'", TextView.class);
    target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", AutoLinearLayout.class);
    llScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    // The back button and the search button are bound for clicks only; the activity has no field
    // for either.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In SearchActivity the search button is also stored in a field; here it is only clickable.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local, as in the other bindings, before super.unbind() runs.
    T target = this.target;
    super.unbind();

    // All seventeen fields set in the constructor are set back to null, so the activity keeps no
    // views after unbind.
    target.ivChangeXml = null;
    target.etSearch = null;
    target.tvComprehensiveText = null;
    target.ivComprehensiveIcon = null;
    target.llComprehensive = null;
    target.tvNumberText = null;
    target.llNumber = null;
    target.tvPriceText = null;
    target.ivPriceIcon = null;
    target.llPrice = null;
    target.gvShopDataList = null;
    target.lvShopDataList = null;
    target.llOrderType = null;
    target.tvScreenText = null;
    target.ivScreenIcon = null;
    target.llScreen = null;
    target.llParent = null;

    // Each of the seven stored click views loses its listener, which releases that listener's
    // reference to the activity.
    ivChangeXmlClickView.setOnClickListener(null);
    ivChangeXmlClickView = null;
    llComprehensiveClickView.setOnClickListener(null);
    llComprehensiveClickView = null;
    llNumberClickView.setOnClickListener(null);
    llNumberClickView = null;
    llPriceClickView.setOnClickListener(null);
    llPriceClickView = null;
    llScreenClickView.setOnClickListener(null);
    llScreenClickView = null;
    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
