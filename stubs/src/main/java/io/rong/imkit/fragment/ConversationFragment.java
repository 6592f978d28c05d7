/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

/**
 * 会话界面：消息列表（onResolveAdapter 给出的适配器）加底部 RongExtension 输入区。
 * 会话取自 setUri 给的 Uri，没有时取宿主 Activity intent 的 data：
 * rong://<进程名>/conversation/<类型名>?targetId=..。有消息发出、收到、修改或删除时刷新，
 * 显示期间把会话标为已读。
 */
public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private Uri mUri;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private ListView mListView;
    private MessageListAdapter mAdapter;
    private RongExtension mExtension;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(context);
        mListView.setDivider(null);
        mAdapter = onResolveAdapter(getActivity() != null ? getActivity() : context);
        mListView.setAdapter(mAdapter);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mExtension = new RongExtension(context);
        mExtension.setFragment(this);
        mExtension.setExtensionClickListener(this);
        root.addView(mExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        Uri uri = mUri;
        if (uri == null && getActivity() != null && getActivity().getIntent() != null) {
            uri = getActivity().getIntent().getData();
        }
        if (uri != null) {
            initFragment(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mExtension = null;
        mListView = null;
        super.onDestroyView();
    }

    public void setUri(Uri uri) {
        mUri = uri;
        if (mExtension != null && uri != null) {
            initFragment(uri);
        }
    }

    public Uri getUri() {
        return mUri;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    protected void initFragment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int index = segments.indexOf("conversation");
        String typeName = index >= 0 && index + 1 < segments.size() ? segments.get(index + 1) : null;
        mConversationType = null;
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) {
                mConversationType = type;
            }
        }
        mTargetId = uri.getQueryParameter("targetId");
        mExtension.setConversation(mConversationType, mTargetId);
        refresh();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    private boolean isCurrent(Message message) {
        return message != null && message.getConversationType() == mConversationType
                && mTargetId != null && mTargetId.equals(message.getTargetId());
    }

    private void refresh() {
        if (mConversationType == null || TextUtils.isEmpty(mTargetId) || mAdapter == null) {
            return;
        }
        // Each refresh reloads the whole conversation (count Integer.MAX_VALUE) and rebuilds the
        // list, whereas the SDK's fragment loads history page by page.
        RongIM.getInstance().getLatestMessages(mConversationType, mTargetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (mListView == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mAdapter.add(UIMessage.obtain(messages.get(i)));
                        }
                        mAdapter.notifyDataSetChanged();
                        mListView.setSelection(mAdapter.getCount() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        if (isResumed()) {
            RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }

    public void onEventMainThread(Message message) {
        if (isCurrent(message)) {
            refresh();
        }
    }

    public void onEventMainThread(UIMessage message) {
        if (isCurrent(message.getMessage())) {
            refresh();
        }
    }

    public void onEventMainThread(Event.MessageDeleteEvent event) {
        refresh();
    }

    // ---------------------------------------------------------------- 输入区事件

    /** 发送输入框中的文字（空白不发）。 */
    @Override
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || mConversationType == null || TextUtils.isEmpty(mTargetId)) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, new TextMessage(text)),
                null, null, (IRongCallback.ISendMessageCallback) null);
    }

    @Override
    public void onImageResult(List<Uri> selectedImages, boolean origin) {
        for (Uri uri : selectedImages) {
            RongIM.getInstance().sendImageMessage(mConversationType, mTargetId, ImageMessage.obtain(uri, uri, origin),
                    null, null, null);
        }
    }

    @Override
    public void onLocationResult(double lat, double lng, String poi, Uri thumb) {
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, LocationMessage.obtain(lat, lng, poi, thumb)),
                null, null, (IRongCallback.ISendMessageCallback) null);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) {
    }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) {
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
    }

    @Override
    public void onEditTextClick(EditText editText) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mExtension == null || !mExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mExtension == null || !mExtension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
