/*
 * Starts the app's shared services once per process: it keeps the application Context, sets up the
 * default image loader and initialises RongIM with the custom message types, their display
 * templates and the extension proxy. It also keeps two static registries of live activities, fed
 * by BaseActivity's onCreate and onDestroy. One registry maps a class's simple name to its newest
 * instance, and the other lists every instance so removeActivityAll can finish them.
 */
package com.sydatra.xlgapp.xbasea;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RadPaperMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.RecommendMessage;
import com.sydatra.xlgapp.pathle.rongYun.DestroyAfterLookMsgProvider;
import com.sydatra.xlgapp.pathle.rongYun.MyInformationNotifMsgProvider;
import com.sydatra.xlgapp.pathle.rongYun.group.MyRongExtensionManager;
import com.sydatra.xlgapp.pathle.rongYun.group.RadPaperMessageProvider;
import com.sydatra.xlgapp.pathle.rongYun.group.RecommendMessageProvider;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * 应用入口：保存全局 Context，登记存活的界面（按类的简单名），启动时初始化图片加载和融云（自定义消息与展示模板）。
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getAppContext returns null before the Application is created.
     */
    private static Context appContext;
    /**
     * One entry per simple class name, holding the last instance that registered under that name.
     */
    private static final Map<String, Activity> activities = new LinkedHashMap<>();
    /**
     * Keeps every registered instance, including several of the same class.
     */
    private static final List<Activity> allActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // RongIM.init comes before the message types and templates are registered.
        RongIM.init(this, "xlgapp");
        RongIM.registerMessageType(DestroyAfterLookMessage.class);
        RongIM.registerMessageType(RadPaperMessage.class);
        RongIM.registerMessageType(RecommendMessage.class);
        RongIM.getInstance().registerMessageTemplate(new DestroyAfterLookMsgProvider());
        RongIM.getInstance().registerMessageTemplate(new MyInformationNotifMsgProvider());
        RongIM.getInstance().registerMessageTemplate(new RadPaperMessageProvider());
        RongIM.getInstance().registerMessageTemplate(new RecommendMessageProvider());
        // Hands RongIM the extension proxy from MyRongExtensionManager.
        RongExtensionManager.setExtensionProxy(MyRongExtensionManager.getExtensionProxy());
    }

    public static Context getAppContext() {
        return appContext;
    }

    static void addActivity(Activity activity) {
        // put replaces an older instance of the same class in the map, but both stay in
        // allActivities.
        activities.put(activity.getClass().getSimpleName(), activity);
        allActivities.add(activity);
    }

    static void removeActivity(Activity activity) {
        allActivities.remove(activity);
        String name = activity.getClass().getSimpleName();
        // Removes the entry only if it still points at this instance. If A1 and then A2 of one
        // class register, the map holds A2, and destroying A1 leaves A2 findable.
        if (activities.get(name) == activity)
            activities.remove(name);
    }

    /**
     * 按类的简单名取存活的界面，没有时返回 null
     */
    public static Activity getActivity(String simpleName) {
        // Only the newest instance of a class is returned, and only while it is registered.
        return activities.get(simpleName);
    }

    /**
     * 关闭除 keepSimpleName 以外的所有界面
     */
    public static void removeActivityAll(String keepSimpleName) {
        // finish leads to onDestroy and removeActivity, which change allActivities. Looping over a
        // copy keeps the loop apart from those changes.
        List<Activity> list = new ArrayList<>(allActivities);
        for (Activity activity : list) {
            // Matches by simple name, so every open instance of the kept class survives, and a
            // null name finishes all of them.
            if (!activity.getClass().getSimpleName().equals(keepSimpleName))
                activity.finish();
        }
    }
}
