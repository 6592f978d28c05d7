/*
 * Runs a group chat screen on top of the RongIM SDK. jump connects, swaps in a group extension
 * module and starts this activity with a conversation URI, and initViews reads targetId and title
 * back from that URI. Setup loads group members, the gift catalogue and group info, then installs
 * a send listener that stamps outgoing text and image messages with a pipe-delimited extra string
 * built from the profile and shared fields (isManger, dateName, dateColor, dateId, giftUserName,
 * isRengzheng). RxBus events are filtered by payload type and handled directly or routed through
 * the Handler by what-code: red packets, recalls, mutes, burn-after-reading photos and the gift
 * panel. onDestroy clears the send listener and the subscriptions.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.DatingActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.DestroyMsgBigImageActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GiftDataBean;
import com.sydatra.xlgapp.emodels.bean.GiftServerBean;
import com.sydatra.xlgapp.emodels.bean.GroupUserBean;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.RedPaperInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.rx.ActivitySendMsg;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxChehuiMsg;
import com.sydatra.xlgapp.emodels.rx.RxDestroyMsg;
import com.sydatra.xlgapp.emodels.rx.RxJingyanMsg;
import com.sydatra.xlgapp.emodels.rx.RxLaheiMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxRedPaper;
import com.sydatra.xlgapp.emodels.rx.RxYuehoujfmsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.GiftAnimorView;
import com.sydatra.xlgapp.myview.RunningTextView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.pathle.rongYun.group.RxRongHeaderMsg;
import com.sydatra.xlgapp.pathle.rongYun.plugin.GroupExtensionModule;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xadapters.ChartGiftListDataAdapter;
import com.sydatra.xlgapp.xadapters.MenuViewPagerAdapter;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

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
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

/**
 * Group conversation activity. Views are bound with ButterKnife, and callbacks check tvTab (or
 * another bound view) for null before touching UI. Most mutable fields feed the extra string that
 * every sending path rebuilds at send time, so changing one changes what later messages carry.
 */
public class GroupChartActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Conversation title read from the launch URI's title query parameter and shown in tvTab.
     */
    private String title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;
    @BindView(R.id.tv_jinyan)
    TextView tvJinyan;
    /**
     * Host for gift animations: sendGift adds one GiftAnimorView per successful gift, and each
     * view removes itself from here through its removeView callback.
     */
    @BindView(R.id.ll_gift_content)
    LinearLayout llGiftContent;
    private UserInfoBean userInfoBean;
    /**
     * Group id read from the launch URI. It is the conversation target for every message sent
     * here, the group id in API request models, and the suffix of the IS_GROUP_MANAGER preference
     * key.
     */
    private String targetId;
    /**
     * dateId, dateName and dateColor start at "0" and are set together by an ActivitySendMsg
     * event. onSend puts dateId back to "0" after a text message, and sendRCMessage puts all three
     * back after sending, so an activity tag goes out on one message only.
     */
    private String dateId = "0";
    private String dateName = "0";
    private String dateColor = "0";
    private String isManger = "2";//group_status 2:普通人  1:管理员  3:群主
    /**
     * Verification level placed in the last field of every extra string. It stays "0" unless
     * initViews finds an auth flag on the profile.
     */
    private String isRengzheng="0";
    /**
     * Gift catalogue from getdata1. It is kept only when the response status is 200; initViewPager
     * works from its data bean list.
     */
    private GiftServerBean giftListData;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_userheader)
    ImageView ivUserheader;
    @BindView(R.id.tv_diamand_num)
    TextView tvDiamandNum;
    @BindView(R.id.tv_diamond_chongzhi)
    TextView tvDiamondChongzhi;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Gift panel. Handler case 109 shows it for a tapped member; case 102 and sendpicMessage hide
     * it.
     */
    @BindView(R.id.ll_liwu_layout)
    LinearLayout llLiwuLayout;
    @BindView(R.id.iv_image_tag)
    ImageView ivImageTag;
    /**
     * Member last chosen in the gift panel by handler case 109. Until a member is chosen,
     * giftUserName is null, and string concatenation writes it as "null" in the tenth extra field.
     */
    private String giftUserName;
    private String giftUserId;
    private Uri giftUserHeader;
    /**
     * URL of the last uploaded burn-after-reading image, set in onActivityResult just before
     * sendDestroyMsg uses it.
     */
    private String activity_pic;
    /**
     * Frame animation of the open-red-packet button. startAnim creates it; stopAnim or the red
     * packet dialog's dismiss listener releases it and sets it back to null.
     */
    private FrameAnimation mFrameAnimation;
    /**
     * Frame drawables handed to FrameAnimation in startAnim, played in array order on the open
     * button.
     */
    private int[] mImgResIds = {R.mipmap.icon_open_red_packet1, R.mipmap.icon_open_red_packet2, R.mipmap.icon_open_red_packet3, R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet5, R.mipmap.icon_open_red_packet6, R.mipmap.icon_open_red_packet7, R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8, R.mipmap.icon_open_red_packet9, R.mipmap.icon_open_red_packet4, R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11};
    /**
     * This user's member state from getGroupInfo. State 2 shows the tvJinyan banner when the whole
     * group is not muted.
     */
    private int user_group_stata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chart;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The intent must carry a data URI with a targetId query parameter, as jump builds it. A
        // launch without data or without that parameter throws here.
        targetId = getIntent().getData().getQueryParameter("targetId");
        // Group id "666" is redirected to DatingActivity, which receives the same id as the
        // group_id extra, and this activity is finished.
        if (targetId.equals("666")) {
            startActivity(new Intent(getActivity(), DatingActivity.class)
                    .putExtra("group_id", targetId));
            finish();
        }
        title = getIntent().getData().getQueryParameter("title");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        tvTab.setText(title);
        ivRight.setImageResource(R.drawable.little_point);
        // Sets the shared red packet type to 2 for this screen; sendRedPaperMsg passes the same 2
        // to RadPaperMessage.obtain.
        Constant.redPaperType = 2;
        // While the tvJinyan banner is visible it covers the input, and a tap only shows a toast
        // that muted members cannot speak.
        tvJinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("禁言中不能发言哦！");
            }
        });
        // Video auth gives "2" and skips the other checks. Otherwise voice gives "1", and
        // real-photo auth then overwrites it with "3". Example: video 0, voice 1, photo 1 ends as
        // "3"; video 1 with anything else ends as "2".
        if (userInfoBean != null) {
            if (userInfoBean.getUserDesc().getAuthVideo() == 1) {
                isRengzheng = "2";
            } else {
                if (userInfoBean.getUserDesc().getAuthVoice() == 1) {
                    isRengzheng = "1";
                }
                if (userInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
                    isRengzheng = "3";
                }
            }
        }
        // Starts or reuses the IM connection. The connection result string is ignored here.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

            }
        });
        // Needs userInfoBean with an app user; getUserData dereferences it without a null check.
        getUserData();
    }

    /**
     * Fetches this group's member list and installs it as RongIM's group member provider so the
     * conversation UI can resolve members from it.
     */
    private void getUserData() {
        GroupModle groupModle = new GroupModle();
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setGroupId(targetId);
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        // This request's sign is the MD5 of the user id alone. Other requests here hash the user
        // id joined with a second id.
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getGroupUser(groupModle, new ApiCallBack<BaseEntity1<List<GroupUserBean>>>() {
            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(BaseEntity1<List<GroupUserBean>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (tvTab == null) {
                    return;
                }
                // Only a 200 status with at least one member replaces the provider. An empty list
                // or another status leaves whatever provider was set before.
                if (listBaseEntity1.getStatus() == 200) {
                    if (listBaseEntity1.getData() != null && listBaseEntity1.getData().size() > 0) {
                        List<UserInfo> userInfoList = new ArrayList<>();
                        for (GroupUserBean g : listBaseEntity1.getData()) {
                            // Each member becomes a RongIM UserInfo of user id, nickname and
                            // parsed head image URI.
                            userInfoList.add(new UserInfo(g.getUserId(), g.getNick(), Uri.parse(g.getUserheads())));
                        }
                        // The provider ignores the targetId it is asked about and returns this
                        // group's captured list for every request.
                        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
                            @Override
                            public void getGroupMembers(String targetId, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                                iGroupMemberCallback.onGetGroupMembersResult(userInfoList);
                            }
                        });
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    protected void initEvents() {
        // The gift catalogue request goes out first, then the send listener and the nine RxBus
        // subscriptions are set up. Each subscription is stored in its own disposable field for
        // onDestroy.
        getdata1();
        // The send listener is global on RongIM, so it rewrites messages only while this activity
        // is registered. onDestroy sets it back to null.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                if (tvTab == null) {
                    return message;
                }
                ViewsUtils.showLog("---------setSendMessageListener-----------");
                // The extra has 13 pipe-separated fields: vipState, sex, age, the recall flag (0
                // here), isManger, dateName, dateColor, dateId, vipLv, giftUserName, a fixed gift
                // label, 1 and isRengzheng. Example with defaults for an ordinary member before
                // any gift choice: "v|s|a|0|2|0|0|0|lv|null|礼物|1|0".
                if (message.getContent() instanceof TextMessage) { //消息的属性修改和赋值
                    if (GroupChartActivity.this == null) {
                        return message;
                    }
                    TextMessage textMessage = (TextMessage) message.getContent();
                    textMessage.setExtra(userInfoBean.getAppUser().getVipState() + "|" + userInfoBean.getAppUser().getSex() + "|"
                            + userInfoBean.getAppUser().getAge() + "|0|" + isManger + "|" + dateName
                            + "|" + dateColor + "|" + dateId + "|" + userInfoBean.getAppUser().getVipLv() + "|"
                            + giftUserName + "|礼物|1|" + isRengzheng);
                    message.setContent(textMessage);
                    // Only dateId is reset after a text message. dateName and dateColor keep their
                    // values until sendRCMessage clears them or a new activity event replaces
                    // them.
                    dateId = "0";
                }
                // Image messages get the same extra string, but dateId is not reset on this path.
                if (message.getContent() instanceof ImageMessage) { //消息的属性修改和赋值
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    imageMessage.setExtra(userInfoBean.getAppUser().getVipState() + "|" + userInfoBean.getAppUser().getSex() + "|"
                            + userInfoBean.getAppUser().getAge() + "|0|" + isManger + "|" + dateName
                            + "|" + dateColor + "|" + dateId + "|" + userInfoBean.getAppUser().getVipLv() + "|"
                            + giftUserName + "|礼物|1|" + isRengzheng);
                    message.setContent(imageMessage);
                }
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
        // Red packet taps from message views arrive as RxRedPaper and go to checkRedPaperStata
        // with the tapped UIMessage and the packet id.
        disposable = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> { if (o.getT() instanceof RxRedPaper) {return true;} else {return false;} })
                .map(o -> (RxRedPaper) o.getT()).subscribe(o -> {
                    if (tvTab == null) {
                        return;
                    }
                    UIMessage paperMessage = o.getMessage();
                    checkRedPaperStata(paperMessage, o.getRid());
                });
        // An activity share sets the three date fields from the event, then sends a marker text
        // into the group through RongYunUtil. Those fields stay set until one of the resets
        // described on the date fields.
        disposable1 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> {if (o.getT() instanceof ActivitySendMsg) {return true;} else {return false;}})
                .map(o -> (ActivitySendMsg) o.getT()).subscribe(activityBeanRxBus -> {
                    if (tvTab == null) {
                        return;
                    }
                    if (activityBeanRxBus != null) {
                        dateColor = activityBeanRxBus.getActivityColor();
                        dateId = activityBeanRxBus.getActivityBean().getId();
                        dateName = MyDateUtils.getActivityType(activityBeanRxBus.getActivityBean().getActivityType());
                        RongYunUtil.getInstance().sendTextMsg(targetId, Conversation.ConversationType.GROUP, "lams活动消息--------------------");
                    }
                });
        // String payloads are compared to one command; "onclick_boy" asks the Handler to hide the
        // gift panel. Other strings are ignored.
        disposable2 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg s) throws Exception {
                        if (s.getT() instanceof String) {return true;} else {return false;}
                    }
                })
                .map(o -> o.getT())
                .subscribe(s -> {

                    if (tvTab == null) {
                        return;
                    }
                    if (s.equals("onclick_boy")) {
                        handler.sendEmptyMessage(102);
                    }
                });
        // A header tap with user info is posted to the Handler as what 109 after 100 ms, and case
        // 109 opens the gift panel for that member.
        disposable3 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg s) throws Exception {
                        if (s.getT() instanceof RxRongHeaderMsg) {return true;} else {return false;}
                    }
                })
                .map(o -> (RxRongHeaderMsg) o.getT())
                .subscribe(s -> {

                    if (tvTab == null) {
                        return;
                    }
                    if (s.getUserInfo() != null) {
                        android.os.Message message = new android.os.Message();
                        message.obj = s;
                        message.what = 109;
                        handler.sendMessageDelayed(message, 100L);
                    }
                });
        // Recall requests with non-empty content go to the Handler as what 105, and case 105 calls
        // chehuiMsg. Events with empty content are dropped.
        disposable4 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> { if (o.getT() instanceof RxChehuiMsg) {return true;} else {return false;} })
                .map(o -> (RxChehuiMsg) o.getT())
                .subscribe(s -> {

                    if (!TextUtils.isEmpty(s.getContent())) {
                        android.os.Message message = new android.os.Message();
                        ViewsUtils.showLog("content==>" + s.getContent());
                        message.obj = s;
                        message.what = 105;
                        handler.sendMessage(message);
                    }
                });

        // Mute requests with non-empty content go to the Handler as what 106, which opens the
        // duration dialog.
        disposable5 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg s) throws Exception {
                        if (s.getT() instanceof RxJingyanMsg) { return true; } else { return false; }
                    }
                })
                .map(o -> (RxJingyanMsg) o.getT())
                .subscribe(s -> {

                    if (!TextUtils.isEmpty(s.getContent())) {
                        android.os.Message message = new android.os.Message();
                        ViewsUtils.showLog("content==>" + s.getContent());
                        message.obj = s;
                        message.what = 106;
                        handler.sendMessage(message);
                    }
                });
        disposable6 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> { if (o.getT() instanceof RxLaheiMsg) { return true; } else { return false; } })
                .map(o -> (RxLaheiMsg) o.getT())
                .subscribe(s -> {
                    if (!TextUtils.isEmpty(s.getContent())) {
                        android.os.Message message = new android.os.Message();
                        ViewsUtils.showLog("content==>" + s.getContent());
                        message.obj = s;
                        message.what = 104;
                        handler.sendMessage(message);
                    }
                });
        // The event itself is not read. It starts a permission request and, when allowed, the
        // single-photo picker with request code 10, and onActivityResult matches that code to
        // upload and send a burn-after-reading image.
        disposable7 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> { if (o.getT() instanceof RxYuehoujfmsg) { return true; } else { return false; }})
                .map(o -> o.getT())
                .subscribe(yueuhoujfmsg -> {
                    if (tvTab == null) {
                        return;
                    }
                    // RxPermissions emits one boolean for the combined request, true only when
                    // camera, storage and phone state are all granted.
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.request(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE)
                            .subscribe(o -> {
                                if (o) {
                                    TakePhotoActivity.startActivityForSiglePhoto(GroupChartActivity.this, 10, false);
                                } else {
                                    showToast("请打开权限才能使用哦");
                                }
                            });
                });
        // Burn-after-reading taps. A message whose extra is already "isRead" is ignored, so each
        // message opens at most once on this device.
        disposable8 = RxBus.getInstance().toObservable().map(o -> (RxMsg) o)
                .filter(o -> {
                    if (o.getT() != null && o.getT() instanceof RxDestroyMsg) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .map(o -> (RxDestroyMsg) o.getT())
                .subscribe(rxDestroyMsg -> {
                    if (tvTab == null) {
                        return;
                    }
                    if (rxDestroyMsg.getMessage().getExtra() == null || !rxDestroyMsg.getMessage().getExtra().equals("isRead")) {
                        // Content type 1 opens the image content full screen. Other types are only
                        // marked read.
                        if (((DestroyAfterLookMessage) rxDestroyMsg.getMessage().getContent()).getType() == 1) {
                            DestroyMsgBigImageActivity.jump(this, ((DestroyAfterLookMessage) rxDestroyMsg.getMessage().getContent()).getContent(), ivImageTag);
                        }
                        // Marks the message read in local storage. On success the UIMessage copy
                        // also gets "isRead", and the Handler posts it after 300 ms as what 1003
                        // so the message view redraws.
                        RongIM.getInstance().setMessageExtra(rxDestroyMsg.getMessage().getMessageId(),"isRead",new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ViewsUtils.showLog("标记成功");
                                UIMessage message1 = rxDestroyMsg.getMessage();
                                message1.setExtra("isRead");
                                android.os.Message message = new android.os.Message();
                                message.obj = message1;
                                message.what = 1003;
                                handler.sendMessageDelayed(message,300L);
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                });
    }

    /**
     * Asks the server to recall a member's message, identified by group, author, send time and
     * message uid, on behalf of this admin. On status 200 it shows a toast and, if the event marks
     * a manager action, announces the recall in the group.
     */
    private void chehuiMsg(RxChehuiMsg chehuiMsg) {
        BaseModel baseModel = new BaseModel();
        baseModel.setGroupId(targetId);
        baseModel.setMsg(chehuiMsg.getContent());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(chehuiMsg.getUser_id());
        baseModel.setSendTime(chehuiMsg.getSendTime());
        baseModel.setMsgUid(chehuiMsg.getMsgUid());
        baseModel.setAdminId(userInfoBean.getAppUser().getId());
        // Sign is the MD5 of the admin id followed by the author's user id.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + chehuiMsg.getUser_id()));
        ViewsUtils.showLog("uid==>" + chehuiMsg.getUser_id());
        ViewsUtils.showLog("time==>" + chehuiMsg.getSendTime());
        ApiRequest.chehuiMsg(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Utils.showToast("撤回成功");
                    if (chehuiMsg.getIsManager() == 1) {
                        // The announcement goes through sendRCMessage with the recall flag 1, so
                        // its fourth extra field is 1 rather than 0.
                        sendRCMessage(chehuiMsg.getUser_name() + " 发送爆屏消息违规已撤回", targetId,1,true);
                    }
                } else {
                    // A non-200 response shows the server's message. A null response reaches this
                    // branch too, because the null check sits in the condition above.
                    Utils.showToast(baseEntity1.getMsg());
                }
            }
        });
    }

    /**
     * Mutes one member for time minutes through the server. On status 200 it posts a group notice
     * that mentions the member. time comes from the Handler's dialog: 0 for the all option, -1 if
     * no option was chosen.
     */
    private void jingyan(RxJingyanMsg rxJingyanMsg, int time) {
        BaseModel baseModel = new BaseModel();
        baseModel.setGroupId(targetId);
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(rxJingyanMsg.getUser_id());
        baseModel.setTime(time + "");
        baseModel.setAdminId(userInfoBean.getAppUser().getId());
        // Sign is the MD5 of the admin id followed by the muted user's id.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + rxJingyanMsg.getUser_id()));
        ApiRequest.jinyanMsg(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    Utils.showToast("禁言成功");
                    // Example: user "Ann" with time 30 gives "@Ann" plus the muted-for-30-minutes
                    // text.
                    String content2 = "@" + rxJingyanMsg.getUser_name() + " 由于您的发言违规，已被禁言" + time + "分钟";
                    sendRCMessage(content2, targetId,0,false);
                } else {
                    Utils.showToast(baseEntity1.getMsg());
                }
            }
        });
    }

    /**
     * Sends a text message with this user's extra string to a group. is_bapin fills the fourth
     * extra field; isChehui is not read here. Empty content only shows a toast.
     */
    private void sendRCMessage(String content, String targetId,int is_bapin,boolean isChehui) {
        if (TextUtils.isEmpty(content)) {
            Utils.showToast("消息不能为空哦");
            return;
        }
        // The message is built and sent inside the connect callback, so the extra uses the field
        // values at the time the connection answers, not at call time.
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                TextMessage text = new TextMessage(content);
                text.setExtra(userInfoBean.getAppUser().getVipState() + "|" + userInfoBean.getAppUser().getSex() + "|"
                        + userInfoBean.getAppUser().getAge() + "|" + is_bapin + "|" + isManger + "|" + dateName
                        + "|" + dateColor + "|" + dateId + "|" + userInfoBean.getAppUser().getVipLv() + "|"
                        + giftUserName + "|礼物|1|" + isRengzheng);
                Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, text);
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        ViewsUtils.showLog("ssssssssend success" + message.getExtra());
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Utils.showToast("发送失败，请重新发送");
                    }
                });
                // The date fields are cleared right after the send call, before its result
                // arrives, whether or not the send later fails.
                dateId = "0";
                dateColor = "0";
                dateName = "0";
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Hides the gift panel only when it is currently visible.
                case 102:
                    if (llLiwuLayout.getVisibility() == View.VISIBLE) {
                        llLiwuLayout.setVisibility(View.GONE);
                    }
                    break;
                case 109:
                    // Opens the gift panel for the tapped member. It loads the avatar with a
                    // default head image, shows the locally cached diamond count, records the
                    // member as the gift target and checks whether the add-friend button should be
                    // hidden.
                    RxRongHeaderMsg rxRongHeaderMsg = (RxRongHeaderMsg) msg.obj;
                    if (rxRongHeaderMsg != null) {
                        llLiwuLayout.setVisibility(View.VISIBLE);
                        LoadImage.getInstance().load(GroupChartActivity.this, ivUserheader, rxRongHeaderMsg.getUserInfo().getPortraitUri(), R.mipmap.girl_header);
                        tvUsername.setText("送给 " + rxRongHeaderMsg.getUserInfo().getName());
                        // The diamond count comes from the cached profile, and sendGift lowers
                        // that profile after each gift. It is not refetched from the server here.
                        tvDiamandNum.setText("钻石：" + userInfoBean.getAppUser().getDiamondNum());
                        giftUserName = rxRongHeaderMsg.getUserInfo().getName();
                        giftUserId = rxRongHeaderMsg.getUserInfo().getUserId();
                        giftUserHeader = rxRongHeaderMsg.getUserInfo().getPortraitUri();
                        chceHelloSetTxt(giftUserId);
                        // Each tap on recharge or profile within 800 ms of a passed tap is dropped
                        // by throttleFirst, so a double tap opens one screen.
                        RxView.clicks(tvDiamondChongzhi).throttleFirst(800, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        startActivity(new Intent(GroupChartActivity.this, GiftListActivity.class));
                                    }
                                });
                        RxView.clicks(tvUserInfo).throttleFirst(800, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        startActivity(new Intent(GroupChartActivity.this, OthersInforActivity.class)
                                                .putExtra("targeId", rxRongHeaderMsg.getUserInfo().getUserId()));
                                    }
                                });
                    }
                    break;
                case 105:
                    if (msg.obj != null) {
                        RxChehuiMsg chehuiMsg = (RxChehuiMsg) msg.obj;
                        chehuiMsg(chehuiMsg);
                    }
                    break;
                case 106:
                    if (tvTab == null) {
                        return;
                    }
                    RxJingyanMsg rxJingyanMsgs = (RxJingyanMsg) msg.obj;
                    // The dialog is dismissed on any click. Only the confirm button then reads the
                    // radio buttons and calls jingyan.
                    DialogUtils.getInstance().showJinyan(GroupChartActivity.this, new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            tDialog.dismiss();
                            switch (view.getId()) {
                                case R.id.btn_dialog_sure:
                                    // Durations are minutes: 3, 10, 30, 60, 1440 (24 × 60) and
                                    // 10080 (7 × 1440). The all option sends 0, and time stays -1
                                    // when nothing is checked.
                                    int time = -1;
                                    if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_3)).isChecked()) {
                                        time = 3;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_10)).isChecked()) {
                                        time = 10;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_30)).isChecked()) {
                                        time = 30;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_60)).isChecked()) {
                                        time = 60;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_24)).isChecked()) {
                                        time = 1440;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_1z)).isChecked()) {
                                        time = 10080;
                                    } else if (((RadioButton) viewHolder.getView(R.id.rb_jingyan_all)).isChecked()) {
                                        time = 0;
                                    }
                                    ViewsUtils.showLog("禁言==》" + time + "分钟 ");
                                    jingyan(rxJingyanMsgs, time);
                                    break;
                            }
                        }
                    });
                    break;
                case 1003:
                    // Posts the read-marked message on RongContext's event bus so the conversation
                    // list refreshes that item.
                    RongContext.getInstance().getEventBus().post(((UIMessage) msg.obj).getMessage());
                    break;
            }


        }
    };


    /**
     * ButterKnife click handler for add friend, back and the group-info button.
     */
    @OnClick({R.id.iv_add_friend, R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_friend:
                // Uses the member last chosen in the gift panel. Before any choice the id, head
                // and name passed here are null.
                DialogUtils.getInstance().showAddFriendDialog((BaseActivity) getActivity(), giftUserId, giftUserHeader, giftUserName);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                GroupInfoActivity.jump(GroupChartActivity.this, targetId);
                break;
        }
    }

    /**
     * Replaces the first DefaultExtensionModule found with a GroupExtensionModule bound to
     * targetId. If no default module is registered, nothing is unregistered or registered.
     */
    public static void setMyExtensionModule(String targetId) {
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
                GroupExtensionModule groupExtensionModule = new GroupExtensionModule();
                groupExtensionModule.setTargetId(targetId);
                RongExtensionManager.getInstance().registerExtensionModule(groupExtensionModule);
            }
        }
    }

    /**
     * Each resume checks for a pending red packet, then reloads group info so role, mute state and
     * the capacity prompt stay current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // "isRedPaper" defaults to 2. A value of 1 marks a red packet that has been prepared but
        // not yet sent into the chat.
        if (SharePrefenceUtils.getInt(this, "isRedPaper", 2) == 1) {
            ViewsUtils.showLog("发送消息开始");
            sendRedPaperMsg();
            //置空状态
            SharePrefenceUtils.putInt(this, "isRedPaper", 2);
        }
        getGroupInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the photo picker started by the RxYuehoujfmsg subscription. A null
        // result means the picker was left without a choice.
        if (requestCode == 10) {
            if (data == null) {
                return;
            }
            // 图片选择结果回调
            String coverPath = TakePhotoActivity.getDataPath(data);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(coverPath);
            // Uploads the one picked path to the DESTROYMSG storage target and sends its URL as a
            // burn-after-reading message of type 1.
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.DESTROYMSG, paths, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                    // Only the first upload result is used, and an empty result list sends
                    // nothing.
                    if (uploadFileInfos.size() == 0) return;
                    UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                    activity_pic = uploadFileInfo.getUrl();
                    sendDestroyMsg(activity_pic, targetId, 1);
                }
            });
        }
    }

    /**
     * Sends a burn-after-reading message with this user's id, the file URL and the type, plus push
     * title and content. The conversation target is the targetId field; the parameter of the same
     * name is not used.
     */
    private void sendDestroyMsg(String filepath, String targetId, int type) {
        DestroyAfterLookMessage destroyMessage = DestroyAfterLookMessage.obtain(userInfoBean.getAppUser().getId(), filepath, targetId, type);
        Message message = Message.obtain(this.targetId, Conversation.ConversationType.GROUP, destroyMessage);
        RongIM.getInstance().sendMessage(message, "重要消息", "有人给你发送了闪图消息哦", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) { }
            @Override
            public void onSuccess(Message message) { }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
            }
            @Override
            public void onProgress(Message message, int i) {

            }
            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * 发送红包消息
     */
    private void sendRedPaperMsg() {
        // Packet id and description are read from preferences written by the screen that prepared
        // the red packet.
        String redPaperId = SharePrefenceUtils.getString(this, "LAMS_REDPAPER_ID");
        String redPaperDesc = SharePrefenceUtils.getString(this, "LAMS_REDPAPER_DESC");
        String extra = userInfoBean.getAppUser().getVipState() + "|" + userInfoBean.getAppUser().getSex() + "|"
                + userInfoBean.getAppUser().getAge() + "|0|" + isManger + "|" + dateName
                + "|" + dateColor + "|" + dateId + "|" + userInfoBean.getAppUser().getVipLv() + "|"
                + giftUserName + "|礼物|1|" + isRengzheng;
        // Wraps the packet in a red packet message of type 2 carrying the same 13-field extra
        // string as text messages.
        RadPaperMessage radPapaerRongMessage = RadPaperMessage.obtain(userInfoBean.getAppUser().getId(), redPaperDesc, redPaperId, 2, extra);
        Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, radPapaerRongMessage);
        RongIM.getInstance().sendMessage(message, "红包来了", "虚恋馆有人发红包，快去看看", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) { }
            @Override
            public void onSuccess(Message message) { ViewsUtils.showLog("发送成功"); }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
                // Only a failed send shows a toast; success is logged.
                showToast("红包消息发送失败");
            }
            @Override
            public void onProgress(Message message, int i) { }
            @Override
            public void onCanceled(Message message) { }
        });
    }

    /**
     * Entry point for opening a group chat. After the IM connection answers, it installs the group
     * extension module and starts the conversation activity through a URI view intent. A null
     * context or empty targetId starts nothing.
     */
    public static void jump(Context context, String targetId, String title) {
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (context != null) {
                    if (!TextUtils.isEmpty(targetId)) {
                        setMyExtensionModule(targetId);
                        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                }
            }
        });
    }

    /**
     * One disposable per RxBus subscription made in initEvents, in creation order, all disposed in
     * onDestroy.
     */
    private Disposable disposable;
    private Disposable disposable1;
    private Disposable disposable2;
    private Disposable disposable3;
    private Disposable disposable4;
    private Disposable disposable5;
    private Disposable disposable6;
    private Disposable disposable7;
    private Disposable disposable8;

    @Override
    protected void onDestroy() {
        // Removing the global send listener keeps later sends from reaching this destroyed
        // activity's fields.
        super.onDestroy();
        RongIM.getInstance().setSendMessageListener(null);
        // Each field is assigned in initEvents, so disposing here assumes initEvents ran for this
        // instance.
        disposable.dispose();
        disposable1.dispose();
        disposable2.dispose();
        disposable3.dispose();
        disposable4.dispose();
        disposable5.dispose();
        disposable6.dispose();
        disposable7.dispose();
        disposable8.dispose();
    }

    /**
     * Gate for checkRedPaperStata: 1 allows a new lookup, 2 means a lookup is in flight. The
     * failure, error, complete and success callbacks each put it back to 1.
     */
    private int isShowpake = 1;

    /**
     * Red packet dialog currently shown, kept so a second tap does not stack another dialog while
     * one is visible.
     */
    private TDialog dialog_radpaper;

    /**
     * 检测红包状态
     *
     * @param rid
     */
    private void checkRedPaperStata(UIMessage message, String rid) {
        if (isShowpake == 2) {
            return;
        }
        isShowpake = 2; //等于2的时候 不能执行该方法
        GroupModle groupModle = new GroupModle();
        groupModle.setPacketsId(rid);
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        // Sign is the MD5 of the user id followed by the packet id.
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + rid));
        ApiRequest.getRedPaperInfo(groupModle, new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null) {
                    return;
                }
                isShowpake = 1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (tvTab == null) {
                    return;
                }
                isShowpake = 1;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (tvTab == null) {
                    return;
                }
                isShowpake = 1;
            }

            @Override
            public void onSuccess(BaseEntity1<RedPaperInfo> redPaperInfoBaseEntity1) {
                super.onSuccess(redPaperInfoBaseEntity1);
                // Late responses after the views are unbound return here, before the gate is
                // reset; onComplete also resets it.
                if (tvDiamandNum == null) {
                    return;
                }
                isShowpake = 1;
                if (redPaperInfoBaseEntity1 != null && redPaperInfoBaseEntity1.getStatus() == 200) {
                    if (redPaperInfoBaseEntity1.getData().getIsGet() == 1) {
                        //未领取
                        if (tvDiamandNum == null) {
                            return;
                        }
                        // A visible dialog from an earlier tap blocks a new one, but the message
                        // is then not marked "open" either, because this return comes first.
                        if (dialog_radpaper != null && dialog_radpaper.isVisible()) {
                            return;
                        }
                        // The bind listener fills the sender's head, "nick's red packet" label and
                        // description. The click listener handles open, details and close, and the
                        // dismiss listener frees the frame animation.
                        dialog_radpaper = DialogUtils.getInstance().showDialogRedPaper(GroupChartActivity.this, new OnBindViewListener() {
                                    @Override
                                    public void bindView(BindViewHolder viewHolder) {
                                        LoadImage.getInstance().load(GroupChartActivity.this, (ImageView) viewHolder.getView(R.id.iv_header),
                                                redPaperInfoBaseEntity1.getData().getUserheads());
                                        ((TextView) viewHolder.getView(R.id.tv_sender)).setText(redPaperInfoBaseEntity1.getData().getNick() + "的红包");
                                        ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText(redPaperInfoBaseEntity1.getData().getContent());
                                    }
                                }, new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.iv_open_redpaper:
                                                //这里红包状态 2 被抢光 3 过期 已经在这里修改 其余状态自己去细分
                                                if (redPaperInfoBaseEntity1.getData().getRedState() == 2) {
                                                    (viewHolder.getView(R.id.iv_open_redpaper)).setVisibility(View.GONE);
                                                    (viewHolder.getView(R.id.tv_look_redpaper_info)).setVisibility(View.VISIBLE);
                                                    ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText("红包已抢完，你的手速还不够快哦！");
                                                } else if (redPaperInfoBaseEntity1.getData().getRedState() == 3) {
                                                    (viewHolder.getView(R.id.iv_open_redpaper)).setVisibility(View.GONE);
                                                    (viewHolder.getView(R.id.tv_look_redpaper_info)).setVisibility(View.VISIBLE);
                                                    ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText("红包超过24小时已过期，记得随时关注消息哦！如已领取，请到详情中查看。");
                                                } else {
                                                    // Any other state starts the opening animation,
                                                    // which calls the open-packet API. Its callback
                                                    // updates this same dialog.
                                                    startAnim((ImageView) view, rid, new ApiCallBack<BaseEntity1<RedPaperInfo>>() {
                                                        @Override
                                                        public void onFailure(Throwable e) { }
                                                        @Override
                                                        public void onError(Throwable e) {
                                                            super.onError(e);
                                                            showToast("服务器繁忙，请稍后再试！" + e.getMessage());
                                                        }
                                                        @Override
                                                        public void onSuccess(BaseEntity1<RedPaperInfo> redPaperInfoBaseEntity1) {
                                                            super.onSuccess(redPaperInfoBaseEntity1);
                                                            if (tvDiamandNum == null) {
                                                                return;
                                                            }
                                                            // On a successful claim a group notification with
                                                            // coloured HTML text announces who claimed whose
                                                            // packet, the open button gives way to the details
                                                            // link, and the amount counts up from 0 to the
                                                            // claimed price.
                                                            if (redPaperInfoBaseEntity1 != null && redPaperInfoBaseEntity1.getStatus() == 200) {
                                                                InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain(userInfoBean.getAppUser().getNick() +
                                                                        "领取了" + redPaperInfoBaseEntity1.getData().getOtherNick() + "的<font color=\"#E22B60\">红包 </font>");
                                                                //消息体
                                                                Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, informationNotificationMessage);
                                                                RongIM.getInstance().sendMessage(message, null, null,
                                                                        new IRongCallback.ISendMessageCallback() {
                                                                            @Override
                                                                            public void onAttached(Message message) {
                                                                            }

                                                                            @Override
                                                                            public void onSuccess(Message message) {
                                                                            }

                                                                            @Override
                                                                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                                            }
                                                                        });
                                                                //领取成功就更新状态
                                                                (viewHolder.getView(R.id.iv_open_redpaper)).setVisibility(View.GONE);
                                                                (viewHolder.getView(R.id.tv_look_redpaper_info)).setVisibility(View.VISIBLE);
                                                                ((RunningTextView) viewHolder.getView(R.id.tv_redpaper_num)).setFormat("0");
                                                                ((RunningTextView) viewHolder.getView(R.id.tv_redpaper_num)).playNumber(redPaperInfoBaseEntity1.getData().getPrice());
                                                            } else if (redPaperInfoBaseEntity1.getStatus() == 403) {
                                                                (viewHolder.getView(R.id.iv_open_redpaper)).setVisibility(View.GONE);
                                                                (viewHolder.getView(R.id.tv_look_redpaper_info)).setVisibility(View.VISIBLE);
                                                                ((TextView) viewHolder.getView(R.id.tv_redpaper_desc)).setText("红包已抢完，你的手速还不够快哦！");
                                                            }
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            super.onComplete();
                                                            // onComplete stops and releases the animation, so it
                                                            // ends when the open request finishes rather than on
                                                            // a fixed timer.
                                                            stopAnim();
                                                        }
                                                    });
                                                }
                                                break;
                                            case R.id.tv_look_redpaper_info:
                                                tDialog.dismiss();
                                                //跳转到领取详情
                                                RedpaperInfoActivity.jump(GroupChartActivity.this, redPaperInfoBaseEntity1.getData());
                                                break;
                                            case R.id.iv_redpaper_close:
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                },
                                new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Closing the dialog releases a still-running animation,
                                        // so a later startAnim begins with a fresh one.
                                        if (mFrameAnimation != null) {
                                            mFrameAnimation.release();
                                            mFrameAnimation = null;
                                        }
                                    }
                                });
                        // Marks the tapped message "open" in local storage. On success it updates
                        // the UIMessage and posts it on RongContext's event bus so the bubble
                        // redraws as opened.
                        RongIM.getInstance().setMessageExtra(message.getMessageId(),"open",new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        ViewsUtils.showLog("标记成功");
                                        message.setExtra("open");
                                        RongContext.getInstance().getEventBus().post(message);
                                    }
                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                    } else if (redPaperInfoBaseEntity1.getData().getIsGet() == 2) {
                        //已领取 直接去领取详情
                        RedpaperInfoActivity.jump(GroupChartActivity.this, redPaperInfoBaseEntity1.getData());
                        // isGet 2 goes straight to the details screen. The message is marked
                        // "open" in storage, but the UIMessage is not updated or posted here.
                        RongIM.getInstance().setMessageExtra(message.getMessageId(),"open",new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        ViewsUtils.showLog("标记成功");
                                    }
                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                    }
                } else {
                    // A non-200 status shows the server message only when it is not empty.
                    if (!TextUtils.isEmpty(redPaperInfoBaseEntity1.getMsg())) {
                        showToast("" + redPaperInfoBaseEntity1.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Claims the packet on the server for this user. The sign is the MD5 of the user id alone, and
     * the result goes to the caller's callback.
     */
    private void openRedPaperStata(String rid, ApiCallBack apiCallBack) {
        GroupModle groupModle = new GroupModle();
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        groupModle.setPacketId(rid);
        ApiRequest.getOpenRedPaper(groupModle, apiCallBack);
    }


    /**
     * Builds the frame animation on the open button with 120 passed to FrameAnimation. The claim
     * request starts from its start callback, so the button animates while the request runs, and
     * the caller's onComplete calls stopAnim.
     */
    public void startAnim(ImageView mIvOpen, String pake_id, ApiCallBack apiCallBack) {
        mFrameAnimation = new FrameAnimation(mIvOpen, mImgResIds, 120, true);
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                ViewsUtils.showLog("start");
                // A background thread waits 1000 ms before the claim request, so the animation
                // shows for at least that long. The callback is then invoked from whatever thread
                // ApiRequest uses for results.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            openRedPaperStata(pake_id, apiCallBack);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onAnimationEnd() {
                ViewsUtils.showLog("end");
            }

            @Override
            public void onAnimationRepeat() {
                ViewsUtils.showLog("repeat");
            }

            @Override
            public void onAnimationPause() {
                // A pause puts the button back on the first frame image as its background.
                mIvOpen.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }
        });
    }

    /**
     * Safe to call more than once: after the first release the field is null and later calls do
     * nothing.
     */
    public void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    /**
     * 获取礼物列表
     */
    private void getdata1() {
        // Loads the gift catalogue with this user's token and id. Only a 200 status with a
        // non-empty list builds the gift pager; other statuses are logged.
        ApiRequest.getGiftdata1("1", "999", userInfoBean.getAppUser().getToken()
                , userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        if (tvTab == null) {
                            return;
                        }
                        BaseEntity1 baseEntity = (BaseEntity1) o;
                        if (baseEntity != null && baseEntity.getStatus() == 200) {
                            giftListData = (GiftServerBean) baseEntity.getData();
                            if (giftListData != null && giftListData.getDataBeanList() != null
                                    && giftListData.getDataBeanList().size() > 0) {
                                // Builds pages of 8 gifts each (2 × 4) with a grid span of 4.
                                initViewPager(giftListData.getDataBeanList(), 2, 4);
                            }
                        } else {
                            ViewsUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismisses the progress dialog whether or not the request succeeded.
                        ViewsUtils.dismissdialog();
                    }
                });
    }

    /**
     * Splits gifts into RecyclerView pages for the ViewPager and builds a matching indicator.
     * Example: 19 gifts at 8 per page gives 19 / 8 = 2 full pages plus a remainder of 3, so 3
     * pages. Page index 2 covers indexes 16 to 19, with the end clamped from 24.
     */
    private void initViewPager(List<GiftDataBean> giftListData, int col, int row) {
        if (llLiwuLayout == null) {
            return;
        }
        List<RecyclerView> pageViews = new ArrayList<>();
        // 一页的条目数
        int numOfPage = col * row;
        // 计算全部数据需要多少页来显示
        int numOfPageTotal = giftListData.size() / numOfPage;
        if (giftListData.size() % numOfPage > 0)
            numOfPageTotal++;
        for (int i = 0; i < numOfPageTotal; i++) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            // The span count is row, so with col 2 and row 4 each page is a grid 4 wide and 2
            // high.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), row);
            recyclerView.setLayoutManager(gridLayoutManager);
            int start = i * numOfPage;
            int end = (i + 1) * numOfPage;
            if (end > giftListData.size()) {
                end = giftListData.size();
            }
            // Each page gets its own copy of its slice, so the adapter does not share storage with
            // the full list.
            List<GiftDataBean> listss = new ArrayList<GiftDataBean>(giftListData.subList(start, end));
            ChartGiftListDataAdapter chartGiftListDataAdapter = new ChartGiftListDataAdapter(listss);
            chartGiftListDataAdapter.setNewData(listss);
            // Tapping a gift asks for confirmation with the price in diamonds, then sends it to
            // the member last chosen in the gift panel.
            chartGiftListDataAdapter.setMyonItemClickListener(dataBean -> {
                //送礼物
                DialogUtils.getInstance().showDialogTwoButton((BaseActivity) getActivity(), "支付<font color=\"#E22B60\">" + dataBean.getPrice() + "</font>钻石后自动送出", "取消", "支付", new DialogUtils.OnclickListener() {
                    @Override
                    public void onClick() {
                        sendGift(targetId, giftUserId, dataBean);
                    }
                });
            });
            recyclerView.setAdapter(chartGiftListDataAdapter);
            // 每一页recycleview都对应一个自己的data
            pageViews.add(recyclerView);
        }
        // 给viewPager 设置adapter
        MenuViewPagerAdapter menuViewPagerAdapter = new MenuViewPagerAdapter(pageViews);
        viewpager.setAdapter(menuViewPagerAdapter);
        // Keeps every page alive: with 3 pages the limit is 2, so no page is recreated while the
        // user swipes.
        viewpager.setOffscreenPageLimit(numOfPageTotal - 1);
        // menu_indicator  菜单页数的显示器
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Final copy of the page count for use inside the anonymous adapter.
        int finalNumOfPageTotal = numOfPageTotal;
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalNumOfPageTotal;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Pages have no titles; the indicator line alone shows the position.
                return new DummyPagerTitleView(context);
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                // The line width is 66 dp divided by the page count in integer arithmetic: 3 pages
                // give 22 dp, and 1 page gives 66 dp.
                indicator.setLineWidth(UIUtil.dip2px(context, 66 / finalNumOfPageTotal));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.lines_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Links indicator and pager so swiping moves the line.
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Hides the gift panel, then, once connected, posts the gift as rich content titled with the
     * gift name plus "x1", with push texts for recipients.
     */
    private void sendpicMessage(String targetId, String name, String image) {
        llLiwuLayout.setVisibility(View.GONE);
        RongYunUtil.getInstance().connect(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                RichContentMessage rongHeaderMessage = RichContentMessage.obtain(name + "x1", name, image);
                // Differs from other extras in two fields: the gift name and image URL replace the
                // fixed gift label and 1, still 13 fields in all.
                rongHeaderMessage.setExtra(userInfoBean.getAppUser().getVipState() + "|" + userInfoBean.getAppUser().getSex() + "|"
                        + userInfoBean.getAppUser().getAge() + "|0|" + isManger + "|" + dateName
                        + "|" + dateColor + "|" + dateId + "|" + userInfoBean.getAppUser().getVipLv()
                        + "|" + giftUserName + "|" + name + "|" + image + "|" + isRengzheng);
                Message message = Message.obtain(targetId, Conversation.ConversationType.GROUP, rongHeaderMessage);
                RongIM.getInstance().sendMessage(message, "礼物消息", "虚恋馆有人送你礼物哦！",
                        new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) { }
                            @Override
                            public void onSuccess(Message message) { ViewsUtils.showLog("send success"); }
                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) { }
                        });
            }
        });
     }

    /**
     * Request model for sending a gift. The sign is the MD5 of gift id, sender id and receiver id
     * concatenated in that order.
     */
    private BaseModel getModel(String targetId, GiftDataBean dataBean) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(dataBean.getId() + userInfoBean.getAppUser().getId() + targetId));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setGiftId(dataBean.getId());
        baseModel.setTargetId(targetId);
        return baseModel;
    }

    /**
     * Sends a paid gift. targe_id is the group the chat message goes to, and receiverId is the
     * member getModel charges the gift for.
     */
    private void sendGift(String targe_id, String receiverId, GiftDataBean dataBean) {
        // The balance check uses the cached profile. Example: price 50 against 30 diamonds stops
        // here with a recharge hint and makes no request.
        if (dataBean.getPrice() > userInfoBean.getAppUser().getDiamondNum()) {
            Utils.showToast("您的钻石不足，请点击充值购买钻石");
            return;
        }
        // The progress dialog opened here is not dismissed in this method's callbacks.
        ViewsUtils.showprogress(getActivity(), "礼物发送中...");
        ApiRequest.sendGift(getModel(receiverId, dataBean), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) { }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // The local balance is lowered without refetching. Example: 100 diamonds and a
                    // 30-diamond gift leaves 70, which is saved and shown the next time the panel
                    // opens.
                    userInfoBean.getAppUser().setDiamondNum(userInfoBean.getAppUser().getDiamondNum() - dataBean.getPrice());
                    SharePrefenceUtils.saveUserInfo(getActivity(), userInfoBean);
                    sendpicMessage(targe_id, dataBean.getName(), dataBean.getImage());
                    if (llGiftContent != null) {
                        // Each gift adds its own animation view to llGiftContent, so several gifts
                        // in a row animate side by side.
                        GiftAnimorView giftAnimorView = new GiftAnimorView(getActivity(),
                                userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getNick(), giftUserName, dataBean.getImage());
                        giftAnimorView.setRemoveView(new GiftAnimorView.removeView() {
                            @Override
                            public void remove() {
                                if (llGiftContent != null) {
                                    llGiftContent.removeView(giftAnimorView);
                                }
                            }
                        });
                        llGiftContent.addView(giftAnimorView);
                    }

                } else {
                    Utils.showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("send gift error==>" + e.getMessage());
            }
        });
    }

    /**
     * Checks whether this user may greet the given member. A 200 status hides the add-friend
     * button; other statuses leave it as it is, and nothing here shows it again.
     */
    private void chceHelloSetTxt(String itemId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + itemId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(itemId);
        ApiRequest.checkHello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 baseEntity = (BaseEntity1) o;
                ViewsUtils.showLog("========>" + baseEntity.getStatus());
                if (baseEntity.getStatus() == 200) {
                    ivAddFriend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads group info and applies it: refreshes RongIM's group cache, sets the mute banner and
     * this user's role, and prompts the owner when the group is full.
     */
    private void getGroupInfo() {
        GroupModle groupModle = new GroupModle();
        groupModle.setGroupId(targetId);
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targetId));
        ApiRequest.getGroupInfo(groupModle, new ApiCallBack<BaseEntity1<GroupsInfoBeans>>() {
            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null) {
                    return;
                }
                showToast("请检查您的网络连接");
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onSuccess(BaseEntity1<GroupsInfoBeans> groupsInfoBeansBaseEntity1) {
                super.onSuccess(groupsInfoBeansBaseEntity1);
                // tvJinyan stands in for the bound-views check here, since this callback only
                // touches tvJinyan and dialogs.
                if (tvJinyan == null) {
                    return;
                }
                if (groupsInfoBeansBaseEntity1.getStatus() == 200) {
                    // Refreshes the cached group name and head image so the conversation header
                    // and list show current values.
                    RongIM.getInstance().refreshGroupInfoCache(new
                            Group(targetId,
                            groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getMinGroupName(), Uri.parse(groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getGroupHeads())));
                    // A whole-group mute shows the banner with its own text and skips the
                    // per-member state check.
                    if (groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getIsGag() == 1) {
                        tvJinyan.setVisibility(View.VISIBLE);
                        tvJinyan.setText("全员禁言中");
                    } else {
                        // Without a "my" entry the banner keeps its previous visibility.
                        if (groupsInfoBeansBaseEntity1.getData().getMy() != null) {
                            user_group_stata = groupsInfoBeansBaseEntity1.getData().getMy().getState();
                            if (user_group_stata == 2) {
                                tvJinyan.setVisibility(View.VISIBLE);
                            } else {
                                tvJinyan.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Role 2 maps to isManger "1" and role 3 to "3"; any other role gives "2". The
                    // preference stores "1" for both 2 and 3, so other screens see any manager or
                    // owner as managing.
                    if (groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getRole() == 2) {//1 普通用户 3群主 2 管理
                        isManger = "1";
                        SharePrefenceUtils.putString(getActivity(), "IS_GROUP_MANAGER"+targetId, "1");
                    } else if (groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getRole() == 3) {
                        isManger = "3";
                        SharePrefenceUtils.putString(getActivity(), "IS_GROUP_MANAGER"+targetId, "1");
                    } else {
                        isManger = "2";
                        SharePrefenceUtils.putString(getActivity(), "IS_GROUP_MANAGER"+targetId, "2");
                    }
                    // Only the owner is prompted. Since the counts are compared as userNum greater
                    // than countNum - 1, the prompt shows once userNum reaches countNum: with a
                    // limit of 100, 99 members shows nothing and 100 members shows the upgrade
                    // dialog on every resume.
                    if (groupsInfoBeansBaseEntity1.getData().getRongMinGroup() != null &&  groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getRole() == 3
                    &&groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getUserNum() > groupsInfoBeansBaseEntity1.getData().getRongMinGroup().getCountNum()-1) {
                        ViewsUtils.showTwoButtonDialogNo(GroupChartActivity.this, true, "温馨提示", "您的群人数已达到上限，是否去升级群", "取消", "确定", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(GroupChartActivity.this,SelectGroupNumUpActivity.class)
                                        .putExtra("group_id",targetId));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Returns this activity, so calls written for fragment-style code resolve to the activity
     * itself.
     */
    private Activity getActivity() {
        return this;
    }
}
