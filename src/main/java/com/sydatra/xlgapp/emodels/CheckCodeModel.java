/*
 * Holds a phone number, a check code and a sign as three write-only strings with no other logic.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 校验找回密码验证码的请求体。
 */
public class CheckCodeModel {
    private String phone;
    private String checkCode;
    private String sign;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
