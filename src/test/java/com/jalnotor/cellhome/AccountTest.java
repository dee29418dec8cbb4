/*
 * Robolectric tests that drive the account screens against the harness server. They cover SMS and
 * password login, registration, the agreement pages, password reset and change, the pay password,
 * the bound phone, profile edits, avatar capture and crop, the QR card, the team list and the
 * WeChat entry screen. Each test builds activities, types into fields and taps views, then mostly
 * waits for the next toast, since server answers arrive later. Session state is read back from the
 * session preferences, and server state through raw HTTP calls made with the session's headers.
 * The private helpers at the end wrap typing, toast waits, popups, form posts and network
 * interception.
 */
package com.jalnotor.cellhome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jalnotor.cellhome.activity.*;
import com.jalnotor.cellhome.common.URL;
import com.jalnotor.cellhome.wxapi.WXEntryActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import static com.jalnotor.cellhome.AppHarness.*;
import static org.junit.Assert.*;

/** Jobs D: account (login, register, passwords, phone, profile, avatar, QR card, team, WeChat entry). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The tests treat this number as unregistered: logging in with it is refused, and registering
     * it succeeds.
     */
    private static final String NEW = "13900000009";

    @Before
    public void fresh() throws Exception {
        // Called before every test. The tests rely on fixed members being present at the start,
        // such as 13800000001 and 13800000002 with password 123456.
        freshServer();
    }

    /** FileProvider keeps the storage folder it saw first, and each test has a folder of its own. */
    @After
    public void forgetFileProviderFolders() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is absent, so every test would
        // then fail in this @After step.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    // ------------------------------------------------------------ D1, D2, D3: login and register

    @Test
    public void smsLoginSendsCodeCountsDownAndLogsIn() {
        // Full SMS login. The code the server last issued for the number is read back through
        // SERVER and typed in. Success must store isLogin "1", userId "2", isSetPassword 0 and a
        // non-empty headers value, and must finish the screen.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_username, "13800000002");
        assertEquals("短信验证码已发送！", tapToast(a, R.id.et_send_message));
        // The regex matches a count from 50s to 59s, for example "59s", which shows that the
        // countdown started.
        waitFor("countdown", () -> text(a, R.id.et_send_message).matches("5\\ds"));
        type(a, R.id.et_password, SERVER.lastSmsCode("13800000002"));
        assertEquals("登录成功！", tapToast(a, R.id.btn_login));
        assertEquals("1", session().getString("isLogin", ""));
        assertEquals("2", session().getString("userId", ""));
        assertEquals(0, session().getInt("isSetPassword", -1));
        assertFalse(session().getString("headers", "").isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginChecksAndRefusals() {
        // Each tap checks one rule in turn. Field checks toast at once; the wrong code and the
        // unregistered number are refused by the server. 1380000000 has ten digits, one short of a
        // valid number.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请先输入手机号！", tapToast(a, R.id.et_send_message));
        type(a, R.id.et_username, "1380000000");
        assertEquals("请输入正确的手机号！", tapToast(a, R.id.et_send_message));
        type(a, R.id.et_username, "");
        assertEquals("请输入手机号！", tapToast(a, R.id.btn_login));
        type(a, R.id.et_username, "13800000002");
        assertEquals("请输入验证码！", tapToast(a, R.id.btn_login));
        type(a, R.id.et_password, "000000");
        assertEquals("验证码错误或已过期", tapToast(a, R.id.btn_login));
        type(a, R.id.et_username, NEW);
        assertEquals("该手机号未注册", tapToast(a, R.id.btn_login));

        Login2Activity b = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(b, R.id.et_username, "1380000000");
        assertEquals("请输入正确手机号！", tapToast(b, R.id.btn_login));
        type(b, R.id.et_username, "13800000001");
        assertEquals("请输入密码！", tapToast(b, R.id.btn_login));
        type(b, R.id.et_password, "654321");
        assertEquals("手机号或密码错误", tapToast(b, R.id.btn_login));
        // The default "0" also accepts a missing key, so this only shows that no login was stored.
        assertEquals("0", session().getString("isLogin", "0"));
    }

    @Test
    public void smsCountdownKeepsOneTimerAndStopsWithTheScreen() {
        // The controller is kept so the screen can be driven through pause, stop and destroy
        // later.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        type(a, R.id.et_username, "13800000002");
        tapToast(a, R.id.et_send_message);
        // sent again during the countdown: it still drops one a second
        assertEquals("短信验证码已发送！", tapToast(a, R.id.et_send_message));
        long from = System.currentTimeMillis();
        // A label such as "57s" becomes 57 by stripping the "s".
        int left = Integer.parseInt(text(a, R.id.et_send_message).replace("s", ""));
        realWait(3000);
        int now = Integer.parseInt(text(a, R.id.et_send_message).replace("s", ""));
        long secs = (System.currentTimeMillis() - from) / 1000;
        // The count may drop at most one more than the whole seconds elapsed. Two timers would
        // drop it about twice as fast: 59s to 53s after 3 s fails, because 6 > 3 + 1.
        assertTrue(left + "s, then " + now + "s after " + secs + " s", left - now <= secs + 1);
        // the screen closed, the countdown stops
        c.pause().stop().destroy();
        // A short grace period lets any tick already queued land before the label is sampled. The
        // label must then stay the same for 2 s.
        realWait(200);
        String stopped = text(a, R.id.et_send_message);
        realWait(2000);
        assertEquals(stopped, text(a, R.id.et_send_message));
    }

    @Test
    public void fastSecondTapIsDropped() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_username, "13800000002");
        int n = ShadowToast.shownToastCount();
        tap(a.findViewById(R.id.et_send_message));
        // The second click comes right after tap(). Only one extra toast may appear, so the second
        // click must have no effect.
        a.findViewById(R.id.et_send_message).performClick(); // at once: one code request, one toast
        settle();
        assertEquals(n + 1, ShadowToast.shownToastCount());

        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The ten-digit number fails the local phone check, so the single toast comes from that
        // check.
        type(r, R.id.et_username, "1390000000");
        type(r, R.id.et_password, "abc123");
        type(r, R.id.et_message, "000000");
        type(r, R.id.et_recommend_username, "13800000001");
        ((CheckBox) r.findViewById(R.id.cb_agree)).setChecked(true);
        n = ShadowToast.shownToastCount();
        tap(r.findViewById(R.id.btn_login));
        r.findViewById(R.id.btn_login).performClick(); // at once: no unchecked number is sent
        settle();
        assertEquals(n + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void passwordLoginLogsIn() {
        // Member 13800000001 already has a pay password, so isSetPassword is 1, unlike 13800000002
        // in the SMS login test.
        Login2Activity b = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(b, R.id.et_username, "13800000001");
        type(b, R.id.et_password, "123456");
        assertEquals("登录成功！", tapToast(b, R.id.btn_login));
        assertEquals("1", session().getString("userId", ""));
        assertEquals(1, session().getInt("isSetPassword", -1));
        assertTrue(b.isFinishing());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        // Registers NEW with 13800000001 as referrer. The login screen must follow, and NEW must
        // then log in with the chosen password.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_username, NEW);
        assertEquals("短信验证码已发送！", tapToast(r, R.id.et_send_message));
        type(r, R.id.et_password, "abc123");
        type(r, R.id.et_message, SERVER.lastSmsCode(NEW));
        type(r, R.id.et_recommend_username, "13800000001");
        ((CheckBox) r.findViewById(R.id.cb_agree)).setChecked(true);
        assertEquals("注册成功！", tapToast(r, R.id.btn_login));
        next(r, LoginActivity.class);
        loginAs(NEW, "abc123");
    }

    @Test
    public void registerChecksAgreementScanAndSunday() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_username, "1390000000");
        // The ten-digit number is refused locally before any SMS request.
        assertEquals("请输入正确的手机号！", tapToast(r, R.id.et_send_message));
        type(r, R.id.et_recommend_username, "13800000001");
        // Registration runs the same phone check, even with a referrer filled in.
        assertEquals("请输入正确的手机号！", tapToast(r, R.id.btn_login));
        type(r, R.id.et_username, "13800000002");
        // With a valid phone, the unticked agreement box is the next thing refused.
        assertEquals("请先同意【用户协议】！", tapToast(r, R.id.btn_login));

        // the agreement screen, ticked and confirmed, ticks the box here
        tap(r.findViewById(R.id.tv_agree_agreement));
        ShadowActivity sr = Shadows.shadowOf(r);
        // peek leaves the intent queued for next(); it is kept here so the result can be routed
        // back against it later.
        Intent toAgreement = sr.peekNextStartedActivityForResult().intent;
        // The default is true, so this passes only if the screen puts check=false into the intent
        // explicitly.
        assertFalse(toAgreement.getBooleanExtra("check", true));
        UserAgreementActivity ua = next(r, UserAgreementActivity.class);
        ((CheckBox) ua.findViewById(R.id.cb_agree)).setChecked(true);
        tap(ua.findViewById(R.id.brn_confirm));
        // Results are not passed between activities automatically here, so the agreement screen's
        // code and intent are delivered to the register screen by hand.
        sr.receiveResult(toAgreement, Shadows.shadowOf(ua).getResultCode(), Shadows.shadowOf(ua).getResultIntent());
        assertTrue(((CheckBox) r.findViewById(R.id.cb_agree)).isChecked());

        assertEquals("请先输入密码！", tapToast(r, R.id.btn_login));
        type(r, R.id.et_password, "abc123");
        assertEquals("请先输入验证码！", tapToast(r, R.id.btn_login));
        tapToast(r, R.id.et_send_message);
        type(r, R.id.et_message, SERVER.lastSmsCode("13800000002"));
        // A valid code for a member who already exists makes the server refuse the registration.
        assertEquals("该手机号已注册", tapToast(r, R.id.btn_login));

        // referrer by scan: the scanner stand-in has no camera and answers nothing; a scanner's
        // answer (the QR card's link) fills the referrer field
        type(r, R.id.et_recommend_username, "");
        tap(r.findViewById(R.id.ll_sceen));
        Intent toScan = sr.peekNextStartedActivityForResult().intent;
        // The scan is started for a result with request code 456, and the register screen must
        // answer that code.
        assertEquals(456, sr.peekNextStartedActivityForResult().requestCode);
        CaptureActivity scan = next(r, CaptureActivity.class);
        // An empty scan result must leave the referrer field empty.
        sr.receiveResult(toScan, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
        assertEquals("", text(r, R.id.et_recommend_username));
        // A scanned link of the form URLBASEURL + "wxshare/?phone=..." must fill the field with
        // only the phone value.
        sr.receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("codedContent", URL.URLBASEURL + "wxshare/?phone=13800000001"));
        assertEquals("13800000001", text(r, R.id.et_recommend_username));

        // on a Sunday the date label says so
        TimeZone zone = TimeZone.getDefault();
        // Counts the days from today in UTC to Sunday. For example, Wednesday is 4, so (1 - 4 + 7)
        // % 7 = 4. A zone offset of that many days puts local time on a Sunday. Six days is
        // 518400000 ms, which fits in an int.
        int toSunday = (Calendar.SUNDAY - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK) + 7) % 7;
        TimeZone.setDefault(new SimpleTimeZone(toSunday * 86400000, "Sunday"));
        try {
            assertEquals("Sunday", text(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.tv_week));
        } finally {
            // Restored in finally so that a failed assertion does not leave later tests on the
            // shifted zone.
            TimeZone.setDefault(zone);
        }
    }

    // ------------------------------------------------------------ D4: agreement, privacy, help

    @Test
    public void agreementPrivacyAndHelpShowConfigTexts() {
        // The three screens load their texts at the same time, so one waitFor covers all three.
        // The agreement screen opened with check=true must show its box ticked.
        UserAgreementActivity ua = Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent().putExtra("check", true)).setup().get();
        YinsiActivity ys = Robolectric.buildActivity(YinsiActivity.class).setup().get();
        ShopContentActivity help = Robolectric.buildActivity(ShopContentActivity.class).setup().get();
        WebView web = help.findViewById(R.id.webView);
        waitFor("pages", () -> text(ua, R.id.tv_shop_content).contains("细胞优家用户协议")
                && text(ys, R.id.tv_shop_content).contains("细胞优家隐私政策")
                && Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The help page is loaded into the WebView with loadDataWithBaseURL, so its data is read
        // from the shadow's last call.
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("帮助中心"));
        assertTrue(((CheckBox) ua.findViewById(R.id.cb_agree)).isChecked());
    }

    // ------------------------------------------------------------ D5 to D9: passwords and phone

    @Test
    public void resetPasswordLoggedOutThenLoggedIn() {
        // Reset while logged out, reached from the password login screen's forgot-password link.
        Login2Activity b = Robolectric.buildActivity(Login2Activity.class).setup().get();
        tap(b.findViewById(R.id.tv_find_password));
        GetBackPasswordNotLoginActivity g = next(b, GetBackPasswordNotLoginActivity.class);
        type(g, R.id.et_phone, "13800000002");
        assertEquals("短信验证码已发送！", tapToast(g, R.id.et_send_message));
        // Field ids are reused on this screen: et_confirm_password takes the SMS code and
        // et_old_password the new password.
        type(g, R.id.et_confirm_password, SERVER.lastSmsCode("13800000002"));
        type(g, R.id.et_old_password, "newpass1");
        assertEquals("找回成功！", tapToast(g, R.id.tv_confim));
        assertTrue(g.isFinishing());
        loginAs("13800000002", "newpass1");

        // Reset while logged in. The phone passed to the menu must arrive prefilled in the reset
        // screen.
        PasswordManagerActivity pm = Robolectric.buildActivity(PasswordManagerActivity.class,
                new Intent().putExtra("phone", "13800000002")).setup().get();
        tap(pm.findViewById(R.id.rl_back_password));
        GetBackPasswordActivity g2 = next(pm, GetBackPasswordActivity.class);
        assertEquals("13800000002", text(g2, R.id.et_phone));
        assertEquals("短信验证码已发送！", tapToast(g2, R.id.et_send_message));
        type(g2, R.id.et_confirm_password, SERVER.lastSmsCode("13800000002"));
        type(g2, R.id.et_old_password, "newpass2");
        assertEquals("找回成功！", tapToast(g2, R.id.tv_confim));
        assertEquals("0", session().getString("isLogin", ""));
        // The default "x" would show if the key were removed, so this requires headers to be
        // present and set to an empty string.
        assertEquals("", session().getString("headers", "x"));
        next(g2, LoginActivity.class);
        loginAs("13800000002", "newpass2");
    }

    @Test
    public void resetPasswordChecksAndWrongCode() {
        // Confirm checks the code before the new password. With both filled, the server refuses
        // the made-up code and the screen stays open.
        GetBackPasswordNotLoginActivity g = Robolectric.buildActivity(GetBackPasswordNotLoginActivity.class).setup().get();
        assertEquals("请先输入手机号码！", tapToast(g, R.id.et_send_message));
        assertEquals("请输入验证码！", tapToast(g, R.id.tv_confim));
        type(g, R.id.et_confirm_password, "000000");
        assertEquals("请输入新的登录密码！", tapToast(g, R.id.tv_confim));
        type(g, R.id.et_phone, "13800000002");
        type(g, R.id.et_old_password, "newpass1");
        assertEquals("验证码错误或已过期", tapToast(g, R.id.tv_confim));
        assertFalse(g.isFinishing());

        GetBackPasswordActivity g2 = Robolectric.buildActivity(GetBackPasswordActivity.class,
                new Intent().putExtra("phone", "13800000002")).setup().get();
        type(g2, R.id.et_old_password, "newpass1");
        // The logged-in variant shows one combined message when the code is missing.
        assertEquals("请补全信息！", tapToast(g2, R.id.tv_confim));
    }

    @Test
    public void changeLoginPasswordSignsOut() {
        // Changing the login password signs the member out and leads to the login screen, where
        // the new password must then work.
        loginAs("13800000001", "123456");
        ChangeLoginPasswordActivity c = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        type(c, R.id.et_old_password, "123456");
        type(c, R.id.et_new_password, "654321");
        type(c, R.id.et_confirm_password, "654321");
        assertEquals("修改成功！", tapToast(c, R.id.tv_confim));
        assertEquals("0", session().getString("isLogin", ""));
        next(c, LoginActivity.class);
        loginAs("13800000001", "654321");
    }

    @Test
    public void changeLoginPasswordChecksAndWrongOldPassword() {
        // The checks run in this order: old, new, confirm, then that new and confirm match. Only
        // then does the server check the old password. A refusal leaves the session logged in.
        loginAs("13800000001", "123456");
        ChangeLoginPasswordActivity c = Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        assertEquals("请先输入旧密码！", tapToast(c, R.id.tv_confim));
        type(c, R.id.et_old_password, "111111");
        assertEquals("请先输入新密码！", tapToast(c, R.id.tv_confim));
        type(c, R.id.et_new_password, "654321");
        assertEquals("请先输入确认密码！", tapToast(c, R.id.tv_confim));
        type(c, R.id.et_confirm_password, "654322");
        assertEquals("两次密码输入不一致！", tapToast(c, R.id.tv_confim));
        type(c, R.id.et_confirm_password, "654321");
        assertEquals("原密码错误", tapToast(c, R.id.tv_confim));
        assertEquals("1", session().getString("isLogin", ""));
    }

    @Test
    public void setPayPasswordWithSmsCode() {
        // On this screen et_old_password and et_new_password take the pay password and its
        // confirmation, and et_confirm_password takes the SMS code.
        loginAs("13800000002", "123456");
        ChangePayPasswordActivity p = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        type(p, R.id.et_old_password, "112233");
        type(p, R.id.et_new_password, "112233");
        assertEquals("短信验证码已发送！", tapToast(p, R.id.et_send_message));
        type(p, R.id.et_confirm_password, SERVER.lastSmsCode("13800000002"));
        assertEquals("修改成功！", tapToast(p, R.id.tv_confim));
        assertEquals(1, session().getInt("isSetPassword", 0));
        assertTrue(p.isFinishing());
        // the server keeps it: a new login reports a pay password
        session().edit().putString("isLogin", "0").putInt("isSetPassword", 0).commit();
        loginAs("13800000002", "123456");
        assertEquals(1, session().getInt("isSetPassword", 0));
    }

    @Test
    public void payPasswordChecksAndCodeRequired() {
        // Sending the SMS is refused until both pay password fields are filled and match, and
        // confirm also needs the code. Nothing reaches the server, so isSetPassword stays 0.
        loginAs("13800000002", "123456");
        ChangePayPasswordActivity p = Robolectric.buildActivity(ChangePayPasswordActivity.class).setup().get();
        assertEquals("请输入支付密码！", tapToast(p, R.id.et_send_message));
        type(p, R.id.et_old_password, "112233");
        assertEquals("请输入确认密码！", tapToast(p, R.id.tv_confim));
        type(p, R.id.et_new_password, "112234");
        assertEquals("两次密码输入不一致！", tapToast(p, R.id.et_send_message));
        type(p, R.id.et_new_password, "112233");
        assertEquals("请输入验证码！", tapToast(p, R.id.tv_confim));
        assertEquals(0, session().getInt("isSetPassword", 0));
    }

    @Test
    public void passwordMenuOpensTheThreeScreens() {
        // Parallel arrays: row i must open targets[i]. A new menu is built each round because each
        // tap finishes the menu. Only the reset screen, at i == 2, receives the phone.
        int[] rows = {R.id.rl_login_password, R.id.rl_pay_password, R.id.rl_back_password};
        Class<?>[] targets = {ChangeLoginPasswordActivity.class, ChangePayPasswordActivity.class, GetBackPasswordActivity.class};
        for (int i = 0; i < 3; i++) {
            PasswordManagerActivity pm = Robolectric.buildActivity(PasswordManagerActivity.class,
                    new Intent().putExtra("phone", "13800000001")).setup().get();
            tap(pm.findViewById(rows[i]));
            Intent next = Shadows.shadowOf(pm).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertTrue(pm.isFinishing());
            if (i == 2) assertEquals("13800000001", next.getStringExtra("phone"));
        }
    }

    @Test
    public void changeBoundPhoneFromProfile() {
        // Opened from the profile row, the change screen must show the current phone unmasked.
        loginAs("13800000001", "123456");
        UserInfoActivity u = profile();
        tap(u.findViewById(R.id.rl_user_password));
        ChangeBindPhoneActivity c = next(u, ChangeBindPhoneActivity.class);
        assertEquals("13800000001", text(c, R.id.tv_old_phone));
        type(c, R.id.tv_new_phone, "13900000001");
        assertEquals("短信验证码已发送！", tapToast(c, R.id.tv_send_code));
        type(c, R.id.et_check_code, SERVER.lastSmsCode("13900000001"));
        assertEquals("修改成功！", tapToast(c, R.id.tv_confim));
        assertTrue(c.isFinishing());
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile masks the phone as the first three digits, four stars and the last four:
        // 13900000001 shows as 139****0001.
        waitFor("new phone", () -> text(again, R.id.tv_user_password_more).equals("139****0001"));
    }

    @Test
    public void changeBoundPhoneChecksAndRefusals() {
        loginAs("13800000001", "123456");
        ChangeBindPhoneActivity c = Robolectric.buildActivity(ChangeBindPhoneActivity.class,
                new Intent().putExtra("phone", "13800000001")).setup().get();
        type(c, R.id.tv_new_phone, "1390000000");
        // Both send and confirm check the phone format locally.
        assertEquals("请输入正确手机号！", tapToast(c, R.id.tv_send_code));
        assertEquals("请输入正确手机号！", tapToast(c, R.id.tv_confim));
        type(c, R.id.tv_new_phone, "13800000002");
        assertEquals("请输入验证码！", tapToast(c, R.id.tv_confim));
        type(c, R.id.et_check_code, "000000");
        // With a code present, the server reports the new phone as taken, rather than reporting
        // the made-up code as wrong.
        assertEquals("该手机号已被使用", tapToast(c, R.id.tv_confim));
        type(c, R.id.tv_new_phone, "13900000001");
        // A free number gets past that check and then fails on the made-up code.
        assertEquals("验证码错误或已过期", tapToast(c, R.id.tv_confim));
    }

    // ------------------------------------------------------------ D10, D11: profile and avatar

    @Test
    public void profileEditsAreSaved() {
        // Reads the stored profile, edits each field through its popup or dialog and saves. It
        // then opens a fresh profile screen to check that the server kept every change. The
        // nickname shows in tv_user_level and the level in tv_user_phone.
        loginAs("13800000001", "123456");
        UserInfoActivity u = profile();
        assertEquals("经理", text(u, R.id.tv_user_phone));
        assertEquals("男", text(u, R.id.tv_sex));
        assertEquals("1990-01-01", text(u, R.id.tv_birthday));
        assertEquals("未设置", text(u, R.id.tv_id_card));

        popupInput(u, R.id.rl_nick_name, "小细胞");
        popupInput(u, R.id.rl_id_card, "110101199001011234");
        popupInput(u, R.id.rl_sign, "你好");
        tap(u.findViewById(R.id.rl_sex));
        View sex = popup().getContentView();
        tap(sex.findViewById(R.id.rb_women));
        tap(sex.findViewById(R.id.tv_sure));
        tap(u.findViewById(R.id.rl_birthday));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) Shadows.shadowOf(d).getView()).updateDate(2000, 1, 3);
        tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("2000-02-03", text(u, R.id.tv_birthday));
        assertEquals("修改成功！", tapToast(u, R.id.tv_save));

        UserInfoActivity again = profile();
        assertEquals("小细胞", text(again, R.id.tv_user_level));
        assertEquals("110101199001011234", text(again, R.id.tv_id_card));
        assertEquals("你好", text(again, R.id.tv_sign));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("2000-02-03", text(again, R.id.tv_birthday));
    }

    @Test
    public void profilePopupsRefuseEmptyInput() {
        // Each text popup with an empty field must toast and stay open. Closing it with iv_close
        // must leave the nickname at its stored value.
        loginAs("13800000001", "123456");
        UserInfoActivity u = profile();
        int[] rows = {R.id.rl_nick_name, R.id.rl_id_card, R.id.rl_sign};
        String[] toasts = {"请输入昵称！", "请输入身份证号！", "请输入个性签名！"};
        for (int i = 0; i < 3; i++) {
            tap(u.findViewById(rows[i]));
            PopupWindow p = popup();
            assertEquals(toasts[i], tapToast(p.getContentView().findViewById(R.id.tv_sure)));
            assertTrue(p.isShowing());
            tap(p.getContentView().findViewById(R.id.iv_close));
        }
        assertEquals("细胞优家", text(u, R.id.tv_user_level));
    }

    @Test
    public void profileSaveKeepsUnsetRowsEmpty() throws Exception {
        // Member 13700000003 has unset rows. Saving without edits must send empty nickname,
        // birthday and profile values to the server, not the text shown for unset rows.
        loginAs("13700000003", "123456");
        UserInfoActivity u = profile();
        assertEquals("未设置", text(u, R.id.tv_sign));
        assertEquals("修改成功！", tapToast(u, R.id.tv_save));
        String me = get("shop/Members");
        // The member record is fetched raw, and the JSON is matched on exact empty-string fields.
        assertTrue(me, me.contains("\"nickname\":\"\"") && me.contains("\"birthday\":\"\"") && me.contains("\"profile\":\"\""));
    }

    @Test
    public void profileRowsWaitForTheProfile() {
        // no session: the profile is refused, so the rows that show what it holds open nothing
        UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        for (int row : new int[]{R.id.rl_ercode, R.id.rl_user_password, R.id.rl_sex}) tap(u.findViewById(row));
        assertNull(Shadows.shadowOf(u).getNextStartedActivity());
        assertNull(popup());
    }

    @Test
    public void profileDoubleTapOpensOneScreen() {
        // tap() is followed at once by performClick(). getNextStartedActivity removes what it
        // returns, so a null on the second call proves that only one screen was started.
        loginAs("13800000001", "123456");
        UserInfoActivity u = profile();
        View ercode = u.findViewById(R.id.rl_ercode);
        tap(ercode);
        ercode.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ErCodeActivity.class.getName(), Shadows.shadowOf(u).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(u).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoIsCroppedAfterTheScreenWasRecreated() {
        // The permission is granted up front so the camera path can proceed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UserInfoActivity> c = Robolectric.buildActivity(UserInfoActivity.class).setup();
        tap(c.get().findViewById(R.id.iv_user_icon));
        tap(popup().getContentView().findViewById(R.id.btn_camera));
        // The output Uri is read before recreation. The recreated screen must still crop that same
        // file, so the crop request carries the same last path segment.
        Uri out = Shadows.shadowOf(c.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        UserInfoActivity again = c.recreate().get();
        // Request code 100 is the camera request, as checked in the avatar test below.
        Shadows.shadowOf(again).callOnActivityResult(100, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult clip = Shadows.shadowOf(again).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        assertEquals(out.getLastPathSegment(), clip.intent.getData().getLastPathSegment());
    }

    @Test
    public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
        loginAs("13800000001", "123456");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity u = profile();
        ShadowActivity su = Shadows.shadowOf(u);

        // camera: a picture file handed out through the FileProvider
        tap(u.findViewById(R.id.iv_user_icon));
        tap(popup().getContentView().findViewById(R.id.btn_camera));
        ShadowActivity.IntentForResult cam = su.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        assertEquals(100, cam.requestCode);
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.jalnotor.cellhome.fileprovider", out.getAuthority());

        // album: the picked picture goes to the crop screen, its result is uploaded
        tap(u.findViewById(R.id.iv_user_icon));
        tap(popup().getContentView().findViewById(R.id.btn_photo));
        ShadowActivity.IntentForResult pick = su.getNextStartedActivityForResult();
        // The pick intent is carried inside EXTRA_INTENT of the intent that was started.
        assertEquals(Intent.ACTION_PICK, pick.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        // A 300x200 red PNG in external storage is returned as the picked picture.
        Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream fo = new FileOutputStream(picked)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        su.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult clipStart = su.peekNextStartedActivityForResult();
        // The album path passes type 1 to the crop screen.
        assertEquals(1, clipStart.intent.getIntExtra("type", 0));
        ClipImageActivity clip = next(u, ClipImageActivity.class);
        tap(clip.findViewById(R.id.title_right_tv));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(clip).getResultCode());
        int n = ShadowToast.shownToastCount();
        // The crop result is handed back by hand. The upload is asynchronous, so the test waits
        // for the toast count to rise.
        su.receiveResult(clipStart.intent, Activity.RESULT_OK, Shadows.shadowOf(clip).getResultIntent());
        waitFor("upload", () -> ShadowToast.shownToastCount() > n);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        // the server now serves the cropped square as the member's head image
        String me = get("shop/Members");
        // (?s) lets .* span line breaks, and the group captures the headImg value from the member
        // JSON.
        String head = me.replaceAll("(?s).*\"headImg\":\"([^\"]*)\".*", "$1");
        assertTrue(head, head.startsWith(SERVER.baseUrl() + "uploads/"));
        HttpURLConnection img = (HttpURLConnection) new java.net.URL(head).openConnection();
        Bitmap served = android.graphics.BitmapFactory.decodeStream(img.getInputStream());
        // The 300x200 pick comes back as 200x200, the size of the crop square.
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
    }

    // ------------------------------------------------------------ D12: QR card

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving reads the card back through MediaStore's image decoder
    public void qrCardShowsLinkSavesAndShares() throws Exception {
        loginAs("13800000001", "123456");
        UserInfoActivity u = profile();
        tap(u.findViewById(R.id.rl_ercode));
        ErCodeActivity e = next(u, ErCodeActivity.class);
        String link = URL.URLBASEURL + "wxshare/?phone=13800000001";
        // The displayed QR bitmap is decoded with ZXing and must equal the share link built from
        // URLBASEURL and the phone.
        assertEquals(link, qr(((BitmapDrawable) ((ImageView) e.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap()));

        // card: nickname, level, the same QR; saved to DCIM
        tap(e.findViewById(R.id.btn_share));
        tap(popup().getContentView().findViewById(R.id.erweima_lline));
        View card = popup().getContentView();
        assertTrue(shownTexts(card).containsAll(java.util.Arrays.asList("昵称:细胞优家", "经理")));
        ShadowLog.clear();
        tap(card.findViewById(R.id.pengyouquan));
        // The share is observed only through its log line under the tag ShareAction, which starts
        // with the platform name.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith("WEIXIN_CIRCLE"));
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs(); // as on a device
        tap(e.findViewById(R.id.btn_share));
        tap(popup().getContentView().findViewById(R.id.erweima_lline));
        assertEquals("已保存", tapToast(popup().getContentView().findViewById(R.id.qqhaoyou)));
        // Exactly one .JPEG file must be written to DCIM by the save.
        File[] saved = dcim.listFiles((dir, name) -> name.endsWith(".JPEG"));
        assertEquals(1, saved.length);

        // link: WeChat friends and Moments, each to its own platform; no share service answers
        String[] platforms = {"WEIXIN", "WEIXIN_CIRCLE"};
        int[] buttons = {R.id.weixinghaoyou, R.id.pengyouquan};
        for (int i = 0; i < 2; i++) {
            tap(e.findViewById(R.id.btn_share));
            tap(popup().getContentView().findViewById(R.id.qqkongjian));
            ShadowLog.clear();
            // Each link share must toast its failure, and its log line must name the platform
            // followed by a colon.
            assertEquals("分享失败", tapToast(popup().getContentView().findViewById(buttons[i])));
            assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith(platforms[i] + ":"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCardSaveThatFailsSaysSo() {
        // Opened directly from an intent carrying the phone, with no login.
        ErCodeActivity e = Robolectric.buildActivity(ErCodeActivity.class, new Intent().putExtra("phone", "13800000001")).setup().get();
        tap(e.findViewById(R.id.btn_share));
        tap(popup().getContentView().findViewById(R.id.erweima_lline));
        // no DCIM folder to write the picture into
        assertEquals("保存失败", tapToast(popup().getContentView().findViewById(R.id.qqhaoyou)));
    }

    // ------------------------------------------------------------ D13, D14

    @Test
    public void myTeamListsChildrenByLevelTab() {
        loginAs("13800000001", "123456");
        // The agent id comes in through the intent. The first tab, tv_mormal_user, shows the one
        // referred member 13800000002, and the other tab, tv_youhui_user, shows none.
        MyTeamActivity t = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("agentId", "5")).setup().get();
        ListView list = t.findViewById(R.id.lv_list);
        waitFor("team", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(shownTexts(list.getAdapter().getView(0, null, list)).containsAll(java.util.Arrays.asList("小明", "13800000002")));
        tap(t.findViewById(R.id.tv_youhui_user));
        waitFor("level 2", () -> list.getAdapter().getCount() == 0);
        tap(t.findViewById(R.id.tv_mormal_user));
        // Switching back must reload the first tab's single row.
        waitFor("level 1", () -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void myTeamLoadsTheNextPageInPlaceAfterANetworkError() throws Exception {
        // Twenty more referrals give 21 members. The first load shows 20, so page 2 must hold the
        // last one.
        referTwenty();
        loginAs("13800000001", "123456");
        MyTeamActivity t = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("agentId", "5")).setup().get();
        ListView list = t.findViewById(R.id.lv_list);
        waitFor("page 1", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // The flag is held in an array so the lambda can read the changes the test makes. While it
        // is true, every app request throws IOException.
        boolean[] offline = {true};
        network(chain -> {
            if (offline[0]) throw new java.io.IOException("offline");
            return chain.proceed(chain.request());
        });
        // The first pull-up fails offline. The second, back online, must still ask for page 2 and
        // append its single row, giving 21.
        pullUp(list);
        settle();
        offline[0] = false;
        pullUp(list);
        waitFor("page 2", () -> list.getAdapter().getCount() == 21);
        idleFrames();
        // A first visible position above 0 shows that the list kept its scroll rather than jumping
        // back to the top.
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void myTeamDropsALatePageOfTheTabLeft() throws Exception {
        referTwenty();
        loginAs("13800000001", "123456");
        java.util.concurrent.CompletableFuture<Void> late = new java.util.concurrent.CompletableFuture<>();
        OkHttpClient client = network(chain -> {
            // Requests for page 2 block on the future until the test completes it, so that page is
            // still in flight during the tab switch.
            if ("2".equals(chain.request().url().queryParameter("page"))) late.join();
            return chain.proceed(chain.request());
        });
        MyTeamActivity t = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("agentId", "5")).setup().get();
        ListView list = t.findViewById(R.id.lv_list);
        waitFor("page 1", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        pullUp(list);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        t.findViewById(R.id.tv_youhui_user).performClick();
        while (client.dispatcher().runningCallsCount() > 1) Thread.sleep(5);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        // Releasing page 2 after the switch must not add its rows to the new tab's list.
        late.complete(null);
        settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void weChatStartsTheEntryScreen() throws Exception {
        // Built in the shape a WeChat callback takes: an explicit component in the app package, a
        // new-task flag and command type 2.
        Intent fromWeChat = new Intent().setComponent(new ComponentName("com.jalnotor.cellhome", WXEntryActivity.class.getName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("_wxapi_command_type", 2);
        // Another app can start the screen only if its manifest entry is exported.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(fromWeChat.getComponent(), 0).exported);
        WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        assertTrue(w.isFinishing());
    }

    // ------------------------------------------------------------ helpers

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the main looper for a span of real time: the SMS countdown ticks on a Timer thread. */
    private static void realWait(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(ms + " ms", () -> System.currentTimeMillis() >= end);
    }

    private static String tapToast(Activity a, int id) {
        return tapToast(a.findViewById(id));
    }

    /** Taps and waits for the next toast (local checks toast at once, server answers later). */
    private static String tapToast(View v) {
        // The count is read before the tap, so a toast raised during the tap itself also counts.
        int n = ShadowToast.shownToastCount();
        tap(v);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    private static PopupWindow popup() {
        // The most recent popup in the application. The profile-rows test expects null when none
        // has been shown.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static UserInfoActivity profile() {
        UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The profile counts as loaded once the masked phone with "****" appears, which needs the
        // server's answer.
        waitFor("profile", () -> text(u, R.id.tv_user_password_more).contains("****"));
        return u;
    }

    private static void popupInput(UserInfoActivity u, int row, String value) {
        tap(u.findViewById(row));
        // Every text-entry popup takes its input in et_check_code. After a valid value, tv_sure
        // must close the popup.
        View v = popup().getContentView();
        ((EditText) v.findViewById(R.id.et_check_code)).setText(value);
        tap(v.findViewById(R.id.tv_sure));
        assertFalse(popup().isShowing());
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(SERVER.baseUrl() + path).openConnection();
        // Sends the session's stored headers value as the authorization header, so the server
        // answers for the logged-in member.
        c.setRequestProperty("authorization", session().getString("headers", ""));
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // would throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Twenty members who registered with 13800000001 as referrer: its first team tab then has two pages. */
    private static void referTwenty() throws Exception {
        // i from 10 to 29 gives the eleven-digit phones 13900000010 to 13900000029. Each is sent
        // an SMS code and then registered with that code.
        for (int i = 10; i < 30; i++) {
            String phone = "139000000" + i;
            post("shop/memberssms", "phone=" + phone);
            post("shop/members", "phone=" + phone + "&password=abc123&code=" + SERVER.lastSmsCode(phone) + "&referPhone=13800000001");
        }
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new java.net.URL(SERVER.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The form is written as raw UTF-8 bytes with no content type set here.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // Reading the response makes the request complete. It throws IOException on an error
        // status, which fails the calling test.
        c.getInputStream().close();
    }

    /** The app's requests go through this interceptor from now on (a slow or broken network). */
    private static OkHttpClient network(Interceptor i) throws Exception {
        // Built on the harness client so its existing settings are kept. The client is returned so
        // a test can watch its dispatcher.
        OkHttpClient c = AppHarness.client().newBuilder().addInterceptor(i).build();
        OkHttpUtils.initClient(c);
        return c;
    }

    private static void idleFrames() {
        // Advances the main looper by 100 ms so posted layout and scroll work can run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the list to its end and pushes it further up with a finger (load more). */
    private static void pullUp(ListView list) {
        // Selecting the last row first puts the list at its end before the drag.
        list.setSelection(list.getCount() - 1);
        idleFrames();
        // The drag goes to the list's parent, not to the list itself.
        AppHarness.drag((View) list.getParent(), 600, 300, 10, 10);
        // Runs whatever the gesture posted, such as the load request's start.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String qr(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Pixels are read row-major into an int array, then turned into luminance and binarized
        // for decoding. decode throws NotFoundException if it finds no code.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
