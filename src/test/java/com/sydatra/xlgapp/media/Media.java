package com.sydatra.xlgapp.media;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hdyb.recordlib.view.CircularProgressView;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Account;

/** Shared steps of the media tests: picking a photo, reading what the upload host serves. */
final class Media {
    private Media() {
    }

    /** The user has allowed the camera, microphone and storage. */
    static void allowDevices() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** A small file in the app's cache, as a gallery would hand it over. */
    static File file(String name, String content) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), content.getBytes("UTF-8"));
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the caller into TakePhotoActivity, picks the file from the album and hands the result back. */
    static void pickPhoto(Activity caller, File image) {
        TakePhotoActivity take = TestBackend.next(caller);
        take.findViewById(R.id.tv_album).performClick();
        Intent chooser = shadowOf(take).getNextStartedActivity();
        shadowOf(take).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TestBackend.until(take::isFinishing);
        shadowOf(caller).receiveResult(take.getIntent(), shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
    }

    /** The bytes the upload host serves at url. */
    static String served(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen has shown this toast. */
    static void toast(String text) {
        TestBackend.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View child(ViewGroup group, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        group.layout(0, 0, 1080, group.getMeasuredHeight());
        return group.getChildAt(index);
    }

    /** The profile answer the mine tab hands to the album screens (MineInfoBean), from the server's account. */
    static MineInfoBean mineInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>(a.userInfo());
        m.put("userVideos", a.profile.getOrDefault("userVideos", new ArrayList<>()));
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(m), MineInfoBean.class);
    }

    /** Taps record, lets the ring pass the 5 s minimum, taps again and waits for the recorder to close. */
    static void record(FragmentActivity camera) {
        CircularProgressView ring = camera.findViewById(R.id.mCapture);
        ring.performClick();
        TestBackend.until(() -> ring.getProcess() > 5000);
        ring.performClick();
        TestBackend.until(Duration.ofMillis(100), () -> camera.isFinishing() || camera.getSupportFragmentManager().findFragmentByTag("RecordingVideoSuccessfulDialog") != null);
    }

    /** The TDialog (DialogUtils' dialogs) the screen shows once one of its texts contains text. */
    static View dialog(FragmentActivity screen, String text) {
        View[] found = new View[1];
        TestBackend.until(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if ("TDialog".equals(f.getTag()) && f.getView() != null && shows(f.getView(), text)) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits (the screen's clock running too) until the screen starts another activity, then builds it. */
    static <T extends Activity> T nextWhenStarted(Activity from) {
        TestBackend.until(Duration.ofMillis(100), () -> shadowOf(from).peekNextStartedActivity() != null);
        return TestBackend.next(from);
    }

    static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** The dialog fragment the screen shows under this tag, once it has its view. */
    static DialogFragment fragment(FragmentActivity screen, String tag) {
        TestBackend.until(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
