/*
 * Shows the outcome of a WeChat Pay request. initView creates the WeChat API handle and passes it
 * the launching intent, and onNewIntent does the same for any later intent, so the SDK calls back
 * onReq or onResp on this activity. onResp posts an OrderEvent for every response, then sets the
 * result image and text for pay-type responses. The back icon and the confirm button both call
 * finish, and onDestroy then starts MainActivity.
 */
package com.jalnotor.cellhome.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.cellhome.MainActivity;
import com.jalnotor.cellhome.MyApplication;
import com.jalnotor.cellhome.R;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.event.OrderEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/*
 * 微信支付
 */
public class WXPayEntryActivity extends BaseActicvity implements IWXAPIEventHandler {

    private IWXAPI api;

    ImageView ivPayReult;
    TextView tvPayReult;
    TextView tvConfirm;



    @Override
    protected boolean needEventBus() {
        // This screen only posts OrderEvent and declares no subscriber methods.
        return false;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        titleTV.setText("支付结果");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // handleIntent must follow createWXAPI because it reads the intent and dispatches it to
        // onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. The api field comes from initView,
        // so this path relies on initView having run first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("支付结果",""+req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("支付结果",""+resp.errCode);
        // The event is posted before the type check, so listeners are notified even for responses
        // that are not pay results.
        EventBus.getDefault().post(new OrderEvent());
        // Only WeChat Pay responses update the views, and only for these three codes. Any other
        // code leaves the layout as it was inflated.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ivPayReult.setBackgroundResource(R.mipmap.chenggong);
                tvPayReult.setText("恭喜您已支付成功!");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                ivPayReult.setBackgroundResource(R.mipmap.pingjiashibai);
                tvPayReult.setText("支付失败!");
            }else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ivPayReult.setBackgroundResource(R.mipmap.pingjiashibai);
                tvPayReult.setText("支付取消!");
            }
        }
    }

    /**
     * The view binding attaches this method to both tv_confirm and title_back_iv, and both of them
     * close the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_pay_result;
    }
    @Override
    protected void onDestroy() {
        // This runs however the activity ends, so every close of the result screen, by button,
        // back icon or system, opens MainActivity with the extra "type".
        Intent intent = new Intent();
        intent.setClass(MyApplication.getInstance(),MainActivity.class);
        intent.putExtra("type","type");
        startActivity(intent);
        super.onDestroy();
    }
}
