/*
 * Carries one uploaded image for a user: the caller's userId, token and sign, the image address,
 * and the bucket and key under which the image is stored. Every value is a plain string with its
 * own getter and setter.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 上传头像 / 背景图：图片地址与七牛 bucket、key。
 */
public class UploadHeader {
    private String userId;
    private String token;
    private String sign;
    /**
     * imageAddr, imageBucket and imageKey are set independently, and nothing here checks them
     * against one another. A caller that changes one must set the other two itself.
     */
    private String imageAddr;
    private String imageBucket;
    private String imageKey;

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

    public String getImageAddr() {
        return imageAddr;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public String getImageBucket() {
        return imageBucket;
    }

    public void setImageBucket(String imageBucket) {
        this.imageBucket = imageBucket;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }
}
