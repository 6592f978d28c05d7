/*
 * Event payload bundling the clicked UIMessage with rid and username strings; each setter stores
 * its value as given, and a subscriber gets null for any field the poster left unset.
 */
package com.sydatra.xlgapp.emodels.rx;

import io.rong.imkit.model.UIMessage;

/**
 * 点击了一条红包消息：rid 为红包（或群）id，username 为发送方。
 */
public class RxRedPaper {
    private UIMessage message;
    private String rid;
    private String username;

    public UIMessage getMessage() {
        return message;
    }

    public void setMessage(UIMessage message) {
        this.message = message;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
