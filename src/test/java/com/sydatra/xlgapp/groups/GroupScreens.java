package com.sydatra.xlgapp.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.CheckGroupNameActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.CreatGroupActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.SelectGroupNumActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.SelectGroupTypeActivity;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import stubserver.Account;
import stubserver.GroupRoutes;

/** What the group tests do on the screens and the backend stand-in. */
final class GroupScreens {
    private GroupScreens() {
    }

    /**
     * ButterKnife ignores clicks until the main looper runs the re-enable it posted after a click;
     * Robolectric drops that message when a test ends right after a click, so each test starts enabled.
     */
    static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static GroupRoutes groups() {
        return GroupRoutes.of(TestBackend.get());
    }

    /** Stores the user as the app's and starts the app (MainActivity connects the IM, its home tab registers the chat templates). */
    static Account loggedIn(Account a) {
        TestUsers.store(a);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle();
        return a;
    }

    /** Fills the create-group form as a user does: name, type 交友, 500 members, avatar, description. */
    static void fillGroupForm(CreatGroupActivity create, String name) throws Exception {
        create.findViewById(R.id.rl_group_name).performClick();
        CheckGroupNameActivity check = TestBackend.next(create);
        ((TextView) check.findViewById(R.id.et_group_name)).setText(name);
        check.findViewById(R.id.tv_right).performClick();
        returnResult(create, check);
        create.findViewById(R.id.rl_group_type).performClick();
        SelectGroupTypeActivity type = TestBackend.next(create);
        type.findViewById(R.id.rl_type_jiaoyou).performClick();
        returnResult(create, type);
        create.findViewById(R.id.rl_group_num).performClick();
        SelectGroupNumActivity num = TestBackend.next(create);
        num.findViewById(R.id.rl_500).performClick();
        returnResult(create, num);
        pickPhoto(create, R.id.iv_gruop_header);
        ((TextView) create.findViewById(R.id.et_group_desc)).setText("每周一起爬山");
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        TestBackend.settle();
    }

    /** Clicks the photo view, grants the permissions and picks a PNG in the photo picker; waits for its upload. */
    static void pickPhoto(Activity screen, int viewId) throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        TestBackend.settle();
        screen.findViewById(viewId).performClick();
        TestBackend.settle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int uploads = uploads();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        TestBackend.until(() -> uploads() > uploads);
        TestBackend.settle();
    }

    private static int uploads() {
        return (int) TestBackend.get().requests().stream().filter(r -> r.path().startsWith("upload")).count();
    }

    /** An approved group of this owner with these members. */
    static GroupRoutes.Group group(Account owner, String name, Account... members) {
        GroupRoutes.Group g = approved(groups().create(owner, name, "交友", 200, "", name));
        for (Account member : members)
            g.members.put(member.id, 1);
        return g;
    }

    static GroupRoutes.Group approved(GroupRoutes.Group g) {
        g.state = 2;
        return g;
    }

    /** Clicks the visible view that shows exactly this text, or its nearest clickable parent. */
    static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.isClickable())
            v = (View) v.getParent();
        v.performClick();
        TestBackend.settle();
    }

    /** The view of the dialog (TDialog) the screen shows last. */
    static View dialog(FragmentActivity screen) {
        TestBackend.until(() -> screen.getSupportFragmentManager().findFragmentByTag("TDialog") != null
                && screen.getSupportFragmentManager().findFragmentByTag("TDialog").getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("TDialog").getView();
    }

    /** Presses the positive button of the alert the screen shows last. */
    static void confirm() {
        TestBackend.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.settle();
    }

    static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
