/*
 * Holds read-only details of one date. It carries two user ids, profile fields, vip level and
 * state, type, place, and create and out times. It also has an enrollment id and state and a list
 * of album entries, each exposing only a photo string.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 约会详情。
 */
public class DateInfo {
    /**
     * userId and dateUserId are separate fields, and nothing here requires them to match.
     */
    private String userId;
    private String dateUserId;
    private String nick;
    private String userheads;
    private int sex;
    private int age;
    private int vipLv;
    private int vipState;
    private String type;
    private String place;
    private String createTime;
    private String outTime;
    private String enrollId;
    /**
     * enrollState is a String, while state fields in the other beans are ints. Comparisons against
     * numbers must parse it first.
     */
    private String enrollState;
    /**
     * albums stays null if not provided, so iteration needs a null check. getAlbums returns the
     * stored list itself, so changes to it are seen by every holder of this object.
     */
    private List<AlbumBean> albums;

    public String getUserId() {
        return userId;
    }

    public String getDateUserId() {
        return dateUserId;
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

    public int getVipLv() {
        return vipLv;
    }

    public int getVipState() {
        return vipState;
    }

    public String getType() {
        return type;
    }

    public String getPlace() {
        return place;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public String getEnrollState() {
        return enrollState;
    }

    public List<AlbumBean> getAlbums() {
        return albums;
    }

    public static class AlbumBean {
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
