/*
 * Exposes two int values, role and state, with no setters. Both read 0 when not filled.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 当前用户在群里的身份与状态。
 */
public class DatingUserInfo {
    private int role;
    private int state;

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }
}
