/*
 * Tests for the recommended list under 发现. Every test sets a city unique to the run as the search
 * filter and creates its women in that city with woman(), so only they appear. The first test
 * checks ordering, hiding and the source survey. The second opens a row and checks the profile
 * screen against the server: visit record, counts, thumbnails and the video album request.
 */
package com.sydatra.xlgapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.constant.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** The recommended users (发现 → 推荐), another user's profile opened from that list. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * The nanoTime suffix keeps this city apart from accounts that other tests leave on the stub
     * server.
     */
    private final String city = "城" + System.nanoTime();

    /**
     * Constant.seachCity is static and outlives the test, so it is cleared to keep the filter out
     * of later tests.
     */
    @After
    public void clearFilter() {
        Constant.seachCity = "";
    }

    /** VIPs first, an invisible user not at all. */
    @Test
    public void recommendedUsersVipFirstAndSourceSurveySaved() {
        Account me = TestUsers.loggedIn(1);
        Account plain = woman(1);
        // plain has an online time and vip has none, yet vip must come first. The third woman is a
        // VIP too but has hide set, so a count of exactly two proves she is left out.
        plain.profile.put("onlineTime", System.currentTimeMillis());
        Account vip = woman(3);
        woman(3).profile.put("hide", 1);
        RecyclerView list = openRecommended();
        HomeScreens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> names = HomeScreens.rows(list).stream().map(r -> HomeScreens.text(r, R.id.tv_name)).collect(Collectors.toList());
        assertEquals(List.of(vip.nick, plain.nick), names);
        assertEquals("24", HomeScreens.text(HomeScreens.rows(list).get(0), R.id.tv_age));

        // the first visit asks where the user heard of the app; 完成 sends the answer
        MainActivity main = (MainActivity) list.getContext();
        // The survey dialog is a fragment, so each fragment's view is searched for a sure button
        // whose label is 完成, and only that one is clicked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            View done = f.getView() == null ? null : f.getView().findViewById(R.id.btn_dialog_sure);
            if (done != null && "完成".contentEquals(((TextView) done).getText()))
                HomeScreens.click(done);
        }
        // me.profile is the server's copy, so comeFrom appears only once the answer has reached
        // the stub server.
        HomeScreens.until(() -> me.profile.get("comeFrom") != null);
    }

    @Test
    public void rowOpensOtherProfileAndCountsVisit() {
        Account me = TestUsers.loggedIn(1);
        Account her = woman(1);
        her.profile.put("bodyHeight", 168);
        // One video gives her page a video section to show, and one dynamic with an image fills a
        // thumbnail.
        her.profile.put("userVideos", new ArrayList<>(List.of(Map.of("id", "v1", "video", "http://127.0.0.1/upload/lovevideo/v1.mp4"))));
        DynamicRoutes.publish(her, DynamicRoutes.TRENDS, Map.of("content", "周末爬山", "image1", "upload/trends/t1.jpg"));
        RecyclerView list = openRecommended();
        HomeScreens.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        HomeScreens.click(HomeScreens.rows(list).get(0));
        OthersInforActivity other = TestBackend.next((MainActivity) list.getContext());
        HomeScreens.until(() -> her.nick.equals(HomeScreens.text(other, R.id.tv_name)));
        assertEquals("24岁", HomeScreens.text(other, R.id.tv_age_other));
        assertEquals("168cm", HomeScreens.text(other, R.id.tv_hight_other));
        // The address is her province from woman(), a middle dot, then the unique city.
        assertEquals("浙江·" + city, HomeScreens.text(other, R.id.tv_address_other));
        assertEquals("关注+", HomeScreens.text(other, R.id.cb_follow));
        // Opening the profile adds me to her visitors on the server, the opposite of the blacklist
        // case.
        assertTrue(TestBackend.get().state().relations.visitors(her.id).contains(me.id));
        // her page counts what the server holds and opens her video album (a locked one asks for diamonds)
        assertEquals("TA的动态(1)", HomeScreens.text(other, R.id.tv_dongtai_num));
        assertEquals("TA的活动(0)", HomeScreens.text(other, R.id.tv_activity_num));
        // her one dynamic fills the last of the three thumbnails, the other two stay clear
        assertEquals(R.mipmap.touming, shadowOf(((ImageView) other.findViewById(R.id.iv_dynamic1)).getDrawable()).getCreatedFromResId());
        assertNotNull(((ImageView) other.findViewById(R.id.iv_dynamic3)).getDrawable());
        assertFalse(other.findViewById(R.id.tv_is_no_activity).isShown());
        assertTrue(other.findViewById(R.id.cl_video_layout).isShown());
        HomeScreens.click(other.findViewById(R.id.tv_go_vido));
        // Success is judged from the stub server's request log: a viewTaVideo call whose otherId
        // is her id.
        HomeScreens.until(() -> TestBackend.get().requests().stream().anyMatch(r -> r.path().equals("userVideo/viewTaVideo") && her.id.equals(r.str("otherId"))));
    }

    private RecyclerView openRecommended() {
        // The filter is set before the main screen starts, so the list's first load already uses
        // it.
        Constant.seachCity = city;
        MainActivity main = HomeScreens.start().get();
        // Tab 2 is 发现, and page 2 under it is 推荐, shown by FgHomeData.
        HomeScreens.open(main, 2, 2);
        return HomeScreens.page(main, "FgHomeData").findViewById(R.id.recyclerview);
    }

    private Account woman(int vipState) {
        Account w = TestUsers.account(2);
        w.profile.put("province", "浙江");
        w.profile.put("city", city);
        w.profile.put("age", 24);
        w.profile.put("vipState", vipState);
        return w;
    }
}
