/*
 * Event payload holding one text string; the setter accepts null.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 要在会话里发送的一段文字。
 */
public class RxSendMsg {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
