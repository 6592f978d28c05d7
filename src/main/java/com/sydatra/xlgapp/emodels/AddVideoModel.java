/*
 * Carries a video upload request: the caller fields, plus the uploaded video's address and the
 * bucket and key it is stored under. Every field except videoId has both a getter and a setter.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 上传视频请求体（七牛地址 + bucket/key）。
 */
public class AddVideoModel {
    private String userId;
    private String token;
    private String sign;
    private String video;
    private String videoBucket;
    private String videoKey;
    /**
     * videoId has only a setter, so its value is read back only through field reflection; it stays
     * null if never set.
     */
    private String videoId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoBucket() {
        return videoBucket;
    }

    public void setVideoBucket(String videoBucket) {
        this.videoBucket = videoBucket;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
