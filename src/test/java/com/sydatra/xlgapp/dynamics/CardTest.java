/*
 * Exercises the logged-in user's own friend card. The card is stored on the stub server and opened
 * from the profile tab; the test then comments on it, likes the comment and replies from a
 * separate reply screen. Results are checked on screen and in the server's card record, whose
 * comment list holds the comment and then the reply.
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
import com.sydatra.xlgapp.alluis.activity.dongtaipk.ReplyUserCardCommentActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.CardByIdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** 我的 → 名片: my friend card, a comment on it, a like on the comment and a reply to it. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void myCardCommentLikeAndReply() {
        Account me = TestUsers.loggedIn(2);
        Map<String, Object> card = Screens.post(me, DynamicRoutes.CARD, "title", "找个饭搭子", "content", "喜欢火锅和烧烤", "typeStr", "美食");
        MainActivity main = Screens.main();
        Screens.tab(main, 5, 1);
        // Waiting for the user's nick confirms that the profile tab has loaded before its card
        // entry is tapped.
        Screens.until(() -> me.nick.equals(Screens.text(main, R.id.tv_user_name)));
        Screens.click(main.findViewById(R.id.cl_mingpian));
        CardByIdActivity screen = TestBackend.next(main);
        Screens.until(() -> "找个饭搭子".equals(Screens.text(screen, R.id.tv_card_title)));
        assertEquals("喜欢火锅和烧烤", Screens.text(screen, R.id.tv_card_content));
        assertEquals("美食", Screens.text(screen, R.id.tv_card_tag));

        ((EditText) screen.findViewById(R.id.et_content)).setText("欢迎约饭");
        Screens.click(screen.findViewById(R.id.btn_send));
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        View comment = Screens.awaitRow(comments, R.id.tv_content, "欢迎约饭");
        assertEquals("所有评论 (1)", Screens.text(screen, R.id.tv_pinglun_num));
        Screens.click(comment.findViewById(R.id.iv_dianzan_icon));
        // The row is looked up again instead of reusing comment, because a RecyclerView can bind
        // the same text to a different row view after a reload.
        Screens.until(() -> "1".equals(Screens.text(Screens.row(comments, R.id.tv_content, "欢迎约饭"), R.id.tv_dianzan_num)));
        // The like lands in the first comment's actions map under the user's id, with the value 1.
        assertEquals(1, ((Map<?, ?>) DynamicRoutes.comments(card).get(0).get("actions")).get(me.id));

        Screens.click(Screens.row(comments, R.id.tv_content, "欢迎约饭").findViewById(R.id.tv_huifu));
        ReplyUserCardCommentActivity reply = TestBackend.next(screen);
        ((EditText) reply.findViewById(R.id.et_content)).setText("周五见");
        Screens.click(reply.findViewById(R.id.btn_send));
        Screens.awaitRow(reply.findViewById(R.id.recyclerView), R.id.tv_content, "周五见");
        // The reply is stored in the same comments list as the comment it answers, placed after
        // it.
        assertEquals(List.of("欢迎约饭", "周五见"), Screens.comments(card));
        // Back on the card screen, the parent comment's reply link, tapped earlier, must now show
        // the reply count.
        Screens.until(() -> "查看1条回复".equals(Screens.text(Screens.row(comments, R.id.tv_content, "欢迎约饭"), R.id.tv_huifu)));
    }
}
