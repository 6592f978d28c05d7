/*
 * Drives one bistro post end to end: another account's post is stored on the stub server, and the
 * logged-in user finds it in the list, likes it, opens it, comments and then tips diamonds. Each
 * step on screen is checked against the server's record of the post (its actions and comments) and
 * the user's diamond balance, so the screens and the stub data have to agree.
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
import com.sydatra.xlgapp.alluis.activity.dongtaipk.CoinInfoActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.XJGInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** Bistro (动态 → 酒馆): like a post, open it, comment, tip it diamonds. */
@RunWith(RobolectricTestRunner.class)
public class BistroTest {

    @Test
    public void likeCommentAndTipABistroPost() {
        Account other = TestUsers.account(2);
        // The nanoTime suffix makes the text unique, so any row matched by this text can only
        // belong to this post.
        String text = "今晚一起喝一杯" + System.nanoTime();
        Map<String, Object> post = Screens.post(other, DynamicRoutes.BISTRO, "content", text, "multimediaType", 2, "multimediaTime", 12);
        Account me = TestUsers.loggedIn(1);
        // A balance of 20 sets up the tips below: the refused tip leaves it at 20, and the tip of
        // 5 leaves 15.
        me.profile.put("diamondNum", 20);
        MainActivity main = Screens.main();
        RecyclerView list = Screens.tab(main, 3, 2);
        View row = Screens.awaitRow(list, R.id.tv_content, text);
        assertEquals(other.nick, Screens.text(row, R.id.tv_name));

        Screens.like(list, text, R.id.ll_dianzan);
        // A like is recorded in the post's actions map under the liker's id, with the value 1.
        assertEquals(1, ((Map<?, ?>) post.get("actions")).get(me.id));

        Screens.click(Screens.row(list, R.id.tv_content, text));
        XJGInfoActivity info = TestBackend.next(main);
        RecyclerView comments = info.findViewById(R.id.recyclerView);
        View header = Screens.awaitRow(comments, R.id.tv_content, text);
        // The header's browse count must reach 1, which is the single visit this test makes.
        Screens.until(() -> "1".equals(Screens.text(header, R.id.tv_browse_num)));
        ((EditText) info.findViewById(R.id.et_content)).setText("算我一个");
        Screens.click(info.findViewById(R.id.btn_send));
        Screens.awaitRow(comments, R.id.tv_content, "算我一个");
        assertEquals(List.of("算我一个"), Screens.comments(post));

        Screens.click(header.findViewById(R.id.tv_more_text));
        CoinInfoActivity coins = TestBackend.next(info);
        ((EditText) coins.findViewById(R.id.et_coin_num)).setText("10000000000");
        Screens.click(coins.findViewById(R.id.btn_toubi));
        assertEquals("请输入要投的钻石数", ShadowToast.getTextOfLatestToast());
        assertEquals(20, me.num("diamondNum"));
        ((EditText) coins.findViewById(R.id.et_coin_num)).setText("5");
        Screens.click(coins.findViewById(R.id.btn_toubi));
        Screens.awaitRow(coins.findViewById(R.id.recyclerView), R.id.tv_coin_num, "投了5钻石");
        assertEquals("一共获得5投币", Screens.text(coins, R.id.tv_coin_total));
        assertEquals(15, me.num("diamondNum"));
    }
}
