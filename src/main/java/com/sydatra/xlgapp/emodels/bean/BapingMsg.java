/*
 * Bundles one screen message from three parts. The sender comes as UserInfoBean.AppUserBean and
 * the sender's group entry as GroupUserBean. The message itself is a BullyingScreenBean holding
 * userId, content and createTime.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 霸屏消息：发送人、群内身份与内容。
 */
public class BapingMsg {
    /**
     * All three parts are read-only references that stay null if not provided, so each needs a
     * null check before use.
     */
    private UserInfoBean.AppUserBean appUser;
    private GroupUserBean groupUser;
    private BullyingScreenBean bullyingScreen;

    public UserInfoBean.AppUserBean getAppUser() {
        return appUser;
    }

    public GroupUserBean getGroupUser() {
        return groupUser;
    }

    public BullyingScreenBean getBullyingScreen() {
        return bullyingScreen;
    }

    public static class BullyingScreenBean {
        private String userId;
        private String content;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
