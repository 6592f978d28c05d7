/*
 * Holds one visit record: the visitor's id, name, picture, sex, place and distance, plus the visit
 * time.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 访客记录。
 */
public class RecodeDataBean {
    private String id;
    private String nick;
    private String headImage;
    private int sex;
    private String province;
    private String city;
    private String distance;
    /**
     * The visit time is kept as a string, so sorting or comparing visits requires parsing it
     * first.
     */
    private String visitorTime;

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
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

    public String getVisitorTime() {
        return visitorTime;
    }
}
