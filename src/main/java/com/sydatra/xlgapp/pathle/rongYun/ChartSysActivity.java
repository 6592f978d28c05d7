/*
 * Shows a RongIM private conversation with a system-style sender, configured from query parameters
 * on the launching Intent's data Uri. initViews reads targetId, title and zhPageType, publishes
 * targetId to Constant.targetId and hides header panels by page type. initEvents then installs a
 * click listener and caches a display profile for targetId, so it needs initViews to have set
 * targetId first. Text reaches sendRCMessage through the handler's message codes, while gift and
 * picked-image messages have their own senders. The text and gift senders build and send only
 * inside the callback given to RongYunUtil.connect.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.pathle.rongYun.plugin.MyExtensionModule;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 跟系统通知聊天
 * </p>
 */
public class ChartSysActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_chart_date_type_icon)
    ImageView iv_chart_date_type_icon;
    @BindView(R.id.tv_hello_layout)
    TextView tvHelloLayout;
    @BindView(R.id.tv_date_type_name)
    TextView tv_date_type_name;
    @BindView(R.id.tv_date_type_disc)
    TextView tv_date_type_disc;
    @BindView(R.id.tv_date_time)
    TextView tv_date_time;
    @BindView(R.id.btn_tongyi)
    Button btn_tongyi;
    @BindView(R.id.btn_juejue)
    Button btn_juejue;
    @BindView(R.id.ll_say_hello)
    LinearLayout llSayHello;
    @BindView(R.id.ll_send_git)
    LinearLayout llSendGit;
    @BindView(R.id.ll_chart_date_layout)
    LinearLayout ll_chart_date_layout;
    @BindView(R.id.rl_hello_chart)
    RelativeLayout rlHelloChart;

    /**
     * Text shown in tvTab, taken from the "title" query parameter.
     */
    private String title;
    private String targetId;//对方ID
    /**
     * Page mode from the zhPageType query parameter; it stays "2" when the Uri omits it, which
     * takes the branch that hides the rc_extension view.
     */
    private String zhPageType = "2";





    private UserInfoBean userLoginInfo;

    /**
     * Text sent by handler code 1001; initViews schedules that code only when this is non-empty.
     */
    private static String helloMsg = "";
    /**
     * Text sent by handler code 1002.
     */
    private static String dateMsg = "";
    /**
     * Shown as a toast when tv_hello_layout is tapped.
     */
    private static String showToastStr = "只需送1个小礼物就可以解锁聊天了哦！";


    private DateInfo dateInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected void initViews() {
        // The launching Intent must carry a data Uri with a "targetId" query parameter; a missing
        // Uri throws here, and a missing targetId throws later in initEvents when it is compared.
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");

        // The default "2" is kept only when the parameter is absent; an empty value is still taken
        // and then matches no case below.
        if (getIntent().getData().getQueryParameter("zhPageType") != null) {
            zhPageType = getIntent().getData().getQueryParameter("zhPageType");
        }

        // The right icon, hello panel and date panel start hidden, and the page types below can
        // only hide more.
        ivRight.setVisibility(View.GONE);
        rlHelloChart.setVisibility(View.GONE);
        ll_chart_date_layout.setVisibility(View.GONE);
        // Published to the static Constant.targetId, so each newly created screen overwrites the
        // value left by the previous one.
        Constant.targetId = targetId;
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        tvTab.setText(title);
        // Only "2" and "3" change state beyond the defaults set above; any other value leaves them
        // as they are.
        switch (zhPageType) {
            case "0":
                break;
            case "1":
                ivRight.setVisibility(View.GONE);
                break;
            case "2":
                // Records the mode in the static UserUtil.SA_ZHPAGETYPE and hides the rc_extension
                // view only when the layout contains it.
                UserUtil.SA_ZHPAGETYPE = "2";
                View view = findViewById(R.id.rc_extension);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(helloMsg)) {
                    // Sends helloMsg 300 ms later through the handler (code 1001) rather than at
                    // once.
                    handler.sendEmptyMessageDelayed(1001, 300);
                }
                break;
            case "4":

                break;
            case "5":

                break;
        }
        // The hello views stay visible only when the page type is "3" and Global.isOnline() is
        // non-zero; for example type "3" with isOnline() returning 0 hides them.
        if (!zhPageType.equals("3") || Global.isOnline() == 0) {
            tvHelloLayout.setVisibility(View.GONE);
            rlHelloChart.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initEvents() {
        // Registers, on the shared RongIM instance, a conversation click listener built with this
        // screen's page type.
        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener(zhPageType));

        // Caches a profile whose id and name are both targetId; three fixed targetIds get their
        // own avatar and every other value gets the last image. targetId must be non-null here or
        // equals throws.
        if (targetId.equals("活动消息")) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, targetId, Uri.parse("https://img.example/huodongxiaoxi.png")));
        } else if (targetId.equals("群通知")) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, targetId, Uri.parse("https://img.example/quntongzhi.png")));
        } else if (targetId.equals("好友通知")) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, targetId, Uri.parse("https://img.example/haoyoutongzhi.png")));
        } else {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, targetId, Uri.parse("https://img.example/dongtaipinglun.png")));
        }


    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {


    }

    /**
     * Swaps the registered DefaultExtensionModule for a MyExtensionModule carrying type and
     * targetId, except when targetId is "系统通知". Nothing changes when the module list is null or
     * holds no DefaultExtensionModule instance, so the swap happens only while such a module is
     * still registered.
     */
    public static void setMyExtensionModule(String type, String targetId) {
        if (!"系统通知".equals(targetId)) {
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
                    MyExtensionModule etxtensionModule = new MyExtensionModule();
                    etxtensionModule.setType(type);
                    etxtensionModule.setTargetId(targetId);
                    RongExtensionManager.getInstance().registerExtensionModule(etxtensionModule);

                }
            }
        }
    }

    /**
     * Created without a Looper argument, so it runs on the Looper of the thread that builds the
     * activity. Code 1001 sends helloMsg, 1002 sends dateMsg and 10010 sends msg.obj, which must
     * be a String or the cast throws; other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:// 打招呼
                    ViewsUtils.showLog("sendMessge");
                    sendRCMessage(helloMsg, targetId);
                    break;
                case 1002:// 约会信息
                    ViewsUtils.showLog("sendMessge");
                    sendRCMessage(dateMsg, targetId);
                    break;
                case 10010:
                    sendRCMessage((String) msg.obj, targetId);
                    break;
            }
        }
    };

    /**
     * 发送消息事件
     */
    private void sendRCMessage(String msg, String targetId) {
        // The message is built and sent only inside the callback given to RongYunUtil.connect, so
        // nothing goes out unless that callback runs. Each one is a private TextMessage with extra
        // "打招呼" and push text "有人打招呼哦".
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage textMessage = new TextMessage(msg);
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
                message.setExtra("打招呼");
                RongIM.getInstance().sendMessage(message, "有人打招呼哦", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("message===>send success");
                        // A successful send of text containing "已拒绝  原因：" closes this screen; any
                        // other text leaves it open.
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

    private void sendpicMessage(String targetId) {
        // The hello views are hidden before connecting, so they disappear whether or not the send
        // later succeeds.
        tvHelloLayout.setVisibility(View.GONE);
        rlHelloChart.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The title is the gift name with "x1" appended, so GIFT_NAME "Rose" gives
                // "Rosex1"; the name and image come from the same static Constant fields.
                RichContentMessage labelMsg = RichContentMessage.obtain(Constant.GIFT_NAME + "x1", Constant.GIFT_NAME, Constant.GIFT_IMAGE);
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, labelMsg);
                RongIM.getInstance().sendMessage(message, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {
                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        ViewsUtils.showLog("send success");
                        // The shared gift fields are cleared only on success, so after a failed
                        // send they still hold the last gift.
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

    /**
     * Of the bound views, only tv_hello_layout (toast with showToastStr) and iv_back (closes the
     * screen) have a case here.
     */
    @OnClick({R.id.iv_right, R.id.iv_back, R.id.ll_say_hello, R.id.ll_send_git, R.id.btn_tongyi, R.id.btn_juejue, R.id.tv_hello_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hello_layout:// 点击打招呼
                showToast(showToastStr);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keys on resultCode 1005 rather than requestCode, so any started activity returning 1005
        // with a data Uri leads to an image send.
        if (resultCode == 1005) {// 选择图片返回
            ViewsUtils.showLog("getpic");
            if (data != null && data.getData() != null) {
                ViewsUtils.showLog("pic==>" + data.getStringExtra("picpath"));
                if (data.getData() != null) {
                    sendImageMeassge(data.getData());
                }
            }
        }
    }

    /**
     * Uses the picked Uri as both the local and the thumbnail source and sends straight through
     * RongIM.sendImageMessage, without the RongYunUtil.connect step used by the other senders.
     */
    private void sendImageMeassge(Uri picUrl) {
        ImageMessage imageMessage = new ImageMessage();
        imageMessage.setIsFull(true);
        imageMessage.setLocalUri(picUrl);
        imageMessage.setThumUri(picUrl);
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

}
