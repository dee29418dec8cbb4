// Stand-in for NiceImageView of com.othershe.library (not served by any registry): the app sets no shape
// attributes on it and only loads images into it, so it is a plain ImageView.
package com.othershe.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {
    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
