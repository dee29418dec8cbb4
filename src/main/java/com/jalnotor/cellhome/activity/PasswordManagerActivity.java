/*
 * Offers three password options and a back icon. Each option opens its own screen and then closes
 * this one, while the back icon only closes it. All clicks arrive in onViewClicked, which builds
 * one Intent and sets its target for the row that was tapped.
 */
package com.jalnotor.cellhome.activity;

import android.content.Intent;
import android.view.View;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class PasswordManagerActivity extends BaseActicvity {

    AutoRelativeLayout rlLoginPassword;
    AutoRelativeLayout rlPayPassword;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_password_manager;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        titleTV.setText("密码管理");
    }

    /**
     * Each row ignores a fast repeat tap, then starts its screen and calls finish(), so going back
     * from the new screen does not return here.
     */
    public void onViewClicked(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.rl_login_password:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mIntent.setClass(this, ChangeLoginPasswordActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.rl_pay_password:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mIntent.setClass(this, ChangePayPasswordActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.rl_back_password:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                mIntent.setClass(this, GetBackPasswordActivity.class);
                // Only the recovery row passes on the "phone" extra that this screen was started
                // with. The value is null when the caller set no such extra.
                mIntent.putExtra("phone", getIntent().getStringExtra("phone"));
                startActivity(mIntent);
                finish();
                break;
            // The back icon skips the fast-tap check and closes the screen at once.
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

}
