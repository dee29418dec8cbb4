/*
 * Supplies images to Html.fromHtml. Each image tag gets an empty placeholder drawable at once, and
 * Glide fills it asynchronously. When the bitmap arrives it is shrunk to the TextView's content
 * width and the placeholder takes its bounds. The text is then set again so layout reserves the
 * image's height.
 */
package com.jalnotor.cellhome.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html图片加载：先返回空占位，图片下载后按TextView宽度缩放并重新排版
 */
public class URLImageParser implements Html.ImageGetter {
    private TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Content width leaves out padding. Before layout getWidth() is 0, so maxWidth is
                // not positive and the image keeps its natural size. Example: 1200x800 into a 600
                // content width gives height 800*600/1200 = 400, so 600x400.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Height is scaled before width is overwritten, because the ratio uses the
                    // original width.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // setText again so the text is laid out with the new image height
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private static class URLDrawable extends ColorDrawable {
        /**
         * Stays null until the download finishes, so draw paints nothing until then.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
