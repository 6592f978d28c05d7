/*
 * Carries a dynamic-list request: string caller fields plus int page, pageSize and type. Because
 * ints cannot be null, any of the three left unset still holds 0 rather than being absent.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 动态列表请求体。
 */
public class DynamicListModel {
    private String userId;
    private String token;
    private String sign;
    private int page;
    private int pageSize;
    private int type;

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

    public void setType(int type) {
        this.type = type;
    }
}
