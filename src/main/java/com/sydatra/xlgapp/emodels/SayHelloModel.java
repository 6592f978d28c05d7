/*
 * Holds a greeting request: the caller fields, passiveId, the greeting text and an int type that
 * is 0 when unset. Only sign has a getter; everything else is read through field reflection.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 打招呼请求体。
 */
public class SayHelloModel {
    private String userId;
    private String token;
    private String sign;
    private String passiveId;
    private String sayHelloContent;
    private int type;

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

    public void setPassiveId(String passiveId) {
        this.passiveId = passiveId;
    }

    public void setSayHelloContent(String sayHelloContent) {
        this.sayHelloContent = sayHelloContent;
    }

    public void setType(int type) {
        this.type = type;
    }
}
