// Stand-in for ImageSelector of com.donkingliang.imageselector (not served by any registry): the
// builder the app calls. The choice is handed to the system picker via ImageSelectorActivity.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class ImageSelector {
    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private int max;
        private ArrayList<String> selected;

        // The system picker offers its own sources; camera and preview are not set apart.
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int max) {
            this.max = max;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra("single", single).putExtra("max", max)
                    .putStringArrayListExtra("selected", selected), requestCode);
        }
    }
}
