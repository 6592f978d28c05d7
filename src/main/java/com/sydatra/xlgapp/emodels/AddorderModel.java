/*
 * Collects an order request as strings set one at a time. With no getters, the object is read only
 * through reflection over its fields, such as a JSON serializer.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 下单请求体（微信 / 支付宝）。
 */
public class AddorderModel {
    private String userId;
    private String token;
    private String sign;
    private String sysNum;
    private String mobile;
    private String albumId;
    private String depict;
    private String detail;
    private String kind;
    /**
     * price is a String, so the amount goes out exactly as the caller formatted it; nothing here
     * rounds or validates it.
     */
    private String price;
    /**
     * transactionType and type are separate fields; each is set on its own and neither is derived
     * from the other.
     */
    private String transactionType;
    private String type;
    private String videoUserId;
    private String wechatUserId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysNum(String sysNum) {
        this.sysNum = sysNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUserId(String videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setWechatUserId(String wechatUserId) {
        this.wechatUserId = wechatUserId;
    }
}
