/*
 * Collects a star rating, text and up to nine pictures for each item of an order passed in the
 * intent, then posts one review per item. initView builds three lists with one entry per order
 * item, kept at the same index as bean.getItems(): picture paths, stars defaulting to 5, and empty
 * texts. The adapter callbacks, the image selector result and EventBus delete events update these
 * lists by position. On submit, each item's readable pictures are compressed to files and uploaded
 * in one request for that item, and the upload response triggers that item's review post. When as
 * many review responses have arrived as there are items, the success screen opens and this
 * activity finishes.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.adapter.CommentAdapter;
import com.jalnotor.cellhome.adapter.EvaluationOrderAdapter;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.bean.UpLoadBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.event.DeletePictureEvent;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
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

public class EvaluateOrderActivity extends BaseActicvity {

    /**
     * Assigned by EvaluateOrderActivity_ViewBinding, which also routes taps on the submit button
     * and the back icon to onViewClicked.
     */
    RecyclerView lvList;
    TextView tvSubmitEvaluate;
    /**
     * onActivityResult uses this code to tell image selector results from any other result.
     */
    private int REQUEST_CODE=8888;


    private OrderBean.DataBean bean;

    /**
     * Holds one list of picture paths per order item. Its size is also the number of review
     * responses sendEvaluate waits for before leaving the screen.
     */
    private ArrayList<ArrayList<String>> pictureList;

    @Override
    protected void initView() {
        // Requires a "bundle" extra holding a serializable "order". Without the bundle,
        // getSerializable is called on null and throws.
        bean = (OrderBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("order");
        pictureList=new ArrayList<>();
        // All three lists must reach the item count before initAdapter runs, because the callbacks
        // and the adapter index them by item position.
        for (int i=0;i<bean.getItems().size();i++){
            ArrayList<String> list=new ArrayList<>();
            pictureList.add(list);
        }
        starList=new ArrayList<>();
        for (int i=0;i<bean.getItems().size();i++){
            // Every item starts at five stars, so an item the user never rates is posted with 5.
            starList.add(5);
        }
        textList=new ArrayList<>();
        for (int i=0;i<bean.getItems().size();i++){
            textList.add("");
        }
        initAdapter();
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_comments;
    }

    private CommentAdapter commentAdapter;

    @Override
    protected void initTitle() {
        titleTV.setText("订单评价");
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvList.setLayoutManager(linearLayoutManager);
        // The adapter gets pictureList and starList, so it draws the state this activity edits,
        // and notifyDataSetChanged shows the edits.
        commentAdapter=new CommentAdapter(bean.getItems(),this,pictureList,starList);
        lvList.setAdapter(commentAdapter);
        // setChangeListener is called three times with three listener types: picture picking, star
        // changes and text changes.
        commentAdapter.setChangeListener(new EvaluationOrderAdapter.ChangeListener() {
            @Override
            public void onChange(int position) {
                // An item that already has nine pictures gets a toast and the selector is not
                // opened.
                if (pictureList.get(position).size()>=9){
                    ToastUtils.showLong(EvaluateOrderActivity.this,"最多可选择9张图片！");
                }else {
                    // Records the item that the coming selector result belongs to, because
                    // onActivityResult receives no position.
                    changeListPosition=position;
                    ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(9)
                            .setSelected(pictureList.get(position))
                            .setViewImage(true);
                    imageSelectorBuilder.start(EvaluateOrderActivity.this, REQUEST_CODE);

                }

            }
        });
        commentAdapter.setChangeListener(new CommentAdapter.starListener() {
            @Override
            public void onChange(int position, float rating) {
                // The rating is cut to an int, so a rating of 4.5 is stored as 4.
                starList.set(position, (int) rating);
            }
        });
        commentAdapter.setChangeListener(new CommentAdapter.textListener() {
            @Override
            public void onChange(int position, String s) {
                textList.set(position, s);
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result for this request that carries data is applied to
        // the item at changeListPosition.
        if (requestCode==REQUEST_CODE&&data!=null){
            // For an item with no pictures yet, the returned selection becomes its whole list.
            if (pictureList.get(changeListPosition).size()==0){
                pictureList.get(changeListPosition).clear();
                pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
            }else {
                // A camera capture adds its returned paths after the item's existing pictures.
                if (data.getBooleanExtra("is_camera_image", false)) {
                    aleardyChoisePictureNum++;
                    pictureList.get(changeListPosition).addAll(data.getStringArrayListExtra("select_result"));
                } else {
                    // drop duplicate paths from the new selection
                    Set<String> stringSet = new HashSet<>();
                    // The returned selection replaces the item's list. The HashSet drops repeated
                    // paths but does not keep the order the paths were picked in.
                    stringSet.addAll(data.getStringArrayListExtra("select_result"));
                    ArrayList<String> list = new ArrayList<>(stringSet);
                    pictureList.get(changeListPosition).clear();
                    pictureList.get(changeListPosition).addAll(list);
                }
            }
            commentAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Stays -1 until the picture callback first sets it. onActivityResult relies on it naming a
     * valid item.
     */
    private int changeListPosition = -1;
    private int aleardyChoisePictureNum=0;
    /**
     * Opens the path as a file and decodes it. Returns null when the file is not found, and
     * decodeStream also gives null for data it cannot decode.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeletePictureEvent deletePictureEvent) {
        // Removes a picture from one item's list. The event's first getter picks the item and its
        // second picks the picture to remove.
        pictureList.get(deletePictureEvent.getPingjialiebiaoxiabiao())
                .remove(deletePictureEvent.getTupianxiabiao());
        commentAdapter.notifyDataSetChanged();


    }

    /**
     * 压缩图片
     * @param image 原图片
     * @return  压缩后的图片
     */
    public static File compressImage(Bitmap image) {

        // Tries JPEG quality 100 first, then lowers it by 10 and re-encodes while the result is
        // over 500 KB. For example, 1,200,000 bytes gives 1171 KB, so it retries at 90, then 80,
        // and so on.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;

        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The name joins a seconds-level timestamp with nanoTime, so two images saved in the same
        // second still get different files in the external storage root.
        SimpleDateFormat spd = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String time = spd.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), time + System.nanoTime() + ".png"); //将要保存图片的路径
        // Write failures are only logged. The File is returned either way, even if nothing was
        // written to it.
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(baos.toByteArray());
                outputStream.flush();
                outputStream.close();

            } catch (IOException e) {
                Log.e("s", e.getMessage());
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            Log.e("s", e.getMessage());
            e.printStackTrace();
        }


        // The passed bitmap is recycled here, so callers must not use it after this call.
        recycleBitmap(image);
        return file;
    }
    /**
     * Skips null entries and bitmaps that are already recycled, so calling it twice on the same
     * bitmap does nothing harmful.
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps==null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_submit_evaluate:
                // A tap that ClickUtil.isFastClick() reports as too quick is ignored, so the
                // reviews are not posted a second time.
                if (ClickUtil.isFastClick()){
                    return;
                }
                // Every item triggers an upload request, including items with no pictures, because
                // the review is only posted from the upload response.
                for (int i = 0; i < pictureList.size(); i++) {
                    // fileIndex counts only pictures that decode, so part names stay consecutive.
                    // For pictures a, b and c where b cannot be read, the parts are files[0] for a
                    // and files[1] for c.
                    int fileIndex=-1;
                    ArrayList<String> strings = new ArrayList<>();
                    ArrayList<File> list = new ArrayList<>();
                    for (int j = 0; j < pictureList.get(i).size(); j++) {
                        // A picture that cannot be read is left out.
                        Bitmap bitmap = getLoacalBitmap(pictureList.get(i).get(j));
                        if (bitmap == null) {
                            continue;
                        }
                        fileIndex++;
                        strings.add("files[" + fileIndex + "]");
                        list.add(compressImage(bitmap));
                    }
                    // Each item gets its own request. Responses can come back in any order, and
                    // each one carries its item position.
                    uploadImge(strings,list,i);

                }


                break;

        }
    }

    /**
     * strings and list are paired by index: form part name i is sent with file i.
     */
    private void uploadImge(final ArrayList<String> strings, final ArrayList<File> list, final int position) {
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post();

        for (int i = 0; i < strings.size(); i++) {

            postFormBuilder.addFile(strings.get(i), System.currentTimeMillis() + ".png", list.get(i));
        }
        postFormBuilder.url(URL.UPLOAD)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                        String images = "";
                        // Joins the response's data entries with commas, so ["a","b","c"] becomes
                        // "a,b,c" and an empty list becomes "".
                        for (int i = 0; i < upLoadBean.getData().size(); i++) {
                            if (i == upLoadBean.getData().size() - 1) {
                                images += upLoadBean.getData().get(i);
                            } else {
                                images += upLoadBean.getData().get(i) + ",";
                            }
                        }
                        // Text and stars are read when the response arrives, so the values posted
                        // are the ones current at that moment.
                        sendEvaluate(textList.get(position), starList.get(position),
                                bean.getItems().get(position).getId(), images);

                    }
                });

    }

    /**
     * Counts review responses received since the last completed submit. It is reset to 0 once all
     * items have answered.
     */
    private int jumpPosition=0;

    private ArrayList<Integer> starList;

    private ArrayList<String> textList;

    private void sendEvaluate(String text, int star, int itemId, String imgs) {
        OkHttpUtils
                .post()
                .url(URL.GOODSCOMMENTS)
                .addParams("reviewContent", text)
                .addParams("reviewMark", "" + star)
                .addParams("itemId", "" + itemId)
                .addParams("imgs", imgs)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        jumpPosition++;
                        // Compares against pictureList.size(), which is the number of order items,
                        // so the success screen opens only after every item's review response has
                        // arrived.
                        if (jumpPosition==pictureList.size()){
                            jumpPosition=0;
                            ToastUtils.showLong(EvaluateOrderActivity.this, "发表成功！");
                            startActivity(new Intent(EvaluateOrderActivity.this,EvaluateSuccessActivity.class));
                            finish();
                        }

                    }
                });


    }


}
