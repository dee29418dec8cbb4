/*
 * Looks up a picture cell's image and delete icon by id into the holder and clears both on unbind.
 * A second unbind throws because the saved target is already null.
 */
package com.jalnotor.cellhome.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotor.cellhome.R;

public class EvaluationOrderPictureAdapter$ViewHolder_ViewBinding<T extends EvaluationOrderPictureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EvaluationOrderPictureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.iv_picture is missing from source or is not an ImageView.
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
