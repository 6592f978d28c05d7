/*
 * Collects a refund application, with a getter and a setter for every field. kind and type are
 * ints; all the others are strings.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 申请退款：ApiRequest.reFound 逐个取字段作表单参数。
 */
public class RefoundModel {
    private String userId;
    private String token;
    private String sign;
    private String contentNum;
    /**
     * kind and type default to 0 when never set, since ints cannot be null.
     */
    private int kind;
    private String mobile;
    /**
     * money is a String, so the amount keeps the caller's exact text; nothing here rounds it.
     */
    private String money;
    private String name;
    private int type;
    /**
     * backContent is stored as given, with no length or empty check.
     */
    private String backContent;
    /**
     * payImage1 to payImage3 are three independent image slots; the getter returns null for any
     * slot that was never set.
     */
    private String payImage1;
    private String payImage2;
    private String payImage3;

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

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public String getPayImage1() {
        return payImage1;
    }

    public void setPayImage1(String payImage1) {
        this.payImage1 = payImage1;
    }

    public String getPayImage2() {
        return payImage2;
    }

    public void setPayImage2(String payImage2) {
        this.payImage2 = payImage2;
    }

    public String getPayImage3() {
        return payImage3;
    }

    public void setPayImage3(String payImage3) {
        this.payImage3 = payImage3;
    }
}
