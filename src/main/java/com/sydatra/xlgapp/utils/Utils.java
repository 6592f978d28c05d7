/*
 * Stateless helpers used across the app: toasts that can be raised from any thread, package
 * version lookup, phone and password checks, dp conversion, text formatting for distance, price,
 * video size and duration, and bitmap loading from a video frame, a file or a URL. The only shared
 * state is the main-thread Handler that showToast uses to switch threads. getVideThumb returns a
 * cold Observable, so nothing is decoded until it is subscribed. Errors are swallowed and become
 * defaults (0, "", "0", null or no emission) instead of being thrown.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 常用小工具：提示、版本、校验、单位换算、视频缩略图
 */
public class Utils {

    /**
     * Anchored at both ends, so a "1" followed by exactly ten digits passes, and any other length
     * or any non-digit fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Only ASCII letters and digits, 6 to 20 of them; a 5- or 21-character string, or one with a
     * symbol, fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /**
     * Bound to the main Looper so toasts posted from worker threads run on the thread Toast
     * requires.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        showToast(MyApplication.getAppContext(), msg);
    }

    /**
     * 任意线程都可调用，提示总在主线程弹出
     */
    public static void showToast(Context context, String msg) {
        if (context == null) return;
        // The application context is used so a toast that outlives the screen does not keep an
        // Activity alive.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * 本应用的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Shared by getVersionCode and getVersionName; a NameNotFoundException becomes null, which
     * those callers turn into 0 or "".
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 大陆手机号：1 开头共 11 位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码：6-20 位字母或数字
     */
    public static boolean isPassWORD(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, 5dp gives 7.5
        // + 0.5 = 8px rather than 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 距离（米）：不足 1000 米显示 "xm"，否则 "x.xkm"
     */
    public static String setDistance(int metres) {
        if (metres < 1000) {
            // Negative input is clamped, so -5 yields "0m"; 999 yields "999m".
            return Math.max(metres, 0) + "m";
        }
        // One decimal place: 1500 gives "1.5km" and 1234 gives "1.2km".
        return new DecimalFormat("0.0").format(metres / 1000d) + "km";
    }

    /**
     * 距离（米，字符串）；不是数字时原样返回
     */
    public static String setDistance(String metres) {
        try {
            // Fractional metres are truncated before formatting, so "1234.7" becomes 1234 and then
            // "1.2km"; null or non-numeric text throws and is handled by the catch.
            return setDistance((int) Double.parseDouble(metres));
        } catch (Exception e) {
            return metres == null ? "" : metres;
        }
    }

    /**
     * 价格（分）转元，去掉多余的 0，如 2990 -> "29.9"，3000 -> "30"
     */
    public static String setPrice(int fen) {
        // "0.##" drops trailing zeros and keeps at most two decimals.
        return new DecimalFormat("0.##").format(fen / 100d);
    }

    /**
     * 价格（分，字符串）转元；不是数字时按 0
     */
    public static String setPrice(String fen) {
        try {
            return new DecimalFormat("0.##").format(Double.parseDouble(fen) / 100d);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 每次的单价（元），总价是分，保留两位
     */
    public static String getPriceNum(String fen, int times) {
        double price;
        try {
            price = Double.parseDouble(fen);
        } catch (Exception e) {
            price = 0;
        }
        // A zero or negative count returns "0" before the division, which would otherwise give an
        // infinite or negative price.
        if (times <= 0) return "0";
        // Example: fen "10000" over 3 times is 100 / 3 = 33.333..., formatted as "33.33".
        return new DecimalFormat("0.##").format(price / 100d / times);
    }

    /**
     * 视频大小（KB）："x.xM" 或 "xK"
     */
    public static String setVideoSize(int kb) {
        if (kb >= 1024) {
            // 1536 KB gives "1.5M"; anything below 1024 stays in whole kilobytes, e.g. "1023K".
            return new DecimalFormat("0.0").format(kb / 1024d) + "M";
        }
        return kb + "K";
    }

    /**
     * 视频时长（毫秒）："mm:ss"
     */
    public static String setVideoTime(int millis) {
        int seconds = millis / 1000;
        // Minutes are not wrapped into hours: 125000 ms gives "02:05" and 3725000 ms gives
        // "62:05".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 取视频第一帧。io 线程解码，主线程发出；取不到时不发
     */
    public static Observable<Bitmap> getVideThumb(BaseActivity activity, String url, int kind) {
        return Observable.<Bitmap>create(emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                // Remote sources use the header-map overload with an empty map; everything else,
                // including null, goes to the path overload, and its failure is caught below.
                if (url != null && url.startsWith("http")) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                // getFrameAtTime takes microseconds, so kind is scaled as milliseconds;
                // OPTION_CLOSEST_SYNC returns the sync frame nearest that time, and the result may
                // be null.
                bitmap = retriever.getFrameAtTime(kind * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Exception e) {
                ViewsUtils.showLog("getVideThumb==>" + e.getMessage());
            } finally {
                try {
                    // Released in finally so the native retriever is freed even when setDataSource
                    // or decoding throws.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            if (bitmap != null) {
                emitter.onNext(bitmap);
            }
            // Completes in every case, so subscribers always see the stream end even when no
            // bitmap was emitted.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 读本地路径或网络地址的图片，失败返回 null（网络图片请勿在主线程调用）
     */
    public static Bitmap GetLocalOrNetBitmap(String path) {
        if (TextUtils.isEmpty(path)) return null;
        if (!path.startsWith("http")) {
            // Anything not starting with "http" is treated as a file path; decodeFile returns null
            // for a missing or undecodable file.
            return BitmapFactory.decodeFile(path);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // try-with-resources closes the stream, and the finally block disconnects, on both
            // success and failure.
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            ViewsUtils.showLog("GetLocalOrNetBitmap==>" + e.getMessage());
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 底部虚拟导航栏高度（像素），没有时为 0
     */
    public static int getBottomNavigatorHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own dimen resource by name; an id of 0 means the device defines
        // none.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 是否显示着底部虚拟导航栏：屏幕真实高度大于可用高度
     */
    public static boolean isNavigationBarShow(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return false;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Only heights are compared, so a navigation bar at the side of the screen does not count
        // as shown.
        return real.heightPixels > usable.heightPixels;
    }
}
