package com.sydatra.xlgapp.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sydatra.xlgapp.TestBackend;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Base of the chat tests: the local IM (as the other side), the rong:// screens, texts on screen;
 * each test starts with an empty request log and ends with its screens closed.
 */
abstract class Chat {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new LinkedHashMap<>();

    /** Builds the activity {@code from} started last; rong:// intents are resolved by the manifest's filters. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        return open(intent);
    }

    /** Waits for the app's call to {@code path} and its answer, then lets the screens' delayed steps run. */
    static void answered(String path) {
        TestBackend.until(() -> TestBackend.get().requests().stream().anyMatch(r -> r.path().equals(path)));
        TestBackend.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Builds (created, started, resumed) a screen with a plain intent. */
    static <T extends Activity> T start(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Forgets the backend's request log (tests wait for the app's calls in it). */
    @Before
    public void forgetRequests() {
        TestBackend.get().clearRequests();
    }

    /** Closes every screen the test opened (their bus subscriptions end with them). */
    @After
    public void closeAll() {
        for (ActivityController<?> c : CONTROLLERS.values()) c.pause().stop().destroy();
        CONTROLLERS.clear();
    }

    /** The user comes back to {@code screen} from the screen it started. */
    static void back(Activity screen) {
        CONTROLLERS.get(screen).pause().stop().restart().start().resume();
        TestBackend.settle();
    }

    /** Opens the private chat the way its callers do (ChartNewActivity.jump with a page type). */
    static ChartNewActivity chat(String targetId, String title, String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChartNewActivity.jump(caller, targetId, title, type, "");
        return next(caller);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new AssertionError("nothing handles " + intent);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A message from {@code from} arrives in the logged-in user's IM. */
    static void receive(String from, Conversation.ConversationType type, MessageContent content) {
        Message m = Message.obtain(from, type, content);
        m.setSenderUserId(from);
        RongIMClient.getInstance().receiveMessage(m);
        TestBackend.settle();
    }

    /** Another user's app calls the backend stand-in (JSON body); returns the envelope's status. */
    static int call(String path, Map<String, Object> body) {
        return TestBackend.post(path, body).get("status").getAsInt();
    }

    /** The stored messages of the conversation, oldest first. */
    static List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        RongIM.getInstance().getLatestMessages(type, targetId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
        TestBackend.settle();
        return out;
    }

    /** The visible texts under {@code view}, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The first view of that type under {@code root}. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }

    /** The view of the shown dialog (a DialogFragment of {@code screen}) that holds a view with this id. */
    static View dialog(FragmentActivity screen, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) return f.getView();
        return null;
    }

    /** A touch on {@code view}: the first view from it upwards that handles clicks gets it. */
    static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestBackend.settle();
    }

    /** A finger on the middle of {@code view}: the touch goes to whatever the screen shows on top there. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        TestBackend.settle();
    }

    /** The first visible view under {@code root} showing {@code text}. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The position of the 消息 tab's row that shows the text (or a text containing it). */
    static int at(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (Chat.texts(list.getAdapter().getView(i, null, list)).toString().contains(text)) return i;
        throw new AssertionError(text + " is not listed");
    }

    /** The texts of the 消息 tab's row that shows the text. */
    static List<String> row(ListView list, String text) {
        return Chat.texts(list.getAdapter().getView(at(list, text), null, list));
    }

    /** Taps the 消息 tab's row that shows the text and follows the chat it opens. */
    static <T extends Activity> T open(ListView list, String text, MainActivity main) {
        int i = at(list, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        TestBackend.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Chat.next(main);
    }
}
