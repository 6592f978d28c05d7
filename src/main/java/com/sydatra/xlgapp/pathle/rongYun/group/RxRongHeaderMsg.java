/*
 * Plain holder with two settable fields and no logic; both start null, so a receiver has to check
 * any field the sender might not have set.
 */
package com.sydatra.xlgapp.pathle.rongYun.group;

import io.rong.imlib.model.UserInfo;

/**
 * 群聊里点了某人的头像：targeId 为群 id，userInfo 为被点的人。由 MyConversationClickListener 发到 RxBus，
 * 群聊页据此弹出送礼物面板。
 */
public class RxRongHeaderMsg {
    private String targeId;
    private UserInfo userInfo;

    public String getTargeId() {
        return targeId;
    }

    public void setTargeId(String targeId) {
        this.targeId = targeId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
