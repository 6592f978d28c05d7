/*
 * Read-only pair of nick and headImage strings; both stay null unless filled reflectively, because
 * no setter exists.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 用户头像与昵称。
 */
public class UserHeadNameBean {
    private String nick;
    private String headImage;

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }
}
