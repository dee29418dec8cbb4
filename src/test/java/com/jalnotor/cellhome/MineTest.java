package com.jalnotor.cellhome;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotor.cellhome.activity.BalanceDetailActivity;
import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.activity.MyTeamActivity;
import com.jalnotor.cellhome.activity.PasswordManagerActivity;
import com.jalnotor.cellhome.activity.ShopContentActivity;
import com.jalnotor.cellhome.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.jalnotor.cellhome.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E: the mine page (SetFragment, MainActivity tag "set"). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() {
        AppHarness.freshServer();
    }

    @Test
    public void mineShowsMemberWalletHighPanelAndOrderBadges() {
        // Two unpaid orders, one paid and one shipped give the badges 2 to pay, 1 to send and 1 to
        // receive, and no finished badge.
        AppHarness.loginAs("13800000001", "123456");
        order(0);
        order(0);
        order(2);
        order(3);
        // Read after the paid orders, so the wallet row must show the balance as it stands after
        // those payments, followed by 元.
        String balance = new JsonParser().parse(call("shop/Members")).getAsJsonObject()
                .getAsJsonObject("data").get("balance").getAsString();
        MainActivity main = mine();
        assertEquals("经理", text(main, R.id.iv_user_level));
        assertEquals(balance + "元", text(main, R.id.tv_zhanghu));
        assertEquals("200.00元", text(main, R.id.tv_yongjin));
        assertEquals("0.00元", text(main, R.id.tv_daijinquan));
        AppHarness.waitFor("high panel", () -> main.findViewById(R.id.level_high).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.level_mid).getVisibility());
        assertEquals("0.0", text(main, R.id.tv_new_ripe));
        AppHarness.waitFor("badges", () -> "2".equals(text(main, R.id.tv_need_pay_number)));
        assertEquals("1", text(main, R.id.tv_need_send_number));
        assertEquals("1", text(main, R.id.tv_need_receive_number));
        assertEquals(View.GONE, main.findViewById(R.id.tv_alerdy_finish_number).getVisibility());
    }

    @Test
    public void midLevelShowsProgressAndRollSwitchHidesRollRowPlainMemberNoPanels() {
        AppHarness.loginAs("13700000003", "123456");
        order(2);
        MainActivity main = mine();
        assertEquals("未设置昵称", text(main, R.id.tv_user_name));
        assertEquals("50.00元", text(main, R.id.tv_daijinquan));
        AppHarness.waitFor("mid panel", () -> main.findViewById(R.id.level_mid).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.level_high).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_roll_switch).getVisibility());
        // 240 BV (300 at the 0.8 reorder rate) this month, of 55000 and of a roll target of 3000
        assertEquals("240/5万", text(main, R.id.tv_achievement));
        assertTrue(main.findViewById(R.id.tv_achievement).isShown());
        // 240 of the 3000 roll target is 8 percent.
        assertEquals(8, ((ProgressBar) main.findViewById(R.id.progress_blue)).getProgress());

        // Logged in again as member 2 in the same test, a new MainActivity shows the plain level
        // with both panels hidden.
        AppHarness.loginAs("13800000002", "123456");
        MainActivity plain = mine();
        assertEquals("普通会员", text(plain, R.id.iv_user_level));
        assertEquals(View.GONE, plain.findViewById(R.id.level_mid).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.level_high).getVisibility());
    }

    @Test
    public void orderRowsOpenOrdersTabOnTheirStatus() {
        AppHarness.loginAs("13800000001", "123456");
        String unpaid = order(0);
        String paid = order(2);
        MainActivity main = mine();
        AppHarness.tap(main.findViewById(R.id.ll_need_send));
        assertOrdersTab(main, R.id.tv_send, paid);
        // The first tap switched to the orders tab, so the test goes back to the mine tab before
        // tapping the next row.
        AppHarness.tap(main.findViewById(R.id.ll_mine));
        AppHarness.tap(main.findViewById(R.id.ll_need_pay));
        assertOrdersTab(main, R.id.tv_pay, unpaid);
    }

    @Test
    public void rowsOpenTheirScreensLoginFirstWhereAsked() {
        // With nobody logged in, the name and wallet rows are hidden and the level label offers
        // login instead.
        MainActivity out = mine();
        assertEquals("登录/注册", text(out, R.id.iv_user_level));
        assertEquals(View.GONE, out.findViewById(R.id.tv_user_name).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.ll_zhanghu).getVisibility());
        // Each of these rows opens LoginActivity while the mine tab stays shown.
        for (int row : new int[]{R.id.rl_user, R.id.ll_need_pay, R.id.ll_shequn}) {
            AppHarness.tap(out.findViewById(row));
            started(out, LoginActivity.class);
        }
        assertFalse(out.getSupportFragmentManager().findFragmentByTag("set").isHidden());
        // The help row opens its screen without a login.
        AppHarness.tap(out.findViewById(R.id.ll_bangzhu));
        started(out, ShopContentActivity.class);

        AppHarness.loginAs("13800000001", "123456");
        MainActivity main = mine();
        AppHarness.tap(main.findViewById(R.id.rl_user));
        started(main, UserInfoActivity.class);
        AppHarness.tap(main.findViewById(R.id.ll_mma));
        // The extras come from the loaded member 1: its phone, agent id 5 and seeded balance
        // 1000.00.
        assertEquals("13800000001", started(main, PasswordManagerActivity.class).getStringExtra("phone"));
        AppHarness.tap(main.findViewById(R.id.ll_shequn));
        assertEquals("5", started(main, MyTeamActivity.class).getStringExtra("agentId"));
        AppHarness.tap(main.findViewById(R.id.ll_my_zhanghu));
        assertEquals("1000.00", started(main, BalanceDetailActivity.class).getStringExtra("money"));
    }

    @Test
    public void logOutAsksThenClearsSessionAndOpensLogin() {
        AppHarness.loginAs("13800000001", "123456");
        MainActivity main = mine();
        AppHarness.tap(main.findViewById(R.id.ll_tuichu));
        assertTrue(AppHarness.shownTexts(dialog()).contains("确定要退出？"));
        // 否 closes the dialog and leaves the session logged in.
        tapText("否");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", AppHarness.session().getString("isLogin", "0"));
        AppHarness.tap(main.findViewById(R.id.ll_tuichu));
        // 是 clears isLogin, the token and userId, then shows the shop tab and opens LoginActivity.
        tapText("是");
        assertEquals("0", AppHarness.session().getString("isLogin", ""));
        assertEquals("", AppHarness.session().getString("headers", "x"));
        assertEquals("", AppHarness.session().getString("userId", "x"));
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("set").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("shop").isHidden());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File f = new File(app.getCacheDir(), "img.bin");
        // 4096 bytes is about 4 kB, so the reported size starts with a nonzero digit, as the
        // pattern requires.
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[4096]);
        }
        MainActivity main = mine();
        AppHarness.tap(main.findViewById(R.id.ll_huancu));
        // The message is the dialog's second shown text.
        String msg = AppHarness.shownTexts(dialog()).get(1);
        assertTrue(msg, msg.matches("可释放[1-9].* kB缓存，是否清除？"));
        tapText("取消");
        assertTrue(f.exists());
        AppHarness.tap(main.findViewById(R.id.ll_huancu));
        tapText("清除");
        assertFalse(f.exists());
        // Clearing empties the whole cache directory, not just this one file.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void midLevelAchievementShowsItsCents() {
        AppHarness.loginAs("13700000003", "123456");
        // Member 3 orders one piece of sku 501 to address 3 and pays for it from the balance, so
        // its BV counts toward this month's achievement.
        String id = new JsonParser().parse(call("shop/orders", "addressId", "3", "skuAndNum", "[[501,1]]"))
                .getAsJsonObject().get("data").getAsString();
        call("shop/OrdersStatusPay", "orderId", id, "payType", "1", "tradePassword", "123456");
        MainActivity main = mine();
        // 12 BV at the 0.8 reorder rate: 9.6, a double just below its decimal value
        AppHarness.waitFor("mid panel", () -> main.findViewById(R.id.level_mid).getVisibility() == View.VISIBLE);
        assertEquals("9.6/5万", text(main, R.id.tv_achievement));
    }

    @Test
    public void walletAndPasswordRowsWaitForTheProfileAndLeavingBeforeItIsSafe() {
        AppHarness.loginAs("13800000001", "123456");
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = page.get();
        AppHarness.settle();
        try {
            synchronized (AppHarness.SERVER) { // the server answers nothing until the block ends
                // The mine tab's member request waits on the held server, so the three rows are
                // clicked before the profile arrives. The test has no assertions: it passes as
                // long as nothing throws, including when the answers reach the destroyed page.
                AppHarness.tap(main.findViewById(R.id.ll_mine));
                for (int row : new int[]{R.id.ll_my_zhanghu, R.id.ll_my_daijinquan, R.id.ll_mma}) {
                    // Moves the looper's clock a second ahead before each click, so delayed work
                    // from the previous step runs first.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    main.findViewById(row).performClick();
                }
                page.pause().stop().destroy();
            }
        } finally {
            AppHarness.settle(); // the answers reach a page that is gone
        }
    }

    @Test
    public void rowsWithoutAScreenDoNothing() {
        AppHarness.loginAs("13800000001", "123456");
        MainActivity main = mine();
        while (started(main) != null) ; // its permission request
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: no screen, no start
        for (int row : new int[]{R.id.ll_my_daijinquan, R.id.ll_tequan, R.id.ll_daijinquan, R.id.ll_xueyuan}) {
            AppHarness.tap(main.findViewById(row));
            assertNull(started(main));
        }
    }

    /** MainActivity with the mine tab open and, when logged in, the member loaded. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.tap(main.findViewById(R.id.ll_mine));
        // A logged-out page loads no member, so it is returned without waiting.
        if ("1".equals(AppHarness.session().getString("isLogin", "0")))
            AppHarness.waitFor("member", () -> text(main, R.id.tv_zhanghu).endsWith("元"));
        return main;
    }

    private static void assertOrdersTab(MainActivity main, int tabId, String orderId) {
        // The orders tab is the fragment tagged type, and the mine fragment is hidden while it
        // shows.
        Fragment orders = main.getSupportFragmentManager().findFragmentByTag("type");
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("set").isHidden());
        assertFalse(orders.isHidden());
        TextView tab = orders.getView().findViewById(tabId);
        // The tab for the tapped status is the one drawn in action_sheet_blue.
        assertEquals(main.getResources().getColor(R.color.action_sheet_blue), tab.getCurrentTextColor());
        ListView lv = orders.getView().findViewById(R.id.lv_list);
        AppHarness.waitFor("orders", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // Row 0 is built from the adapter so its text can be read even if the list has not laid it
        // out.
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(AppHarness.shownTexts(row).contains("订单号：" + orderId));
    }

    private static Intent started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent started(MainActivity main, Class<?> type) {
        Intent i = started(main);
        // Fails with a NullPointerException if no screen was started.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void tapText(String text) {
        AppHarness.tap(find(dialog(), text));
    }

    private static View find(View v, String text) {
        // Searches depth first and returns the first TextView whose text equals the given one, or
        // null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** An order of the logged-in member, brought to the given status through the server's own calls. */
    private static String order(int status) {
        boolean three = AppHarness.session().getString("userId", "").equals("3");
        // User 3 orders sku 301 to address 3; everyone else orders sku 401 to address 1.
        String id = new JsonParser().parse(call("shop/orders", "addressId", three ? "3" : "1", "skuAndNum", three ? "[[301,1]]" : "[[401,1]]"))
                .getAsJsonObject().get("data").getAsString();
        if (status >= 2) call("shop/OrdersStatusPay", "orderId", id, "payType", "1", "tradePassword", "123456");
        if (status >= 3) AppHarness.SERVER.ship(id);
        return id;
    }

    /** GET without params, POST with them; the session token as the app sends it. */
    private static String call(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder r = new Request.Builder().url(AppHarness.SERVER.baseUrl() + path)
                .header("authorization", AppHarness.session().getString("headers", ""));
        if (kv.length > 0) r.post(form.build());
        try {
            String body = new OkHttpClient().newCall(r.build()).execute().body().string();
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            assertEquals(body, 200, o.get("code").getAsInt());
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
