/*
 * Receives WeChat Pay responses through the SDK's handleIntent, maps the error code to "2" or "1"
 * and hands it to the payment screen, then closes itself on every path. Delivery goes first to a
 * live EventBus subscriber, then falls back to relaunching the existing PayActivity. When neither
 * exists, the result is only logged.
 */
package com.sydatra.xlgapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sydatra.xlgapp.pay.PayActivity;
import com.sydatra.xlgapp.pay.PayUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调界面（微信按 包名.wxapi.WXPayEntryActivity 启动它）。
 * 收到支付结果后交给 PayActivity：它还在接收 EventBus 时发 WXEvent，否则带 tyep 回到 PayActivity（onNewIntent）。
 * 只有微信返回 errCode 0 才算支付成功。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent it cannot parse; the screen then closes because
        // there is nothing to report.
        if (!PayUtil.getInstance().getIwxapi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent() consistent with the newest result.
        setIntent(intent);
        if (!PayUtil.getInstance().getIwxapi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ViewsUtils.showLog("wx pay==>", "errCode:" + baseResp.errCode + " errStr:" + baseResp.errStr);
        // Other response types only get the log line and finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String tyep = baseResp.errCode == BaseResp.ErrCode.ERR_OK ? "2" : "1";
            if (EventBus.getDefault().hasSubscriberForEvent(WXEvent.class)) {
                EventBus.getDefault().post(new WXEvent(tyep));
            } else if (MyApplication.getActivity(PayActivity.class.getSimpleName()) != null) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("tyep", tyep);
                // CLEAR_TOP with SINGLE_TOP reuses the running PayActivity and delivers the extra
                // through onNewIntent instead of creating a second instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
        finish();
    }
}
