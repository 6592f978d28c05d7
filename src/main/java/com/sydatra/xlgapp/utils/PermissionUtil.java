/*
 * Reads the device's ANDROID_ID from secure settings and turns a missing value into an empty
 * string, so callers never get null.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class PermissionUtil {

    /**
     * 系统的 ANDROID_ID，取不到时返回空串
     */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
