/*
 * Connects MainActivity to its layout. It looks up each view by ID in source and stores it in the
 * matching target field, and findRequiredView fails if any ID is absent. Five bar layouts get
 * click listeners that all forward to target.onViewClicked, where the view ID picks the case.
 * unbind undoes both steps: it clears the fields and removes the listeners, using the five views
 * kept for that purpose.
 */
package com.jalnotor.cellhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These references exist only so unbind can take the click listeners off the same views later.
   */
  private View lectureClickView;
  private View copyClickView;
  private View shareClickView;
  private View mineClickView;
  private View teachClickView;

  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names both the field and the method, so a missing ll_lecture fails
    // with a message pointing at both uses.
    view = Utils.findRequiredView(source, R.id.ll_lecture, "field 'llLecture' and method 'onViewClicked'");
    target.llLecture = Utils.castView(view, R.id.ll_lecture, "field 'llLecture'", AutoLinearLayout.class);
    lectureClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. doClick passes the tapped view, so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; it is used for views that need no
    // listener.
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", AutoLinearLayout.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", AutoLinearLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", AutoLinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'ivLecture'", ImageView.class);
    target.tvLecture = Utils.findRequiredViewAsType(source, R.id.tv_lecture, "field 'tvLecture'", TextView.class);
    target.rlmainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlmainContent'", AutoFrameLayout.class);
    target.ivTeach = Utils.findRequiredViewAsType(source, R.id.iv_teach, "field 'ivTeach'", ImageView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teach, "field 'llTeach' and method 'onViewClicked'");
    target.llTeach = Utils.castView(view, R.id.ll_teach, "field 'llTeach'", AutoLinearLayout.class);
    teachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the nulling below does not depend
    // on the base field afterward.
    T target = this.target;
    super.unbind();

    target.llLecture = null;
    target.ivCopy = null;
    target.tvCopy = null;
    target.llCopy = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.ivLecture = null;
    target.tvLecture = null;
    target.rlmainContent = null;
    target.ivTeach = null;
    target.tvTeach = null;
    target.llTeach = null;
    target.llBottom = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    lectureClickView.setOnClickListener(null);
    lectureClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
    teachClickView.setOnClickListener(null);
    teachClickView = null;
  }
}
