/*
 * Turns each remote call of the services object from ApiManager.getInstance() into a static method
 * that logs one field of the request model, runs the request on RxJava's IO scheduler and reports
 * back on the Android main thread. Every method takes a BaseModel as the request argument and a
 * caller's ApiCallBack. It subscribes a fresh ApiCallBack typed to that call's response shape and
 * relays success, failure and completion to the caller, with onFailure passed on as the caller's
 * onError. The methods share no state and return at once, so the caller hears the outcome later.
 * They differ only in the service method called, the response type and whether getGiftId or
 * getSign is logged.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PingLunBean;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Declares no fields and only static methods, so callers use it without making an instance, and
 * concurrent calls cannot interfere through this class.
 */
public class ApiRequstNew {

    /**
     * Passes baseModel to the addBistro service call and hands the caller a raw BaseEntity1 with
     * no declared payload type. For example, a click handler calls this and returns at once;
     * later, on the main thread, the caller's onSuccess receives the entity and then onComplete
     * runs.
     */
    public static void addBistro(BaseModel baseModel, final ApiCallBack callBack){
        // getGiftId is read before any request is built, so a null baseModel throws
        // NullPointerException here and nothing is sent; a null id only prints as "id==>null"
        // through string concatenation.
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        // subscribeOn(Schedulers.io()) moves the subscription, and with it the service request,
        // onto RxJava's IO pool. observeOn(AndroidSchedulers.mainThread()) then delivers every
        // callback on the Android main thread, so the caller may touch views; without observeOn
        // the callbacks would run on an IO thread.
        ApiManager.getInstance().getApisServices().addBistro(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    // The inner callback's type argument must fit the element type of the
                    // service's Observable for this to compile; the raw BaseEntity1 used here
                    // accepts whatever entity the call emits.
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        // The caller's callBack is a raw ApiCallBack, so the entity passes through
                        // untyped and the caller has to cast it to the shape named in the inner
                        // callback.
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure reaches the caller through its onError with the same
                        // Throwable, unwrapped and unchanged.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Completion is relayed as its own event so the caller can tell when the
                        // request stream has ended, separately from receiving the entity.
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Same flow as addBistro but against the addGSQ service call; the caller again gets a raw
     * BaseEntity1 and must inspect it without a typed payload.
     */
    public static void addGSQ(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        // The services object is looked up anew through ApiManager on each call; this class keeps
        // no reference to it between calls.
        ApiManager.getInstance().getApisServices().addGSQ(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls laudBistro on the services object and reports a raw BaseEntity1. unlaudBistro takes
     * the same kind of model and reports the same shape, so one caller-side handler can serve
     * both.
     */
    public static void laudBistro(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        // Nothing is done with the subscription this chain returns, so this method offers no way
        // to cancel the request once it is issued.
        ApiManager.getInstance().getApisServices().laudBistro(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls laudGSQ and reports a raw BaseEntity1; unlaudGSQ has the identical shape, which lets
     * callers switch between the two with one callback type.
     */
    public static void laudGSQ(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().laudGSQ(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The wrapper is spelled bistroInfo but calls the service method bistroinfo, all lower case,
     * so trace the endpoint by that spelling. Unlike the other info calls, it declares no payload
     * type and the caller receives a raw BaseEntity1.
     */
    public static void bistroInfo(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        // Calls bistroinfo, the lower-case name of the service method.
        ApiManager.getInstance().getApisServices().bistroinfo(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls unlaudBistro and reports a raw BaseEntity1, the same as laudBistro, so success
     * handling for both can be shared.
     */
    public static void unlaudBistro(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().unlaudBistro(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls unlaudGSQ; the request and response shapes match laudGSQ, and completion and errors
     * follow the same relay as every other method here.
     */
    public static void unlaudGSQ(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().unlaudGSQ(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


    /**
     * Calls getBistroList with its inner callback typed BaseEntity1<List<BaseBeanNew>>, the shape
     * a caller should cast the success value to before reading the list.
     */
    public static void getBistroList(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getBistroList(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    // The typed parameter only fixes the compile-time match with the service
                    // Observable; the same object is passed to the caller unchanged.
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getBistroListByid with the same list shape as getBistroList; which entries come back
     * depends on the fields the caller has set in baseModel, since this method sends it without
     * change.
     */
    public static void getBistroListByid(BaseModel baseModel, final ApiCallBack callBack){
        // As in the other methods, the log is written on the calling thread before the request is
        // scheduled on the IO pool.
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getBistroListByid(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getUserTypelist and relays a BaseEntity1<List<BaseBeanNew>>, so callers that already
     * handle the bistro lists can reuse the same casting code.
     */
    public static void getUserTypelist(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getUserTypelist(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The wrapper is named getJinengList but calls getJinenglist with a lower-case l on the
     * services object; the result is a BaseEntity1<List<BaseBeanNew>>.
     */
    public static void getJinengList(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getJinenglist(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getUserlable, spelled as it stands, and relays a BaseEntity1<List<BaseBeanNew>> to the
     * caller without change.
     */
    public static void getUserlable(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getUserlable(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * The wrapper adds a get prefix to the service method it calls, replyPinglunxjg. Its inner
     * callback is typed BaseEntity1<List<PingLunBean>>, a different element type from the
     * BaseBeanNew lists above, so callers must cast accordingly.
     */
    public static void getReplyPinglunxjg(BaseModel baseModel, final ApiCallBack callBack){
        // Logs getSign instead of getGiftId under the same "id==>" label; as before, a null
        // baseModel throws before the request starts.
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().replyPinglunxjg(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    // A caller that casts this value to a list of BaseBeanNew compiles but fails
                    // with ClassCastException when it reads an element, because the elements are
                    // PingLunBean.
                    @Override
                    public void onSuccess(BaseEntity1<List<PingLunBean>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls replyPinglungsq, the service method without the get prefix, and returns the same
     * BaseEntity1<List<PingLunBean>> shape as getReplyPinglunxjg.
     */
    public static void getReplyPinglungsq(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().replyPinglungsq(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PingLunBean>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls getcoinList, with a lower-case c, and relays a BaseEntity1<List<BaseBeanNew>>. Unlike
     * the methods on either side of it, it logs getGiftId.
     */
    public static void getCoinList(BaseModel baseModel, final ApiCallBack callBack){
        // This group of list calls goes back to logging getGiftId rather than getSign.
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getcoinList(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getcoingsqList for what the wrapper names getCoinList_GSQ; the response is a
     * BaseEntity1<List<BaseBeanNew>>, like getCoinList.
     */
    public static void getCoinList_GSQ(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getcoingsqList(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getcoinListBxg for what the wrapper names getCoinListbxg; it relays the same list
     * shape as the other two coin-list methods.
     */
    public static void getCoinListbxg(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getcoinListBxg(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls getgsqList, all lower case on the services side, and relays a
     * BaseEntity1<List<BaseBeanNew>> just as getBistroList does.
     */
    public static void getGSQList(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getgsqList(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getgsqListByid; like getBistroListByid, the selection comes from whatever baseModel
     * carries, and the result is a BaseEntity1<List<BaseBeanNew>>.
     */
    public static void getGSQListByid(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getGiftId());
        ApiManager.getInstance().getApisServices().getgsqListByid(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getXJGPinglun and relays a BaseEntity1<List<PingLunBean>>; from this method to the end
     * of the class every wrapper logs getSign.
     */
    public static void getXJGPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getXJGPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PingLunBean>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getUserCardPinglun and relays a BaseEntity1<List<PingLunBean>>, the same element type
     * as the other Pinglun list calls.
     */
    public static void getUserCardPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getUserCardPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PingLunBean>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getGSQPinglun; the caller receives a BaseEntity1<List<PingLunBean>> and, as elsewhere,
     * errors come through its onError.
     */
    public static void getGSQPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getGSQPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<PingLunBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<PingLunBean>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls getActivityLable and relays a BaseEntity1<List<BaseBeanNew>>. It logs getSign, unlike
     * the earlier BaseBeanNew list methods, which log getGiftId.
     */
    public static void getActivityLable(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getActivityLable(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<List<BaseBeanNew>>>() {
                    @Override
                    public void onSuccess(BaseEntity1<List<BaseBeanNew>> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls addXJGPinglun and reports only a raw BaseEntity1, so callers that need the new list
     * must request it again, for example through getXJGPinglun.
     */
    public static void addXJGPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().addXJGPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls addGSQPinglun and reports a raw BaseEntity1; refreshing the list afterwards would go
     * through getGSQPinglun.
     */
    public static void addGSQPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().addGSQPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getActivityDesc with its inner callback typed BaseEntity1<BaseBeanNew>, a single
     * object rather than a list, so casting the value to a list type would fail at runtime.
     */
    public static void getActivityDesc(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getActivityDesc(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<BaseBeanNew>>() {
                    // The value passed on is the whole entity wrapper; unwrapping the BaseBeanNew
                    // inside is left to the caller.
                    @Override
                    public void onSuccess(BaseEntity1<BaseBeanNew> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls fabuMP with baseModel as given and reports a raw BaseEntity1; everything sent comes
     * from fields the caller set beforehand.
     */
    public static void fabuMP(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().fabuMP(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls addUserCardPinglun and reports a raw BaseEntity1; the list of these entries is read
     * separately through getUserCardPinglun.
     */
    public static void addUserCardPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().addUserCardPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getUserCardInfo, typed BaseEntity1<BaseBeanNew>, so the success value holds one
     * object, the same shape as getActivityDesc and getGSQInfo.
     */
    public static void getUserCardInfo(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getUserCardInfo(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<BaseBeanNew>>() {
                    @Override
                    public void onSuccess(BaseEntity1<BaseBeanNew> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls getGSQInfo and relays a BaseEntity1<BaseBeanNew>; note that bistroInfo, its closest
     * counterpart by name, declares no payload type.
     */
    public static void getGSQInfo(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().getGSQInfo(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1<BaseBeanNew>>() {
                    @Override
                    public void onSuccess(BaseEntity1<BaseBeanNew> o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls deleteXJGPinglun and reports a raw BaseEntity1; any local list shown to the user is
     * not touched here, so the caller must update or reload it.
     */
    public static void deleteXJGPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().deleteXJGPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls deleteXJG with the caller's model and reports a raw BaseEntity1 through the same
     * three-event relay.
     */
    public static void deleteXJG(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().deleteXJG(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls deleteGSQ and reports a raw BaseEntity1; like the other deletes it logs getSign before
     * scheduling the request.
     */
    public static void deleteGSQ(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().deleteGSQ(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls deleteCardPinglun, the name used on the services object as well, and reports a raw
     * BaseEntity1.
     */
    public static void deleteCardPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().deleteCardPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls deleteGSQPinglun and reports a raw BaseEntity1; a caller refreshing afterwards would
     * use getGSQPinglun.
     */
    public static void deleteGSQPinglun(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().deleteGSQPinglun(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls toubi on the services object and reports a raw BaseEntity1. toubi_gsq and toubi_bxg
     * follow with the same shape against their own service methods.
     */
    public static void toubi(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().toubi(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls toubi_gsq; apart from the service method, it is identical to toubi.
     */
    public static void toubi_gsq(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().toubi_gsq(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls toubi_bxg, the third variant of the toubi call, with the same raw BaseEntity1 result
     * and the same threading.
     */
    public static void toubi_bxg(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().toubi_bxg(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls dianzan and reports a raw BaseEntity1. The gsq, dynamic and usercard variants below
     * differ only in the service method they invoke.
     */
    public static void dianzan(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().dianzan(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls dianzan_gsq; canceldianzan_gsq further down is the matching cancel call with the same
     * shapes.
     */
    public static void dianzan_gsq(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().dianzan_gsq(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls dianzan_dynamic; its counterpart canceldianzan_dynamic appears below with the same
     * request and response types.
     */
    public static void dianzan_dynamic(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().dianzan_dynamic(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls dianzan_usercard. Of the four dianzan variants, it is the one with no canceldianzan
     * counterpart in this class.
     */
    public static void dianzan_usercard(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().dianzan_usercard(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }

    /**
     * Calls canceldianzan and reports a raw BaseEntity1, the same shape as dianzan, so the caller
     * can share one handler for both.
     */
    public static void canceldianzan(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().canceldianzan(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls canceldianzan_gsq, the cancel counterpart of dianzan_gsq, with the same raw result and
     * main-thread delivery.
     */
    public static void canceldianzan_gsq(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().canceldianzan_gsq(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }
    /**
     * Calls canceldianzan_dynamic, the cancel counterpart of dianzan_dynamic; as with every method
     * here, it returns before the response arrives.
     */
    public static void canceldianzan_dynamic(BaseModel baseModel, final ApiCallBack callBack){
        ViewsUtils.showLog("id==>" + baseModel.getSign());
        ApiManager.getInstance().getApisServices().canceldianzan_dynamic(baseModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 o) {
                        callBack.onSuccess(o);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        callBack.onError(e);
                    }
                    @Override
                    public void onComplete() {
                        callBack.onComplete();
                    }
                });
    }


}
