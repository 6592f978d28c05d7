/*
 * Holds a friend-list request with string caller fields and getType, plus int sortType, page and
 * pageSize that default to 0. It has only setters, so its fields are read only through reflection.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 交友列表请求体。
 */
public class MakeFriendsModel {
    private String userId;
    private String token;
    private String sign;
    private String getType;
    private int sortType;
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

    public void setGetType(String getType) {
        this.getType = getType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
