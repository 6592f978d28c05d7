/*
 * Keeps local app data in one private SharedPreferences file. Plain values use typed put/get
 * pairs, while beans and cached API responses are stored as Gson JSON strings. Every access goes
 * through sp, which falls back to the application context when given null, so the mine-info and
 * global-info helpers need no context. Writes use apply, so later reads see them at once while the
 * disk write happens in the background. Each cached BaseEntity1 gets a second key recording the
 * runtime class of its data, so its generic type can be rebuilt on read.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GlobalConfigEntity;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.xbasea.MyApplication;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 本地存储：一个 SharedPreferences 文件。对象以 Gson 的 JSON 保存，存 null 即清除
 */
public class SharePrefenceUtils {

    private static final String FILE_NAME = "xlgapp_sp";
    private static final String KEY_USER_INFO = "sp_user_info";
    private static final String KEY_MINE_INFO = "sp_mine_info";
    private static final String KEY_GLOBAL_INFO = "sp_global_info";
    /**
     * 缓存列表时另存 data 的元素类型，读回时按它还原
     */
    private static final String TYPE_SUFFIX = "_data_type";

    /**
     * One Gson instance is shared by every method.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application context, so every caller reaches the same
        // file.
        Context c = context != null ? context : MyApplication.getAppContext();
        return c.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 没有时返回 null
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * 清空本地数据（退出登录），全局配置留下
     */
    public static void clear(Context context) {
        // The global config is read before the clear is committed and written back in the same
        // edit, so it survives logout. Clear is always applied before the puts in an edit. If the
        // config was absent, putString with null removes the key.
        sp(context).edit().clear().putString(KEY_GLOBAL_INFO, sp(context).getString(KEY_GLOBAL_INFO, null)).apply();
    }

    public static void saveUserInfo(Context context, UserInfoBean userInfoBean) {
        saveObject(context, KEY_USER_INFO, userInfoBean);
    }

    public static UserInfoBean getUserInfo(Context context) {
        return getObject(context, KEY_USER_INFO, UserInfoBean.class);
    }

    public static void saveMineInfo(MineInfoBean mineInfoBean) {
        saveObject(null, KEY_MINE_INFO, mineInfoBean);
    }

    public static MineInfoBean getMineInfo() {
        return getObject(null, KEY_MINE_INFO, MineInfoBean.class);
    }

    public static void saveGlobalInfo(GlobalConfigEntity config) {
        saveObject(null, KEY_GLOBAL_INFO, config);
    }

    public static GlobalConfigEntity getGlobalInfo() {
        return getObject(null, KEY_GLOBAL_INFO, GlobalConfigEntity.class);
    }

    /**
     * 缓存一次接口结果。data 的具体类型一并记下，getBaseEntityData 读回的 data 是同类型的对象
     */
    public static void saveBaseEntityData(Context context, String key, BaseEntity1 entity) {
        if (entity == null) {
            sp(context).edit().remove(key).remove(key + TYPE_SUFFIX).apply();
            return;
        }
        Object data = entity.getData();
        // An empty type means plain BaseEntity1 on read. Null data, an empty list, and a list
        // whose first element is null all record no type.
        String type = "";
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            if (!list.isEmpty() && list.get(0) != null) {
                // Only the first element's class is recorded, as "list:" plus its full name, and
                // every element is read back as that class.
                type = "list:" + list.get(0).getClass().getName();
            }
        } else if (data != null) {
            type = "obj:" + data.getClass().getName();
        }
        // Both keys are written in one apply, so the JSON and its type stay paired.
        sp(context).edit().putString(key, gson.toJson(entity)).putString(key + TYPE_SUFFIX, type).apply();
    }

    /**
     * 没有缓存或解析失败时返回 null
     */
    public static BaseEntity1 getBaseEntityData(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // A missing or empty type leaves the raw BaseEntity1 type, so data comes back as Gson's
        // generic maps, lists, strings and numbers.
        String type = sp(context).getString(key + TYPE_SUFFIX, "");
        try {
            Type entityType = BaseEntity1.class;
            if (type.startsWith("list:")) {
                // substring(5) drops the "list:" prefix. The type becomes BaseEntity1<List<cls>>;
                // for example, "list:a.B" gives BaseEntity1<List<a.B>>.
                Class<?> cls = Class.forName(type.substring(5));
                entityType = TypeToken.getParameterized(BaseEntity1.class,
                        TypeToken.getParameterized(List.class, cls).getType()).getType();
            } else if (type.startsWith("obj:")) {
                // substring(4) drops the "obj:" prefix, which gives BaseEntity1<cls>.
                Class<?> cls = Class.forName(type.substring(4));
                entityType = TypeToken.getParameterized(BaseEntity1.class, cls).getType();
            }
            return gson.fromJson(json, entityType);
        } catch (Exception e) {
            // A recorded class that cannot be loaded and malformed JSON both end here and return
            // null.
            ViewsUtils.showLog("getBaseEntityData==>" + e.getMessage());
            return null;
        }
    }

    private static void saveObject(Context context, String key, Object value) {
        if (value == null) {
            // A null value removes the key, so the matching getter returns null afterwards.
            sp(context).edit().remove(key).apply();
        } else {
            sp(context).edit().putString(key, gson.toJson(value)).apply();
        }
    }

    private static <T> T getObject(Context context, String key, Class<T> cls) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            // Malformed JSON is logged and treated as if nothing were stored.
            ViewsUtils.showLog("getObject==>" + e.getMessage());
            return null;
        }
    }
}
