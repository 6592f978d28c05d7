/*
 * Gathers the signed-in user's own profile: the shared appUser, userDesc and userQrCode parts, a
 * time summary, one activity, lists of albums, trends, videos and labels, and a few counts. The
 * class and every nested type implement Serializable, so a whole profile can be passed as one
 * serialized object. Under default serialization, any non-transient field that is not serializable
 * fails at runtime, so every type held here must stay serializable.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的资料（getMyInfo）。appUser / userDesc / userQrCode 与 UserInfoBean 共用同一结构。
 */
public class MineInfoBean implements Serializable {
    private UserInfoBean.AppUserBean appUser;
    private UserInfoBean.UserDescBean userDesc;
    private UserInfoBean.UserQrCodeBean userQrCode;
    private AppUserTimeBean appUserTime;
    private ActivityBean activity;
    /**
     * No list field has an initializer, so each list is null rather than empty unless it was
     * filled. Callers should check for null before iterating.
     */
    private List<AlbumBean> albums;
    private List<TrendBean> trends;
    private List<UserVideosBean> userVideos;
    private List<String> labelList;
    private String activityNum;
    private String trendsNum;
    /**
     * userLevel is a float, while activityNum and trendsNum are strings, so each needs different
     * formatting or parsing.
     */
    private float userLevel;
    private String video;
    private String voice;

    public UserInfoBean.AppUserBean getAppUser() {
        return appUser;
    }

    public UserInfoBean.UserDescBean getUserDesc() {
        return userDesc;
    }

    public UserInfoBean.UserQrCodeBean getUserQrCode() {
        return userQrCode;
    }

    public AppUserTimeBean getAppUserTime() {
        return appUserTime;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public List<AlbumBean> getAlbums() {
        return albums;
    }

    public List<TrendBean> getTrends() {
        return trends;
    }

    public List<UserVideosBean> getUserVideos() {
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

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * Holds three integer time amounts with no setters, so each stays as filled in, or at 0.
     */
    public static class AppUserTimeBean implements Serializable {
        private int dateTime;
        private int freeDateTime;
        private int sayHelloTime;

        public int getDateTime() {
            return dateTime;
        }

        public int getFreeDateTime() {
            return freeDateTime;
        }

        public int getSayHelloTime() {
            return sayHelloTime;
        }
    }

    /**
     * Holds a single activity entry with title, content and creation time text.
     */
    public static class ActivityBean implements Serializable {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Only the photo string is kept for each album entry.
     */
    public static class AlbumBean implements Serializable {
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }

    public static class TrendBean implements Serializable {
        private String image1;

        public String getImage1() {
            return image1;
        }
    }

    /**
     * The only nested type here with setters, so video entries can be built or edited field by
     * field. checked starts as false and can be toggled per entry without touching the other
     * fields.
     */
    public static class UserVideosBean implements Serializable {
        private String id;
        private String video;
        private String videoBucket;
        private String videoKey;
        private int videoState;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * videoBucket and videoKey have setters but no getters, so they can only be read
         * reflectively, for example when the object is serialized.
         */
        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public int getVideoState() {
            return videoState;
        }

        public void setVideoState(int videoState) {
            this.videoState = videoState;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
