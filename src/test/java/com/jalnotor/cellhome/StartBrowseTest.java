package com.jalnotor.cellhome;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Jobs A and B: the start, the tabs, home and browse. */
@RunWith(RobolectricTestRunner.class)
public class StartBrowseTest {
    @Test
    public void firstRunAcceptsAgreementAndShowsHomeFromServer() {
        MainActivity main = AppHarness.launchFirstRun();
        View home = main.findViewById(R.id.rl_main_content);
        List<String> texts = AppHarness.shownTexts(home);
        assertTrue(texts.toString(), texts.contains("干细胞养护") && texts.contains("细胞活力胶囊"));
    }
}
