/*
 * Shows the screen reached after reviews are posted. Both the back icon and the my-order view just
 * finish it, and it does not use EventBus.
 */
package com.jalnotor.cellhome.activity;

import android.view.View;
import android.widget.TextView;

import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;

public class EvaluateSuccessActivity extends BaseActicvity {


    /**
     * Set by EvaluateSuccessActivity_ViewBinding. Its taps reach onViewClicked.
     */
    TextView tvMyOrder;

    @Override
    protected void initView() {

    }

    @Override
    protected boolean needEventBus() {
        return  false;
    }
    


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_evaluate_success;
    }


    @Override
    protected void initTitle() {
        titleTV.setText("订单晒单");

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            // This does the same as the back icon. It only closes this screen and does not open an
            // order page itself.
            case R.id.tv_my_order:
                finish();
                break;
        }
    }
}
