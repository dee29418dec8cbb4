package com.jalnotor.cellhome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnotor.cellhome.activity.GuideActivity;
import com.jalnotor.cellhome.activity.Login2Activity;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import shopserver.ShopServer;

/**
 * Starts the shop server stand-in once, points the app at it (the shop.url setting), and drives the
 * app the way a user would: the main looper runs until the server's answers have arrived.
 */
public final class AppHarness {
    public static final ShopServer SERVER = startServer();

    private AppHarness() {}

    private static ShopServer startServer() {
        try {
            ShopServer server = ShopServer.start(Integer.getInteger("shop.port", 0));
            System.setProperty("shop.url", server.baseUrl());
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * The server back at its data file's state; call it before each test. The clock starts again with
     * every test, so ClickUtil's last tap (static) goes too, and so do the event subscriptions of the
     * screens of earlier tests.
     */
    public static void freshServer() {
        try {
            SERVER.reset();
            Field last = ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1000);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's data, for a test to set up what the shop's staff would (product, pay types). */
    public static JsonObject shopData() {
        try {
            Field data = ShopServer.class.getDeclaredField("data");
            data.setAccessible(true);
            return (JsonObject) data.get(SERVER);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a user would, a second after the last tap (ClickUtil ignores faster ones). */
    public static void tap(View view) {
        settle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the view moving through ys: down at the first, up at the last, 50 ms a step. */
    public static void drag(View view, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, action, 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    public static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** Logs in through the password login screen, as a user would. */
    public static void loginAs(String phone, String password) {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.btn_login));
        waitFor("login", () -> "1".equals(session().getString("isLogin", "0")));
    }

    /**
     * Runs the main looper until no request is on its way and each answer has reached its screen: a
     * screen may ask twice, or an awaited text may stand already before the answer that sets it.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                OkHttpClient client = client();
                while (client != null && client.dispatcher().runningCallsCount() > 0) {
                    if (System.currentTimeMillis() > end) throw new AssertionError("requests still running");
                    Thread.sleep(5);
                }
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } while (client() != null && client().dispatcher().runningCallsCount() > 0);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's OkHttp client (null before its first request). */
    public static OkHttpClient client() {
        try {
            Field field = OkHttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher on a first run: its agreement dialog accepted, then MainActivity with the home tab. */
    public static MainActivity launchFirstRun() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yesyesyes).performClick();
        MainActivity main = next(guide, MainActivity.class);
        waitFor("the home tab", () -> !shownTexts(main.findViewById(R.id.rl_main_content)).isEmpty()
                && main.findViewById(R.id.rl_main_content).findViewById(R.id.tv_cate_name) != null);
        return main;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown TextViews below a view, in layout order. */
    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
