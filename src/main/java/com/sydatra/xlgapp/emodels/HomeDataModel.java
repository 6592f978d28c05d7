/*
 * Bundles the home-list filters: the caller fields, int paging, sex, province and city, and age
 * and height ranges given as start and end strings.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 首页用户列表的筛选条件。
 */
public class HomeDataModel {
    private String userId;
    private String token;
    private String sign;
    /**
     * page and pageSize are ints, so both hold 0 until set.
     */
    private int page;
    private int pageSize;
    private String sex;
    private String province;
    private String city;
    /**
     * The range bounds are plain strings. This class does not parse them or check that a start is
     * not above its end, and either side can be left null.
     */
    private String ageStart;
    private String ageEnd;
    private String heightStart;
    private String heightEnd;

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

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAgeStart(String ageStart) {
        this.ageStart = ageStart;
    }

    public void setAgeEnd(String ageEnd) {
        this.ageEnd = ageEnd;
    }

    public void setHeightStart(String heightStart) {
        this.heightStart = heightStart;
    }

    public void setHeightEnd(String heightEnd) {
        this.heightEnd = heightEnd;
    }
}
