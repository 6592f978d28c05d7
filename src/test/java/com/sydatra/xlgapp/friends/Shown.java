package com.sydatra.xlgapp.friends;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.MainActivity;

import org.robolectric.Robolectric;

/** What a screen shows: the visible view with a text, after a layout pass (lists bind their rows then). */
final class Shown {
    private Shown() {
    }

    /** The visible TextView (or Button) under root whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return find(root, text);
    }

    static TextView text(Activity screen, String text) {
        return text(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows text and returns its view. */
    static TextView waitFor(Activity screen, String text) {
        TestBackend.until(() -> text(screen, text) != null);
        return text(screen, text);
    }

    /** The list row (the RecyclerView's child) that holds view. */
    static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The launcher with the stored user, on its 消息 tab. */
    static MainActivity messageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(4).performClick();
        return main;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
