/*
 * Lazily creates one WeChat IWXAPI for the app, registered under the app id from the global config
 * when that id is non-empty, or otherwise under APP_ID_WX's initial value. PayActivity.payWx sends
 * payment requests through getIwxapi.
 */
package com.sydatra.xlgapp.pay;

import android.text.TextUtils;

import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {
    private static String APP_ID_WX="YOUR_WX_APP_ID";// 微信支付appid
    private static PayUtil instance;
    private static volatile IWXAPI iwxapi;

    private PayUtil(){

    }
    /**
     * The config is read only on the first call; once instance is set, a later change to the
     * WeChat key is not applied.
     */
    public static PayUtil getInstance() {
        if (instance == null) {
            instance = new PayUtil();
            // A null config or an empty key keeps the current APP_ID_WX.
            if(Global.getGlobalConfig()!=null&&!TextUtils.isEmpty(Global.getGlobalConfig().getWXKey())){
                APP_ID_WX=Global.getGlobalConfig().getWXKey();
            }
            iwxapi = WXAPIFactory.createWXAPI(MyApplication.getAppContext(), APP_ID_WX, true);
            iwxapi.registerApp(APP_ID_WX);
        }
        return instance;
    }


    public IWXAPI getIwxapi(){
        return iwxapi;
    }

}
