/*
 * Runs a story through the 动态 screens on the Robolectric main looper against the stub server. One
 * account publishes a story through DynamicRoutes, then a second account logs in with 10 diamonds
 * and finds the story on page 3 of tab 3. From there it moves through GSQInfoActivity,
 * GSQReplyCommentActivity and CoinInfoGSQActivity, each opened with TestBackend.next from the
 * screen before it. Every step is checked on screen and, where it changes data, in the server's
 * stored post map, which the app's requests update in place.
 */
package com.sydatra.xlgapp.dynamics;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.CoinInfoGSQActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.GSQInfoActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.GSQReplyCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** Story wall (动态 → 故事): open a story, like it, comment, reply to the comment, tip it diamonds. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void likeCommentReplyAndTipAStory() {
        Account other = TestUsers.account(1);
        // The nanoTime suffix makes the content unique, so the exact-text row lookups below can
        // only match this story.
        String text = "那年夏天" + System.nanoTime();
        Map<String, Object> story = Screens.post(other, DynamicRoutes.STORY, "title", "初恋", "content", text);
        Account me = TestUsers.loggedIn(2);
        // 10 diamonds, so tipping 3 later leaves 7, which is the balance checked at the end.
        me.profile.put("diamondNum", 10);
        MainActivity main = Screens.main();
        RecyclerView list = Screens.tab(main, 3, 3);
        View row = Screens.awaitRow(list, R.id.tv_gs_desc, text);
        assertEquals("初恋", Screens.text(row, R.id.tv_title_gs));
        assertEquals(other.nick, Screens.text(row, R.id.tv_gs_auter));

        Screens.click(row);
        GSQInfoActivity info = TestBackend.next(main);
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        // The story's own header row is inside the comment list, found by the same content text as
        // the wall row.
        View header = Screens.awaitRow(comments, R.id.tv_gs_desc, text);
        Screens.click(header.findViewById(R.id.ll_dianzan));
        Screens.until(() -> "1".equals(Screens.text(header, R.id.tv_like_num)));
        // The server records the like in the post's "actions" map, keyed by the liker's id, with
        // value 1.
        assertEquals(1, ((Map<?, ?>) story.get("actions")).get(me.id));

        ((EditText) info.findViewById(R.id.et_content)).setText("写得真好");
        Screens.click(info.findViewById(R.id.btn_send));
        View comment = Screens.awaitRow(comments, R.id.tv_content, "写得真好");
        Screens.click(comment.findViewById(R.id.tv_huifu));
        GSQReplyCommentActivity reply = TestBackend.next(info);
        assertEquals("回复" + me.nick, Screens.text(reply, R.id.tv_title));
        ((EditText) reply.findViewById(R.id.et_content)).setText("谢谢");
        Screens.click(reply.findViewById(R.id.btn_send));
        Screens.awaitRow(reply.findViewById(R.id.recyclerView), R.id.tv_content, "谢谢");
        assertEquals(List.of("写得真好", "谢谢"), Screens.comments(story));
        // The reply is stored as the story's second comment, and its parentId is the id of the
        // first comment.
        Map<String, Object> answer = DynamicRoutes.comments(story).get(1);
        assertEquals(DynamicRoutes.comments(story).get(0).get("id"), answer.get("parentId"));
        // The comment row is looked up again on every poll, because the list rebinds once the
        // reply count arrives.
        Screens.until(() -> "查看1条回复".equals(Screens.text(Screens.row(comments, R.id.tv_content, "写得真好"), R.id.tv_huifu)));

        Screens.click(header.findViewById(R.id.tv_more_text));
        CoinInfoGSQActivity coins = TestBackend.next(info);
        ((EditText) coins.findViewById(R.id.et_coin_num)).setText("3");
        Screens.click(coins.findViewById(R.id.btn_toubi));
        Screens.awaitRow(coins.findViewById(R.id.recyclerView), R.id.tv_coin_num, "投了3钻石");
        // 10 diamonds minus the 3 tipped gives 7 on the server account.
        assertEquals(7, me.num("diamondNum"));
    }
}
