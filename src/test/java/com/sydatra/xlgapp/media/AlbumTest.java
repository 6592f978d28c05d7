package com.sydatra.xlgapp.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.PicListActivity;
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

import java.util.List;
import java.util.Map;

import stubserver.Account;

/** J13 my photo album, J14 my video album, J52 unlocking someone's albums. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> albums(Account a) {
        return (List<Map<String, Object>>) a.profile.get("albums");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> videos(Account a) {
        return (List<Map<String, Object>>) a.profile.get("userVideos");
    }

    @Test
    public void addAndDeleteAlbumPhoto() {
        Account me = TestUsers.loggedIn(2);
        PicListActivity screen = Robolectric.buildActivity(PicListActivity.class).setup().get();
        MyNoScorollGridView grid = screen.findViewById(R.id.gv_image);
        Media.child(grid, 0).performClick();
        Media.pickPhoto(screen, Media.file("album1.jpg", "album photo"));
        Media.toast("图片上传成功");
        TextView count = screen.findViewById(R.id.tv_open_num);
        TestBackend.until(() -> count.getText().toString().equals("1/12张"));
        assertEquals(1, albums(me).size());
        assertEquals("album photo", Media.served((String) albums(me).get(0).get("photo")));

        Media.child(grid, 1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Media.toast("删除成功");
        assertEquals(0, albums(me).size());
    }

    @Test
    public void recordAndDeleteAlbumVideo() {
        Media.allowDevices();
        Account me = TestUsers.loggedIn(2);
        VoideosManagerActivity screen = Robolectric.buildActivity(VoideosManagerActivity.class,
                new Intent().putExtra("videolist", Media.mineInfo(me))).setup().get();
        screen.findViewById(R.id.iv_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rb_all).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestBackend.settle();
        TakesVideosActivity camera = TestBackend.next(screen);
        Media.record(camera);
        shadowOf(screen).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TestBackend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, videos(me).size());
        assertEquals(16, Media.served((String) videos(me).get(0).get("video")).length());

        screen.findViewById(R.id.iv_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_male).performClick();
        ((CheckBox) Media.child(list, 0).findViewById(R.id.cb_select)).setChecked(true);
        screen.findViewById(R.id.tv_sure).performClick();
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Media.toast("删除成功");
        assertEquals(0, videos(me).size());
    }
}
