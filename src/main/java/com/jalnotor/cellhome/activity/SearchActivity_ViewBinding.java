/*
 * Connects SearchActivity to its layout. It looks up the search button, text field, delete button
 * and history layout by id and stores them in the activity's fields. Clicks on search, delete and
 * the title back button all go to onViewClicked(View) through DebouncingOnClickListener. unbind
 * clears those fields and removes the three listeners.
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
import com.jalnotor.cellhome.util.CSLayout;

public class SearchActivity_ViewBinding<T extends com.jalnotor.cellhome.activity.SearchActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View ivSearchClickView;

  private View ivDeleteClickView;

  private View titleBackIvClickView;

  public SearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and method that need this view, for the error raised
    // when it is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", TextView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.csLayout = Utils.findRequiredViewAsType(source, R.id.cs_layout, "field 'csLayout'", CSLayout.class);
    // The back button is looked up only to handle clicks; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local so the fields below are cleared through it rather than through
    // the inherited field after super.unbind().
    T target = this.target;
    super.unbind();

    target.ivSearch = null;
    target.etSearch = null;
    target.ivDelete = null;
    target.csLayout = null;

    // Removing the listeners drops the references they hold to the activity.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
    titleBackIvClickView.setOnClickListener(null);
    titleBackIvClickView = null;
  }
}
