package com.sydatra.xlgapp.utils;

import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;

/**
 * 旧名字的 MD5 工具，和 Md5Util.md5 是同一个实现
 */
public class MD5Util {

    public static String getMD5Code(String str) {
        return Md5Util.md5(str);
    }
}
