/*
 * Holds one user entry for a list: identity, picture, sex, age, place, distance, status texts and
 * a follow flag. Only attention has a setter, so it is the one field a caller can change after the
 * object is filled, for example to flip the follow state in place without reloading the entry.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 首页用户列表项。
 */
public class HomePersonData {
    private String id;
    private String nick;
    private String userheads;
    private int sex;
    private int age;
    private String province;
    private String distance;
    private String authVideo;
    private String onlineDesc;
    private String personalized;
    /**
     * A primitive boolean cannot be null, so this reads false whenever the source data leaves it
     * out.
     */
    private boolean attention;

    public String getId() {
        return id;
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

    public int getAge() {
        return age;
    }

    public String getProvince() {
        return province;
    }

    public String getDistance() {
        return distance;
    }

    public String getAuthVideo() {
        return authVideo;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public String getPersonalized() {
        return personalized;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
