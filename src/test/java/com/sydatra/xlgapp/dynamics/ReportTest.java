/*
 * Files two reports as the logged-in user and reads them back from the account profile's reports
 * list. The first report is against a post and is made through the feed row's list dialog. The
 * second is against the post's author and goes through the profile menu and the complaint form.
 * The first stored report carries only its type and target; the second also carries the reason and
 * the typed text.
 */
package com.sydatra.xlgapp.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.TestUsers;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.DynamicInfoNewActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.ComplaintActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.Account;
import stubserver.DynamicRoutes;

/** Report a dynamic from the feed, and its author from their profile. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void reportADynamicAndItsAuthor() {
        Account other = TestUsers.account(2);
        String text = "加我微信" + System.nanoTime();
        Map<String, Object> post = Screens.post(other, DynamicRoutes.TRENDS, "content", text);
        Account me = TestUsers.loggedIn(1);
        MainActivity main = Screens.main();
        RecyclerView list = Screens.tab(main, 3, 1);
        View row = Screens.awaitRow(list, R.id.tv_content, text);

        Screens.click(row.findViewById(R.id.iv_share));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the list dialog is the report entry, and Screens.confirm then accepts the
        // confirmation that follows.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Screens.confirm();
        Screens.until(() -> Screens.dialogView(main, R.id.tv_dialog_content) != null);
        assertEquals("非常感谢您的投诉，我们会尽快核实您的投诉信息", Screens.text(Screens.dialogView(main, R.id.tv_dialog_content), R.id.tv_dialog_content));
        // A post report stores no content field, only its type and the post's id.
        assertEquals(List.of(Map.of("type", "post", "targetId", post.get("id"))), reports(me));

        Screens.click(row);
        DynamicInfoNewActivity info = TestBackend.next(main);
        Screens.click(info.findViewById(R.id.tv_name));
        OthersInforActivity profile = TestBackend.next(info);
        Screens.until(() -> other.nick.equals(Screens.text(profile, R.id.tv_tab)));
        Screens.click(profile.findViewById(R.id.iv_right));
        // The menu opened by iv_right is a popup window, found through the application shadow;
        // rb_all inside it opens the complaint form.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rb_all));
        ComplaintActivity complaint = TestBackend.next(profile);
        Screens.click(complaint.findViewById(R.id.rb_reason_2));
        ((EditText) complaint.findViewById(R.id.et_content)).setText("半夜发消息");
        Screens.click(complaint.findViewById(R.id.btn_submit));
        Screens.until(() -> reports(me).size() == 2);
        // The second report's content is the reason label, a full-width colon and the typed text.
        assertEquals(Map.of("type", "user", "targetId", other.id, "content", "骚扰谩骂：半夜发消息"), reports(me).get(1));
        Screens.until(() -> Screens.dialogView(complaint, R.id.tv_dialog_content) != null);
        Screens.click(Screens.dialogView(complaint, R.id.tv_dialog_sure));
        // Confirming the thank-you dialog closes the complaint form.
        assertTrue(complaint.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> reports(Account a) {
        // A missing reports entry reads as an empty list, so size checks still work before any
        // report is stored.
        return (List<Map<String, Object>>) a.profile.getOrDefault("reports", List.of());
    }
}
