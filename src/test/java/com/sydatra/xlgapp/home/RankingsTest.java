/*
 * Checks that the rankings page's script bridge opens a profile. The main screen is started first
 * and the test waits until the global config has loaded. Only then is the rankings activity built
 * on its own, and its web view is checked for the expected address. The test then calls the bridge
 * directly with a user's id and waits for that user's profile to show her name.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.RankingListActivity;
import com.sydatra.xlgapp.alluis.activity.WebInterface;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.constant.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** The rankings page (no caller, so started from its intent) loads its H5 list, whose bridge opens a user's profile. */
@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    @Test
    public void pageBridgeOpensTheTappedUsersProfile() {
        TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        HomeScreens.start();
        // The rankings page is built only after the main screen has loaded the global config, so
        // it sees a filled config when it creates its page.
        HomeScreens.until(() -> Global.getGlobalConfig() != null);
        RankingListActivity rankings = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        WebView web = rankings.findViewById(R.id.webview);
        assertEquals("http://www.ranking-host.example/h5/about", shadowOf(web).getLastLoadedUrl());

        ((WebInterface) shadowOf(web).getJavascriptInterface("android")).showTost(her.id);
        // The started activity is the profile, and the wait on its name shows it loaded her from
        // the server.
        OthersInforActivity profile = TestBackend.next(rankings);
        HomeScreens.until(() -> her.nick.equals(HomeScreens.text(profile, R.id.tv_name)));
    }
}
