/*
 * Wires the views of a RecommendDataAdapter.ViewHolder to its fields and clears them again. The
 * constructor looks up four views by id inside the row's source view and stores each in the
 * holder. unbind nulls those fields and then the target reference, so a binding can be cleared
 * only once.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.library.NiceImageView;
import com.jalnotor.cellhome.R;

public class RecommendDataAdapter$ViewHolder_ViewBinding<T extends RecommendDataAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RecommendDataAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_data_icon, "field 'ivDataIcon'", NiceImageView.class);
    target.tvDataText = Utils.findRequiredViewAsType(source, R.id.tv_data_text, "field 'tvDataText'", TextView.class);
    target.tvDataMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_money, "field 'tvDataMoney'", TextView.class);
    target.tvSaleprice = Utils.findRequiredViewAsType(source, R.id.tv_data_saleprice, "field 'tvSaleprice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDataIcon = null;
    target.tvDataText = null;
    target.tvDataMoney = null;
    target.tvSaleprice = null;

    this.target = null;
  }
}
