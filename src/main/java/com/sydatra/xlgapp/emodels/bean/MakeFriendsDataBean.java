/*
 * Holds one entry of a people list: id, name, picture, sex, place, distance, online time and
 * several integer status codes. No field has a setter, so each value stays exactly as filled in.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 交友列表项。
 */
public class MakeFriendsDataBean {
    private String userId;
    private String nick;
    private String userheads;
    private int sex;
    private String province;
    private String city;
    private String distance;
    private String onlineTime;
    /**
     * These int codes default to 0 when the source data leaves them out, so a 0 here cannot be
     * told apart from a missing value.
     */
    private int vipLv;
    private int vipState;
    private int authState;
    private int authState2;
    private int groupNum;

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }

    public int getAuthState() {
        return authState;
    }

    public int getAuthState2() {
        return authState2;
    }

    public int getGroupNum() {
        return groupNum;
    }
}
