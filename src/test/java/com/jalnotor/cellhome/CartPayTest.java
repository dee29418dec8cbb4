package com.jalnotor.cellhome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotor.cellhome.activity.AddressManagerActivity;
import com.jalnotor.cellhome.activity.ChangePayPasswordActivity;
import com.jalnotor.cellhome.activity.ConfirmOrderActivity;
import com.jalnotor.cellhome.event.OrderEvent;
import com.jalnotor.cellhome.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;

import static com.jalnotor.cellhome.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs F: the cart, checkout and payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CartPayTest {
    /**
     * Only openCart sets main and cart, and JUnit makes a new instance for each test, so row,
     * listView and confirmOrder work only after openCart has run in the same test.
     */
    private MainActivity main;
    private View cart;

    @Before
    public void setUp() {
        AppHarness.freshServer();
    }

    @Test
    public void cartShowsRowsAndTotalsOfTheSelection() {
        // Row 0 holds two of sku 101 and row 1 one of sku 401. The goods count is 2 because it
        // counts rows, not pieces (2 + 1 would be 3).
        openCart("13800000001", 101, 2, 401, 1);
        assertEquals("商品：2", text(cart, R.id.tv_goods_number));
        assertEquals("细胞活力胶囊", text(row(0), R.id.tv_goods_title));
        // With row 0 alone checked the total is 398.00 and 60 BV, that is 2 × 199.00 and 2 × 30
        // BV.
        tap(row(0), R.id.cb_check);
        assertEquals("合计:¥398.00", text(cart, R.id.tv_money));
        assertEquals("BV值:60", text(cart, R.id.tv_bv));
        // Checking row 1 adds 128.00 and 18 BV. With every row checked, the select-all box turns
        // on by itself.
        tap(row(1), R.id.cb_check);
        assertEquals("合计:¥526.00", text(cart, R.id.tv_money));
        assertEquals("BV值:78", text(cart, R.id.tv_bv));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all_check)).isChecked());
        // Unchecking row 0 leaves only row 1's 128.00 and clears select-all. Tapping select-all
        // afterwards checks every row again.
        tap(row(0), R.id.cb_check);
        assertEquals("合计:¥128.00", text(cart, R.id.tv_money));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all_check)).isChecked());
        tap(cart, R.id.cb_all_check);
        assertTrue(((CheckBox) row(0).findViewById(R.id.cb_check)).isChecked());
        assertEquals("合计:¥526.00", text(cart, R.id.tv_money));
    }

    @Test
    public void quickChecksAndRecycledRowsKeepTheSelection() {
        openCart("13800000001", 101, 2, 401, 1);
        tap(row(0), R.id.cb_check);
        // A bare performClick right after the previous tap must still register, so both rows
        // count: 398.00 + 128.00 = 526.00.
        row(1).findViewById(R.id.cb_check).performClick();
        assertEquals("合计:¥526.00", text(cart, R.id.tv_money));
        tap(row(1), R.id.cb_check);
        assertEquals("合计:¥398.00", text(cart, R.id.tv_money));
        // the checked first row's view recycled for the unchecked second row
        listView().getAdapter().getView(1, row(0), listView());
        // Binding row 1's data into row 0's checked view must not copy that checked state into the
        // selection, so the total stays at row 0's 398.00.
        assertEquals("合计:¥398.00", text(cart, R.id.tv_money));
        // The latest dialog at this point is the cart's loading dialog, and the test ends only
        // after it has closed.
        AppHarness.waitFor("the short loading pause", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyCartShowsPlaceholderAndZeroTotals() {
        // With no sku pairs, openCart waits for the placeholder instead of rows.
        openCart("13800000001");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_none_data).getVisibility());
        assertEquals("合计:¥0.00", text(cart, R.id.tv_money));
        // An empty cart shows BV with two decimals, while checked rows above show whole numbers.
        assertEquals("BV值:0.00", text(cart, R.id.tv_bv));
    }

    @Test
    public void quantityChangeIsSentAndTotalsFollow() {
        openCart("13800000001", 101, 2, 401, 1);
        tap(row(0), R.id.cb_check);
        tap(row(1), R.id.cb_check);
        tap(row(1), R.id.tv_add);
        AppHarness.waitFor("the new total", () -> "合计:¥654.00".equals(text(cart, R.id.tv_money)));
        assertTrue(text(cart, R.id.tv_bv).startsWith("BV值:96"));
        assertEquals("2", text(row(1), R.id.tv_number));
        assertEquals(2, cartRows().get(1).getAsJsonObject().get("quantity").getAsInt());
        // Below one the stand-in refuses and the app shows its message.
        tap(row(1), R.id.tv_reduction);
        AppHarness.waitFor("one again", () -> "1".equals(text(row(1), R.id.tv_number)));
        tap(row(1), R.id.tv_reduction);
        AppHarness.waitFor("the refusal", () -> "商品数量不能少于1件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, cartRows().get(1).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void refusedQuantityChangeLeavesNoWorkerWaiting() {
        openCart("13800000001", 401, 1);
        tap(row(0), R.id.tv_reduction);
        AppHarness.waitFor("the refusal", () -> "商品数量不能少于1件".equals(ShadowToast.getTextOfLatestToast()));
        // the network thread that carried the refusal is not kept in a message loop
        AppHarness.waitFor("the worker freed", () -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("OkHttp")
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals("android.os.Looper") && f.getMethodName().contains("loop"))));
    }

    @Test
    public void tapsBeforeTheCartsAnswerDoNothingAndLeavingIsSafe() {
        AppHarness.loginAs("13800000001", "123456");
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the page's start-up requests finish before the server is held.
        AppHarness.settle();
        try {
            synchronized (AppHarness.SERVER) { // the server answers nothing until the block ends
                // Opens the cart tab. Its request now waits on the held server, so the cart has no
                // data when the two buttons below are clicked.
                AppHarness.tap(page.get().findViewById(R.id.ll_teach));
                for (int id : new int[]{R.id.cb_all_check, R.id.tv_delete_pay}) {
                    // Moves the main looper's clock a second ahead before each click, so delayed
                    // work posted by the previous step runs first.
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    page.get().findViewById(id).performClick();
                }
                // The page is destroyed while its cart request is still unanswered.
                page.pause().stop().destroy();
            }
        } finally {
            AppHarness.settle(); // the empty cart's answer reaches a page that is gone
        }
    }

    @Test
    public void editModeDeletesTheSelectedRows() {
        openCart("13800000001", 101, 2, 401, 1);
        // Edit mode shows 完成 on the editor button and hides the money row. In this mode
        // tv_delete_pay deletes the checked rows instead of checking out.
        tap(cart, R.id.tv_editor);
        assertEquals("完成", text(cart, R.id.tv_editor));
        assertEquals(View.GONE, cart.findViewById(R.id.ll_money).getVisibility());
        // With nothing checked, deleting is refused with a toast.
        tap(cart, R.id.tv_delete_pay);
        assertEquals("请选择需要删除的商品！", ShadowToast.getTextOfLatestToast());
        tap(row(0), R.id.cb_check);
        tap(cart, R.id.tv_delete_pay);
        AppHarness.waitFor("one row left", () -> listView().getAdapter().getCount() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("结算", text(cart, R.id.tv_delete_pay));
        assertEquals(1, cartRows().size());
        assertEquals("深海鱼油软胶囊", text(row(0), R.id.tv_goods_title));
    }

    @Test
    public void checkoutPassesTheBvTierCheckIntoConfirmOrder() {
        AppHarness.loginAs("13800000002", "123456");
        call("POST", "shop/memberssms", "phone=13800000002");
        call("POST", "shop/memberssafe", "TradePassword=123456&newTradePassword=123456&code=" + AppHarness.SERVER.lastSmsCode("13800000002"));
        // Together, sku 301 and sku 101 leave this member 670.00 BV short of 店长 in the prompt
        // below.
        openCart("13800000002", 301, 1, 101, 1);
        tap(row(0), R.id.cb_check);
        tap(row(1), R.id.cb_check);
        tap(cart, R.id.tv_delete_pay);
        Dialog prompt = waitForDialog();
        assertTrue(AppHarness.shownTexts(prompt.getWindow().getDecorView()).contains("已满足：VIP会员,还差670.00 BV可享：店长,确定继续购买？"));
        // 确定 goes on to the confirm screen. 取消 stays on the cart, as the next test checks.
        AppHarness.tap(find(prompt.getWindow().getDecorView(), "确定"));
        ConfirmOrderActivity confirm = AppHarness.next(main, ConfirmOrderActivity.class);
        // The reached tier's 85 % of the sale prices (999 + 199).
        assertEquals("¥1018.30", text(confirm.getWindow().getDecorView(), R.id.tv_all_order_money));
        // This member has no address: the order is refused until one is picked.
        AppHarness.waitFor("no address", () -> confirm.findViewById(R.id.tv_no_address).getVisibility() == View.VISIBLE);
        tap(confirm.getWindow().getDecorView(), R.id.btn_confirm_order);
        assertEquals("请先选择收货地址！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutRefusesEmptySelectionAndNeedsAPayPassword() {
        // Member 2 has no pay password set in this test.
        openCart("13800000002", 101, 1);
        // With no row checked, checkout is refused before any tier prompt appears.
        tap(cart, R.id.tv_delete_pay);
        assertEquals("至少选择一项！", ShadowToast.getTextOfLatestToast());
        tap(row(0), R.id.cb_check);
        tap(cart, R.id.tv_delete_pay);
        Dialog prompt = waitForDialog();
        // Each gap is one tier's threshold minus the selection's BV, so the three gaps differ by
        // the same steps as the tiers: 200 and then 700.
        assertTrue(AppHarness.shownTexts(prompt.getWindow().getDecorView()).contains(
                "还差70.00 BV可享：优惠会员,还差270.00 BV可享：VIP会员,还差970.00 BV可享：店长,确定继续购买？"));
        AppHarness.tap(find(prompt.getWindow().getDecorView(), "取消"));
        assertFalse(prompt.isShowing());
        // Cancelling the prompt starts no screen.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        tap(cart, R.id.tv_delete_pay);
        AppHarness.tap(find(waitForDialog().getWindow().getDecorView(), "确定"));
        // Confirming without a pay password leads to ChangePayPasswordActivity instead of
        // ConfirmOrderActivity.
        assertEquals("请先设置支付密码！", ShadowToast.getTextOfLatestToast());
        AppHarness.next(main, ChangePayPasswordActivity.class);
    }

    @Test
    public void confirmOrderPicksAddressAndShowsFeeDiscountAndPayTypes() {
        ConfirmOrderActivity confirm = confirmOrder(601);
        View v = confirm.getWindow().getDecorView();
        assertEquals("张三", text(v, R.id.tv_user_name));
        // 59.00 member price + 10.00 express fee; BV 8 × the member's reorder discount 0.6.
        AppHarness.waitFor("the totals", () -> "¥69.00".equals(text(v, R.id.tv_all_order_money)) && "BV值:4.8".equals(text(v, R.id.tv_bv)));
        assertEquals("¥ 10.00", text(v, R.id.tv_yunfei));
        // The pay type switched off on the stand-in (网银支付) is hidden.
        ListView payTypes = v.findViewById(R.id.lv_pay_type);
        assertEquals("网银支付", text(payTypes.getChildAt(3), R.id.tv_balance_pay));
        assertEquals(View.GONE, payTypes.getChildAt(3).findViewById(R.id.ll_balance_pay).getVisibility());

        tap(v, R.id.ll_has_address);
        // The request is only peeked, so AppHarness.next can still take it. receiveResult needs
        // this same intent to deliver the picker's answer.
        Intent request = Shadows.shadowOf(confirm).peekNextStartedActivityForResult().intent;
        AddressManagerActivity picker = AppHarness.next(confirm, AddressManagerActivity.class);
        ListView addresses = picker.findViewById(R.id.lv_list);
        AppHarness.waitFor("the addresses", () -> addresses.getAdapter() != null && addresses.getAdapter().getCount() > 1);
        tapRow(addresses, 1);
        // Robolectric does not pass the picker's result back to the confirm screen by itself, so
        // it is handed over here.
        Shadows.shadowOf(confirm).receiveResult(request, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        String picked = data("shop/MembersAddress").getAsJsonArray().get(1).getAsJsonObject().get("receiverName").getAsString();
        assertEquals(picked, text(v, R.id.tv_user_name));
        // The order goes out with the picked address.
        tap(v, R.id.btn_confirm_order);
        AppHarness.waitFor("the order", () -> orders().size() == 1);
        assertEquals(picked, orders().get(0).getAsJsonObject().get("receiverName").getAsString());
    }

    @Test
    public void balancePayTakesTheMoneyAndMovesTheOrderOn() {
        ConfirmOrderActivity confirm = confirmOrder(401);
        // No pay row has been tapped, so row 0, balance pay, is used and asks for the password in
        // a popup.
        tap(confirm.getWindow().getDecorView(), R.id.btn_confirm_order);
        View pop = waitForPasswordPopup();
        ((EditText) pop.findViewById(R.id.password)).setText("123456");
        tap(pop, R.id.tv_confim_password);
        AppHarness.waitFor("payment", () -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
        // The confirm screen closes and starts the next screen with its type extra set to the
        // string "type".
        assertEquals("type", Shadows.shadowOf(confirm).getNextStartedActivity().getStringExtra("type"));
        assertEquals(2, orders().get(0).getAsJsonObject().get("status").getAsInt());
        // The balance is 1000.00 less the order's 108.00, the same amount the web pay page shows
        // for sku 401.
        assertEquals("892.00", member().get("balance").getAsString());
        // The ordered cart row is gone.
        AppHarness.waitFor("the cart emptied", () -> cart.findViewById(R.id.rl_none_data).getVisibility() == View.VISIBLE);
        assertEquals(0, cartRows().size());
        assertEquals(0, listView().getChildCount());
    }

    @Test
    public void balancePayRefusesAShortOrWrongPassword() {
        ConfirmOrderActivity confirm = confirmOrder(401);
        tap(confirm.getWindow().getDecorView(), R.id.btn_confirm_order);
        View pop = waitForPasswordPopup();
        ((EditText) pop.findViewById(R.id.password)).setText("12345");
        tap(pop, R.id.tv_confim_password);
        assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.password)).setText("654321");
        tap(pop, R.id.tv_confim_password);
        AppHarness.waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        // After the refusal neither the order nor the balance has changed.
        assertEquals(0, orders().get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals("1000.00", member().get("balance").getAsString());
    }

    @Test
    public void weChatPayFindsNoWeChatAndTheResultScreenShowsItsAnswer() {
        ConfirmOrderActivity confirm = confirmOrder(401);
        place(confirm, 1);
        AppHarness.waitFor("the hand-over to WeChat", confirm::isFinishing);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertTrue(order.has("prepayId"));
        assertEquals(0, order.get("status").getAsInt());

        // Counts OrderEvent posts while registered. Each result screen posts one, whether the
        // payment went through or was cancelled, hence 2.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The result screen is built straight from a made-up response intent, since no WeChat
            // app exists here to send one.
            WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, wxPayResult(BaseResp.ErrCode.ERR_OK)).setup().get();
            assertEquals("恭喜您已支付成功!", text(result.getWindow().getDecorView(), R.id.tv_pay_reult));
            result = Robolectric.buildActivity(WXPayEntryActivity.class, wxPayResult(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
            assertEquals("支付取消!", text(result.getWindow().getDecorView(), R.id.tv_pay_reult));
            assertEquals(2, events.orders);
            tap(result.getWindow().getDecorView(), R.id.tv_confirm);
            assertTrue(result.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        ConfirmOrderActivity confirm = confirmOrder(401);
        // Row 2 is Alipay. Its answer in this environment is a cancel dialog, and the order stays
        // unpaid.
        place(confirm, 2);
        Dialog answer = waitForDialog();
        assertTrue(AppHarness.shownTexts(answer.getWindow().getDecorView()).contains("支付取消！"));
        AppHarness.tap(find(answer.getWindow().getDecorView(), "确定"));
        assertTrue(confirm.isFinishing());
        assertEquals("type", Shadows.shadowOf(confirm).getNextStartedActivity().getStringExtra("type"));
        assertEquals(0, orders().get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void thePayTypeShownChosenIsTheOneUsed() {
        JsonArray types = AppHarness.shopData().getAsJsonArray("payTypes");
        // Moving the first two types to the end turns rows [balance, WeChat, Alipay, …] into
        // [Alipay, …, balance, WeChat]. Confirming with no row tapped must then use Alipay, which
        // brings up its 支付取消！ dialog.
        types.add(types.remove(0));
        types.add(types.remove(0));
        ConfirmOrderActivity confirm = confirmOrder(401);
        tap(confirm.getWindow().getDecorView(), R.id.btn_confirm_order);
        assertTrue(AppHarness.shownTexts(waitForDialog().getWindow().getDecorView()).contains("支付取消！"));
    }

    @Test
    public void webPayOpensThePayPageOfTheStandIn() {
        ConfirmOrderActivity confirm = confirmOrder(401);
        // Row 4 is web pay.
        place(confirm, 4);
        AppHarness.waitFor("the browser", () -> Shadows.shadowOf(confirm).peekNextStartedActivity() != null);
        Intent browser = Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getDataString();
        assertTrue(url, url.startsWith(AppHarness.SERVER.baseUrl() + "pay/pay.html?form="));
        // Fetches the same page the browser would open, using its path relative to the base URL.
        String page = call("GET", url.substring(AppHarness.SERVER.baseUrl().length()), null);
        assertTrue(page, page.contains("应付金额：¥108.00") && page.contains("未完成支付"));
        assertTrue(confirm.isFinishing());
    }

    /**
     * Registered on the default EventBus only inside the WeChat test and unregistered in its
     * finally block, so no count carries over to other tests.
     */
    public static class Events {
        int orders;

        @Subscribe
        public void on(OrderEvent e) {
            orders++;
        }
    }

    /** Logs in, fills the cart on the stand-in (sku, quantity pairs) and opens the cart tab. */
    private void openCart(String phone, int... skuAndQty) {
        AppHarness.loginAs(phone, "123456");
        for (int i = 0; i < skuAndQty.length; i += 2) call("POST", "shop/MembersCart", "skuId=" + skuAndQty[i] + "&quantity=" + skuAndQty[i + 1]);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // its permission request
        // ll_teach opens the cart tab, whose fragment is tagged car. The intents drained just
        // above leave main's started list empty, so later checks see only what the test causes.
        AppHarness.tap(main.findViewById(R.id.ll_teach));
        cart = main.getSupportFragmentManager().findFragmentByTag("car").getView();
        // Ready when the placeholder shows for an empty cart, or when the list has laid out one
        // child per sku pair.
        AppHarness.waitFor("the cart", () -> skuAndQty.length == 0 ? cart.findViewById(R.id.rl_none_data).getVisibility() == View.VISIBLE
                : listView().getAdapter() != null && listView().getChildCount() == skuAndQty.length / 2);
    }

    /** The first member checks out one piece of this sku from the cart (no BV tier above him). */
    private ConfirmOrderActivity confirmOrder(int sku) {
        openCart("13800000001", sku, 1);
        tap(row(0), R.id.cb_check);
        tap(cart, R.id.tv_delete_pay);
        AppHarness.waitFor("the confirm screen", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = AppHarness.next(main, ConfirmOrderActivity.class);
        View v = confirm.getWindow().getDecorView();
        // The confirm screen loads its address, fee and pay types by itself. It is ready once the
        // fee text starts with "¥ " and all five pay rows, the hidden one included, are laid out.
        AppHarness.waitFor("address, fee and pay types", () -> text(v, R.id.tv_yunfei).startsWith("¥ ")
                && ((ListView) v.findViewById(R.id.lv_pay_type)).getChildCount() == 5);
        return confirm;
    }

    /** Picks the pay type row and places the order. */
    private static void place(ConfirmOrderActivity confirm, int payRow) {
        // tapRow idles the looper before and after the click.
        tapRow(confirm.findViewById(R.id.lv_pay_type), payRow);
        tap(confirm.getWindow().getDecorView(), R.id.btn_confirm_order);
    }

    /** The pay response WeChat hands to WXPayEntryActivity. */
    private static Intent wxPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields, errCode among them, into the extras the result
        // screen reads.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    private static View waitForPasswordPopup() {
        AppHarness.waitFor("the password popup", () -> {
            PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Dialog waitForDialog() {
        // Progress dialogs are skipped so that a loading dialog is not taken for the prompt.
        AppHarness.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private ListView listView() {
        return cart.findViewById(R.id.lv_car_list);
    }

    private View row(int i) {
        // i is a laid-out child position, not an adapter index. It only matches an adapter
        // position while the list is not scrolled.
        return listView().getChildAt(i);
    }

    private static JsonArray cartRows() {
        return data("shop/MembersCart").getAsJsonArray();
    }

    private static JsonArray orders() {
        return data("shop/orders").getAsJsonArray();
    }

    private static JsonObject member() {
        return data("shop/Members").getAsJsonObject();
    }

    private static com.google.gson.JsonElement data(String path) {
        return new JsonParser().parse(call("GET", path, null)).getAsJsonObject().get("data");
    }

    private static View find(View v, String text) {
        // Searches depth first and returns the first TextView whose text equals the given one, or
        // null when none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tapRow(ListView list, int i) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row view, position and id are all i. Idling first runs pending delayed work; idling
        // after runs what the click posted.
        list.performItemClick(list.getChildAt(i), i, i);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int id) {
        AppHarness.tap(root.findViewById(id));
    }

    /** A request to the stand-in with this session's token, as setup or to read its state. */
    private static String call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new java.net.URL(AppHarness.SERVER.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("authorization", AppHarness.session().getString("headers", ""));
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The \A delimiter reads the whole body as one token, and an empty body gives "". A
            // non-2xx answer makes getInputStream throw, which ends the test as an AssertionError.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
