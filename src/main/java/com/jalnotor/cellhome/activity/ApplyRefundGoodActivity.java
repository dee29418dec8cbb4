package com.jalnotor.cellhome.activity;

/**
 * 申请退货: return request for a received order (status 3). Same extras, layout and flow as the
 * refund screen (which sends refundway "1" for it); ButterKnife and EventBus use
 * ApplyRefundActivity's binding and subscriber.
 */
public class ApplyRefundGoodActivity extends ApplyRefundActivity {

    @Override
    protected void initTitle() {
        titleTV.setText("申请退货");
    }
}
