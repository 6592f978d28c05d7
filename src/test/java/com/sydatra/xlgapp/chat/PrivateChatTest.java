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

import com.amap.api.location.AMapLocation;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.DestroyMsgBigImageActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GIftMallActivity;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.SendPositionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.sight.record.SightRecordActivity;
import stubserver.Account;

/** J30 private chat and the 消息 tab. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest extends Chat {
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    @Test
    public void messageTabListsIncomingChatAndReplyIsSent() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        TestBackend.get().state().relations.friends(me.id).add(her.id);
        TestBackend.get().state().relations.friends(her.id).add(me.id);
        MainActivity main = Chat.start(MainActivity.class);
        TestBackend.settle();
        Chat.receive(her.id, PRIVATE, new TextMessage("晚上好"));

        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(4);
        TestBackend.settle();
        ListView list = Chat.find(main.findViewById(R.id.fl_main_content), ListView.class);
        View row = list.getAdapter().getView(0, null, list);
        List<String> texts = Chat.texts(row);
        assertTrue(texts.toString(), texts.contains("晚上好"));
        assertTrue(texts.toString(), texts.contains("1"));

        list.performItemClick(row, 0, 0);
        ChartNewActivity chat = Chat.next(main);
        Chat.answered("sayHello/queryCanChat");
        View root = chat.getWindow().getDecorView();
        assertTrue(Chat.texts(root).toString(), Chat.texts(root).contains("晚上好"));
        // the list now names her and the message is read
        Chat.answered("appUser/getImage");
        texts = Chat.texts(list.getAdapter().getView(0, null, list));
        assertTrue(texts.toString(), texts.contains(her.nick) && !texts.contains("1"));
        assertEquals(View.GONE, chat.findViewById(R.id.tv_hello_layout).getVisibility());

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("你好，很高兴认识你");
        Chat.withText(root, "发送").performClick();
        TestBackend.settle();
        List<Message> stored = Chat.messages(PRIVATE, her.id);
        Message last = stored.get(stored.size() - 1);
        assertEquals("你好，很高兴认识你", ((TextMessage) last.getContent()).getContent());
        assertEquals(me.id, last.getSenderUserId());
        assertTrue(Chat.texts(root).contains("你好，很高兴认识你"));
    }

    @Test
    public void extensionBoardRunsItsPlugins() {
        Account me = TestUsers.loggedIn(1);
        Account her = TestUsers.account(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        ChartNewActivity chat = Chat.chat(her.id, her.nick, "0");
        TestBackend.settle();
        View board = chat.findViewById(R.id.rc_extension);
        Chat.withText(board, "+").performClick();
        assertTrue(Chat.texts(board).toString(), Chat.texts(board).containsAll(Arrays.asList("相册", "定位", "拍视频", "礼物", "闪图")));

        // 相册: the picked picture is sent as an image message and shown
        plugin(chat, "相册");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = Uri.fromFile(new File("src/main/res/mipmap/touxiang.png").getAbsoluteFile());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        TestBackend.settle();
        assertTrue(last(her.id).getContent() instanceof ImageMessage);
        ListView shown = Chat.find(chat.findViewById(R.id.conversation), ListView.class);
        ViewGroup sent = (ViewGroup) ((ViewGroup) shown.getChildAt(shown.getChildCount() - 1)).getChildAt(1);
        assertTrue(((ImageView) ((ViewGroup) sent.getChildAt(1)).getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        // 定位: the position screen returns the fix (the location service is fed here) and it is sent
        plugin(chat, "定位");
        TestBackend.settle();
        Intent where = shadowOf(chat).getNextStartedActivity();
        SendPositionActivity position = Chat.open(where);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setStreet("南京东路");
        fix.setPoiName("和平饭店");
        position.onLocationChanged(fix);
        position.findViewById(R.id.tv_right).performClick();
        assertTrue(position.isFinishing());
        shadowOf(chat).receiveResult(where, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        TestBackend.settle();
        LocationMessage location = (LocationMessage) last(her.id).getContent();
        assertEquals("南京东路和平饭店", location.getPoi());
        assertEquals(121.47, location.getLng(), 1e-9);

        // 拍视频 opens the recorder, 礼物 the gift mall
        plugin(chat, "拍视频");
        assertEquals(SightRecordActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        plugin(chat, "礼物");
        assertEquals(GIftMallActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void burnAfterReadingPictureIsSentAndSeenOnce() throws Exception {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Chat.back(chat);
        assertTrue(Chat.texts(root).toString(), Chat.texts(root).contains("该消息已焚毁"));
        assertEquals(null, Chat.withText(root, "[闪图] 点击查看"));

        // 闪图: pick a photo; it is uploaded and sent as a burn-after-reading message
        Chat.withText(root, "+").performClick();
        plugin(chat, "闪图");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), pick.getComponent().getClassName());
        if (Chat.served("upload")) {
            File photo = File.createTempFile("flash", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
            TestBackend.until(() -> last(him.id).getSenderUserId().equals(me.id));
            DestroyAfterLookMessage sent = (DestroyAfterLookMessage) last(him.id).getContent();
            assertEquals(1, sent.getType());
            assertTrue(sent.getContent(), sent.getContent().startsWith("http"));
        }
    }

    private static void plugin(ChartNewActivity chat, String title) {
        Chat.tap(Chat.withText(chat.findViewById(R.id.rc_extension), title));
    }

    private static Message last(String targetId) {
        List<Message> stored = Chat.messages(PRIVATE, targetId);
        return stored.get(stored.size() - 1);
    }
}
