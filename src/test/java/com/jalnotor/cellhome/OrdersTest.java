/*
 * Drives the orders screens under Robolectric against the test server: the orders tab with its
 * status filters and paging, the detail's buttons for each status, cancelling, confirming receipt,
 * tracking, paying, refund and return requests, and reviews. Each test first puts orders into the
 * state it needs with direct HTTP calls (order, paid, shipped, finished, api), then opens the UI
 * either through MainActivity's orders tab or by building a screen with the same bundle the app
 * passes. Outcomes are read back from the server's order, member and comment listings. The status
 * numbers asserted are 0 unpaid, 2 paid, 4 received, 5 cancelled, 6 refund requested and 8
 * reviewed. Other helpers reach the newest popup through the window manager, answer the image
 * selector by hand, and write small PNG files with distinct colours to upload.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotor.cellhome.activity.ApplyRefundActivity;
import com.jalnotor.cellhome.activity.ApplyRefundGoodActivity;
import com.jalnotor.cellhome.activity.ChangePayPasswordActivity;
import com.jalnotor.cellhome.activity.EvaluateOrderActivity;
import com.jalnotor.cellhome.activity.EvaluateSuccessActivity;
import com.jalnotor.cellhome.activity.OrderDetailActivity;
import com.jalnotor.cellhome.bean.OrderBean;
import com.jalnotor.cellhome.event.CarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.jalnotor.cellhome.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G: the orders tab, the detail and what each status allows, after-sale and reviews. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Before
    public void setUp() {
        // Runs before each test, so orders made in one test never show up in another and each test
        // starts from a balance of 1000.00.
        AppHarness.freshServer();
        AppHarness.loginAs("13800000001", "123456");
    }

    @Test // G1
    public void ordersTabFiltersByStatusAndLoadsMorePages() {
        // Fourteen orders in all: eleven unpaid, then one paid, one shipped and one finished. The
        // first page shows 10, and loading more brings the list to 14.
        for (int i = 0; i < 11; i++) order("[[101,1]]");
        paid();
        shipped();
        finished();
        MainActivity main = ordersTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("type").getView();
        ListView lv = orders(main);
        waitRows(lv, 10);
        loadMore(main, lv);
        waitRows(lv, 14);
        // The list is newest first, so the last three orders made appear first, ahead of the
        // unpaid ones.
        assertEquals(Arrays.asList("已完成", "待收货", "待发货", "待付款"), statuses(lv).subList(0, 4));
        String[][] tabs = {{"tv_pay", "待付款", "10"}, {"tv_send", "待发货", "1"}, {"tv_receive", "待收货", "1"}, {"tv_finish", "已完成", "1"}};
        for (String[] s : tabs) {
            // Tab ids are looked up by resource name from the table, and each tab must list only
            // orders whose status matches its label.
            AppHarness.tap(tab.findViewById(main.getResources().getIdentifier(s[0], "id", main.getPackageName())));
            waitRows(lv, Integer.parseInt(s[2]));
            for (String st : statuses(lv)) assertEquals(s[0], s[1], st);
        }
        // After the loop the finished tab is selected, so only its underline shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_finish).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.view_all).getVisibility());
    }

    @Test // G2
    public void detailShowsWhatEachStatusAllows() {
        finished();
        String cancelled = order("[[101,1]]");
        api("POST", "shop/OrdersStatusCancle", "orderId", cancelled, "reason", "我不想买了");
        String refunded = paid();
        api("POST", "shop/OrdersStatusRefund", "orderId", refunded, "reason", "不喜欢");
        shipped();
        paid();
        order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        // status, [align-left, left, right] shown labels ("" = hidden), pay list shown
        String[][] want = {{"待付款", "", "取消订单", "确认付款", "pay"}, {"待发货", "", "", "", ""}, {"待收货", "查看物流", "", "确认收货", ""},
                {"已退款", "", "", "", ""}, {"订单已取消", "", "", "", ""}, {"已完成", "", "", "", ""}};
        // The orders were made oldest first (finished, cancelled, refunded, shipped, paid,
        // unpaid), and the newest-first list reverses them to match the rows of want.
        waitRows(lv, want.length);
        for (int i = 0; i < want.length; i++) {
            OrderDetailActivity d = detail(main, lv, i);
            String[] w = want[i];
            assertEquals(w[0], text(d, R.id.tv_order_statu));
            assertEquals(w[1], shown(d, R.id.tv_align_left_btn));
            assertEquals(w[2], shown(d, R.id.tv_left_btn));
            assertEquals(w[3], shown(d, R.id.tv_right_btn));
            // The pay type list shows only for the unpaid order; the status is the assert message.
            assertEquals(w[0], !w[4].isEmpty(), d.findViewById(R.id.lv_pay_type).getVisibility() == View.VISIBLE);
            assertTrue(AppHarness.shownTexts(d.findViewById(R.id.lv_list)).contains("细胞活力胶囊"));
            if (i == 0) {
                // One unit of sku 101 comes to 169.00, the same amount later taken from the
                // balance, which goes from 1000.00 to 831.00.
                assertEquals("订单金额：¥169.00", text(d, R.id.tv_order_money));
                assertEquals("广东省广州市天河区天河路100号", text(d, R.id.tv_user_adress));
            }
            if (w[0].equals("已退款")) assertEquals(server(refunded).get("refundDate").getAsString(), text(d, R.id.tv_order_refundtime));
        }
    }

    @Test // G2: a row recycled from an unpaid order for a cancelled one opens its detail
    public void recycledRowShowsTheDetailButtonOfItsOrder() {
        String cancelled = order("[[101,1]]");
        api("POST", "shop/OrdersStatusCancle", "orderId", cancelled, "reason", "我不想买了");
        order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 2);
        // Passes row 0, built for the unpaid order, back in as the view to reuse for the cancelled
        // order in row 1. The reused view must switch to the detail button and its tap must carry
        // the cancelled order's id.
        View v = lv.getAdapter().getView(1, row(lv, 0), lv);
        assertEquals("查看详情", shown(v, R.id.tv_right_btn));
        AppHarness.tap(v.findViewById(R.id.tv_right_btn));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(cancelled, ((OrderBean.DataBean) detail.getBundleExtra("bundle").getSerializable("order")).getOrderId());
    }

    @Test // G3
    public void cancelFromListWithReason() {
        String id = order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 1);
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_left_btn));
        View pop = popup();
        AppHarness.tap(pop.findViewById(R.id.rb_other));
        AppHarness.tap(pop.findViewById(R.id.tv_confirm_reason));
        waitToast("取消订单成功！");
        // Cancelling sets status 5 and stores the label of the radio button picked in the popup.
        assertEquals(5, server(id).get("status").getAsInt());
        assertEquals("其他原因", server(id).get("reason").getAsString());
        AppHarness.waitFor("the list reloaded", () -> statuses(lv).equals(Arrays.asList("订单已取消")));
    }

    @Test // G3: a reason picked at once is sent, and the next popup sends its own checked default
    public void cancelSendsTheReasonEachPopupShows() {
        String first = order("[[101,1]]");
        String second = order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 2);
        // Row 1 is the older order, first, because the list is newest first.
        AppHarness.tap(row(lv, 1).findViewById(R.id.tv_left_btn));
        // performClick picks the reason at once, without the idling that tap may add. The next
        // popup's checked default must then be what is sent for the second order.
        popup().findViewById(R.id.rb_other).performClick();
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        AppHarness.waitFor("the first cancel", () -> server(first).get("status").getAsInt() == 5);
        assertEquals("其他原因", server(first).get("reason").getAsString());
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_left_btn));
        RadioGroup reasons = popup().findViewById(R.id.rp_reason);
        String checked = ((TextView) reasons.findViewById(reasons.getCheckedRadioButtonId())).getText().toString();
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        AppHarness.waitFor("the second cancel", () -> server(second).get("status").getAsInt() == 5);
        assertEquals(checked, server(second).get("reason").getAsString());
    }

    @Test // G4
    public void confirmReceiptFromDetail() {
        String id = shipped();
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 1);
        OrderDetailActivity d = detail(main, lv, 0);
        AppHarness.tap(d.findViewById(R.id.tv_right_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog is found as the latest dialog, and its confirm button by its
        // label.
        assertTrue(AppHarness.shownTexts(dialog.getWindow().getDecorView()).contains("您是否确认收货"));
        AppHarness.tap(byText(dialog.getWindow().getDecorView(), "确定"));
        waitToast("已确认收货");
        assertTrue(d.isFinishing());
        // Confirming receipt moves the order to 4 and closes the detail.
        assertEquals(4, server(id).get("status").getAsInt());
    }

    @Test // G5
    public void trackParcelFromList() {
        String id = shipped();
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 1);
        View row = row(lv, 0);
        assertEquals("查看物流", shown(row, R.id.tv_right_btn));
        AppHarness.tap(row.findViewById(R.id.tv_right_btn));
        AppHarness.waitFor("the logistics popup", () -> popup().findViewById(R.id.tv_logistics_name) != null);
        View pop = popup();
        JsonObject o = server(id);
        // The first logistics step that the server holds must appear both in the step view and as
        // the only row of the step list.
        String step = o.getAsJsonArray("logistics").get(0).getAsJsonObject().get("context").getAsString();
        assertEquals("顺丰速运", text(pop, R.id.tv_logistics_name));
        assertEquals("运单号：" + o.get("expressNo").getAsString(), text(pop, R.id.tv_order_id));
        assertTrue(AppHarness.shownTexts(pop.findViewById(R.id.step)).contains(step));
        ListView steps = pop.findViewById(R.id.lv_logistic);
        assertEquals(1, steps.getAdapter().getCount());
        assertTrue(AppHarness.shownTexts(steps.getAdapter().getView(0, null, steps)).contains(step));
        AppHarness.tap(pop.findViewById(R.id.iv_cancle));
        // Once closed, the newest window is no longer the logistics popup.
        assertNull(popup().findViewById(R.id.tv_logistics_name));
    }

    @Test // G6
    public void payUnpaidOrderFromDetailWithBalance() {
        String id = order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 1);
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_align_left_btn));
        // The align-left button on an unpaid row opens the detail; paying with row 0 and the right
        // password takes 169.00 from the balance.
        OrderDetailActivity d = AppHarness.next(main, OrderDetailActivity.class);
        payWith(d, 0, "123456");
        waitToast("支付成功！");
        assertTrue(d.isFinishing());
        assertEquals(2, server(id).get("status").getAsInt());
        assertEquals("831.00", member().get("balance").getAsString());
    }

    @Test // G3, G6 rules
    public void unpaidOrderChecksAndRefusals() {
        String id = order("[[101,1]]");
        OrderDetailActivity d = open(OrderDetailActivity.class, id);
        payWith(d, 0, "123");
        // A three-digit password is expected to get the empty-password toast, and the popup stays
        // open for the next try.
        assertEquals("请输入支付密码！", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.password)).setText("654321");
        AppHarness.tap(popup().findViewById(R.id.tv_confim_password));
        waitToast("支付密码错误");
        assertFalse(d.isFinishing());
        // Alipay: the billing stand-in answers unpaid
        payWith(d, 2, null);
        // The server answers the Alipay payment as not paid. Confirming that dialog closes the
        // detail, and the order stays at status 0.
        AppHarness.waitFor("the Alipay result", () -> ShadowDialog.getLatestDialog() != null
                && AppHarness.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付取消！"));
        AppHarness.tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(d.isFinishing());
        assertEquals(0, server(id).get("status").getAsInt());
        // no pay password known: sent to set one
        AppHarness.session().edit().putInt("isSetPassword", 0).commit();
        // With isSetPassword set to 0 in the session, the pay button sends the user to
        // ChangePayPasswordActivity instead of asking for a password.
        OrderDetailActivity d2 = open(OrderDetailActivity.class, id);
        AppHarness.tap(d2.findViewById(R.id.tv_right_btn));
        assertEquals("请先设置支付密码！", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePayPasswordActivity.class.getName(), shadowOf(d2).getNextStartedActivity().getComponent().getClassName());
        // a row still showing unpaid after the order was paid elsewhere: the server refuses to cancel
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 1);
        // The row is built before the order is paid through the API, so it still offers cancel,
        // and the server's refusal leaves status 2.
        View row = row(lv, 0);
        api("POST", "shop/OrdersStatusPay", "orderId", id, "payType", "1", "tradePassword", "123456");
        AppHarness.tap(row.findViewById(R.id.tv_left_btn));
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        waitToast("订单已支付，不能取消");
        assertEquals(2, server(id).get("status").getAsInt());
    }

    @Test // G7
    public void refundRequestWithPictureAndReason() throws IOException {
        String id = paid();
        ApplyRefundActivity a = open(ApplyRefundActivity.class, id);
        // The refund amount is shown with one decimal place.
        assertEquals("￥ 169.0", text(a, R.id.tv_apply_money));
        AppHarness.tap(a.findViewById(R.id.brn_confirm));
        // With no reason chosen, the request is refused before any upload.
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        tapCell(a.findViewById(R.id.gv_list));
        pick(a, picture("a.png"));
        AppHarness.tap(a.findViewById(R.id.tv_apply_reson));
        TextView picked = popup().findViewById(R.id.rb_wrong_good);
        AppHarness.tap(picked);
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        assertEquals(picked.getText().toString(), text(a, R.id.tv_apply_reson));
        ((EditText) a.findViewById(R.id.et_apply_desc)).setText("包装破损");
        AppHarness.tap(a.findViewById(R.id.brn_confirm));
        waitToast("提交成功！");
        assertTrue(a.isFinishing());
        JsonObject o = server(id);
        assertEquals(6, o.get("status").getAsInt());
        assertEquals(picked.getText().toString(), o.get("refundReason").getAsString());
        assertEquals("包装破损", o.get("refundDesc").getAsString());
        // A refund request stores refund way "2" (returnRequestForReceivedOrder expects "1"),
        // moves the order to status 6 and leaves the member balance at 1000.00.
        assertEquals("2", o.get("refundRefundway").getAsString());
        assertEquals(1, o.get("refundImgs").getAsString().split(",").length);
        assertEquals("1000.00", member().get("balance").getAsString());
    }

    @Test // G7 rules
    public void refundLeavesOutAPictureThatIsGoneAndUploadsEachOther() throws IOException {
        String id = paid();
        ApplyRefundActivity a = open(ApplyRefundActivity.class, id);
        tapCell(a.findViewById(R.id.gv_list));
        String gone = picture("gone.png");
        pick(a, picture("f.png"), gone, picture("g.png"));
        // The middle of three picked files is deleted before submitting, so only two pictures
        // upload. Their bytes differ because picture colours each file from its name.
        new File(gone).delete();
        AppHarness.tap(a.findViewById(R.id.tv_apply_reson));
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        AppHarness.tap(a.findViewById(R.id.brn_confirm));
        waitToast("提交成功！");
        String[] imgs = server(id).get("refundImgs").getAsString().split(",");
        assertEquals(2, imgs.length);
        assertFalse(Arrays.equals(fetch(imgs[0]), fetch(imgs[1])));
    }

    @Test // G3, G7 rules
    public void reopenedReasonPopupSendsTheReasonItShowsAndNoPictureIsNeeded() {
        String id = paid();
        ApplyRefundActivity a = open(ApplyRefundActivity.class, id);
        AppHarness.tap(a.findViewById(R.id.tv_apply_reson));
        AppHarness.tap(popup().findViewById(R.id.rb_other));
        // Closing with iv_cancle drops the pick, so the reopened popup sends its default reason;
        // the expected defaults are different for refund and for cancel.
        AppHarness.tap(popup().findViewById(R.id.iv_cancle));
        AppHarness.tap(a.findViewById(R.id.tv_apply_reson));
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        AppHarness.tap(a.findViewById(R.id.brn_confirm));
        waitToast("提交成功！");
        assertEquals("不喜欢", server(id).get("refundReason").getAsString());
        // No picture is needed, and an empty refundImgs is stored.
        assertEquals("", server(id).get("refundImgs").getAsString());
        String unpaid = order("[[101,1]]");
        OrderDetailActivity d = open(OrderDetailActivity.class, unpaid);
        AppHarness.tap(d.findViewById(R.id.tv_left_btn));
        AppHarness.tap(popup().findViewById(R.id.rb_other));
        AppHarness.tap(popup().findViewById(R.id.iv_cancle));
        AppHarness.tap(d.findViewById(R.id.tv_left_btn));
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        waitToast("取消订单成功！");
        assertEquals("我不想买了", server(unpaid).get("reason").getAsString());
    }

    @Test // G6 rules
    public void detailPaysWithThePayTypeShownChosen() {
        JsonArray types = AppHarness.shopData().getAsJsonArray("payTypes");
        // Two rotations move the first two pay types to the end of the server's list. Paying
        // without touching the list must use the row the list shows as chosen, which the expected
        // result here shows to be Alipay.
        types.add(types.remove(0));
        types.add(types.remove(0));
        OrderDetailActivity d = open(OrderDetailActivity.class, order("[[101,1]]"));
        AppHarness.waitFor("the pay types", () -> ((ListView) d.findViewById(R.id.lv_pay_type)).getAdapter() != null);
        AppHarness.tap(d.findViewById(R.id.tv_right_btn));
        AppHarness.waitFor("the Alipay result", () -> ShadowDialog.getLatestDialog() != null
                && AppHarness.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付取消！"));
    }

    @Test // G8
    public void returnRequestForReceivedOrder() throws IOException {
        String id = shipped();
        ApplyRefundGoodActivity a = open(ApplyRefundGoodActivity.class, id);
        assertEquals("申请退货", text(a, R.id.title_tv));
        tapCell(a.findViewById(R.id.gv_list));
        pick(a, picture("b.png"));
        AppHarness.tap(a.findViewById(R.id.tv_apply_reson));
        RadioGroup reasons = popup().findViewById(R.id.rp_reason);
        String checked = ((TextView) reasons.findViewById(reasons.getCheckedRadioButtonId())).getText().toString();
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        AppHarness.tap(a.findViewById(R.id.brn_confirm));
        waitToast("提交成功！");
        JsonObject o = server(id);
        assertEquals(6, o.get("status").getAsInt());
        assertEquals(checked, o.get("refundReason").getAsString());
        // A return request for a received order stores refund way "1" and status 6, with the
        // reason that the popup shows checked by default.
        assertEquals("1", o.get("refundRefundway").getAsString());
    }

    @Test // G9
    public void reviewEachItemWithItsOwnPictures() throws IOException {
        // Two items, sku 101 and sku 401; their reviews are read back through product ids 1 and 4.
        String id = finished("[[101,1],[401,1]]");
        EvaluateOrderActivity a = open(EvaluateOrderActivity.class, id);
        RecyclerView rv = a.findViewById(R.id.lv_comments);
        View r0 = item(rv, 0);
        // Idling one second lets the row's delayed setup finish before the star view takes the
        // touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float d = a.getResources().getDisplayMetrics().density;
        // An ACTION_UP at 88 dp across the star view is expected to give a mark of 4. The
        // coordinates are scaled by density into pixels.
        r0.findViewById(R.id.star_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 88 * d, 5 * d, 0));
        ((EditText) r0.findViewById(R.id.edt_content)).setText("很好");
        // Each item's grid starts its own selector request, and pick answers the latest one, so
        // item 0 gets one picture and item 1 gets two.
        tapCell(item(rv, 0).findViewById(R.id.gv_list));
        pick(a, picture("c.png"));
        tapCell(item(rv, 1).findViewById(R.id.gv_list));
        pick(a, picture("d.png"), picture("e.png"));
        ((EditText) item(rv, 1).findViewById(R.id.edt_content)).setText("不错");
        AppHarness.tap(a.findViewById(R.id.tv_submit_evaluate));
        waitToast("发表成功！");
        EvaluateSuccessActivity done = AppHarness.next(a, EvaluateSuccessActivity.class);
        // Submitting moves the order to status 8 and stores one comment for each product, each
        // with its own pictures.
        assertEquals(8, server(id).get("status").getAsInt());
        JsonObject c0 = comment(1), c1 = comment(4);
        assertEquals(4, c0.get("reviewMark").getAsInt());
        assertEquals("很好", c0.get("reviewContent").getAsString());
        assertEquals(1, c0.getAsJsonArray("imgs").size());
        assertEquals("不错", c1.get("reviewContent").getAsString());
        assertEquals(2, c1.getAsJsonArray("imgs").size());
        // two pictures of one item upload as two different files
        assertFalse(Arrays.equals(fetch(c1.getAsJsonArray("imgs").get(0).getAsString()), fetch(c1.getAsJsonArray("imgs").get(1).getAsString())));
        AppHarness.tap(done.findViewById(R.id.tv_my_order));
        assertTrue(done.isFinishing());
    }

    @Test // G9: a recycled row shows and reports each item's own text; a quick second star pick counts
    public void recycledReviewRowKeepsEachItemsText() {
        String id = finished("[[101,1],[401,1]]");
        EvaluateOrderActivity a = open(EvaluateOrderActivity.class, id);
        RecyclerView rv = a.findViewById(R.id.lv_comments);
        RecyclerView.ViewHolder h = rv.getChildViewHolder(item(rv, 0));
        EditText field = h.itemView.findViewById(R.id.edt_content);
        float d = a.getResources().getDisplayMetrics().density;
        // Two quick touches at 36 dp and then 88 dp; the second one must count, giving a mark of
        // 4.
        for (float x : new float[]{36, 88})
            h.itemView.findViewById(R.id.star_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * d, 5 * d, 0));
        field.setText("很好");
        // Rebinding the same holder to item 1 must show that item's own empty text, and binding it
        // back to item 0 must restore item 0's text. The text typed while bound to item 1 is
        // reported for product 4.
        rv.getAdapter().bindViewHolder(h, 1);
        assertEquals("", field.getText().toString());
        field.setText("不错");
        rv.getAdapter().bindViewHolder(h, 0);
        assertEquals("很好", field.getText().toString());
        AppHarness.tap(a.findViewById(R.id.tv_submit_evaluate));
        waitToast("发表成功！");
        assertEquals("很好", comment(1).get("reviewContent").getAsString());
        assertEquals(4, comment(1).get("reviewMark").getAsInt());
        assertEquals("不错", comment(4).get("reviewContent").getAsString());
    }

    @Test // G9 rules
    public void reviewLeavesOutAPictureThatIsGone() throws IOException {
        String id = finished();
        EvaluateOrderActivity a = open(EvaluateOrderActivity.class, id);
        tapCell(item(a.findViewById(R.id.lv_comments), 0).findViewById(R.id.gv_list));
        String gone = picture("h.png");
        pick(a, gone, picture("i.png"));
        // One of the two picked files is deleted, so one picture uploads.
        new File(gone).delete();
        AppHarness.tap(a.findViewById(R.id.tv_submit_evaluate));
        waitToast("发表成功！");
        assertEquals(1, comment(1).getAsJsonArray("imgs").size());
    }

    @Test // G9 rule
    public void reviewPictureCapIsPerItem() throws IOException {
        String id = finished("[[101,1],[401,1]]");
        EvaluateOrderActivity a = open(EvaluateOrderActivity.class, id);
        RecyclerView rv = a.findViewById(R.id.lv_comments);
        tapCell(item(rv, 0).findViewById(R.id.gv_list));
        String[] nine = new String[9];
        for (int i = 0; i < 9; i++) nine[i] = picture("p" + i + ".png");
        // Nine pictures fill item 0. The next tap on its grid toasts the cap and starts no
        // selector.
        pick(a, nine);
        tapCell(item(rv, 0).findViewById(R.id.gv_list));
        assertEquals("最多可选择9张图片！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        tapCell(item(rv, 1).findViewById(R.id.gv_list));
        pick(a, picture("q.png"));
        // The cap is per item: item 1 still takes a picture while item 0 holds nine.
        assertEquals(2, ((AdapterView<?>) item(rv, 1).findViewById(R.id.gv_list)).getAdapter().getCount());
    }

    @Test // G1, G3
    public void reloadsAfterLoadingMoreStartAtTheFirstPage() {
        for (int i = 0; i < 11; i++) order("[[101,1]]");
        MainActivity main = ordersTab();
        ListView lv = orders(main);
        waitRows(lv, 10);
        loadMore(main, lv);
        waitRows(lv, 11);
        // A CarEvent is expected to reload the list from page one, leaving 10 rows however many
        // pages were loaded.
        EventBus.getDefault().post(new CarEvent());
        waitRows(lv, 10);
        loadMore(main, lv);
        waitRows(lv, 11);
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_left_btn));
        AppHarness.tap(popup().findViewById(R.id.tv_confirm_reason));
        waitToast("取消订单成功！");
        // After a cancel the list likewise reloads to the first 10 rows, and the newest order now
        // shows as cancelled.
        waitRows(lv, 10);
        assertEquals("订单已取消", statuses(lv).get(0));
    }

    // ------------------------------------------------------------ helpers

    private static String api(String method, String path, String... kv) {
        // Builds both a form body and a query string from name/value pairs. GET sends the query
        // and every other method posts the form. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        FormBody.Builder form = new FormBody.Builder();
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
            query.append(i == 0 ? "?" : "&").append(kv[i]).append('=').append(kv[i + 1]);
        }
        // The authorization header is the stored headers value, or "" when the session has none.
        Request.Builder r = new Request.Builder().addHeader("authorization", AppHarness.session().getString("headers", ""));
        r = method.equals("GET") ? r.url(AppHarness.SERVER.baseUrl() + path + query) : r.url(AppHarness.SERVER.baseUrl() + path).post(form.build());
        try {
            JsonObject o = new JsonParser().parse(new OkHttpClient().newCall(r.build()).execute().body().string()).getAsJsonObject();
            // Any code other than 200 fails the test with the whole body as the message; on
            // success the whole body is returned for data() to unwrap.
            assertEquals(o.toString(), 200, o.get("code").getAsInt());
            return o.toString();
        } catch (IOException e) {
            // An I/O failure becomes an AssertionError, so callers need not declare IOException.
            throw new AssertionError(e);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        // Downloads an uploaded file's raw bytes so that two uploads can be compared.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static JsonElement data(String response) {
        // Unwraps the response's "data" member, which is null when the response has none.
        return new JsonParser().parse(response).getAsJsonObject().get("data");
    }

    private static String order(String skuAndNum) {
        // skuAndNum is a JSON array of [sku, count] pairs, for example "[[101,1]]" for one unit of
        // sku 101. Orders go to address 1, and the new order id comes back as data.
        return data(api("POST", "shop/orders", "addressId", "1", "skuAndNum", skuAndNum)).getAsString();
    }

    private static String paid() {
        return paid("[[101,1]]");
    }

    private static String paid(String skuAndNum) {
        String id = order(skuAndNum);
        // Pays through the API with payType 1 and the account's pay password, which moves the
        // order to status 2.
        api("POST", "shop/OrdersStatusPay", "orderId", id, "payType", "1", "tradePassword", "123456");
        return id;
    }

    private static String shipped() {
        String id = paid();
        // Shipping goes through the server object directly rather than over HTTP.
        AppHarness.SERVER.ship(id);
        return id;
    }

    private static String finished() {
        return finished("[[101,1]]");
    }

    private static String finished(String skuAndNum) {
        String id = paid(skuAndNum);
        AppHarness.SERVER.ship(id);
        // Confirms receipt over the API after shipping, which leaves a finished order ready for
        // review.
        api("POST", "shop/OrdersStatusExpress", "orderId", id);
        return id;
    }

    /**
     * Lists orders with limit -1 and scans them for the id. An id that is not found fails the
     * test.
     */
    private static JsonObject server(String orderId) {
        for (JsonElement e : data(api("GET", "shop/orders", "limit", "-1")).getAsJsonArray())
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return e.getAsJsonObject();
        throw new AssertionError("no order " + orderId);
    }

    private static JsonObject member() {
        return data(api("GET", "shop/Members")).getAsJsonObject();
    }

    private static JsonObject comment(int productId) {
        // Takes the first comment listed for the product, which assumes there is at least one.
        JsonArray l = data(api("GET", "shop/GoodsComments", "productId", "" + productId)).getAsJsonObject().getAsJsonArray("list");
        return l.get(0).getAsJsonObject();
    }

    /** A screen started with the bundle OrderAdapter and OrderDetailActivity build. */
    private static <T extends Activity> T open(Class<T> type, String orderId) {
        Bundle bundle = new Bundle();
        // Turns the server's order JSON into OrderBean.DataBean with Gson and puts it under
        // "order" inside the "bundle" extra, the layout the screens read.
        bundle.putSerializable("order", new Gson().fromJson(server(orderId), OrderBean.DataBean.class));
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bundle", bundle)).setup().get();
    }

    private static MainActivity ordersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ll_copy is the bottom tab that shows the orders fragment, which is tagged "type".
        AppHarness.tap(main.findViewById(R.id.ll_copy));
        return main;
    }

    private static ListView orders(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("type").getView().findViewById(R.id.lv_list);
    }

    /** A finger pulling the order list up at its bottom, which asks for the next page. */
    private static void loadMore(MainActivity main, ListView lv) {
        // Selects the last row and then scrolls far past it, idling after each step, so the list
        // sits at its bottom before the drag on the refresh view asks for the next page.
        lv.setSelection(lv.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        lv.scrollListBy(10000);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = main.getSupportFragmentManager().findFragmentByTag("type").getView().findViewById(R.id.refresh);
        AppHarness.drag(refresh, 400, 300, 100, 100);
    }

    /** Row i of a list as its adapter builds it, with its click handlers. */
    private static View row(ListView lv, int i) {
        // Builds a fresh view with no view to reuse. It is not the on-screen child, but its
        // buttons run the adapter's own click handlers.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static List<String> statuses(ListView lv) {
        List<String> l = new ArrayList<>();
        // Reads each row's status label through a freshly built row, so rows that are off screen
        // are included too.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(text(row(lv, i), R.id.tv_order_statu));
        return l;
    }

    private static void waitRows(ListView lv, int n) {
        // Waits for an exact count, so a page that loaded too many rows also times out.
        AppHarness.waitFor(n + " rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == n);
    }

    /** Taps the goods of row i, which opens the order's detail. */
    private static OrderDetailActivity detail(MainActivity main, ListView lv, int i) {
        ListView goods = row(lv, i).findViewById(R.id.inner_list);
        // Idling one second lets the inner goods list finish its setup, so the click at position 0
        // reaches its item listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        goods.performItemClick(null, 0, 0);
        OrderDetailActivity d = AppHarness.next(main, OrderDetailActivity.class);
        // The detail is returned only after its pay type list has an adapter, which the pay and
        // visibility checks depend on.
        AppHarness.waitFor("the pay types", () -> ((ListView) d.findViewById(R.id.lv_pay_type)).getAdapter() != null);
        return d;
    }

    /** Picks pay type row i in the detail and pays; with a password, types it in the popup. */
    private static void payWith(OrderDetailActivity d, int i, String password) {
        ListView types = d.findViewById(R.id.lv_pay_type);
        AppHarness.waitFor("the pay types", () -> types.getAdapter() != null);
        // Selects row i first, so the pay button uses that type. A null password stops before the
        // password popup, for the Alipay path.
        types.performItemClick(null, i, i);
        AppHarness.tap(d.findViewById(R.id.tv_right_btn));
        if (password == null) return;
        ((EditText) popup().findViewById(R.id.password)).setText(password);
        AppHarness.tap(popup().findViewById(R.id.tv_confim_password));
    }

    /** The window shown last (a popup). */
    private static View popup() {
        Object wm = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The last view added to the window manager is the newest popup or dialog; at least one
        // must exist.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        return views.get(views.size() - 1);
    }

    /** Row pos of a review list, scrolled into view. */
    private static View item(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // Idling after the scroll lets the row lay out. Without that,
        // findViewHolderForAdapterPosition returns null and .itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static void tapCell(AdapterView<?> grid) {
        // Idling before the click lets the grid finish its setup, and idling after it lets the
        // selector request be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the image selector the screen started with these paths, as the selector would. */
    private static void pick(Activity a, String... paths) {
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> all = new ArrayList<>();
        // Paths the screen says are already selected come first, then the new ones, all returned
        // under "select_result", as the selector would answer.
        if (req.getStringArrayListExtra("selected") != null) all.addAll(req.getStringArrayListExtra("selected"));
        all.addAll(Arrays.asList(paths));
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", all));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // An 8x8 PNG filled with a colour from the name's hash, with alpha forced to opaque,
            // so files with different names usually hold different bytes.
            bm.eraseColor(name.hashCode() | 0xFF000000);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private static void waitToast(String text) {
        // Unlike MoneyTest.tapToast, nothing clears the toast record here, so a toast with the
        // same text shown earlier ends the wait at once.
        AppHarness.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The label of a control, or "" when it is hidden. */
    private static String shown(Activity a, int id) {
        // Searches from the activity's content view, so only controls inside the screen's own
        // layout are found.
        return shown(a.findViewById(android.R.id.content), id);
    }

    private static String shown(View root, int id) {
        View v = root.findViewById(id);
        // INVISIBLE and GONE both count as hidden and give ""; a visible control that is not a
        // TextView throws ClassCastException.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    private static View byText(View root, String text) {
        // Depth-first search for the first TextView whose full text equals the given text,
        // checking a view before its children; null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
