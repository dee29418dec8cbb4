/*
 * Robolectric tests drive the address list, add and edit screens against the shop server that
 * AppHarness starts, with the server's data reset and a fresh login before each test. Screens are
 * reached the way a user reaches them: a tap starts the next activity, and AppHarness.next or
 * forResult builds it from the recorded intent. The helpers lay out list rows before reading them,
 * read the default switch from its background's resource id, and choose regions by row name in the
 * picker popup. forResult stores the request intent in lastRequest, which a later receiveResult
 * must hand back to the order screen.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotor.cellhome.activity.AddressActivity;
import com.jalnotor.cellhome.activity.AddressManagerActivity;
import com.jalnotor.cellhome.activity.ConfirmOrderActivity;
import com.jalnotor.cellhome.activity.EditorAressActivity;
import com.jalnotor.cellhome.bean.OrderIntentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static com.jalnotor.cellhome.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs I: the address list, picking one for an order, delete and default, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The reset comes before the login, so each test starts logged in against the data file's
     * addresses (two of them, as rows(…, 2) asserts), with no tap timer or event subscribers left
     * over from earlier tests.
     */
    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
        AppHarness.loginAs("13800000001", "123456");
    }

    /** I1: the order screen opens the list for result; a row returns 8888 and the order shows it. */
    @Test
    public void pickAddressForOrder() {
        ArrayList<OrderIntentBean> lines = new ArrayList<>();
        lines.add(new OrderIntentBean(101, "", "30粒", "细胞活力胶囊", "199.00", "1", 1, 1, "169.00", "169.00", 30));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("bean", lines).putExtra("zhekou", "100");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, in).setup().get();
        TextView name = order.findViewById(R.id.tv_user_name);
        // Both parts are needed: the name can already be shown while the loading dialog from a
        // later request is still up.
        AppHarness.waitFor("default address", () -> "张三".equals(name.getText().toString()) && !loading());

        AppHarness.tap(order.findViewById(R.id.ll_has_address));
        // forResult checks the request's "result" extra and records the request for the
        // receiveResult call below.
        AddressManagerActivity list = forResult(order);
        ListView lv = rows(list, 2);
        // row lays the list out so row 1 has a child view; shownTexts gives only its visible,
        // non-empty texts in layout order.
        assertEquals("[李四, 手机号：13900000002, 北京市北京市朝阳区建国路1号, 设为默认, 编辑, 删除]", AppHarness.shownTexts(row(lv, 1)).toString());
        tapRow(lv, 1);
        Intent back = shadowOf(list).getResultIntent();
        // The picker answers with the 8888 code, carrying the address text and its id 2 as extras,
        // and closes itself.
        assertEquals(8888, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
        assertEquals("北京市北京市朝阳区建国路1号", back.getStringExtra("address"));
        assertEquals(2, back.getIntExtra("id", 0));
        // The name and phone are asserted right after delivery with no wait, while the shipping
        // request it starts is awaited on the next line.
        shadowOf(order).receiveResult(lastRequest, 8888, back);
        assertEquals("李四", name.getText().toString());
        assertEquals("13900000002", ((TextView) order.findViewById(R.id.tv_user_phone)).getText().toString());
        AppHarness.waitFor("shipping for the picked address", () -> !loading());

        // Deleting the chosen address from the picker clears it on the order screen (AddressEvent).
        AppHarness.tap(order.findViewById(R.id.ll_has_address));
        // A second picker is opened from the order screen; forResult overwrites lastRequest with
        // its request.
        ListView lv2 = rows(forResult(order), 2);
        AppHarness.tap(row(lv2, 1).findViewById(R.id.tv_delete));
        AppHarness.waitFor("list reloaded", () -> lv2.getAdapter().getCount() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_no_address).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.ll_has_address).getVisibility());
    }

    /** I2: opened to browse (from the Mine tab), the default moves with the switch; delete removes a row. */
    @Test
    public void toggleDefaultAndDelete() {
        // Built with no intent, so the "result" extra is absent and the screen is in browse mode.
        AddressManagerActivity list = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        ListView lv = rows(list, 2);
        tapRow(lv, 1);
        assertFalse("browse mode picks nothing", list.isFinishing());

        AppHarness.tap(row(lv, 1).findViewById(R.id.iv_set_defult));
        AppHarness.waitFor("default moved to 李四", () -> isOn(lv, 1));
        // Row 0 is checked only once row 1 is on, so a second default would fail here.
        assertFalse("only one default", isOn(lv, 0));
        // A second tap on the same switch turns it off without giving the default back to row 0,
        // leaving no default.
        AppHarness.tap(row(lv, 1).findViewById(R.id.iv_set_defult));
        AppHarness.waitFor("default switched off", () -> !isOn(lv, 1));
        assertFalse(isOn(lv, 0));

        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_delete));
        AppHarness.waitFor("list reloaded", () -> lv.getAdapter().getCount() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // After row 0 is deleted, the remaining address moves up to position 0.
        assertEquals("李四", ((TextView) row(lv, 0).findViewById(R.id.tv_address_name)).getText().toString());
    }

    /** I3: add an address, walking province, city and area in the picker; the list shows it on return. */
    @Test
    public void addAddressWithRegionPicker() {
        // The controller is kept so that the list can be paused and resumed once the add screen
        // closes.
        ActivityController<AddressManagerActivity> ctl = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        ListView lv = rows(ctl.get(), 2);
        AppHarness.tap(ctl.get().findViewById(R.id.tv_add_address));
        AddressActivity add = AppHarness.next(ctl.get(), AddressActivity.class);
        type(add, R.id.et_contact, "王五");
        type(add, R.id.et_phone, "13700000003");
        type(add, R.id.et_real_name, "文一路8号");
        type(add, R.id.et_zip_code, "310000");
        // Province, city and area are picked in that order because each picker needs the level
        // above it, as addressFormChecks shows.
        pick(add, R.id.tv_choise_province, "浙江省");
        pick(add, R.id.tv_choise_city, "杭州市");
        pick(add, R.id.tv_choise_area, "西湖区");
        AppHarness.tap(add.findViewById(R.id.iv_is_default));
        AppHarness.tap(add.findViewById(R.id.tv_confim));
        AppHarness.waitFor("saved", add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        // The row count reaches 3 only after the pause and resume, so the list reloads on resume,
        // not on the save.
        ctl.pause().resume();
        AppHarness.waitFor("list reloaded", () -> lv.getAdapter().getCount() == 3);
        // The row joins province, city, area and detail with no separators.
        assertEquals("浙江省杭州市西湖区文一路8号", ((TextView) row(lv, 2).findViewById(R.id.tv_address)).getText().toString());
        assertTrue(isOn(lv, 2));
        assertFalse("only one default", isOn(lv, 0));
    }

    /** I3 rules: the region gates, the picker resetting lower levels, the area and phone checks. */
    @Test
    public void addressFormChecks() {
        AddressActivity add = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // toastOf clears earlier toasts, taps, and returns the latest toast text, or null if none
        // was shown.
        assertEquals("请先选择省！", toastOf(add, R.id.tv_choise_city));
        assertEquals("请先选择省！", toastOf(add, R.id.tv_choise_area));
        pick(add, R.id.tv_choise_province, "广东省");
        assertEquals("请先选择市！", toastOf(add, R.id.tv_choise_area));
        // The region toast appears even though contact and phone are still empty.
        assertEquals("请先选择地区！", toastOf(add, R.id.tv_confim));
        pick(add, R.id.tv_choise_city, "深圳市");
        pick(add, R.id.tv_choise_area, "南山区");
        // Ten digits, one short of an eleven-digit mobile number.
        type(add, R.id.et_phone, "1380000000");
        assertEquals("请输入正确的手机号!", toastOf(add, R.id.tv_confim));
        // Choosing another province resets the city and area labels to their prompts.
        pick(add, R.id.tv_choise_province, "北京市");
        assertEquals("选择市", text(add, R.id.tv_choise_city));
        assertEquals("选择区", text(add, R.id.tv_choise_area));
        pick(add, R.id.tv_choise_city, "北京市");
        pick(add, R.id.tv_choise_area, "朝阳区");
        // A picker closed by an outside touch keeps the chosen province for the cities...
        open(add, R.id.tv_choise_province).dismiss();
        PopupWindow cities = open(add, R.id.tv_choise_city);
        // For 北京市 the city picker lists one row, of the same name.
        assertEquals(1, rowsOf(cities).getCount());
        assertEquals("北京市", rowsOf(cities).getItem(0));
        cities.dismiss();
        // ...and its confirm button takes the shown row as a tap would, resetting the lower levels.
        AppHarness.tap(open(add, R.id.tv_choise_province).getContentView().findViewById(com.youth.picker.R.id.pickerConfirm));
        assertEquals("广东省", text(add, R.id.tv_choise_province));
        assertEquals("选择市", text(add, R.id.tv_choise_city));
        // Neither refusals nor picker confirms finish the form.
        assertFalse(add.isFinishing());
    }

    /** I4: the editor shows the stored address; a new area and detail are saved and listed. */
    @Test
    public void editStoredAddress() {
        ActivityController<AddressManagerActivity> ctl = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        ListView lv = rows(ctl.get(), 2);
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_editor));
        EditorAressActivity edit = AppHarness.next(ctl.get(), EditorAressActivity.class);
        // The editor opens with every field of the stored row-0 address filled in; the fields are
        // joined with spaces here.
        assertEquals("张三 13800000001 510000 广东省 广州市 天河区 天河路100号", text(edit, R.id.et_contact) + " " + text(edit, R.id.et_phone)
                + " " + text(edit, R.id.et_zip_code) + " " + text(edit, R.id.tv_choise_province) + " " + text(edit, R.id.tv_choise_city)
                + " " + text(edit, R.id.tv_choise_area) + " " + text(edit, R.id.et_real_name));
        // Only the area is changed: the stored province and city still decide which areas are
        // offered.
        pick(edit, R.id.tv_choise_area, "越秀区");
        type(edit, R.id.et_real_name, "北京路2号");
        AppHarness.tap(edit.findViewById(R.id.tv_confim));
        AppHarness.waitFor("saved", edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        ctl.pause().resume();
        AppHarness.waitFor("list reloaded", () -> "广东省广州市越秀区北京路2号".equals(
                ((TextView) row(lv, 0).findViewById(R.id.tv_address)).getText().toString()));
        // The switch is left untouched, so the default survives the save.
        assertTrue("still the default", isOn(lv, 0));
    }

    /** I4 rules: missing fields or regions, and the server refusing a bad phone number. */
    @Test
    public void editorChecksAndRefusal() {
        ActivityController<AddressManagerActivity> ctl = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        ListView lv = rows(ctl.get(), 2);
        AppHarness.tap(row(lv, 1).findViewById(R.id.tv_editor));
        EditorAressActivity edit = AppHarness.next(ctl.get(), EditorAressActivity.class);
        // An empty contact is refused before any region or phone check.
        type(edit, R.id.et_contact, "");
        assertEquals("请补全信息！", toastOf(edit, R.id.tv_confim));
        type(edit, R.id.et_contact, "李四");
        // Picking a new province clears the stored city, so the form is incomplete again.
        pick(edit, R.id.tv_choise_province, "广东省");
        assertEquals("选择市", text(edit, R.id.tv_choise_city));
        assertEquals("请补全信息！", toastOf(edit, R.id.tv_confim));
        // Confirming the stored province puts its id back with its name: its cities are listed.
        AppHarness.tap(open(edit, R.id.tv_choise_province).getContentView().findViewById(com.youth.picker.R.id.pickerConfirm));
        assertEquals("北京市", text(edit, R.id.tv_choise_province));
        pick(edit, R.id.tv_choise_city, "北京市");
        pick(edit, R.id.tv_choise_area, "海淀区");
        // This three-digit number passes the editor's own checks, and the refusal comes back from
        // the server.
        type(edit, R.id.et_phone, "139");
        ShadowToast.reset();
        AppHarness.tap(edit.findViewById(R.id.tv_confim));
        // The toast arrives only with the server's reply, so it is awaited rather than read
        // through toastOf.
        AppHarness.waitFor("refusal", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // A refused edit leaves the editor open.
        assertFalse(edit.isFinishing());
    }

    /** I3: the city picker's confirm takes the shown city with its id and resets the area. */
    @Test
    public void cityConfirmTakesItsIdAndResetsArea() {
        AddressActivity add = Robolectric.buildActivity(AddressActivity.class).setup().get();
        pick(add, R.id.tv_choise_province, "广东省");
        pick(add, R.id.tv_choise_city, "深圳市");
        pick(add, R.id.tv_choise_area, "南山区");
        // After 深圳市 was picked, the confirm takes the city row the picker shows, 广州市, not the one
        // chosen before.
        AppHarness.tap(open(add, R.id.tv_choise_city).getContentView().findViewById(com.youth.picker.R.id.pickerConfirm));
        assertEquals("广州市", text(add, R.id.tv_choise_city));
        assertEquals("选择区", text(add, R.id.tv_choise_area));
        // The area picker now starts with 天河区, so it lists the areas of the confirmed city's id
        // and not of 深圳市.
        assertEquals("天河区", rowsOf(open(add, R.id.tv_choise_area)).getItem(0));
    }

    /** I4: the editor's default switch starts in the looks that its taps give. */
    @Test
    public void editorSwitchStartsInItsTapLooks() {
        ActivityController<AddressManagerActivity> ctl = Robolectric.buildActivity(AddressManagerActivity.class).setup();
        ListView lv = rows(ctl.get(), 2);
        AppHarness.tap(row(lv, 0).findViewById(R.id.tv_editor));
        EditorAressActivity edit = AppHarness.next(ctl.get(), EditorAressActivity.class);
        // Row 0 is the default, so its editor opens with the switch on; two taps must bring back
        // the same drawable.
        int on = look(edit);
        AppHarness.tap(edit.findViewById(R.id.iv_is_default));
        int off = look(edit);
        AppHarness.tap(edit.findViewById(R.id.iv_is_default));
        assertEquals(on, look(edit));
        // Row 1 is not the default; its editor must open with the drawable that one tap gave
        // above.
        AppHarness.tap(row(lv, 1).findViewById(R.id.tv_editor));
        assertEquals(off, look(AppHarness.next(ctl.get(), EditorAressActivity.class)));
    }

    // ------------------------------------------------------------ helpers

    private static int look(Activity a) {
        // Reads the resource id that the switch's background drawable was created from, so looks
        // compare as ints.
        return shadowOf(a.findViewById(R.id.iv_is_default).getBackground()).getCreatedFromResId();
    }

    /**
     * Set by forResult and read by the receiveResult call in pickAddressForOrder; it holds the
     * latest picker request.
     */
    private Intent lastRequest;

    private AddressManagerActivity forResult(Activity from) {
        lastRequest = shadowOf(from).getNextStartedActivityForResult().intent;
        // -1 marks pick mode; getIntExtra gives 0 when the extra is absent, as in browse mode.
        assertEquals(-1, lastRequest.getIntExtra("result", 0));
        return Robolectric.buildActivity(AddressManagerActivity.class, lastRequest).setup().get();
    }

    private static boolean loading() {
        // A dialog that was dismissed, or no dialog at all, counts as not loading.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static ListView rows(Activity a, int count) {
        ListView lv = a.findViewById(R.id.lv_list);
        // Waits for the adapter to be set and to hold exactly count rows; waitFor fails after ten
        // seconds.
        AppHarness.waitFor(count + " addresses", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        return lv;
    }

    private static View row(ListView lv, int position) {
        // A ListView creates no row views until it is laid out; the 5000-pixel height fits every
        // row, so the child index equals the position.
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 5000);
        return lv.getChildAt(position);
    }

    private static void tapRow(ListView lv, int position) {
        // Idles for one second first, as tap does, so that ClickUtil does not drop the click as
        // too fast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performItemClick calls the item listener directly, passing the position as the row id
        // too.
        lv.performItemClick(row(lv, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isOn(ListView lv, int position) {
        ImageView iv = row(lv, position).findViewById(R.id.iv_set_defult);
        // Any drawable other than R.mipmap.kaiguan_kai counts as off.
        return shadowOf(iv.getBackground()).getCreatedFromResId() == R.mipmap.kaiguan_kai;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toastOf(Activity a, int id) {
        ShadowToast.reset();
        AppHarness.tap(a.findViewById(id));
        return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Taps a region label and waits for the picker built from the server's list. */
    private static PopupWindow open(Activity a, int label) {
        AppHarness.tap(a.findViewById(label));
        PopupWindow[] p = new PopupWindow[1];
        // The one-element array lets the lambda keep the window it found; the wait lasts until the
        // picker, built from the server's list, is showing.
        AppHarness.waitFor("picker", () -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && p[0].isShowing());
        return p[0];
    }

    private static ListAdapter rowsOf(PopupWindow p) {
        return ((ListView) p.getContentView().findViewById(com.youth.picker.R.id.pickerList)).getAdapter();
    }

    private static void pick(Activity a, int label, String name) {
        PopupWindow p = open(a, label);
        ListView list = p.getContentView().findViewById(com.youth.picker.R.id.pickerList);
        int i = 0;
        while (!name.equals(list.getAdapter().getItem(i))) i++;
        // A row view made by the adapter is passed as the clicked view.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        // A pick must close the popup and write the name into the label that opened it.
        assertFalse(p.isShowing());
        assertEquals(name, text(a, label));
    }
}
