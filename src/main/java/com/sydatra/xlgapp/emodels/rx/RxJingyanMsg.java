/*
 * Event payload naming one member by user_id and user_name, plus a content string; it shares
 * fields with RxChehuiMsg but not its type, so type filters keep them apart.
 */
package com.sydatra.xlgapp.emodels.rx;

/**
 * 管理员要禁言某个群成员。
 */
public class RxJingyanMsg {
    private String user_id;
    private String user_name;
    private String content;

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
}
