/*
 * Serializable profile of the signed-in user, split into a core account record (AppUserBean),
 * descriptive details (UserDescBean), a UserQrCodeBean holding only hobby, and two loose values,
 * activityNum and userLevel. The outer getters return the nested objects themselves, so calling a
 * setter on what getAppUser returns changes this bean with no further call. Every nested class
 * implements Serializable because Java serialization of the outer object walks into them, and it
 * throws NotSerializableException on any field whose type does not. With no serialVersionUID
 * declared, Java derives one from the class shape, so adding or removing members makes earlier
 * Java-serialized copies unreadable.
 */
package com.sydatra.xlgapp.emodels.bean;

import java.io.Serializable;

/**
 * 登录用户（本地以 Gson 保存）。AppUserBean / UserDescBean 也是 MineInfoBean、OtherInfoBean、BapingMsg、forgetUserBean 里的用户结构。
 */
public class UserInfoBean implements Serializable {
    /**
     * May be null when nothing set it; setAppUser replaces the whole record, dropping every field
     * of the old one, token included.
     */
    private AppUserBean appUser;
    private UserDescBean userDesc;
    private UserQrCodeBean userQrCode;
    /**
     * Kept as a String, so numeric use needs parsing and a null check.
     */
    private String activityNum;
    /**
     * A float that stays 0.0 when never set, which callers cannot tell apart from a real level of
     * zero.
     */
    private float userLevel;

    public AppUserBean getAppUser() {
        return appUser;
    }

    /**
     * No null check: passing null clears the record, and later getAppUser().getX() calls then
     * throw NullPointerException.
     */
    public void setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
    }

    public UserDescBean getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(UserDescBean userDesc) {
        this.userDesc = userDesc;
    }

    public UserQrCodeBean getUserQrCode() {
        return userQrCode;
    }

    public void setUserQrCode(UserQrCodeBean userQrCode) {
        this.userQrCode = userQrCode;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(String activityNum) {
        this.activityNum = activityNum;
    }

    public float getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(float userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Core account data; ints such as sex, vipLv or userState read as 0 when absent, and what each
     * code means is decided outside this class.
     */
    public static class AppUserBean implements Serializable {
        private String id;
        private String token;
        /**
         * Has a getter but no setter, so it is only filled reflectively or by deserialization, and
         * code that edits the profile cannot change it.
         */
        private String phoneNum;
        private String nick;
        private String userheads;
        private String bgImg;
        private int sex;
        private int age;
        private String province;
        private String city;
        private String constellation;
        private String personalized;
        private int userState;
        private int registerPay;
        private int vipLv;
        private int vipState;
        private int diamondNum;
        /**
         * A String, unlike the int diamondNum, so arithmetic on it requires parsing, and the
         * caller decides how to handle null or malformed text.
         */
        private String balance;
        private int scale;
        private String wechatNum;
        private int wechatState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getUserheads() {
            return userheads;
        }

        public void setUserheads(String userheads) {
            this.userheads = userheads;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getPersonalized() {
            return personalized;
        }

        public void setPersonalized(String personalized) {
            this.personalized = personalized;
        }

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public int getRegisterPay() {
            return registerPay;
        }

        public void setRegisterPay(int registerPay) {
            this.registerPay = registerPay;
        }

        public int getVipLv() {
            return vipLv;
        }

        public void setVipLv(int vipLv) {
            this.vipLv = vipLv;
        }

        public int getVipState() {
            return vipState;
        }

        public void setVipState(int vipState) {
            this.vipState = vipState;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public String getWechatNum() {
            return wechatNum;
        }

        public void setWechatNum(String wechatNum) {
            this.wechatNum = wechatNum;
        }

        public int getWechatState() {
            return wechatState;
        }

        public void setWechatState(int wechatState) {
            this.wechatState = wechatState;
        }
    }

    /**
     * Descriptive profile details; bodyHeight and bodyWeight are ints whose units are not fixed
     * here, and a missing value reads as 0.
     */
    public static class UserDescBean implements Serializable {
        private int bodyHeight;
        private int bodyWeight;
        private String education;
        private String salary;
        private String label;
        /**
         * The three auth values are ints, not booleans; unset ones read as 0.
         */
        private int authRealPhoto;
        private int authVideo;
        private int authVoice;
        /**
         * Stored and returned as given, with no validation; it travels with the rest of the
         * profile whenever the bean is serialized.
         */
        private String ryToken;

        public int getBodyHeight() {
            return bodyHeight;
        }

        public void setBodyHeight(int bodyHeight) {
            this.bodyHeight = bodyHeight;
        }

        public int getBodyWeight() {
            return bodyWeight;
        }

        public void setBodyWeight(int bodyWeight) {
            this.bodyWeight = bodyWeight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getAuthRealPhoto() {
            return authRealPhoto;
        }

        public void setAuthRealPhoto(int authRealPhoto) {
            this.authRealPhoto = authRealPhoto;
        }

        public int getAuthVideo() {
            return authVideo;
        }

        public void setAuthVideo(int authVideo) {
            this.authVideo = authVideo;
        }

        public int getAuthVoice() {
            return authVoice;
        }

        public void setAuthVoice(int authVoice) {
            this.authVoice = authVoice;
        }

        public String getRyToken() {
            return ryToken;
        }

        public void setRyToken(String ryToken) {
            this.ryToken = ryToken;
        }
    }

    /**
     * Exposes only a getter for hobby, so the value comes from deserialization; it must stay
     * Serializable, since UserInfoBean holds a field of this type.
     */
    public static class UserQrCodeBean implements Serializable {
        private String hobby;

        public String getHobby() {
            return hobby;
        }
    }
}
