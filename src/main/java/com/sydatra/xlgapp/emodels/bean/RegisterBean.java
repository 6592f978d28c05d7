/*
 * Collects the fields of a sign-up request: account details, device and sign values, profile
 * answers, and picture and voice uploads. Each upload is stored as a value together with a bucket
 * and a key. Only phoneNum, password and equipmentId have getters; every other field can be set
 * but not read back through this class. Unset strings stay null and unset ints stay 0, so a
 * request built without a given setter call carries those defaults.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 注册请求体。
 */
public class RegisterBean {
    /**
     * phoneNum and mobile are separate fields with separate setters, so filling one does not fill
     * the other.
     */
    private String phoneNum;
    private String password;
    private String equipmentId;
    private String sign;
    /**
     * sysNum, comeFrom, checkCode, sex and age are ints, so an unset one reads as 0 rather than
     * null.
     */
    private int sysNum;
    private String mobile;
    private int comeFrom;
    /**
     * checkCode is an int, so a code with leading zeros loses them. For example, 0042 is stored as
     * 42.
     */
    private int checkCode;
    private String nick;
    private int sex;
    private int age;
    private String province;
    private String city;
    /**
     * bodyHeight is a string, unlike age, so whatever number format the caller passes is kept
     * unchanged.
     */
    private String bodyHeight;
    private String hobby;
    private String likeType;
    private String myType;
    private String makeFiendSkill;
    private String signature;
    /**
     * Each media item spans three strings, for example userHeads with headBucket and headKey. They
     * are set by separate calls, and nothing here keeps the three consistent.
     */
    private String userHeads;
    private String headBucket;
    private String headKey;
    private String realPhoto;
    private String photoBucket;
    private String photoKey;
    private String xiaoImg;
    /**
     * voiceTime is a string, not a number, so its unit and format are whatever the caller
     * supplies.
     */
    private String voice;
    private String voiceBucket;
    private String voiceKey;
    private String voiceTime;
    private String wechatNum;
    /**
     * wechatState is a string here, while the other state codes in these classes are ints.
     */
    private String wechatState;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSysNum(int sysNum) {
        this.sysNum = sysNum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCheckCode(int checkCode) {
        this.checkCode = checkCode;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public void setMyType(String myType) {
        this.myType = myType;
    }

    public void setMakeFiendSkill(String makeFiendSkill) {
        this.makeFiendSkill = makeFiendSkill;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserHeads(String userHeads) {
        this.userHeads = userHeads;
    }

    public void setHeadBucket(String headBucket) {
        this.headBucket = headBucket;
    }

    public void setHeadKey(String headKey) {
        this.headKey = headKey;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public void setPhotoBucket(String photoBucket) {
        this.photoBucket = photoBucket;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setXiaoImg(String xiaoImg) {
        this.xiaoImg = xiaoImg;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceBucket(String voiceBucket) {
        this.voiceBucket = voiceBucket;
    }

    public void setVoiceKey(String voiceKey) {
        this.voiceKey = voiceKey;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public void setWechatState(String wechatState) {
        this.wechatState = wechatState;
    }
}
