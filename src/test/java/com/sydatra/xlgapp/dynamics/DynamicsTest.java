/*
 * Covers the main dynamics flows. The first test finds another user's post in the feed, likes it,
 * opens it, comments on it and opens its photo page. The second deletes the user's own dynamic,
 * bistro post and story from the my-dynamics screen. The third pages through another user's
 * dynamics. Posts are seeded straight into the stub server with Screens.post, and the assertions
 * read back both the screens and the server's post records: actions, comments, browse and the
 * per-type lists.
 */
package com.sydatra.xlgapp.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.DynamicInfoActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.DynamicInfoNewActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.OtherDynmicActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.UserDynamicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** The dynamics feed (动态 → 动态): like one, open it, comment; 我的 → 我的动态: delete my dynamic, bistro post and story. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {

    @Test
    public void likeOpenAndCommentADynamic() {
        Account other = TestUsers.account(2);
        String text = "周末去爬山" + System.nanoTime();
        Map<String, Object> post = Screens.post(other, DynamicRoutes.TRENDS, "content", text, "site", "西湖",
                "image1", TestBackend.get().baseUrl() + "upload/lovedynamic/lake");
        Account me = TestUsers.loggedIn(1);
        MainActivity main = Screens.main();
        RecyclerView list = Screens.tab(main, 3, 1);
        View row = Screens.awaitRow(list, R.id.tv_content, text);
        assertEquals(other.nick, Screens.text(row, R.id.tv_name));
        // tv_adress shows the post's site field.
        assertEquals("西湖", Screens.text(row, R.id.tv_adress));

        Screens.like(list, text, R.id.iv_like_icon);
        assertEquals(1, ((Map<?, ?>) post.get("actions")).get(me.id));

        Screens.click(Screens.row(list, R.id.tv_content, text));
        DynamicInfoNewActivity info = TestBackend.next(main);
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        // The first row of the detail list shows the post's own text, the same as in the feed.
        Screens.awaitRow(comments, R.id.tv_content, text);
        ((EditText) info.findViewById(R.id.et_content)).setText("好美");
        Screens.click(info.findViewById(R.id.btn_send));
        View comment = Screens.awaitRow(comments, R.id.tv_content, "好美");
        assertEquals(me.nick, Screens.text(comment, R.id.tv_user_name));
        assertEquals(List.of("好美"), Screens.comments(post));
        // The comment count header counts the one comment just sent.
        assertEquals("所有评论 (1)", Screens.text(info, R.id.tv_pinglun_num));

        // its photo opens the photo page, which counts a view
        Screens.click(Screens.row(comments, R.id.tv_content, text).findViewById(R.id.civ_image1));
        DynamicInfoActivity photos = TestBackend.next(info);
        assertEquals(text, Screens.text(photos, R.id.tv_content));
        // The server's browse count for the post has to reach 1 after the photo page opens.
        Screens.until(() -> Integer.valueOf(1).equals(post.get("browse")));
    }

    @Test
    public void deleteMyPostsFromMyPage() {
        Account me = TestUsers.loggedIn(1);
        Screens.post(me, DynamicRoutes.TRENDS, "content", "留着");
        Screens.post(me, DynamicRoutes.TRENDS, "content", "删掉");
        Screens.post(me, DynamicRoutes.BISTRO, "content", "酒馆里的");
        Screens.post(me, DynamicRoutes.STORY, "title", "故事", "content", "故事里的");
        MainActivity main = Screens.main();
        // the feed shows my dynamic without 删除: only 我的动态 deletes
        assertEquals(View.GONE, Screens.awaitRow(Screens.tab(main, 3, 1), R.id.tv_content, "留着").findViewById(R.id.tv_delete_btn).getVisibility());
        Screens.tab(main, 5, 1);
        Screens.click(main.findViewById(R.id.cl_dynamic_list));
        UserDynamicActivity mine = TestBackend.next(main);
        assertEquals("我的动态", Screens.text(mine, R.id.tv_tab));
        View row = Screens.awaitRow(shownList(mine), R.id.tv_content, "删掉");
        Screens.click(row.findViewById(R.id.iv_like_icon));
        // Liking one's own dynamic is refused with a toast.
        assertEquals("不能给自己点赞哦！", ShadowToast.getTextOfLatestToast());
        Screens.click(row.findViewById(R.id.tv_delete_btn));
        // Deleting asks for confirmation first, which Screens.confirm accepts.
        Screens.confirm();
        Screens.until(() -> Screens.row(shownList(mine), R.id.tv_content, "删掉") == null);
        assertTrue(Screens.row(shownList(mine), R.id.tv_content, "留着") != null);
        // Only one TRENDS post was deleted, so the server keeps just 留着 among trends; the bistro
        // and story posts are deleted from their own tabs below.
        assertEquals(List.of("留着"), DynamicRoutes.posts(me, DynamicRoutes.TRENDS).stream().map(p -> p.get("content")).collect(Collectors.toList()));

        Screens.click(mine.findViewById(R.id.tv_tab_xjg));
        Screens.click(Screens.awaitRow(shownList(mine), R.id.tv_content, "酒馆里的").findViewById(R.id.tv_delete_btn));
        Screens.confirm();
        Screens.until(() -> DynamicRoutes.posts(me, DynamicRoutes.BISTRO).isEmpty());
        Screens.click(mine.findViewById(R.id.tv_tab_gsq));
        // Story rows hold their text in tv_gs_desc and their delete button in tv_delete, unlike
        // the rows of the other two tabs.
        Screens.click(Screens.awaitRow(shownList(mine), R.id.tv_gs_desc, "故事里的").findViewById(R.id.tv_delete));
        Screens.confirm();
        Screens.until(() -> DynamicRoutes.posts(me, DynamicRoutes.STORY).isEmpty());
    }

    /** Her dynamics list loads a second page below the first, each dynamic once. */
    @Test
    public void anotherUsersNextPageShowsEachDynamicOnce() {
        Account other = TestUsers.account(2);
        for (int i = 1; i <= 12; i++)
            Screens.post(other, DynamicRoutes.TRENDS, "content", "动态" + i);
        TestUsers.loggedIn(1);
        Intent intent = new Intent().putExtra("title", other.nick).putExtra("targeId", other.id);
        OtherDynmicActivity hers = Robolectric.buildActivity(OtherDynmicActivity.class, intent).setup().get();
        RecyclerView list = hers.findViewById(R.id.recyclerview);
        // The first page holds 10 of the 12 seeded posts.
        Screens.until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(hers.<SmartRefreshLayout>findViewById(R.id.refresh_layout).autoLoadMore());
        TestBackend.settle();
        // The test waits for at least 12 and then asserts exactly 12, so a second page that
        // repeated posts fails the test; returning all 12 again would give 22.
        Screens.until(() -> list.getAdapter().getItemCount() >= 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * The shown list is taken from the first fragment that is not hidden; get() throws
     * NoSuchElementException if every fragment is hidden.
     */
    private static RecyclerView shownList(UserDynamicActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get()
                .getView().findViewById(R.id.recyclerview);
    }
}
