/*
 * Holds a complaint request as strings that are set one by one. There are no getters, so the
 * values leave the object only through reflection over its fields, such as JSON serialization.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 投诉请求体（complaint/addComplaint）。
 */
public class AddComplaintModel {
    private String userId;
    private String token;
    private String sign;
    private String targetId;
    private String type;
    /**
     * content is stored as given, with no length or empty check.
     */
    private String content;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
