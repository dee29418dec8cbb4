/*
 * Collects a new bank card from the user and posts it to the server. AddBankActivity_ViewBinding
 * fills in the view fields and routes taps on the back icon, the default switch and the confirm
 * button into onViewClicked. The switch flips isDefault between "0" and "1" and swaps its image.
 * Confirm checks the four text fields in turn; once all are non-empty, addUserBank sends them with
 * isDefault and closes the screen when the response arrives.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.common.MyCallBack;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.util.ClickUtil;
import com.jalnotor.cellhome.util.LimitInputTextWatcher;
import com.jalnotor.cellhome.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class AddBankActivity extends BaseActicvity {
    /**
     * The view fields are not private so that AddBankActivity_ViewBinding, in the same package,
     * can assign them and null them again in unbind.
     */
    EditText etBankNumber;
    EditText etRealName;
    EditText etAccountBank;
    ImageView ivIsDefault;
    TextView tvConfim;
    EditText etBankName;
    /**
     * Holds "0" or "1" and goes to the server unchanged as the isDefault parameter; it starts as
     * "0" to match the off state.
     */
    private String isDefault = "0";


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("新增银行卡");
    }

    @Override
    protected void initView() {
        // Three of the text fields get a LimitInputTextWatcher. The bank number field gets none,
        // so its input is limited only by the layout.
        etBankName.addTextChangedListener(new LimitInputTextWatcher(etBankName));
        etAccountBank.addTextChangedListener(new LimitInputTextWatcher(etAccountBank));
        etRealName.addTextChangedListener(new LimitInputTextWatcher(etRealName));
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Every tap bound in the view binding lands here and is told apart by view id; an id not
     * listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_is_default:
                // A tap that ClickUtil.isFastClick flags is dropped, so the flag and the image
                // stay in step. For example, "0" becomes "1" with the switch-on image, and the
                // next accepted tap returns it to "0" with the switch-off image.
                if (!ClickUtil.isFastClick()) {
                    if (isDefault.equals("0")) {
                        isDefault = "1";
                        ivIsDefault.setBackgroundResource(R.mipmap.kaiguan_kai);
                    } else {
                        isDefault = "0";
                        ivIsDefault.setBackgroundResource(R.mipmap.kaiguan_guan);
                    }
                }
                break;
            case R.id.tv_confim:
                if (!ClickUtil.isFastClick()) {
                    // Fields are checked in screen order and only the first empty one is reported
                    // before returning. A field holding only spaces is not equal to "" and passes.
                    if (etBankName.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入银行名称！");
                        return;
                    }
                    if (etBankNumber.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入银行卡号！");
                        return;
                    }
                    if (etRealName.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入真实姓名！");
                        return;
                    }
                    if (etAccountBank.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入开户银行！");
                        return;
                    }
                    addUserBank();
                }
                break;
        }
    }

    /**
     * Sends the form fields and isDefault as POST parameters. The authorization header is read
     * from the "session" preferences under "headers", and an empty string is sent when nothing is
     * stored there.
     */
    private void addUserBank() {
        OkHttpUtils.post()
                .url(URL.MEMBERSBANKS)
                .addParams("bankName", etBankName.getText().toString())
                .addParams("bankCard", etBankNumber.getText().toString())
                .addParams("cardholder", etRealName.getText().toString())
                .addParams("isDefault", isDefault)
                .addParams("openingBank", etAccountBank.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String s) throws IOException {
                        // Only the response path is handled here, and only that path closes the
                        // screen; the user stays on the form otherwise.
                        ToastUtils.showLong(AddBankActivity.this, "添加成功！");
                        finish();
                    }
                });
    }

}
