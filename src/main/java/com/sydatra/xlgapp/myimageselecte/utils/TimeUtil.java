/*
 * Formats Unix timestamps as Locale.CHINA strings in the device's default time zone, and turns
 * second-based timestamps into relative-age and online labels.
 */
package com.sydatra.xlgapp.myimageselecte.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。带 000 的方法收毫秒，其余 stampTo 方法和 getTimeRange 收秒
 */
public class TimeUtil {

    /**
     * 当前时间（毫秒）
     */
    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 秒 -> yyyy-MM-dd HH:mm
     */
    public static String stampToYyyyMMddHHmm(long seconds) {
        // Multiplying by 1000 converts seconds to the milliseconds Date expects; passing
        // milliseconds here would land far in the future.
        return format("yyyy-MM-dd HH:mm", seconds * 1000);
    }

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm
     */
    public static String stampToYyyyMMddHHmm000(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 毫秒 -> yyyy-MM-dd
     */
    public static String stampToYyyyMMdd2(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 毫秒（字符串）-> yyyy-MM-dd；不是数字时返回空串
     */
    public static String stampToYyyyMMdd2(String millis) {
        try {
            // A null string throws on trim and is caught, giving the same empty result as
            // non-numeric text.
            return stampToYyyyMMdd2(Long.parseLong(millis.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 距现在多久：刚刚 / x分钟前 / x小时前 / x天前，超过 30 天显示日期。参数是秒
     */
    public static String getTimeRange(String seconds) {
        long time;
        try {
            time = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            return "";
        }
        // Integer division truncates each unit: a diff of 3700 seconds reaches the hour branch and
        // gives 1. A future timestamp gives a negative diff and falls into the first branch.
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30 * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        // Ages of 30 days (2,592,000 seconds) or more show the absolute date.
        return format("yyyy-MM-dd", time * 1000);
    }

    /**
     * 在线状态：5 分钟内是 "·在线"，否则 "·" + 距现在多久。参数是秒
     */
    public static String getTimeRangeOnline(String seconds) {
        long time;
        try {
            time = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            return "";
        }
        // The input is parsed again so that bad input returns empty without the dot prefix;
        // anything under 300 seconds old, including future times, counts as online.
        if (System.currentTimeMillis() / 1000 - time < 5 * 60) {
            return "·在线";
        }
        return "·" + getTimeRange(seconds);
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call avoids sharing one across threads, since that class is
        // not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
