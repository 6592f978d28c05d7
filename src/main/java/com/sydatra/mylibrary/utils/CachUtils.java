/*
 * Clears image caches. clearCache wipes the ImageLoader disk cache and the contents of the app's
 * internal and external cache directories. It then measures what is left and formats the total as
 * KB, MB or GB. clear drops only the in-memory image cache. Deleting and sizing both walk
 * directories recursively.
 */
package com.sydatra.mylibrary.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存清理。
 */
public class CachUtils {

    /**
     * 清除磁盘缓存（图片磁盘缓存、内部和外部 cache 目录），返回清理后剩余的缓存大小（如 "0.00KB"）。
     * 有文件读写，放在子线程调用。
     *
     * @param context  用来取缓存目录（Application 即可）
     * @param activity 发起清理的页面（未使用，兼容调用方）
     */
    public static String clearCache(Context context, Context activity) {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearDiskCache();
        }
        // Only the children are removed, so the cache directories themselves stay. A null external
        // directory, when no external storage is available, is skipped.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        // Measured after deleting, so the result counts files that could not be removed or were
        // written meanwhile.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除图片内存缓存，在主线程调用。
     */
    public static void clear(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Subdirectories are emptied before their own delete, because File.delete removes only
        // empty directories. A failed delete is ignored.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file adds its length, and a directory adds the sum over its children.
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // When listFiles returns null, for example for an unreadable directory, that directory
        // adds 0.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // Steps up by 1024 and rounds half up to two places. For example, 0 bytes gives 0.00KB,
        // 1536 bytes gives 1.50KB, and 5,242,880 bytes gives 5.00MB.
        double kb = size / 1024d;
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double gb = mb / 1024d;
        return new BigDecimal(gb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
