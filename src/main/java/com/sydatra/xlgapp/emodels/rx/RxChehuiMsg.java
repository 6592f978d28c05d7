/*
 * Mutable event payload naming a group member by user_id and user_name, plus the message content,
 * its msgUid, sendTime and an isManager flag; setters store values as given without checks.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 管理员撤回某条群消息。
 */
public class RxChehuiMsg {
    private String user_id;
    private String user_name;
    private String content;
    private String msgUid;
    /**
     * A long that reads 0 when never set.
     */
    private long sendTime;
    /**
     * An int rather than a boolean; unset means 0, and the meaning of other values lies with the
     * poster and the subscriber.
     */
    private int isManager;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }
}
