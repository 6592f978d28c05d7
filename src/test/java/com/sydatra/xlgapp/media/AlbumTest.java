/*
 * Tests for the photo and video albums. Some tests act as the owner, adding and deleting photos
 * and recorded videos. Others act as a viewer paying diamonds to unlock another user's video album
 * or paid photos. Each test checks the screen text and also the lists on the stub server, read
 * through albums() and videos(). The helpers owner() and viewer() build a woman with one public
 * photo, one paid photo and one video, and a viewer with a chosen diamond balance.
 */
package com.sydatra.xlgapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.OtherPicListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.PicListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.video.OtherVideoManagerActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.alluis.activity.video.TakesVideosActivity;
import com.sydatra.xlgapp.alluis.activity.video.VoideosManagerActivity;
import com.sydatra.xlgapp.myview.MyNoScorollGridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Account;

/** My photo album, my video album, unlocking someone's albums. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Reads the server-side profile map, so asserts see what the stub server holds, not what the
     * screen shows.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> albums(Account a) {
        return (List<Map<String, Object>>) a.profile.get("albums");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> videos(Account a) {
        // Same as albums(), for the list kept under userVideos.
        return (List<Map<String, Object>>) a.profile.get("userVideos");
    }

    @Test
    public void addAndDeleteAlbumPhoto() {
        Account me = TestUsers.loggedIn(2);
        PicListActivity screen = Robolectric.buildActivity(PicListActivity.class).setup().get();
        MyNoScorollGridView grid = screen.findViewById(R.id.gv_image);
        // Cell 0 of the grid is the add cell. After the upload it stays first, so the new photo is
        // child 1, which the long press below targets.
        Media.child(grid, 0).performClick();
        Media.pickPhoto(screen, Media.file("album1.jpg", "album photo"));
        Media.toast("图片上传成功");
        TextView count = screen.findViewById(R.id.tv_open_num);
        // The counter reads 1/12张 once one photo is in the album.
        TestBackend.until(() -> count.getText().toString().equals("1/12张"));
        assertEquals(1, albums(me).size());
        // Media.served reads back the stored file's content, which must be the text the picked
        // file was made with.
        assertEquals("album photo", Media.served((String) albums(me).get(0).get("photo")));

        Media.child(grid, 1).performLongClick();
        // Item 1 of the long-press menu deletes, as the 删除成功 toast confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Media.toast("删除成功");
        assertEquals(0, albums(me).size());
    }

    @Test
    public void recordAndDeleteAlbumVideo() {
        Media.allowDevices();
        Account me = TestUsers.loggedIn(2);
        // The screen gets its video list from the videolist extra, built from my profile by
        // Media.mineInfo.
        VoideosManagerActivity screen = Robolectric.buildActivity(VoideosManagerActivity.class,
                new Intent().putExtra("videolist", Media.mineInfo(me))).setup().get();
        screen.findViewById(R.id.iv_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rb_all).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestBackend.settle();
        TakesVideosActivity camera = TestBackend.next(screen);
        Media.record(camera);
        // Robolectric does not deliver a finished activity's result by itself, so the camera's
        // result code and intent are handed to the screen by hand.
        shadowOf(screen).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TestBackend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, videos(me).size());
        // The served file is read back to check that the recorded clip, not an empty file, was
        // uploaded: its content is 16 characters.
        assertEquals(16, Media.served((String) videos(me).get(0).get("video")).length());
        Media.child(list, 0).findViewById(R.id.civ_image).performClick();
        PlayVideoActivity player = TestBackend.next(screen);
        assertEquals(videos(me).get(0).get("video"), player.getIntent().getStringExtra("videoUrl"));

        screen.findViewById(R.id.iv_right).performClick();
        // The second popup choice comes before a row's checkbox is ticked and tv_sure is pressed
        // for deletion.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male).performClick();
        ((CheckBox) Media.child(list, 0).findViewById(R.id.cb_select)).setChecked(true);
        screen.findViewById(R.id.tv_sure).performClick();
        // settle lets the confirm dialog come up before its positive button is clicked.
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Media.toast("删除成功");
        assertEquals(0, videos(me).size());
        // Both the server list and the adapter must be empty after the delete.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A woman whose album holds one public and one paid photo, and one video. */
    private static Account owner() {
        Account her = TestUsers.account(2);
        List<Map<String, Object>> pics = new ArrayList<>();
        // type 1 is the public photo and type 3 the paid one, as the paid album test later checks
        // on an uploaded photo.
        pics.add(Media.item("id", "p1", "photo", "http://127.0.0.1/upload/lovealbum/open", "type", 1, "photoState", 1));
        pics.add(Media.item("id", "p2", "photo", "http://127.0.0.1/upload/lovealbum/paid", "type", 3, "photoState", 1));
        her.profile.put("albums", pics);
        List<Map<String, Object>> clips = new ArrayList<>();
        clips.add(Media.item("id", "v1", "video", "http://127.0.0.1/upload/lovevideo/v1.mp4", "videoState", 1));
        her.profile.put("userVideos", clips);
        return her;
    }

    private static Account viewer(int diamonds) {
        Account me = TestUsers.account(1);
        // The balance is set before store, so the app starts with this many diamonds.
        me.profile.put("diamondNum", diamonds);
        TestUsers.store(me);
        return me;
    }

    @Test
    public void unlockVideoAlbumWithDiamonds() {
        Account her = owner();
        Account me = viewer(100);
        OthersInforActivity profile = Robolectric.buildActivity(OthersInforActivity.class,
                new Intent().putExtra("targeId", her.id)).setup().get();
        TextView title = profile.findViewById(R.id.tv_tab);
        TestBackend.until(() -> her.nick.equals(title.getText().toString()));
        profile.findViewById(R.id.tv_go_vido).performClick();
        // The left button of the dialog that mentions 钻石 pays to open her video album.
        Media.dialog(profile, "钻石").findViewById(R.id.btn_dialog_left).performClick();
        OtherVideoManagerActivity videos = Media.nextWhenStarted(profile);
        TextView count = videos.findViewById(R.id.tv_video_num);
        TestBackend.until(() -> count.getText().toString().equals("1/3"));
        // Unlocking costs 60 diamonds: 100 becomes 40 on the server.
        assertEquals(100 - 60, me.num("diamondNum"));
        Media.child(videos.findViewById(R.id.recyclerview), 0).performClick();
        PlayVideoActivity player = TestBackend.next(videos);
        assertEquals(videos(her).get(0).get("video"), player.getIntent().getStringExtra("videoUrl"));
    }

    @Test
    public void paidPhotosStayLockedUntilPaid() {
        Account her = owner();
        Account me = viewer(10);
        OtherPicListActivity album = Robolectric.buildActivity(OtherPicListActivity.class, new Intent()
                .putExtra("otherId", her.id).putExtra("name", her.nick).putExtra("sex", 2)).setup().get();
        TextView paid = album.findViewById(R.id.tv_privet_num);
        // Only the type 3 photo counts as private, so the heading reads 1张.
        TestBackend.until(() -> paid.getText().toString().equals("私密照片（1张）"));
        assertTrue(album.findViewById(R.id.ll_lock).isShown());

        album.findViewById(R.id.btn_unlock).performClick();
        Media.dialog(album, "确定解锁吗").findViewById(R.id.tv_dialog_sure).performClick();
        // 10 diamonds are too few for the 60 it costs. The 余额不足 dialog's sure button leads to the
        // gift screen, and the balance and the lock both stay.
        Media.dialog(album, "余额不足").findViewById(R.id.tv_dialog_sure).performClick();
        assertEquals(GiftListActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, me.num("diamondNum"));
        assertTrue(album.findViewById(R.id.ll_lock).isShown());

        // The balance is raised on the server only; the next unlock request reads it there.
        me.profile.put("diamondNum", 100);
        album.findViewById(R.id.btn_unlock).performClick();
        // settle lets the confirm dialog from the second click show before it is looked up.
        TestBackend.settle();
        Media.dialog(album, "确定解锁吗").findViewById(R.id.tv_dialog_sure).performClick();
        Media.toast("解锁成功");
        TestBackend.until(() -> !album.findViewById(R.id.ll_lock).isShown());
        // Again 60 are taken, so 100 becomes 40.
        assertEquals(100 - 60, me.num("diamondNum"));
    }

    @Test
    public void paidAlbumTakesPhotosFromVipsOnly() {
        Media.allowDevices();
        Account me = TestUsers.loggedIn(2);
        PicListActivity screen = Robolectric.buildActivity(PicListActivity.class).setup().get();
        Media.child(screen.findViewById(R.id.gv_image_privte), 0).performClick();
        // Without VIP, tapping the paid grid's add cell starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        me.profile.put("vipState", 3);
        TestUsers.store(me);
        // A new screen is built after store, so it starts with the now-VIP user.
        screen = Robolectric.buildActivity(PicListActivity.class).setup().get();
        Media.child(screen.findViewById(R.id.gv_image_privte), 0).performClick();
        Media.pickPhoto(screen, Media.file("paid.jpg", "paid photo"));
        TextView count = screen.findViewById(R.id.tv_privet_num);
        TestBackend.until(() -> count.getText().toString().equals("1/12张"));
        // A photo added through the paid grid is saved with type 3, the paid type used in owner().
        assertEquals(3, ((Number) albums(me).get(0).get("type")).intValue());
    }
}
