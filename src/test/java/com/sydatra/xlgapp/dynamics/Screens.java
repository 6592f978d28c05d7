package com.sydatra.xlgapp.dynamics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** Steps the dynamics tests share: the 动态 tab's pages, list rows, dialogs, posts made on the server. */
final class Screens {
    private Screens() {
    }

    /** The launcher with the stored user, bottom tab 1..5, then page 1..n above it; returns that page's list. */
    static RecyclerView tab(MainActivity main, int tab, int page) {
        main.<android.widget.RadioGroup>findViewById(R.id.rg_main_tabs).check(tab);
        if (page > 1)
            main.<android.widget.RadioGroup>findViewById(R.id.rg_main_pages).check(page);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get();
        return shown.getView().findViewById(R.id.recyclerview);
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the looper (its clock moving on) until the condition holds. */
    static void until(BooleanSupplier condition) {
        TestBackend.until(Duration.ofMillis(50), condition);
    }

    /** The list's row that shows this text in the view with this id (laid out first); null if none. */
    static View row(RecyclerView list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(v.getText().toString()))
                return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the row, then returns it. */
    static View awaitRow(RecyclerView list, int id, String text) {
        until(() -> row(list, id, text) != null);
        return row(list, id, text);
    }

    /** Taps the like control of the row showing this text and waits until the row counts one like. */
    static void like(RecyclerView list, String text, int likeId) {
        click(row(list, R.id.tv_content, text).findViewById(likeId));
        until(() -> "1".equals(text(row(list, R.id.tv_content, text), R.id.tv_like_num)));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the alert dialog showing now (once its show listener has wired the buttons). */
    static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        click(((AlertDialog) shown.get(shown.size() - 1)).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The view with this id in the TDialog (DialogUtils' dialogs) the screen shows now, or null. */
    static View dialogView(FragmentActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null && "TDialog".equals(f.getTag()))
                return v;
        }
        return null;
    }

    /** Follows the caller into TakePhotoActivity, picks these files from the album and hands the result back. */
    static void pickPhotos(Activity caller, File... images) {
        TakePhotoActivity take = TestBackend.next(caller);
        click(take.findViewById(R.id.tv_album));
        Intent chooser = shadowOf(take).getNextStartedActivity();
        Intent picked = new Intent().setData(Uri.fromFile(images[0]));
        if (images.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(images[0]));
            for (int i = 1; i < images.length; i++)
                clip.addItem(new ClipData.Item(Uri.fromFile(images[i])));
            picked.setClipData(clip);
        }
        shadowOf(take).receiveResult(chooser, Activity.RESULT_OK, picked);
        TestBackend.until(take::isFinishing);
        shadowOf(caller).receiveResult(take.getIntent(), shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
    }

    /** A small file in the app's cache, as a gallery would hand it over. */
    static File file(String name, String content) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the upload host serves at url. */
    static String served(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A post the author made, with these fields. */
    static Map<String, Object> post(Account author, String kind, Object... fieldsAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2)
            m.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        return DynamicRoutes.publish(author, kind, m);
    }

    /** The post's comments' texts, in the order they were made. */
    static List<String> comments(Map<String, Object> post) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> c : DynamicRoutes.comments(post))
            out.add((String) c.get("content"));
        return out;
    }
}
