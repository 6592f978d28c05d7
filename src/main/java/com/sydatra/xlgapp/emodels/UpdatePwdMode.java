/*
 * Holds a password change: the caller fields, oldPassword and two new-password fields, each with a
 * getter and a setter.
 */
package com.sydatra.xlgapp.emodels;

/**
 * 修改密码：ApiRequest.updatePwd 逐个取字段作表单参数。
 */
public class UpdatePwdMode {
    private String userId;
    private String token;
    private String sign;
    private String oldPassword;
    /**
     * password1 and password2 are stored as given. This class does not compare them or check their
     * length, and either may be null if never set.
     */
    private String password1;
    private String password2;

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

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }
}
