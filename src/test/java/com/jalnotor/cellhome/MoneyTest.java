/*
 * Drives the app's money screens under Robolectric against the test server, checking both what
 * they show and what the server ends up holding: balance top-up, the ledger, the commission
 * overview, withdrawal, transfer to the balance, commission details and bank cards. setUp runs
 * before each test and resets the server, then logs in, so every test starts from the same amounts
 * (balance 1000.00, commission 200.00). Screens are built directly with Robolectric or reached by
 * tapping, and AppHarness.waitFor polls until the asynchronous server answers reach the views. The
 * private helpers cover typing, tapping and waiting for a toast, reading list rows, and following
 * a started intent into a built activity.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotor.cellhome.activity.AddBankActivity;
import com.jalnotor.cellhome.activity.BalanceActivity;
import com.jalnotor.cellhome.activity.BalanceDetailActivity;
import com.jalnotor.cellhome.activity.BindBankActivity;
import com.jalnotor.cellhome.activity.ChoiseBankActivity;
import com.jalnotor.cellhome.activity.CommissionActivity;
import com.jalnotor.cellhome.activity.CommissionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import static com.jalnotor.cellhome.AppHarness.text;
import static com.jalnotor.cellhome.AppHarness.next;
import static com.jalnotor.cellhome.AppHarness.shownTexts;
import static com.jalnotor.cellhome.AppHarness.tap;
import static com.jalnotor.cellhome.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs H: balance and top-up, ledger, commission (overview, withdraw, transfer, details), bank cards. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Before
    public void setUp() throws Exception {
        // The reset comes before the login, and every amount asserted below assumes this starting
        // state rather than whatever an earlier test withdrew, transferred or deleted.
        AppHarness.freshServer();
        AppHarness.loginAs("13800000001", "123456");
    }

    /**
     * Casts the found view to EditText, so an id that is not an edit field throws
     * ClassCastException. setText passes through the field's input filters, which is how
     * addBankCardChecks sees a typed name shortened.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps and waits for the toast the tap leads to (at once or after the server's answer). */
    private static void tapToast(View v, String toast) {
        // Clearing the toast record first stops an earlier toast with the same text from ending
        // the wait before this tap has had any effect.
        ShadowToast.reset();
        tap(v);
        // Only the latest toast is compared, so if another toast replaces the expected one before
        // a poll sees it, the wait times out.
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<String> rows(ListView lv) {
        // Waits only for an adapter to be set, not for a given row count, so callers that need the
        // list fully loaded wait on the count themselves.
        waitFor("list laid out", () -> lv.getAdapter() != null);
        return shownTexts(lv);
    }

    private static CommissionActivity commission() {
        CommissionActivity c = Robolectric.buildActivity(CommissionActivity.class).setup().get();
        // The balance field starting with "¥" is taken as the sign that the overview request has
        // answered and filled the screen.
        waitFor("commission loaded", () -> text(c, R.id.tv_balance_money).startsWith("¥"));
        return c;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    /** H1: the balance, the top-up method popup, and a top-up ending at the unpaid pay page. */
    @Test
    public void topUpOpensUnpaidPayPage() throws Exception {
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitFor("balance", () -> text(b, R.id.tv_balance_money).equals("1000.00"));
        tap(b.findViewById(R.id.tv_recharge_type));
        // The method popup is found as the latest popup window the application shadow recorded, so
        // it must be the last popup opened before this line.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's btn_camera choice is expected to close the popup and put its method name
        // into tv_recharge_type, as the next two asserts check.
        tap(pop.getContentView().findViewById(R.id.btn_camera));
        assertFalse(pop.isShowing());
        assertEquals("快钱支付", text(b, R.id.tv_recharge_type));
        type(b, R.id.et_withdraw_money, "50");
        tap(b.findViewById(R.id.tv_confirm_withdraw));
        // A successful top-up finishes the screen after handing the pay page to a viewer, so
        // finishing marks the point at which the ACTION_VIEW intent exists.
        waitFor("the pay page", b::isFinishing);
        Intent view = Shadows.shadowOf(b).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's URL is fetched over HTTP, and the page must show the amount 50.00 and an
        // unpaid state.
        String page = get(view.getDataString());
        assertTrue(page, page.contains("应付金额：¥50.00") && page.contains("待支付") && page.contains("未完成支付"));
    }

    /** H1 checks: an empty amount, and an amount the server refuses. */
    @Test
    public void topUpRefusesBadAmounts() {
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        tapToast(b.findViewById(R.id.tv_confirm_withdraw), "请输入充值金额！");
        type(b, R.id.et_withdraw_money, "0");
        // "0" is not empty, so it passes the first check and reaches the correctness check, which
        // gives the second toast. The screen must stay open after both refusals.
        tapToast(b.findViewById(R.id.tv_confirm_withdraw), "请输入正确的充值金额");
        assertFalse(b.isFinishing());
    }

    /** H2: the mine page's account row opens the ledger with the balance. */
    @Test
    public void ledgerFromMinePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        // The mine page is built only after the ll_mine tap, so the wait first checks that
        // tv_zhanghu exists and then that it holds the balance with its unit.
        waitFor("mine page", () -> main.findViewById(R.id.tv_zhanghu) != null && text(main, R.id.tv_zhanghu).equals("1000.00元"));
        tap(main.findViewById(R.id.ll_my_zhanghu));
        BalanceDetailActivity d = next(main, BalanceDetailActivity.class);
        assertEquals("￥ 1000.00", text(d, R.id.tv_balance_money));
        List<String> rows = rows(d.findViewById(R.id.lv_list));
        // The ledger starts with the one top-up row of 1000.00 that the server's starting data
        // provides.
        assertTrue(rows.toString(), rows.contains("账户充值") && rows.contains("+1000.00"));
    }

    /** H2: until the balance has come (here the session has lapsed) the ledger link opens nothing. */
    @Test
    public void ledgerLinkWaitsForTheBalance() {
        // An empty stored headers value makes the balance request come back without a balance. The
        // ledger tap therefore happens before any balance has arrived and must start no activity.
        AppHarness.session().edit().putString("headers", "").commit();
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        tap(b.findViewById(R.id.tv_check_detail));
        assertNull(Shadows.shadowOf(b).getNextStartedActivity());
    }

    /** H3: totals, withdrawal minimum, default card and commission from the server. */
    @Test
    public void commissionOverview() {
        CommissionActivity c = commission();
        // The overview shows 200.00 withdrawable, 25.83 pending and 0.00 in total, plus the count
        // field; commissionDetailTabs later adds 200.00 and 25.83 into its sum of 225.83.
        assertEquals("¥ 200.00", text(c, R.id.tv_balance_money));
        assertEquals("25.83", text(c, R.id.tv_waitp_money));
        assertEquals("1", text(c, R.id.tv_agien_money));
        assertEquals("0.00", text(c, R.id.tv_all_money));
        assertTrue(text(c, R.id.tv_withdraw_desc).startsWith("提现最低限额100元"));
        assertEquals("招商银行(5678)", text(c, R.id.tv_recharge_type));
        // The latest dialog is the loading dialog; after the load it must be closed or absent.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading != null && loading.isShowing());
    }

    /** H4: withdrawing to Alipay takes the amount off the commission. */
    @Test
    public void withdrawToAlipay() {
        CommissionActivity c = commission();
        type(c, R.id.et_withdraw_money, "150");
        type(c, R.id.ed_account, "pay@example.com");
        type(c, R.id.ed_name, "张三");
        tapToast(c.findViewById(R.id.tv_confirm_withdraw), "提现成功");
        // Withdrawing 150 from 200 leaves 50, and the amount field is cleared after success.
        waitFor("commission", () -> text(c, R.id.tv_balance_money).equals("¥ 50.00"));
        assertEquals("", text(c, R.id.et_withdraw_money));
    }

    /** H4 checks, in the app and refusals from the server. */
    @Test
    public void withdrawChecks() {
        CommissionActivity c = commission();
        View go = c.findViewById(R.id.tv_confirm_withdraw);
        // The checks run in a fixed order: amount, account, name, the minimum of 100, then the
        // available 200. Each toast appears only once every earlier field is filled.
        tapToast(go, "请输入提现金额！");
        type(c, R.id.et_withdraw_money, "150");
        tapToast(go, "请输入支付宝账号");
        type(c, R.id.ed_account, "pay@example.com");
        tapToast(go, "请输入支付宝姓名");
        type(c, R.id.ed_name, "张三");
        type(c, R.id.et_withdraw_money, "50");
        tapToast(go, "提现最低限额100元");
        type(c, R.id.et_withdraw_money, "300");
        // 300 meets the minimum but is more than the 200 available.
        tapToast(go, "可提现佣金不足");
        // Card mode after Alipay mode has dropped the card: none chosen.
        tap(c.findViewById(R.id.rb_card));
        tap(c.findViewById(R.id.rb_alipay));
        tap(c.findViewById(R.id.rb_card));
        // Switching back to card mode leaves the account field empty, so no card is chosen and the
        // withdrawal is refused with the commission still at 200.00.
        assertEquals("", text(c, R.id.ed_account));
        tapToast(go, "请选择提现银行卡！");
        assertEquals("¥ 200.00", text(c, R.id.tv_balance_money));
    }

    /** H4, H8, H9: in card mode a card added from the chooser is chosen (result 8888) and withdrawn to. */
    @Test
    public void withdrawToChosenNewCard() {
        CommissionActivity c = commission();
        // In the starting Alipay mode the card picker is disabled; rb_card enables it.
        assertFalse(c.findViewById(R.id.tv_recharge_type).isEnabled());
        tap(c.findViewById(R.id.rb_card));
        tap(c.findViewById(R.id.tv_recharge_type));
        // peek leaves the intent queued, and the test keeps it to hand the chooser's result back
        // to the commission screen later.
        Intent toChooser = Shadows.shadowOf(c).peekNextStartedActivityForResult().intent;
        ActivityController<ChoiseBankActivity> chooser = open(c, ChoiseBankActivity.class);
        ChoiseBankActivity choose = chooser.get();
        ListView lv = choose.findViewById(R.id.lv_list);
        assertTrue(rows(lv).contains("尾号5678储蓄卡"));
        tap(choose.findViewById(R.id.tv_add_bank));
        AddBankActivity add = next(choose, AddBankActivity.class);
        type(add, R.id.et_bank_name, "中国建设银行");
        type(add, R.id.et_bank_number, "6217000011112222333");
        type(add, R.id.et_real_name, "李四");
        type(add, R.id.et_account_bank, "广州分行");
        tapToast(add.findViewById(R.id.tv_confim), "添加成功！");
        assertTrue(add.isFinishing());
        // Pausing and resuming the chooser stands for coming back from the add screen; its list is
        // expected to refresh then and show two cards.
        chooser.pause().resume();
        waitFor("new card listed", () -> lv.getAdapter().getCount() == 2 && shownTexts(lv).contains("尾号2333储蓄卡"));
        // Position 1 is the second row, the card just added with number ending 2333.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        assertTrue(choose.isFinishing());
        assertEquals(8888, Shadows.shadowOf(choose).getResultCode());
        // Robolectric does not pass results between separately built activities, so the chooser's
        // result code 8888 and its intent are delivered to the commission screen by hand.
        Shadows.shadowOf(c).receiveResult(toChooser, 8888, Shadows.shadowOf(choose).getResultIntent());
        assertEquals("中国建设银行(2333)", text(c, R.id.tv_recharge_type));
        type(c, R.id.et_withdraw_money, "100");
        tapToast(c.findViewById(R.id.tv_confirm_withdraw), "提现成功");
        // 200 minus the 100 withdrawn to the new card leaves 100.00.
        waitFor("commission", () -> text(c, R.id.tv_balance_money).equals("¥ 100.00"));
    }

    /** H9: a quick double tap on the chooser's add button opens one add-card screen. */
    @Test
    public void addBankDoubleTapOpensOneScreen() {
        ChoiseBankActivity choose = Robolectric.buildActivity(ChoiseBankActivity.class).setup().get();
        View add = choose.findViewById(R.id.tv_add_bank);
        tap(add);
        // performClick right after the tap checks that the second click starts no second
        // AddBankActivity.
        add.performClick();
        next(choose, AddBankActivity.class);
        assertNull(Shadows.shadowOf(choose).getNextStartedActivity());
    }

    /** H5: commission moved to the balance through the popup; its checks. */
    @Test
    public void transferToBalance() {
        CommissionActivity c = commission();
        tap(c.findViewById(R.id.tv_zhuanyue));
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sure = pop.getContentView().findViewById(R.id.tv_sure);
        // With an empty amount the popup stays open. After the server refuses 500, which is more
        // than the 200 available, the popup closes and must be opened again.
        tapToast(sure, "请输入转账金额！");
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.et_check_code)).setText("500");
        tapToast(sure, "可转佣金不足");
        assertFalse(pop.isShowing());
        tap(c.findViewById(R.id.tv_zhuanyue));
        pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_check_code)).setText("50");
        tapToast(pop.getContentView().findViewById(R.id.tv_sure), "转到余额成功！");
        waitFor("commission", () -> text(c, R.id.tv_balance_money).equals("¥ 150.00"));
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // Moving 50 takes the commission from 200 to 150 and the balance from 1000 to 1050, and
        // the ledger gains a commission-in row of +50.00.
        waitFor("balance", () -> text(b, R.id.tv_balance_money).equals("1050.00"));
        tap(b.findViewById(R.id.tv_check_detail));
        List<String> rows = rows(next(b, BalanceDetailActivity.class).findViewById(R.id.lv_list));
        assertTrue(rows.toString(), rows.contains("佣金转入") && rows.contains("+50.00"));
    }

    /** H6: details opened from the overview; sums, both tabs, an order's total with cents and quantities. */
    @Test
    public void commissionDetailTabs() {
        CommissionActivity c = commission();
        tap(c.findViewById(R.id.tv_check_detail));
        CommissionDetailActivity d = next(c, CommissionDetailActivity.class);
        ListView lv = d.findViewById(R.id.lv_list);
        // The sum 225.83 is the settled 200.00 plus the pending 25.83. The first tab lists only
        // the settled entry.
        waitFor("sums", () -> text(d, R.id.tv_all_money).equals("225.83"));
        List<String> rows = rows(lv);
        assertTrue(rows.toString(), rows.contains("+200.00") && !rows.contains("+25.83"));
        assertEquals("￥ 200.00", text(d, R.id.tv_balance_money));
        tap(d.findViewById(R.id.tv_need_send));
        waitFor("pending tab", () -> text(d, R.id.tv_balance_money).equals("￥ 25.83"));
        rows = rows(lv);
        // The pending tab shows the buyer and an order line whose total keeps its cents.
        assertTrue(rows.toString(), rows.contains("+25.83") && rows.contains("小明(13800000002)")
                && rows.contains("订单号：20240305100000001 合计：¥337.50"));
        // The selected tab's label turns white.
        assertEquals(d.getResources().getColor(R.color.white), ((TextView) d.findViewById(R.id.tv_need_send)).getCurrentTextColor());
    }

    /** H7: the mine page's bank card row; the default switch and delete. */
    @Test
    public void bankCardsListDefaultDelete() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.ll_yinhangka));
        BindBankActivity b = next(main, BindBankActivity.class);
        ListView lv = b.findViewById(R.id.lv_list);
        List<String> rows = rows(lv);
        assertTrue(rows.toString(), rows.contains("622588******5678") && rows.contains("招商银行") && rows.contains("张三"));
        // The only card starts as the default, so the list shows the on switch image.
        assertEquals(R.mipmap.kaiguan_kai, switchImage(lv));
        tap(lv.getChildAt(0).findViewById(R.id.iv_set_defult));
        // Each switch tap goes to the server and reloads the list. The wait also checks for one
        // child so that switchImage reads a row that exists.
        waitFor("default off", () -> lv.getChildCount() == 1 && switchImage(lv) == R.mipmap.kaiguan_guan);
        tap(lv.getChildAt(0).findViewById(R.id.iv_set_defult));
        waitFor("default on", () -> lv.getChildCount() == 1 && switchImage(lv) == R.mipmap.kaiguan_kai);
        tap(lv.getChildAt(0).findViewById(R.id.tv_delete));
        waitFor("deleted", () -> lv.getAdapter().getCount() == 0);
    }

    private static int switchImage(ListView lv) {
        // Reads which drawable resource the row's switch background was made from, through
        // Robolectric's drawable shadow; this needs at least one laid-out row.
        return Shadows.shadowOf(lv.getChildAt(0).findViewById(R.id.iv_set_defult).getBackground()).getCreatedFromResId();
    }

    /** H8: the checks in order, the name filter, a refused number, and a card added as default. */
    @Test
    public void addBankCardChecks() {
        ActivityController<BindBankActivity> list = Robolectric.buildActivity(BindBankActivity.class).setup();
        tap(list.get().findViewById(R.id.tv_add_bank));
        AddBankActivity a = next(list.get(), AddBankActivity.class);
        View ok = a.findViewById(R.id.tv_confim);
        // The checks run in field order: bank name, number, real name, branch. The number format
        // check comes only after all four fields are filled, so "1234" passes the emptiness check
        // and is refused last.
        tapToast(ok, "请输入银行名称！");
        type(a, R.id.et_bank_name, "工商银行");
        tapToast(ok, "请输入银行卡号！");
        type(a, R.id.et_bank_number, "1234");
        tapToast(ok, "请输入真实姓名！");
        type(a, R.id.et_real_name, "王五 5");
        // The digit and space typed into the real name are removed by the field, leaving only the
        // name.
        assertEquals("王五", text(a, R.id.et_real_name));
        tapToast(ok, "请输入开户银行！");
        type(a, R.id.et_account_bank, "天河支行");
        tapToast(ok, "请输入正确的银行卡号");
        assertFalse(a.isFinishing());
        type(a, R.id.et_bank_number, "6222020000123456");
        tap(a.findViewById(R.id.iv_is_default));
        tapToast(ok, "添加成功！");
        assertTrue(a.isFinishing());
        list.pause().resume();
        ListView lv = list.get().findViewById(R.id.lv_list);
        waitFor("two cards", () -> lv.getAdapter().getCount() == 2 && lv.getChildCount() == 2);
        List<String> rows = shownTexts(lv);
        assertTrue(rows.toString(), rows.contains("622202******3456") && rows.contains("王五"));
        // Scores the default switches: the new card adds 1 when it is on, and any other card that
        // is on adds 10. A total of 1 means the new card alone is the default, while for example
        // 11 would mean the old card stayed default too.
        int on = 0;
        for (int i = 0; i < 2; i++) {
            int img = Shadows.shadowOf(lv.getChildAt(i).findViewById(R.id.iv_set_defult).getBackground()).getCreatedFromResId();
            if (img == R.mipmap.kaiguan_kai) on += ((TextView) lv.getChildAt(i).findViewById(R.id.tv_real_name)).getText().equals("王五") ? 1 : 10;
        }
        assertEquals(1, on);
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Takes the intent the screen has started and checks that it targets the expected class,
        // then builds that activity with the same intent so its extras arrive.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
