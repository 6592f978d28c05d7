/*
 * Wraps each server call the app makes in its own static method. Each method gets the service
 * interface from the ApiManager singleton and calls one of its methods to obtain an RxJava
 * observable. It runs that request on the io scheduler and delivers the outcome on the Android
 * main thread through a fresh anonymous ApiCallBack, which relays to the ApiCallBack the caller
 * passed in. That relay maps onFailure to the caller's onError and forwards onComplete; in most
 * methods it also forwards onSuccess unchanged. No state is kept between calls: each method builds
 * its request from its own arguments, sometimes adding fixed values, and some log a few of those
 * values before the request starts. The caller's callback is a raw ApiCallBack, so its type
 * parameter must match the envelope the chosen method produces, or the cast in the caller's own
 * onSuccess fails at runtime.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.emodels.AddComplaintModel;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.AddorderModel;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.CheckCodeModel;
import com.sydatra.xlgapp.emodels.CommentBean;
import com.sydatra.xlgapp.emodels.DynamicListModel;
import com.sydatra.xlgapp.emodels.DynamicModel;
import com.sydatra.xlgapp.emodels.FeedbakModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.HomeDataModel;
import com.sydatra.xlgapp.emodels.MakeFriendsModel;
import com.sydatra.xlgapp.emodels.RedPaperModle;
import com.sydatra.xlgapp.emodels.RefoundModel;
import com.sydatra.xlgapp.emodels.ReqInfo;
import com.sydatra.xlgapp.emodels.SayHelloModel;
import com.sydatra.xlgapp.emodels.UpdatePwdMode;
import com.sydatra.xlgapp.emodels.UpdateUserMode;
import com.sydatra.xlgapp.emodels.UploadHeader;
import com.sydatra.xlgapp.emodels.UploadPicMode;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.AddActivityMode;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BannerBean;
import com.sydatra.xlgapp.emodels.bean.BapingMsg;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateBean;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.DatelistMode;
import com.sydatra.xlgapp.emodels.bean.DatingUserInfo;
import com.sydatra.xlgapp.emodels.bean.Diamand;
import com.sydatra.xlgapp.emodels.bean.DynamicDataBean;
import com.sydatra.xlgapp.emodels.bean.DynamicNoticeBean;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.GiftServerBean;
import com.sydatra.xlgapp.emodels.bean.GlobalConfigEntity;
import com.sydatra.xlgapp.emodels.bean.GroupBean;
import com.sydatra.xlgapp.emodels.bean.GroupUserBean;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.HelloDataBean;
import com.sydatra.xlgapp.emodels.bean.HelloNumBean;
import com.sydatra.xlgapp.emodels.bean.HomePersonData;
import com.sydatra.xlgapp.emodels.bean.IncomeBean;
import com.sydatra.xlgapp.emodels.bean.LocationInfo;
import com.sydatra.xlgapp.emodels.bean.MakeFriendsDataBean;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.MyGroupListMangerBean;
import com.sydatra.xlgapp.emodels.bean.OtherInfoBean;
import com.sydatra.xlgapp.emodels.bean.OtherPicBean;
import com.sydatra.xlgapp.emodels.bean.PersonInfoBean;
import com.sydatra.xlgapp.emodels.bean.PicBean;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.RecodeDataBean;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;
import com.sydatra.xlgapp.emodels.bean.RegisterBean;
import com.sydatra.xlgapp.emodels.bean.RegisterUserBean;
import com.sydatra.xlgapp.emodels.bean.ShuyuBean;
import com.sydatra.xlgapp.emodels.bean.TouristDataBean;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.emodels.bean.UserHeadNameBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.bean.VersionBean;
import com.sydatra.xlgapp.emodels.bean.VideoBean;
import com.sydatra.xlgapp.emodels.bean.forgetUserBean;
import com.sydatra.xlgapp.pay.PayAli;
import com.sydatra.xlgapp.pay.PayWx;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class ApiRequest {
    /**
     * Sends phone, pwd, equiment and info to the service's login call, followed by a fixed 1 that
     * callers cannot change. The response arrives as a BaseEntity1 wrapping a UserInfoBean. The
     * method returns nothing, so the caller has no handle here for cancelling the request once it
     * has started.
     */
    public static void login(String phone, String pwd, String equiment, String info, final ApiCallBack callBack) {
        // The log line runs synchronously on the caller's thread, before any network work is set
        // up.
        ViewsUtils.showLog("eqmui==>" + phone + "sign==>" + info);
        // subscribeOn moves the request onto the io scheduler so the calling thread, often the UI
        // thread, is not held up. observeOn then brings every callback back to the main thread, so
        // callBack may touch views directly. Without subscribeOn the request would run on whatever
        // thread called login; without observeOn the callbacks would arrive on a background
        // thread.
        ApiManager.getInstance().getApisServices().login(phone, pwd, equiment, info, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<UserInfoBean>>() {
                    // Receives the response envelope on the main thread and passes it on
                    // untouched. Because callBack is a raw ApiCallBack, the compiler does not
                    // check that the caller expects BaseEntity1<UserInfoBean>. A mismatch shows up
                    // as a ClassCastException inside the caller's own onSuccess, not here.
                    @Override
                    public void onSuccess(final BaseEntity1<UserInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    // Failures of the request reach the caller through its onError, not its
                    // onFailure. The caller's onError implementation therefore decides what the
                    // user sees after a failed login.
                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    // Under the Rx contract a stream ends with either an error or a completion,
                    // never both. This forward therefore only happens on the normal path, and a
                    // caller that hides a progress indicator only in onComplete would leave it
                    // showing after a failure.
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Follows the same path as login but sends a verification code where login sends the password,
     * with the same fixed trailing 1. It yields the same BaseEntity1<UserInfoBean>, so one
     * caller-side success handler can serve both ways of signing in.
     */
    public static void checklogin_code(String phone, String code, String equiment, String info, final ApiCallBack callBack) {
        ViewsUtils.showLog("eqmui==>" + code + "sign==>" + info);
        ApiManager.getInstance().getApisServices().checklogin_code(phone, code, equiment, info, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<UserInfoBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<UserInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Submits a password reset. The parameters code, password, phone and sign reach forgetPwdSub
     * in exactly that order. All four are Strings, so swapping two at a call site still compiles
     * and silently sends the wrong fields. The payload type is forgetUserBean.
     */
    public static void forgetPWDSub(String code, String password, String phone, String sign, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + sign);
        ViewsUtils.showLog("phone==>" + phone + "code==>" + code);

        ApiManager.getInstance().getApisServices().forgetPwdSub(code, password, phone, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<forgetUserBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<forgetUserBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Requests a code for phone, always sending the literal "3" as the second argument. The
     * response is a raw BaseEntity1 with no typed payload, so the caller can rely only on the
     * envelope object it receives.
     */
    public static void getRegisterCode(String phone, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getRegisterCode(phone,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Shares the response handling of getRegisterCode, but its second argument is the caller's
     * macAdress instead of the fixed "3". A null or empty address is passed straight through,
     * because nothing here checks it.
     */
    public static void getRegisterCodev2(String phone, String macAdress, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getRegisterCodev2(phone,macAdress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }
    /**
     * Calls the service method named updatePWD with phone and the fixed "3". The wrapper's name
     * differs from the service method it calls, which matters when tracing callers of either one.
     */
    public static void updatePWDCode(String phone, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().updatePWD(phone, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Asks the service's getLoginCode for a code for phone, again with the fixed "3". The log line
     * prints only constant text and none of the request values.
     */
    public static void getLoginCode(String phone, final ApiCallBack callBack) {
        ViewsUtils.showLog("url==>https://api.example/lv2/appUser/getModifyCode");
        ApiManager.getInstance().getApisServices().getLoginCode(phone,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {


                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Sends a single name to the service's checkname call, with no phone, token or sign attached.
     * The caller therefore needs no session values to use it.
     */
    public static void checkName(String name, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().checkname(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes phone, code and equipmentId positionally to the service's checkcode method. The
     * caller gets back only the raw envelope.
     */
    public static void checkRegisterCode(String phone, String code, String equipmentId, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().checkcode(phone, code, equipmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Fetches a PriceBean using just sign and token, with no user id. getBalance further down
     * yields the same PriceBean type but sends a user id as well.
     */
    public static void getPricedata(String sign, String token, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getPriceData(sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<PriceBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<PriceBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Posts the whole RegisterBean as one argument, so the fields sent depend entirely on how the
     * caller filled the bean. The log line reads two getters from bean first. A null bean
     * therefore throws a NullPointerException on the calling thread before any request exists.
     */
    public static void rgister(RegisterBean bean, final ApiCallBack callBack) {
        ViewsUtils.showLog("register==>" + bean.getPhoneNum() + "pwd==>" + bean.getEquipmentId());
        ApiManager.getInstance().getApisServices().register(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends a CheckCodeModel whole and leaves its assembly to the caller. There is no logging or
     * checking here, so an incompletely filled model goes out as it is.
     */
    public static void checkUpdatePWDCode(CheckCodeModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().checkUpdatePWDCode(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The first of three home feed calls that take a HomeDataModel and return
     * List<HomePersonData>. Only this one logs sign, token and user id first. That log line
     * dereferences mode, so a null model fails here on the caller's thread rather than later
     * inside the request.
     */
    public static void getHomeData1(HomeDataModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + mode.getSign() + "token==>" + mode.getToken() + "id==>" + mode.getUserId());
        ApiManager.getInstance().getApisServices().getHomeData1(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<HomePersonData>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same input and payload types as getHomeData1, but through a different service call. Nothing
     * here dereferences mode before handing it to the service.
     */
    public static void getHomeData2(HomeDataModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getHomeData2(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<HomePersonData>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The third home feed variant. All three share their argument and envelope types, so a caller
     * can switch between them by changing only which method it calls, keeping the same model and
     * handler.
     */
    public static void getHomeData3(HomeDataModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getHomeData3(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<HomePersonData>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<HomePersonData>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes a HomeDataModel like the home feed calls, but its payload is a list of
     * TouristDataBean. A success handler shared with getHomeData1 to 3 would cast list elements to
     * the wrong type and fail when it reads them.
     */
    public static void getTouristdata(HomeDataModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getTouristdata(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<TouristDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<TouristDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Hands the BaseModel to checkHello whole. Which of BaseModel's many fields matter is decided
     * by the service method it calls, not by this wrapper.
     */
    public static void checkHello(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().checkHello(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unlike checkHello, this unpacks the model and passes sign, token, userId and dateId in that
     * order. Only those four fields leave the device, and anything else set on model is ignored.
     */
    public static void baoming(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().baoming(model.getSign(), model.getToken(), model.getUserId(), model.getDateId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model whole, whereas baoming sends only four of its fields. A caller switching
     * between the two must make sure each gets the fields it actually reads.
     */
    public static void baoming_dia(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().baoming_dia(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Whole-model request with a raw envelope. The only work done between caller and service is
     * the thread switch.
     */
    public static void baomingActivity(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().baomingActivity(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Yields List<VideoBean> for the model. This wrapper does not inspect the list, so an empty
     * list or a missing data value reaches the caller unchanged.
     */
    public static void getVideoList(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getVideolist(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<VideoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<VideoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Fetches List<HelloDataBean> and passes it on without filtering, sorting or copying.
     */
    public static void getHellodata(BaseModel model, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getHelloData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<HelloDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<HelloDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Serialises the whole MakeFriendsModel to JSON with a new Gson instance purely for the log
     * line, then sends that same model. The serialisation runs on the calling thread, so a large
     * model adds work there before the request starts.
     */
    public static void getMakeFriendsData1(MakeFriendsModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLogjson(new Gson().toJson(mode));
        ApiManager.getInstance().getApisServices().getMakeFriendsData1(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<MakeFriendsDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }
    /**
     * Takes a plain BaseModel, logs it as JSON the same way, and yields the same
     * List<MakeFriendsDataBean> payload as the friends feed calls. Search results can therefore go
     * through the same success handler.
     */
    public static void getSearchUserData1(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLogjson(new Gson().toJson(mode));
        ApiManager.getInstance().getApisServices().getsearchData1(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<MakeFriendsDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }
    /**
     * Same model and payload types as getMakeFriendsData1, but without the JSON log line, so
     * nothing extra is computed on the calling thread.
     */
    public static void getMakeFriendsDatanew(MakeFriendsModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getMakeFriendsDatanew(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<MakeFriendsDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }


    /**
     * A further friends feed call, taking MakeFriendsModel and returning
     * List<MakeFriendsDataBean>, with no logging step.
     */
    public static void getMakeFriendsData2(MakeFriendsModel mode, final ApiCallBack callBack) {

        ApiManager.getInstance().getApisServices().getMakeFriendsData2(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<MakeFriendsDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<MakeFriendsDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {

                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Posts a DynamicModel. The log line calls mode.getTrends() three times to read the first
     * image's address, key and bucket. getTrends() must therefore not return null, or the method
     * throws before the request is sent.
     */
    public static void addDynamic(DynamicModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + mode.getSign() + "token==>" + mode.getToken() +
                "url1==>" + mode.getTrends().getImage1() + "key==>" + mode.getTrends().getImage1Key() + "buck==>" + mode.getTrends().getImage1Bucket());
        ApiManager.getInstance().getApisServices().addDynamic(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs sign, token and the first image from the FeedbakModel, then hands the whole model to
     * the service. A null model fails at the log line on the calling thread.
     */
    public static void addFeedback(FeedbakModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + mode.getSign() + "token==>" + mode.getToken() + "url1==>" + mode.getImage1());
        ApiManager.getInstance().getApisServices().addDynamic(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends an UploadPicMode whole. Only what the caller put into the model travels; nothing here
     * reads files or adds image data.
     */
    public static void uploadPics(UploadPicMode mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().uploadPics(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks id, sign, token and userId in that order. follow and deleteBlack also read getId for
     * their own purposes, so what that field must hold depends on which method the model is given
     * to.
     */
    public static void deletePic(BaseModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().deletePic(model.getId(), model.getSign(), model.getToken(), model.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks model as sign, targetId, token, id. addblack instead takes sign, token, id,
     * targetId, so the two calls differ in argument order even though they carry the same four
     * kinds of value.
     */
    public static void deleteBlack(BaseModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().deleteBlack(model.getSign(), model.getTargetId(), model.getToken(), model.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends an AddComplaintModel whole to the service's addComplait method.
     */
    public static void addComplaint(AddComplaintModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().addComplait(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Takes the same AddComplaintModel as addComplaint but calls addComplait_group. The choice of
     * method, not a field in the model, decides which service call is made.
     */
    public static void addComplaint_Group(AddComplaintModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().addComplait_group(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Loads List<PicBean> for userId. sign and token are passed as separate Strings rather than
     * through a model.
     */
    public static void getPics(String sign, String token, String userId, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + sign + "token==>" + token);
        ApiManager.getInstance().getApisServices().getPics(sign, token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PicBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PicBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Reads sign, token, userId and otherId from basemode, in that order. otherId is the fourth
     * argument and must be set by the caller. The payload is a single OtherPicBean, not a list.
     */
    public static void getOtherPics(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + basemode.getSign() + "token==>" + basemode.getToken());
        ApiManager.getInstance().getApisServices().getOtherPics(basemode.getSign(), basemode.getToken(), basemode.getUserId(), basemode.getOtherId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<OtherPicBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<OtherPicBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the WX value for userId unchanged. A null or empty value is passed along because
     * nothing here validates it.
     */
    public static void setWX(String sign, String token, String userId, String WX, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + sign + "token==>" + token);
        ApiManager.getInstance().getApisServices().setWX(sign, token, userId, WX)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes sign, token, userId and broseId straight to addBrowse. The raw envelope means there
     * is no payload for the caller to use.
     */
    public static void addBrowse(String sign, String token, String userId, String broseId, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>sign==>" + sign + "token==>" + token);
        ApiManager.getInstance().getApisServices().addBrowse(sign, token, userId, broseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Loads List<DynamicDataBean> from a DynamicListModel. The log line reads sign, token and user
     * id first, so model must be non-null.
     */
    public static void getDynamicData1(DynamicListModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + model.getSign() + "token==>" + model.getToken() + "id==>" + model.getUserId());
        ApiManager.getInstance().getApisServices().getDynamicList1(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DynamicDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same logging, model and payload as getDynamicData1; only the service call differs.
     */
    public static void getDynamicData2(DynamicListModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + model.getSign() + "token==>" + model.getToken() + "id==>" + model.getUserId());
        ApiManager.getInstance().getApisServices().getDynamicList2(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DynamicDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a MineInfoBean for the current session values in basemode, after logging sign, token
     * and user id.
     */
    public static void getMyInfo(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().getMyinfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<MineInfoBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<MineInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same payload type as getMyInfo but through getMyinfo2, so one success handler can process
     * either response.
     */
    public static void getMyInfo2(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().getMyinfo2(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<MineInfoBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<MineInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Fetches List<DynamicNoticeBean>, logging the three session fields before the request.
     */
    public static void getDynamicNotice(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().getDynamicNotice(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DynamicNoticeBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DynamicNoticeBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The payload is a plain String inside BaseEntity1, so the caller's handler must be declared
     * for BaseEntity1<String>.
     */
    public static void getPhone(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().getPhone(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<String>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<String> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Whole-model request with a raw envelope and no logging.
     */
    public static void getcomeform(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getcomeform(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes only an id, with no sign or token, and returns a UserHeadNameBean.
     */
    public static void getheaderName(String id, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + id);
        ApiManager.getInstance().getApisServices().getHeader_Name(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<UserHeadNameBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<UserHeadNameBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes sign, token, userId, targetId, page and pageSize positionally, with page before
     * pageSize. gerPersonData2 takes them the other way round. For example, page "1" and pageSize
     * "20" passed in swapped order would ask for page 20 with a size of 1.
     */
    public static void gerVisitData(String sign, String token, String userId, String targetId, String page, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getRecordData(sign, token, userId, targetId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<RecodeDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<RecodeDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * The whole-model member of the person list calls. gerPersonData2 to 4 take loose Strings
     * instead, and all four share the List<PersonInfoBean> payload.
     */
    public static void gerPersonData1(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getPersondata1(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PersonInfoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to the service's cancelIntion method and returns a raw envelope.
     */
    public static void cancelIation(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().cancelIntion(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Here the order is pageSize then page, both in this method's parameters and in the service
     * call, for example pageSize "10" and page "2". The log line prints only page.
     */
    public static void gerPersonData2(String sign, String token, String userId, String pageSize, String page, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + page);
        ApiManager.getInstance().getApisServices().getPersondata2(sign, token, userId, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PersonInfoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Order is page then pageSize, matching gerVisitData and gerPersonData4 but not
     * gerPersonData2.
     */
    public static void gerPersonData3(String sign, String token, String userId, String page, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getPersondata3(sign, token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PersonInfoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Another person list call, also with page before pageSize; it logs pageSize only.
     */
    public static void gerPersonData4(String sign, String token, String userId, String page, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getPersondata4(sign, token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PersonInfoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId, targetId and page. No page size is sent from here. The payload is
     * List<GiftDataBean>.
     */
    public static void getMyGiftdata(String sign, String token, String userId, String targetId, String page, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + page);
        ApiManager.getInstance().getApisServices().getMyGift(sign, token, userId, targetId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GiftDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GiftDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Yields BaseEntity1<Integer>. Integer is an object type, so a caller unboxing the number
     * should allow for it being null.
     */
    public static void getMyGiftprice(String sign, String token, String userId, String targetId, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + targetId);
        ApiManager.getInstance().getApisServices().getMyGiftprice(sign, token, userId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<Integer>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<Integer> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Inserts the literal "2" as the second service argument, between sign and token. Callers
     * supply only sign, token, userId and targetId.
     */
    public static void duihuangift(String sign, String token, String userId, String targetId, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + targetId);
        ApiManager.getInstance().getApisServices().duihuangift(sign, "2", token, userId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The first of three gift calls with the same four String parameters and a GiftServerBean
     * payload. The last argument is a page size, not a page number.
     */
    public static void getGiftdata1(String sign, String token, String userId, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getGiftData1(sign, token, userId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<GiftServerBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Like getGiftdata1 but with a targerId before pageSize. Its payload is List<GiftDataBean>
     * rather than GiftServerBean, so the two need different handlers.
     */
    public static void getSendGiftdata(String sign, String token, String userId, String targerId, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + userId);
        ApiManager.getInstance().getApisServices().getSendGiftData(sign, token, userId, targerId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GiftDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GiftDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same arguments and payload type as getGiftdata1, through getGiftData2.
     */
    public static void getGiftdata2(String sign, String token, String userId, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getGiftData2(sign, token, userId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<GiftServerBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Completes the trio with getGiftData3, taking sign, token, userId and pageSize again.
     */
    public static void getGiftdata3(String sign, String token, String userId, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getGiftData3(sign, token, userId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<GiftServerBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<GiftServerBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes alia as the fourth argument, after sign, token and userId.
     */
    public static void setWXPay(String sign, String token, String userId, String alia, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + userId);
        ApiManager.getInstance().getApisServices().setWXPay(sign, token, userId, alia)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The hide value travels as a String, so the caller chooses its text form; it is forwarded
     * without any conversion.
     */
    public static void setHide(String sign, String token, String userId, String hide, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + userId);
        ApiManager.getInstance().getApisServices().sethide(sign, token, userId, hide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls getVideo_other with targeId last. The envelope is raw, so any data in it is untyped
     * for the caller.
     */
    public static void getVideo(String sign, String token, String userId, String targeId, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + userId);
        ApiManager.getInstance().getApisServices().getVideo_other(sign, token, userId, targeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Mirrors getVideo but calls getVoice_other with the same four arguments in the same order.
     */
    public static void getVoice(String sign, String token, String userId, String targeId, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + userId);
        ApiManager.getInstance().getApisServices().getVoice_other(sign, token, userId, targeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Callers pass sign, token, userId, xingming, idCard, zhengmian, but the service receives
     * xingming, idCard, zhengmian, sign, token, userId. The reordering happens only on this line,
     * so a change to either signature must be reflected here.
     */
    public static void subRenzheng(String sign, String token, String userId, String xingming, String idCard, String zhengmian, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + sign);
        ApiManager.getInstance().getApisServices().subRengzhen(xingming, idCard, zhengmian, sign, token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode whole to replySayhello and returns a raw envelope.
     */
    public static void replySayhello(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().replySayhello(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same BaseModel argument as replySayhello but through the separate replySayhello2 service
     * method.
     */
    public static void replySayhello2(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().replySayhello2(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a VersionBean for a caller-built model. getGlobalData, by contrast, builds its own
     * model holding the app's version code.
     */
    public static void getVerson(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getVersion(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<VersionBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<VersionBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs mode.toString(), so the printed text depends on DatelistMode's toString. The payload is
     * List<DateBean>.
     */
    public static void getDateListGril(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateListGril(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Second DatelistMode date list, with the same log line and payload type.
     */
    public static void getDateListGril2(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateListGril2(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Third variant of the DatelistMode date list through getDateListGril3.
     */
    public static void getDateListGril3(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateListGril3(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes a HomeDataModel but returns List<DateBean>, the element type of the date lists, not
     * ActivityBean.
     */
    public static void getActivityList(HomeDataModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityList(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<ActivityBean> from a BaseModel. Its element type differs from getActivityList,
     * so their handlers are not interchangeable.
     */
    public static void getActivityListNew(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityListnew(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same payload as getActivityListNew, through getActivityEnorllList.
     */
    public static void getActivityEnorllList(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityEnorllList(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Whole BaseModel sent to commentActivity, with a raw envelope.
     */
    public static void commentActivity(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().commentActivity(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The payload is a single CommentBean rather than a list.
     */
    public static void getCommentLab(BaseModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getCommentLab(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<CommentBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<CommentBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Yields List<ActivityBean> from getActivityCommentById.
     */
    public static void getActivityCommentById(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityCommentById(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same payload as getActivityCommentById through getActivityCommentOther.
     */
    public static void getActivityCommentOther(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityCommentOther(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns one ActivityBean rather than a list, unlike the two comment list calls just above.
     */
    public static void getActivityCommentInfo(BaseModel mode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getActivityCommentInfo(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Base DatelistMode list call; it logs the model's toString and returns List<DateBean>.
     */
    public static void getDateList(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateList(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs toString and sends the model to clearUnderCunt_group. Only a raw envelope comes back.
     */
    public static void clearUnderCunt_G(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().clearUnderCunt_group(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Counterpart of clearUnderCunt_G that calls clearUnderCunt_friend with the same model
     * handling.
     */
    public static void clearUnderCunt_F(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().clearUnderCunt_friend(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Payload is a single UserGroupListBean, not a list, despite the method's name.
     */
    public static void getUserGroupList(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getuserGroupList(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<UserGroupListBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<UserGroupListBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to videopay after logging its toString. No typed payload is returned.
     */
    public static void video_pay(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().videopay(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to wechatpay the same way; the raw envelope is all the caller gets.
     */
    public static void wechat_pay(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().wechatpay(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to picpay; it shares the logging and raw envelope of video_pay and
     * wechat_pay.
     */
    public static void pic_pay(BaseModel mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().picpay(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * DatelistMode list through getDateList2, with the same logging and payload as getDateList.
     */
    public static void getDateList2(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateList2(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * DatelistMode list through getDateList3.
     */
    public static void getDateList3(DatelistMode mode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getdateListParm==>" + mode.toString());
        ApiManager.getInstance().getApisServices().getDateList3(mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DateBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DateBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes no request values at all, only the callback, and returns List<PersonInfoBean>.
     */
    public static void getAssistant(final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getAssistant()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PersonInfoBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PersonInfoBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to the service's addGrop method.
     */
    public static void addGrup(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().addGrop(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Returns List<BannerBean> for basemode.
     */
    public static void getBannerData(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getBannerData(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<BannerBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs user id, token and sign, so basemode must be non-null. The raw envelope leaves any
     * result untyped.
     */
    public static void checkGuanliyuan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getUserId() +
                " token==>" + basemode.getToken() + " sign==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().checkGuanliyuan(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes a GroupModle, not a BaseModel, and returns a RedPaperInfo. The log line reads three
     * session fields first.
     */
    public static void getRedPaperInfo(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getUserId() +
                " token==>" + basemode.getToken() + " sign==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getRedPaperInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<RedPaperInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same input and payload types as getRedPaperInfo, through getOpenRedPaper, so both can share
     * one handler.
     */
    public static void getOpenRedPaper(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getUserId() +
                " token==>" + basemode.getToken() + " sign==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getOpenRedPaper(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<RedPaperInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends a BaseModel to exitGrop, while most other group calls here take a GroupModle.
     */
    public static void exitGrup(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().exitGrop(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<GroupUserBean> for a GroupModle.
     */
    public static void getGroupUser(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getGroupUser(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupUserBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupUserBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Payload is one MyGroupListMangerBean object rather than a list.
     */
    public static void getMyGroupList(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getMygroupList(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<MyGroupListMangerBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<MyGroupListMangerBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Returns a GroupsInfoBeans for the group described by basemode.
     */
    public static void getGroupInfo(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getgroupInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<GroupsInfoBeans>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<GroupsInfoBeans> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a DatingUserInfo for a BaseModel.
     */
    public static void getDatingUserInfo(BaseModel baseModel, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getDatingUserInfo(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<DatingUserInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<DatingUserInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Returns List<GroupBean> through getMyJoingroupList.
     */
    public static void getMyJoinGroupList(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getMyJoingroupList(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the GroupModle to the service's Joingroup method.
     */
    public static void getJoinGroup(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().Joingroup(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same argument as getJoinGroup through Joingroup_gril. Which service method is chosen depends
     * on which wrapper the caller uses, not on a model field.
     */
    public static void getJoinGroup_gril(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().Joingroup_gril(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same argument as getJoinGroup through Joingroup_boy.
     */
    public static void getJoinGroup_boy(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().Joingroup_boy(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<GroupBean> through getGroupList.
     */
    public static void getGrupList(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getGroupList(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the GroupModle to fenxiangGroup; the raw envelope carries no typed payload.
     */
    public static void fenxiangGrup(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().fenxiangGroup(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes a GroupModle and, like getGrupList, yields List<GroupBean>.
     */
    public static void getHomedatingList(GroupModle basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getHomedatingList(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks sign, token, dateId and userId in that order. baoming reads the same fields but
     * sends userId before dateId.
     */
    public static void deleteDate(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().deleteDate(basemode.getSign(), basemode.getToken(), basemode.getDateId(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the BaseModel to deleteActivity whole.
     */
    public static void deleteActivity(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().deleteActivity(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a single ShuyuBean.
     */
    public static void getshuyu(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getShuyu(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ShuyuBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ShuyuBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to sendbapinMsg.
     */
    public static void sendBaping(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().sendbapinMsg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends basemode to chehuiMsg; the result is a raw envelope.
     */
    public static void chehuiMsg(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().chehuiMsg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a BapingMsg object.
     */
    public static void getBaping(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getBapingMsg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<BapingMsg>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<BapingMsg> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to jinyanMsg with no logging.
     */
    public static void jinyanMsg(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().jinyanMsg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Passes sign, token, targetId and trendsId, in the same order as the parameters, to
     * complaitDynamic.
     */
    public static void companit(String sign,String token,String targetId,String trendsId,final ApiCallBack callBack){
        ViewsUtils.showLog("sign==>"+sign);
        ApiManager.getInstance().getApisServices().complaitDynamic(sign,token,targetId,trendsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId, money, alipayName, then the literal "2", then alipayAccount and
     * alipayMobil. The caller never supplies that sixth value. Because all are Strings, inserting
     * or removing one shifts every later field.
     */
    public static void addCash(String sign, String token, String userId, String money, String alipayName, String alipayAccount, String alipayMobil, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + userId);
        ApiManager.getInstance().getApisServices().addCash(sign, token, userId, money, alipayName, "2", alipayAccount, alipayMobil)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Logs all five fields, then sends sign, token, giftId, targetId and userId in that order. A
     * null basemode fails at the log line.
     */
    public static void sendGift(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("getSign==>" + basemode.getSign() + " getToken" + basemode.getToken()
                + " getGiftId" + basemode.getGiftId() + " getTargetId" + basemode.getTargetId() + " getUserId"
                + basemode.getUserId());
        ApiManager.getInstance().getApisServices().sendGift(basemode.getSign(), basemode.getToken(), basemode.getGiftId(), basemode.getTargetId(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs the gift id, then sends the whole model to deleteTrends.
     */
    public static void deleteTrends(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().deleteTrends(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Despite the log line, only sign, token and userId from basemode are sent.
     */
    public static void refreshOnlineTime(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().refreshOnlineTime(basemode.getSign(), basemode.getToken(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same three unpacked fields as refreshOnlineTime, through refreshOnlineTime2.
     */
    public static void refreshOnlineTime2(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().refreshOnlineTime2(basemode.getSign(), basemode.getToken(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId, then password2 before password1, then oldPassword last. All six
     * are Strings, so the compiler cannot catch a swapped pair, and the order must follow the
     * service signature.
     */
    public static void updatePwd(UpdatePwdMode basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().updatePwd(basemode.getSign(), basemode.getToken(), basemode.getUserId(), basemode.getPassword2(), basemode.getPassword1(), basemode.getOldPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Unpacks thirteen fields, turning kind and type into text with + "". For example, a kind of 1
     * is sent as "1". If either getter returns a null object, the text "null" is sent instead.
     */
    public static void reFound(RefoundModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().reFound(basemode.getSign(), basemode.getToken(), basemode.getContentNum(),
                basemode.getKind() + "", basemode.getUserId(), basemode.getMobile(), basemode.getMoney(), basemode.getName(), basemode.getType() + "",
                basemode.getBackContent(), basemode.getPayImage1(), basemode.getPayImage2(), basemode.getPayImage3())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<IncomeBean>.
     */
    public static void getIncome(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getIncome(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<IncomeBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same payload type as getIncome through getDiaIncome, so one list handler serves both.
     */
    public static void getDiaIncome(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getDiaIncome(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<IncomeBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<IncomeBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, attentionId and then id. The log line reads id and attentionId first.
     */
    public static void follow(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getId() + "actionid==>" + basemode.getAttentionId());
        ApiManager.getInstance().getApisServices().follow(basemode.getSign(), basemode.getToken(), basemode.getAttentionId(), basemode.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks the same four fields in the same order as follow, but calls cancel_follow and does
     * not log.
     */
    public static void cancel_follow(BaseModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().cancel_follow(basemode.getSign(), basemode.getToken(), basemode.getAttentionId(), basemode.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes action first, then sign, token, trendsId and userId. The log line prints id and
     * attentionId, neither of which is sent.
     */
    public static void dianzan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getId() + "actionid==>" + basemode.getAttentionId());
        ApiManager.getInstance().getApisServices().dianzan(basemode.getAction(), basemode.getSign(), basemode.getToken(), basemode.getTrendsId(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Identical argument list to dianzan, through canceldianzan.
     */
    public static void canceldianzan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getId() + "actionid==>" + basemode.getAttentionId());
        ApiManager.getInstance().getApisServices().canceldianzan(basemode.getAction(), basemode.getSign(), basemode.getToken(), basemode.getTrendsId(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Needs only a callback: the request model is built inside the method from the app's own
     * version code and a system number. All other BaseModel fields keep whatever values a new
     * BaseModel has.
     */
    public static void getGlobalData(final ApiCallBack callBack) {
        BaseModel model = new BaseModel();
        // The "" + prefix turns the version code into text; for example, a version code of 42 is
        // sent as "42". MyApplication.getAppContext() must already be available when this runs.
        model.setId("" + Utils.getVersionCode(MyApplication.getAppContext()));
        // The same literal "3" that the code request methods above send as their second argument.
        model.setSysNum("3");
        ApiManager.getInstance().getApisServices().getGlobalData(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<GlobalConfigEntity>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<GlobalConfigEntity> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);
                    }

                    // The super call keeps the base class's error handling, then the message is
                    // logged and a fixed toast is shown. This block does not notify callBack
                    // itself; the caller's error path is the onFailure override below.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        Utils.showToast("服务器更新中，请稍后再试...");

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs the gift id, then sends basemode to lookwx.
     */
    public static void lookwx(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().lookwx(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to the service's updaSign method; the wrapper and service names differ.
     */
    public static void updateSign(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().updaSign(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });

    }

    /**
     * Returns a HelloNumBean.
     */
    public static void gethelloPrice(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().gethelloPrice(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<HelloNumBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<HelloNumBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns the same HelloNumBean type as gethelloPrice, through getdatePrice.
     */
    public static void getdatePrice(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().getdatePrice(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<HelloNumBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<HelloNumBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Logs date id and sign, then returns one ActivityBean from getMydateinfo.
     */
    public static void getMydateInfo(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getDateId()+" sign==>"+basemode.getSign());
        ApiManager.getInstance().getApisServices().getMydateinfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Returns List<ActivityBean> from getDateMine.
     */
    public static void getdateMine(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().getDateMine(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Whole-model call to jujueDate. jujueDate_old below sends unpacked fields instead.
     */
    public static void jujueDate(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().jujueDate(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks sign, token, userId, enrollId and reason. Only these five fields are sent, whatever
     * else the model holds.
     */
    public static void jujueDate_old(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().jujueDate_old(basemode.getSign(),basemode.getToken(),basemode.getUserId(),basemode.getEnrollId(),basemode.getReason())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model whole to checkSameGroup. Any answer comes back inside a raw envelope.
     */
    public static void checkSameGroup(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().checkSameGroup(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to xianshiqun after logging the gift id.
     */
    public static void xianshiqun(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().xianshiqun(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Only sign, token and userId are sent. The answer arrives in a raw envelope, so the caller
     * reads it untyped.
     */
    public static void getVipTime(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().getVipTime(model.getSign(), model.getToken(), model.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the model to duihuanVip.
     */
    public static void duihuanVip(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().duihuanVip(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Whole-model call to the service's tongyieDate; the wrapper's spelling differs.
     */
    public static void tongyiDate(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().tongyieDate(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends enrollId first, then sign, token and userId, an order unlike jujueDate_old's, which
     * puts enrollId fourth.
     */
    public static void tongyiDate_old(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().tongyieDate_old(model.getEnrollId(),model.getSign(),model.getToken(),model.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Sends the model to face_renzheng.
     */
    public static void facetoserver(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().face_renzheng(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to quxiaoDate.
     */
    public static void quxiaoDate(BaseModel model, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + model.getGiftId());
        ApiManager.getInstance().getApisServices().quxiaoDate(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Returns a single ActivityBean and does no logging.
     */
    public static void startFinishActivity(BaseModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().startFinishActivity(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same payload type as startFinishActivity, through sureFinishActivity.
     */
    public static void sureFinishActivity(BaseModel model, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().sureFinishActivity(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Logs the gift id and requests List<ActivityBean>. Which entries come back depends on the
     * fields the caller set on basemode.
     */
    public static void getdateOther(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().getDateMine(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs sign and token, then requests List<ActivityBean> from getDateMine2.
     */
    public static void getdateMine2(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + basemode.getSign() + " token==>" + basemode.getToken());
        ApiManager.getInstance().getApisServices().getDateMine2(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<ActivityBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<ActivityBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns an AppUserTime.
     */
    public static void getUserTimes(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().getUserTimes(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<AppUserTime>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<AppUserTime> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to fabu.
     */
    public static void fabu(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().fabu(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls the service's addFriend; the wrapper's spelling differs.
     */
    public static void addFriden(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().addFriend(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the model to duihuanyue.
     */
    public static void duihuanyue(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().duihuanyue(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Logs date id and returns a DateInfo.
     */
    public static void getDateInfo(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getDateId());
        ApiManager.getInstance().getApisServices().getDateInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<DateInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }




    /**
     * Logs date id and returns an ActivityBean. It takes the same kind of model as getDateInfo but
     * yields a different type.
     */
    public static void getActivityInfo(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getDateId());
        ApiManager.getInstance().getApisServices().getActivityInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends the model to ckIsJojin; the answer is untyped.
     */
    public static void getIsJoin(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getDateId());
        ApiManager.getInstance().getApisServices().ckIsJojin(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a DateInfo, the same type as getDateInfo, through getMineDateInfo.
     */
    public static void getMineDateInfo(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGiftId());
        ApiManager.getInstance().getApisServices().getMineDateInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<DateInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs four model fields, then sends the whole UpdateUserMode. The reply is
     * BaseEntity1<UserInfoBean>, the same type login returns, so a caller can refresh stored user
     * data with the same code.
     */
    public static void setUserInfo(UpdateUserMode basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("sigin==>" + basemode.getSign());
        ViewsUtils.showLog("getConstellation==>" + basemode.getConstellation());
        ViewsUtils.showLog("getLabel==>" + basemode.getLabel());
        ViewsUtils.showLog("getCity==>" + basemode.getCity());

        ApiManager.getInstance().getApisServices().UpdateUserInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<UserInfoBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<UserInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks image address, bucket and key first, then sign, token and userId.
     */
    public static void updateheader(UploadHeader basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getImageAddr());
        ApiManager.getInstance().getApisServices().Uploadheader(basemode.getImageAddr(), basemode.getImageBucket(), basemode.getImageKey(), basemode.getSign(), basemode.getToken(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the UploadHeader whole, unlike updateheader, which unpacks it into six Strings.
     */
    public static void updateheaderbg(UploadHeader basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getImageAddr());
        ApiManager.getInstance().getApisServices().Uploadheaderbg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Logs the group id, then sends the GroupModle to creatGroup.
     */
    public static void creatGroup(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getGroupId());
        ApiManager.getInstance().getApisServices().creatGroup(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends a SayHelloModel whole.
     */
    public static void sayHelloTosever(SayHelloModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().sayHelloTosever(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the GroupModle to tongyi.
     */
    public static void tongyi(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().tongyi(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Calls tongyihaoyou with the GroupModle.
     */
    public static void tongyi_jiahaoyou(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().tongyihaoyou(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the GroupModle to updateGroupInfo.
     */
    public static void updateGroupInfo(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().updateGroupInfo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends an AddActivityMode whole.
     */
    public static void addActivity(AddActivityMode basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().addActivity(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Takes a HomeDataModel, not an AddActivityMode, and sends it to addActivity_dia.
     */
    public static void addActivity_dia(HomeDataModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().addActivity_dia(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }



    /**
     * Sends a RedPaperModle whole.
     */
    public static void sendRedpaper(RedPaperModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().sendRedpaper(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Any count in the reply is untyped, because the envelope is raw.
     */
    public static void getUnreadNumGroup(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getUnreadGroupNum(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Friend counterpart of getUnreadNumGroup, through getUnreadFriendNum.
     */
    public static void getUnreadNumFriend(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getUnreadFriendNum(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the GroupModle to jujue.
     */
    public static void jujue(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().jujue(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls jujuehaoyou with the GroupModle.
     */
    public static void jujue_haoyou(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().jujuehaoyou(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to sendDataMsg.
     */
    public static void sendDataMessage(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().sendDataMsg(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<PingLunBean>.
     */
    public static void getPinglun(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getPinglun(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PingLunBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to addPinglun.
     */
    public static void addPinglun(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().addPinglun(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to deletePinglun.
     */
    public static void deletePinglun(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().deletePinglun(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to getmessageToserver; the reply is a raw envelope.
     */
    public static void getmessageToServer(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getmessageToserver(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls replyPinglun and gets back List<PingLunBean>, the same type as getPinglun.
     */
    public static void getReplyPinglun(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().replyPinglun(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<PingLunBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Returns List<GroupBean> from a GroupModle.
     */
    public static void getShenheData(GroupModle basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getShengheData(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same payload as getShenheData but takes a BaseModel.
     */
    public static void getShenheData_friend(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getShengheData_friend(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<GroupBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<GroupBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns List<RegisterUserBean>.
     */
    public static void getRegisterUser(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().getRegisterUser(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<RegisterUserBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<RegisterUserBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to jiesan.
     */
    public static void jiesan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().jiesan(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls the service's yichuqun.
     */
    public static void yiychubenqun(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().yichuqun(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to jinyan_all.
     */
    public static void jinyanAll(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().jinyan_all(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Sends basemode to upLv.
     */
    public static void upLv(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().upLv(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls jiechujinyan_all, the counterpart of jinyanAll's service call.
     */
    public static void jiechujinyanAll(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().jiechujinyan_all(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to isOpenRed; the reply is untyped.
     */
    public static void isOpenRed(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().isOpenRed(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Sends basemode to isOpenPic in the same way as isOpenRed.
     */
    public static void isOpenPic(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().isOpenPic(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to shezhiguanliyuan.
     */
    public static void shezhiguanliyuan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().shezhiguanliyuan(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls quxiaoguanliyuan, the counterpart of shezhiguanliyuan's service call.
     */
    public static void quxiaoguanliyuan(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().quxiaoguanliyuan(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends basemode to tuichu.
     */
    public static void tuichu(BaseModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getSign());
        ApiManager.getInstance().getApisServices().tuichu(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends sign, token, userId, situationId and then pageSize. Returns List<DynamicDataBean>.
     */
    public static void getMydnamic(String sign, String token, String userId, String situationId, String pageSize, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getMydnamic(sign, token, userId, situationId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DynamicDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * loginId and targetId take the third and fourth places, and pageSize comes before
     * situationId, the reverse of getMydnamic's order.
     */
    public static void getOtherMydnamics(String sign, String token, String loginId, String targetId, String pageSize, String situationId, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + pageSize);
        ApiManager.getInstance().getApisServices().getOhterdnamics(sign, token, loginId, targetId, pageSize, situationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<DynamicDataBean>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<DynamicDataBean>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks video address, bucket and key, then sign, token and userId.
     */
    public static void addVoice(AddVideoModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("id==>" + basemode.getVideo());
        ApiManager.getInstance().getApisServices().addVoice(basemode.getVideo(), basemode.getVideoBucket(), basemode.getVideoKey(), basemode.getSign(), basemode.getToken(), basemode.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Logs latitude, longitude and address, then sends the LocationInfo whole.
     */
    public static void addPosition(LocationInfo info, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + info.getLatitude() + "token==>" + info.getLongitude() + "id==>" + info.getAddress());
        ApiManager.getInstance().getApisServices().addpoint(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The reply type is ReqInfo<String>, not BaseEntity1, so the caller's handler must be written
     * for ReqInfo.
     */
    public static void addVideo(AddVideoModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().addVideo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<ReqInfo<String>>() {
                    @Override
                    public void onSuccess(final ReqInfo<String> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Sends the AddVideoModel whole to deleteVideo; the reply is a BaseEntity1.
     */
    public static void deleteVideo(AddVideoModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().deleteVideo(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Unpacks the same six fields as addVoice but with sign, token and userId first.
     */
    public static void addUserVideo(AddVideoModel basemode, final ApiCallBack callBack) {
        ViewsUtils.showLog("data==>" + basemode.getSign() + "token==>" + basemode.getToken() + "id==>" + basemode.getUserId());
        ApiManager.getInstance().getApisServices().addUserVideo(basemode.getSign(), basemode.getToken(), basemode.getUserId(), basemode.getVideo(), basemode.getVideoBucket(), basemode.getVideoKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Takes no request values and returns List<Diamand>.
     */
    public static void getDiamand(final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getDiamand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<Diamand>>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<List<Diamand>> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Returns a PriceBean like getPricedata but also sends userid.
     */
    public static void getBalance(String sign, String token, String userid, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().getBanlance(sign, token, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<PriceBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<PriceBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * The reply is ReqInfo<PayWx>. A handler written for BaseEntity1 would fail with a
     * ClassCastException when it arrives.
     */
    public static void addOrderwx(AddorderModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().indentAddWx(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<ReqInfo<PayWx>>() {
                    @Override
                    public void onSuccess(final ReqInfo<PayWx> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Same shape as addOrderwx, with ReqInfo<PayAli> as the reply type.
     */
    public static void addOrderAli(AddorderModel basemode, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().indentAddAli(basemode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<ReqInfo<PayAli>>() {
                    @Override
                    public void onSuccess(final ReqInfo<PayAli> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Builds a BaseModel in which loginId becomes userId and targetId stays targetId. The
     * parameter order is sign, targetId, token, loginId, so a call site that passes token second
     * sends it as the target id.
     */
    public static void getOtherInfo(String sign, String targetId, String token, String loginId, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + sign + " targeId==>" + targetId);
        ViewsUtils.showLog("token==>" + token + " userId==>" + loginId);
        // A new model per call keeps fields from leaking between requests; unset fields keep their
        // defaults.
        BaseModel model = new BaseModel();
        model.setSign(sign);
        model.setTargetId(targetId);
        model.setToken(token);
        model.setUserId(loginId);
        ApiManager.getInstance().getApisServices().getOtherInfo(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<OtherInfoBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<OtherInfoBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes sign, token, id and targetId in that order to AddBlack.
     */
    public static void addblack(String sign,String token, String id, String targetId, final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().AddBlack(sign,token, id, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(final BaseEntity1 updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Passes sign, targetId, token and id as given to getDateData_chart and returns a DateInfo.
     */
    public static void getdateData_chart(String sign,String targetId,String token,String id, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + sign+" token==>"+token+" targeid==>"+targetId+" id==>"+id);
        ApiManager.getInstance().getApisServices().getDateData_chart(sign,targetId,token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<DateInfo>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<DateInfo> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Builds a model in which otherId goes to otherId and id to userId. The reply is an
     * ActivityBean, not a DateInfo.
     */
    public static void getdateDatanew_chart(String sign,String otherId,String token,String id, final ApiCallBack callBack) {
        ViewsUtils.showLog("sign==>" + sign+" token==>"+token+" targeid==>"+otherId+" id==>"+id);
        BaseModel model = new BaseModel();
        model.setUserId(id);
        model.setToken(token);
        model.setSign(sign);
        model.setOtherId(otherId);
        ApiManager.getInstance().getApisServices().getDateDatanew_chart(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<ActivityBean>>() {
                    @Override
                    public void onSuccess(final BaseEntity1<ActivityBean> updateVersionBeanBaseEntity) {
                        callBack.onSuccess(updateVersionBeanBaseEntity);

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Requests url and expects an okhttp3 ResponseBody rather than a BaseEntity1 envelope.
     */
    public static void downloadFile(String url,final ApiCallBack callBack) {
        ApiManager.getInstance().getApisServices().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(final ResponseBody updateVersionBeanBaseEntity) {

                    }

                    @Override
                    public void onFailure(final Throwable e) {
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
}
