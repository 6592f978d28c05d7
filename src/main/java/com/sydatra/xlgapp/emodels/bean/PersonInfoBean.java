/*
 * Holds one person entry: two ids, a name, two picture fields, sex, age, place and two int codes.
 * isCheck and isMutual are the only fields with setters, so a list can change them in place while
 * every other value stays as filled in.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 好友 / 关注列表项。
 */
public class PersonInfoBean {
    /**
     * id and userId are separate fields, and nothing in this class ties one to the other.
     */
    private String id;
    private String userId;
    private String nick;
    private String headImage;
    private String userHand;
    private int sex;
    private int age;
    private String province;
    private String city;
    private int isCheck;
    private int isMutual;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserHand() {
        return userHand;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsMutual() {
        return isMutual;
    }

    public void setIsMutual(int isMutual) {
        this.isMutual = isMutual;
    }
}
