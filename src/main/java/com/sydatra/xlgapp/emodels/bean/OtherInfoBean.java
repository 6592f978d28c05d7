/*
 * Holds another user's profile: shared user and description parts, albums, trends, videos, labels,
 * counts, a level, a follow code and a paid code. Unlike MineInfoBean, it is not Serializable, and
 * its nested types are its own; for example, AlbumBean here also carries a type. hasAttention is
 * the only field with a setter, so the follow state can be updated in place.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.util.List;

/**
 * 他人主页资料。appUser / userDesc 与 UserInfoBean 共用同一结构。
 */
public class OtherInfoBean {
    private UserInfoBean.AppUserBean appUser;
    private UserInfoBean.UserDescBean userDesc;
    private List<AlbumBean> albums;
    private List<TrendBean> trends;
    private List<UserVideoBean> userVideos;
    private List<String> labelList;
    private String activityNum;
    private String trendsNum;
    private float userLevel;
    /**
     * hasAttention and isPay are int codes rather than booleans, and both read 0 when left out.
     */
    private int hasAttention;
    private int isPay;

    public UserInfoBean.AppUserBean getAppUser() {
        return appUser;
    }

    public UserInfoBean.UserDescBean getUserDesc() {
        return userDesc;
    }

    public List<AlbumBean> getAlbums() {
        return albums;
    }

    public List<TrendBean> getTrends() {
        return trends;
    }

    public List<UserVideoBean> getUserVideos() {
        return userVideos;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public String getTrendsNum() {
        return trendsNum;
    }

    public float getUserLevel() {
        return userLevel;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }

    public int getIsPay() {
        return isPay;
    }

    public static class AlbumBean {
        private String photo;
        private int type;

        public String getPhoto() {
            return photo;
        }

        public int getType() {
            return type;
        }
    }

    public static class TrendBean {
        private String image1;

        public String getImage1() {
            return image1;
        }
    }

    public static class UserVideoBean {
        private String video;

        public String getVideo() {
            return video;
        }
    }
}
