/*
 * Holds one recently added user's name, picture and creation time, all as strings with no setters.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 新注册用户列表项。
 */
public class RegisterUserBean {
    private String nick;
    private String userheads;
    private String createTime;

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getCreateTime() {
        return createTime;
    }
}
