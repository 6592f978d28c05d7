/*
 * Starts a download through ApiManager with a progress callback and a result callback. Progress is
 * written to the shared loading dialog that ViewsUtils owns; success dismisses it and hands the
 * file to FileUtil for installation. Only the application context is kept, so the callbacks hold
 * no reference to the calling Activity.
 */
package com.sydatra.xlgapp.update;

import android.content.Context;

import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiManager;
import com.sydatra.xlgapp.utils.FileUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;

import java.io.File;

/**
 * 版本更新：下载安装包，下载中把进度写到加载框上，完成后打开安装界面
 */
public class UpdateDialog {

    private static final String APK_NAME = "xlgapp.apk";

    public static void goToDownload(final Context context, String url) {
        final Context appContext = context.getApplicationContext();
        ApiManager.getInstance().downloadFile((read, count, done) -> {
            // Guards the division: with a total count of 0 nothing is written. Example: read
            // 512000 of count 2048000 shows 25%.
            if (count > 0) {
                ViewsUtils.setProgressText("版本更新中 " + (int) (read * 100 / count) + "%");
            }
        }, url, APK_NAME, new ApiCallBack<File>() {
            @Override
            public void onSuccess(File file) {
                ViewsUtils.dismissdialog();
                // A null or absent file gets a toast instead of an install attempt, after the
                // dialog is already dismissed.
                if (file == null || !file.exists()) {
                    Utils.showToast(appContext, "下载失败，请稍后再试");
                    return;
                }
                new FileUtil().installAPK(file.getAbsolutePath(), appContext);
            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("download error==>" + e.getMessage());
            }
        });
    }
}
