/*
 * Assigns the picture view and the delete icon of a review picture cell to the ViewHolder by id,
 * failing if either is missing or of another type; unbind nulls both and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class EvaluationAdapter$ViewHolder_ViewBinding<T extends EvaluationAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EvaluationAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivDeletePicture = Utils.findRequiredViewAsType(source, R.id.iv_delete_picture, "field 'ivDeletePicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;
    target.ivDeletePicture = null;

    this.target = null;
  }
}
