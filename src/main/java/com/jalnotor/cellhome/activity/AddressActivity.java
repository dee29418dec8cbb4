/*
 * Collects a delivery address and posts it to the server. Province, city and area are picked in
 * that order from lists fetched by level, with the id of each pick becoming the parentId of the
 * next request. Each fetch replaces the shared choiseBean and builds a fresh pickerView from it.
 * The picker's listener reads choiseBean to turn the chosen name back into an id. Confirm requires
 * an area pick and an 11-character phone before addAdress posts names, ids and the default flag
 * together.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.ChoiseBean;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.AutoUiUtils;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.ToastUtils;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class AddressActivity extends BaseActicvity {
    /**
     * The fields are not private so a view binding in the same package can assign them.
     */
    EditText etContact;
    EditText etPhone;
    EditText etZipCode;
    TextView tvChoiseProvince;
    TextView tvChoiseCity;
    TextView tvChoiseArea;
    EditText etRealName;
    TextView tvConfim;
    ImageView ivIsDefault;
    /**
     * Holds 0 or 1 and is sent as a string in addAdress.
     */
    private int isDefault = 0;
    /**
     * Replaced by every fetch, so it always belongs to the list most recently loaded.
     */
    private PickerView pickerView;
    /**
     * Shared by whichever picker was built last and by that picker's click listener, so the
     * listener and the lookup always see the same list.
     */
    private ChoiseBean choiseBean;
    /**
     * Each id changes only when OnPickerClick finds a matching name.
     */
    private int provinceId;
    /**
     * Before any match these stay 0, the field default; after a later miss they keep the earlier
     * match. addAdress sends whatever they hold.
     */
    private int cityId;
    private int areaId;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_address;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("新增地址");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Every handled branch first passes the ClickUtil.isFastClick check; a fast tap does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_is_default:
                if (!ClickUtil.isFastClick()) {
                    if (isDefault == 0) {
                        isDefault = 1;
                        ivIsDefault.setBackgroundResource(R.mipmap.moren);
                    } else {
                        isDefault = 0;
                        ivIsDefault.setBackgroundResource(R.mipmap.moren1);
                    }
                }
                break;
            case R.id.tv_choise_province:
                if (!ClickUtil.isFastClick()) {
                    // The keyboard is hidden before the request so it does not cover the picker.
                    // The hide runs only when the decor view and its window token exist.
                    boolean softShowing = isSoftShowing();
                    if (softShowing) {
                        View view1 = getWindow().peekDecorView();
                        if (view1 != null && view1.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                    }
                    getProvince();
                }
                break;
            case R.id.tv_choise_city:
                if (!ClickUtil.isFastClick()) {
                    // The province text still showing its placeholder means no province was picked
                    // yet, and provinceId would not point at a real parent.
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(this, "请先选择省！");
                        return;
                    }
                    boolean softShowing = isSoftShowing();
                    if (softShowing) {
                        View view1 = getWindow().peekDecorView();
                        if (view1 != null && view1.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                    }
                    getCity();
                }
                break;
            case R.id.tv_choise_area:
                if (!ClickUtil.isFastClick()) {
                    // The area branch checks the province first, then hides the keyboard, and only
                    // then checks the city. A missing city therefore still closes the keyboard
                    // before the toast.
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(this, "请先选择省！");
                        return;
                    }
                    boolean softShowing = isSoftShowing();
                    if (softShowing) {
                        View view1 = getWindow().peekDecorView();
                        if (view1 != null && view1.getWindowToken() != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                    }
                    if (tvChoiseCity.getText().equals("选择市")) {
                        ToastUtils.showLong(this, "请先选择市！");
                        return;
                    }
                    getArea();
                }
                break;
            case R.id.tv_confim:
                if (!ClickUtil.isFastClick()) {
                    // Only the area placeholder is checked; a real area text implies a city and
                    // province were picked first. Contact, zip code and detail may still be empty.
                    // The phone check counts characters only, so any 11 characters pass.
                    if (tvChoiseArea.getText().equals("选择区")) {
                        ToastUtils.showLong(this, "请先选择地区！");
                        return;
                    }
                    if (etPhone.getText().toString().length() != 11) {
                        ToastUtils.showLong(this, "请输入正确的手机号!");
                        return;
                    }
                    addAdress();
                }
                break;
        }
    }


    /**
     * Treats the keyboard as open when the visible frame ends above two thirds of the decor
     * height. For example, with a height of 1920 and a visible bottom of 1000, 1920 * 2 / 3 = 1280
     * > 1000 gives true. A bottom of 1920 gives false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Level 1 is requested without parentId. The response's first entry becomes the picker's
     * initial selection, so the list must be non-empty.
     */
    private void getProvince() {
        OkHttpUtils.get()
                .url(URL.ADDRESS)
                .addParams("level", "1")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // Overwrites the shared list before the picker is built from it, as
                        // initProvincePicker requires.
                        choiseBean = new Gson().fromJson(s, ChoiseBean.class);
                        initProvincePicker(tvChoiseProvince, choiseBean.getData().getList().get(0).getAreaName());
                        pickerView.show(tvChoiseProvince);
                    }
                });
    }

    /**
     * Requests level 2 under provinceId. provinceId is current only if the last province pick
     * matched a name in the list.
     */
    private void getCity() {
        OkHttpUtils.get()
                .url(URL.ADDRESS)
                .addParams("level", "2")
                .addParams("parentId", "" + provinceId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        choiseBean = new Gson().fromJson(s, ChoiseBean.class);
                        initCityPicker(tvChoiseCity, choiseBean.getData().getList().get(0).getAreaName());
                        pickerView.show(tvChoiseCity);
                    }
                });
    }

    /**
     * Requests level 3 under cityId, following the same pattern as getCity one level down.
     */
    private void getArea() {
        OkHttpUtils.get()
                .url(URL.ADDRESS)
                .addParams("level", "3")
                .addParams("parentId", "" + cityId)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        choiseBean = new Gson().fromJson(s, ChoiseBean.class);
                        initAreaPicker(tvChoiseArea, choiseBean.getData().getList().get(0).getAreaName());
                        pickerView.show(tvChoiseArea);
                    }
                });
    }

    /**
     * Sends both the shown names and the numeric ids of province, city and area. The address
     * detail comes from etRealName, and the default flag goes as "0" or "1".
     */
    private void addAdress() {
        OkHttpUtils.post()
                .url(URL.MEMBERSADDRESS)
                .addParams("receiverName", etContact.getText().toString())
                .addParams("receiverPhone", etPhone.getText().toString())
                .addParams("zipCode", etZipCode.getText().toString())
                .addParams("addrProvince", tvChoiseProvince.getText().toString())
                .addParams("addrCity", tvChoiseCity.getText().toString())
                .addParams("addrArea", tvChoiseArea.getText().toString())
                .addParams("addrProvinceId", provinceId + "")
                .addParams("addrCityId", cityId + "")
                .addParams("addrAreaId", areaId + "")
                .addParams("addrDetail", etRealName.getText().toString())
                .addParams("isDefault", isDefault + "")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // The screen closes only on this response path; the form stays open
                        // otherwise.
                        ToastUtils.showLong(AddressActivity.this, "添加成功！");
                        finish();
                    }
                });
    }

    /**
     * Builds the name array from choiseBean, so it must run right after choiseBean is replaced.
     * OnPickerConfirmClick takes the shown text as a tap on that row would.
     */
    private void initProvincePicker(TextView textView, String areaname) {
        // The array keeps the list order, so row i of the picker is entry i of choiseBean.
        int length = choiseBean.getData().getList().size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(strings);
        // The height is computed for this screen by AutoUiUtils from the value 600.
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        pickerData.setInitSelectText(areaname);
        // A new PickerView replaces the previous one each time, so pickerView.dismiss() in the
        // listener closes this instance.
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                textView.setText(pickerData.getSelectText());
                // Resetting the city and area placeholders forces both to be picked again after a
                // province change. Confirm checks the area placeholder, and the city request needs
                // the new provinceId.
                tvChoiseCity.setText("选择市");
                tvChoiseArea.setText("选择区");
                // The loop does not stop at a match. With duplicate names the last entry's id
                // wins, and with no match provinceId is left unchanged.
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(pickerData.getSelectText())) {
                        provinceId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                // Confirm does the same as tapping a row, so the text, the id lookup and the
                // dismiss happen on either path.
                OnPickerClick(pickerData);
            }
        });
    }

    /**
     * Works like initProvincePicker, but a pick clears only the area placeholder and sets cityId.
     */
    private void initCityPicker(TextView textView, String areaname) {
        int length = choiseBean.getData().getList().size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(strings);
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        pickerData.setInitSelectText(areaname);
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                textView.setText(pickerData.getSelectText());
                // Only the area is reset, since its list depends on cityId; the province pick
                // stays valid.
                tvChoiseArea.setText("选择区");
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(pickerData.getSelectText())) {
                        cityId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                OnPickerClick(pickerData);
            }
        });
    }

    /**
     * The last level resets nothing. A pick sets areaId, and its text is what confirm checks
     * against the area placeholder.
     */
    private void initAreaPicker(TextView textView, String areaname) {
        int length = choiseBean.getData().getList().size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(strings);
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 600));
        pickerData.setInitSelectText(areaname);
        pickerView = new PickerView(this, pickerData);
        pickerView.setOnPickerClickListener(new OnPickerClickListener() {
            @Override
            public void OnPickerClick(PickerData pickerData) {
                textView.setText(pickerData.getSelectText());
                for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                    if (choiseBean.getData().getList().get(i).getAreaName().equals(pickerData.getSelectText())) {
                        // As in the other pickers, the last matching name wins, and with no match
                        // areaId keeps its earlier value.
                        areaId = choiseBean.getData().getList().get(i).getAreaId();
                    }
                }
                pickerView.dismiss();
            }

            @Override
            public void OnPickerConfirmClick(PickerData pickerData) {
                OnPickerClick(pickerData);
            }
        });
    }
}
