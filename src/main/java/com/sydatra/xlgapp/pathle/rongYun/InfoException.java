/*
 * Checked exception that carries a RongIM UserInfo, returned by getInfo.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import io.rong.imlib.model.UserInfo;

public class InfoException extends Exception {
    UserInfo mInfo;

    public UserInfo getInfo() {
        return mInfo;
    }

    public InfoException(UserInfo info) {
        mInfo = info;
    }
}
