/*
 * Shows a QR code for the phone number passed in the intent, loads the shop's background and
 * template images from the server, and offers sharing or saving through bottom popups. Tapping
 * btnShare opens a menu popup. From there the user opens either a card popup with avatar,
 * nickname, level and QR code, or a link popup. The isQercode flag remembers which one was opened,
 * so later share clicks send either a 2x snapshot of the card as an image or a plain link.
 * shopqrcode fills tpl_path, which the card popup reads when it is built.
 */
package com.jalnotor.cellhome.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.QrcodeBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.RewritePopwindow2;
import com.jalnotor.cellhome.util.ShareUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.jalnotor.cellhome.util.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErCodeActivity extends BaseActicvity {
    /**
     * Filled by ErCodeActivity_ViewBinding; initView dereferences ivErcode and btnShare, so
     * binding must have run first.
     */
    AutoLinearLayout llParent;
    ImageView ivErcode;
    Button btnShare;
    private String gradeName;
    private String scName;
    /**
     * The menu popup, recreated on each btnShare tap; every click handler dismisses it, so it must
     * exist before any popup item is clicked.
     */
    private RewritePopwindow2 popwindow;
    private RewritePopwindow2 popwindow1;
    private RewritePopwindow2 popwindow2;
    /**
     * True after the card popup is opened and false after the link popup is opened; the share
     * cases read it to choose image or link sharing.
     */
    private boolean isQercode;
    private LinearLayout back_imgimg;
    /**
     * Template image URL from the shop QR response; stays null until that response arrives.
     */
    private String tpl_path;
    private LinearLayout lline_share;
    public AlertDialog tipImgshow;

    /**
     * Wired to the title back view by the binding class.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * One listener is passed to all three popup types, so this switch handles ids from the menu,
     * the link popup and the card popup alike.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popwindow.dismiss();
       // Resets the window background alpha to 1 on every click, whichever popup the click came
       // from.
       popwindow.backgroundAlpha(ErCodeActivity.this, 1f);
            switch (v.getId()) {

                case R.id.erweima_lline:
                    popwindow.dismiss();
                    popwindow2 = new RewritePopwindow2(ErCodeActivity.this, itemsOnClick, 2);
                    //将popwindow绑定view中
                    popwindow2.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    isQercode=true;

                    // Avatar comes from the "icon" extra, with the default mipmap shown if loading
                    // fails.
                    Glide.with(ErCodeActivity.this).load(getIntent().getStringExtra("icon")).apply(new RequestOptions().error(R.mipmap.wode_morentouxiang)).into(popwindow2.dialog_iv_user_image);

                    // A null or empty "nickName" extra shows fixed text; otherwise the name is
                    // shown after a prefix.
                    if(getIntent().getStringExtra("nickName")==null||getIntent().getStringExtra("nickName").equals("")){
                        popwindow2.dialog_iv_user_nickname.setText("未设置");
                    }else{
                        popwindow2.dialog_iv_user_nickname.setText("昵称:"+getIntent().getStringExtra("nickName"));
                    }


                    // scName takes priority over gradeName; the level view is made visible in both
                    // branches, even when gradeName is null.
                    if(!TextUtils.isEmpty(scName)){
                        popwindow2.dialog_iv_user_level.setVisibility(View.VISIBLE);
                        popwindow2.dialog_iv_user_level.setText(scName);
                    }else{
                        popwindow2.dialog_iv_user_level.setText(gradeName);
                        popwindow2.dialog_iv_user_level.setVisibility(View.VISIBLE);
                    }

                    // Same URL and 500x500 size as the QR code in initView, so both codes encode
                    // the same link.
                    Bitmap bitmap = ZXingUtils.createQRImage(URL.URLBASEURL + "wxshare/?phone=" + getIntent().getStringExtra("phone"), 500, 500);
                    popwindow2.dialog_iv_ercode.setImageBitmap(bitmap);
                    // The template loads asynchronously and becomes the card background only when
                    // ready, so a snapshot taken earlier lacks it.
                    Glide.with(ErCodeActivity.this)
                            .asBitmap()
                            .load(tpl_path)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    BitmapDrawable drawable = new BitmapDrawable(resource);
                                    popwindow2.dialog_shoot.setBackground(drawable);
                                }
                            });

                    break;
                case R.id.weixinghaoyou:
                    if(isQercode){
                        popwindow2.dismiss();
                        // The card view is rendered at twice its size, and the same bitmap serves
                        // as both the shared image and its thumbnail.
                        Bitmap bitmapFromView = getBitmapFromView(popwindow2.dialog_shoot);
                        UMImage image = new UMImage(ErCodeActivity.this,bitmapFromView);
                        image.setThumb(new UMImage(ErCodeActivity.this,bitmapFromView));
                        new ShareAction(ErCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                    }else{
                        ShareUtil shareUtil = new ShareUtil(ErCodeActivity.this, ErCodeActivity.this);
                        // Link share with fixed title, description and logo; the link popup is
                        // then closed, so it must have been opened via the qqkongjian case.
                        shareUtil.setShare(URL.URLBASEURL+"wxshare/?phone="+getIntent().getStringExtra("phone"),"细胞优家","专注干细胞科技，普惠万千家庭！", R.mipmap.logocell,SHARE_MEDIA.WEIXIN);
                        popwindow1.dismiss();
                    }
                    break;
                case R.id.pengyouquan:
                    if(isQercode){
                        popwindow2.dismiss();
                        Bitmap bitmapFromView = getBitmapFromView(popwindow2.dialog_shoot);
                        UMImage image = new UMImage(ErCodeActivity.this,bitmapFromView);
                        image.setThumb(new UMImage(ErCodeActivity.this,bitmapFromView));
                        new ShareAction(ErCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                    }else{
                        ShareUtil shareUtil = new ShareUtil(ErCodeActivity.this, ErCodeActivity.this);
                        shareUtil.setShare(URL.URLBASEURL+"wxshare/?phone="+getIntent().getStringExtra("phone"),"细胞优家","专注干细胞科技，普惠万千家庭！", R.mipmap.logocell,SHARE_MEDIA.WEIXIN_CIRCLE);
                        popwindow1.dismiss();
                    }
                    break;
                case R.id.qqhaoyou:
                        // Saves a snapshot of the card and shows one of two toast texts based on
                        // the boolean result; this reads popwindow2, so the card popup must have
                        // been opened earlier.
                        ToastUtils.showShort(ErCodeActivity.this, SaveBitmapFromView(popwindow2.dialog_shoot) ? "已保存" : "保存失败");

                        popwindow2.dismiss();

                    break;
                case R.id.qqkongjian:
                    popwindow.dismiss();
                    // Opens the link popup; setting isQercode false makes the next share click
                    // send a link instead of an image.
                    popwindow1 = new RewritePopwindow2(ErCodeActivity.this, itemsOnClick, 1);
                    //将popwindow绑定view中
                    popwindow1.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
isQercode=false;

                    break;
                   
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_ercode;
    }

    @Override
    protected void initView() {
        back_imgimg = findViewById(R.id.back_imgimg);
        lline_share = findViewById(R.id.lline_share);
        shopqrcode();

        gradeName = getIntent().getStringExtra("gradeName");
        scName = getIntent().getStringExtra("scName");


        // The link is URLBASEURL plus "wxshare/?phone=" plus the extra, e.g. phone "123" gives
        // "...wxshare/?phone=123"; a missing extra concatenates as "null".
        Bitmap bitmap = ZXingUtils.createQRImage(URL.URLBASEURL + "wxshare/?phone=" + getIntent().getStringExtra("phone"), 500, 500);
        ivErcode.setImageBitmap(bitmap);

        // A new menu popup is built on every tap and replaces the reference held in popwindow.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindow = new RewritePopwindow2(ErCodeActivity.this, itemsOnClick, 0);
                //将popwindow绑定view中
                popwindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("二维码名片");
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size, then returns a copy scaled by
     * 2, e.g. a 300x400 view gives 600x800. A view not yet measured has width 0, and createBitmap
     * throws on zero size.
     */
    public Bitmap getBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        //定义一个空的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //引用bitmap创建一个canvas
        Canvas canvas = new Canvas(bitmap);
        //定义好宽高
        view.layout(0, 0, width, height);
        //把绘制到bitmap上
        view.draw(canvas);

        // createBitmap with this matrix and filter true returns a bilinear-smoothed enlargement
        // rather than the original bitmap.
        Matrix m = new Matrix();
        //放大两倍
        m.postScale(2.0f, 2.0f);
        //返回处理好的bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

    }

    /**
     * Renders the same way as getBitmapFromView and hands the 2x copy to saveBitmap, returning its
     * result. The file name is the time as yyyyMMddHHmmss plus ".JPEG", so two saves within one
     * second share a name and the second replaces the first.
     */
    public boolean SaveBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        //定义一个空的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //引用bitmap创建一个canvas
        Canvas canvas = new Canvas(bitmap);
        //定义好宽高
        view.layout(0, 0, width, height);
        //把绘制到bitmap上
        view.draw(canvas);

        Matrix m = new Matrix();
        //放大两倍
        m.postScale(2.0f, 2.0f);
        //保存处理好的bitmap

         return saveBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true),new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
         + ".JPEG");


    }
    /**
     * Writes the bitmap as a quality-90 JPEG under DCIM on external storage, or under DCIM/Camera
     * for one device brand. It then adds the image to MediaStore and broadcasts a media scan for
     * the same path. Returns whether the file was written.
     */
    public boolean saveBitmap(Bitmap bitmap,String name) {

        boolean saved = false;
        String path = null;
       if(android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
           path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/"+name;

       } else {
           path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;

       }
        File file = new File(path);
        // Any file already at this path is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // saved turns true only when compress succeeds; the stream is flushed and closed only
            // in that branch.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                saved = true;
                // 插入图库
                MediaStore.Images.Media.insertImage( getContentResolver(), file.getAbsolutePath(), name,null);

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 刷新图库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri uri = Uri.parse("file://" + path);
        intent.setData(uri);

        sendBroadcast(intent);
        return saved;
    }

    //店铺二维码
    private void shopqrcode() {
        // GET request whose authorization header is the "headers" value from the "session"
        // preferences, or an empty string if absent.
        OkHttpUtils.get().url(URL.SHOPQRCODE)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        Log.e("", "" + response);
                        // Parses the body with Gson; the background goes to back_imgimg and the
                        // template goes to both tpl_path and lline_share.
                        QrcodeBean qrcodeBean = new Gson().fromJson(response, QrcodeBean.class);

                        String background = qrcodeBean.getData().getBackground();
                        // Stored so the card popup can later load the same template as its
                        // background.
                        tpl_path = qrcodeBean.getData().getTpl_path();
                        Glide.with(ErCodeActivity.this)
                                .asBitmap()
                                .load(background)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable drawable = new BitmapDrawable(resource);
                                        back_imgimg.setBackground(drawable);
                                    }
                                });
                        Glide.with(ErCodeActivity.this)
                                .asBitmap()
                                .load(tpl_path)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable drawable = new BitmapDrawable(resource);
                                        lline_share.setBackground(drawable);
                                    }
                                });
                    }
                });
    }
}
