/*
 * Posts dynamics through the real compose flow, starting from the my-dynamics screen. mine()
 * stores the account as verified and opens that screen; compose() opens the compose screen, types
 * the text and picks the photos. One test adds a place chosen through the location search, checks
 * the stored post's text, site and photo contents, and then finds it in the list. The other test
 * sends the dynamic to a group the user belongs to.
 */
package com.sydatra.xlgapp.dynamics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.AddDynamicActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.ChooseLocationActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.UserDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;
import stubserver.GroupRoutes;

/** 我的 → 我的动态 → 发布: text, two photos and a place; the dynamic shows in my dynamics; a group dynamic. */
@RunWith(RobolectricTestRunner.class)
public class PostDynamicTest {

    /** A verified woman's 我的 → 我的动态. */
    private static UserDynamicActivity mine(Account me) {
        // authRealPhoto is set to 1 and stored before the main screen opens, so the account is
        // treated as verified when it posts.
        me.profile.put("authRealPhoto", 1);
        TestUsers.store(me);
        MainActivity main = Screens.main();
        Screens.tab(main, 5, 1);
        Screens.click(main.findViewById(R.id.cl_dynamic_list));
        return TestBackend.next(main);
    }

    /** 发布, with the text typed and the photos picked. */
    private static AddDynamicActivity compose(UserDynamicActivity mine, String text, File... photos) {
        Screens.click(mine.findViewById(R.id.tv_right));
        AddDynamicActivity add = TestBackend.next(mine);
        ((EditText) add.findViewById(R.id.tv_content)).setText(text);
        GridView grid = add.findViewById(R.id.gv_image);
        // The grid is measured and laid out by hand because a GridView creates its cells only
        // during layout; otherwise getChildAt(0) would be null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        Screens.click(grid.getChildAt(0));
        Screens.pickPhotos(add, photos);
        return add;
    }

    @Test
    public void postDynamicWithPhotosAndPlace() {
        Account me = TestUsers.account(2);
        UserDynamicActivity mine = mine(me);
        AddDynamicActivity add = compose(mine, "春天来了", Screens.file("spring1.jpg", "flowers"), Screens.file("spring2.jpg", "trees"));

        Screens.click(add.findViewById(R.id.ll_location));
        ChooseLocationActivity where = TestBackend.next(add);
        ((EditText) where.findViewById(R.id.et_search)).setText("西湖");
        RecyclerView places = where.findViewById(R.id.recyclerView);
        Screens.click(Screens.awaitRow(places, R.id.text1, "使用“西湖”"));
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // location screen's result code and intent are delivered to the compose screen by hand.
        shadowOf(add).receiveResult(where.getIntent(), shadowOf(where).getResultCode(), shadowOf(where).getResultIntent());
        assertEquals("西湖", Screens.text(add, R.id.tv_adress));

        Screens.click(add.findViewById(R.id.tv_right));
        Screens.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> posts = DynamicRoutes.posts(me, DynamicRoutes.TRENDS);
        assertEquals(1, posts.size());
        Map<String, Object> post = posts.get(0);
        assertEquals("春天来了", post.get("content"));
        assertEquals("西湖", post.get("site"));
        // Screens.served for each URL must equal the content its file was made with: flowers and
        // then trees in pick order, and no third image since two photos were picked.
        assertEquals("flowers", Screens.served((String) post.get("image1")));
        assertEquals("trees", Screens.served((String) post.get("image2")));
        assertEquals(null, post.get("image3"));

        // the list of my dynamics reloads and shows it
        RecyclerView list = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        Screens.awaitRow(list, R.id.tv_content, "春天来了");
    }

    /** 发布到 → 群动态 lists the groups I am in; the dynamic is posted to the one chosen. */
    @Test
    public void postToMyGroup() {
        Account me = TestUsers.account(2);
        // The group is created by account 2, the same account that posts. Its state is set to 2
        // and the user is added to members with 1, and only after that is the group listed in the
        // group dialog.
        GroupRoutes.Group group = GroupRoutes.of(TestBackend.get()).create(TestUsers.account(2), "爬山群", "运动", 50, "", "");
        group.state = 2;
        group.members.put(me.id, 1);
        AddDynamicActivity add = compose(mine(me), "周末一起爬山", Screens.file("hill.jpg", "hill"));
        Screens.click(add.findViewById(R.id.ll_dynamic_type));
        Screens.click(Screens.dialogView(add, R.id.tv_content_1));
        // The group list appears in the dialog only after the first choice is tapped, hence the
        // wait.
        Screens.until(() -> Screens.dialogView(add, R.id.rv_dialog_group) != null);
        Screens.click(Screens.awaitRow((RecyclerView) Screens.dialogView(add, R.id.rv_dialog_group), R.id.tv_group_name, "爬山群").findViewById(R.id.ll_itme_grop_layout));
        assertEquals("爬山群", Screens.text(add, R.id.tv_dynamic_type));
        Screens.click(add.findViewById(R.id.tv_right));
        Screens.until(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> post = DynamicRoutes.posts(me, DynamicRoutes.TRENDS).get(0);
        assertEquals(group.id, post.get("groupId"));
        // The group post is stored with the chosen group's id, and trendsType is stored as the
        // string 2, not a number.
        assertEquals("2", post.get("trendsType"));
    }
}
