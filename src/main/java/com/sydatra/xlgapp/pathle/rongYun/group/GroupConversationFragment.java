/*
 * Extends the RongIM conversation fragment with one behaviour: a press on the message list posts
 * the string "onclick_boy" on RxBus. After the parent builds its views, findList searches the view
 * tree for the first AbsListView and a touch listener is attached to it. If none is found, nothing
 * is attached.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 群聊的会话界面（群聊页和聊天大厅用）。会话取自 setUri，没有时取宿主 Activity 的 intent data。
 * 按下消息列表时在 RxBus 上发 "onclick_boy"，页面据此收起送礼物面板和输入框。
 */
public class GroupConversationFragment extends ConversationFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The parent creates the message list here, so the search must come after this call.
        super.onViewCreated(view, savedInstanceState);
        AbsListView listView = findList(view);
        if (listView != null) {
            listView.setOnTouchListener((v, event) -> {
                // Only ACTION_DOWN posts, so each touch gesture sends one event however many move
                // events follow.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RxMsg<String> rxMsg = new RxMsg<>();
                    rxMsg.setT("onclick_boy");
                    RxBus.getInstance().post(rxMsg);
                }
                // Returning false leaves the event to the list, so scrolling and item clicks still
                // work.
                return false;
            });
        }
    }

    /**
     * Depth-first, children in index order: the first AbsListView reached wins, and null means the
     * tree has none.
     */
    private AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AbsListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
