package com.sydatra.xlgapp.pathle.rongYun;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.ComplaintActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GIftMallActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxSendMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.plugin.MyExtensionModule;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SayHelloUtil;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

/**
 * Layout comes from activity_chart, and the ButterKnife bindings below are filled against it
 * before initViews runs.
 */
public class ChartActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    /**
     * Hidden together with tvHelloLayout on almost every path; its visibility is set by initViews,
     * setDateInfo, the refresh and send consumers, and the agree and gift flows.
     */
    @BindView(R.id.rl_hello_chart)
    RelativeLayout rlHelloChart;
    /**
     * Tapping this banner toasts whatever showToastStr currently holds, so each place that changes
     * the banner text also changes that string where a different hint is wanted.
     */
    @BindView(R.id.tv_hello_layout)
    TextView tvHelloLayout;
    /**
     * DataConsumer reads this view's visibility to decide whether an incoming refresh should
     * trigger the reply-to-greeting request.
     */
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;
    @BindView(R.id.ll_send_git)
    LinearLayout llSendGit;
    /**
     * DataConsumer reads this view's visibility to decide whether a refresh should reload the
     * activity data.
     */
    @BindView(R.id.ll_chart_date_layout)
    LinearLayout ll_chart_date_layout;
    @BindView(R.id.tv_date_type_name)
    TextView tv_date_type_name;
    @BindView(R.id.tv_date_time)
    TextView tv_date_time;
    @BindView(R.id.tv_date_type_disc)
    TextView tv_date_type_disc;
    @BindView(R.id.iv_chart_date_type_icon)
    ImageView iv_chart_date_type_icon;
    /**
     * The agree and reject buttons are made visible only in setDateInfo, for the pending state of
     * the user's own activity; a successful reject hides them again.
     */
    @BindView(R.id.btn_tongyi)
    Button btn_tongyi;
    @BindView(R.id.btn_juejue)
    Button btn_juejue;

    /**
     * targetId comes from the launching URI; the value "系统通知" marks the system conversation, which
     * skips the privacy dialog and the extension-module swap.
     */
    private String targetId, title;
    /**
     * Stays "2" when the URI has no zhPageType parameter; initViews switches on values "0" to "5".
     */
    private String zhPageType = "2";
    /**
     * Static so jump can store the text before any instance exists; handler case 1001 sends it,
     * and onDestroy resets it to empty.
     */
    private static String helloMsg = "";
    /**
     * Same lifetime as helloMsg, but filled for type "4" and sent by handler case 1002.
     */
    private static String dateMsg = "";
    /**
     * Static and not reset in onDestroy, so a value written by setDateInfo or by a successful
     * reject carries over to later chat screens in the same process.
     */
    private static String showToastStr = "只需送1个小礼物就可以解锁聊天了哦！";
    private UserInfoBean userLoginInfo;
    /**
     * Set only when getDatedata succeeds; the agree and reject buttons read its enroll id.
     */
    private DateInfo dateInfo;
    /**
     * Kept so onDestroy can dispose both RxBus subscriptions; sendDisposable is assigned only for
     * zhPageType "5".
     */
    private Disposable refreshDisposable, sendDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initViews() {
        // The launching Intent must carry a data URI of the kind jump builds, because getData() is
        // dereferenced here without a check.
        targetId = getIntent().getData().getQueryParameter("targetId");
        // The privacy dialog appears until the stored "isfist_chart" flag becomes 1; the system
        // conversation never shows it.
        if (!targetId.equals("系统通知") && SharePrefenceUtils.getInt(this, "isfist_chart", 0) == 0) {
            DialogUtils.getInstance().showDialogChartPrivte(this, "https://www.chatapp.example/share/privacy/user", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            // Only a ticked checkbox stores the flag and closes the dialog;
                            // otherwise a toast is shown and the dialog stays open.
                            if (((CheckBox) holder.getView(R.id.cb_privte)).isChecked()) {
                                SharePrefenceUtils.putInt(ChartActivity.this, "isfist_chart", 1);
                                tDialog.dismiss();
                            } else {
                                Utils.showToast(ChartActivity.this, "必须同意该条约才能使用哦");
                            }
                            break;
                    }
                }
            });
        }
        title = getIntent().getData().getQueryParameter("title");
        // The default "2" is kept when the parameter is absent.
        if (getIntent().getData().getQueryParameter("zhPageType") != null) {
            zhPageType = getIntent().getData().getQueryParameter("zhPageType");
        }
        // Published globally for other code and reset to empty in onDestroy.
        Constant.targetId = targetId;
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        ivRight.setImageResource(R.drawable.little_point);
        tvTab.setText(title);

        // "0" changes nothing, "1" hides the menu, "2" also hides the input extension and records
        // the type in UserUtil, "3" and "4" send the stored text and load activity data, and "5"
        // starts watching this user's own sends.
        switch (zhPageType) {
            case "0":
                break;
            case "1":
                ivRight.setVisibility(View.GONE);
                break;
            case "2":
                UserUtil.SA_ZHPAGETYPE = "2";
                // The extension view is looked up by id and may be absent from the layout, hence
                // the null check.
                View view = findViewById(R.id.rc_extension);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ivRight.setVisibility(View.GONE);
                break;
            case "3":
                // The greeting is posted to the handler with a 300 ms delay instead of being sent
                // inline; nothing is sent when jump stored no text.
                if (!TextUtils.isEmpty(helloMsg)) {
                    handler.sendEmptyMessageDelayed(1001, 300);
                }
                getDatedata();
                break;
            case "4":
                if (!TextUtils.isEmpty(dateMsg)) {
                    handler.sendEmptyMessageDelayed(1002, 300);
                }
                getDatedata();
                break;
            case "5":
                setReplay();
                break;
        }
        // The hello banner survives only for type "3" while Global.isOnline() is nonzero; for
        // example type "4" hides it here, though setDateInfo may show it again after the data
        // arrives.
        if (!zhPageType.equals("3") || Global.isOnline() == 0) {
            tvHelloLayout.setVisibility(View.GONE);
            rlHelloChart.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // 在Activity中设置
        RongIM.getInstance()
                .setConversationClickListener(new MyConversationClickListener(zhPageType));
        // The check is a substring test on the joined names, so any targetId found inside that
        // text, such as "通知" or an empty string, also skips the header refresh.
        if (!"系统通知活动消息群通知好友通知".contains(targetId)) {
            AppsUserUtils.getRongUserHeader(userLoginInfo.getAppUser().getId(), null, true);
        }
        // 接收聊天刷新信息
        refreshDisposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof SessionRefreshMsg) {
                    return true;
                }
                return false;
            }
        }).map(rxMsg -> (SessionRefreshMsg) rxMsg.getT()).subscribe(DataConsumer());
    }

    /**
     * Handles refresh events for any conversation but acts only when the event's target equals
     * this screen's targetId; the tvTab check stands in for the views still being bound.
     */
    private Consumer<SessionRefreshMsg> DataConsumer() {
        return new Consumer<SessionRefreshMsg>() {
            @Override
            public void accept(SessionRefreshMsg msg) throws Exception {
                ViewsUtils.showLog("shoutost==>" + targetId + "receveid==>" + msg.getTargeId());
                if (tvTab != null) {
                    // The work hops to the UI thread because the bus may deliver on another thread
                    // and the code below touches views.
                    runOnUiThread(() -> {
                        // A matching refresh while the say-hello control is visible hides both
                        // hello banners and tells the server the greeting was answered.
                        if (targetId.equals(msg.getTargeId()) && llSayHello.getVisibility() == View.VISIBLE) {
                            tvHelloLayout.setVisibility(View.GONE);
                            rlHelloChart.setVisibility(View.GONE);
                            rePlaydata();
                        }
                        // Both checks can succeed on the same event, so one refresh may send the
                        // reply and reload the activity data.
                        if (targetId.equals(msg.getTargeId()) && ll_chart_date_layout.getVisibility() == View.VISIBLE) {
                            getDatedata();
                        }
                    });
                }

            }
        };
    }

    /**
     * 收到发送消息事件后回复打招呼
     */
    private void setReplay() {
        // Subscribed only from initViews for type "5"; it filters RxSendMsg payloads the same way
        // the refresh stream does.
        sendDisposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof RxSendMsg) {
                    return true;
                }
                return false;
            }
        }).map(rxMsg -> (RxSendMsg) rxMsg.getT()).subscribe(DatamyConsumer());
    }

    private Consumer<RxSendMsg> DatamyConsumer() {
        return new Consumer<RxSendMsg>() {
            @Override
            public void accept(RxSendMsg msg) throws Exception {
                ViewsUtils.showLog("shoutost==>" + targetId + "receveid==>" + msg.getText());
                if (tvTab != null) {
                    runOnUiThread(() -> {
                        // The type is checked again when the event arrives, so a send event
                        // reaches the server call only on a type "5" screen.
                        if (zhPageType.equals("5")) {
                            tvHelloLayout.setVisibility(View.GONE);
                            rlHelloChart.setVisibility(View.GONE);
                            rePlaydatamy();
                        }
                    });
                }

            }
        };
    }

    /**
     * 回复对方的打招呼（我为发送方）
     */
    private void rePlaydatamy() {
        // Marks the current user as answering the target: userId is the own id, otherId is the
        // target, and the sign hashes their concatenation. For example, ids "12" and "34" sign
        // md5("1234"), and the answer text becomes "12回复了34".
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userLoginInfo.getAppUser().getId());
        baseModel.setOtherId(targetId);
        baseModel.setSign(Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setAnswerContent(userLoginInfo.getAppUser().getId() + "回复了" + targetId);
        // The result is only logged; failures are swallowed and no view changes here.
        ApiRequest.replySayhello2(baseModel, new ApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                ViewsUtils.showLog("------success-----");
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("------onError-----" + e.getMessage());
            }
        });
    }


    /**
     * 回复对方的打招呼
     */
    private void rePlaydata() {
        // Mirrors rePlaydatamy with the roles swapped: the target is userId, the own id is
        // otherId, the sign hashes targetId+ownId, and the call goes to replySayhello.
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(userLoginInfo.getAppUser().getId());
        baseModel.setUserId(targetId);
        baseModel.setSign(Md5Util.md5(targetId + userLoginInfo.getAppUser().getId()));
        baseModel.setToken(userLoginInfo.getAppUser().getToken());
        baseModel.setAnswerContent(targetId + "回复了" + userLoginInfo.getAppUser().getId());
        ApiRequest.replySayhello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Swaps the first registered DefaultExtensionModule for a MyExtensionModule that carries the
     * page type and target; when no DefaultExtensionModule is registered, the module list is left
     * unchanged.
     */
    public static void setMyExtensionModule(String zhPageType, String targetId) {
        // The system conversation keeps the current extension modules.
        if ("系统通知".equals(targetId)) {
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
                myExtensionModule.setType(zhPageType);
                myExtensionModule.setTargetId(targetId);
                RongExtensionManager.getInstance().registerExtensionModule(myExtensionModule);

            }
        }
    }

    /**
     * type must be non-null because equals is called on it; helloMsg is stored as the greeting for
     * "3", as the activity text for "4", and ignored for every other type.
     */
    public static void jump(final Context context, final String targetId, final String title, final String type, final String helloMsg) {

        if (type.equals("3")) {
            ChartActivity.helloMsg = helloMsg;
        } else if (type.equals("4")) {
            ChartActivity.dateMsg = helloMsg;
        }
        // Opening waits for the RongYun connection; the argument check throws inside the consumer,
        // so what happens to that exception is left to RongYunUtil.connect.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (context == null || TextUtils.isEmpty(targetId)) {
                    throw new IllegalArgumentException();
                }
                setMyExtensionModule(type, targetId);
                // The system conversation opens through RongIM directly, so it never passes
                // through the URI parameters that initViews reads.
                if ("系统通知".equals(targetId)) {
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, targetId, title);
                } else {
                    Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                            .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase(Locale.US))
                            .appendQueryParameter("targetId", targetId).appendQueryParameter("zhPageType", type).appendQueryParameter("title", title).build();
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            }
        });
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * Each pause posts a MessageRefreshMsg so subscribers such as the conversation list can
     * reload; the post happens before super.onPause.
     */
    @Override
    protected void onPause() {

        // 通知会话列表刷新
        RxMsg rxMsg = new RxMsg();
        MessageRefreshMsg messageRefreshMsg = new MessageRefreshMsg();
        rxMsg.setT(messageRefreshMsg);
        RxBus.getInstance().post(rxMsg);
        super.onPause();
    }

    // 1001: 发送打招呼消息, 1002: 发送活动消息, 10010: 发送 msg.obj 中的文本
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
                    // msg.obj must hold a String, or the cast fails.
                    sendRCMessage((String) msg.obj, targetId);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing the statics stops a later screen from resending this screen's greeting;
        // Constant.targetId is cleared for the same reason.
        helloMsg = "";
        dateMsg = "";
        Constant.targetId = "";
        // Disposing ends both bus subscriptions, so events no longer reach this destroyed screen's
        // views.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        if (sendDisposable != null) {
            sendDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the global gift flag is set on return, the gift card is sent once to this target
        // and the flag is cleared, so a later resume does not send it again.
        if (Constant.isSendgift) {
            sendpicMessage(targetId);
            Constant.isSendgift = false;
        }
    }


    /**
     * 发送文本消息
     */
    private void sendRCMessage(String msg, String targetId) {
        // Each text sent here, including the agree and reject notices, gets the extra "打招呼" and
        // the push text "有人打招呼哦"; sending waits for the RongYun connection.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(msg);
                io.rong.imlib.model.Message mMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                mMessage.setExtra("打招呼");
                RongIM.getInstance().sendMessage(mMessage, "有人打招呼哦", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("message===>send success");
                        //如果已拒绝 退出
                        if (msg.contains("已拒绝  原因：")) {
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

    /**
     * 发送 Rich消息
     */
    private void sendpicMessage(String targetId) {
        // Both hello banners are hidden right away, before the connection or the send completes.
        tvHelloLayout.setVisibility(View.GONE);
        rlHelloChart.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The title is the gift name followed by "x1"; for example a gift name of "Rose"
                // gives "Rosex1", with the gift image attached.
                RichContentMessage content = RichContentMessage.obtain(Constant.GIFT_NAME + "x1", Constant.GIFT_NAME, Constant.GIFT_IMAGE);
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
                RongIM.getInstance().sendMessage(message, "礼物消息", "您在虚恋馆收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("send success");
                        // The global gift name and image are cleared only on success, so a failed
                        // send leaves them set.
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


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_say_hello, R.id.ll_send_git, R.id.tv_hello_layout, R.id.btn_juejue, R.id.btn_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_juejue:
                // The reject flow reads dateInfo, which only a successful getDatedata assigns.
                MyDateUtils.showJujueDialog(this, dateInfo.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("erro==>" + e.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onTag(String reason) {
                        super.onTag(reason);
                        // The reason arrives through onTag and is sent as a rejection notice;
                        // sendRCMessage then finishes the screen once the send succeeds.
                        sendRCMessage("已拒绝  原因：" + reason, targetId);
                    }

                    @Override
                    public void onSuccess(BaseEntity1 result) {
                        super.onSuccess(result);
                        if (result.getStatus() == 200) {
                            // A late callback after the views are unbound returns without touching
                            // them.
                            if (ll_chart_date_layout == null) {
                                return;
                            }
                            showToast("操作成功");
                            // A successful reject switches the banner into the rejected state and
                            // hides both buttons; the banner text and the toast text are both
                            // replaced.
                            ll_chart_date_layout.setVisibility(View.VISIBLE);
                            tvHelloLayout.setVisibility(View.VISIBLE);
                            btn_juejue.setVisibility(View.GONE);
                            btn_tongyi.setVisibility(View.GONE);
                            iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                            tv_date_type_disc.setText("您已拒绝对方的活动邀请");
                            tvHelloLayout.setText("您已绝了对方的报名");
                            showToastStr = "您已拒绝了对方的报名";
                            tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        } else {
                            showToast("" + result.getMsg());
                        }
                    }
                });
                break;
            case R.id.btn_tongyi:
                // A progress indicator is shown before the agree request goes out.
                ViewsUtils.showprogress(ChartActivity.this, "操作中,请稍后...");
                MyDateUtils.tongyiDate(dateInfo.getEnrollId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseEntity1 result) {
                        super.onSuccess(result);
                        if (result.getStatus() == 200) {
                            // On status 200 a greeting is sent to the target and all three banners
                            // are hidden; any other status changes nothing here.
                            sendRCMessage("hello!在么？我已同意了你的报名", targetId);
                            tvHelloLayout.setVisibility(View.GONE);
                            rlHelloChart.setVisibility(View.GONE);
                            ll_chart_date_layout.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.iv_right:

                ViewsUtils.alertChart(this, null, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Menu positions: 0 opens the target's profile, 1 opens a complaint for
                        // the target, and 2 asks to confirm blocking.
                        switch (position) {
                            case 0:
                                startActivity(new Intent(ChartActivity.this, OthersInforActivity.class).putExtra("targeId", targetId));
                                break;
                            case 1:
                                ComplaintActivity.Jump(ChartActivity.this, targetId, title);
                                break;
                            case 2:
                                // Only the second button's listener is supplied, and it runs
                                // addBlack; the first button has no action passed.
                                ViewsUtils.showTwoButtonDialogNo(ChartActivity.this, true, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？", "留着吧", "再见", null, new View.OnClickListener() {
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
            case R.id.ll_say_hello: //打招呼
                // SayHelloUtil receives the handler, so whatever it posts back is handled by the
                // cases above.
                SayHelloUtil sayHelloUtil = new SayHelloUtil(this, true);
                sayHelloUtil.setJumpChartListhener(data -> {
                    sayHelloUtil.sayHellToserver(handler, targetId, data, title);
                });
                break;
            case R.id.ll_send_git:
                startNewActivity(GIftMallActivity.class);
                break;
            case R.id.tv_hello_layout:
                showToast(showToastStr);
                break;

        }
    }

    /**
     * Only resultCode 1005 with a data URI sends an image; the "picpath" extra is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1005) {
            ViewsUtils.showLog("getpic");
            if (data != null && data.getData() != null) {
                ViewsUtils.showLog("pic==>" + data.getStringExtra("picpath"));
                if (data.getData() != null) {
                    sendImageMeassge(data.getData());
                }
            }
        }
    }

    private void sendImageMeassge(final Uri data) {
        // The picked URI serves as both the local and the thumbnail URI, and the image is marked
        // full; of the callbacks, only success does anything, and it just logs.
        ImageMessage imageMessage = new ImageMessage();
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
     * Hashes ownId+targetId, the same order rePlaydatamy uses.
     */
    private String getSign() {
        return Md5Util.md5(userLoginInfo.getAppUser().getId() + targetId);
    }

    private void addBlack() {
        ViewsUtils.showprogress(this);
        // A 200 status shows a one-button dialog whose button closes the screen; any other status
        // toasts the server's message.
        ApiRequest.addblack(getSign(), targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(ChartActivity.this, "您已将对方加入黑名单", "知道了", new DialogUtils.OnclickListener() {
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
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }
        });

    }

    /**
     * 获取聊天对象相关的活动数据
     */
    private void getDatedata() {
        // Unlike getSign, this request signs md5 of the own id alone.
        ApiRequest.getdateData_chart(Md5Util.md5(userLoginInfo.getAppUser().getId()), targetId, userLoginInfo.getAppUser().getToken(), userLoginInfo.getAppUser().getId(), new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onSuccess(BaseEntity1<DateInfo> result) {
                super.onSuccess(result);
                // A response arriving after the views are unbound is ignored.
                if (tv_date_type_name == null) {
                    return;
                }
                // Data is stored and rendered only when it is present and the status is 200;
                // otherwise only a log line is written.
                if (result.getData() != null && result.getStatus() == 200) {
                    dateInfo = result.getData();
                    ViewsUtils.showLog("dateType==>" + dateInfo.getType());
                    tv_date_type_name.setText("活动内容：" + dateInfo.getType());
                    setDateInfo();
                } else {
                    ViewsUtils.showLog("聊天界面获取活动数据失败：" + result.getMsg());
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
        });
    }

    /**
     * Chooses between two state tables by whether the activity belongs to the target (the user
     * enrolled in it) or to the user (the target enrolled). enrollState "0" to "6" picks the
     * layout, and an unknown value leaves the views as they were. For example, the target's
     * activity with state "0" shows the waiting banner and hides the hello chart.
     */
    private void setDateInfo() {
        if (dateInfo != null) {
            ViewsUtils.showLog("getEnrollState==>" + dateInfo.getEnrollState());
            // getDateUserId must be non-null here, since equals is called on it.
            if (dateInfo.getDateUserId().equals(targetId)) { // 别人的活动
                switch (dateInfo.getEnrollState()) {
                    case "0": // 待审核
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.GONE);
                        showToastStr = "请耐心等待，我们会尽快通知对方上线处理哦！";
                        tvHelloLayout.setText("您已成功报名他的活动，我们立即通知对方上线处理。");
                        break;
                    case "1": //审核通过
                        ll_chart_date_layout.setVisibility(View.GONE);
                        rlHelloChart.setVisibility(View.GONE);
                        tvHelloLayout.setVisibility(View.GONE);
                        break;
                    case "2": //已拒绝
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("已报名活动，对方已拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "3": //已取消
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("您已取消报名对方的活动");
                        showToastStr = "您取消了报名，可以打招呼或者送礼物解锁聊天哦！";
                        tvHelloLayout.setText("对方回复您，或者您赠送对方一个小礼物解锁聊天！");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "4": // 审核超时
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方未处理,已自动取消");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "5": //活动已到期
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("活动已到期");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    // State "6" means the other side deleted the activity.
                    case "6":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方已删除了该条活动");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                }
            } else { // 我的活动
                // Only this branch's pending state "0" makes the agree and reject buttons visible.
                switch (dateInfo.getEnrollState()) {
                    case "0": // 待审核
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setText("同意活动即可聊天哦！");
                        btn_juejue.setVisibility(View.VISIBLE);
                        btn_tongyi.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.GONE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.date_tongyi_jujueicon);
                        tv_date_type_disc.setText("是否同意对方的活动");
                        tv_date_type_disc.setTextColor(Color.parseColor("#81BCC9"));
                        break;
                    case "1": //审核通过
                        ll_chart_date_layout.setVisibility(View.GONE);
                        tvHelloLayout.setVisibility(View.GONE);
                        rlHelloChart.setVisibility(View.GONE);
                        break;
                    // This state leaves rlHelloChart at whatever visibility it already had.
                    case "2": //已拒绝
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("您已拒绝对方的活动邀请");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    case "3": //已取消
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("对方已取消了报名");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                    // States "4", "5" and "6" in this branch show the same auto-rejected text and
                    // differ only in text colour.
                    case "4": // 审核超时
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("由于您长时间未处理，已自动拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "5": //活动已到期
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("由于您长时间未处理，已自动拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#999999"));
                        break;
                    case "6":
                        ll_chart_date_layout.setVisibility(View.VISIBLE);
                        tvHelloLayout.setVisibility(View.VISIBLE);
                        rlHelloChart.setVisibility(View.VISIBLE);
                        iv_chart_date_type_icon.setImageResource(R.mipmap.datechart_jujue);
                        tv_date_type_disc.setText("由于您长时间未处理，已自动拒绝");
                        tv_date_type_disc.setTextColor(Color.parseColor("#ED7DA8"));
                        break;
                }

            }
        }
    }
}
