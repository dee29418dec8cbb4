/*
 * Robolectric tests that drive the app's start screen, main tabs, home, category, search and
 * message screens against a stub shop server reached through AppHarness, and check the activities
 * started, the texts shown and the values saved in shared preferences. Each test builds activities
 * with Robolectric, taps views, then reads the application's queue of started intents in order
 * through nextStarted, started and open, so each test must consume those intents in the order the
 * app fires them. The helpers post, back, pull and tapItem advance the paused main looper with
 * idle, so that queued work has run before anything is asserted. serverWith briefly points the
 * shop.data property at an edited copy of the data file and resets the server.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotor.cellhome.activity.BannerWebActivity;
import com.jalnotor.cellhome.activity.GuideActivity;
import com.jalnotor.cellhome.activity.LoginActivity;
import com.jalnotor.cellhome.activity.MessageActivity;
import com.jalnotor.cellhome.activity.SearchActivity;
import com.jalnotor.cellhome.activity.SearchDataListActivity;
import com.jalnotor.cellhome.activity.ShopDataDetailActivity;
import com.jalnotor.cellhome.activity.ShopTypeListActivity;
import com.jalnotor.cellhome.activity.UserAgreementActivity;
import com.jalnotor.cellhome.activity.YinsiActivity;
import com.jalnotor.cellhome.event.CarFinishEvent;
import com.jalnotor.cellhome.event.ShopEvent;
import com.jalnotor.cellhome.event.TypeEvent;
import com.jalnotor.cellhome.fragment.CarFragment;
import com.jalnotor.cellhome.fragment.OrderFragment;
import com.jalnotor.cellhome.fragment.TypeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.jalnotor.cellhome.AppHarness.shownTexts;
import static com.jalnotor.cellhome.AppHarness.tap;
import static com.jalnotor.cellhome.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A and B: the start, the tabs, home and browse. */
@RunWith(RobolectricTestRunner.class)
public class StartBrowseTest {
    /**
     * Runs before every test, so each test starts from AppHarness.freshServer() rather than from
     * the previous test's server state.
     */
    @Before
    public void setUp() throws Exception {
        AppHarness.freshServer();
    }

    @Test
    public void firstRunAcceptsAgreementAndShowsHomeFromServer() {
        // launchFirstRun returns the main screen, and the test expects the home container to show
        // a category name and a product name taken from the server's data.
        MainActivity main = AppHarness.launchFirstRun();
        View home = main.findViewById(R.id.rl_main_content);
        List<String> texts = AppHarness.shownTexts(home);
        // The assertion message is the whole text list, so a failure shows what the home screen
        // actually displayed.
        assertTrue(texts.toString(), texts.contains("干细胞养护") && texts.contains("细胞活力胶囊"));
    }

    @Test
    public void agreementLinksAndDeclineThenLaterRunsCountDownOrSkip() {
        // A GuideActivity built on a fresh run shows the agreement dialog, which
        // ShadowDialog.getLatestDialog then returns.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.showshwo);
        // link finds the single clickable span over the quoted words, and clicking it must start
        // UserAgreementActivity with the boolean extra "check" set to true.
        link(text, "《用户协议》").onClick(text);
        assertTrue(started(UserAgreementActivity.class).getBooleanExtra("check", false));
        link(text, "《隐私政策》").onClick(text);
        started(YinsiActivity.class);
        // Declining dismisses the dialog and finishes the guide, and nextStarted returning null
        // proves that no screen was opened.
        tap(dialog.findViewById(R.id.nonono));
        assertFalse(dialog.isShowing());
        assertTrue(guide.isFinishing());
        assertNull(nextStarted());

        // declined, so asked again on the next start; accepted this time
        Robolectric.buildActivity(GuideActivity.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog object shows the agreement was asked again rather than remembered as
        // declined.
        assertNotSame(dialog, again);
        tap(again.findViewById(R.id.yesyesyes));
        started(MainActivity.class);

        // On this third start the latest dialog is still the accepted one, so no new dialog
        // appeared once the agreement had been accepted.
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertSame(again, ShadowDialog.getLatestDialog());
        // waitFor polls until the countdown finishes the activity, after which the skip label must
        // read its zero-second text.
        waitFor("the countdown", later::isFinishing);
        assertEquals("0s 跳过", ((TextView) later.findViewById(R.id.tv_tiaoguo)).getText().toString());
        started(MainActivity.class);

        GuideActivity skipped = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Tapping the skip label finishes the guide at once and starts MainActivity without
        // waiting for the countdown.
        tap(skipped.findViewById(R.id.tv_tiaoguo));
        assertTrue(skipped.isFinishing());
        started(MainActivity.class);

        // left with back during the countdown: nothing opens later
        ActivityController<GuideActivity> left = Robolectric.buildActivity(GuideActivity.class).setup();
        // Back is pressed, then the activity runs through pause, stop and destroy, as leaving the
        // screen would.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // waitFor is used here only to let 4.5 s of wall-clock time pass before checking that
        // nothing was started afterwards.
        long end = System.currentTimeMillis() + 4500;
        waitFor("the countdown's time", () -> System.currentTimeMillis() > end);
        assertNull(nextStarted());
    }

    @Test
    public void tabsAskLoginForOrdersAndCartSwitchByEventsAndBackWarnsFirst() {
        // While logged out, the orders (ll_copy) and cart (ll_teach) tabs each start
        // LoginActivity, and the shown tab stays the one tagged "shop".
        MainActivity main = AppHarness.launchFirstRun();
        tap(main.findViewById(R.id.ll_copy));
        started(LoginActivity.class);
        tap(main.findViewById(R.id.ll_teach));
        started(LoginActivity.class);
        assertEquals("shop", shownTab(main).getTag());
        tap(main.findViewById(R.id.ll_mine));
        assertEquals("set", shownTab(main).getTag());
        tap(main.findViewById(R.id.ll_lecture));
        assertEquals("shop", shownTab(main).getTag());

        // As asserted next, the mine tab ("set") is the one left showing after this login.
        AppHarness.loginAs("13800000001", "123456");
        assertEquals("set", shownTab(main).getTag());
        tap(main.findViewById(R.id.ll_copy));
        assertTrue(shownTab(main) instanceof OrderFragment);
        tap(main.findViewById(R.id.ll_teach));
        assertTrue(shownTab(main) instanceof CarFragment);
        // Each event switches the shown tab: ShopEvent to "shop", TypeEvent to "type",
        // CarFinishEvent to "car".
        post(new ShopEvent());
        assertEquals("shop", shownTab(main).getTag());
        post(new TypeEvent());
        assertEquals("type", shownTab(main).getTag());
        post(new CarFinishEvent());
        assertEquals("car", shownTab(main).getTag());

        // Back warns once; after the 2 s window a press warns again (a press inside it would end the process).
        int toasts = ShadowToast.shownToastCount();
        back(main);
        assertEquals("再按一退出程序", ShadowToast.getTextOfLatestToast());
        // Idling 2 s lets the window lapse, so the second press warns again instead of ending the
        // process.
        idle(2);
        back(main);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The test also ends past the window, leaving no exit armed behind it.
        idle(2);
    }

    @Test
    public void homeReloadsOnPullAndAfterLogin() {
        MainActivity main = AppHarness.launchFirstRun();
        // The home tab's own view holds the product list rv and the pull-to-refresh view.
        View shop = shownTab(main).getView();
        ViewGroup rv = shop.findViewById(R.id.rv);
        // 会员礼包 (product type 6) shows only its member price when logged out.
        assertTrue(shownTexts(rv).contains("899.00"));
        assertFalse(shownTexts(rv).contains("999.00"));
        // The first row is kept so that a reload can be detected: afterwards the list's first
        // child must be a different view and the list must again hold 4 rows.
        View row = rv.getChildAt(0);
        pull(shop.findViewById(R.id.refresh));
        waitFor("the home reloaded", () -> rv.getChildAt(0) != row && rv.getChildCount() == 4);
        // After login, tapping the home tab reloads it, and the logged-in price 999.00 appears.
        AppHarness.loginAs("13800000001", "123456");
        tap(main.findViewById(R.id.ll_lecture));
        waitFor("logged-in prices", () -> shownTexts(rv).contains("999.00"));
    }

    @Test
    public void bannersAndCentreAdOpenWebPageOrProduct() {
        MainActivity main = AppHarness.launchFirstRun();
        // The banner's first child is the pager, and its children are the pages; they are copied
        // into a list before any tap.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        List<String> opened = new ArrayList<>();
        Intent web = null;
        for (View page : pages) {
            tap(page);
            Intent intent = nextStarted();
            // Each opening is recorded as short class name, productId and webUrl; a missing extra
            // prints as "null" through string concatenation.
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra("productId") + " " + intent.getStringExtra("webUrl"));
            // The web intent is kept so the banner web page can be built from exactly what the app
            // sent.
            if (intent.hasExtra("webUrl")) web = intent;
        }
        String url = AppHarness.SERVER.baseUrl() + "web/news.html";
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList(
                ".activity.ShopDataDetailActivity 1 null", ".activity.BannerWebActivity null " + url)));
        BannerWebActivity page = Robolectric.buildActivity(BannerWebActivity.class, web).setup().get();
        // The WebView's last loaded URL must be the news page under the stub server's base URL.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        ViewGroup rv = main.findViewById(R.id.rv);
        // The second home row holds the centre ad, which opens the detail screen for product 3,
        // whose name appears once it has loaded.
        tap(rv.getChildAt(1).findViewById(R.id.iv_advertising));
        ShopDataDetailActivity detail = open(ShopDataDetailActivity.class);
        assertEquals("3", detail.getIntent().getStringExtra("productId"));
        waitFor("the ad's product", () -> shownTexts(detail.findViewById(android.R.id.content)).contains("会员礼包"));
    }

    @Test
    public void categoryListPricesByProductTypeAndLogin() {
        // The main screen is built directly, without the first-run launch, and the controller is
        // kept so the test can pause and resume it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup rv = main.findViewById(R.id.rv);
        waitFor("the home tab", () -> rv.getChildCount() > 0);

        ShopTypeListActivity list = openCategory(main);
        assertEquals("干细胞养护", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        AdapterView<?> grid = list.findViewById(R.id.gv_shop_data_list);
        // A regular product's row shows name, retail price and member price with BV, while row 2
        // (the type-6 product) shows only name and price.
        assertEquals(Arrays.asList("细胞活力胶囊", "零售价:199.00", "会员价：169.00\nBV:30.0"), row(grid, 0));
        assertEquals(Arrays.asList("会员礼包", "899.00"), row(grid, 2));
        tapItem(grid, 2);
        assertEquals("3", started(ShopDataDetailActivity.class).getStringExtra("productId"));

        // Back from the login screen the mine tab reloads the member and keeps its level name.
        AppHarness.loginAs("13800000002", "123456");
        controller.pause().resume();
        waitFor("the member's level", () -> "普通会员".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("userInfoFlag", 0).getString("agentName", "")));
        // For this member, row 2 shows the price with the member-price label instead of the plain
        // price.
        assertEquals(Arrays.asList("会员礼包", "会员价：899.00"), row(openCategory(main).findViewById(R.id.gv_shop_data_list), 2));

        AppHarness.loginAs("13800000001", "123456");
        // The test waits until the session holds userId "1", so the reload that follows reads the
        // second login.
        waitFor("the second login", () -> "1".equals(AppHarness.session().getString("userId", "")));
        controller.pause().resume();
        waitFor("the member's level", () -> "经理".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("userInfoFlag", 0).getString("agentName", "")));
        // For this member, row 2 shows 999.00 and also the member price with its BV.
        assertEquals(Arrays.asList("会员礼包", "999.00", "会员价：899.00\nBV:300.0"),
                row(openCategory(main).findViewById(R.id.gv_shop_data_list), 2));
    }

    @Test
    public void categoryQuickSecondTapOpensOneDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup rv = main.findViewById(R.id.rv);
        waitFor("the home tab", () -> rv.getChildCount() > 0);
        AdapterView<?> grid = openCategory(main).findViewById(R.id.gv_shop_data_list);
        waitFor("the list", () -> grid.getAdapter() != null);
        // tapItem idles before clicking, but the second click follows at once with no idle, and
        // only one detail start may result.
        tapItem(grid, 0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("1", started(ShopDataDetailActivity.class).getStringExtra("productId"));
        assertNull(nextStarted());
    }

    @Test
    public void searchFromHomeSortsSwitchesViewAndSearchesAgain() {
        MainActivity main = AppHarness.launchFirstRun();
        // Tapping the home search field opens SearchActivity, and searching there opens the
        // results screen.
        tap(main.findViewById(R.id.et_search));
        SearchActivity search = open(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("胶囊");
        tap(search.findViewById(R.id.iv_search));
        SearchDataListActivity results = open(SearchDataListActivity.class);
        // The record stores each term followed by a comma, so a single search gives the term plus
        // a trailing comma.
        assertEquals("胶囊,", record());

        AdapterView<?> grid = results.findViewById(R.id.gv_shop_data_list);
        // Default order lists the capsule product first; the first price tap reverses the order,
        // the second restores it, then the sales-count and comprehensive sorts each give the order
        // checked.
        waitForNames(grid, "细胞活力胶囊", "深海鱼油软胶囊");
        tap(results.findViewById(R.id.ll_price));
        waitForNames(grid, "深海鱼油软胶囊", "细胞活力胶囊");
        tap(results.findViewById(R.id.ll_price));
        waitForNames(grid, "细胞活力胶囊", "深海鱼油软胶囊");
        tap(results.findViewById(R.id.ll_number));
        waitForNames(grid, "深海鱼油软胶囊", "细胞活力胶囊");
        tap(results.findViewById(R.id.ll_comprehensive));
        waitForNames(grid, "细胞活力胶囊", "深海鱼油软胶囊");

        // Switching the layout shows the list view and hides the grid, and a new search from the
        // results screen fills the visible list.
        tap(results.findViewById(R.id.iv_change_xml));
        AdapterView<?> lines = results.findViewById(R.id.lv_shop_list);
        assertTrue(lines.getVisibility() == View.VISIBLE && grid.getVisibility() == View.GONE);
        ((EditText) results.findViewById(R.id.et_search)).setText("面膜");
        tap(results.findViewById(R.id.iv_search));
        waitForNames(lines, "补水面膜");
        tapItem(lines, 0);
        assertEquals("8", started(ShopDataDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void searchHistoryKeepsTenMovesRepeatsFirstAndClears() {
        // Eleven searches, t0 to t10, leave ten terms: the oldest, t0, is dropped, and new terms
        // are kept at the end.
        for (int i = 0; i <= 10; i++) search("t" + i);
        assertEquals("t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,", record());
        // Searching a stored term again moves it to the front without duplicating it.
        search("t5");
        assertEquals("t5,t1,t2,t3,t4,t6,t7,t8,t9,t10,", record());

        // The delete icon asks first: cancelling keeps the record, confirming empties it and hides
        // the tag layout.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(screen.findViewById(R.id.iv_delete));
        tap(textView(ShadowDialog.getLatestDialog(), "取消"));
        assertEquals("t5,t1,t2,t3,t4,t6,t7,t8,t9,t10,", record());
        tap(screen.findViewById(R.id.iv_delete));
        tap(textView(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("", record());
        assertEquals(View.GONE, screen.findViewById(R.id.cs_layout).getVisibility());

        // A term inside a longer one is a term of its own.
        search("深海鱼油");
        search("鱼油");
        assertEquals("深海鱼油,鱼油,", record());
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = screen.findViewById(R.id.cs_layout);
        assertEquals(Arrays.asList("深海鱼油", "鱼油"), shownTexts(tags));
        // Tapping a tag starts the results screen with that tag's text as searchText and finishes
        // the search screen.
        tap(tags.getChildAt(1));
        assertEquals("鱼油", started(SearchDataListActivity.class).getStringExtra("searchText"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderMessageLeadsToOrdersTab() {
        MainActivity main = AppHarness.launchFirstRun();
        // While logged out, the message icon starts LoginActivity; after login and a tap on the
        // home tab, it opens MessageActivity instead.
        tap(main.findViewById(R.id.iv_to_message));
        started(LoginActivity.class);
        AppHarness.loginAs("13800000001", "123456");
        tap(main.findViewById(R.id.ll_lecture));
        tap(main.findViewById(R.id.iv_to_message));
        MessageActivity messages = open(MessageActivity.class);
        AdapterView<?> list = messages.findViewById(R.id.lv_list);
        waitFor("the messages", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("订单支付成功", "注册成功"), names(list, R.id.tv_message_title));
        // Tapping the second message starts nothing, while the first, about the order, starts
        // MainActivity.
        tapItem(list, 1);
        assertNull(nextStarted());
        tapItem(list, 0);
        Intent intent = started(MainActivity.class);
        // A new MainActivity built from that intent must show OrderFragment as its tab.
        MainActivity orders = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shownTab(orders) instanceof OrderFragment);
    }

    @Test
    public void typeFragmentShowsCategoriesAndTheirProducts() {
        MainActivity main = AppHarness.launchFirstRun();
        // TypeFragment is added by hand into the tab container under the tag "category", and the
        // test waits until its list exists and has an adapter.
        main.getSupportFragmentManager().beginTransaction().add(R.id.rl_main_content, new TypeFragment(), "category")
                .commitAllowingStateLoss();
        waitFor("the categories", () -> main.findViewById(R.id.lv_type) != null
                && ((AdapterView<?>) main.findViewById(R.id.lv_type)).getAdapter() != null);
        TextView name = main.findViewById(R.id.tv_type_fragment_name);
        AdapterView<?> types = main.findViewById(R.id.lv_type);
        AdapterView<?> products = main.findViewById(R.id.gv_recommend_brand);
        assertEquals(Arrays.asList("干细胞养护", "营养保健", "美容护肤"), names(types, R.id.tv_type_fragment_type));
        // The first category is selected by default, and its three products fill the grid.
        assertEquals("干细胞养护", name.getText().toString());
        assertEquals(Arrays.asList("细胞活力胶囊", "细胞修护口服液", "会员礼包"), names(products, R.id.tv_data_title));
        // Tapping the second category changes both the title and the product grid.
        tapItem(types, 1);
        assertEquals("营养保健", name.getText().toString());
        assertEquals(Arrays.asList("深海鱼油软胶囊", "复合维生素片", "益生菌粉"), names(products, R.id.tv_data_title));
    }

    @Test
    public void bannerWithoutPictureIsLeftOutAndTheOthersOpenTheirOwn() throws IOException {
        // The data is edited to drop the path field of the banner whose picture is banner1.png;
        // the remaining pages must open a web page and product 5, sorted because page order is not
        // checked.
        serverWith("{\"path\": \"{base}img/banner1.png\", ", "{");
        MainActivity main = AppHarness.launchFirstRun();
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            tap(pager.getChildAt(i));
            Intent intent = nextStarted();
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra("productId"));
        }
        Collections.sort(opened);
        assertEquals(Arrays.asList(".activity.BannerWebActivity null", ".activity.ShopDataDetailActivity 5"), opened);
    }

    @Test
    public void leavingHomeBeforeItsAnswersIsSafe() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class);
        try {
            // Holding the server's monitor keeps its answers back while the page is set up and
            // destroyed.
            synchronized (AppHarness.SERVER) { // the server answers nothing until the block ends
                page.setup().pause().stop().destroy();
            }
        } finally {
            // settle runs in finally so the held answers are delivered even if setup throws; the
            // test passes when nothing fails on delivery.
            AppHarness.settle(); // the answers reach a page that is gone
        }
    }

    @Test
    public void typeFragmentWithoutCategoriesShowsNone() throws IOException {
        // The categories array is emptied, and its former entries stay in the file under another
        // key, which keeps the JSON well formed.
        serverWith("\"categories\": [", "\"categories\": [], \"unlisted\": [");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(R.id.rl_main_content, new TypeFragment(), "category")
                .commitAllowingStateLoss();
        AppHarness.settle();
        // With no categories, the category list's adapter reports no items after settle.
        assertEquals(0, ((AdapterView<?>) main.findViewById(R.id.lv_type)).getCount());
    }

    // ------------------------------------------------------------------ helpers

    /** The server back at its data file with one piece of it replaced, as a shop with such data answers. */
    private static void serverWith(String from, String to) throws IOException {
        // Reads whatever file the property currently names, falling back to the default stub data.
        String file = System.getProperty("shop.data", "stubs/server/shop-data.json");
        String data = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        // The piece must be present, so a changed data file fails here instead of leaving the data
        // unedited.
        assertTrue(from, data.contains(from));
        Path changed = Files.createTempFile("shop-data", ".json");
        Files.write(changed, data.replace(from, to).getBytes(StandardCharsets.UTF_8));
        // The property points at the temporary copy only during reset; the finally block restores
        // it and deletes the copy, so later resets read the original file again.
        System.setProperty("shop.data", changed.toString());
        try {
            AppHarness.SERVER.reset();
        } finally {
            System.setProperty("shop.data", file);
            Files.delete(changed);
        }
    }

    /** The next activity started, past the runtime permission requests. */
    private static Intent nextStarted() {
        Intent intent;
        // Intents without a component are skipped; the loop returns null once the queue is empty.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Asserts that the next started intent is for this class, then builds and sets up that
        // activity from the intent.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static Intent started(Class<?> type) {
        Intent intent = nextStarted();
        // A null intent compares as null, so the assertion fails with the expected class name
        // instead of a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static ClickableSpan link(TextView view, String words) {
        // The span is looked up at the first character of the words; there must be exactly one,
        // and it must end where the words end, so the link covers the whole quoted text.
        int at = view.getText().toString().indexOf(words);
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(words, 1, spans.length);
        assertEquals(at + words.length(), ((Spanned) view.getText()).getSpanEnd(spans[0]));
        return spans[0];
    }

    /** The tab fragment shown in rl_main_content. */
    private static Fragment shownTab(MainActivity main) {
        // Returns the first fragment in the tab container that is not hidden, or null when none
        // is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.rl_main_content && !f.isHidden()) return f;
        }
        return null;
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        idle(0);
    }

    private static void idle(int seconds) {
        // Advances the paused main looper's clock by the given seconds and runs the tasks that
        // fall due; zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void back(Activity activity) {
        // Only the key-down event is dispatched for each back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    /** A finger pulling the view down from its top. */
    private static void pull(View view) {
        // After the drag, the looper is idled so the refresh callback runs before the caller
        // checks anything.
        AppHarness.drag(view, 10, 300, 600, 600);
        idle(0);
    }

    private static void tapItem(AdapterView<?> list, int position) {
        // Waits a second first, so successive taps made through this helper are a second apart.
        idle(1);
        // The item view is freshly built from the adapter, and the position doubles as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(0);
    }

    /** The shown texts of one row as the list's adapter draws it. */
    private static List<String> row(AdapterView<?> list, int position) {
        waitFor("the list", () -> list.getAdapter() != null);
        // The row is built anew from the adapter rather than read from an on-screen child.
        return shownTexts(list.getAdapter().getView(position, null, list));
    }

    private static List<String> names(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        // With no adapter the loop stops at once and the list comes back empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void waitForNames(AdapterView<?> list, String... names) {
        // Polls until the item names match the expected ones exactly and in the same order.
        waitFor(Arrays.toString(names), () -> names(list, R.id.iv_data_text).equals(Arrays.asList(names)));
    }

    private static ShopTypeListActivity openCategory(MainActivity main) {
        ViewGroup rv = main.findViewById(R.id.rv);
        // The "more" link on the first home row opens that category's product list.
        tap(rv.getChildAt(0).findViewById(R.id.tv_more));
        return open(ShopTypeListActivity.class);
    }

    private static void search(String term) {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_search)).setText(term);
        tap(screen.findViewById(R.id.iv_search));
        started(SearchDataListActivity.class);
    }

    private static String record() {
        // Reads the search record from the "qweqwe" preferences, or an empty string when nothing
        // has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("qweqwe", 0).getString("record", "");
    }

    private static View textView(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches views that merely contain the text, so equality is
        // checked next; an AssertionError is thrown when no view matches.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (((TextView) v).getText().toString().equals(text)) return v;
        throw new AssertionError("no " + text);
    }
}
