/*
 * Drives the app's group screens under Robolectric against the stub backend and, after each step,
 * checks the shared GroupRoutes records: members, join requests, gates and group state. Each test
 * builds its group directly with GroupScreens.group, logs a user in by storing the account and
 * starting MainActivity, then walks the screens by clicking views and taking the started activity
 * with TestBackend.next. The screens load data asynchronously, so every check that depends on a
 * backend answer goes through TestBackend.until or settle. The member map holds a role per user
 * id: group() puts 1 for a plain member, and promotion turns it into 2.
 */
package com.sydatra.xlgapp.groups;

import static com.sydatra.xlgapp.groups.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.AddGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.CheckGroupNameActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.CreatGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupDescActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupUserListActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupUserManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.ShenheInfoActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.Account;
import stubserver.GroupRoutes;

/** The rules the group jobs rest on: approval of join requests, the join gates, roles, the VIP gates. */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    /**
     * Runs before every test, so the test's first click on a ButterKnife-bound view is not
     * swallowed by a debounce left over from the previous test.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        enableClicks();
    }

    @Test
    public void aPlainJoinWaitsForTheOwnerWhoAgreesOrRefuses() {
        // Two join requests reach the owner. She applies with a message and the second applicant
        // submits the form empty; neither becomes a member until the owner acts on the requests
        // screen.
        Account owner = TestUsers.account(1);
        GroupRoutes.Group group = group(owner, "同城群");
        Account she = loggedIn(TestUsers.account(2));
        // The join form opens from the group's info screen; tv_right submits whatever
        // et_group_desc holds.
        AddGroupActivity add = openJoin(group);
        ((TextView) add.findViewById(R.id.et_group_desc)).setText("想加入");
        add.findViewById(R.id.tv_right).performClick();
        // Success shows a TDialog with exactly this text, and dialog() waits until that dialog has
        // a view.
        TestBackend.until(() -> shows(dialog(add), "您已成功申请加入该群，待管理员或者群主同意后即可进入"));
        Account he = loggedIn(TestUsers.account(1));
        // The second request carries an empty message, so the test waits for the backend to list
        // it rather than for a dialog.
        openJoin(group).findViewById(R.id.tv_right).performClick();
        TestBackend.until(() -> groups().applies().stream().anyMatch(a -> a.userId.equals(he.id)));
        // Applying alone does not put her into the members map.
        assertNull(group.members.get(she.id));

        // The requests screen lists requests for whoever is logged in, so the owner is logged in
        // again before it opens.
        loggedIn(owner);
        GroupMessageManagerActivity requests = Robolectric.buildActivity(GroupMessageManagerActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        // Rows are found by nick among the laid-out children, so both rows must be bound before
        // either one is clicked.
        TestBackend.until(() -> item(list, she.nick) != null && item(list, he.nick) != null);
        // tv_tongyi_anniu decides the request inside the row, without opening the detail screen.
        item(list, she.nick).findViewById(R.id.tv_tongyi_anniu).performClick();
        TestBackend.until(() -> group.members.containsKey(she.id));
        // Agreeing gives her role 1, the same value group() gives a plain member.
        assertEquals(Integer.valueOf(1), group.members.get(she.id));
        // v_onclick opens the request detail instead of deciding the request in the row.
        item(list, he.nick).findViewById(R.id.v_onclick).performClick();
        ShenheInfoActivity detail = TestBackend.next(requests);
        detail.findViewById(R.id.tv_jujue).performClick();
        // Refusing finishes the detail screen, and the backend is read only after that.
        TestBackend.until(detail::isFinishing);
        // The refusal leaves his request with state 3, and he stays out of the members map.
        assertEquals(3, groups().applies().stream().filter(a -> a.userId.equals(he.id)).findFirst().get().state);
        assertFalse(group.members.containsKey(he.id));
    }

    /** The owner's join requests load a second page below the first, each request once. */
    @Test
    public void theNextPageOfJoinRequestsShowsEachOnce() {
        // Twelve requests are posted straight to the join route, one fresh TestUsers.account(2)
        // each, so the join screens are skipped.
        Account owner = TestUsers.account(1);
        GroupRoutes.Group group = group(owner, "热门群");
        for (int i = 0; i < 12; i++)
            TestBackend.post("lv2/group/joinGroup", TestBackend.as(TestUsers.account(2), "groupId", group.id, "content", "想加入"));
        loggedIn(owner);
        GroupMessageManagerActivity requests = Robolectric.buildActivity(GroupMessageManagerActivity.class).setup().get();
        RecyclerView list = requests.findViewById(R.id.recyclerview);
        // The first page holds 10 rows, so the other 2 can only come from the next page.
        TestBackend.until(() -> list.getAdapter().getItemCount() == 10);
        TestBackend.settle(); // both first-page loads (resume and refresh) are in
        // autoLoadMore returns whether the layout started loading more; that starts the second
        // page request.
        assertTrue(requests.<SmartRefreshLayout>findViewById(R.id.refresh_layout).autoLoadMore());
        TestBackend.settle();
        // The wait uses >= but the assertion wants exactly 12, so a page appended twice or a first
        // page added again would fail.
        TestBackend.until(() -> list.getAdapter().getItemCount() >= 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void theOwnerSetsTheDiamondGateAndMakesAMemberManager() {
        // The owner sets the diamond gate, promotes a member, edits the description, then uses
        // tv_join_group, which for the owner ends with the group in state 5.
        Account owner = TestUsers.account(1);
        Account member = TestUsers.account(2);
        GroupRoutes.Group group = group(owner, "管理群", member);
        loggedIn(owner);
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", group.id)).setup().get();
        // Waiting for 解散该群 makes sure the info screen has loaded the group before any of its rows
        // is clicked.
        TestBackend.until(() -> shows(info, "解散该群"));
        info.findViewById(R.id.ll_group_manager).performClick();
        GroupManagerActivity manager = TestBackend.next(info);
        ((TextView) manager.findViewById(R.id.et_dia_num)).setText("20");
        ((Switch) manager.findViewById(R.id.switch_red_join)).setChecked(true);
        // Typing 20 and turning switch_red_join on are enough for the backend to hold diaJoin 2
        // and diaNum 20; no save button is pressed.
        TestBackend.until(() -> group.diaJoin == 2);
        assertEquals(20, group.diaNum);

        info.findViewById(R.id.ll_check_all_group_user).performClick();
        GroupUserListActivity users = TestBackend.next(info);
        TestBackend.until(() -> shows(users, member.nick));
        // Clicking the member's nick brings up a TDialog of actions, and 管理设置 in it opens the
        // per-user screen.
        click(users, member.nick);
        click(dialog(users), "管理设置");
        GroupUserManagerActivity user = TestBackend.next(users);
        // tv_set_manager asks first in an AlertDialog, and confirm() presses its positive button.
        user.findViewById(R.id.tv_set_manager).performClick();
        confirm();
        TestBackend.until(() -> shows(user, "管理员"));
        // Promotion turns her role from 1 to 2.
        assertEquals(Integer.valueOf(2), group.members.get(member.id));

        info.findViewById(R.id.ll_group_desc).performClick();
        GroupDescActivity desc = TestBackend.next(info);
        ((TextView) desc.findViewById(R.id.et_group_desc)).setText("新的介绍");
        desc.findViewById(R.id.tv_right).performClick();
        // tv_right finishes the description screen, but group.content changes only after
        // returnResult hands the result back to info.
        returnResult(info, desc);
        TestBackend.until(() -> "新的介绍".equals(group.content));
        // The owner's tv_join_group asks for confirmation; once confirmed, the info screen
        // finishes and the stored group is left with state 5.
        info.findViewById(R.id.tv_join_group).performClick();
        confirm();
        TestBackend.until(info::isFinishing);
        assertEquals(5, group.state);
    }

    @Test
    public void aMemberMutedByTheOwnerCannotSpeak() {
        Account owner = TestUsers.account(1);
        Account member = TestUsers.account(2);
        GroupRoutes.Group group = group(owner, "禁言群", member);
        loggedIn(owner);
        GroupChartActivity chat = openChat(group);
        // The member's message is injected into the IM client as a received message, so the member
        // never has to send anything.
        Message said = Message.obtain(group.id, Conversation.ConversationType.GROUP, new TextMessage("广告广告"));
        said.setSenderUserId(member.id);
        RongIMClient.getInstance().receiveMessage(said);
        TestBackend.until(() -> shows(chat, "广告广告"));
        // The long-click handler may sit on an ancestor of the text view, so the loop climbs
        // parents until one consumes the long click.
        View text = find(chat.getWindow().getDecorView(), "广告广告");
        while (!text.performLongClick())
            text = (View) text.getParent();
        TestBackend.settle();
        // The message menu is a framework android.app.AlertDialog, not the appcompat one that
        // confirm() casts to.
        ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 3 of that menu opens the mute TDialog.
        menu.performItemClick(null, 3, 3);
        View dialog = dialog(chat);
        ((RadioButton) dialog.findViewById(R.id.rb_jingyan_10)).setChecked(true);
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        TestBackend.until(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored mute end lies after the current time.
        assertTrue(group.mutedUntil.get(member.id) > System.currentTimeMillis());

        // The muted member opens the same chat and must see tv_jinyan become visible.
        loggedIn(member);
        GroupChartActivity mine = openChat(group);
        TestBackend.until(() -> mine.findViewById(R.id.tv_jinyan).getVisibility() == View.VISIBLE);
    }

    @Test
    public void joinGatesHoldOnTheScreens() throws Exception {
        Account owner = TestUsers.account(1);
        GroupRoutes.Group group = group(owner, "限制群");
        // The gates are set on the stored group directly: a diamond gate needing 30, and a photo
        // gate.
        group.diaJoin = 2;
        group.diaNum = 30;
        group.photoJoin = 2;
        Account he = TestUsers.account(1);
        // With 10 diamonds, below the 30 required, submitting shows a dialog offering 去充值 and he
        // is not added.
        he.profile.put("diamondNum", 10);
        loggedIn(he);
        openJoin(group).findViewById(R.id.tv_right).performClick();
        // The dialog is checked right after the click, without waiting on the backend.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值"));
        assertFalse(group.members.containsKey(he.id));

        Account she = loggedIn(TestUsers.account(2));
        AddGroupActivity add = openJoin(group);
        add.findViewById(R.id.tv_right).performClick();
        // Her first submit has no photo, so it stops at a toast.
        assertEquals("群主设置必须发送一张照片才能加群哦", ShadowToast.getTextOfLatestToast());
        // pickPhoto returns only after the photo's upload request has reached the backend.
        pickPhoto(add, R.id.iv_add_iamge);
        add.findViewById(R.id.tv_right).performClick();
        // After joining, the form starts the group conversation; its data path matches the URI
        // that openChat builds.
        TestBackend.until(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("/conversation/group", shadowOf(add).getNextStartedActivity().getData().getPath());
        // She becomes a member at once, with no approval step.
        assertTrue(group.members.containsKey(she.id));

        // The name screen rejects an empty name and then a one-character name, and it stays open
        // after both.
        CheckGroupNameActivity name = Robolectric.buildActivity(CheckGroupNameActivity.class).setup().get();
        name.findViewById(R.id.tv_right).performClick();
        assertEquals("名字不能为空哦！", ShadowToast.getTextOfLatestToast());
        ((TextView) name.findViewById(R.id.et_group_name)).setText("群");
        TestBackend.settle();
        name.findViewById(R.id.tv_right).performClick();
        assertEquals("名称至少3个字", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void vipGatesSendMenToTheVipScreen() throws Exception {
        // He is logged in and placed as a member of another user's group named 会员群.
        Account he = loggedIn(TestUsers.account(1));
        group(TestUsers.account(2), "会员群", he);
        MyGroupActivity mine = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        // tv_my_join switches the list to the groups he has joined.
        mine.findViewById(R.id.tv_my_join).performClick();
        TestBackend.until(() -> shows(mine, "会员群"));
        // Clicking the group brings up a TDialog whose 去续费 button starts VipNewActivity.
        click(mine, "会员群");
        click(dialog(mine), "去续费");
        assertEquals(VipNewActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());

        mine.findViewById(R.id.tv_right).performClick();
        CreatGroupActivity create = TestBackend.next(mine);
        // fillGroupForm fills every field of the form through its picker screens before the
        // submit.
        fillGroupForm(create, "我的新群");
        create.findViewById(R.id.tv_right).performClick();
        // confirm() casts the latest dialog to the appcompat AlertDialog, so the wait checks its
        // type as well as its text.
        TestBackend.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员后才能创建群哦"));
        confirm();
        assertEquals(VipNewActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // No group owned by him reaches the backend.
        assertTrue(groups().groups().stream().noneMatch(g -> g.ownerId.equals(he.id)));
    }

    /** The group chat as GroupChartActivity.jump opens it. */
    private static GroupChartActivity openChat(GroupRoutes.Group group) {
        Uri uri = Uri.parse("rong://com.sydatra.xlgapp/conversation/group?targetId=" + group.id + "&title=" + group.name);
        GroupChartActivity chat = Robolectric.buildActivity(GroupChartActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // Settling lets the chat screen finish loading before callers look at it.
        TestBackend.settle();
        return chat;
    }

    /** From the group's info screen, 申请加入 opens the join form. */
    private static AddGroupActivity openJoin(GroupRoutes.Group group) {
        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("groupId", group.id)).setup().get();
        TextView join = info.findViewById(R.id.tv_join_group);
        // The join button is clicked only after tv_clear_chart turns GONE, the point this helper
        // takes as the info screen having applied the loaded group.
        TestBackend.until(() -> info.findViewById(R.id.tv_clear_chart).getVisibility() == View.GONE);
        join.performClick();
        return TestBackend.next(info);
    }

    /** The list row that shows this text. */
    private static View item(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), text) != null)
                return list.getChildAt(i);
        // Returns null when no laid-out row shows the text, which callers use to keep waiting.
        return null;
    }
}
