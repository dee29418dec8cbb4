/*
 * Connects CollectionActivity to its layout. It looks up the list, select-all box, delete button,
 * edit bar and refresh layout into the activity's fields, and sends clicks on the delete, back and
 * title-right views to onViewClicked. Each click goes through a DebouncingOnClickListener, and
 * unbind nulls the fields and detaches those listeners.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvDeleteView;

  private View titleBackIvView;

  private View titleRightTvView;

  public CollectionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    // The delete view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditor = Utils.findRequiredViewAsType(source, R.id.rl_editor, "field 'rlEditor'", AutoRelativeLayout.class);
    // The description string names the field in the error that is reported when this id is missing
    // from the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind() so that the fields below are cleared on the
    // same activity.
    T target = this.target;

    super.unbind();

    target.lvList = null;
    target.cbAllCheck = null;
    target.tvDelete = null;
    target.rlEditor = null;
    target.refreshLayout = null;

    // Each stored view loses its listener, so it no longer holds a reference to the activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
  }
}
