/*
 * Resolves the per-app image folder, creating it on demand.
 */
package com.sydatra.xlgapp.myimageselecte.cache;

import android.content.Context;

import java.io.File;

/**
 * 图片缓存目录
 */
public class CacheManager {

    /**
     * 拍照、选图复制出来的图片放这里；返回的路径以 “/” 结尾
     */
    public static String getImgDir(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
