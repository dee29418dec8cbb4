/*
 * Finds the shop image, star bar, text field and picture grid of an evaluation-order row by id,
 * writes them into the holder, and sets them to null on unbind. Only these four annotated fields
 * are touched. The holder's textWatcher field is left to the adapter.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.StarBar;

public class EvaluationOrderAdapter$ViewHolder_ViewBinding<T extends EvaluationOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EvaluationOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", InnerGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopImage = null;
    target.starView = null;
    target.edtContent = null;
    target.gvList = null;

    this.target = null;
  }
}
