/*
 * Static helpers for the activity and date screens: picker dialogs that collect a rejection reason
 * and send it, one-line wrappers that send accept, cancel and finish requests, and lookups between
 * activity type codes, names, icons and personality tags. Each request body comes from a private
 * getBaseModel* builder. The builder reads the user id and token from the UserUtil singleton and
 * sets an MD5 sign whose input differs per endpoint. The body then goes to an ApiRequest call
 * together with the caller's ApiCallBack. It also checks whether notifications are enabled and
 * opens the system notification settings, falling back to the app details screen.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.TvLableView;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDateUtils {

    /**
     * Shows a cyclic picker of fixed rejection reasons. Picking one shows a progress indicator and
     * sends the reason through jujueDate_old, using a body from getBaseModelquxiao_old. The chosen
     * text then goes to callBack.onTag as soon as the ApiRequest call returns, so the same
     * callback object receives both the tag and the response.
     */
    public static void showJujueDialogOld(final Context activity, final String enorllid, final ApiCallBack<BaseEntity1> callBack) {
        final List<String> pvDateReason = new ArrayList<>();
        pvDateReason.add("距离太远不方便");
        pvDateReason.add("希望能多上传一些照片");
        pvDateReason.add("没有进行语音介绍");
        pvDateReason.add("没有进行视频介绍");
        pvDateReason.add("没有通过真人认证");
        pvDateReason.add("现在对活动内容不感兴趣");
        pvDateReason.add("暂无空闲时间");
        pvDateReason.add("希望找个年龄大一点的");
        pvDateReason.add("希望找一个年龄小一点的");
        pvDateReason.add("希望找一个大方一点的");
        pvDateReason.add("其他原因");
        OptionsPickerView pvDate = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ViewsUtils.showprogress(activity, "操作中，请稍后...");
                // options1 is an index into pvDateReason, so the order of the list above decides
                // which text is sent; index 6, for example, sends the seventh entry.
                String content = pvDateReason.get(options1);
                ApiRequest.jujueDate_old(getBaseModelquxiao_old(content, enorllid), callBack);
                callBack.onTag(content);
            }
        })
                .setTitleText("请选择您拒绝的原因")
                .setCyclic(true, true, true)
                .build();
        // The reasons are attached and index 0 preselected only after build, so the listener's
        // index always refers to this same list.
        pvDate.setPicker(pvDateReason);
        pvDate.setSelectOptions(0);
        pvDate.show();
    }

    /**
     * Same reason picker as showJujueDialogOld, but it does not wrap around. The request goes to
     * jujueDate with the two-argument getBaseModelquxiao, whose sign covers only the user id
     * rather than reason, user and enrollment together.
     */
    public static void showJujueDialog(final Context activity, final String enorllid, final ApiCallBack<BaseEntity1> callBack) {
        final List<String> pvDateReason = new ArrayList<>();
        pvDateReason.add("距离太远不方便");
        pvDateReason.add("希望能多上传一些照片");
        pvDateReason.add("没有进行语音介绍");
        pvDateReason.add("没有进行视频介绍");
        pvDateReason.add("没有通过真人认证");
        pvDateReason.add("现在对活动内容不感兴趣");
        pvDateReason.add("暂无空闲时间");
        pvDateReason.add("希望找个年龄大一点的");
        pvDateReason.add("希望找一个年龄小一点的");
        pvDateReason.add("希望找一个大方一点的");
        pvDateReason.add("其他原因");
        OptionsPickerView pvDate = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ViewsUtils.showprogress(activity, "操作中，请稍后...");
                String content = pvDateReason.get(options1);
                ApiRequest.jujueDate(getBaseModelquxiao(content, enorllid), callBack);
                callBack.onTag(content);
            }
        })
                .setTitleText("请选择您拒绝的原因")
                .setCyclic(false, false, false)
                .build();
        pvDate.setPicker(pvDateReason);
        pvDate.setSelectOptions(0);
        pvDate.show();
    }


    /**
     * 弹出选择框
     *
     * @param activity
     * @param data
     * @param myOptionsSelectListener
     */
    public static void showSelectDialog(final Context activity, List<String> data, OnOptionsSelectListener myOptionsSelectListener) {
        // Selection handling is left entirely to the caller's listener, which receives the index
        // into data; data is attached after build and preselected at 0, so it should be non-empty.
        OptionsPickerView pvDate = new OptionsPickerBuilder(activity, myOptionsSelectListener)
                .setTitleText("快捷术语")
                .setCyclic(false, false, false)
                .build();
        pvDate.setPicker(data);
        pvDate.setSelectOptions(0);
        pvDate.show();
    }


    /**
     * Sends the same body as tongyiDate; the two differ only in the ApiRequest endpoint called.
     */
    public static void tongyiDateOld(String enullid, final ApiCallBack<BaseEntity1> callBack) {
        ApiRequest.tongyiDate_old(getBaseModeltongyi(enullid), callBack);
    }

    public static void tongyiDate(String enullid, final ApiCallBack<BaseEntity1> callBack) {
        ApiRequest.tongyiDate(getBaseModeltongyi(enullid), callBack);
    }

    /**
     * Uses the one-argument getBaseModelquxiao, which sends no reason and signs enrollment id plus
     * user id.
     */
    public static void quxiaoDate(String enullid, final ApiCallBack<BaseEntity1> callBack) {
        ApiRequest.quxiaoDate(getBaseModelquxiao(enullid), callBack);
    }

    /**
     * Both finish calls reuse getBaseModelstartFinishActivity, so enullid is sent as the activity
     * id, not as an enrollment id.
     */
    public static void startFinshActivity(String enullid, final ApiCallBack<BaseEntity1> callBack) {
        ApiRequest.startFinishActivity(getBaseModelstartFinishActivity(enullid), callBack);
    }

    public static void sureFinshActivity(String enullid, final ApiCallBack<BaseEntity1> callBack) {
        ApiRequest.sureFinishActivity(getBaseModelstartFinishActivity(enullid), callBack);
    }


    /**
     * Rejection body for the current endpoint: user id, enrollment id, token and reason, signed
     * with the MD5 of the user id alone, so a different reason does not change the sign.
     */
    private static BaseModel getBaseModelquxiao(String content, String enullid) {

        BaseModel baseModel = new BaseModel();
        // Every builder here reads the current user through UserUtil and depends on it holding the
        // user info with its app user.
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enullid);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        baseModel.setReason(content);

        return baseModel;
    }

    private static BaseModel getBaseModelquxiao_old(String content, String enullid) {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enullid);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        // The sign input is reason, user id and enrollment id joined with no separator; for reason
        // "R", user "u9" and enrollment "e1" it hashes "Ru9e1".
        baseModel.setSign(Md5Util.md5(content + UserUtil.getInstance().getMyUserInfo().getAppUser().getId() + enullid));
        baseModel.setReason(content);

        return baseModel;
    }

    /**
     * Shared by both finish calls; the id goes into activityId, and the sign covers only the user
     * id.
     */
    private static BaseModel getBaseModelstartFinishActivity(String activityId) {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setActivityId(activityId);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));

        return baseModel;
    }

    /**
     * Accept body: the same fields and sign as the finish body, but the id is set as enrollId.
     */
    private static BaseModel getBaseModeltongyi(String enullid) {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enullid);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        baseModel.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));

        return baseModel;
    }

    private static BaseModel getBaseModelquxiao(String enullid) {

        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        baseModel.setEnrollId(enullid);
        baseModel.setToken(UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        // The order here is enrollment id then user id, unlike the _old rejection sign; enrollment
        // "e1" and user "u9" hash "e1u9".
        baseModel.setSign(Md5Util.md5(enullid + UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));

        return baseModel;
    }

    /**
     * 检查是否开启了通知权限
     *
     * @param context
     * @return
     */
    public static boolean checkNotifySetting(Activity context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            //正常返回
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开应用通知设置
     *
     * @param mContext
     */
    public static void openPrimiss(Activity mContext) {
        // Any exception in this first attempt leads to the fallback, for example
        // getApplicationInfo failing for the name or startActivity finding no handler. The
        // fallback's own startActivity is not inside a try.
        try {
            PackageManager pmPackageManager = mContext.getPackageManager();

            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName(mContext));
            intent.putExtra("android.intent.extra.CHANNEL_ID", pmPackageManager.getApplicationInfo(getPackageName(mContext), 0).uid);
            intent.putExtra("app_package", getPackageName(mContext));
            intent.putExtra("app_uid", pmPackageManager.getApplicationInfo(getPackageName(mContext), 0).uid);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            //打不开时跳转到应用详情界面
            Intent mIntent = new Intent();
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The fallback opens the app details page through a package: URI built from the same
            // package name.
            mIntent.setData(Uri.fromParts("package", getPackageName(mContext), null));
            mContext.startActivity(mIntent);
        }
    }

    /**
     * 获得包名
     *
     * @param paramContext
     * @return
     */
    public synchronized static String getPackageName(Context paramContext) {
        try {
            // Looks the name up through PackageManager. Any exception is printed and the method
            // returns null, which callers such as openPrimiss pass on as is. As a static
            // synchronized method, calls take the MyDateUtils class lock one at a time.
            return paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0).packageName;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return null;
    }

    /***
     * 根据名称获取活动类型
     *
     * @param activityTypeString
     * @return
     */
    public static int getActivityTypeint(String activityTypeString) {
        // Inverse of getActivityType for codes 1 to 9. An unknown name keeps the default 1, and a
        // null name throws NullPointerException from the string switch. For example, "叫醒" gives 7,
        // and getActivityType(7) gives it back.
        int activityType = 1;
        switch (activityTypeString) {

            case "线上陪练":
                activityType = 1;
                break;
            case "语音聊天":
                activityType = 2;
                break;
            case "视频聊天":
                activityType = 3;
                break;
            case "情感助理":
                activityType = 4;
                break;
            case "出租自己":
                activityType = 5;
                break;
            case "租个女友":
                activityType = 6;
                break;
            case "叫醒":
                activityType = 7;
                break;
            case "哄睡":
                activityType = 8;
                break;
            case "唱歌":
                activityType = 9;
                break;

        }

        return activityType;
    }

    /***
     * 添加标签
     * @param mContext
     * @param lableList
     */
    public static void setActivityLable(Context mContext, WrapLayout wtLable, List<String> lableList) {

        if (mContext == null || wtLable == null) {
            return;
        }

        // A null or empty list is replaced by a single placeholder label. A non-null empty list
        // passed in is modified, so the caller sees the added entry.
        if (lableList == null || lableList.size() < 1) {
            if (lableList == null)
                lableList = new ArrayList<>();
            lableList.add("暂无评价");
        }

        // Existing children are cleared first, so repeated calls replace labels rather than pile
        // them up; empty strings are skipped, so a list of only empty strings leaves the layout
        // empty.
        wtLable.removeAllViews();

        for (String lableStr : lableList) {
            if (!TextUtils.isEmpty(lableStr)) {
                //添加了一个评价
                wtLable.addView(new TvLableView(mContext, lableStr));
            }
        }

    }

    /**
     * 根据类型返回显示
     * @param integer
     * @return
     */
    public static String getActivityType(int integer) {
        // Codes 1 to 9 map back to the names getActivityTypeint reads; any other value, including
        // 0 or negatives, falls back to the code-1 name.
        String activityType = "线上陪练";
        switch (integer) {
            case 1:
                activityType = "线上陪练";
                break;
            case 2:
                activityType = "语音聊天";
                break;
            case 3:
                activityType = "视频聊天";
                break;
            case 4:
                activityType = "情感助理";
                break;
            case 5:
                activityType = "出租自己";
                break;
            case 6:
                activityType = "租个女友";
                break;
            case 7:
                activityType = "叫醒";
                break;
            case 8:
                activityType = "哄睡";
                break;
            case 9:
                activityType = "唱歌";
                break;

        }

        return activityType;
    }

    /**
     * 活动对应的icon
     * @param type
     * @return
     */
    public static int getActivityTypeRes(int type) {
        // Code 1 and unknown codes keep the default icon. Code 5 has no break, so it falls through
        // to code 6 and both get the same icon.
        int res = R.mipmap.xianshangpeilian;
        switch (type) {

            case 1:

                break;
            case 2:
                res = R.mipmap.lianmaiyuyin;
                break;
            case 3:
                res = R.mipmap.shipinliaotian;
                break;
            case 4:
                res = R.mipmap.qingganzhuli;
                break;
            case 5:

            case 6:
                //租个女友 出租自己
                res = R.mipmap.zhuti_activity;
                break;
            case 7:
                res = R.mipmap.jiaoxing;
                break;
            case 8:
                res = R.mipmap.hongshui;
                break;
            case 9:
                res = R.mipmap.changge;
                break;

        }

        return res;
    }

    /**
     *  1：热情；2：温柔；3：冷漠；4：暴躁
     * @param personLable
     * @return
     */
    public static String getUserTag(int personLable) {
        // Codes outside 1 to 4 return the code-1 tag, matching the mapping in the javadoc.
        String userTag = "热情";
        switch (personLable) {
            case 1:
                userTag = "热情";
                break;
            case 2:
                userTag = "温柔";
                break;
            case 3:
                userTag = "冷漠";
                break;
            case 4:
                userTag = "暴躁";
                break;
        }

        return userTag;
    }


    /**
     * @param personLable
     * @return
     */
    public static String getUserTagColor(int personLable) {
        // The colors follow getUserTag code for code, and unknown codes get the code-1 color, so
        // tag text and color stay paired for any input.
        String userTag = "#FF7F00";
        switch (personLable) {
            case 1:
                userTag = "#FF7F00";
                break;
            case 2:
                userTag = "#FFB6C1";
                break;
            case 3:
                userTag = "#CDB7B5";
                break;
            case 4:
                userTag = "#FF6A6A";
                break;
        }
        return userTag;
    }
}
