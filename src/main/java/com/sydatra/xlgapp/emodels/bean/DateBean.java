/*
 * Holds one date entry as read-only values. These are ids, nick, head image, age, vip, authVideo,
 * distance, online time, type, and create and end times.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 约会列表项。
 */
public class DateBean {
    /**
     * id and dateId are two separate identifiers. The class keeps both and does not relate them.
     */
    private String id;
    private String dateId;
    private String nick;
    private String headImage;
    private int age;
    private int vip;
    /**
     * authVideo, distance and type are strings, while age and vip are ints. Numeric use of the
     * string fields needs a parse first, and that parse fails on empty or non-numeric text.
     */
    private String authVideo;
    private String distance;
    private String onlineTime;
    private String type;
    private String createTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getDateId() {
        return dateId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getAge() {
        return age;
    }

    public int getVip() {
        return vip;
    }

    public String getAuthVideo() {
        return authVideo;
    }

    public String getDistance() {
        return distance;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
