package com.jalnotor.cellhome;

import android.view.View;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The README's start command: starts the shop server stand-in, opens the app from its launcher
 * (MyApplication, GuideActivity on a first run with its agreement accepted, MainActivity) and prints
 * what the home tab shows. Surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void run() throws Exception {
        System.out.println("shop server stand-in at " + AppHarness.SERVER.baseUrl());
        MainActivity main = AppHarness.launchFirstRun();
        View home = main.findViewById(R.id.rl_main_content);
        Banner banner = home.findViewById(R.id.banner);
        Field images = Banner.class.getDeclaredField("images");
        images.setAccessible(true);
        System.out.println("== home tab");
        System.out.println("banners: " + images.get(banner));
        for (String text : AppHarness.shownTexts(home)) System.out.println(text);
    }
}
