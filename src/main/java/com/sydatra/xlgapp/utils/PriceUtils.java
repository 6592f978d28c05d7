/*
 * Fetches a user's price table from the server and turns an exchange scale into a per-diamond
 * price string. getPriceData hashes the user id with MD5 and attaches the cached token, or an
 * empty string when no user is cached. Only a status-200 result with data reaches the listener.
 * getDiamandCashR is plain arithmetic with no network access.
 */
package com.sydatra.xlgapp.utils;

import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;

import java.text.DecimalFormat;

/**
 * 价格表：从服务器取 PriceBean（价格以分计）
 */
public class PriceUtils {

    /**
     * 取价格表，成功（status 200 且有数据）时回调；失败只记日志
     */
    public static void getPriceData(String userId, getPriceListhener listhener) {
        UserInfoBean user = UserUtil.getInstance().getMyUserInfo();
        // Falls back to an empty token instead of failing when no user info is cached.
        String token = user != null && user.getAppUser() != null ? user.getAppUser().getToken() : "";
        ApiRequest.getPricedata(Md5Util.md5(userId), token, new ApiCallBack<BaseEntity1<PriceBean>>() {
            @Override
            public void onSuccess(BaseEntity1<PriceBean> result) {
                super.onSuccess(result);
                // A non-200 status or missing data is dropped without a log entry, unlike a
                // transport failure.
                if (result != null && result.getStatus() == 200 && result.getData() != null && listhener != null) {
                    listhener.getPrice(result.getData());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("getPriceData error==>" + e.getMessage());
            }
        });
    }

    /**
     * 一个钻石值多少元：globalScale 是一元兑的钻石数
     */
    public static String getDiamandCashR(int globalScale) {
        if (globalScale <= 0) {
            return "0";
        }
        // A scale of 10 gives 1/10 = 0.1, formatted as "0.10". A scale of 3 gives "0.33".
        // Non-positive scales return "0" before this line, so it never divides by zero.
        return new DecimalFormat("0.00").format(1d / globalScale);
    }

    public interface getPriceListhener {
        void getPrice(PriceBean priceBean);
    }
}
