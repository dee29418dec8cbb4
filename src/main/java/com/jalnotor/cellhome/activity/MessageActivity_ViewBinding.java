/*
 * Connects MessageActivity to its inflated layout. It stores the list view from R.id.lv_list in
 * lvList and sends clicks on the back icon through a debouncing listener to onViewClicked. unbind
 * undoes both by clearing lvList and removing the listener.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackIvView;

  public MessageActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    View view;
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
    MessageActivity target = this.target;
    super.unbind();
    target.lvList = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
