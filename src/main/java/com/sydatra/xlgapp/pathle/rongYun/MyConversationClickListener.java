/*
 * Handles RongIM conversation click events. Portrait taps either broadcast a header message on
 * RxBus for group chats or open a profile screen. Message taps route location, system-notice and
 * activity messages to app screens, and link taps open http links in an external viewer. The type
 * string given at construction only affects portrait taps. Each callback's boolean result decides
 * whether RongIM still runs its own default handling afterwards.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sydatra.xlgapp.alluis.activity.activitysa.MineDateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateMessage1Activity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.FriendMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupMessageManagerActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.pathle.rongYun.group.RxRongHeaderMsg;
import com.sydatra.xlgapp.utils.LoactionUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MyConversationClickListener implements RongIM.ConversationClickListener{

    /**
     * Set by the constructors and read only in onUserPortraitClick, where the values "1" and "2"
     * stop the profile screen from opening.
     */
    private String type = "0";

    public MyConversationClickListener() {
        this.type = "0";
    }

    public MyConversationClickListener(String type) {
        this.type = type;
    }

    /**
     * 当点击用户头像后执行。
     *
     * @param context          上下文。
     * @param conversationType 会话类型。
     * @param userInfo         被点击的用户的信息。
     * @param targetId         会话 Id。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false，false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        // Group portraits are not opened here. Instead, an RxRongHeaderMsg carrying the
        // conversation id and the tapped user is posted on RxBus for any subscriber to handle.
        if(conversationType == Conversation.ConversationType.GROUP){
            //群聊界面打开管理界面
            RxMsg<RxRongHeaderMsg> rxMsg = new RxMsg<>();
            RxRongHeaderMsg headerMsg = new RxRongHeaderMsg();
            headerMsg.setTargeId(targetId);
            headerMsg.setUserInfo(userInfo);
            rxMsg.setT(headerMsg);
            RxBus.getInstance().post(rxMsg);
        }else{
            // Skips the profile screen when the tapped portrait belongs to the logged-in user
            // (compared by user id) or when the listener was built with type "1" or "2". The
            // default constructor's "0" lets the screen open.
            if(!userInfo.getUserId().equals(UserUtil.getInstance().getUserLoginInfo().getAppUser().getId())
                    && !type.equals("1")&&!type.equals("2")){
                context.startActivity( new Intent(context, OthersInforActivity.class).putExtra("targeId",userInfo.getUserId()));}
        }

        // Returns false on every path, so RongIM's default portrait handling still runs after
        // either branch above.
        return false;
    }

    /**
     * 当长按用户头像后执行。
     *
     * @param context          上下文。
     * @param conversationType 会话类型。
     * @param userInfo         被点击的用户的信息。
     * @param targetId         会话 Id。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false，false 走融云默认处理方式。
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        // Long presses on portraits are always left to RongIM's default handling.
        return false;
    }

    /**
     * 当点击消息时执行。
     *
     * @param context 上下文。
     * @param view    触发点击的 View。
     * @param message 被点击的消息的实体信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        //当点击消息时执行 图片消息不做处理
        if(message.getContent() instanceof ImageMessage){
            // Image, voice and sight messages all return false, so RongIM's built-in viewers and
            // players handle them.
            return false;
        }else if(message.getContent() instanceof LocationMessage){
            //位置消息
            if (LoactionUtil.getInstance().isInstalled("com.baidu.BaiduMap")){
                LoactionUtil.getInstance().goToBaiduMap(context,((LocationMessage) message.getContent()).getLat()+"",
                        ((LocationMessage) message.getContent()).getLng()+"", ((LocationMessage) message.getContent()).getPoi());
            }else if (LoactionUtil.getInstance().isInstalled("com.autonavi.minimap")){
                LoactionUtil.getInstance().goToGaodeMap(context,((LocationMessage) message.getContent()).getLat()+"",
                        ((LocationMessage) message.getContent()).getLng()+"", ((LocationMessage) message.getContent()).getPoi());
            }else {
                Utils.showToast("安装百度或高德地图可导航到目的地哦！");
            }
            ViewsUtils.showLog("weizhi===>"+((LocationMessage) message.getContent()).getLat()+"lng ===>"+((LocationMessage) message.getContent()).getLng());
            ViewsUtils.showLog("weizhi1===>"+((LocationMessage) message.getContent()).getPoi());
            // Returns true even when no map app was opened, so RongIM never shows its own location
            // view.
            return true;
        }else if(message.getContent() instanceof RichContentMessage){
            //图文消息
            return true;
        }else if(message.getContent() instanceof VoiceMessage){
            return false;
        }else if(message.getContent() instanceof SightMessage){
            return false;
        }else{
            // Any other content type lands here. Outside SYSTEM conversations nothing is opened,
            // but true is still returned at the end, which suppresses the default handling.
            if(message.getConversationType() == Conversation.ConversationType.SYSTEM){
                // The system conversation's target id is matched against the fixed keys in
                // RxBindingConfig. The result opens FriendMessageManagerActivity,
                // GroupMessageManagerActivity or, for text messages only, one of two activity
                // screens.
                if(message.getTargetId().equals(RxBindingConfig.FRIEND_KEY)){
                    FriendMessageManagerActivity.jump(context);
                }else if(message.getTargetId().equals(RxBindingConfig.GROUP_KEY)){
                    GroupMessageManagerActivity.jump(context);
                }else if(message.getTargetId().equals(RxBindingConfig.ACTIVITY_KEY) && message.getContent() instanceof TextMessage){
                    String sss = ((TextMessage) message.getContent()).getExtra();
                    if(!TextUtils.isEmpty(sss)){
                        // Looks for "my" anywhere in the extra, not only at the start. On a match
                        // the first four characters are dropped, so "myId1234" passes "1234" to
                        // MyDateMessage1Activity. Any other non-empty extra goes whole to
                        // MineDateInfoActivity.
                        if(sss.contains("my")){
                            MyDateMessage1Activity.Jump(context,sss.substring(4));
                        }else{
                            MineDateInfoActivity.Jump(context,sss);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 当点击消息中的链接时执行。
     *
     * @param context   上下文。
     * @param link      链接信息，含 http 的链接在此直接打开。
     * @param message   被点击的消息的实体信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageLinkClick(Context context, String link, Message message) {
        // Null or empty links fall through to false, so RongIM handles them.
        if (!TextUtils.isEmpty(link)){
            // This is a substring test, so both http and https links, or any text containing
            // "http", are opened with an ACTION_VIEW intent and reported as handled.
            if (link.contains("http")){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(link);
                intent.setData(content_url);
                context.startActivity(intent);
                return true;
            }
        }

        return false;
    }

    /**
     * 当长按消息时执行。
     *
     * @param context 上下文。
     * @param view    触发点击的 View。
     * @param message 被点击的消息的实体信息。
     * @return 如果用户自己处理了点击后的逻辑处理，则返回 true， 否则返回 false, false 走融云默认处理方式。
     */
    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        // Returning false leaves message long-press behaviour entirely to RongIM.
        return false;
    }
}
