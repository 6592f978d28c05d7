/*
 * Robolectric tests of the verification centre that cover the real-person photo with face
 * liveness, voice and video, each checked against the server account's auth fields. A new
 * account's authRealPhoto, authVoice and authVideo start at 3 (not verified); a submitted photo,
 * recording or video sets its field to 0 (under review), and a passed liveness check sets
 * authRealPhoto to 1. Recording is driven by raw touch events on the voice hold button or by taps
 * on the camera's capture ring. Dialogs are located by their fragment tags.
 */
package com.sydatra.xlgapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.activity.uusers.RenZhengActivity;
import com.sydatra.xlgapp.alluis.activity.video.TakesVideosActivity;
import com.sydatra.xlgapp.alluis.facecollect.FaceCalledActivity;
import com.sydatra.xlgapp.alluis.facecollect.FaceLivenessExpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;

/** Real-person photo and face liveness, voice verification, video verification. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    private static RenZhengActivity centre(Account me) {
        // Permissions and TestUsers.store come before the build, so both are in place when the
        // screen's setup runs.
        Media.allowDevices();
        TestUsers.store(me);
        return Robolectric.buildActivity(RenZhengActivity.class).setup().get();
    }

    private static String text(RenZhengActivity screen, int id) {
        // The status labels are plain TextViews read as strings, for example "未认证" for an account
        // still at 3.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses the liveness screen's start button (the face SDK's own screen). */
    private static void look(FaceLivenessExpActivity liveness) {
        // The liveness screen's start button has no id here; the code takes the root ViewGroup
        // inside android.R.id.content and treats its child at index 1 as the button, and the casts
        // throw if that layout changes.
        ViewGroup root = (ViewGroup) ((ViewGroup) liveness.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(1)).performClick();
    }

    @Test
    public void realPhotoThenFaceLiveness() {
        Account me = TestUsers.account(2);
        RenZhengActivity screen = centre(me);
        assertEquals("未认证", text(screen, R.id.tv_renzheng_zhenren));
        screen.findViewById(R.id.cl_zhenren).performClick();
        // Picking the photo uploads it, and the centre then starts the liveness screen, which
        // nextWhenStarted waits for while the screen's clock advances.
        Media.pickPhoto(screen, Media.file("real.jpg", "real me"));
        FaceLivenessExpActivity liveness = Media.nextWhenStarted(screen);
        // After the photo alone the status is 0 (under review), and the stored realPhoto URL
        // serves back the picked bytes.
        assertEquals(0, me.num("authRealPhoto"));
        assertEquals("real me", Media.served((String) me.profile.get("realPhoto")));

        look(liveness);
        // The start button leads on to FaceCalledActivity, whose result text appears only after
        // the server has answered.
        FaceCalledActivity result = TestBackend.next(liveness);
        TextView said = result.findViewById(R.id.tv_result);
        TestBackend.until(() -> said.getText().toString().equals("认证成功"));
        assertEquals(1, me.num("authRealPhoto"));
        // A newly built centre reads the updated state and shows "已认证" for an authRealPhoto of 1.
        assertEquals("已认证", text(Robolectric.buildActivity(RenZhengActivity.class).setup().get(), R.id.tv_renzheng_zhenren));
    }

    @Test
    public void voiceRecordedAndSubmitted() {
        Account me = TestUsers.account(2);
        RenZhengActivity screen = centre(me);
        screen.findViewById(R.id.cl_yuyin).performClick();
        DialogFragment recorder = Media.fragment(screen, "RecordVoiceDialog");
        View hold = recorder.getView().findViewById(R.id.btn_start_voice);
        TextView time = recorder.getView().findViewById(R.id.tv_time);
        // MotionEvent.obtain takes downTime 0, eventTime now, the action, x 0, y 0 and metaState
        // 0; the press starts the recording, and the button is held until the timer reads "5s".
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestBackend.until(() -> time.getText().toString().equals("5s"));
        // Release happens only after 5 s, so the recording is long enough and the success dialog
        // follows.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        DialogFragment recorded = Media.fragment(screen, "RecordingAudioSuccessfulDialog");
        recorded.getView().findViewById(R.id.tv_send).performClick();
        TestBackend.until(() -> text(screen, R.id.tv_renzheng_yuyin).equals("审核中"));
        assertEquals(0, me.num("authVoice"));
        // The served recording decodes to 10 characters, so a non-empty file reached the upload
        // host.
        assertEquals(10, Media.served((String) me.profile.get("voice")).length());
    }

    @Test
    public void videoRecordedAndSubmitted() {
        Account me = TestUsers.account(2);
        RenZhengActivity screen = centre(me);
        screen.findViewById(R.id.cl_shipin).performClick();
        TakesVideosActivity camera = Media.nextWhenStarted(screen);
        // record taps the capture ring, waits until its progress passes 5000, taps again, and then
        // waits until the camera finishes or shows its success dialog.
        Media.record(camera);
        DialogFragment recorded = Media.fragment(camera, "RecordingVideoSuccessfulDialog");
        recorded.getView().findViewById(R.id.tv_send).performClick();
        TestBackend.until(() -> text(screen, R.id.tv_renzheng_shipin).equals("审核中"));
        assertEquals(0, me.num("authVideo"));
        assertNotNull(me.profile.get("video"));
        // The camera screen closes itself once the video has been sent.
        TestBackend.until(camera::isFinishing);
    }

    @Test
    public void faceCheckNeedsARealPhotoFirst() {
        Account me = TestUsers.account(2);
        TestUsers.store(me);
        // The liveness screen is opened directly, so the account has no real photo on the server.
        FaceLivenessExpActivity liveness = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        look(liveness);
        FaceCalledActivity result = TestBackend.next(liveness);
        TextView said = result.findViewById(R.id.tv_result);
        TestBackend.until(() -> said.getText().toString().equals("请先上传真人照片"));
        assertTrue(result.findViewById(R.id.btn_retry).isShown());
        // The failed check leaves authRealPhoto at its starting value 3.
        assertEquals(3, me.num("authRealPhoto"));
    }

    @Test
    public void voiceUnderReviewAndShortRecordingsAreNotSent() {
        Account me = TestUsers.account(2);
        // Status 0 means a voice is already under review, so tapping the voice row shows a TDialog
        // instead of the recorder.
        me.profile.put("authVoice", 0);
        RenZhengActivity screen = centre(me);
        screen.findViewById(R.id.cl_yuyin).performClick();
        Media.dialog(screen, "语音正在审核");
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("RecordVoiceDialog"));

        me.profile.put("authVoice", 3);
        // The status is set back to 3 and a fresh centre is built, so this second screen reads the
        // new value.
        screen = centre(me);
        screen.findViewById(R.id.cl_yuyin).performClick();
        View hold = Media.fragment(screen, "RecordVoiceDialog").getView().findViewById(R.id.btn_start_voice);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Release comes straight after the press, which is under the 5 s minimum, so only the
        // duration toast appears and no success dialog or voice upload follows.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        Media.toast("录制时长为5-20秒");
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("RecordingAudioSuccessfulDialog"));
        assertNull(me.profile.get("voice"));
    }
}
