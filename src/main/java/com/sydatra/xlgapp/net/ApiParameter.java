/*
 * Static helpers that build form-field maps for login, verification-code and phone-lookup
 * requests, each returning a new HashMap per call.
 */
package com.sydatra.xlgapp.net;

import android.content.Context;

import com.sydatra.xlgapp.utils.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述:请求接口 参数封装
 */

public class ApiParameter {

    /**
     * @param loginName 用户名
     * @param password  密码
     * @param factor    验证码
     */
    public static Map<String, String> loginParameter(Context context, String loginName, String password, String factor) {
        Map<String, String> map = new HashMap<>();

        // The device id comes from PermissionUtil.getAndroidID, which is why this helper needs a
        // Context.
        map.put("deviceId", PermissionUtil.getAndroidID(context));
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("factor", factor);

        return map;
    }


    /**
     * @param mobile 手机号
     * @param type   验证码类型
     */
    public static Map<String, String> verifyCodeParameter(String mobile, int type) {
        Map<String, String> map = new HashMap<>();
        // The int is sent as its decimal text, so type 2 becomes "2".
        map.put("type", type + "");
        map.put("mobile", mobile);
        return map;
    }


    /**
     * @param factor 验证码
     */
    public static Map<String, String> getPhone(String factor) {
        Map<String, String> map = new HashMap<>();
        map.put("factor", factor);
        return map;
    }


}
