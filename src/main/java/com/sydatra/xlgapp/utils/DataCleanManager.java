/*
 * Sums file sizes under the app's internal and external cache directories by walking each tree
 * recursively, then formats the byte count with two decimals in KB, MB or GB.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小
 */
public class DataCleanManager {

    /**
     * 内部缓存目录加外部缓存目录的大小，如 "0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    private static long getFolderSize(File file) {
        // A missing external cache (getExternalCacheDir can return null) counts as 0 bytes, as
        // does a path that no longer exists.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error or when the directory cannot be read, which is
        // then counted as empty.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows as 0K; e.g. 1310720 bytes is 1280 KB, which is 1.25 MB,
        // giving 1.25MB.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
