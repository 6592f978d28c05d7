/*
 * Holds one user entry with name, picture, sex, age, province, video, online text and personalized
 * text. It has no id field, so an entry cannot be traced back to a user through this class. No
 * field has a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 游客看到的用户列表项。
 */
public class TouristDataBean {
    private String nick;
    private String userheads;
    private int sex;
    private int age;
    private String province;
    private String video;
    private String onlineDesc;
    private String personalized;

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

    public String getVideo() {
        return video;
    }

    public String getOnlineDesc() {
        return onlineDesc;
    }

    public String getPersonalized() {
        return personalized;
    }
}
