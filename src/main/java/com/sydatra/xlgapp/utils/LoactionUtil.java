/*
 * Gets one high-accuracy location fix through the AMap location SDK, can report that fix to the
 * server, and opens an external map app with a driving route to a given point. One lazily created
 * instance holds the current location client. positioning tears down any earlier client before
 * creating a new one, and the client's callback tears itself down as soon as a result arrives. A
 * successful fix becomes a LocationInfo with latitude and longitude as strings. When an upload is
 * requested, it starts before the caller's listener runs.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.LocationInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.xbasea.MyApplication;

/**
 * 定位（高德定位 SDK）和打开地图应用导航
 */
public class LoactionUtil {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LoactionUtil singleton;
    /**
     * Client for the latest positioning call; null when none has been created or after
     * stopLocation has destroyed it.
     */
    private AMapLocationClient locationClient;

    private LoactionUtil() {
    }

    public static LoactionUtil getInstance() {
        if (singleton == null) {
            synchronized (LoactionUtil.class) {
                // Checked a second time inside the lock so that two threads racing past the first
                // check still create only one instance.
                if (singleton == null) {
                    singleton = new LoactionUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * 单次定位。SDK 给出成功的位置时回调 listener；type 为 1 时同时把位置上报服务器。
     * 定位失败（无服务、无权限）只记日志，不回调
     */
    public void positioning(final int type, final LocationListhener listhener) {
        // Releases the client from an earlier call before the field is replaced, so only the
        // newest request owns a client.
        stopLocation();
        try {
            // If construction throws anything, the error is logged and the method returns, so the
            // listener is never called.
            locationClient = new AMapLocationClient(MyApplication.getAppContext());
        } catch (Throwable e) {
            ViewsUtils.showLog("定位初始化失败==>" + e.getMessage());
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode means the SDK delivers a single result, which is why the listener destroys
        // the client right away.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            // Runs before the result is checked, so the failure paths free the client too.
            stopLocation();
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                ViewsUtils.showLog("定位失败==>" + (location == null ? "null" : location.getErrorCode() + ": " + location.getErrorInfo()));
                return;
            }
            LocationInfo info = new LocationInfo();
            info.setLatitude(String.valueOf(location.getLatitude()));
            info.setLongitude(String.valueOf(location.getLongitude()));
            info.setAddress(location.getAddress());
            // Only type 1 uploads. The upload is started before the listener runs, and its outcome
            // never affects the callback.
            if (type == 1) {
                uploadPosition(info);
            }
            if (listhener != null) {
                listhener.onLocationChanged(info);
            }
        });
        locationClient.startLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            try {
                locationClient.stopLocation();
                locationClient.onDestroy();
            } catch (Throwable ignored) {
            }
            locationClient = null;
        }
    }

    /**
     * 位置上报 position/addPosition
     */
    private void uploadPosition(LocationInfo info) {
        UserInfoBean user = UserUtil.getInstance().getMyUserInfo();
        // With no cached user or app user, the upload is skipped without any log entry.
        if (user == null || user.getAppUser() == null) return;
        info.setUserId(user.getAppUser().getId());
        info.setToken(user.getAppUser().getToken());
        // The sign field is the MD5 of the user id.
        info.setSign(Md5Util.md5(user.getAppUser().getId()));
        // Only failure is overridden here; a successful response gets the ApiCallBack default
        // handling.
        ApiRequest.addPosition(info, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("addPosition error==>" + e.getMessage());
            }
        });
    }

    /**
     * 手机上是否装了某个应用
     */
    public boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is turned into false.
            MyApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用百度地图导航到该位置
     */
    public void goToBaiduMap(Context context, String lat, String lng, String address) {
        // The address is URL-encoded and a null address becomes an empty name. The coordinates go
        // in unchanged and are declared as gcj02.
        Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng
                + "|name:" + Uri.encode(address == null ? "" : address) + "&coord_type=gcj02&mode=driving");
        startMap(context, uri, "com.baidu.BaiduMap");
    }

    /**
     * 用高德地图导航到该位置
     */
    public void goToGaodeMap(Context context, String lat, String lng, String address) {
        // The name is encoded the same way as in goToBaiduMap, with null becoming empty.
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(address == null ? "" : address) + "&dev=0&t=0");
        startMap(context, uri, "com.autonavi.minimap");
    }

    private void startMap(Context context, Uri uri, String packageName) {
        // Pinning the intent to one package means only that map app can handle it. NEW_TASK lets
        // callers pass a non-activity context. If the app is missing, startActivity throws and a
        // toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Utils.showToast("打开地图失败");
        }
    }

    public interface LocationListhener {
        void onLocationChanged(LocationInfo locationInfo);
    }
}
