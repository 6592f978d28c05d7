package com.sydatra.xlgapp.pathle.rongYun;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.AddPingjiaActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.DestroyMsgBigImageActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.GroupInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.ComplaintActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDestroyMsg;
import com.sydatra.xlgapp.emodels.rx.RxDestroyVioceMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxRedPaper;
import com.sydatra.xlgapp.emodels.rx.RxSendMsg;
import com.sydatra.xlgapp.emodels.rx.RxYuehoujfmsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecordVoiceDialog;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.pathle.rongYun.plugin.MyExtensionModule;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Views bound with BindView come from R.layout.activity_chart_new. Callbacks that arrive later
 * test tvTab or llChartDateLayout for null and return early, so a reply that comes back after
 * those fields are cleared changes no view.
 */
public class ChartNewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_hello_layout)
    TextView tvHelloLayout;
    @BindView(R.id.iv_image_tag)
    ImageView ivImageTag;
    @BindView(R.id.iv_chart_date_type_icon)
    ImageView ivChartDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    @BindView(R.id.tv_date_price)
    TextView tvDatePrice;
    @BindView(R.id.tv_date_type_disc)
    TextView tvDateTypeDisc;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.ll_chart_date_layout)
    CardView llChartDateLayout;
    @BindView(R.id.btn_tongyi)
    Button btnTongyi;
    @BindView(R.id.btn_juejue)
    Button btnJuejue;
    /**
     * Taken from the intent's "title" parameter; shown in tvTab and also passed to
     * ComplaintActivity and AddPingjiaActivity.
     */
    private String title;
    /**
     * Static so that jump() can set it before any instance exists. It is sent through handler code
     * 1001 only when zhPageType is "3", and onDestroy resets it to empty. All instances share the
     * one value.
     */
    private static String helloMsg = "";
    /**
     * Sent by handler code 1002; onDestroy resets it to empty along with helloMsg.
     */
    private static String dateMsg = "";
    private UserInfoBean userLoginInfo;
    /**
     * Page mode from the intent, defaulting to "2" when the URI has no zhPageType. Handler status
     * 200 switches it to "0". initEvents and setNewActivityInfo read it later.
     */
    private String zhPageType = "2";
    /**
     * jump() sets it for types "4" and "6". Every burn-after-reading message sent from this screen
     * carries it. Static, and reset in onDestroy.
     */
    private static String activity_Id = "";
    /**
     * Nothing in this class reassigns it, so every sendDestroyMsgRong call passes 1.
     */
    private static int activity_type = 1;// 活动类型
    /**
     * Static flag for btn_tongyi. At 1 the button closes the screen; at 0 it asks to accept the
     * enrollment. setEollorData writes it, and onDestroy does not reset it, so a new chat starts
     * with the last value until the card loads.
     */
    private static int btnOclickTypeAggre = 0;
    /**
     * Static selector for btn_juejue. 0 rejects the enrollment, 1 starts finishing, 2 confirms
     * finishing, 3 opens rating, 4 opens the profile and 5 takes a photo. onResume also reads it.
     * onDestroy does not reset it.
     */
    private static int btnOclickType = 0;
    private String targetId, activity_pic, activity_vioce;
    /**
     * Created in initViews. It must exist before the photo event in initEvents or button case 5
     * requests permissions.
     */
    private RxPermissions permissions;
    private RecordVoiceDialog recordVoiceDialog;
    /**
     * Latest activity data from getDatedata. It stays null until the first successful reply;
     * btn_tongyi checks it before use.
     */
    private ActivityBean dateInfo;
    /**
     * Toast text shown when the hello bar is tapped.
     */
    private static String showToastStr = "不是好友不能聊天哦！";
    private Disposable disposable;
    private Disposable disposable1;
    private Disposable disposable2;
    private Disposable disposable3;
    private Disposable disposable4;
    private Disposable disposable5;
    /**
     * Holds the subscriptions that setReplay adds; disposed together in onDestroy.
     */
    private final CompositeDisposable replayDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {

        return R.layout.activity_chart_new;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Returns silently when no user is logged in. Otherwise it posts the relationship check and
     * hands the returned status to the handler as what 102 with arg1 set to the status, so every
     * view change happens in handleMessage.
     */
    public void chceHello() {
        if (userLoginInfo == null || userLoginInfo.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        // The sign is the MD5 of the user id and target id joined as strings; for example id "12"
        // and target "34" hash "1234". getSign, getDatedata and rePlaydatamy use the same recipe.
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId));
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setOtherId(targetId);
        ApiRequest.checkHello(model, new ApiCallBack() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // A null tvTab means the views are gone, so the reply is dropped.
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 baseEntity = (BaseEntity1) obj;
                ViewsUtils.showLog("user guanxi ===>" + baseEntity.getStatus());
                if (baseEntity != null) {
                    // The Handler field was built while the activity was constructed on the main
                    // thread, so the status is processed there.
                    Message msg = new Message();
                    msg.arg1 = baseEntity.getStatus();
                    msg.what = 102;
                    handler.sendMessage(msg);
                } else {
                    ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes any progress dialog held by ViewsUtils once the call ends.
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }
        });
    }

    @Override
    protected void initViews() {
        // RxPermissions is tied to this activity; later permission requests go through this one
        // instance.
        permissions = new RxPermissions(this);
        // Expects the launching intent to carry a URI with a targetId query parameter, as jump()
        // builds it.
        targetId = getIntent().getData().getQueryParameter("targetId");
        // The system conversation skips the privacy agreement dialog.
        if (!targetId.equals("系统通知")) {
            // The preference holds 0 until the user checks the box and taps sure. Until then the
            // dialog appears on every chat that is opened.
            int isfirstTh = SharePrefenceUtils.getInt(this, "isfist_chart", 0);
            if (isfirstTh == 0) {
                String url = "https://www.chat-app.example/share/user";
                DialogUtils.getInstance().showDialogChartPrivte(this, url, new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Only the sure button is handled. Without the checkbox ticked the dialog
                        // stays open and a toast explains why.
                        if (view.getId() == R.id.btn_dialog_sure) {
                            if (((CheckBox) viewHolder.getView(R.id.cb_privte)).isChecked()) {
                                SharePrefenceUtils.putInt(ChartNewActivity.this, "isfist_chart", 1);
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(ChartNewActivity.this, "必须同意该条约才能使用哦");
                            }
                        }
                    }
                });
            }

        }
        title = getIntent().getData().getQueryParameter("title");
        // The default "2" is only replaced when the URI actually has the parameter.
        if (getIntent().getData().getQueryParameter("zhPageType") != null) {
            zhPageType = getIntent().getData().getQueryParameter("zhPageType");
        }
        // Publishes the open conversation's target in a global; onDestroy resets it to empty.
        Constant.targetId = targetId;
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        ivRight.setImageResource(R.drawable.little_point);
        tvTab.setText(title);
        // "2" hides the input extension, the right menu and the hello bar. "1" hides the menu and
        // the bar. "0" and "5" hide only the bar. "3" sends the hello text jump() left in helloMsg
        // 300 ms later. Other values change nothing.
        switch (zhPageType) {
            case "0":
            case "5":
                tvHelloLayout.setVisibility(View.GONE);
                break;
            case "1":
                //隐藏右边选项
                ivRight.setVisibility(View.GONE);
                //隐藏拒绝文字
                tvHelloLayout.setVisibility(View.GONE);
                break;
            case "3":
                if (!TextUtils.isEmpty(helloMsg)) {
                    // The 300 ms delay gives the screen time to come up before the handler's case
                    // 1001 sends helloMsg. An empty helloMsg sends nothing.
                    handler.sendEmptyMessageDelayed(1001, 300);
                }
                break;
            case "2":
                // Only mode "2" writes this global; the other cases leave its value as it was.
                UserUtil.SA_ZHPAGETYPE = "2";
                // rc_extension is the RongIM input bar, which may not be in the view tree yet, so
                // a missing view is skipped.
                View extention_view = findViewById(R.id.rc_extension);
                if (extention_view != null) {
                    extention_view.setVisibility(View.GONE);
                }
                //隐藏右边选项
                ivRight.setVisibility(View.GONE);
                //隐藏拒绝文字
                tvHelloLayout.setVisibility(View.GONE);
                break;
        }
        // Mode "2" loads neither the relationship nor the activity card.
        if (!zhPageType.equals("2")) {
            chceHello();
            getDatedata();
        }
        // connect runs the callback once the RongYun connection is ready. It then sends a typing
        // status and a read receipt for the newest message.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, targetId, "TextMessage");
                // Asks for just one message, the latest, in this private conversation.
                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> messages) {

                        if (messages != null && messages.size() > 0) {
                            // The receipt points at the latest message by its sent time and UId,
                            // with receipt type value 1. With no messages, nothing is sent.
                            final ReadReceiptMessage receiptMessage = ReadReceiptMessage.obtain(messages.get(0).getSentTime());
                            receiptMessage.setMessageUId(messages.get(0).getUId());
                            receiptMessage.setType(ReadReceiptMessage.ReadReceiptType.setValue(1));
                            // The result is only logged on success; errors are ignored.
                            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, receiptMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {

                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    ViewsUtils.showLog("已读消息发送成功");

                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });

    }

    @Override
    protected void initEvents() {
        // The listener gets zhPageType as it is when initEvents runs.
        RongIM.setConversationClickListener(new MyConversationClickListener(zhPageType));
        if (!zhPageType.equals("2")) {
            // Loads the target's header for the RongIM user info, except in mode "2".
            AppsUserUtils.getRongUserHeader(targetId, null, true);
        }
        // Every subscription below listens on the same RxBus stream, casts each event to RxMsg and
        // keeps only payloads of one type. This one hides the hello bar when a SessionRefreshMsg
        // names this conversation's target.
        disposable = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof SessionRefreshMsg) {
                return true;
            }
            return false;
        }).map(rxMsg -> (SessionRefreshMsg) rxMsg.getT()).subscribe((stringRxMsg) -> {
            ViewsUtils.showLog("shoutost==>" + targetId + "receveid==>" + stringRxMsg.getTargeId());
            if (tvTab != null) {
                // Switched to the UI thread because RxBus events are not guaranteed to arrive on
                // it.
                runOnUiThread(() -> {
                    if (targetId.equals(stringRxMsg.getTargeId())) {
                        tvHelloLayout.setVisibility(View.GONE);
                    }
                });
            }
        });

        disposable1 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof RxDestroyMsg) {
                    return true;
                }
                return false;
            }
        }).map(rxMsg -> (RxDestroyMsg) rxMsg.getT()).subscribe(destroyMsg -> {
            if (tvTab == null) {
                return;
            }
            //阅后即焚消息点击:type 1 图片  2 语音  3 视频
            if (destroyMsg.getMessage().getExtra() != null && destroyMsg.getMessage().getExtra().equals("isRead")) {
                return;
            }
            {
                // For voice and video, empty content skips playback, but the message is still
                // marked read below.
                if (((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getType() == 1) {
                    DestroyMsgBigImageActivity.jump(ChartNewActivity.this, ((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getContent(), ivImageTag);
                } else if (((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getType() == 2) {
                    if (!TextUtils.isEmpty(((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getContent()))
                        playVioce(((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getContent());
                } else if (((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getType() == 3) {
                    if (!TextUtils.isEmpty(((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getContent()))
                        PlayVideoActivity.jump(ChartNewActivity.this, ((DestroyAfterLookMessage) destroyMsg.getMessage().getContent()).getContent());
                }
                // Marks the message as read in the local store. On success the UIMessage is
                // updated too and posted through handler code 1003 300 ms later, so the
                // RongContext event bus redraws the bubble.
                RongIM.getInstance().setMessageExtra(destroyMsg.getMessage().getMessageId(), "isRead", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ViewsUtils.showLog("标记成功");
                        io.rong.imkit.model.UIMessage uiMessage = destroyMsg.getMessage();
                        uiMessage.setExtra("isRead");
                        Message message = new Message();
                        message.obj = uiMessage;
                        message.what = 1003;
                        handler.sendMessageDelayed(message, 300);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });


            }
        });
        // 语音
        disposable2 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxDestroyVioceMsg) {
                return true;
            }
            return false;
        }).map(rxMsg -> (RxDestroyVioceMsg) rxMsg.getT()).subscribe(stringRxMsg -> {
            if (tvTab == null) {
                return;
            }
            // The recorded voice URL goes out as a burn-after-reading message with the current
            // activity_Id and type.
            sendDestroyMsgRong(stringRxMsg.getUrl(), activity_Id, activity_type);
        });

        //开始监听 自定义消息发扥
        disposable3 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof MessageRefreshMsg) {
                return true;
            }
            return false;
        }).map(rxMsg -> (MessageRefreshMsg) rxMsg.getT()).subscribe(messageRefreshMsg -> {
            if (tvTab == null) {
                return;
            }
            // Events without a message, or for another target, are ignored so that other chats do
            // not reload this card.
            if (messageRefreshMsg.getMessage() == null) {
                return;
            }
            if (!messageRefreshMsg.getMessage().getTargetId().equals(targetId)) {
                return;
            }
            // Any information notice with a non-null extra reloads the activity card.
            // sendNotiFicationMsg always sets one.
            if (messageRefreshMsg.getMessage().getContent() instanceof InformationNotificationMessage) {
                if (((InformationNotificationMessage) messageRefreshMsg.getMessage().getContent()).getExtra() != null) {
                    getDatedata();
                }
            }
            if (messageRefreshMsg.getMessage().getContent() instanceof TextMessage) {
                String content = ((TextMessage) messageRefreshMsg.getMessage().getContent()).getContent();
                if (content != null) {
                    // Text messages containing any of these three words also reload the card;
                    // other text is ignored.
                    if (content.contains("同意") || content.contains("拒绝") || content.contains("活动")) {
                        getDatedata();
                    }
                }
            }
        });

        disposable4 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxYuehoujfmsg) {
                return true;
            }
            return false;
        }).map(rxMsg -> (RxYuehoujfmsg) rxMsg.getT()).subscribe(rxyuehoujfmsg -> {
            if (tvTab == null) {
                return;
            }
            // All three permissions must be granted. The chosen photo then comes back in
            // onActivityResult under request code 10.
            permissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                TakePhotoActivity.startActivityForSiglePhoto(ChartNewActivity.this, 10, false);
                            } else {
                                showToast("请打开权限才能使用哦");

                            }
                        }
                    });
        });

        disposable5 = RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxRedPaper) {
                return true;
            }
            return false;
        }).map(rxMsg -> (RxRedPaper) rxMsg.getT()).subscribe(rxRedPaper -> {
            if (tvTab == null) {
                return;
            }
            // Events for username "xlgapp_qhb" are ignored; any other opens GroupInfoActivity for
            // the event's rid.
            if (rxRedPaper.getUsername() != null && rxRedPaper.getUsername().equals("xlgapp_qhb")){
                return;
            }
            GroupInfoActivity.jump(this, rxRedPaper.getRid());
        });

    }

    /**
     * Does nothing for the system conversation. Otherwise it looks for the first
     * DefaultExtensionModule among the registered modules and replaces it with a MyExtensionModule
     * carrying this type and target. If no such module is found, the registered modules stay
     * unchanged.
     */
    public static void setMyExtensionModule(String type, String targerId) {
        if ("系统通知".equals(targerId)) {
            return;
        }
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                MyExtensionModule myExtensionModule = new MyExtensionModule();
                myExtensionModule.setType(type);
                myExtensionModule.setTargetId(targerId);
                RongExtensionManager.getInstance().registerExtensionModule(myExtensionModule);
            }
        }
    }


    /**
     * 启动聊天界面。
     *
     * @param context        应用当前上下文。
     * @param conversationId 会话 Id 。
     * @param title          会话标题。
     */
    public static void jump(Context context, String conversationId, String title, String type, String msg) {
        // Type "3" stores msg as the hello text, and types "4" and "6" store it as the activity
        // id; other types leave both static fields unchanged. These writes happen before the
        // argument check, so they persist even when the check throws.
        if (type.equals("3")) {
            helloMsg = msg;
        } else if (type.equals("4")) {
            activity_Id = msg;
        } else if (type.equals("6")) {
            activity_Id = msg;
        }
        // Throws IllegalArgumentException on a null context or an empty conversation id.
        if (context == null || TextUtils.isEmpty(conversationId)) {
            throw new IllegalArgumentException();
        }
        setMyExtensionModule(type, conversationId);
        // The system conversation and type "2" open a SYSTEM conversation through RongIM. In that
        // branch the type is not put into any URI.
        if ("系统通知".equals(conversationId) || type.equals("2")) {
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, conversationId, title);
        } else {
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                    .appendQueryParameter("targetId", conversationId)
                    .appendQueryParameter("zhPageType", type)
                    .appendQueryParameter("title", title).build();
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    /**
     * Dispatch by code. 1001 sends helloMsg, 1002 sends dateMsg, 10010 sends the string in obj,
     * 1003 re-posts a UIMessage's message to the RongContext event bus, and 102 applies the
     * relationship status from chceHello.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    ViewsUtils.showLog("sendMessge");
                    sendRCMessage(helloMsg, targetId);
                    break;
                case 1002:
                    ViewsUtils.showLog("sendMessge");
                    sendRCMessage(dateMsg, targetId);
                    break;
                case 10010:
                    sendRCMessage((String) msg.obj, targetId);
                    break;
                case 1003:
                    RongContext.getInstance().getEventBus().post(((UIMessage) msg.obj).getMessage());
                    break;
                case 102:
                    // 406 turns on the reply listener. 403, 407 and 408 show the hello bar with
                    // their own text, and 407 and 408 also show a dialog. 200 treats the users as
                    // friends. Any other status changes nothing.
                    switch (msg.arg1) {
                        case 406:
                            //允许对话
                            setReplay();
                            break;
                        case 403:
                            tvHelloLayout.setVisibility(View.VISIBLE);
                            tvHelloLayout.setText("为避免用户骚扰只有报名活动或者加好友才可解锁聊天哦");
                            //拒绝回复
                            break;
                        case 408:
                            tvHelloLayout.setVisibility(View.VISIBLE);
                            tvHelloLayout.setText("您已被对方拉黑！");
                            DialogUtils.getInstance().showDialogOneButton(ChartNewActivity.this, "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                        case 407:
                            DialogUtils.getInstance().showDialogOneButton(ChartNewActivity.this, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除", "知道了");
                            tvHelloLayout.setVisibility(View.VISIBLE);
                            tvHelloLayout.setText("对方已被您拉黑！");
                            break;
                        case 200:
                            //关系为 好友
                            zhPageType = "0";
                            tvHelloLayout.setVisibility(View.GONE);
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * 发送一条Message
     */
    private void sendRCMessage(String msr, String targetId) {
        // Sends msr as a plain text message to targetId once the connection is ready, with
        // "有人打招呼哦" as the push content.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(msr);
                io.rong.imlib.model.Message rcMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                // Every text sent through this method carries the same extra, whatever its
                // content.
                rcMessage.setExtra("打招呼");

                RongIM.getInstance().sendMessage(rcMessage, "有人打招呼哦", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("message===>send success");
                        // The refusal text built by jujueActivity carries this marker, so the chat
                        // closes once that message is sent.
                        if (msr.contains("已拒绝  原因：")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });


    }

    // 发送礼物ppic
    private void sendpicMessage(String targetId) {
        // Hides the hello bar first, then sends a rich-content gift card built from the global
        // gift name and image.
        tvHelloLayout.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The title appends "x1" to the gift name; for a gift named "Rose" it reads
                // "Rosex1".
                RichContentMessage rcMessage = RichContentMessage.obtain(Constant.GIFT_NAME + "x1", Constant.GIFT_NAME, Constant.GIFT_IMAGE);
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, rcMessage);

                RongIM.getInstance().sendMessage(message, "礼物消息", "您在虚恋馆收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("send success");
                        // The gift globals are cleared only after a successful send.
                        Constant.GIFT_NAME = "";
                        Constant.GIFT_IMAGE = "";
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Static text fields and the global target are cleared so that the next chat does not pick
        // up this one's values.
        helloMsg = "";
        dateMsg = "";
        activity_Id = "";
        Constant.targetId = "";
        super.onDestroy();
        // All six disposables are assigned in initEvents, which must have run before this point.
        disposable.dispose();
        disposable1.dispose();
        disposable2.dispose();
        disposable3.dispose();
        disposable4.dispose();
        disposable5.dispose();
        replayDisposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constant.isSendgift) {
            // isSendgift is cleared right after the send starts, without waiting for the result,
            // so each set of the flag produces one send attempt.
            sendpicMessage(targetId);
            Constant.isSendgift = false;
        }
        // Value 3 means the card was last in its rating state, so coming back from
        // AddPingjiaActivity reloads it. Because the field is static, a value left by an earlier
        // chat also triggers the reload.
        if (btnOclickType == 3) {
            //从评价页面过来需要更新界面
            getDatedata();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_hello_layout, R.id.iv_chart_date_type_icon, R.id.btn_tongyi, R.id.btn_juejue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Menu positions: 0 opens the profile, 1 opens the complaint page, and 2 asks
                // before blacklisting.
                ViewsUtils.alertChart(this, null, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                startActivity(new Intent(ChartNewActivity.this, OthersInforActivity.class).putExtra("targeId", targetId));
                                break;
                            case 1:
                                //举报 进入举报页
                                ComplaintActivity.Jump(ChartNewActivity.this, targetId, title);
                                break;
                            case 2:
                                ViewsUtils.showTwoButtonDialogNo(ChartNewActivity.this, true, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addBlack();
                                    }
                                });

                                break;
                        }
                    }
                });
                break;
            case R.id.tv_hello_layout:
                // Tapping the hello bar shows showToastStr.
                showToast(showToastStr);
                break;
            case R.id.iv_chart_date_type_icon:
                OthersInforActivity.jump(ChartNewActivity.this, targetId);
                break;
            case R.id.btn_tongyi:

                ViewsUtils.showLog("btnOclickTypeAggre==>" + btnOclickTypeAggre);
                // After a refusal or a cancellation this button reads as ending the conversation
                // and just closes the screen.
                if (btnOclickTypeAggre == 1) {
                    finish();
                    return;
                }
                if (dateInfo != null) {
                    ViewsUtils.showTwoButtonDialogNo(ChartNewActivity.this, true, "温馨提示", "你确定要同意他的报名么？", "再想想", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepts the enrollment by its enroll id. Status 200 sends the accept
                            // text, hides the bar and reloads the card; any other status shows the
                            // server message.
                            MyDateUtils.tongyiDate(dateInfo.getActivity2002Enroll().getId(), new ApiCallBack<BaseEntity1>() {
                                @Override
                                public void onSuccess(BaseEntity1 obj) {
                                    super.onSuccess(obj);
                                    if (obj.getStatus() == 200) {
                                        sendRCMessage("hello!在么？我已同意了你的报名", targetId);
                                        tvHelloLayout.setVisibility(View.GONE);
                                        getDatedata();
                                    } else {
                                        showToast(obj.getMsg());
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e) {

                                }
                            });
                        }
                    });

                } else {
                    showToast("没有获取到当前活动数据");
                }
                break;
            case R.id.btn_juejue:
                // The action depends on the btnOclickType value that setEollorData left.
                switch (btnOclickType) {
                    case 0:
                        //拒绝
                        jujueActivity();
                        break;
                    case 1:
                        //完成活动
                        startFinishActivity();
                        break;
                    case 2:
                        sureFinishActivity();
                        break;
                    case 3:
                        // The price is taken from tvDatePrice as currently shown, not recomputed.
                        AddPingjiaActivity.jump(this, dateInfo.getActivity2002().getId(), targetId, title, dateInfo.getOtherUserheads(), tvDatePrice.getText().toString(), dateInfo.getActivity2002().getActivityType());
                        break;
                    case 4:
                        OthersInforActivity.jump(ChartNewActivity.this, targetId);
                        break;
                    case 5:
                        permissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            TakePhotoActivity.startActivityForSiglePhoto(ChartNewActivity.this, 10, false);
                                        } else {
                                            showToast("请打开权限才能使用哦");

                                        }
                                    }
                                });
                        break;
                }
                break;
        }
    }

    private void startFinishActivity() {
        String showStr = "";
        showStr = "建议活动双方协商好后再发起完成哦，若被对方投诉经查证后将影响您的收益哦！";
        // Users with sex 1 get a different warning text; everyone else gets the default above.
        if (userLoginInfo.getAppUser().getSex() == 1) {
            showStr = "您确认要发起完成么？若有异议则尽快向官方客服投诉哦！";
        }
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", showStr, "再等等", "确认完成", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On status 200 a notice with extra "发起完成" is posted and the card reloads to show
                // its next state.
                MyDateUtils.startFinshActivity(dateInfo.getActivity2002().getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 obj) {
                        super.onSuccess(obj);
                        if (obj.getStatus() == 200) {
                            showToast("操作成功");
                            sendNotiFicationMsg(targetId, userLoginInfo.getAppUser().getNick() + "发起了完成活动", "发起完成");
                            getDatedata();
                        } else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }
        });
    }

    private void sureFinishActivity() {
        // The text starts with the wording for everyone except sex 1, which is replaced below.
        String showStr = "对方已发起完成,您确认完成后将获得相应的钻石奖励哦！";
        if (userLoginInfo.getAppUser().getSex() == 1) {
            showStr = "您点击确认完成后钻石将到对方账户哦！如有异议请尽快向客服投诉哦！";
        }
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", showStr, "取消", "完成", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms the finish for this activity id. On status 200 it posts a notice with
                // extra "完成" and reloads the card.
                MyDateUtils.sureFinshActivity(dateInfo.getActivity2002().getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 obj) {
                        super.onSuccess(obj);
                        if (obj.getStatus() == 200) {
                            showToast("操作成功");
                            sendNotiFicationMsg(targetId, userLoginInfo.getAppUser().getNick() + "已确定完成活动", "完成");
                            getDatedata();
                        } else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
            }
        });

    }

    private void jujueActivity() {
        // MyDateUtils shows the reason dialog for this enrollment id. onTag delivers the typed
        // reason, which is sent as a refusal text that closes the chat once it is delivered.
        MyDateUtils.showJujueDialog(this, dateInfo.getActivity2002Enroll().getId(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("erro==>" + e.getMessage());
            }

            @Override
            public void onTag(String msg) {
                super.onTag(msg);
                sendRCMessage("已拒绝  原因：" + msg, targetId);

            }

            @Override
            public void onSuccess(BaseEntity1 obj) {
                super.onSuccess(obj);
                if (obj.getStatus() == 200) {
                    // The card's root view being null means the views are gone, so the success is
                    // dropped.
                    if (llChartDateLayout == null) {
                        return;
                    }
                    showToast("操作成功");
                    tvHelloLayout.setVisibility(View.VISIBLE);
                    tvHelloLayout.setText("您已绝了对方的报名");
                } else {
                    showToast(obj.getMsg() + "");
                }

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Posts a grey information notice into the conversation. Its extra is always set, which is
     * what lets the MessageRefreshMsg handler reload the card for it.
     */
    private void sendNotiFicationMsg(String targetId, String msg, String extaM) {
        InformationNotificationMessage notificationMessage = InformationNotificationMessage.obtain(msg);
        notificationMessage.setExtra(extaM);
        io.rong.imlib.model.Message message1 = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, notificationMessage);
        RongIM.getInstance().sendMessage(message1, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1005 is checked before the request code, so any result with that code sends
        // the returned URI as a normal image.
        if (resultCode == 1005) {
            ViewsUtils.showLog("getpic");
            if (data != null && data.getData() != null) {
                ViewsUtils.showLog("pic==>" + data.getStringExtra("picpath"));
                if (data.getData() != null) {
                    sendImageMeassge(data.getData());
                }
            }
        } else if (requestCode == 10) {
            // Request code 10 comes from TakePhotoActivity. The photo is uploaded under
            // QinNiuYunUtils.DESTROYMSG, and its URL is then sent as a burn-after-reading message.
            if (data == null) return;
            String path = TakePhotoActivity.getDataPath(data);
            ArrayList<String> listd = new ArrayList<>();
            listd.add(path);
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.DESTROYMSG, listd, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> infoList) throws Exception {
                    // An empty upload result sends nothing; only the first file's URL is used.
                    if (infoList.size() == 0) return;
                    UploadFileInfo<String> info = infoList.get(0);
                    activity_pic = info.getUrl();
                    ViewsUtils.showLog("===========scusse");
                    sendDestroyMsgRong(activity_pic, activity_Id, activity_type);
                }
            });
        }
    }


    private void sendImageMeassge(Uri data) {
        ImageMessage imageMessage = new ImageMessage();
        // Marks the image as full size and uses the same local URI as both source and thumbnail.
        imageMessage.setIsFull(true);
        imageMessage.setLocalUri(data);
        imageMessage.setThumUri(data);
        RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, imageMessage, null, null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                ViewsUtils.showLog("发送成功");
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }
        });
    }

    /**
     * Same MD5 of user id plus target id used by the other signed requests.
     */
    private String getSign() {
        return Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId);
    }


    /**
     * 加入黑名单
     */
    private void addBlack() {
        // Shows a progress dialog. On status 200 a one-button dialog appears, and tapping it
        // closes the chat.
        ViewsUtils.showprogress(this);
        ApiRequest.addblack(getSign(), targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 baseEntity = (BaseEntity1) obj;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(ChartNewActivity.this, "您已将对方加入黑名单", "知道了", new DialogUtils.OnclickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                } else {
                    ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }
        });
    }

    /**
     * 获取当前是否有正在进行的活动
     */
    private void getDatedata() {
        // Returns silently when no user is logged in.
        if (userLoginInfo == null || userLoginInfo.getAppUser() == null) {
            return;
        }
        String sign = Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId);
        ApiRequest.getdateDatanew_chart(sign, targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack<BaseEntity1<ActivityBean>>() {
            @Override
            public void onSuccess(BaseEntity1<ActivityBean> obj) {
                super.onSuccess(obj);
                // A null card view means the views are gone, so the reply is dropped.
                if (llChartDateLayout == null) {
                    return;
                }
                // Data and status 200 are both required. On any other reply the previous dateInfo
                // and card stay as they were.
                if (obj.getData() != null && obj.getStatus() == 200) {
                    dateInfo = obj.getData();
                    setDateInfo();
                } else {
                    ViewsUtils.showLog("聊天界面没有获取到活动数据" + obj.getMsg());
                }

            }

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Only redraws the card when activity data has been loaded.
     */
    private void setDateInfo() {
        if (dateInfo != null) {
            setNewActivityInfo();
        }
    }

    /**
     * 发送阅后即焚消息
     */
    private void sendDestroyMsgRong(String destroy_msg, String activeId, int type) {
        // The message carries the sender's id, the media URL, the activity id and the type, and
        // goes to the current target with its own push text.
        DestroyAfterLookMessage destroyAfterLookMessage = DestroyAfterLookMessage.obtain(userLoginInfo.getAppUser().getId(), destroy_msg, activeId, type);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, destroyAfterLookMessage);
        RongIM.getInstance().sendMessage(message, "活动消息", "虚恋馆有人邀请你参加TA的活动", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {

            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {

            }
        });


    }

    private void startRecordVoice() {
        // The dialog is created once and reused. It is shown only when all three storage and audio
        // permissions are granted.
        if (recordVoiceDialog == null) {
            recordVoiceDialog = RecordVoiceDialog.newInstance(2);
        }
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            recordVoiceDialog.show(getSupportFragmentManager(), RecordVoiceDialog.class.getSimpleName());
                        }
                    }
                });

    }

    /**
     * 语音对话框接收
     */
    private void playVioce(String voiceUrl) {
        // Plays the voice URL with the current user's id through UserUtil.
        UserUtil.playVoice(getSupportFragmentManager(), voiceUrl, ChartNewActivity.this, userLoginInfo.getAppUser().getId());
    }

    /************************************设置是否回复*************************************/

    private void setReplay() {
        // Runs again every time status 406 arrives, adding one more subscription each time. These
        // are collected in replayDisposables, which onDestroy disposes.
        replayDisposables.add(RxBus.getInstance().toObservable().map(rxMsg -> (RxMsg) rxMsg).filter(rxMsg -> {
            if (rxMsg.getT() instanceof RxSendMsg) {
                return true;
            }
            return false;
        }).map(rxMsg -> (RxSendMsg) rxMsg.getT()).subscribe(rxSendMsg -> {
            if (tvTab == null) {
                return;
            }
            // Each RxSendMsg event reports a reply to the server on the UI thread, unless the
            // views are gone.
            runOnUiThread(() -> {
                rePlaydatamy();
            });
        }));
    }

    /**
     * 收到回复后通知后台
     */
    private void rePlaydatamy(){
        // Returns silently when no user is logged in. The answer content is the user id, "回复了" and
        // the target id joined together.
        if (userLoginInfo == null || userLoginInfo.getAppUser() == null)return;
        BaseModel model = new BaseModel();
        model.setUserId(userLoginInfo.getAppUser().getId());
        model.setOtherId(targetId);
        model.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId()+targetId));
        model.setToken(userLoginInfo.getAppUser().getToken());
        model.setAnswerContent( userLoginInfo.getAppUser().getId() + "回复了" + targetId);
        ApiRequest.replySayhello2(model, new ApiCallBack() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                ViewsUtils.showLog("------success-----");
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("------onError-----"+e.getMessage());
            }
        });
    }


    private void setNewActivityInfo() {
        // A missing activity hides the whole card; otherwise the card is shown and filled in.
        if (dateInfo.getActivity2002() != null) {
            llChartDateLayout.setVisibility(View.VISIBLE);
            // With time type 1 the activity time is in minutes. For example, "120" divides evenly
            // by 60 and shows the price followed by "2小时", while "90" gives 1.5, which is
            // formatted by AppsUserUtils.toYuan1. Other time types, or an empty time, show the
            // price with the negotiable-duration text.
            if (dateInfo.getActivity2002().getTimeType() == 1 && !TextUtils.isEmpty(dateInfo.getActivity2002().getActivityTime())) {
                if (Double.parseDouble(dateInfo.getActivity2002().getActivityTime()) % 60 == 0) {
                    tvDatePrice.setText(dateInfo.getActivity2002().getPrice() + "钻石/" + Integer.parseInt(dateInfo.getActivity2002().getActivityTime()) / 60 + "小时");
                } else {
                    tvDatePrice.setText(dateInfo.getActivity2002().getPrice() + "钻石/" + AppsUserUtils.toYuan1(Double.parseDouble(dateInfo.getActivity2002().getActivityTime()) / 60 + "") + "小时");
                }
            } else {
                tvDatePrice.setText(dateInfo.getActivity2002().getPrice() + "钻石/时长面议");
            }
            LoadImage.getInstance().load(this, ivChartDateTypeIcon, dateInfo.getOtherUserheads());
            tvDateTypeName.setText(MyDateUtils.getActivityType(dateInfo.getActivity2002().getActivityType()));
            // States below 4 are still running, so the enrollment state decides the buttons.
            // States 4, 5 and 6 only set a description, and any other value leaves the old text.
            if (dateInfo.getActivity2002().getState() < 4) {
                //活动没有过期
                setEollorData();
            } else {
                switch (dateInfo.getActivity2002().getState()) {
                    case 4:
                        tvDateTypeDisc.setText("该活动已过期");
                        //该活动已过期
                        break;
                    case 5:
                        tvDateTypeDisc.setText("该活动已删除");
                        break;
                    case 6:
                        tvDateTypeDisc.setText("该活动因违规被系统删除");
                        break;
                }
            }

        } else {
            llChartDateLayout.setVisibility(View.GONE);
        }
        // In friend mode "0" the hello bar stays hidden whatever the activity state set.
        if (zhPageType.equals("0")) {
            //只有两个好友才隐藏 tips
            tvHelloLayout.setVisibility(View.GONE);
        }
    }


    private void setEollorData() {
        // A fabuType of 2 uses the texts and buttons for the side that enrolled; any other value
        // uses those for the side receiving the enrollment, including accept and reject. Each case
        // only sets some views and flags, so views it does not touch keep their earlier state.
        if (dateInfo.getFabuType() == 2) {
            switch (dateInfo.getActivity2002Enroll().getState()) {
                case 1:
                    tvDateTypeDisc.setText("您已成功报名,等待对方回应");
                    break;
                case 2:
                    //对方接受了
                    tvHelloLayout.setVisibility(View.GONE);
                    tvDateTypeDisc.setText("对方已接受你的报名,赶紧联系Ta吧");
                    break;
                case 3:
                    //对方拒绝了你的报名
                    btnTongyi.setVisibility(View.VISIBLE);
                    btnTongyi.setText("结束对话");
                    // Both ended states pair a closing btn_tongyi (flag 1) with btn_juejue opening
                    // the profile (type 4).
                    btnOclickTypeAggre = 1;
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setText("查看主页");
                    btnOclickType = 4;
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    tvDateTypeDisc.setText("对方已拒绝了你的报名");
                    break;
                case 4:
                    //取消了
                    btnTongyi.setVisibility(View.VISIBLE);
                    btnTongyi.setText("结束对话");
                    btnOclickTypeAggre = 1;
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setText("查看主页");
                    btnOclickType = 4;
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    tvDateTypeDisc.setText("您已取消报名");

                    break;
                case 5:
                    //对方完成听活动
                    btnOclickType = 2;
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setText("完成");
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    if (userLoginInfo.getAppUser().getSex() == 1) {
                        tvDateTypeDisc.setText("对方已发起完成,如有异议请尽快向客服投诉!");
                    } else {
                        tvDateTypeDisc.setText("对方已发起完成,您确认完成后将获得相应的钻石奖励哦!");
                    }

                    break;
                case 6:
                    //活动彻底完成了
                    if (dateInfo.getActivity2002Enroll().getEnrollGradeState() == 1) {
                        //判断有没有评论
                        btnJuejue.setVisibility(View.VISIBLE);
                        btnJuejue.setTextColor(Color.WHITE);
                        btnJuejue.setText("去评论");
                        btnOclickType = 3;
                        tvDateTypeDisc.setText("你们已完成该活动，给对方打个分吧！");
                    } else {
                        llChartDateLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            switch (dateInfo.getActivity2002Enroll().getState()) {
                case 1:
                    // A new enrollment shows both buttons: btn_tongyi accepts (flag 0) and
                    // btn_juejue rejects (type 0).
                    btnTongyi.setVisibility(View.VISIBLE);
                    btnOclickTypeAggre = 0;
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setTextColor(Color.WHITE);
                    btnJuejue.setText("拒绝");
                    btnOclickType = 0;
                    tvDateTypeDisc.setText("对方已成功报名,同意可得对应的钻石哦");

                    break;
                case 2:
                    //双方都同意了
                    tvHelloLayout.setVisibility(View.GONE);
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnTongyi.setVisibility(View.GONE);
                    btnJuejue.setText("发起完成");
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    // Type 1 makes btn_juejue start the finish step.
                    btnOclickType = 1;
                    tvDateTypeDisc.setText("您已同意对方的报名，请尽快联系对方哦");

                    break;
                case 3:
                    //您拒绝了对方的报名
                    btnTongyi.setVisibility(View.VISIBLE);
                    btnTongyi.setText("结束对话");
                    btnOclickTypeAggre = 1;
                    tvHelloLayout.setVisibility(View.VISIBLE);
                    btnJuejue.setVisibility(View.GONE);
                    btnTongyi.setVisibility(View.GONE);
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setText("查看主页");
                    btnOclickType = 4;
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    tvDateTypeDisc.setText("您已拒绝对方的报名");

                    break;
                case 4:


                    //对方取消报名了 把拒绝报名的按钮取消掉
                    btnTongyi.setVisibility(View.VISIBLE);
                    btnTongyi.setText("结束对话");
                    btnOclickTypeAggre = 1;
                    tvHelloLayout.setVisibility(View.VISIBLE);
                    btnJuejue.setVisibility(View.GONE);
                    btnTongyi.setVisibility(View.GONE);
                    tvDateTypeDisc.setText("对方已取消报名");

                    break;
                case 5:
                    //活动未完成
                    btnJuejue.setVisibility(View.VISIBLE);
                    btnJuejue.setText("查看主页");
                    btnJuejue.setTextColor(Color.parseColor("#ffffff"));
                    // On this side state 5 only offers the profile.
                    btnOclickType = 4;
                    tvDateTypeDisc.setText("若你们已完成活动,请尽快发起完成");

                    break;
                case 6:
                    //活动彻底完成了
                    if (dateInfo.getActivity2002Enroll().getActivityGradeState() == 1) {
                        //判断有没有评论
                        btnJuejue.setVisibility(View.VISIBLE);
                        btnJuejue.setTextColor(Color.WHITE);
                        btnJuejue.setText("去评论");
                        btnOclickType = 3;
                        tvDateTypeDisc.setText("你们已完成该活动，给对方打个分吧！");
                    } else {
                        llChartDateLayout.setVisibility(View.GONE);
                    }

                    break;
            }
        }

    }


}
