/*
 * Edits an existing delivery address. The screen is pre-filled from an AddressManagerBean.DataBean
 * passed in the launching Intent. The user can change the text fields, toggle the default flag and
 * pick province, city and area from lists served by the backend, and then every field is posted
 * back. Picking is a chain: getProvince, getCity and getArea each fetch one level of regions,
 * store it in the shared choiseBean, build a fresh PickerView over it and show it. The picker's
 * click callback writes the chosen name into its label and looks up the matching id. City and area
 * lists are requested by the parent id chosen one level up, so provinceId must be right before
 * getCity runs and cityId before getArea.
 */
package com.jalnotor.cellhome.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.bean.AddressManagerBean;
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

import butterknife.BindView;
import butterknife.OnClick;

public class EditorAressActivity extends BaseActicvity {

    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.tv_choise_province)
    TextView tvChoiseProvince;
    @BindView(R.id.tv_choise_city)
    TextView tvChoiseCity;
    @BindView(R.id.tv_choise_area)
    TextView tvChoiseArea;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.iv_is_default)
    ImageView ivIsDefault;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Holds the picker built most recently; each fetch replaces it, and the picker's click handler
     * dismisses it through this field.
     */
    private PickerView pickerView;
    /**
     * The region list fetched last, at whatever level; the picker callbacks read it at click time
     * to turn the chosen name into an id.
     */
    private ChoiseBean choiseBean;
    /**
     * The address being edited, read once in initView; its id selects the record in updateAdress,
     * and its saved names are the preselected entries in each picker.
     */
    private AddressManagerBean.DataBean bean;
    /**
     * The region ids sent with the update start from the edited address and change only when a
     * picker selection matches a name in choiseBean.
     */
    private int provinceId;
    private int cityId;
    private int areaId;
    /**
     * 1 marks the address as default and 0 as not; the image on ivIsDefault is switched together
     * with it.
     */
    private int isDefault = 0;

    @Override
    protected boolean needEventBus() {
        return false;
    }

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
        // Expects the launching Intent to carry a Bundle under "bundle" holding a Serializable
        // DataBean under "address"; if either is missing, the calls below throw
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (AddressManagerBean.DataBean) bundle.getSerializable("address");
        etContact.setText(bean.getReceiverName());
        etPhone.setText(bean.getReceiverPhone());
        etZipCode.setText(bean.getZipCode());
        tvChoiseProvince.setText(bean.getAddrProvince());
        tvChoiseCity.setText(bean.getAddrCity());
        tvChoiseArea.setText(bean.getAddrArea());
        etRealName.setText(bean.getAddrDetail());
        // The ids are copied so that a region the user does not pick again is still sent unchanged
        // by updateAdress, and so getCity and getArea can query children of the saved province and
        // city straight away.
        provinceId = bean.getAddrProvinceId();
        cityId = bean.getAddrCityId();
        areaId = bean.getAddrAreaId();
        // Any value other than 1 is treated as not default and normalised to 0; my_moren is the
        // default image and moren1 the other, the same pair the toggle below uses.
        if (bean.getIsDefault() == 1) {
            isDefault = 1;
            ivIsDefault.setBackgroundResource(R.mipmap.my_moren);
        } else {
            isDefault = 0;
            ivIsDefault.setBackgroundResource(R.mipmap.moren1);
        }
    }

    /**
     * One handler serves all six clickable views wired in EditorAressActivity_ViewBinding. For
     * every case except the confirm button, both branches of ClickUtil.isFastClick() run the same
     * steps, so the result does not depend on it.
     */
    @OnClick({R.id.tv_choise_province, R.id.tv_choise_city, R.id.tv_choise_area, R.id.iv_is_default, R.id.tv_confim, R.id.title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choise_province:
                if (ClickUtil.isFastClick()) {
                    // The keyboard is hidden before the request goes out, so the picker, which
                    // appears only when the response arrives, does not open with the keyboard
                    // still up.
                    if (isSoftShowing()) {
                        //获取当前界面可视部分
                        View view1 = getWindow().peekDecorView();
                        if (view1 != null) {
                            //获取输入法管理器
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (view1.getWindowToken() != null) {
                                //关闭输入法
                                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                            }
                        }
                    }
                    getProvince();
                } else {
                    if (isSoftShowing()) {
                        //获取当前界面可视部分
                        View view1 = getWindow().peekDecorView();
                        if (view1 != null) {
                            //获取输入法管理器
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (view1.getWindowToken() != null) {
                                //关闭输入法
                                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                            }
                        }
                    }
                    getProvince();
                }
                break;
            case R.id.tv_choise_city:
                if (ClickUtil.isFastClick()) {
                    // A province label that still holds its placeholder text means no province has
                    // been chosen yet, so the city list is not requested and a toast is shown
                    // instead.
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前界面可视部分
                            View view1 = getWindow().peekDecorView();
                            if (view1 != null) {
                                //获取输入法管理器
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (view1.getWindowToken() != null) {
                                    //关闭输入法
                                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                                }
                            }
                        }
                        getCity();
                    }
                } else {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前界面可视部分
                            View view1 = getWindow().peekDecorView();
                            if (view1 != null) {
                                //获取输入法管理器
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (view1.getWindowToken() != null) {
                                    //关闭输入法
                                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                                }
                            }
                        }
                        getCity();
                    }
                }
                break;
            case R.id.tv_choise_area:
                if (ClickUtil.isFastClick()) {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前界面可视部分
                            View view1 = getWindow().peekDecorView();
                            if (view1 != null) {
                                //获取输入法管理器
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (view1.getWindowToken() != null) {
                                    //关闭输入法
                                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                                }
                            }
                        }
                        // The city placeholder is checked only after the keyboard is hidden, so a
                        // missing city still closes the keyboard before the toast appears.
                        if (tvChoiseCity.getText().equals("选择市")) {
                            ToastUtils.showLong(EditorAressActivity.this, "请先选择市！");
                        } else {
                            getArea();
                        }
                    }
                } else {
                    if (tvChoiseProvince.getText().equals("选择省")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请先选择省！");
                    } else {
                        if (isSoftShowing()) {
                            //获取当前界面可视部分
                            View view1 = getWindow().peekDecorView();
                            if (view1 != null) {
                                //获取输入法管理器
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (view1.getWindowToken() != null) {
                                    //关闭输入法
                                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                                }
                            }
                        }
                        if (tvChoiseCity.getText().equals("选择市")) {
                            ToastUtils.showLong(EditorAressActivity.this, "请先选择市！");
                        } else {
                            getArea();
                        }
                    }
                }
                break;
            case R.id.iv_is_default:
                if (ClickUtil.isFastClick()) {
                    // isDefault only ever flips between 0 and 1; updateAdress sends it as text.
                    if (isDefault == 0) {
                        isDefault = 1;
                        ivIsDefault.setBackgroundResource(R.mipmap.my_moren);
                    } else {
                        isDefault = 0;
                        ivIsDefault.setBackgroundResource(R.mipmap.moren1);
                    }
                } else {
                    if (isDefault == 0) {
                        isDefault = 1;
                        ivIsDefault.setBackgroundResource(R.mipmap.my_moren);
                    } else {
                        isDefault = 0;
                        ivIsDefault.setBackgroundResource(R.mipmap.moren1);
                    }
                }
                break;
            case R.id.tv_confim:
                // Saving runs only in the branch where ClickUtil.isFastClick() returns false.
                if (ClickUtil.isFastClick()) {

                } else {
                    // Contact, phone and detail must be non-empty, and each region label must
                    // differ from its placeholder; the zip code may be empty. The province and
                    // city pickers reset the lower labels to these placeholders, so after a
                    // province change this check passes only once a new city and area, and with
                    // them new cityId and areaId, have been picked.
                    if (etContact.getText().toString().equals("") || etPhone.getText().toString().equals("") || etRealName.getText().toString().equals("")
                            || tvChoiseProvince.getText().equals("选择省") || tvChoiseCity.getText().equals("选择市") || tvChoiseArea.getText().equals("选择区")) {
                        ToastUtils.showLong(EditorAressActivity.this, "请补全信息！");
                    } else {
                        updateAdress();
                    }
                }
                break;
            // This is the last case, so it needs no break.
            case R.id.title_back_iv:
                finish();
        }
    }

    /**
     * Treats the soft keyboard as open when the bottom of the visible window frame lies above
     * two-thirds of the decor view's height. For a decor view 1920 pixels high the limit is 1920 *
     * 2 / 3 = 1280. A frame bottom of 1100 with the keyboard up gives true; a bottom of 1920
     * without it gives false.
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
     * Requests the province list (level 1) with the authorization header saved in the "session"
     * preferences, which is an empty string if none was saved. On the response it builds the
     * province picker and shows it anchored at its label.
     */
    private void getProvince() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                //1，获取省;2，城市;3，地区
                .addParams("level", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Overwrites choiseBean, so the province picker's lookups run against this
                        // list. The preselected name is the one saved on the edited address, not
                        // the one the label currently shows.
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initProvincePicker(tvChoiseProvince,bean.getAddrProvince());
                        pickerView.show(tvChoiseProvince);
                    }
                });

    }

    /**
     * Fetches the cities under provinceId, which is either the saved province id or the one the
     * province picker matched last.
     */
    private void getCity() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                //1，获取省;2，城市;3，地区
                .addParams("level", "2")
                .addParams("parentId", provinceId + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initCityPicker(tvChoiseCity,bean.getAddrCity());
                        pickerView.show(tvChoiseCity);
                    }
                });
    }

    /**
     * Fetches the areas under cityId, following the same steps as getCity one level down.
     */
    private void getArea() {
        OkHttpUtils
                .get()
                .url(URL.ADDRESS)
                //1，获取省;2，城市;3，地区
                .addParams("level", "3")
                .addParams("parentId", cityId + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        choiseBean = new Gson().fromJson(response, ChoiseBean.class);
                        initAreaPicker(tvChoiseArea,bean.getAddrArea());
                        pickerView.show(tvChoiseArea);
                    }
                });
    }

    /**
     * Posts every field to the update endpoint, with the record id in the query string. Region
     * names are sent as shown on the labels, and ids and isDefault as decimal text; the zip code
     * is sent even when empty. Whatever reaches onResponse shows the success toast and closes the
     * screen.
     */
    private void updateAdress() {
        OkHttpUtils
                .post()
                .url(URL.MEMBERSADDRESS+"/update/?id="+bean.getId())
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
                .addParams("isDefault", isDefault+"")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        ToastUtils.showLong(EditorAressActivity.this,"修改成功！");
                        finish();
                    }
                });
    }

    /**
     * Builds a one-column picker from the names in choiseBean, in the order the server sent them,
     * with the given name preselected. Picking a province writes it to the label, resets the city
     * and area labels to their placeholders and sets provinceId from the list entry with the same
     * name. With duplicate names the last match wins; with no match, provinceId keeps its old
     * value.
     */
    private void initProvincePicker(final TextView textView, String areaname) {
        int size = choiseBean.getData().getList().size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this,600));
        //设置默认选中
        pickerData.setInitSelectText(areaname);
        pickerView = new PickerView(this, pickerData);
        pickerView
                .setOnPickerClickListener(new OnPickerClickListener() {
                    @Override
                    public void OnPickerClick(PickerData resultData) {
                        textView.setText(resultData.getSelectText());
                        tvChoiseCity.setText("选择市");
                        tvChoiseArea.setText("选择区");
                        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                            if (choiseBean.getData().getList().get(i).getAreaName().equals(resultData.getSelectText())) {
                                provinceId = choiseBean.getData().getList().get(i).getAreaId();
                            }
                        }
                        pickerView.dismiss();
                    }

                    // Confirming applies the same selection as tapping an entry directly.
                    @Override
                    public void OnPickerConfirmClick(PickerData resultData) {
                        OnPickerClick(resultData);
                    }
                });

    }

    /**
     * Works like initProvincePicker one level down: a city pick resets only the area label and
     * sets cityId by name match, leaving the province label and provinceId as they are.
     */
    private void initCityPicker(final TextView textView,String areaname) {
        int size = choiseBean.getData().getList().size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this,600));
        //设置默认选中
        pickerData.setInitSelectText(areaname);
        pickerView = new PickerView(this, pickerData);
        pickerView
                .setOnPickerClickListener(new OnPickerClickListener() {
                    @Override
                    public void OnPickerClick(PickerData resultData) {
                        textView.setText(resultData.getSelectText());
                        tvChoiseArea.setText("选择区");
                        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                            if (choiseBean.getData().getList().get(i).getAreaName().equals(resultData.getSelectText())) {
                                cityId = choiseBean.getData().getList().get(i).getAreaId();
                            }
                        }
                        pickerView.dismiss();
                    }

                    @Override
                    public void OnPickerConfirmClick(PickerData resultData) {
                        OnPickerClick(resultData);
                    }
                });

    }

    /**
     * Works like the other pickers for the last level: an area pick resets no other label and sets
     * only areaId, by the same last-match-wins name lookup.
     */
    private void initAreaPicker(final TextView textview,String areaname) {
        int size = choiseBean.getData().getList().size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = choiseBean.getData().getList().get(i).getAreaName();
        }
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(arr);
        pickerData.setHeight((int) AutoUiUtils.autoVerticalHeightNoStatusPx(this,600));
        //设置默认选中
        pickerData.setInitSelectText(areaname);

        pickerView = new PickerView(this, pickerData);
        pickerView
                .setOnPickerClickListener(new OnPickerClickListener() {
                    @Override
                    public void OnPickerClick(PickerData resultData) {
                        textview.setText(resultData.getSelectText());
                        for (int i = 0; i < choiseBean.getData().getList().size(); i++) {
                            if (choiseBean.getData().getList().get(i).getAreaName().equals(resultData.getSelectText())) {
                                areaId = choiseBean.getData().getList().get(i).getAreaId();
                            }
                        }
                        pickerView.dismiss();
                    }

                    @Override
                    public void OnPickerConfirmClick(PickerData resultData) {
                        OnPickerClick(resultData);
                    }
                });


    }
}
