/*
 * Downloads an image over a blocking HttpURLConnection and decodes it into a Bitmap. It throws
 * IOException when the network fails or when the bytes cannot be decoded.
 */
package com.jalnotor.cellhome.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片转Bitmap（同步，须在子线程调用）
 */
public class ToImg3 {

    /**
     * Throws rather than returning null, since callers use the bitmap unchecked.
     */
    public static Bitmap returnBitMap(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream is = conn.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            conn.disconnect();
        }
    }
}
