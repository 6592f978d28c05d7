package com.sydatra.xlgapp.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Account;
import stubserver.GroupRoutes;

/** J32-J35: the group jobs through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Test
    public void browseSearchAndOpenGroupFromDiscoverTab() {
        String key = "读书" + System.nanoTime();
        Account owner = TestUsers.account(2);
        GroupRoutes.Group group = approved(groups().create(owner, key + "会", "兴趣", 200, "", "一起读书"));
        approved(groups().create(owner, "跑步团", "交友", 500, "", "一起跑步"));
        TestUsers.loggedIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), "发现");
        click(main.getWindow().getDecorView(), "圈子");
        RecyclerView list = main.findViewById(R.id.home_recycle);
        TestBackend.until(() -> list.getAdapter().getItemCount() > 1);

        ((TextView) main.findViewById(R.id.et_search)).setText(key);
        main.findViewById(R.id.ll_home_search).performClick();
        TestBackend.until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals(key + "会", ((TextView) row.findViewById(R.id.tv_group_name)).getText().toString());
        row.performClick();
        TestBackend.until(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        GroupInfoActivity info = TestBackend.next(main);
        TextView name = info.findViewById(R.id.tv_group_name);
        TestBackend.until(() -> name.getText().length() > 0);
        assertEquals(key + "会", name.getText().toString());
        assertEquals("申请加入", ((TextView) info.findViewById(R.id.tv_join_group)).getText().toString());
    }

    static GroupRoutes groups() {
        return GroupRoutes.of(TestBackend.get());
    }

    static GroupRoutes.Group approved(GroupRoutes.Group g) {
        g.state = 2;
        return g;
    }

    /** Clicks the visible view that shows exactly this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        v.performClick();
        TestBackend.settle();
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
