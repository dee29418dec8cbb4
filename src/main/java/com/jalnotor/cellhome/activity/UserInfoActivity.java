/*
 * Shows the signed-in user's profile and lets them edit it, including a new head image. Each time
 * the screen resumes, getUserInfo fetches the profile, keeps the parsed bean in userInfoBean and
 * fills the rows. Row clicks open popups or a date picker that change only the text on screen.
 * Pressing tv_save makes saveUserInfo read every row back and post them in one request, then fetch
 * again. The head image goes through its own chain: camera or gallery, the crop screen,
 * compressImage, uploadImge and saveHeadImg. The camera's file travels through the tempFile field,
 * and the edit popups share the popupWindow and view fields.
 */
package com.jalnotor.cellhome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.UpLoadBean;
import com.jalnotor.cellhome.bean.UserInfoBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.FileUtil;
import com.jalnotor.cellhome.util.PopWindowUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;

public class UserInfoActivity extends BaseActicvity {

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.rl_userPhone)
    AutoRelativeLayout rlUserPhone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    /**
     * Row that opens ErCodeActivity with the profile's icon, nickname, grade name and phone.
     */
    @BindView(R.id.rl_ercode)
    AutoRelativeLayout rlErcode;
    @BindView(R.id.tv_ercode)
    TextView tvErcode;
    /**
     * Row that opens ChangeBindPhoneActivity, while tvUserPassword inside it shows the masked
     * phone number.
     */
    @BindView(R.id.rl_user_password)
    AutoRelativeLayout rlUserPassword;
    @BindView(R.id.tv_user_password)
    TextView tvUserPassword;
    @BindView(R.id.rl_nick_name)
    AutoRelativeLayout rlNickName;
    /**
     * Holds the nickname: getUserInfo writes it, the nickname popup changes it, and saveUserInfo
     * sends its text as "nickname".
     */
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.rl_id_card)
    AutoRelativeLayout rlIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.rl_birthday)
    AutoRelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_sex)
    AutoRelativeLayout rlSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sign)
    AutoRelativeLayout rlSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Anchor view for the centered edit popups and the bottom head-image popup.
     */
    @BindView(R.id.parent)
    AutoRelativeLayout parent;
    /**
     * Path of the photo the camera is told to write. gotoCamera sets it, onSaveInstanceState and
     * onRestoreInstanceState carry it, and the REQUEST_CAPTURE result reads it.
     */
    private File tempFile;
    /**
     * 请求识别码
     */
    private final static int REQUEST_CAPTURE = 100;//打开照相机
    /**
     * Codes 100 to 102 go to startActivityForResult and come back in onActivityResult; each is
     * handled by one case there.
     */
    private final static int REQUEST_PICK = 101;    //打开相册的请求码
    private final static int REQUEST_CROP_PHOTO = 102;    //剪切图片的请求码
    /**
     * Permission request code whose grant resumes gotoPhoto in onRequestPermissionsResult.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;// 请求相册的 Code
    /**
     * Permission request code whose grant resumes gotoCamera in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;// 请求相机的 Code
    /**
     * Shared by the nickname, ID card, sex and signature popups, each of which reassigns it when
     * shown. The head-image popup uses its own local variable instead.
     */
    private PopupWindow popupWindow;
    /**
     * These view fields are reassigned from a freshly inflated layout each time a popup opens, so
     * the listeners always act on the newest popup's views.
     */
    private EditText etCheckCode;
    private TextView tvSaveChange;
    private TextView mChangeTitle;
    private View contentview;
    private RadioButton rbMan;
    private RadioButton rbWomen;
    private RadioGroup rgSex;
    /**
     * Pending gender code in the sex popup: copied from the bean when the popup opens, changed by
     * the radio group, and turned into the row's label on confirm.
     */
    private String gender;
    /**
     * Stays null until the first getUserInfo response arrives. The QR code, phone and sex handlers
     * all read through it, and do nothing while it is null.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    /**
     * Refetches on every resume, so rows reflect the server after returning from
     * ChangeBindPhoneActivity or the crop screen. Unsaved row edits are replaced once the response
     * arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("个人信息");
    }


    @OnClick({R.id.iv_user_icon, R.id.rl_user_password, R.id.rl_nick_name, R.id.rl_id_card,
            R.id.rl_birthday, R.id.rl_sex, R.id.rl_sign, R.id.title_back_iv,R.id.tv_save,R.id.rl_ercode})
    public void onViewClicked(View view) {
        // Every branch except title_back_iv does nothing while ClickUtil.isFastClick() returns
        // true.
        switch (view.getId()) {
            case R.id.iv_user_icon:
                if (!ClickUtil.isFastClick()) {
                    uploadHeadImage();
                }
                break;
            case R.id.rl_ercode:
                // Opens nothing until getUserInfo has filled userInfoBean.
                if (!ClickUtil.isFastClick() && userInfoBean != null) {
                    Intent intent = new Intent(this, ErCodeActivity.class);
                    intent.putExtra("icon", userInfoBean.getData().getHeadImg());
                    intent.putExtra("nickName", userInfoBean.getData().getNickname());
                    intent.putExtra("gradeName", userInfoBean.getData().getAgentName());
                    // The phone goes out unmasked, as stored in the bean, not as shown in
                    // tvUserPassword.
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.rl_user_password:
                if (!ClickUtil.isFastClick() && userInfoBean != null) {
                    Intent intent = new Intent(UserInfoActivity.this, ChangeBindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.rl_nick_name:
                if (!ClickUtil.isFastClick()) {
                    // The ID card popup reuses this same pop_change_nickname layout and changes
                    // only the title and input type.
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    tvSaveChange = contentview.findViewById(R.id.tv_sure);
                    mChangeTitle = contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                    mChangeTitle.setText("昵称设置");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    tvSaveChange.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empty input keeps the popup open with a toast. Whitespace-only text
                            // is not empty and is accepted.
                            if (etCheckCode.getText().toString().equals("")) {
                                ToastUtils.showLong(UserInfoActivity.this, "请输入昵称！");
                            } else {
                                // The nickname is kept in tvUserLevel. saveUserInfo reads it
                                // back from this view when saving, so nothing reaches the server
                                // until tv_save is pressed.
                                tvUserLevel.setText(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            }
                        }
                    });
                    // The field always holds the most recently opened popup. The close and save
                    // listeners dismiss through it, and so does the save response in
                    // saveUserInfo.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, parent, Gravity.CENTER);
                }
                break;
            case R.id.rl_id_card:
                if (!ClickUtil.isFastClick()) {
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_nickname, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    tvSaveChange = contentview.findViewById(R.id.tv_sure);
                    mChangeTitle = contentview.findViewById(R.id.tv_change_title);
                    // Number input class, so the soft keyboard offers digits for the ID card
                    // field.
                    etCheckCode.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mChangeTitle.setText("身份证号设置");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    tvSaveChange.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (etCheckCode.getText().toString().equals("")) {
                                ToastUtils.showLong(UserInfoActivity.this, "请输入身份证号！");
                            } else {
                                // Only shown here until saved. saveUserInfo sends idCard only
                                // while this row no longer reads "未设置".
                                tvIdCard.setText(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            }
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, parent, Gravity.CENTER);
                }
                break;
            case R.id.rl_birthday:
                if (!ClickUtil.isFastClick()) {
                    // The picked date is formatted by getTime with the default "yyyy-MM-dd"
                    // pattern, e.g. 5 March 1990 becomes "1990-03-05", and saveUserInfo sends it
                    // as shown.
                    TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // A formatted value of "0000-00-00" is shown as the placeholder, which
                            // saveUserInfo turns into an empty birthday.
                            if (getTime(date, null).equals("0000-00-00")) {
                                tvBirthday.setText("未设置");
                            } else {
                                tvBirthday.setText(getTime(date, null));
                            }
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确定")//确认按钮文字
                            .isCenterLabel(false)
                            .build();
                    // The picker is a local object; the activity keeps no reference to it, and
                    // only the library's own buttons close it.
                    pvCustomTime.show();
                }
                break;
            case R.id.rl_sex:
                if (!ClickUtil.isFastClick() && userInfoBean != null) {
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_sex, null, false);
                    tvSaveChange = contentview.findViewById(R.id.tv_sure);
                    rgSex = contentview.findViewById(R.id.rg_sex);
                    rbMan = contentview.findViewById(R.id.rb_man);
                    rbWomen = contentview.findViewById(R.id.rb_women);

                    contentview.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    // A null gender in the bean is replaced by "", so the equals checks below
                    // cannot throw; with "" neither radio button starts checked.
                    if (userInfoBean.getData().getGender() == null) {
                        userInfoBean.getData().setGender("");
                    }
                    if (userInfoBean.getData().getGender().equals("1")) {
                        rbMan.setChecked(true);
                    } else if (userInfoBean.getData().getGender().equals("2")) {
                        rbWomen.setChecked(true);
                    }
                    // Starts from the server's value, not from tvSex. So if "女" was picked but not
                    // saved, reopening the popup shows the server's choice again.
                    gender = userInfoBean.getData().getGender();
                    rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The gender codes are "1" for man and "2" for woman. saveUserInfo
                            // maps the labels "男" and "女" back to these codes.
                            if (checkedId == R.id.rb_man) {
                                gender = "1";
                            } else if (checkedId == R.id.rb_women) {
                                gender = "2";
                            }
                        }
                    });

                    tvSaveChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With gender still "" (no button picked), the row keeps its text and
                            // the popup just closes.
                            if (gender.equals("1")) {
                                tvSex.setText("男");
                            } else if (gender.equals("2")) {
                                tvSex.setText("女");
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, parent, Gravity.CENTER);
                }
                break;
            case R.id.rl_sign:
                if (!ClickUtil.isFastClick()) {
                    contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_change_sign, null, false);
                    etCheckCode = contentview.findViewById(R.id.et_check_code);
                    tvSaveChange = contentview.findViewById(R.id.tv_sure);
                    mChangeTitle = contentview.findViewById(R.id.tv_change_title);
                    etCheckCode.setInputType(InputType.TYPE_CLASS_TEXT);
                    mChangeTitle.setText("个性签名设置");
                    contentview.findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    tvSaveChange.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (etCheckCode.getText().toString().equals("")) {
                                ToastUtils.showLong(UserInfoActivity.this, "请输入个性签名！");
                            } else {
                                tvSign.setText(etCheckCode.getText().toString());
                                popupWindow.dismiss();
                            }
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentview).showLocation(UserInfoActivity.this, parent, Gravity.CENTER);
                }
                break;
            case R.id.title_back_iv:
                // Leaves without saving; row edits not yet sent with tv_save are dropped.
                finish();
                break;
            case R.id.tv_save:
                if (!ClickUtil.isFastClick()) {
                    saveUserInfo();
                }
                break;
        }
    }

    /**
     * Formats in the default locale and time zone. A null or empty pattern falls back to
     * "yyyy-MM-dd", e.g. a date on 7 Jan 2001 gives "2001-01-07".
     */
    public static String getTime(Date date, String timeFormatterPattern) {

        String timeFormatter = timeFormatterPattern;
        if (timeFormatterPattern == null || timeFormatterPattern.isEmpty()) {
            timeFormatter = "yyyy-MM-dd";
        }
        SimpleDateFormat format = new SimpleDateFormat(timeFormatter);
        return format.format(date);
    }

    //上传图片Dialog
    private void uploadHeadImage() {
        // Builds a full-width bottom popup with camera, gallery and cancel choices, and dims the
        // window behind it while it is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView cameraBtn = view.findViewById(R.id.btn_camera);
        TextView photoBtn = view.findViewById(R.id.btn_photo);
        TextView cancelBtn = view.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        //设置窗口的显示位置 在底部
        popupWindow.showAtLocation(parent,
                Gravity.BOTTOM, 0, 0);
        // The window's attribute object is captured once, so the dismiss listener can restore
        // alpha 1 on that same object however the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();

        //设置背景色灰色
        params.alpha = 0.5f;
        //设置背景色启用
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }

        });
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the storage permission the request is sent and
                // onRequestPermissionsResult continues to gotoCamera on grant. The popup is
                // dismissed in both cases.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popupWindow.dismiss();
            }
        });
        photoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery button checks the same write permission, but routes the grant to
                // gotoPhoto through its own request code.
                if (ContextCompat.checkSelfPermission(UserInfoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UserInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new
                                             View.OnClickListener() {

                                                 @Override
                                                 public void onClick(View v) {
                                                     popupWindow.dismiss();
                                                 }
                                             });

    }

    /**
     * 获取相册图片
     */
    private void gotoPhoto() {
        // Asks for an image from the external media store, wrapped in a chooser; the chosen Uri
        // comes back under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //通过此方法来获取URI
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 去拍照
     */
    private void gotoCamera() {

        // The file is named by the current time in milliseconds and placed in the Pictures folder
        // of external storage, so each shot gets a new name.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/Pictures/"), System.currentTimeMillis() + ".jpg");
        //将拍照结果保存至tempFile的Uri中
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // From Android N on, a content Uri from the app's FileProvider authority is passed with a
        // write grant. Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.jalnotor.cellhome.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only grantResults[0] is read. A denial does
        // nothing further.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera();
                }
                break;
            case READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto();
                }
                break;

        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so the camera's photo is still found if the screen is recreated meanwhile.
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings back the camera target so the REQUEST_CAPTURE case can still find the photo after
        // the activity is recreated.
        tempFile = (File) savedInstanceState.getSerializable("tempFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                // The camera returns no data Intent here. The photo is only at tempFile, so the
                // Uri is rebuilt from that path. tempFile holds the file set in gotoCamera, also
                // after the screen was recreated meanwhile.
                if (resultCode == RESULT_OK) {
                    //用相机返回的照片去调用剪裁也需要对Uri进行处理
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //调用相册后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image's Uri in the result Intent;
                    // gotoClipActivity ignores a null Uri.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //调用剪裁后返回
                // The crop screen returns a Uri that is turned into a file path. That path is
                // shown at once as a circular preview, then decoded, compressed and uploaded. The
                // server copy arrives later through saveHeadImg and getUserInfo.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // The crop result Uri is resolved to a file path, which both the preview and
                    // the decoded bitmap use.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);

                    // Shows the crop as a circle at once, with a fallback image if loading fails,
                    // before the upload finishes.
                    Glide.with(this).load(cropImagePath).apply(new RequestOptions().error(R.mipmap.morentouxiang1).circleCrop()).into(ivUserIcon);
                    uploadImge(compressImage(bitMap));

                }
                break;
        }

    }

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null Uri, as from a gallery result without data, is ignored and the crop screen is not
        // opened.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // The crop screen gets the source image as the Intent data plus an integer "type" extra of
        // 1, and its result comes back under REQUEST_CROP_PHOTO.
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * 质量压缩方法
     *
     * @param image
     * @return
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        // Integer division rounds down, so anything under 501 KB stops the loop; 512,999 bytes
        // gives 500 and passes.
        while (baos.toByteArray().length / 1024 > 500) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            options -= 10; //图片质量每次减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        //生成图片名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has one-second resolution, taken from the current time as year to seconds.
        String filename = sdf.format(new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        FileOutputStream fos = null;
        try {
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
        // The File is returned whether or not the write succeeded; failures are only logged.
        return file;
    }

    /**
     * 释放bitmap
     *
     * @param bitmaps
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                //回收
                bm.recycle();
            }
        }
    }

    private void getUserInfo() {
        // The authorization header is the "headers" string from the "session" preferences, or ""
        // if none is stored; every request in this class sends it the same way.
        OkHttpUtils
                .get()
                .url(URL.MEMBERS)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Replaces the bean on each response, which the QR, phone and sex handlers
                        // read afterwards.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        // Loaded through the application instance with a circle crop, falling back
                        // to the default avatar if the URL is missing or fails.
                        Glide.with(MyApplication.getInstance()).load(userInfoBean.getData().getHeadImg()).apply(new RequestOptions().transform(new CircleCrop()).error(R.mipmap.wode_morentouxiang)).into(ivUserIcon);
                        tvUserPhone.setText(userInfoBean.getData().getAgentName());
                        // Masks the middle four of an 11-digit number, e.g. "13812345678" becomes
                        // "138****5678". A value that does not match is shown unchanged.
                        tvUserPassword.setText(userInfoBean.getData().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        if (userInfoBean.getData().getNickname() != null && !userInfoBean.getData().getNickname().equals("")) {
                            tvUserLevel.setText(userInfoBean.getData().getNickname());
                        } else {
                            tvUserLevel.setText("未设置");
                        }
                        if (userInfoBean.getData().getIdCard() == null || userInfoBean.getData().getIdCard().equals("")) {
                            tvIdCard.setText("未设置");
                        } else {
                            tvIdCard.setText(userInfoBean.getData().getIdCard());
                        }
                        // Null, empty and "0000-00-00" birthdays all count as unset and show the
                        // placeholder.
                        if (userInfoBean.getData().getBirthday() != null && !userInfoBean.getData().getBirthday().equals("") && !userInfoBean.getData().getBirthday().equals("0000-00-00")) {
                            tvBirthday.setText(userInfoBean.getData().getBirthday());
                        } else {
                            tvBirthday.setText("未设置");
                        }
                        // A gender other than "1", "2" or empty leaves tvSex showing whatever text
                        // it had before.
                        if (userInfoBean.getData().getGender() != null && !userInfoBean.getData().getGender().equals("")) {
                            if (userInfoBean.getData().getGender().equals("1")) {
                                tvSex.setText("男");
                            } else if (userInfoBean.getData().getGender().equals("2")) {
                                tvSex.setText("女");
                            }
                        } else {
                            tvSex.setText("未设置");
                        }
                        if (userInfoBean.getData().getProfile() != null && !userInfoBean.getData().getProfile().equals("")) {
                            tvSign.setText(userInfoBean.getData().getProfile());
                        } else {
                            tvSign.setText("未设置");
                        }
                    }
                });

    }

    private void uploadImge(File file) {
        // Sends the compressed file as the multipart field "files[0]", named by the current time
        // in milliseconds plus ".png".
        OkHttpUtils.post()
                .addFile("files[0]", System.currentTimeMillis() + ".png", file)
                .url(URL.UPLOAD)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        UpLoadBean upLoadBean = new Gson().fromJson(response, UpLoadBean.class);
                        // The first entry of the response's data list is taken as the new head
                        // image value and posted on its own by saveHeadImg.
                        saveHeadImg(upLoadBean.getData().get(0));
                    }

                });

    }

    /**
     * Posts only headImg to the same MEMBERSSAFE endpoint that saveUserInfo uses, then refetches.
     * The rows are refilled from the server, which drops unsaved row edits.
     */
    private void saveHeadImg(String headImg) {
        OkHttpUtils.post().url(URL.MEMBERSSAFE)
                .addParams("headImg", headImg)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                        getUserInfo();
                    }
                });
    }

    /**
     * Saves all editable fields at once, reading them back from the on-screen rows. "男" maps to
     * "1", "女" to "2", and anything else, such as "未设置", to "". Nickname, birthday and profile
     * are sent as displayed, except that the placeholder "未设置" goes as "", the unset value.
     */
    private void saveUserInfo() {
        String sex = "";
        if (tvSex.getText().toString().equals("男")) {
            sex = "1";
        } else if (tvSex.getText().toString().equals("女")) {
            sex = "2";
        }
        // Each parameter is read from the row's current text, so what gets saved is whatever is on
        // screen at this moment.
        PostFormBuilder builder = OkHttpUtils.post().url(URL.MEMBERSSAFE);
        builder.addParams("nickname", tvUserLevel.getText().toString().equals("未设置") ? "" : tvUserLevel.getText().toString());
        // Unlike the other fields, the ID card is left out entirely while it shows the
        // placeholder, instead of being sent as "".
        if (!tvIdCard.getText().equals("未设置")) {
            builder.addParams("idCard", tvIdCard.getText().toString());
        }
        builder.addParams("birthday", tvBirthday.getText().toString().equals("未设置") ? "" : tvBirthday.getText().toString());
        // Always sent, so a row reading "未设置" saves gender as "".
        builder.addParams("gender", sex);
        builder.addParams("profile", tvSign.getText().toString().equals("未设置") ? "" : tvSign.getText().toString());
        builder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""));
        builder.build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                // Closes the popup held in the field if it is still open when the response
                // arrives.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                // Refetches so the rows show what the server stored.
                getUserInfo();
            }
        });
    }


}
