/*
 * Binds the five views of a brand row to a TypeFragmentBrandAdapter.ViewHolder: two TextViews, a
 * GridView and two auto-layout containers. unbind nulls them all and drops the holder.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TypeFragmentBrandAdapter$ViewHolder_ViewBinding<T extends TypeFragmentBrandAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TypeFragmentBrandAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ivHidden is looked up as a TextView. A layout with a different view type at this id makes
    // this lookup throw.
    target.ivHidden = Utils.findRequiredViewAsType(source, R.id.iv_hidden, "field 'ivHidden'", TextView.class);
    target.tvTypeFragmentName = Utils.findRequiredViewAsType(source, R.id.tv_type_fragment_name, "field 'tvTypeFragmentName'", TextView.class);
    // The parent field is bound to the rl_parent id as an AutoLinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'parent'", AutoLinearLayout.class);
    target.gvTypeList = Utils.findRequiredViewAsType(source, R.id.gv_type_list, "field 'gvTypeList'", GridView.class);
    target.rlTypeFragment = Utils.findRequiredViewAsType(source, R.id.rl_type_fragment, "field 'rlTypeFragment'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHidden = null;
    target.tvTypeFragmentName = null;
    target.parent = null;
    target.gvTypeList = null;
    target.rlTypeFragment = null;

    this.target = null;
  }
}
