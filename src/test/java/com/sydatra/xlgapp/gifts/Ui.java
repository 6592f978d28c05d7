package com.sydatra.xlgapp.gifts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.TestBackend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small screen helpers for the gift tests. */
final class Ui {
    private Ui() {
    }

    /** Lets answers arrive and runs the screens' short delayed messages (handlers post 100-600 ms later). */
    static void settle() {
        for (int i = 0; i < 3; i++) {
            TestBackend.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
    }

    /** Waits for the condition, running delayed messages as well. */
    static void until(BooleanSupplier condition) {
        TestBackend.until(Duration.ofMillis(100), condition);
    }

    /** The root view of the dialog the screen shows now. */
    static View dialog(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("TDialog");
        if (f == null || f.getView() == null) throw new AssertionError("no dialog on " + activity.getClass().getSimpleName());
        return f.getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view whose text contains {@code s}. */
    static View withText(View root, String s) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void click(View root, String s) {
        View v = withText(root, s);
        if (v == null) throw new AssertionError("nothing shows \"" + s + "\"");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Lays the list out and returns its item view at the adapter position. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no item " + position);
        return holder.itemView;
    }

    /** Another user's call, made straight to the backend stand-in (form fields). */
    static void post(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(TestBackend.get().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (!answer.contains("\"status\":200")) throw new AssertionError(path + ": " + answer);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
