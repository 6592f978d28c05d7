/*
 * Base RxJava Subscriber for API calls. It requests every item at once and passes each to
 * onSuccess, which logs the result as JSON and, on status 402, shows a toast, logs out of RongIM
 * and clears the saved user info. Errors and completion both dismiss the shared progress dialog;
 * errors also reach the subclass's onFailure and show a generic toast.
 */
package com.sydatra.xlgapp.net;

import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 定义一个公共 Subscriber(订阅者)，劫持请求结果
 */
public abstract class ApiCallBack<T> implements Subscriber<T> {
    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE asks for unbounded demand, so backpressure never holds back the upstream.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onError(Throwable e) {
        ViewsUtils.dismissdialog();
        onFailure(e);
        Utils.showToast(MyApplication.getAppContext(), "服务器繁忙请稍后再试...");
        ViewsUtils.showLog("onError" + "==>" + e.getMessage());

    }

    @Override
    public void onComplete() {
        ViewsUtils.dismissdialog();
    }

    /**
     * Subclasses that override onSuccess must call super to keep the 402 handling.
     */
    public void onSuccess(T result) {

        try {
            Gson gson=new Gson();
          String  json = gson.toJson(result);
           ViewsUtils.showLogjson(json);

            // The cast assumes the result extends BaseEntity1; for other types, such as the File
            // from downloadFile, the ClassCastException is caught below and ignored.
            BaseEntity1 baseEntity1 =(BaseEntity1)result;

            if (baseEntity1.getStatus()==402) {
                Utils.showToast(MyApplication.getAppContext(), "token已失效，请重新登录");

                RongIM.getInstance().logout();
                SharePrefenceUtils.saveUserInfo(MyApplication.getAppContext(), null);

            }

        } catch (Exception e) {

        }
    }

    public void onTag(String tag) {

    }

    public abstract void onFailure(Throwable e);
}
