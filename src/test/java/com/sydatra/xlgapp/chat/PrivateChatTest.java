/*
 * Drives private chat, group chat and the 消息 tab through the real screens: one test runs two users
 * on the same app in turn (he acts, logs out, she logs in and sees the results), the others send
 * pictures, locations and burn-after-reading pictures through the extension board, and one checks
 * chat between an activity's publisher and an accepted enrolee. State that other users would
 * create is set up with direct backend calls, while the logged-in user's part goes through taps,
 * touches and activity results. Results are checked in the backend's relations, the stored IM
 * messages and the texts on screen; the private helpers at the end type and send, tap a plugin by
 * its title, and read a conversation's newest message.
 */
package com.sydatra.xlgapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.location.AMapLocation;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.activities.Api;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.DestroyMsgBigImageActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MineDateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FriendMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupChartActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.ShenheInfoFriendActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSettingActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GIftMallActivity;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartSysActivity;
import com.sydatra.xlgapp.pathle.rongYun.SendPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.sight.record.SightRecordActivity;
import stubserver.Account;
import stubserver.GroupRoutes;

/** Private chat and the 消息 tab. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest extends Chat {
    /**
     * Shorthand for the conversation type used by last and by the messages received here.
     */
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    /** Two users on one app, one after the other: his message, friend request and group message reach her. */
    @Test
    public void whatOneUserSendsReachesTheNext() {
        Account him = TestUsers.account(1), her = TestUsers.account(2);
        him.profile.put("vipState", 3);
        // The group and her membership are written straight into the backend's state, so his group
        // message reaches her without any join flow.
        GroupRoutes.Group group = GroupRoutes.of(TestBackend.get()).create(him, "周末群", "交友", 50, "", "");
        group.state = 2;
        group.members.put(her.id, 1);
        // she said hello to him earlier
        assertEquals(200, Chat.call("sayHello/firstSayHello", TestBackend.as(her, "passiveId", him.id, "sayHelloContent", "你好")));

        // he asks her for friendship on her profile, answers her hello, greets the group, and logs out
        TestUsers.store(him);
        // MainActivity is built and settled first; its controller is kept with the others and
        // closed when the test ends.
        Chat.start(MainActivity.class);
        TestBackend.settle();
        // The profile screen is opened directly with her id in the targeId extra; the wait below
        // holds until her nick is shown, that is, until the profile has loaded.
        OthersInforActivity profile = Chat.open(new Intent(RuntimeEnvironment.getApplication(), OthersInforActivity.class).putExtra("targeId", her.id));
        TestBackend.until(() -> Chat.withText(profile.getWindow().getDecorView(), her.nick) != null);
        Chat.tap(profile.findViewById(R.id.btn_say_hello));
        // The dialog is looked up among the profile's DialogFragments by its message field; it is
        // null if the tap above did not show it.
        View ask = Chat.dialog(profile, R.id.et_dialog_msg);
        ((EditText) ask.findViewById(R.id.et_dialog_msg)).setText("交个朋友");
        Chat.tap(ask.findViewById(R.id.tv_dialog_sure));
        // Page type "0" is passed to ChartNewActivity.jump the same way the other tests open a
        // private chat.
        say(Chat.chat(her.id, her.nick, "0"), "晚上好");
        say(Chat.open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.sydatra.xlgapp/conversation/group?targetId=" + group.id))), "大家好");
        UserSettingActivity settings = Chat.start(UserSettingActivity.class);
        // Logging out asks for confirmation in an AlertDialog; its positive button completes the
        // logout, and settings then starts the login screen that next picks up below.
        Chat.tap(settings.findViewById(R.id.ll_loginout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // she logs in on the login screen that opens (the device grants what it asks for); her 消息 tab lists each
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The login screen is the activity that settings started last.
        LoginActivity login = Chat.next(settings);
        ((EditText) login.findViewById(R.id.et_phone)).setText(her.phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // next reads the last activity that login started; waiting for isFinishing first makes
        // sure that start has already happened.
        Chat.tap(login.findViewById(R.id.ll_confirm));
        TestBackend.until(login::isFinishing);
        MainActivity main = Chat.next(login);
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(4);
        TestBackend.settle();
        ListView list = Chat.find(main.findViewById(R.id.fl_main_content), ListView.class);
        // Before the chat is opened, her row shows a "1" next to his message; the check after the
        // chat is opened expects it to be gone.
        assertTrue(row(list, "晚上好").contains("1"));
        ChartNewActivity chat = open(list, "晚上好", main);
        // The chat screen asks sayHello/queryCanChat on opening, and the message text is asserted
        // only after that answer.
        Chat.answered("sayHello/queryCanChat");
        assertTrue(Chat.texts(chat.getWindow().getDecorView()).contains("晚上好"));
        // the list now names him and the message is read
        Chat.answered("appUser/getImage");
        // row renders a fresh adapter view on each call, so it reflects the current data rather
        // than a child already on screen.
        List<String> texts = row(list, "晚上好");
        assertTrue(texts.toString(), texts.contains(him.nick) && !texts.contains("1"));

        // the group shows his message under his name, which the message carries
        GroupChartActivity groupChat = open(list, "大家好", main);
        // Settling lets the group screen load its stored messages before the texts are read.
        TestBackend.settle();
        assertTrue(Chat.texts(groupChat.getWindow().getDecorView()).containsAll(Arrays.asList(him.nick, "大家好")));
        // get(0) is the oldest and only group message; the sender name is read from the user info
        // the message itself carries.
        assertEquals(him.nick, Chat.messages(Conversation.ConversationType.GROUP, group.id).get(0).getContent().getUserInfo().getName());

        // 好友通知 -> the request -> accepted
        ChartSysActivity notices = open(list, him.nick + "请求添加您为好友", main);
        // Tapping the notice text opens the friend-request manager, picked up next from the
        // notices screen.
        Chat.tap(Chat.withText(notices.getWindow().getDecorView(), him.nick + "请求添加您为好友"));
        FriendMessageManagerActivity requests = Chat.next(notices);
        // The request list loads asynchronously, so the tap waits until his nick is shown.
        TestBackend.until(() -> Chat.withText(requests.getWindow().getDecorView(), him.nick) != null);
        Chat.tap(Chat.withText(requests.getWindow().getDecorView(), him.nick));
        ShenheInfoFriendActivity request = Chat.next(requests);
        // Both texts must be present: his request line and the introduction he typed into the
        // profile dialog.
        TestBackend.until(() -> Chat.texts(request.getWindow().getDecorView()).containsAll(Arrays.asList(him.nick + "申请添加您为好友", "自我介绍：交个朋友")));
        Chat.tap(request.findViewById(R.id.tv_tongyi));
        // Accepting finishes the request screen; the friendship is then checked in the backend's
        // relations, not on screen.
        TestBackend.until(request::isFinishing);
        assertTrue(TestBackend.get().state().relations.friends(her.id).contains(him.id));
    }

    @Test
    public void extensionBoardRunsItsPlugins() {
        // The logged-in account sends to her; the stored messages below are read by her id as the
        // target.
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        // Every permission the plugins may check is granted before the board is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        ChartNewActivity chat = Chat.chat(her.id, her.nick, "0");
        TestBackend.settle();
        View board = chat.findViewById(R.id.rc_extension);
        // "+" opens the extension board; the plugin titles become visible texts only after this.
        Chat.withText(board, "+").performClick();
        assertTrue(Chat.texts(board).toString(), Chat.texts(board).containsAll(Arrays.asList("相册", "定位", "拍视频", "礼物", "闪图")));

        // 相册: the picked picture is sent as an image message and shown
        plugin(chat, "相册");
        // 相册 starts an ACTION_GET_CONTENT picker, which the test answers instead of a real picker.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picture is a PNG from the app's resources; getAbsoluteFile resolves the relative
        // path against the working directory of the test run.
        Uri picture = Uri.fromFile(new File("src/main/res/mipmap/touxiang.png").getAbsoluteFile());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        TestBackend.settle();
        assertTrue(last(her.id).getContent() instanceof ImageMessage);
        ListView shown = Chat.find(chat.findViewById(R.id.conversation), ListView.class);
        // The view indexes walk the last list row down to its image view: child 1 of the row, then
        // child 1 of that, then its first child; a change to that layout breaks this lookup.
        ViewGroup sent = (ViewGroup) ((ViewGroup) shown.getChildAt(shown.getChildCount() - 1)).getChildAt(1);
        assertTrue(((ImageView) ((ViewGroup) sent.getChildAt(1)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // 定位: the position screen returns the fix (the location service is fed here) and it is sent
        plugin(chat, "定位");
        TestBackend.settle();
        // The position screen is built from the recorded intent so the test can drive it and then
        // hand its result back to the chat.
        Intent where = shadowOf(chat).getNextStartedActivity();
        SendPositionActivity position = Chat.open(where);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setStreet("南京东路");
        fix.setPoiName("和平饭店");
        // The fix is passed straight to onLocationChanged instead of coming from the location
        // service.
        position.onLocationChanged(fix);
        position.findViewById(R.id.tv_right).performClick();
        assertTrue(position.isFinishing());
        // The result code and intent that the finished position screen set are delivered to the
        // chat as if it had returned.
        shadowOf(chat).receiveResult(where, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        TestBackend.settle();
        LocationMessage location = (LocationMessage) last(her.id).getContent();
        // The poi is street and poi name joined: "南京东路" + "和平饭店" gives "南京东路和平饭店".
        assertEquals("南京东路和平饭店", location.getPoi());
        assertEquals(121.47, location.getLng(), 1e-9);

        // 拍视频 opens the recorder, 礼物 the gift mall
        plugin(chat, "拍视频");
        // For 拍视频 and 礼物 only the started component is checked; those screens are never built.
        assertEquals(SightRecordActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        plugin(chat, "礼物");
        assertEquals(GIftMallActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void burnAfterReadingPictureIsSentAndSeenOnce() throws Exception {
        // Here the logged-in user is account 2 and the other side is account 1.
        Account me = TestUsers.loggedIn(2);
        Account him = TestUsers.account(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ChartNewActivity chat = Chat.chat(him.id, him.nick, "0");
        TestBackend.settle();
        View root = chat.getWindow().getDecorView();

        // one from him: shown as a flash picture, opened once, then burnt
        Chat.receive(him.id, PRIVATE, DestroyAfterLookMessage.obtain(him.id, TestBackend.get().baseUrl() + "f/1.jpg", "", 1));
        Chat.tap(Chat.withText(root, "[闪图] 点击查看"));
        Intent big = shadowOf(chat).getNextStartedActivity();
        assertEquals(DestroyMsgBigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(TestBackend.get().baseUrl() + "f/1.jpg", big.getStringExtra("image_url"));
        // Idling lets the chat's delayed steps after the tap run before the user returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // back takes the chat through restart and resume, after which it shows the burnt text in
        // place of the flash item.
        Chat.back(chat);
        assertTrue(Chat.texts(root).toString(), Chat.texts(root).contains("该消息已焚毁"));
        assertEquals(null, Chat.withText(root, "[闪图] 点击查看"));

        // 闪图: pick a photo; it is uploaded and sent as a burn-after-reading message
        Chat.withText(root, "+").performClick();
        plugin(chat, "闪图");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), pick.getComponent().getClassName());
        // Three bytes are enough for the file to be uploaded; nothing here decodes it as an image.
        File photo = File.createTempFile("flash", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The photo screen's result is the file path in the "path" extra.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // The upload finishes before the message is sent, so the wait holds until the newest
        // stored message comes from the logged-in user.
        TestBackend.until(() -> last(him.id).getSenderUserId().equals(me.id));
        DestroyAfterLookMessage sent = (DestroyAfterLookMessage) last(him.id).getContent();
        assertEquals(1, sent.getType());
        // The content is the uploaded picture's URL, so it must start with "http".
        assertTrue(sent.getContent(), sent.getContent().startsWith("http"));
    }

    /** Once she accepts his enrolment, 联系 opens a chat he can type in, and she receives what he sends. */
    @Test
    public void acceptedEnroleeChatsWithThePublisher() {
        Account her = TestUsers.account(2);
        // publish returns the id of her new activity, and enrolled returns the account that
        // enrolled in it.
        String activity = Api.publish(her, 60);
        Account him = Api.enrolled(activity, 100);
        // Only one account has enrolled, so the first entry of her enrol list carries his
        // enrollId.
        String enrollId = TestBackend.post("lv2/activity/getEnrollList", TestBackend.as(her, "activityId", activity))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("enrollId").getAsString();
        // She accepts through the backend before he uses the app.
        assertEquals(200, Chat.call("lv2/activity/agreeEnroll", TestBackend.as(her, "enrollId", enrollId)));

        TestUsers.store(him);
        // The enrolment screen reads the enrollId from its dateid extra.
        MineDateInfoActivity enrolment = Chat.open(new Intent(RuntimeEnvironment.getApplication(), MineDateInfoActivity.class).putExtra("dateid", enrollId));
        // 联系 appears once the enrolment has loaded; btn_caozuo is tapped only after that.
        TestBackend.until(() -> Chat.withText(enrolment.getWindow().getDecorView(), "联系") != null);
        Chat.tap(enrolment.findViewById(R.id.btn_caozuo));
        ChartNewActivity chat = Chat.next(enrolment);
        Chat.answered("sayHello/queryCanChat");
        // The hello bar is hidden, so the input takes his text.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_hello_layout).getVisibility());
        say(chat, "几点开始？");
        TestBackend.settle();
        // Her pull from im/pull is checked on its raw JSON text for his message.
        assertTrue(TestBackend.post("im/pull", TestBackend.as(her)).toString().contains("几点开始？"));
    }

    /** Types the text into the chat's input and sends it. */
    private static void say(Activity chat, String text) {
        // Settling first lets the chat finish its pending setup before the input is filled.
        TestBackend.settle();
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText(text);
        // tap climbs from the 发送 text to the first ancestor with a click listener and clicks it.
        Chat.tap(Chat.withText(chat.getWindow().getDecorView(), "发送"));
    }

    private static void plugin(ChartNewActivity chat, String title) {
        // The title is looked up only inside the extension board, so identical texts elsewhere on
        // the screen are never tapped.
        Chat.tap(Chat.withText(chat.findViewById(R.id.rc_extension), title));
    }

    private static Message last(String targetId) {
        // messages is oldest first, so the last element is the newest; an empty conversation makes
        // get throw.
        List<Message> stored = Chat.messages(PRIVATE, targetId);
        return stored.get(stored.size() - 1);
    }
}
