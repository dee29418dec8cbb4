/*
 * Base for the app's screens: onCreate locks portrait, sets the layout the subclass names, binds
 * views, then calls initTitle and initView, so subclass hooks run after the fields are bound. Each
 * instance also registers with ActivityCollector and the default EventBus, and onDestroy undoes
 * both. Any LoadingDissmiss event posted on the bus closes the shared loading dialog on the main
 * thread.
 */
package com.jalnotor.cellhome.base;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnotor.cellhome.event.LoadingDissmiss;
import com.jalnotor.cellhome.util.ActivityCollector;
import com.jalnotor.cellhome.util.LoadingCustom;
import com.jalnotor.cellhome.util.ToastUtils;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActicvity extends AppCompatActivity {
    /**
     * Title bar views are set during ButterKnife.bind in onCreate, so they are unset until then.
     */
    public View titleV;
    public ImageView backIV;
    public ImageView rightIv;
    public TextView titleTV;
    public TextView rightTV;

    public AlertDialog tipImgshow;


    protected abstract int setContentViewRes();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract boolean needEventBus();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before binding, or binding would fail to find the title views.
        setContentView(setContentViewRes());
        ButterKnife.bind(this);
        initTitle();
        initView();
        ActivityCollector.addActivity(this);
        // register throws EventBusException when the class has no subscriber methods; the catch
        // only logs, so the screen still opens.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            Log.e("EventBus", "该类中没有注册eventbus");
        }
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类没有销毁eventbus");
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    protected void showToastShort(String msg) {
        ToastUtils.showShort(this, msg);
    }

    protected void showToastLong(String msg) {
        ToastUtils.showLong(this, msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss event) {
        LoadingCustom.dismissprogress();
    }

}
