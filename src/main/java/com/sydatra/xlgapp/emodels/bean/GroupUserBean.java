/*
 * Holds one group member read-only: userId, nick and userheads, plus int role, vipLv and vipState,
 * each 0 when not filled.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 群成员。
 */
public class GroupUserBean {
    private String userId;
    private String nick;
    private String userheads;
    /**
     * This role is separate from the role fields in GroupBean and DatingUserInfo, and nothing ties
     * them together.
     */
    private int role;
    private int vipLv;
    private int vipState;

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getRole() {
        return role;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }
}
