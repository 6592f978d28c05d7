/*
 * Runs group features through the app's screens. The features are browsing and searching groups on
 * the discover tab, joining a group that costs diamonds, and creating a group as VIP. Sending and
 * opening a red packet in group chat, paging joined groups after a failed load, and hiding an
 * owned group are also covered. Tests build accounts and groups straight in server state through
 * GroupScreens helpers and GroupRoutes, then log in and open screens with Robolectric. They wait
 * on TestBackend.until for answers to arrive. Assertions read both views and the server's Group
 * and Packet records, which tests also change directly.
 */
package com.sydatra.xlgapp.groups;

import static com.sydatra.xlgapp.groups.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.AddGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.CreatGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RedpaperInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.SendRedPaperActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Account;
import stubserver.GroupRoutes;
import stubserver.Handler;

/** The group jobs through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        enableClicks();
    }

    @Test
    public void browseSearchAndOpenGroupFromDiscoverTab() {
        // nanoTime makes the name unique, so the search below matches exactly one group even when
        // other tests left groups behind.
        String key = "读书" + System.nanoTime();
        Account owner = TestUsers.account(2);
        approved(groups().create(owner, key + "会", "兴趣", 200, "", "一起读书"));
        approved(groups().create(owner, "跑步团", "交友", 500, "", "一起跑步"));
        TestUsers.loggedIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "发现");
        click(main, "圈子");
        RecyclerView list = main.findViewById(R.id.home_recycle);
        // Waits for the group list to fill and the banner to be shown before searching, so the
        // search answer replaces a loaded list.
        TestBackend.until(() -> list.getAdapter().getItemCount() > 1);
        TestBackend.until(() -> main.findViewById(R.id.home_banner).getVisibility() == View.VISIBLE);

        ((TextView) main.findViewById(R.id.et_search)).setText(key);
        main.findViewById(R.id.ll_home_search).performClick();
        // Only the unique name matches, so the list shrinks to one row.
        TestBackend.until(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(key + "会", ((TextView) row.findViewById(R.id.tv_group_name)).getText().toString());
        row.performClick();
        TestBackend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        GroupInfoActivity info = TestBackend.next(main);
        TextView name = info.findViewById(R.id.tv_group_name);
        TestBackend.until(() -> name.getText().length() > 0);
        assertEquals(key + "会", name.getText().toString());
        // Account 1 is not a member, so the button offers to apply.
        assertEquals("申请加入", ((TextView) info.findViewById(R.id.tv_join_group)).getText().toString());
    }

    @Test
    public void manJoinsADiamondGroupAndItsPacketGoesToTheChat() {
        Account owner = TestUsers.account(2);
        GroupRoutes.Group group = group(owner, "钻石群");
        // With diaJoin 2 and diaNum 30, the info button reads with the join limit and the join
        // form shows a 30-diamond total.
        group.diaJoin = 2;
        group.diaNum = 30;
        Account me = TestUsers.account(1);
        me.profile.put("diamondNum", 100);
        loggedIn(me);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("groupId", group.id)).setup().get();
        TextView join = info.findViewById(R.id.tv_join_group);
        TestBackend.until(() -> join.getText().toString().equals("申请加入（加入限制）"));
        join.performClick();
        AddGroupActivity add = TestBackend.next(info);
        // The spacing inside the text is the screen's own format and must match exactly.
        assertEquals("总金额：         30  钻石", ((TextView) add.findViewById(R.id.tv_add_dia_num)).getText().toString());
        ((TextView) add.findViewById(R.id.et_group_desc)).setText("你好");
        add.findViewById(R.id.tv_right).performClick();
        // The app starts the chat once the join is answered, so a started activity marks that the
        // server has replied.
        TestBackend.until(() -> shadowOf(add).peekNextStartedActivity() != null);

        // Joining records him as a member and takes the 30 diamonds (100 to 70). It also puts them
        // in the group as one red packet, counted in redNum.
        assertEquals(Integer.valueOf(1), group.members.get(me.id));
        assertEquals(70, me.num("diamondNum"));
        GroupRoutes.Packet packet = groups().packets().stream().filter(p -> p.groupId.equals(group.id)).findFirst().get();
        assertEquals(30, packet.price);
        assertEquals(1, group.redNum);
        Intent chat = shadowOf(add).getNextStartedActivity();
        // The chat opens through the conversation URI carrying the group id and name; decoding
        // makes the Chinese title comparable.
        assertEquals("rong://com.sydatra.xlgapp/conversation/group?targetId=" + group.id + "&title=钻石群",
                Uri.decode(chat.getData().toString()));
        GroupChartActivity chatScreen = Robolectric.buildActivity(GroupChartActivity.class, chat).setup().get();
        TestBackend.settle();
        // The new member's greeting shows in the chat after one settle.
        assertTrue(shows(chatScreen, "大家好，新人多多关照哦"));
    }

    @Test
    public void vipCreatesAGroupThatWaitsForReview() throws Exception {
        Account me = TestUsers.account(1);
        // With vipState 3 the create form offers a 500-member group, as asserted below.
        me.profile.put("vipState", 3);
        loggedIn(me);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        mine.findViewById(R.id.tv_right).performClick();
        CreatGroupActivity create = TestBackend.next(mine);
        fillGroupForm(create, "周末徒步群");
        assertEquals("500人群", ((TextView) create.findViewById(R.id.tv_group_num)).getText().toString());
        create.findViewById(R.id.tv_right).performClick();
        // The create screen finishes itself once the server has accepted the group.
        TestBackend.until(create::isFinishing);

        GroupRoutes.Group group = groups().groups().stream().filter(g -> g.ownerId.equals(me.id)).findFirst().get();
        assertEquals("周末徒步群", group.name);
        assertEquals("交友", group.groupClass);
        assertEquals(500, group.countNum);
        // A new group starts at state 1 with an avatar under /upload/loveicon/.
        assertEquals(1, group.state);
        assertTrue(group.heads.contains("/upload/loveicon/"));
        mine.findViewById(R.id.tv_my_create).performClick();
        // The my-created tab shows the group with the under-review label.
        TestBackend.until(() -> shows(mine, "审核中"));
    }

    @Test
    public void ownerSendsARedPacketInTheChatAndOpensIt() {
        Account owner = TestUsers.account(1);
        owner.profile.put("vipState", 3);
        owner.profile.put("diamondNum", 100);
        // Account 2 is added as a second member of the owner's group.
        GroupRoutes.Group group = group(owner, "红包群", TestUsers.account(2));
        loggedIn(owner);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        TestBackend.until(() -> shows(mine, "红包群"));
        click(mine, "红包群");
        TestBackend.until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        ActivityController<GroupChartActivity> controller = Robolectric.buildActivity(GroupChartActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup();
        GroupChartActivity chat = controller.get();
        click(chat, "+");
        click(chat, "红包");
        SendRedPaperActivity send = TestBackend.next(chat);
        ((TextView) send.findViewById(R.id.et_diamond_num)).setText("30");
        ((TextView) send.findViewById(R.id.et_redpaper_num)).setText("2");
        send.findViewById(R.id.tv_send).performClick();
        TestBackend.until(send::isFinishing);
        assertEquals(70, owner.num("diamondNum"));
        // Pausing and resuming refreshes the chat so the new packet message can be clicked.
        controller.pause().resume();
        TestBackend.settle();

        click(chat, "恭喜发财，大吉大利");
        View dialog = dialog(chat);
        dialog.findViewById(R.id.iv_open_redpaper).performClick();
        View look = dialog.findViewById(R.id.tv_look_redpaper_info);
        TestBackend.until(() -> look.getVisibility() == View.VISIBLE);
        GroupRoutes.Packet packet = groups().packets().stream().filter(p -> p.groupId.equals(group.id)).findFirst().get();
        // His share is not fixed by the test, so it is read from the server's packet, and the
        // balance must rise by exactly that amount.
        int got = packet.taken.get(owner.id);
        assertEquals(70 + got, owner.num("diamondNum"));
        look.performClick();
        RedpaperInfoActivity info = TestBackend.next(chat);
        TextView summary = info.findViewById(R.id.tv_redpaper_info);
        // The summary shows one of two taken and his share of 30; a share of 12, for example,
        // reads 已领取1/2,共12/30钻石.
        TestBackend.until(() -> summary.getText().toString().equals("已领取1/2,共" + got + "/30钻石"));
        assertEquals(String.valueOf(got), ((TextView) info.findViewById(R.id.tv_diamond_num)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfJoinedGroupsSkipsNoPage() throws Exception {
        Account owner = TestUsers.account(2);
        Account me = TestUsers.account(1);
        // 25 joined groups fill two pages of 10 and part of a third.
        for (int i = 1; i <= 25; i++)
            group(owner, "加入群" + i, me);
        loggedIn(me);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        mine.findViewById(R.id.tv_my_join).performClick();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = mine.findViewById(R.id.refresh_layout);
        TestBackend.until(() -> list.getAdapter().getItemCount() == 10);

        // The list's route is swapped for one that throws, so the next load-more fails. The real
        // handler is put back even if that step fails some other way.
        String path = "lv2/group/getMyJoinGroupList";
        Handler join = TestBackend.get().route(path);
        TestBackend.get().route(path, req -> {
            throw new IllegalStateException("网络出错");
        });
        try {
            assertTrue(refresh.autoLoadMore());
            TestBackend.settle();
        } finally {
            TestBackend.get().route(path, join);
        }
        // After the failure the next load-more must fetch page 2, not page 3, so the list goes
        // from 10 to 20 rows.
        assertTrue(refresh.autoLoadMore());
        TestBackend.settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void ownerHidesHisGroupAndTheListsShowIt() {
        Account owner = loggedIn(TestUsers.account(2));
        group(owner, "隐身群");
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        TestBackend.until(() -> shows(mine, "隐身群"));
        // The owner's group first shows the iv_iswaixian marker.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_iswaixian).getVisibility());
        // A long click on the row asks to hide the group, and the sure button sends the change.
        mine.findViewById(R.id.ll_itme_grop_layout).performLongClick();
        dialog(mine).findViewById(R.id.tv_dialog_sure).performClick();
        TestBackend.settle();

        // A fresh screen reloads from the server, showing the hidden state was stored, not only
        // changed in the old view.
        MyGroupActivity again = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        TestBackend.until(() -> shows(again, "隐身群"));
        assertEquals(View.GONE, again.findViewById(R.id.iv_iswaixian).getVisibility());
    }
}
