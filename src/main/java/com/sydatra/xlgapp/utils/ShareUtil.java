package com.sydatra.xlgapp.utils;

/**
 * 分享地址
 */
public class ShareUtil {

    /**
     * 动态分享页，后面接动态 id
     */
    public static final String SHARE_DYNAMIC_URL = "https://share.example/h5/shareDynamic?id=";
}
