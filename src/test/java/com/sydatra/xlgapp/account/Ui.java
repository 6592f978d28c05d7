package com.sydatra.xlgapp.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;

/** Small steps the account tests share: the start, typing, clicking, the last toast and dialog. */
final class Ui {
    private Ui() {
    }

    static AccountRoutes accounts() {
        return AccountRoutes.of(TestBackend.get());
    }

    /** The app's start without a stored user: the launcher opens the login chooser; the terms are ticked. */
    static LoginSelecteActivity chooser() {
        TestBackend.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return agree(TestBackend.next(main));
    }

    /** Ticks the terms on the chooser; the device grants what the login screens ask for. */
    static LoginSelecteActivity agree(LoginSelecteActivity chooser) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        ((CheckBox) chooser.findViewById(R.id.cb_yinshitiaoli)).setChecked(true);
        return chooser;
    }

    /** Clicks a view of the screen and follows the activity it starts. */
    static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        return TestBackend.next(from);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types each text into its field (id, text, id, text, ...), then clicks the submit view. */
    static void form(Activity a, int submit, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        click(a, submit);
    }

    /** Types into a PswText code box (its inner EditText). */
    static void typeCode(Activity a, int id, String code) {
        ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(0)).setText(code);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestBackend.settle();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Confirms the picker dialog on screen with its first choices. */
    static void pickFirst() {
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        bar = (ViewGroup) bar.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        TestBackend.settle();
    }

    /** Presses the confirming (right) button of the two-button dialog on screen. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
    }
}
