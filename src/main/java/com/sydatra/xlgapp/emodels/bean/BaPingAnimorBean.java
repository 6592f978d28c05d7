/*
 * Holds one item for the screen animation: an avatar as an android.net.Uri plus a user name and a
 * text, each with a getter and setter.
 */
package com.sydatra.xlgapp.emodels.bean;

import android.net.Uri;

/**
 * 霸屏动画的一条：头像、昵称、内容。
 */
public class BaPingAnimorBean {
    /**
     * header is a Uri rather than a String, unlike the head-image fields of the other beans. A
     * string address must be parsed into a Uri before it is set here.
     */
    private Uri header;
    private String userName;
    private String content;

    public Uri getHeader() {
        return header;
    }

    public void setHeader(Uri header) {
        this.header = header;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
