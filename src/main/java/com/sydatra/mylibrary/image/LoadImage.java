/*
 * Wraps the shared ImageLoader with one entry point per display style. Every public loader first
 * passes canLoad. That check needs a non-null ImageView, an initialised ImageLoader and a usable
 * Context. The loader then builds DisplayImageOptions, mostly starting from baseOptions, and can
 * add placeholders from a resource id or a colour drawable plus a rounded, circular or fade-in
 * displayer. It then hands url, view and options to displayImage. setImageRes works the other way:
 * it cancels any pending task on the view before setting a local resource. The class keeps no
 * other state besides the lazily created instance.
 */
package com.sydatra.mylibrary.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载（Universal-Image-Loader）。ImageLoader 由 Application 启动时初始化；未初始化时所有方法什么都不做。
 * Context 是已销毁/正在结束的 Activity 时也不加载。
 */
public class LoadImage {

    /**
     * Created lazily by getInstance. The class has no instance fields, so the singleton only gives
     * callers a shared object for the non-static loaders.
     */
    private static LoadImage instance;

    /**
     * 男/女默认头像底色（库里不依赖 app 的资源）
     */
    private static final int BOY_HEADER_COLOR = Color.parseColor("#BFD7F2");
    /**
     * sexHeader maps only sex 1 to the boy colour, and every other value, including 0, gets this
     * colour.
     */
    private static final int GIRL_HEADER_COLOR = Color.parseColor("#F5C6D6");

    private LoadImage() {
    }

    /**
     * Synchronized so that two threads calling it for the first time at once cannot each create an
     * instance.
     */
    public static synchronized LoadImage getInstance() {
        if (instance == null) {
            instance = new LoadImage();
        }
        return instance;
    }

    /**
     * Context 能否用来加载图片：null、已销毁或正在结束的 Activity 不能。
     */
    public static boolean isValidContextForGlide(Context context) {
        // A null context is rejected here, so canLoad needs no separate context null check.
        if (context == null) {
            return false;
        }
        Context c = context;
        // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity, until an
        // Activity is reached. The null and self-reference checks end the loop on a wrapper with
        // no base or one that wraps itself.
        while (!(c instanceof Activity) && c instanceof ContextWrapper
                && ((ContextWrapper) c).getBaseContext() != null
                && ((ContextWrapper) c).getBaseContext() != c) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        // Application contexts, and wrappers that never reach an Activity, count as valid because
        // there is no finishing state to check.
        return true;
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        // Evaluated left to right, so a null view returns false before the loader or the context
        // is looked at.
        return imageView != null && ImageLoader.getInstance().isInited() && isValidContextForGlide(context);
    }

    /**
     * A fresh Builder on each call, so adding placeholders or displayers for one load never
     * changes the options of another.
     */
    private static DisplayImageOptions.Builder baseOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }

    /**
     * resId 0 means no placeholder: the builder comes back untouched, and the loading, empty-URI
     * and failure states keep the library defaults.
     */
    private static DisplayImageOptions.Builder placeholder(DisplayImageOptions.Builder builder, int resId) {
        if (resId != 0) {
            builder.showImageOnLoading(resId)
                    .showImageForEmptyUri(resId)
                    .showImageOnFail(resId);
        }
        return builder;
    }

    /**
     * Unlike the int overload this has no skip case, and one Drawable instance is used for all
     * three states.
     */
    private static DisplayImageOptions.Builder placeholder(DisplayImageOptions.Builder builder, Drawable drawable) {
        return builder.showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable);
    }

    /**
     * 按性别的默认头像：1 是男，其他是女。
     */
    private static Drawable sexHeader(int sex) {
        return new ColorDrawable(sex == 1 ? BOY_HEADER_COLOR : GIRL_HEADER_COLOR);
    }

    /**
     * Multiplies by the screen density and truncates. For example, 8 dp at density 2.75 gives
     * 22.0, so 22 pixels, and 5 dp gives 13.75, truncated to 13.
     */
    private static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A null Uri maps to a null string instead of failing, so the Uri overloads can pass straight
     * to the String versions.
     */
    private static String uriString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    /**
     * 普通加载。
     */
    public void load(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // Base options only, with no placeholder for the loading, empty or failed state.
        ImageLoader.getInstance().displayImage(url, imageView, baseOptions().build());
    }

    /**
     * 加载 Uri，加载中/失败/为空时显示 placeholder。
     */
    public void load(Context context, ImageView imageView, Uri uri, int placeholder) {
        // Delegates to the String overload below, so both share one canLoad check.
        load(context, imageView, uriString(uri), placeholder);
    }

    public void load(Context context, ImageView imageView, String url, int placeholder) {
        if (!canLoad(context, imageView)) return;
        ImageLoader.getInstance().displayImage(url, imageView,
                placeholder(baseOptions(), placeholder).build());
    }

    /**
     * 圆角加载。
     *
     * @param radius      圆角（dp）
     * @param placeholder 加载中/失败/为空时的图片
     */
    public void load(Context context, ImageView imageView, String url, int radius, int placeholder) {
        if (!canLoad(context, imageView)) return;
        // The radius is converted from dp on each call. For example, radius 4 on a density-3
        // screen rounds the corners by 12 pixels. Placeholder 0 gives no placeholder but still
        // rounds the loaded bitmap.
        DisplayImageOptions options = placeholder(baseOptions(), placeholder)
                .displayer(new RoundedBitmapDisplayer(dp2px(context, radius)))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 大图（轮播/查看大图），不缓存到内存。
     */
    public void loadBanner(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // Built from scratch rather than from baseOptions, so memory caching is off while disk
        // caching and EXIF handling stay as in the other loaders.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 圆形头像，默认图按性别（1 男，其他女）。
     */
    public static void loadCircleHeadr(Context context, String url, int sex, ImageView imageView) {
        if (!canLoad(context, imageView)) return;
        // The placeholder is a plain colour chosen by sex, and CircleBitmapDisplayer draws the
        // loaded bitmap as a circle.
        DisplayImageOptions options = placeholder(baseOptions(), sexHeader(sex))
                .displayer(new CircleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 头像（融云用户信息里的 Uri），圆形，默认图按性别。
     */
    public void loadHeadr(Context context, Uri uri, int sex, ImageView imageView) {
        // The static and instance head loaders both route to loadCircleHeadr, so every head image
        // gets the same checks and options.
        loadCircleHeadr(context, uriString(uri), sex, imageView);
    }

    /**
     * 头像（地址），圆形，默认图按性别。
     */
    public static void loadeHeadr(Context context, String url, int sex, ImageView imageView) {
        loadCircleHeadr(context, url, sex, imageView);
    }

    /**
     * 渐显加载。
     */
    public void load_animor(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // Adds a 300 ms fade-in on top of base options and sets no placeholder.
        DisplayImageOptions options = baseOptions()
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 他人主页背景图：渐显，加载前清掉旧图。
     */
    public void load_otherinfo(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // resetViewBeforeLoading clears the previous picture so that the old background is not
        // shown while the new one fades in.
        DisplayImageOptions options = baseOptions()
                .resetViewBeforeLoading(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 配置下发的背景图（注册付费页），只做磁盘缓存。
     */
    public void load_s(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // Built from scratch: no memory cache and, unlike loadBanner, no EXIF handling.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 用户类型卡片小图标。
     */
    public void load_usercard(Context context, ImageView imageView, String url) {
        if (!canLoad(context, imageView)) return;
        // Same options as the plain three-argument load.
        ImageLoader.getInstance().displayImage(url, imageView, baseOptions().build());
    }

    /**
     * 显示本地资源图，并取消该 ImageView 上未完成的网络加载（列表复用时避免被旧任务覆盖）。
     */
    public void setImageRes(Context context, ImageView imageView, int resId) {
        // Only a null view stops this method. Unlike the loaders, it needs neither a valid context
        // nor an initialised ImageLoader.
        if (imageView == null) return;
        if (ImageLoader.getInstance().isInited()) {
            // Cancelling is guarded by isInited, so local images can still be shown before the
            // loader is set up.
            ImageLoader.getInstance().cancelDisplayTask(imageView);
        }
        imageView.setImageResource(resId);
    }
}
