/*
 * Drives the app's product screens through Robolectric against the in-process server that
 * AppHarness provides: the detail screen, its specification and quantity popups, the cart, buy-now
 * with pay-password and BV-tier checks, favourites, and reviews. Most tests open a screen, act on
 * it with the harness's tap, then poll with waitFor until a network answer has reached the views.
 * Some tests hold AppHarness.SERVER, or add an OkHttp interceptor, so that answers arrive late or
 * out of order, and then check that the screen keeps the right state. The private helpers at the
 * end find popups, started activities and views for the tests.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jalnotor.cellhome.activity.ChangePayPasswordActivity;
import com.jalnotor.cellhome.activity.CollectionActivity;
import com.jalnotor.cellhome.activity.ConfirmOrderActivity;
import com.jalnotor.cellhome.activity.EvaluationActivity;
import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.activity.MessageActivity;
import com.jalnotor.cellhome.activity.SearchActivity;
import com.jalnotor.cellhome.activity.ShopDataDetailActivity;
import com.jalnotor.cellhome.bean.OrderIntentBean;
import com.jalnotor.cellhome.fragment.CarFragment;
import com.jalnotor.cellhome.util.AutoUiUtils;
import com.jalnotor.cellhome.util.ClickUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import static com.jalnotor.cellhome.AppHarness.client;
import static com.jalnotor.cellhome.AppHarness.text;
import static com.jalnotor.cellhome.AppHarness.tap;
import static com.jalnotor.cellhome.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs C: product detail, specification, cart, buy now, favourites, reviews. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /**
     * JUnit runs this before every test, so each test starts with its own AppHarness.freshServer
     * call rather than with the data an earlier test changed.
     */
    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
    }

    @Test
    public void c1DetailShowsProductReviewsTabsAndParameters() {
        ShopDataDetailActivity d = detail("1");
        // Polling on the review count waits for the review answer, which comes later than the
        // detail fields the next lines check.
        waitFor("review preview", () -> text(d, R.id.tv_evaluatopn_num).equals("(2)"));
        assertEquals("零售价:199.00", text(d, R.id.tv_money));
        assertEquals("会员价：169.00 BV:30.0", text(d, R.id.tv_vip_money));
        assertEquals("每日两粒，焕活细胞", text(d, R.id.tv_desc));
        assertEquals("快递：免运费", text(d, R.id.tv_freight));
        waitFor("detail image", () -> ((ViewGroup) d.findViewById(R.id.tv_goods_detail)).getChildCount() == 1);
        assertEquals("选择规格", text(d, R.id.tv_specifications));
        assertEquals("规格,产地", text(d, R.id.tv_parameter));
        assertEquals(5, ((AdapterView<?>) d.findViewById(R.id.gv_recommend)).getAdapter().getCount());
        // the preview: newest first, two of three rows
        assertEquals("细胞优家", text(d, R.id.iv_user_name));
        assertEquals("2024-05-03 60粒", text(d, R.id.tv_evaluation_time));
        assertEquals("小明", text(d, R.id.iv_user_name1));
        assertEquals(View.GONE, d.findViewById(R.id.ll_pingjiasan).getVisibility());

        // The tab buttons scroll to a section's top minus this offset, which is the 100-unit
        // height scaled by AutoUiUtils. The next asserts recompute it the same way, so they do not
        // depend on the screen size.
        int margin = (int) AutoUiUtils.autoVerticalHeightNoStatusPx(d, 100);
        View scroll = d.findViewById(R.id.scrollview);
        tap(d.findViewById(R.id.rl_evaluation));
        assertEquals(d.findViewById(R.id.ll_evaluation).getTop() - margin, scroll.getScrollY());
        tap(d.findViewById(R.id.rl_detail));
        assertEquals(d.findViewById(R.id.ll_detail).getTop() - margin, scroll.getScrollY());
        // Tapping the detail tab also recolours its label with the main colour, so the tab shows
        // as selected.
        assertEquals(d.getResources().getColor(R.color.main), ((TextView) d.findViewById(R.id.tv_details)).getCurrentTextColor());

        // The parameter popup lists one row per attribute: two here, matching the "规格,产地" summary
        // above.
        tap(d.findViewById(R.id.rl_parameter));
        PopupWindow pop = popup();
        assertEquals(2, ((ListView) pop.getContentView().findViewById(R.id.lv_parameter)).getAdapter().getCount());
        tap(pop.getContentView().findViewById(R.id.btn_confirm));
        assertFalse(pop.isShowing());
    }

    @Test
    public void c1DetailAnswerShowsWhileItsImagesAreFetched() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDataDetailActivity.class).putExtra("productId", "1");
        ShopDataDetailActivity d;
        synchronized (AppHarness.SERVER) { // the server answers nothing while it is held
            // Building the screen inside the lock means its first requests are sent but cannot be
            // answered yet.
            d = Robolectric.buildActivity(ShopDataDetailActivity.class, intent).setup().get();
        }
        while (client().dispatcher().runningCallsCount() > 0) Thread.sleep(5); // answers queued, not yet run
        // busy tells the test that the second thread holds the server lock; free lets that thread
        // release it. The five-second await bounds the hold even if free is never counted down.
        CountDownLatch busy = new CountDownLatch(1), free = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (AppHarness.SERVER) {
                busy.countDown();
                try {
                    free.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        // Waiting for busy makes sure the lock is held again before the queued answers run, so the
        // image requests they start must stall.
        busy.await();
        // Idling runs the queued detail answer: the title is set while the image requests stay
        // blocked, which is why no image child exists yet.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("细胞活力胶囊", text(d, R.id.tv_context));
        ViewGroup images = d.findViewById(R.id.tv_goods_detail);
        assertEquals(0, images.getChildCount());
        free.countDown();
        // Counting down free ends the other thread's hold, so the image answer can arrive and add
        // its single child.
        waitFor("detail image", () -> images.getChildCount() == 1);
    }

    @Test
    public void c1RecommendationOpensItsDetail() {
        ShopDataDetailActivity d = detail("1");
        AdapterView<?> grid = d.findViewById(R.id.gv_recommend);
        // Position 2 is the third recommendation. Clicking it finishes this screen and starts a
        // new detail screen.
        grid.performItemClick(null, 2, 2);
        assertTrue(d.isFinishing());
        // the recommendation's id comes as "4.0"; every request of the new screen must still find product 4
        ShopDataDetailActivity r = AppHarness.next(d, ShopDataDetailActivity.class);
        waitFor("attributes of product 4", () -> text(r, R.id.tv_parameter).equals("规格"));
        assertEquals("深海鱼油软胶囊", text(r, R.id.tv_context));
    }

    @Test
    public void c2c3SpecificationPicksSkuAndPriceThenAddsToCart() {
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("5");
        tap(d.findViewById(R.id.rl_specifications));
        View pop = popup().getContentView();
        // Product 5 has two spec rows: row 0 with flavours and row 1 with sizes. Before anything
        // is picked, the popup shows the default SKU's price.
        waitFor("default SKU price", () -> text(pop, R.id.tv_specifications_money).equals("￥ 88.00"));
        pick(pop, 0, 1);
        // Picking the second flavour keeps the price at 88.00, because orange 60 costs the same as
        // the default SKU.
        waitFor("orange 60", () -> text(pop, R.id.tv_specifications_money).equals("￥ 88.00"));
        pick(pop, 1, 1);
        waitFor("orange 120 price", () -> text(pop, R.id.tv_specifications_money).equals("￥ 158.00"));
        // The chosen values are also written back to the detail screen's spec line, joined as
        // name:value pairs with commas.
        assertEquals("口味:橙子味,规格:120片", text(d, R.id.tv_specifications));
        // orange 120 is sold out: the server refuses
        tap(pop.findViewById(R.id.btn_add_car));
        waitFor("refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the popup must show the last choice, not the default SKU, which is why 158.00
        // is expected.
        tap(d.findViewById(R.id.rl_specifications));
        View pop2 = popup().getContentView();
        waitFor("kept choice", () -> text(pop2, R.id.tv_specifications_money).equals("￥ 158.00"));
        pick(pop2, 1, 0);
        waitFor("orange 60 price", () -> text(pop2, R.id.tv_specifications_money).equals("￥ 88.00"));
        tap(pop2.findViewById(R.id.btn_add_car));
        waitFor("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The badge is read from a new detail screen, so the count comes from the server and not
        // from the first screen's state.
        ShopDataDetailActivity again = detail("5");
        waitFor("cart badge", () -> text(again, R.id.tv_shopcar_number).equals("1"));
    }

    @Test
    public void c2SpecValueAndBuyTappedBeforeThePriceAnswer() {
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("5");
        synchronized (AppHarness.SERVER) { // the price lookup cannot answer yet
            d.findViewById(R.id.rl_specifications).performClick();
            pause();
            View pop = popup().getContentView();
            // Row 1's value list is clicked directly. Value 1 is the 120 size, as the spec line
            // asserted below shows.
            AdapterView<?> values = ((ListView) pop.findViewById(R.id.lv_specifications_list)).getChildAt(1).findViewById(R.id.lv_item_list);
            values.performItemClick(values.getChildAt(1), 1, 1);
            pop.findViewById(R.id.btn_buy).performClick();
        }
        // The spec line already shows lemon 120 even though the price lookup was still pending
        // when buy was tapped.
        assertEquals("口味:柠檬味,规格:120片", text(d, R.id.tv_specifications));
        // Buy with no price answer yet leaves the popup open instead of going on to an order.
        assertTrue(popup().isShowing());
    }

    @Test
    public void c3AddToCartFromTheBar() {
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("4");
        // The bar's add button opens the quantity popup. Its retail price label uses a full-width
        // colon, unlike the detail screen's.
        tap(d.findViewById(R.id.tv_add_shop_car));
        View pop = popup().getContentView();
        assertEquals("零售价：128.00", text(pop, R.id.tv_specifications_saleprice));
        // One tap on tv_add raises the quantity once before confirming.
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.brn_confirm));
        waitFor("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopDataDetailActivity again = detail("4");
        waitFor("cart badge", () -> text(again, R.id.tv_shopcar_number).equals("1"));
    }

    @Test
    public void loggedOutControlsAskForLogin() {
        ShopDataDetailActivity d = detail("1");
        // Each control must start LoginActivity. assertStarted consumes the intent, so every pass
        // checks only what that control started.
        for (int id : new int[]{R.id.tv_add_shop_car, R.id.tv_shop_buy, R.id.ll_collection, R.id.iv_shop_car}) {
            tap(d.findViewById(id));
            assertStarted(d, LoginActivity.class);
        }
    }

    @Test
    public void c4BuyNowGoesToOrderConfirmation() {
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("4");
        tap(d.findViewById(R.id.tv_shop_buy));
        View pop = popup().getContentView();
        // Two taps on tv_add take the quantity from 1 to 3, which is the number checked in the
        // order bean below.
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.brn_confirm));
        // a top-level member has no tier above: no dialog
        Intent order = waitStarted(d, ConfirmOrderActivity.class);
        OrderIntentBean item = ((List<OrderIntentBean>) order.getSerializableExtra("bean")).get(0);
        assertEquals("3", item.getNumber());
        // For this member zhekou is "100", meaning no discount, and bvType is 0, which fits the
        // no-dialog path noted above.
        assertEquals("100", order.getStringExtra("zhekou"));
        assertEquals(0, order.getIntExtra("bvType", -1));
    }

    @Test
    public void c4BuyAProductWithNoSkuEntries() {
        AppHarness.loginAs("13800000001", "123456");
        // The fourth product in the harness data gets an empty skus array before its detail screen
        // opens, so buy-now has no SKU to order.
        AppHarness.shopData().getAsJsonArray("products").get(3).getAsJsonObject().add("skus", new JsonArray());
        ShopDataDetailActivity d = detail("4");
        tap(d.findViewById(R.id.tv_shop_buy));
        tap(popup().getContentView().findViewById(R.id.brn_confirm));
        waitFor("refusal", () -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, no activity was started: the order screen never opens.
        assertNull(Shadows.shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void c4PayPasswordAndBvTierChecks() {
        // This account has no pay password, so the bar's buy button is stopped before any popup
        // opens.
        AppHarness.loginAs("13800000002", "123456");
        ShopDataDetailActivity d = detail("1");
        tap(d.findViewById(R.id.tv_shop_buy));
        assertEquals("请先设置支付密码！", ShadowToast.getTextOfLatestToast());
        assertStarted(d, ChangePayPasswordActivity.class);

        // the spec picker's buy: 2 x 60粒 (55 BV each) reaches the first tier
        tap(d.findViewById(R.id.rl_specifications));
        View pop = popup().getContentView();
        pick(pop, 0, 1);
        waitFor("60粒 price", () -> text(pop, R.id.tv_specifications_money).equals("￥ 369.00"));
        // One tap on tv_add makes the quantity 2, so the order carries 2 × 55 = 110 BV.
        tap(pop.findViewById(R.id.tv_add));
        tap(pop.findViewById(R.id.btn_buy));
        waitFor("tier dialog", () -> ShadowDialog.getLatestDialog() != null
                && AppHarness.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The remaining amounts follow from 110 BV: 110 + 190 = 300 for the VIP tier and 110 + 890
        // = 1000 for the 店长 tier. The message text is passed along so a failure shows what the
        // dialog said.
        assertTrue(AppHarness.shownTexts(dialog).toString(), AppHarness.shownTexts(dialog).contains("已满足：优惠会员,还差190.00 BV可享：VIP会员,还差890.00 BV可享：店长,确定继续购买？"));
        // The confirm button is found by its label, because the dialog's view ids are not used
        // here.
        tap(byText(dialog, "确定"));
        Intent order = waitStarted(d, ConfirmOrderActivity.class);
        OrderIntentBean item = ((List<OrderIntentBean>) order.getSerializableExtra("bean")).get(0);
        assertEquals("60粒", item.getSkuName());
        assertEquals("90", order.getStringExtra("zhekou"));
        // Reaching the first tier changes the order to zhekou "90" and bvType 1, where the member
        // above got "100" and 0.
        assertEquals(1, order.getIntExtra("bvType", -1));
    }

    @Test
    public void c5FavouriteAndUnfavourite() {
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("1");
        tap(d.findViewById(R.id.ll_collection));
        waitFor("favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ShopDataDetailActivity again = detail("1");
        // icon compares the drawable's source resource: a new screen shows the filled favourite
        // icon, so the state is read from the server.
        assertEquals(R.mipmap.yishoucang, icon(again));
        tap(again.findViewById(R.id.ll_collection));
        waitFor("unfavourite", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unfavouriting swaps the icon on the same screen at once.
        assertEquals(R.mipmap.weishoucang, icon(again));
        // A third, new screen confirms that the server now has the product as not favourited.
        assertEquals(R.mipmap.weishoucang, icon(detail("1")));
    }

    @Test
    public void c6MoreMenuAndCartShortcut() {
        // MainActivity is built first so that the cart shortcut has a main screen whose car
        // fragment it can show.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.loginAs("13800000001", "123456");
        ShopDataDetailActivity d = detail("1");
        tap(d.findViewById(R.id.iv_menu_more));
        View menu = popup().getContentView();
        // The menu popup stays usable after each item. assertStarted reads intents in order:
        // message first, then search.
        tap(menu.findViewById(R.id.ll_message));
        assertStarted(d, MessageActivity.class);
        tap(menu.findViewById(R.id.ll_search));
        assertStarted(d, SearchActivity.class);
        tap(menu.findViewById(R.id.ll_home));
        assertTrue(d.isFinishing());

        ShopDataDetailActivity d2 = detail("1");
        tap(d2.findViewById(R.id.iv_shop_car));
        assertTrue(d2.isFinishing());
        // The shortcut finishes the detail screen and shows the fragment tagged "car" in the main
        // screen.
        Fragment car = main.getSupportFragmentManager().findFragmentByTag("car");
        assertTrue(car instanceof CarFragment && car.isVisible());
    }

    @Test
    public void c7ReviewsAllOrWithPicturesAndViewer() {
        ShopDataDetailActivity d = detail("1");
        tap(d.findViewById(R.id.tv_evaluation_more));
        EvaluationActivity e = AppHarness.next(d, EvaluationActivity.class);
        ListView list = e.findViewById(R.id.lv_list);
        waitFor("all reviews", () -> text(e, R.id.tv_type_all).equals("全部(2)"));
        assertEquals(2, list.getAdapter().getCount());
        // The picture filter keeps only the one review that has images.
        tap(e.findViewById(R.id.tv_type_image));
        waitFor("reviews with pictures", () -> list.getAdapter().getCount() == 1);
        waitFor("row shown", () -> list.getChildCount() == 1);
        assertTrue(AppHarness.shownTexts(list).contains("吃了一个月，精神好多了。"));

        AdapterView<?> pictures = list.getChildAt(0).findViewById(R.id.gv_evaluation);
        assertEquals(2, pictures.getAdapter().getCount());
        // pause lets the click throttle accept the picture click that follows.
        pause();
        pictures.performItemClick(null, 1, 1);
        PopupWindow viewer = popup();
        ViewPager pager = viewer.getContentView().findViewById(R.id.viewpager);
        // The viewer opens at the tapped picture's position, 1, not at the first page.
        assertEquals(1, pager.getCurrentItem());
        waitFor("page shown", () -> pager.getChildCount() > 0);
        // Tapping the last page the pager has laid out closes the viewer.
        tap(pager.getChildAt(pager.getChildCount() - 1));
        assertFalse(viewer.isShowing());
    }

    @Test
    public void c7TabAnswersOutOfOrderKeepTheChosenTab() throws Exception {
        CountDownLatch allShown = new CountDownLatch(1);
        // The app's client is replaced with a copy of the harness client plus an interceptor. Only
        // requests with hasImg=1, the picture tab, wait for allShown, for at most five seconds.
        OkHttpUtils.initClient(client().newBuilder().addInterceptor(chain -> {
            try {
                if ("1".equals(chain.request().url().queryParameter("hasImg"))) allShown.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                throw new java.io.InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("productId", "1");
        EvaluationActivity e = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        ListView list = e.findViewById(R.id.lv_list);
        waitFor("all reviews", () -> list.getAdapter() != null);
        // The first adapter is kept so the loop below can tell when a later answer replaced it.
        Object before = list.getAdapter();
        e.findViewById(R.id.tv_type_image).performClick();
        // Idling sends the picture tab's request before the all tab is tapped, so two requests are
        // in flight.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        e.findViewById(R.id.tv_type_all).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == before && System.currentTimeMillis() < end) { // the all tab's answer first
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        allShown.countDown(); // the image tab's answer comes last
        AppHarness.settle();
        // Two rows mean the picture tab's late answer did not replace the list of the all tab,
        // which was the tab chosen last.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void c8FavouritesEditSelectDeleteAndOpen() {
        AppHarness.loginAs("13800000001", "123456");
        // Products 1, 4 and 6 are favourited in that order. The list below shows them newest
        // first: 6, 4, 1.
        for (String id : new String[]{"1", "4", "6"}) {
            tap(detail(id).findViewById(R.id.ll_collection));
            waitFor("favourite " + id, () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing toasts stops the next waitFor from matching the previous product's "收藏成功".
            ShadowToast.reset();
        }
        CollectionActivity c = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ListView list = c.findViewById(R.id.lv_list);
        waitFor("favourites", () -> list.getChildCount() == 3);
        // The first row is the most recent favourite, product 6, at 69.00.
        assertEquals("益生菌粉", text(list.getChildAt(0), R.id.tv_collection_name));
        assertEquals("￥ 69.00", text(list.getChildAt(0), R.id.tv_collection_money));
        pause();
        // The second row is product 4, and its id is passed as the productId extra.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("4", assertStarted(c, ShopDataDetailActivity.class).getStringExtra("productId"));
        // pulling up loads page 2 (empty here) and keeps page 1
        Object page1 = list.getAdapter();
        View refresh = c.findViewById(R.id.refresh);
        // Dragging upward on the refresh view asks for the next page. The new adapter still holds
        // the three rows of page 1.
        AppHarness.drag(refresh, 600, 100, 100);
        waitFor("page 2", () -> list.getAdapter() != page1);
        assertEquals(3, list.getAdapter().getCount());

        TextView edit = c.findViewById(R.id.title_right_tv);
        tap(edit);
        // Edit mode relabels the title button "完成" and shows a checkbox on each row.
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb_all_check).getVisibility());
        tap(c.findViewById(R.id.tv_delete));
        assertEquals("请选择需要删除的商品！", ShadowToast.getTextOfLatestToast());

        tap(list.getChildAt(0).findViewById(R.id.cb_all_check));
        list.getChildAt(1).findViewById(R.id.cb_all_check).performClick(); // checked at once, counted too
        tap(c.findViewById(R.id.tv_delete));
        waitFor("deleted", () -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Rows 0 and 1 (products 6 and 4) are deleted, leaving product 1. Edit mode ends, so the
        // title goes back to "编辑".
        waitFor("one left", () -> list.getAdapter().getCount() == 1);
        assertEquals("编辑", edit.getText().toString());
        waitFor("rows", () -> list.getChildCount() == 1);
        assertEquals("细胞活力胶囊", text(list.getChildAt(0), R.id.tv_collection_name));

        tap(edit);
        // the rows' boxes share the id: the select-all box is the one in rl_editor
        tap(c.findViewById(R.id.rl_editor).findViewById(R.id.cb_all_check));
        tap(c.findViewById(R.id.tv_delete));
        // Select-all plus delete removes the last favourite and leaves an empty list.
        waitFor("all deleted", () -> list.getAdapter().getCount() == 0);
    }

    /** Edit, select-all and delete tapped while the favourites' first answer is on its way. */
    @Test
    public void c8EditBeforeFavouritesArrive() {
        AppHarness.loginAs("13800000001", "123456");
        tap(detail("1").findViewById(R.id.ll_collection));
        waitFor("favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        CollectionActivity c;
        synchronized (AppHarness.SERVER) { // the server answers once this block ends
            c = Robolectric.buildActivity(CollectionActivity.class).setup().get();
            // Edit, select-all and delete are clicked while the list is still empty. Delete with
            // nothing selected gives the same toast as with rows shown.
            for (View v : new View[]{c.findViewById(R.id.title_right_tv),
                    c.findViewById(R.id.rl_editor).findViewById(R.id.cb_all_check), c.findViewById(R.id.tv_delete)}) {
                // Each click is preceded by a one-second idle so the click throttle accepts it.
                pause();
                v.performClick();
            }
            assertEquals("请选择需要删除的商品！", ShadowToast.getTextOfLatestToast());
        }
        ListView list = c.findViewById(R.id.lv_list);
        waitFor("favourites", () -> list.getChildCount() == 1);
        // When the answer arrives, the row shows its checkbox, so edit mode switched on earlier
        // still applies.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.cb_all_check).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** The detail screen of a product, its chain (detail, recommendations, attributes) loaded. */
    private static ShopDataDetailActivity detail(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDataDetailActivity.class).putExtra("productId", productId);
        ShopDataDetailActivity d = Robolectric.buildActivity(ShopDataDetailActivity.class, intent).setup().get();
        // tv_parameter is filled only by the last answer in the detail chain, so a non-empty value
        // means the whole screen has loaded.
        waitFor("detail " + productId, () -> !text(d, R.id.tv_parameter).isEmpty());
        return d;
    }

    /** The client every request of the app goes through. */
    /** Taps value i of the specification row in the open spec popup. */
    private static void pick(View pop, int row, int i) {
        ListView rows = pop.findViewById(R.id.lv_specifications_list);
        // Waiting for enough rows matters because the popup's rows are filled from a request.
        waitFor("spec rows", () -> rows.getChildCount() > row);
        AdapterView<?> values = rows.getChildAt(row).findViewById(R.id.lv_item_list);
        pause();
        // The value's view, position and id are all passed so the list's item listener gets the
        // same arguments as a real tap.
        values.performItemClick(values.getChildAt(i), i, i);
    }

    /** A second, so that ClickUtil takes the next tap. */
    private static void pause() {
        // The main looper's clock moves forward one second, so ClickUtil's interval has passed
        // before the next click.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupWindow popup() {
        // The latest popup from the application shadow is returned only if it is still showing. A
        // closed or missing popup fails the test here.
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    private static int icon(ShopDataDetailActivity d) {
        // The background drawable's source resource id tells the filled icon from the empty one.
        return Shadows.shadowOf(d.findViewById(R.id.iv_collection).getBackground()).getCreatedFromResId();
    }

    private static View byText(View root, String text) {
        // Depth-first, in child order: the first TextView whose text equals the label is returned,
        // or null if none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    private static Intent assertStarted(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so repeated calls check activities
        // in the order they started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // A missing intent is compared as null, so the failure names the expected class instead of
        // throwing a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static Intent waitStarted(Activity from, Class<?> type) {
        // The one-element array lets the polling lambda keep the intent it consumed, which a local
        // variable could not be assigned from inside it.
        Intent[] got = new Intent[1];
        waitFor(type.getSimpleName(), () -> (got[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), got[0].getComponent().getClassName());
        return got[0];
    }
}
