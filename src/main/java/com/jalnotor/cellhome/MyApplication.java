/*
 * Sets up process-wide services once when the application starts. It builds the shared OkHttp
 * client with a logging interceptor, 10-second connect and read timeouts, and a persistent cookie
 * jar. It configures the image loader with a loading placeholder, a 3000 ms fade-in, four threads
 * and a 480×800 memory-cache size limit. It then initialises Umeng and the WeChat platform, binds
 * a push alias and registers for push. getInstance exposes the instance kept in a static field.
 */
package com.jalnotor.cellhome;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first, so getInstance already works for anything called during
        // the rest of onCreate.
        mInstance = this;
        // A persistent store keeps server cookies, such as a login session, across process
        // restarts, and every request made through OkHttpUtils sends them.
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));

        OkHttpUtils.initClient(new OkHttpClient.Builder()
                        .addInterceptor(new LoggerInterceptor("接口"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build());

        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.jiazai)
                .displayer(new FadeInBitmapDisplayer(3000)) //图片加载好后渐入的动画时间
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(4)
                .memoryCacheExtraOptions(480, 800)
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        // Initialising in Application.onCreate means the loader is ready before any activity asks
        // it to display an image.
        ImageLoader.getInstance().init(config);


        // UMConfigure.init runs before PushAgent.getInstance below, which uses the SDK it sets up.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        SharedPreferences sharedPreferences = getSharedPreferences("session", MODE_PRIVATE);
        // The alias comes from "userId" in the "session" preferences, falling back to "0" when
        // none is stored. It reflects only the value present at process start; the callback logs
        // the message and ignores the success flag.
        String userId = sharedPreferences.getString("userId", "0");
        mPushAgent.addAlias(userId, "UID", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e("绑定UserId", s);
            }
        });
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("uMeng", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("uMeng", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }
}
