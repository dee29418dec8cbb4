// Stand-in for the ImageLoader base of com.youth.banner (not served by any registry): Banner asks it to
// fill each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
