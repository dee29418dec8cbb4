/*
 * Hosts a four-tab bottom bar and swaps the matching fragment into R.id.rl_main_content. A tab
 * change can come from taps handled by onViewClicked, from EventBus events, or from the optional
 * "type" Intent extra read in initView. Each path calls replaceFragment with a tag and then
 * changeTab with that tab's icons and colours. currentFragment tracks the visible fragment across
 * calls. The back key uses a two-press exit built on the static isExit flag and the handler that
 * resets it.
 */
package com.jalnotor.cellhome;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.base.BaseActicvity;
import com.jalnotor.cellhome.event.CarFinishEvent;
import com.jalnotor.cellhome.event.SetEvent;
import com.jalnotor.cellhome.event.ShopEvent;
import com.jalnotor.cellhome.event.TypeEvent;
import com.jalnotor.cellhome.fragment.CarFragment;
import com.jalnotor.cellhome.fragment.OrderFragment;
import com.jalnotor.cellhome.fragment.SetFragment;
import com.jalnotor.cellhome.fragment.ShopFragment;
import com.jalnotor.cellhome.util.ClickUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActicvity {
    /**
     * These view fields are set by MainActivity_ViewBinding and set back to null by its unbind, so
     * they can only be used between those two calls.
     */
    AutoLinearLayout llLecture;
    ImageView ivCopy;
    TextView tvCopy;
    AutoLinearLayout llCopy;
    ImageView ivShare;
    TextView tvShare;
    AutoLinearLayout llShare;
    ImageView ivMine;
    TextView tvMine;
    AutoLinearLayout llMine;
    ImageView ivLecture;
    TextView tvLecture;
    AutoFrameLayout rlmainContent;
    ImageView ivTeach;
    TextView tvTeach;
    AutoLinearLayout llTeach;
    AutoLinearLayout llBottom;
    /**
     * Holds whatever replaceFragment last showed; this first instance is hidden on the first call
     * and then replaced by the fragment found or added under a tag.
     */
    Fragment currentFragment = new ShopFragment();
    /**
     * Because it is static, every MainActivity in the process shares one exit window; true means
     * the back key was pressed within roughly the last 2000 ms.
     */
    private static boolean isExit = false;
    /**
     * Created on the main thread, so it runs on the main looper; message 1, which exit() posts
     * 2000 ms late, clears isExit.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                isExit = false;
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // From API 23, dangerous permissions must be requested at runtime; all of them go out in
        // one request with code 123. The call does not block, so tab setup continues before the
        // user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断版本, 6.0以上需要动态申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
        // Shop is always shown first. With a "type" extra it is hidden again and the named tag is
        // shown instead. The highlight then applied is the one the "type" tag uses elsewhere,
        // whatever tag the extra names.
        replaceFragment("shop");
        changeTab(R.mipmap.tab_home, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan1, R.mipmap.tab_wd1, R.color.black, R.color.textnormal,R.color.textnormal, R.color.textnormal);
       String type= getIntent().getStringExtra("type");
       if (type!=null){
           replaceFragment(type);
           changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan, R.mipmap.tab_wd1, R.color.textnormal, R.color.textnormal,R.color.black, R.color.textnormal);
       }
    }


    /**
     * Each handled case returns early when ClickUtil.isFastClick() reports true. ll_copy and
     * ll_teach first read "isLogin" from the "session" preferences, which defaults to "0". A "0"
     * opens LoginActivity and leaves the tab unchanged, so those two tabs need a stored login and
     * ll_lecture and ll_mine do not.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_copy:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                SharedPreferences preferences = getSharedPreferences("session", MODE_PRIVATE);
                String isLogin = preferences.getString("isLogin","0");
                if (isLogin.equals("0")){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                replaceFragment("type");
                changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan, R.mipmap.tab_wd1, R.color.textnormal, R.color.textnormal,R.color.black, R.color.textnormal);
                break;
            case R.id.ll_lecture:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                replaceFragment("shop");
                changeTab(R.mipmap.tab_home, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan1, R.mipmap.tab_wd1, R.color.black, R.color.textnormal,R.color.textnormal, R.color.textnormal);
                break;
            case R.id.ll_mine:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                replaceFragment("set");
                changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan1, R.mipmap.tab_wd, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.black);
                break;
            case R.id.ll_teach:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                SharedPreferences preferences1 = getSharedPreferences("session", MODE_PRIVATE);
                String isLogin1 = preferences1.getString("isLogin","0");
                if (isLogin1.equals("0")){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                replaceFragment("car");
                changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche, R.mipmap.tab_dingdan1, R.mipmap.tab_wd1, R.color.textnormal, R.color.black,R.color.textnormal, R.color.textnormal);
                break;
        }
    }

    /**
     * Hides the current fragment, then reuses any fragment already added under the tag, so its
     * state is kept; otherwise it creates one and adds it with the tag so later calls find it.
     * Example: the first "car" call adds a CarFragment tagged "car", and later calls only show it.
     * Passing the visible tag hides and then shows the same fragment.
     */
    public void replaceFragment(String type) {
        if (currentFragment != null) {
            // commitAllowingStateLoss commits even after the activity state is saved, but the
            // change may be missing if that state is later restored.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
        currentFragment = getSupportFragmentManager().findFragmentByTag(type);
        if (currentFragment == null) {
            // Tags map to indexes as shop 0, type 1 (OrderFragment), car 2, set 3. Any other tag
            // leaves -1, matches no case, and sends a null currentFragment to add. initView passes
            // the raw Intent extra here.
            int tabIndex = -1;
            switch (type) {
                case "shop":
                    tabIndex = 0;
                    break;
                case "type":
                    tabIndex = 1;
                    break;
                case "car":
                    tabIndex = 2;
                    break;
                case "set":
                    tabIndex = 3;
                    break;
            }
            switch (tabIndex) {
                case 0:
                    currentFragment = new ShopFragment();
                    break;
                case 1:
                    currentFragment = new OrderFragment();
                    break;
                case 2:
                    currentFragment = new CarFragment();
                    break;
                case 3:
                    currentFragment = new SetFragment();
                    break;
            }

            getSupportFragmentManager().beginTransaction().add(R.id.rl_main_content, currentFragment, type).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The parameters follow bar position, not field order: 1 is lecture (shop), 2 is teach (car),
     * 3 is copy (type), 4 is mine (set). Every caller passes the icon without the "1" suffix and
     * R.color.black for the chosen tab, and the "1" icons with R.color.textnormal for the others.
     */
    public void changeTab(int type1, int type2, int type3, int type4, int text1, int text2, int text3, int text4) {
        ivLecture.setBackgroundResource(type1);
        ivCopy.setBackgroundResource(type3);
        ivTeach.setBackgroundResource(type2);
        ivMine.setBackgroundResource(type4);

        tvLecture.setTextColor(getResources().getColor(text1));
        tvCopy.setTextColor(getResources().getColor(text3));
        tvTeach.setTextColor(getResources().getColor(text2));
        tvMine.setTextColor(getResources().getColor(text4));
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is not called and exit() decides what happens; all other keys
        // get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A first press sets isExit, shows the toast and schedules message 1 for 2000 ms later. A
     * second press before that message arrives finishes the activity and ends the process.
     * Example: presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * ThreadMode.MAIN runs each handler on the UI thread whatever thread posts the event. Each of
     * the four handlers repeats one tab's replaceFragment and changeTab pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopEvent event) {
        replaceFragment("shop");
        changeTab(R.mipmap.tab_home, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan1, R.mipmap.tab_wd1, R.color.black, R.color.textnormal,R.color.textnormal, R.color.textnormal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeEvent event) {
        replaceFragment("type");
        changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan, R.mipmap.tab_wd1, R.color.textnormal, R.color.textnormal,R.color.black, R.color.textnormal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetEvent event) {
        replaceFragment("set");
        changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche1, R.mipmap.tab_dingdan1, R.mipmap.tab_wd, R.color.textnormal, R.color.textnormal,R.color.textnormal, R.color.black);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarFinishEvent event) {
        // This path reaches the car tab without the login check that ll_teach applies.
        replaceFragment("car");
        changeTab(R.mipmap.tab_home1, R.mipmap.tab_gouwuche, R.mipmap.tab_dingdan1, R.mipmap.tab_wd1, R.color.textnormal, R.color.black,R.color.textnormal, R.color.textnormal);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code, result code and Intent is forwarded to UMShareAPI without filtering,
        // after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
