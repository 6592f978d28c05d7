/*
 * Holds a group red-packet request: the caller fields, groupId, price and num as strings, content
 * and type. Only sign has a getter. price and num are not parsed or checked here, so the amount
 * and the count go out exactly as text.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 发红包请求体。
 */
public class RedPaperModle {
    private String userId;
    private String token;
    private String sign;
    private String groupId;
    private String price;
    private String num;
    private String content;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
