/*
 * Event payload carrying one UIMessage; the setter stores the reference as given and does not copy
 * it.
 */
package com.sydatra.xlgapp.emodels.rx;

import io.rong.imkit.model.UIMessage;

/**
 * 点击了一条阅后即焚消息。
 */
public class RxDestroyMsg {
    private UIMessage message;

    public UIMessage getMessage() {
        return message;
    }

    public void setMessage(UIMessage message) {
        this.message = message;
    }
}
