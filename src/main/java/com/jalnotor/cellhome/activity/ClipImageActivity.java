/*
 * Reads the picture behind the launching Intent's data Uri once in initView, keeps a square crop
 * of it in a field for display, and writes that crop to disk only when the title bar's right text
 * is tapped. The crop field is the only state the two steps share, so initView must succeed before
 * clip can run; when the picture cannot be decoded the screen finishes before the button can be
 * used.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Avatar crop: shows the centre square of the picture given as the Intent's data Uri; "确定"
 * saves it as a JPEG in the cache dir and returns RESULT_OK with that file's Uri as data.
 * The "type" extra (1) is not used.
 */
public class ClipImageActivity extends BaseActicvity {

    /**
     * Square crop made in initView and written out by clip; it is null only when decoding failed,
     * and the screen is already finishing then.
     */
    private Bitmap bitmap;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("裁剪图片");
        rightTV.setText("确定");
        rightTV.setVisibility(View.VISIBLE);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clip();
            }
        });
    }

    @Override
    protected void initView() {
        Bitmap source = BitmapFactory.decodeFile(FileUtil.getRealFilePathFromUri(this, getIntent().getData()));
        if (source == null) {
            showToastShort("图片读取失败");
            finish();
            return;
        }
        // The side is the shorter edge and the offsets split the surplus evenly: a 1200x800
        // picture gives side 800, x offset (1200-800)/2 = 200 and y offset 0, so the middle
        // 800x800 is kept.
        int side = Math.min(source.getWidth(), source.getHeight());
        bitmap = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.iv_clip_image)).setImageBitmap(bitmap);
    }

    private void clip() {
        // A millisecond timestamp names the file, so each confirm writes a new file instead of
        // overwriting an earlier crop.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            showToastShort("图片保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
