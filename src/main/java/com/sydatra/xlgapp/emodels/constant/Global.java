/*
 * Groups static helpers shared across the app. The global configuration is saved and loaded
 * through SharePrefenceUtils, and isOnline derives a flag from it, defaulting to 1 when nothing is
 * stored. sendMessage first connects through RongYunUtil and only then sends a private text
 * message. sendRXMsg wraps a message in an RxMsg and posts it on the RxBus singleton.
 */
package com.sydatra.xlgapp.emodels.constant;

import com.sydatra.xlgapp.emodels.IMsg;
import com.sydatra.xlgapp.emodels.bean.GlobalConfigEntity;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;

import io.reactivex.functions.Consumer;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 全局信息管理
 */
public class Global {

    /**
     * 调试字符串
     */
    public static String LOG_TAG = "devlog";

    /**
     * Fixed message bodies written as Unicode escapes, which keeps the source file ASCII-only.
     */
    public static String sendGiftMsg = "\u6211\u5411\u4f60\u9001\u51fa\u4e00\u4e2a\u793c\u7269\u3002";
    public static String accepteGiftMsg = "\u6211\u63a5\u53d7\u4e86\u4f60\u7684\u793c\u7269\u3002";
    public static String refuseGiftMsg = "\u6211\u62d2\u7edd\u4e86\u4f60\u7684\u793c\u7269\u3002" ;
    public static String inviteMsg = "\u6211\u5df2\u7ecf\u9080\u7ea6\u4e86\u4f60\u53bb\u6d3b\u52a8\u6d88\u606f\u91cc\u67e5\u770b\u5427\u3002";
    public static String finishDateMsg = "\u6211\u5df2\u7ecf\u786e\u8ba4\u5b8c\u6210\u4e86\u6d3b\u52a8\u3002";

    /**
     * 设置全局信息
     */
    public static synchronized void setGlobalConfig(GlobalConfigEntity config) {
        // Both accessors lock on the Global class, so a save and a read through them never overlap
        // each other.
        SharePrefenceUtils.saveGlobalInfo(config);
    }

    /**
     * 获取全局信息
     */
    public static synchronized GlobalConfigEntity getGlobalConfig() {
        return SharePrefenceUtils.getGlobalInfo();
    }

    /**
     * The send happens inside the consumer handed to connect, so it runs only when connect calls
     * that consumer; the method itself returns nothing to the caller.
     */
    public static void sendMessage(final String msg, final String targetId){
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                final TextMessage textMessage = new TextMessage(msg);
                // All three callbacks are empty, so attach, success and error outcomes are not
                // passed on to anyone.
                RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, textMessage, null, null,
                        new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode e) {
                            }
                        });
            }
        });
    }

    /**
     * Uses the raw RxMsg type, so subscribers get an Object from getT and must cast it back to
     * IMsg.
     */
    public static void sendRXMsg(IMsg msg){
        RxMsg msg1 = new RxMsg();
        msg1.setT(msg);
        RxBus.getInstance().post(msg1);
    }

    /**
     * 是否上线，无全局配置时返回1
     */
    public static  int isOnline () {
        // getGlobalConfig is called here and again below, each call reading the stored config;
        // with nothing stored the result is 1, otherwise the stored getYingYongBao value.
        if (Global.getGlobalConfig() == null) {
            return 1;
        }
        return Global.getGlobalConfig().getYingYongBao();
    }
}
