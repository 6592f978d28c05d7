/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 会话列表：按最后消息时间从新到旧列出会话（经 onResolveAdapter 给出的适配器的 add）。
 * setUri 的 Uri 带有类型名作查询参数时（如 ?private=false&group=false），只列出这些类型。
 * 有消息、用户/群组信息变化或会话被移除时刷新；点击默认打开该会话。
 */
public class ConversationListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private Uri mUri;
    private ListView mListView;
    private ConversationListAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mListView = new ListView(context);
        mAdapter = onResolveAdapter(getActivity() != null ? getActivity() : context);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        return mListView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mListView = null;
        super.onDestroyView();
    }

    public void setUri(Uri uri) {
        mUri = uri;
        refresh();
    }

    public Uri getUri() {
        return mUri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    private boolean isSupported(Conversation.ConversationType type) {
        // Only whether a type's query parameter is present counts here. Its value is ignored, and
        // rows are always built with gather state false. In IMKit, a value of "true" gathers all
        // conversations of that type into a single row.
        return mUri == null || mUri.getQueryParameterNames().isEmpty() || mUri.getQueryParameter(type.getName()) != null;
    }

    private void refresh() {
        if (mListView == null) {
            return;
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (mListView == null || getActivity() == null) {
                    return;
                }
                mAdapter.removeAll();
                for (Conversation conversation : conversations) {
                    if (isSupported(conversation.getConversationType())) {
                        mAdapter.add(UIConversation.obtain(getActivity(), conversation, false));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void onEventMainThread(Message message) {
        refresh();
    }

    public void onEventMainThread(UserInfo userInfo) {
        refresh();
    }

    public void onEventMainThread(Group group) {
        refresh();
    }

    public void onEventMainThread(Event.ConversationRemoveEvent event) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation conversation = mAdapter.getItem(position);
        if (conversation != null && getActivity() != null) {
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        }
    }
}
