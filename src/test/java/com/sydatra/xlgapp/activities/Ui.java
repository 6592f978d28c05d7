package com.sydatra.xlgapp.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sydatra.xlgapp.TestBackend;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Clicks in the app's dialogs (TDialog fragments, alert dialogs, option pickers) and waits. */
final class Ui {
    private Ui() {
    }

    /** Runs delayed work due within the given time, then lets backend answers arrive. */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        TestBackend.settle();
    }

    /** Waits (running delayed work too) until the condition holds, for up to 10 s. */
    static void until(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) wait(200);
    }

    static void click(View view) {
        view.performClick();
        wait(1000);
    }

    /** A finger down and up on a view that acts on its touch events. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        wait(1000);
    }

    /** The TDialog shown last by the activity or one of its fragments. */
    static DialogFragment dialog(FragmentActivity activity) {
        DialogFragment found = find(activity.getSupportFragmentManager());
        if (found == null) throw new AssertionError("no dialog shown");
        return found;
    }

    private static DialogFragment find(FragmentManager fm) {
        DialogFragment found = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) found = (DialogFragment) f;
            DialogFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) found = inner;
        }
        return found;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the activity's "玩法介绍" dialog, shown once its rules arrive, and closes it. */
    static void closeRules(FragmentActivity activity) {
        until(() -> find(activity.getSupportFragmentManager()) != null);
        clickInDialog(activity, com.sydatra.xlgapp.R.id.tv_close);
    }

    static void clickInDialog(FragmentActivity activity, int id) {
        click(dialog(activity).getView().findViewById(id));
    }

    /** Presses the positive button of the latest alert dialog. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks an item of the latest option picker and confirms it. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        NumberPicker picker = first(root, NumberPicker.class, null);
        picker.setValue(index);
        click(first(root, Button.class, "确定"));
    }

    private static <T extends View> T first(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((Button) view).getText().toString()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
