/*
 * Carries no fields, so receivers react to its type alone.
 */
package com.sydatra.xlgapp.emodels.rx;

import java.io.Serializable;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoMsg implements Serializable {


    public RefreshUserInfoMsg() {
    }
}
