package com.sydatra.xlgapp.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The launcher with a stored user, its tabs and the rows its lists show. */
final class HomeScreens {
    private HomeScreens() {
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle();
        return main;
    }

    /** Bottom tab 1..5 (首页 发现 动态 消息 我的), then the page 1..n above it. */
    static void open(MainActivity main, int tab, int page) {
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(tab);
        if (page > 1)
            ((RadioGroup) main.findViewById(R.id.rg_main_pages)).check(page);
        TestBackend.settle();
    }

    /**
     * Clicks and lets the main looper run: ButterKnife's click listeners ignore clicks until a posted
     * task re-enables them, and a test that ends before that task runs leaves every later click dead.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the page (fragment) with this class name that the main screen holds. */
    static View page(MainActivity main, String fragment) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals(fragment)).findFirst().get().getView();
    }

    /** Like TestBackend.until, but the main looper's clock moves on too (the screens post delayed messages). */
    static void until(BooleanSupplier condition) {
        TestBackend.until(Duration.ofMillis(50), condition);
    }

    /** The row views the list has laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with this id in the dialog fragment that is showing now, or null. */
    static View dialogView(androidx.fragment.app.FragmentActivity screen, int id) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View v = f.getView() == null ? null : f.getView().findViewById(id);
            if (v != null)
                return v;
        }
        return null;
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
