/*
 * Assembles a paged date list query. It carries the caller's userId, token and sign, province and
 * city, age and height ranges as start and end strings, and page with pageSize. Every value is set
 * through a setter.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 约会列表请求体（含首页的筛选条件）。
 */
public class DatelistMode {
    private String userId;
    private String token;
    private String sign;
    private String province;
    private String city;
    /**
     * The range bounds are strings, and nothing checks that start is at or below end. For example,
     * ageStart "30" with ageEnd "20" is sent as that inverted range.
     */
    private String ageStart;
    private String ageEnd;
    private String heightStart;
    private String heightEnd;
    /**
     * page and pageSize are ints defaulting to 0, so a request built without their setters carries
     * 0 for both.
     */
    private int page;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
