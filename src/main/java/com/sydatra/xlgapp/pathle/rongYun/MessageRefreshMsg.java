/*
 * Carries an optional received message on the event bus; a null message means a plain refresh with
 * no message attached.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import io.rong.imlib.model.Message;

/**
 * 会话刷新事件（包在 RxMsg 里发到 RxBus）：收到消息时带着这条消息；离开聊天页时不带消息，只通知列表刷新。
 */
public class MessageRefreshMsg {
    /**
     * Null when built with the no-argument constructor.
     */
    private Message message;

    public MessageRefreshMsg() {
    }

    public MessageRefreshMsg(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
