/*
 * Binds the seven views of an evaluation row, from the user icon to the picture grid, into the
 * holder's fields by id and type, and sets them back to null on unbind. The target reference is
 * the only state. The constructor sets it and unbind clears it, so a holder can be unbound just
 * once.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.StarBarView;
import com.zhy.autolayout.AutoLinearLayout;

public class EvaluationListAdapter$ViewHolder_ViewBinding<T extends EvaluationListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EvaluationListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up under source by id and cast to the declared class. A missing id or a
    // view of another class stops the constructor with an exception.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarBarView.class);
    target.llSkuName = Utils.findRequiredViewAsType(source, R.id.ll_sku_name, "field 'llSkuName'", AutoLinearLayout.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    target.ivUserEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_user_evaluation, "field 'ivUserEvaluation'", TextView.class);
    target.gvEvaluation = Utils.findRequiredViewAsType(source, R.id.gv_evaluation, "field 'gvEvaluation'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking the saved target makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserIcon = null;
    target.ivUserName = null;
    target.starView = null;
    target.llSkuName = null;
    target.tvEvaluationTime = null;
    target.ivUserEvaluation = null;
    target.gvEvaluation = null;

    this.target = null;
  }
}
