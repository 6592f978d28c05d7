/*
 * Creates a payment order on the server from the launching screen's extras, then hands the
 * returned order to the Alipay SDK or the WeChat SDK and reports the outcome through RxBus. jump
 * packs the extras and an MD5 sign; onViewCreated and initEvents read them back, and initEvents
 * builds an AddorderModel and passes it to indentAdd. payType "1" goes through addOrderAli and
 * payAli, whose result returns on mHandler. payType "2" goes through addOrderwx and payWx, whose
 * result arrives as a WXEvent or a new intent. paySuccess, payFailed and the WeChat handlers post
 * a message and close the screen, while a failed order request just finishes.
 */
package com.sydatra.xlgapp.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.AddorderModel;
import com.sydatra.xlgapp.emodels.ReqInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.PayMsg;
import com.sydatra.xlgapp.emodels.rx.PayMsgForAlbum;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.GsonUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.wxapi.WXEvent;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseActivity{
    /**
     * "1" selects the Alipay path and "2" the WeChat path in indentAdd; onPause also checks it.
     */
    private String payType;
    /**
     * jump stores payType under this key too, so it holds the same value as payType.
     */
    private String transaction_type;
    /**
     * Filled from extras in initEvents, except indentId, which payAli or payWx set from the
     * server's order response so paySuccess can attach it to the success message.
     */
    String kind,price,detail,depict,otherId,type,indentId;
    View payLayout;

    /**
     * Passed to startActivityForResult so the caller can recognise this screen's result.
     */
    public static int PAYACTIVITY_REQUESTCODE=1211;
    /**
     * Values of Message.what that mHandler switches on; payAli's worker thread posts SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    UserInfoBean userLoginInfo;
    /**
     * Set in onPause only for WeChat payments, so the next onResume after returning from the
     * WeChat app closes this screen.
     */
    private boolean isOnResumeFinish=false;//留个防止退出后最快速的onresume的调用
    /**
     * Makes onMessageEvent and onNewIntent handle only the first WeChat result; both set it and
     * return early once it is true.
     */
    boolean handleWxPayRes=false;
    /**
     * Assumes a logged-in user with a non-null app user. detail becomes the app name, a dash and
     * detailName. The sign is the MD5 of userId, kind, price, depict and type joined with no
     * separators, in that order; initEvents forwards it unchanged.
     */
    public static void jump(Activity activity, String payType, String type, String kind, String price, String detailName, String depict, String otherId){
        UserInfoBean userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("type",type);
        intent.putExtra("transaction_type",payType);
        intent.putExtra("kind",kind);
        intent.putExtra("price",price);
        intent.putExtra("detail",activity.getString(R.string.app_name)+"-"+detailName);
        intent.putExtra("depict",depict);
        intent.putExtra("otherId",otherId);
        String userId=userLoginInfo.getAppUser().getId();
        if(TextUtils.isEmpty(userId)){
            userId=userLoginInfo.getAppUser().getId();
        }
        intent.putExtra("sign", Md5Util.md5(userId+kind+price+depict+type));
        activity.startActivityForResult(intent,PAYACTIVITY_REQUESTCODE);
        activity.overridePendingTransition(0,0);
    }

    /**
     * Registers for EventBus so onMessageEvent can receive WXEvent; onStop unregisters. initEvents
     * reads type and userLoginInfo from here, so this must run before it.
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // 注册
        EventBus.getDefault().register(this);
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        payType=getIntent().getStringExtra("payType");
        transaction_type=getIntent().getStringExtra("transaction_type");
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        payLayout=findViewById(R.id.payLayout);
    }

    @Override
    protected void initEvents() {
        kind=getIntent().getStringExtra("kind");
        price=getIntent().getStringExtra("price");
        detail=getIntent().getStringExtra("detail");
        depict=getIntent().getStringExtra("depict");
        otherId=getIntent().getStringExtra("otherId");
        String sign=getIntent().getStringExtra("sign");
        Map<String, String> params = new HashMap<String, String>();
        AddorderModel addorderModel = new AddorderModel();
        // A switch on a null String throws NullPointerException, so the type extra must be
        // present. Only "6", "9" and "10" put otherId on the order, each in a different field; any
        // other type sends no id.
        switch (type){
            case "6":
                addorderModel.setAlbumId(otherId);
                break;
            case "9":
                addorderModel.setVideoUserId(otherId);
                break;
            case "10":
                addorderModel.setWechatUserId(otherId);
                break;
        }
        
        // Each value goes into both params and addorderModel; only the model is passed to
        // indentAdd.
        params.put("transaction_type", transaction_type);
        addorderModel.setTransactionType(transaction_type);
        params.put("type",type);
        addorderModel.setType(type);
        params.put("kind", kind);
        addorderModel.setKind(kind);
        params.put("price", price);
        addorderModel.setPrice(price);
        params.put("detail", detail);
        addorderModel.setDetail(detail);
        params.put("depict", depict);
        addorderModel.setDepict(depict);
        params.put("sign", sign);
        addorderModel.setSign(sign);

        String userId=userLoginInfo.getAppUser().getId();
        if(TextUtils.isEmpty(userId)){
            userId=userLoginInfo.getAppUser().getId();
        }
        params.put("userId", userId);
        addorderModel.setUserId(userId);
        String token=userLoginInfo.getAppUser().getToken();
        if(TextUtils.isEmpty(token)){
            token=userLoginInfo.getAppUser().getToken();
        }
        params.put("token", token);
        addorderModel.setToken(token);
        // Fixed values sent with every order.
        params.put("mobile","2");
        addorderModel.setMobile("2");
        addorderModel.setSysNum("3");
        // The request starts before the click listener below is set, so the network call runs
        // while the listener is attached.
        indentAdd(addorderModel);
        //点击空白
        payLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Any payType other than "1" or "2" sends no request, and the screen stays open until its
     * layout is tapped.
     */
    private void indentAdd(AddorderModel addorderModel) {
        if ("1".equals(payType)) {
            ApiRequest.addOrderAli(addorderModel, new ApiCallBack<ReqInfo<PayAli>>() {
                @Override
                public void onSuccess(ReqInfo<PayAli> res) {
                    super.onSuccess(res);
                    // An unsuccessful response closes the screen with no toast and no RxBus
                    // message.
                    if(res.isSuccessful()){
                        payAli(res.getData());
                        ViewsUtils.showLog("支付宝开始:"+res.getData());
                    }else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ViewsUtils.showLog("wx-error==>" + e.getMessage());
                    finish();
                }

                // Unlike onError, this does not call super or log; it only finishes.
                @Override
                public void onFailure(Throwable e) {
                    finish();
                }
            });
        } else if("2".equals(payType)){
                ApiRequest.addOrderwx(addorderModel, new ApiCallBack<ReqInfo<PayWx>>() {
                    @Override
                    public void onSuccess(ReqInfo<PayWx> res) {
                        super.onSuccess(res);
                        if(res.isSuccessful()){
                            payWx(res.getData());
                        }else {
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("wx-error==>" + e.getMessage());
                        finish();
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        finish();
                    }
                });
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage runs on the main thread and can show toasts and finish.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        payFailed();
                    }
                    break;
                }
                // Shows the authCode in a toast either way. On failure with type "6" it also posts
                // an album failure message, and the screen finishes in both cases.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                        if(TextUtils.equals(type, "6")){
                            RxMsg<PayMsgForAlbum> rxMsg=new RxMsg<>(new PayMsgForAlbum(type,payType,otherId,false));
                            RxBus.getInstance().post(rxMsg);
                        }
                        ViewsUtils.showLog("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * indentId is stored before the thread starts so it is set by the time paySuccess reads it.
     * payV2 blocks until the user leaves the Alipay flow, and its result map is sent to mHandler
     * to reach the main thread.
     */
    private void payAli(PayAli orderInfo) {
        indentId=orderInfo.indentId;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo.orderString,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Copies the server's signed fields into PayReq unchanged and sends it through the shared
     * IWXAPI. The screen stays open, and the result comes later through onMessageEvent or
     * onNewIntent, or onResume closes it.
     */
    private void payWx(PayWx orderInfo) {
        indentId=orderInfo.getIndentId();
        PayReq request = new PayReq();
        request.appId = orderInfo.getAppid();
        request.partnerId = orderInfo.getPartnerid();
        request.prepayId = orderInfo.getPrepayid();
        request.packageValue = orderInfo.getPackageX();
        request.nonceStr = orderInfo.getNoncestr();
        request.timeStamp = orderInfo.getTimestamp();
        request.sign =orderInfo.getSign();
        PayUtil.getInstance().getIwxapi().sendReq(request);
    }

    /**
     * For type "6" an album failure message is posted; other types only get the toast.
     */
    private void payFailed() {
        //支付失败
        if(TextUtils.equals(type, "6")){
            RxMsg<PayMsgForAlbum> rxMsg=new RxMsg<>(new PayMsgForAlbum(type,payType,otherId,false));
            RxBus.getInstance().post(rxMsg);
        }
        Utils.showToast("支付失败");
        finish();
    }



    /**
     * Type "6" posts a PayMsgForAlbum with the order id and shows no toast. Other types post a
     * PayMsg, ask for refreshed user info and show a toast. Closing is delayed 500 ms through
     * payLayout's message queue, or happens at once if payLayout is null.
     */
    private void paySuccess() {
        if(TextUtils.equals(type, "6")){
            PayMsgForAlbum payMsgForAlbum=new PayMsgForAlbum(type,payType,otherId,true);
            payMsgForAlbum.setIndentId(indentId);
            RxMsg<PayMsgForAlbum> rxMsg=new RxMsg<>(payMsgForAlbum);
            RxBus.getInstance().post(rxMsg);
            ViewsUtils.showLog("pay pic==>","支付成功："+GsonUtil.toJson(payMsgForAlbum));
        }else{
            PayMsg payMsg=new PayMsg(type,payType,otherId,true);
            payMsg.setIndentId(indentId);
            RxMsg<PayMsg> rxMsg=new RxMsg<>(payMsg);
            RxBus.getInstance().post(rxMsg);
            //通知更新账户信息
            UserUtil.getInstance().sendRefreshUserInfoMsg();
            showToast("支付成功");
        }
        ViewsUtils.showLog("pay==>","支付成功？");
        if(payLayout!=null){
            payLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },500);
        }else{
            finish();
        }

    }
    //微信支付回调
    @Subscribe
    public void onMessageEvent(WXEvent event) {
        if(handleWxPayRes){
            return;
        }
        handleWxPayRes=true;

        if(event==null){
            return;//做一个防止出现空的情况
        }
        if("2".equals(event.tyep)){
            paySuccess();
        }else{
            if(TextUtils.equals(type, "6")){
                RxMsg<PayMsgForAlbum> rxMsg=new RxMsg<>(new PayMsgForAlbum(type,payType,otherId,false));
                RxBus.getInstance().post(rxMsg);
            }
            onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(handleWxPayRes){
            return;
        }
        handleWxPayRes=true;
        ViewsUtils.showLog("pay==>","onNewIntent 支付成功？");
        if (intent != null) {
            String tyep = intent.getStringExtra("tyep");
            if("2".equals(tyep)){
                paySuccess();
            }else{
                if(TextUtils.equals(type, "6")){
                    RxMsg<PayMsgForAlbum> rxMsg=new RxMsg<>(new PayMsgForAlbum(type,payType,otherId,false));
                    RxBus.getInstance().post(rxMsg);
                }
                onBackPressed();
            }

        }
        ViewsUtils.showLog("onNewIntent=========");
    }


    @Override
    protected void onPause() {
        overridePendingTransition(0,0);
        super.onPause();
        if("2".equals(payType)){
            isOnResumeFinish=true;
        }
        ViewsUtils.showLog("onPause=========");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isOnResumeFinish){
            finish();
        }

        ViewsUtils.showLog("onResume=========");
    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }
}
