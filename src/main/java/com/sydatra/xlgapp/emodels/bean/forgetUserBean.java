/*
 * Read-only holder that reuses UserInfoBean's nested user types, so any field added there appears
 * here too without edits.
 */
package com.sydatra.xlgapp.emodels.bean;

/**
 * 登录 / 找回密码返回的用户：appUserVO、appUserDesc 与 UserInfoBean 的用户结构相同。
 */
public class forgetUserBean {
    private UserInfoBean.AppUserBean appUserVO;
    private UserInfoBean.UserDescBean appUserDesc;

    public UserInfoBean.AppUserBean getAppUserVO() {
        return appUserVO;
    }

    public UserInfoBean.UserDescBean getAppUserDesc() {
        return appUserDesc;
    }
}
