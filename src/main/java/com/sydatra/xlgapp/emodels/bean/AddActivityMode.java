/*
 * Assembles a request to publish an activity. It carries the caller's userId, token and sign, the
 * activity type, content, price, time type and time, a label, one photo with its key and bucket,
 * and the province and city. Every value is passed as a string through a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 发布活动请求体。
 */
public class AddActivityMode {
    private String userId;
    private String token;
    private String sign;
    /**
     * activityType, price and timeType are strings here, while ActivityBean reads activityType and
     * timeType as ints. A caller must convert numbers to text before setting them; for example,
     * type 2 is passed as "2".
     */
    private String activityType;
    private String content;
    private String price;
    private String timeType;
    private String activityTime;
    private String label;
    /**
     * photo, photoKey and photoBucket describe a single image. This request has room for one photo
     * only, whereas UploadPicMode takes a list.
     */
    private String photo;
    private String photoKey;
    private String photoBucket;
    private String province;
    private String city;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * sign is the only field with a getter. Every other value can be written but cannot be read
     * back through this class.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
