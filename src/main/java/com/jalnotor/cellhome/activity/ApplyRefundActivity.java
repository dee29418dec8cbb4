/*
 * Shows a refund form for one order received through the launching intent: it lists the order's
 * items, totals their sale prices, and lets the user pick a reason in a popup, attach up to nine
 * pictures and type a description. Pictures come back from ImageSelector in onActivityResult and
 * are removed through a DeletePictureEvent handled on the main thread. pictureList is the one list
 * that both the handlers and the grid adapter use. On confirm, each readable picture is re-encoded
 * as JPEG under about 500 KB into a file, and all the files go up in a single multipart post. The
 * comma-joined ids it returns are then sent with the refund request, or an empty string when no
 * picture could be read. A successful refund response shows a toast and closes the screen.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.ApplyPictureAdapter;
import com.jalnotor.cellhome.adapter.OrderDetailAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.bean.UpLoadBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.DeletePictureEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.InnerGridView;
import com.jalnotor.cellhome.util.InnerListView;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRefundActivity extends BaseActicvity {

    /**
     * These views are package-visible so ApplyRefundActivity_ViewBinding can assign them by id;
     * unbind sets them back to null.
     */
    InnerListView lvList;
    InnerGridView gvList;
    TextView tvApplyReson;
    TextView tvApplyMoney;
    TextView tvTopMoney;
    EditText etApplyDesc;
    AutoRelativeLayout mParent;
    /**
     * Local file paths of the chosen pictures. The grid adapter receives this same list instance,
     * so a change shows after notifyDataSetChanged.
     */
    private ArrayList<String> pictureList;
    private ApplyPictureAdapter applyPictureAdapter;
    private PopupWindow popupWindow;
    /**
     * The order read from the intent in initView; its items fill the list and the total, and its
     * order id goes with the refund request.
     */
    private OrderBean.DataBean bean;
    /**
     * Reason picked in the popup but not yet confirmed; the default matches the rb_no_like choice.
     */
    private String cancleReason = "不喜欢";

    /**
     * Request code for ImageSelector; onActivityResult handles only results that carry it.
     */
    private int REQUEST_CODE = 8888;
    //拍照选择的次数，在onActivityResult中累加
    private int aleardyChoisePictureNum = 0;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The intent must carry a Bundle extra "bundle" holding a Serializable under "order";
        // without the bundle, this line throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (OrderBean.DataBean) bundle.getSerializable("order");
        OrderDetailAdapter spAdapter = new OrderDetailAdapter(bean.getItems(), this);
        lvList.setAdapter(spAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product page opens only when ClickUtil.isFastClick() returns false, so rapid
                // repeat taps are dropped.
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(ApplyRefundActivity.this, ShopDataDetailActivity.class);
                    // The product id is turned into a String by appending an empty string.
                    intent.putExtra("productId", bean.getItems().get(position).getProductId() + "");
                    startActivity(intent);

                }
            }
        });

        // Sums every item's sale price as a float; for example, items at 12.5 and 7.5 give 20.0,
        // shown as "￥ 20.0".
        float money = 0;
        for (int i = 0; i < bean.getItems().size(); i++) {
            money += bean.getItems().get(i).getSalePrice();
        }
        tvApplyMoney.setText("￥ " + money);
        tvTopMoney.setText("最多￥" + money + "元，含发货邮费￥0.00元");

        pictureList = new ArrayList<String>();
        applyPictureAdapter = new ApplyPictureAdapter(pictureList, this);
        gvList.setAdapter(applyPictureAdapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ClickUtil.isFastClick()) {
                    // The selector opens only while fewer than nine pictures are held; at nine a
                    // toast is shown instead.
                    if (pictureList.size()>=9){
                        ToastUtils.showLong(ApplyRefundActivity.this,"最多可选择9张图片！");
                        return;
                    }
                    // The current paths are passed in as already selected, and the gallery branch
                    // of onActivityResult replaces pictureList with whatever comes back.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9)
                            .setSelected(pictureList)  // 把已选的图片传入默认选中。
                            .setViewImage(true) //是否点击放大图片查看
                            .start(ApplyRefundActivity.this, REQUEST_CODE); // 打开相册
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen paths are read from the "select_result" string-list extra.
        if (requestCode == REQUEST_CODE && data != null) {
            // With no pictures yet, the returned list becomes the whole selection; clear() on an
            // empty list changes nothing.
            if (pictureList.size() == 0) {
                pictureList.clear();
                pictureList.addAll(data.getStringArrayListExtra(
                        "select_result"));
            } else {
                // A camera shot is appended to the existing paths and counted in
                // aleardyChoisePictureNum.
                boolean isCamera = data.getBooleanExtra("is_camera_image", false);
                if (isCamera) {
                    aleardyChoisePictureNum++;
                    pictureList.addAll(data.getStringArrayListExtra(
                            "select_result"));
                } else {
                    //通过set去掉重复选择的图片
                    Set<String> sets = new HashSet<String>();
                    // The HashSet drops duplicate paths but keeps no order, so pictures may change
                    // places in the grid after a gallery pick.
                    sets.addAll(data.getStringArrayListExtra(
                            "select_result"));
                    ArrayList sets2 = new ArrayList(sets);
                    pictureList.clear();
                    pictureList.addAll(sets2);
                }
            }
            // Refreshes the grid from pictureList in both branches.
            applyPictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitle() {
        titleTV.setText("申请退款");

    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_apply_refund;
    }


    /**
     * Click entry for the three views wired by the view binding: back closes the screen, the
     * reason field opens the popup, and confirm submits.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_apply_reson:
                if (!ClickUtil.isFastClick()) {
                    // A new popup view is inflated on each tap, so its listeners and the reset
                    // reason apply only to that window.
                    View popView = LayoutInflater.from(this).inflate(R.layout.pop_apply_order, null, false);
                    ImageView ivCancle = popView.findViewById(R.id.iv_cancle);
                    RadioGroup rgReason = popView.findViewById(R.id.rp_reason);
                    TextView tvConfirm = popView.findViewById(R.id.tv_confirm_reason);
                    ivCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // popupWindow is assigned below when the window is shown; the click
                            // can only happen after that assignment.
                            popupWindow.dismiss();
                        }
                    });
                    // Each popup opens with rb_no_like checked, so cancleReason starts from its
                    // reason again. Picking a radio only updates cancleReason. The field shows it
                    // only on confirm, so closing with the cancel icon leaves the text as it was.
                    cancleReason = "不喜欢";
                    rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                            if (checkId == R.id.rb_no_like) {
                                cancleReason = "不喜欢";
                            } else if (checkId == R.id.rb_no_buy) {
                                cancleReason = "我不想买了";
                            } else if (checkId == R.id.rb_quality) {
                                cancleReason = "商品质量问题";
                            } else if (checkId == R.id.rb_wrong_good) {
                                cancleReason = "商品错发，漏发";
                            } else if (checkId == R.id.rb_wrong_renew) {
                                cancleReason = "拍错";
                            } else if (checkId == R.id.rb_other) {
                                cancleReason = "其他原因";
                            }
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvApplyReson.setText(cancleReason);
                            popupWindow.dismiss();
                        }
                    });

                    // The PopupWindow returned by showLocation is kept so the cancel and confirm
                    // handlers can dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(popView).showLocation(this, mParent, Gravity.CENTER);
                }
                break;
            case R.id.brn_confirm:
                if (!ClickUtil.isFastClick()) {
                    // While the field still shows its initial text, no reason has been confirmed,
                    // so nothing is sent.
                    if (tvApplyReson.getText().toString().equals("请选择")) {
                        ToastUtils.showLong(ApplyRefundActivity.this, "请选择退款原因！");
                    } else {
                        // fileIndex counts the pictures read, giving part names
                        // files[0]..files[n-1], index-aligned with fileList.
                        int fileIndex = -1;
                        ArrayList<String> nameList = new ArrayList<String>();
                        ArrayList<File> fileList = new ArrayList<>();
                        for (int i = 0; i < pictureList.size(); i++) {
                            // Each picture is decoded and then compressed to a file; compressImage
                            // recycles the bitmap afterwards. One that cannot be read is left out.
                            Bitmap bitmap = getLoacalBitmap(pictureList.get(i));
                            if (bitmap == null) {
                                continue;
                            }
                            fileIndex++;
                            nameList.add("files[" + fileIndex + "]");
                            // compressImage recycles the bitmap, so it must not be used after this
                            // call.
                            File newfi = compressImage(bitmap);
                            fileList.add(newfi);
                        }
                        // 全部图片压缩完成后只上传一次; without pictures the refund is sent at once
                        if (!fileList.isEmpty()) {
                            uploadImge(nameList, fileList);
                        } else {
                            sendRefund("");
                        }
                    }
                }
                break;
        }
    }


    private void uploadImge(ArrayList<String> nameList, ArrayList<File> fileList) {
        // Each file becomes one form part named files[i] from nameList; both lists are built in
        // step, so index i pairs a name with its file.
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < nameList.size(); i++) {

            // The upload file name is the current millisecond time, so parts added within the same
            // millisecond share a file name while their part names still differ.
            postFormBuilder.addFile(nameList.get(i), System.currentTimeMillis() + ".png", fileList.get(i));
        }
        postFormBuilder
                .url(URL.UPLOAD)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Joins the returned ids with commas and no trailing comma; for example,
                        // entries x, y, z give "x,y,z", and an empty list gives "".
                        UpLoadBean bean = new Gson().fromJson(response, UpLoadBean.class);
                        String imgDesc = "";
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (i == bean.getData().size() - 1) {
                                imgDesc += bean.getData().get(i);
                            } else {
                                imgDesc += bean.getData().get(i) + ",";
                            }
                        }

                        sendRefund(imgDesc);

                    }

                });
    }

    /**
     * Posts the refund with the order id, the reason text as shown, the joined image ids, the
     * description, and refundway "1" when this object is an ApplyRefundGoodActivity or "2"
     * otherwise.
     */
    private void sendRefund(String imgIds) {

        OkHttpUtils
                .post()
                .url(URL.ORDERSSTATUSREFUND)
                .addParams("orderId", bean.getOrderId())
                .addParams("reason", tvApplyReson.getText().toString())
                .addParams("imgs", imgIds)
                .addParams("desc", etApplyDesc.getText().toString())
                .addParams("refundway", this instanceof ApplyRefundGoodActivity ? "1" : "2")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Runs only when MyCallBack passes a response to onResponse; the screen
                        // then closes.
                        ToastUtils.showLong(ApplyRefundActivity.this, "提交成功！");
                        finish();
                    }
                });
    }


    /**
     * Returns null when the path cannot be opened. BitmapFactory.decodeStream also returns null
     * for data it cannot decode, and either case makes the confirm loop skip that picture.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);

            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //使用原图质量压缩到最大500kb之内
    public static File compressImage(Bitmap image) {
        // Encodes at quality 100, then lowers the quality by 10 and encodes again while the size
        // divided by 1024 exceeds 500. For example, 700 KB at 100 and 480 KB at 90 stop the loop
        // at quality 90. Output under 513,024 bytes passes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date(System.currentTimeMillis()));
        // The name joins a second-resolution timestamp with System.nanoTime(), so two calls within
        // the same second still get different files; the file is written to the root of external
        // storage.
        File file = new File(Environment.getExternalStorageDirectory(), time + System.nanoTime() + ".png");

        FileOutputStream fos = null;
        try {
            // An open or write failure is only logged, and the File object is still returned to
            // the caller.
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (IOException e) {
                Log.e("s", e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        }
        // The bitmap passed in is recycled here and belongs to no one afterwards.
        recycleBitmap(image);
        return file;
    }

    /**
     * 回收bitmap
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        // A null array is ignored, and null or already recycled entries are skipped, so calling
        // this twice on the same bitmap does nothing more.
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    /**
     * Runs on the main thread, so the list and adapter change on the UI thread; the event carries
     * the picture to remove, and the grid is redrawn from the updated list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent event){
        pictureList.remove(event.getTupianxiabiao());
        applyPictureAdapter.setList(pictureList);
        applyPictureAdapter.notifyDataSetChanged();
    }
}
