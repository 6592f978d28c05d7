/*
 * Helpers for the signed-in user and the chat layer, plus small media and number formatting tools.
 * getModel reads the stored login user to build the signed request model that getMyInfo sends. The
 * two getRongUserHeader methods fill the RongIM user-info cache from the server, and fall back to
 * a placeholder entry when the request fails and nothing was cached. userExit tears the session
 * down and opens the login screen. The rest turn audio durations, money strings and millisecond
 * spans into display text.
 */
package com.sydatra.xlgapp.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.UserHeadNameBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.xbasea.MyApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.text.DecimalFormat;

public class AppsUserUtils {

    /**
     * Formatter for toYuan, created on first use and then reused.
     */
    private static DecimalFormat decimalFormat;
    /**
     * Formatter for toYuan1, created on first use and then reused.
     */
    private static DecimalFormat decimalFormat1;
    /**
     * Formatter for toFen, created on first use and then reused.
     */
    private static DecimalFormat decimalFormat2;


    /**
     * Logs the user out at most once while a login screen is already registered: it clears the
     * saved user info, disconnects RongIM, and starts LoginActivity.
     */
    public static void userExit(Context context) {
        if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) == null) {

            // Double-checked lock: two threads can both pass the outer check, so the check is
            // repeated under the class lock so that only one of them clears the session and opens
            // the login screen.
            synchronized (AppsUserUtils.class) {
                if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) == null) {
                    SharePrefenceUtils.saveUserInfo(context, null);
                    RongIM.getInstance().disconnect();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK is needed because the caller may pass a non-Activity context, such
                    // as the application.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Runs after the login screen is started and passes that screen's simple name
                    // to removeActivityAll.
                    MyApplication.removeActivityAll(LoginActivity.class.getSimpleName());
                }
            }
        }
    }

    /**
     * Builds the common request model from the stored login user: sign is the MD5 of the user id,
     * plus the token and the id itself. It needs a stored user with an app user, or the call chain
     * hits null.
     */
    public static BaseModel getModel() {
        BaseModel models  = new BaseModel();
        models.setSign(Md5Util.md5(UserUtil.getInstance().getMyUserInfo().getAppUser().getId()));
        models.setToken( UserUtil.getInstance().getMyUserInfo().getAppUser().getToken());
        models.setUserId(UserUtil.getInstance().getMyUserInfo().getAppUser().getId());
        return models;
    }

    /**
     * Fetches the current user's profile, caches it on success and forwards each outcome to the
     * caller's callback; the loading dialog is dismissed on completion.
     */
    public static void getMyInfo(ApiCallBack callBack){
        ApiRequest.getMyInfo(getModel(), new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>"+e.getMessage());
                callBack.onFailure(e);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("userinfo == error >"+e.getMessage());
                callBack.onError(e);
            }

            @Override
            public void onSuccess(Object body) {
                super.onSuccess(body);
                BaseEntity1 baseEntity1 = (BaseEntity1) body;
                // Only status 200 is cached and passed on as success. Any other status becomes
                // onFailure carrying the server message. A null body reaches neither branch, so
                // the caller gets no result callback.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200){
                    // The body is cast to MineInfoBean here, so a status-200 reply must actually
                    // be that type.
                    SharePrefenceUtils.saveMineInfo((MineInfoBean) body);
                    callBack.onSuccess(body);
                }else if (baseEntity1 != null){
                    ViewsUtils.showLog("getmineinfo error msg===>"+baseEntity1.getMsg()+"code==>"+baseEntity1.getStatus());
                    callBack.onFailure(new Throwable(baseEntity1.getMsg()));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * Gets a user's nickname and avatar for chat, either from the RongIM cache or from the server,
     * and reports the result through the listener (which may be null). isFour forces a server
     * fetch even when the user is already cached.
     */
    public static void getRongUserHeader(String id, onHeaderListhener listhener,  boolean isFour){

        // This fixed id is skipped entirely, so the listener is never called for it.
        if (id.equals("系统通知")) return;

        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        if (userInfo == null || isFour) {
            ApiRequest.getheaderName(id, new ApiCallBack() {
                @Override
                public void onSuccess(Object body) {
                    super.onSuccess(body);

                    BaseEntity1 baseEntity1 = (BaseEntity1) body;
                    // Only status 200 with non-null data yields a user. Status 200 with null data,
                    // or any other status, reports failure().
                    if (baseEntity1 != null && baseEntity1.getStatus() == 200){
                        if (baseEntity1.getData() == null){
                            if (baseEntity1.getStatus() == 404){
                                if (listhener != null) {
                                    listhener.error();
                                }
                            } 
                            if (listhener != null) {
                                listhener.failure();
                            }
                        }else{
                            UserHeadNameBean userHeadNameBean = (UserHeadNameBean) baseEntity1.getData();
                            UserInfo info = new UserInfo(id,userHeadNameBean.getNick(), Uri.parse(userHeadNameBean.getHeadImage()));
                            // Installs a provider that answers only for this id, then pushes the
                            // entry straight into the cache so screens already showing this user
                            // update.
                            RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                            RongIM.getInstance().refreshUserInfoCache(info);

                            if (listhener != null) {
                                listhener.getheader(info);
                            }
                        }
                    } else {
                        if (listhener != null) {
                            listhener.failure();
                        }
                    }

                }

                @Override
                public void onFailure(Throwable e) {
                    // On transport failure, a placeholder name and default avatar are cached only
                    // when nothing was cached before, so a forced refresh keeps the existing
                    // entry.
                    if (userInfo == null ){
                        UserInfo info = new UserInfo(id,"用户", Uri.parse("https://album.example/moren_header.png"));
                        RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }
                    if (listhener != null) {
                        listhener.failure();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Same placeholder rule as onFailure, but the listener receives error()
                    // instead of failure().
                    if (userInfo == null ){
                        UserInfo info = new UserInfo(id,"用户", Uri.parse("https://album.example/moren_header.png"));
                        RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }

                    if (listhener != null) {
                        listhener.error();
                    }

                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    
                }
            });
        } else if (userInfo != null && !isFour){
            // Cached and not forced: the cached entry is re-pushed and returned without a network
            // call.
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            if (listhener != null) {
                listhener.getheader(userInfo);
            }
        }
    }

    // 给融云界面更新用户信息
    public static void getRongUserHeaderforListadapter(String id, Conversation.ConversationType type, String targetId,  boolean isFour){
        // Works like getRongUserHeader with no listener. It also removes the conversation (type,
        // targetId) when the server answers 404, so list rows for unknown users disappear.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        if (userInfo == null || isFour) {
            ApiRequest.getheaderName(id, new ApiCallBack() {
                @Override
                public void onSuccess(Object body) {
                    super.onSuccess(body);

                    BaseEntity1 baseEntity1 = (BaseEntity1) body;
                    if (baseEntity1 != null && baseEntity1.getStatus() == 200){
                        if (baseEntity1.getData() == null){
                            if (baseEntity1.getStatus() == 404){
                                RongIM.getInstance().removeConversation(type,targetId);
                            }
                        }else{
                            UserHeadNameBean userHeadNameBean = (UserHeadNameBean) baseEntity1.getData();
                            UserInfo info = new UserInfo(id,userHeadNameBean.getNick(), Uri.parse(userHeadNameBean.getHeadImage()));
                            RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                            RongIM.getInstance().refreshUserInfoCache(info);

                        }
                    } else if (baseEntity1 != null && baseEntity1.getStatus() == 404){
                        RongIM.getInstance().removeConversation(type,targetId);
                    }

                }

                @Override
                public void onFailure(Throwable e) {
                    // Cache a placeholder only when the user was never cached, as in
                    // getRongUserHeader.
                    if (userInfo == null ){
                        UserInfo info = new UserInfo(id,"用户", Uri.parse("https://album.example/moren_header.png"));
                        RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (userInfo == null ){
                        UserInfo info = new UserInfo(id,"用户", Uri.parse("https://album.example/moren_header.png"));
                        RongIM.setUserInfoProvider(s -> id.equals(s) ? info : null, true);
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }


                }

                @Override
                public void onComplete() {
                    super.onComplete();

                }
            });
        } else if (userInfo != null && !isFour){
            RongIM.getInstance().refreshUserInfoCache(userInfo);

        }
    }

    // 时间
    public static Observable<String> getVoiceTimeSec(String path){

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (TextUtils.isEmpty(path)){
                    emitter.onNext("0");
                }else{
                    MediaPlayer player = new MediaPlayer();
                    try {
                        // Player重置
                        player.reset();
                        player.setDataSource(path);
                        player.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        player.release();
                        emitter.onComplete();
                        return;
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Integer division truncates milliseconds, so a 2,900 ms clip reports
                            // "2".
                            String s = player.getDuration()/1000 + "";
                            player.release();
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
    }

    // 时间
    public static Observable<String> getVoiceTimeSec2(String path){

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (TextUtils.isEmpty(path)){
                    emitter.onNext("");
                    emitter.onComplete();
                }else{
                    MediaPlayer player = new MediaPlayer();
                    try {
                        // Player重置
                        player.reset();
                        player.setDataSource(path);
                        player.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        player.release();
                        emitter.onComplete();
                        return;
                    }
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            String s = "";
                            // Whole seconds are split into minutes (times/60) and seconds
                            // (times%60), each padded to two digits. For example, 125 gives
                            // "02:05", 45 gives "00:45", 7 gives "00:07" and 700 gives "11:40".
                            int times = player.getDuration()/1000;
                            player.release();
                            if (times > 59){
                                if (times%60 > 9){
                                    // The minutes part gets a leading zero only below 10; beyond
                                    // 99 minutes it simply grows to three digits.
                                    s = (times/60 > 9 ? "" : "0")+times/60+":"+times%60;
                                }else{
                                    s = (times/60 > 9 ? "" : "0")+times/60+":0"+times%60;
                                }
                            }else{
                                if (times > 9){
                                    s = "00:"+times;
                                }else{
                                    s = "00:0"+times;
                                }
                            }
                            emitter.onNext(s);
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
    }


    // 保留小数点后两位
    public static String toYuan(String value){
        if (decimalFormat == null){ //判断格式
            decimalFormat = new DecimalFormat("0.00");
        }
       if (TextUtils.isEmpty(value)|| "null".equals(value)){
           value = "0";
       }
        return decimalFormat.format(Double.valueOf(value));
    }

    // 保留小数点后一位
    public static String toYuan1(String value){
        if (decimalFormat1 == null){ //判断格式
            decimalFormat1 = new DecimalFormat("0.0");
        }
        if (TextUtils.isEmpty(value)|| "null".equals(value)){
            value = "0";
        }
        return decimalFormat1.format(Double.valueOf(value));
    }

    // 转换为整数 入 1=0.01
    public static String toFen(String value){
        if (decimalFormat2 == null){ //判断格式
            decimalFormat2 = new DecimalFormat("0");
        }
        if (TextUtils.isEmpty(value)|| "null".equals(value)){
            value = "0";
        }
        return decimalFormat2.format(Double.valueOf(value) * 100);
    }


    /**
     * Formats a millisecond span as "HH:MM:SS". For example, 3,723,000 ms is 1 h 2 min 3 s and
     * gives "01:02:03". Hours are the remainder after whole days, so a 25-hour span prints
     * "01:00:00".
     */
    public static String formatDuring(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;

        return (hours < 10 ? "0"+hours : hours) + ":" + (minutes < 10 ? "0"+minutes : minutes) + ":" + (seconds < 10 ? "0"+seconds : seconds);

    }
    /**
     * Callback for getRongUserHeader. getheader gets the resolved user, failure covers a non-200
     * reply, empty data or a transport failure, and error covers onError.
     */
    public interface onHeaderListhener{
        void getheader(UserInfo userInfo);
        void failure();
        void error();
    }
}
