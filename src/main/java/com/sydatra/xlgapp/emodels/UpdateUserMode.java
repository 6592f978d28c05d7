/*
 * Holds a profile update request as strings: the caller's userId, token and sign, plus nick, body
 * height and weight, city, constellation and label. Each value is filled through a setter before
 * the object is passed on.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 修改个人资料请求体。
 */
public class UpdateUserMode {
    /**
     * userId, token, nick, bodyHeight and bodyWeight have setters but no getters. Outside code can
     * write them, but it can only see them by reading the fields directly.
     */
    private String userId;
    private String token;
    private String sign;
    private String nick;
    private String bodyHeight;
    private String bodyWeight;
    private String city;
    private String constellation;
    private String label;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * sign can be read back as well as written, unlike userId and token.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setBodyHeight(String bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(String bodyWeight) {
        this.bodyWeight = bodyWeight;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
