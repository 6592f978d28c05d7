/*
 * Checks what happens at launch and on the login chooser. With no user, MainActivity opens
 * LoginSelecteActivity and finishes. The chooser asks the backend for the last version and shows
 * the "TDialog" update dialog only when the version set in the backend's state calls for it.
 * openChooserWithLatestVersion sets that version, clears the recorded requests, opens the chooser,
 * waits for its version request and returns the dialog found.
 */
package com.sydatra.xlgapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

/** The start, and the update check on the login chooser. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutUserOpensLoginChooser() {
        // No user is logged in here, so the launcher goes to the login chooser.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginSelecteActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity finishes after starting the chooser, so it does not remain behind it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOpensUpdateDialog() {
        // Version "2" makes the chooser show the update dialog, whose hint text is checked below.
        Fragment dialog = openChooserWithLatestVersion("2");
        assertNotNull(dialog);
        TextView hint = dialog.getView().findViewById(R.id.tv_page_hint);
        assertEquals("有新版本是否选择更新？", hint.getText().toString());
    }

    @Test
    public void sameVersionOpensNoDialog() {
        // With "1" no fragment is tagged "TDialog", so null is expected.
        assertNull(openChooserWithLatestVersion("1"));
    }

    private Fragment openChooserWithLatestVersion(String version) {
        Backend backend = TestBackend.get();
        // Set before the chooser is built, so its first version request gets this answer.
        backend.state().setLatestVersion(version, 0);
        // Clearing the recorded requests means the wait below only counts this chooser's request.
        backend.clearRequests();
        LoginSelecteActivity chooser = Robolectric.buildActivity(LoginSelecteActivity.class).setup().get();
        // Waits until the version request has reached the backend, then settles so the answer and
        // the dialog it may open are handled.
        TestBackend.until(() -> backend.requests().stream().anyMatch(r -> r.path().equals("appVersion/getLastVersion")));
        TestBackend.settle();
        // The dialog is looked up by the "TDialog" tag, and null means none was shown.
        return chooser.getSupportFragmentManager().findFragmentByTag("TDialog");
    }
}
