/*
 * Shows one activity, identified by the "activity_id" extra, and lets the signed-in user sign up
 * for it. initViews reads that id and the cached user, and initEvents starts getInfo. On success,
 * setContent fills the views and fills the fields the click handlers read, then starts two side
 * requests: getActivityDesc for the play-description dialog and chceHelloSetTxt for the button
 * state. Tapping the sign-up area runs baoming, which checks the diamond balance and calls
 * baomingToServer; on success that sends a greeting through RongYunUtil and opens the chat. A
 * second path records or picks a photo, voice clip or video, uploads it, and hands its URL to
 * sendDestroyMsgRong. That method repeats the same sign-up request and sends a
 * DestroyAfterLookMessage. The Handler, the RxBus subscription and onActivityResult link these
 * steps with numeric message and request codes.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.DestroyAfterLookMessage;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RenZhengActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.alluis.activity.video.TakesVideosActivity;
import com.sydatra.xlgapp.alluis.activity.video.VideosListLoacalActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseBeanNew;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDestroyVioceMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.RecordVoiceDialog;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.ApiRequstNew;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfoActivity extends BaseActivity {
    /**
     * Views from here to ivPlay are injected by ButterKnife from the layout named in getLayoutId.
     * The asynchronous callbacks below test tvTab, tvAge, tvActivityAdress or tvActivityDesc for
     * null before they touch any view.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_iamge_icon)
    ImageView ivIamgeIcon;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.ll_baoming)
    LinearLayout llBaoming;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.iv_tag1)
    ImageView ivTag1;
    @BindView(R.id.tv_activity_price)
    TextView tvActivityPrice;
    @BindView(R.id.iv_tag2)
    ImageView ivTag2;
    @BindView(R.id.tv_activity_qixian)
    TextView tvActivityQixian;
    @BindView(R.id.iv_tag3)
    ImageView ivTag3;
    @BindView(R.id.tv_activity_adress)
    TextView tvActivityAdress;
    @BindView(R.id.tv_rat_tag)
    TextView tvRatTag;
    @BindView(R.id.ratb_pingfen)
    RatingBar ratbPingfen;
    @BindView(R.id.iv_tag4)
    ImageView ivTag4;
    @BindView(R.id.tv_activity_user_stata)
    TextView tvActivityUserStata;
    @BindView(R.id.iv_tag5)
    ImageView ivTag5;
    @BindView(R.id.tv_activity_label)
    TextView tvActivityLabel;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_user_tag)
    TextView tvUserTag;
    @BindView(R.id.iv_yuyin_1)
    ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    ImageView ivYuyin2;
    @BindView(R.id.iv_yuyin_icon)
    ImageView ivYuyinIcon;
    @BindView(R.id.tv_activity_yuyin)
    TextView tvActivityYuyin;
    @BindView(R.id.cv_pic_layout)
    CardView cvPicLayout;
    @BindView(R.id.wl_pingjia)
    WrapLayout wlPingjia;
    @BindView(R.id.tv_loadmore_pingjia)
    TextView tvLoadmorePingjia;
    @BindView(R.id.ll_yuyin_layout)
    LinearLayout llYuyinLayout;
    @BindView(R.id.tv_vip_value)
    TextView tvVipValue;
    @BindView(R.id.iv_shipinrenzheng_icon)
    ImageView ivShipinrenzhengIcon;
    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Stays null until setContent receives data; the media, sign-up and voice click cases break
     * early while it is null.
     */
    private ActivityBean activityBean;
    /**
     * The activity id sent in getInfo, baomingToServer and sendDestroyMsgRong. initViews
     * overwrites the empty default with the intent extra, which is null when the extra is absent.
     */
    private String dateid = "";
    /**
     * Read once in initViews. Most request builders call getAppUser() on it without a null check;
     * only getInfo and baoming return early when getAppUser() is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Last status code returned by checkHello. Only 200, together with isSign 1, switches the
     * sign-up button to "send message".
     */
    private int stata = 0;
    /**
     * Publisher id copied from the activity in setContent. It is the chat, profile and comment
     * target, and the receiver of both sign-up messages. Before loading it is empty, so profile
     * and comment taps pass "".
     */
    private String targeId = "";
    private String targeName = "";
    /**
     * Type name taken from MyDateUtils.getActivityType; it is inserted into the greeting text that
     * baomingToServer sends.
     */
    private String dateName = "";
    private int date_sex = 1;
    /**
     * Handle of the RxBus subscription made in initEvents; onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Created in initEvents. upLoadVideo uses it, so video results arriving before initEvents
     * would find it null.
     */
    private UpLoadUtils uploadFile;
    private RxPermissions rxPermissions;
    /**
     * setContent sets this to 2 when isSign is 1, and getDatedata sets it to 1 or 2. With 2,
     * baoming opens the chat instead of charging diamonds again.
     */
    private int isHasActivity = 1;//1不在约会中 2约会中
    /**
     * Created lazily on the first startRecordVoice call and reused after that.
     */
    private RecordVoiceDialog recordVoiceDialog;
    /**
     * Filled by getActivityDesc. Handler message 123 shows its content, or the activity_desc_boy
     * string while it is still null.
     */
    private BaseBeanNew playDesc;

    /**
     * The extra key "activity_id" must match the key initViews reads, or dateid becomes null.
     */
    public static void jump(Context context, String activityId) {
        context.startActivity(new Intent(context, ActivityInfoActivity.class)
                .putExtra("activity_id", activityId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activityinfo;
    }

    @Override
    protected void initViews() {
        tvTab.setText("活动详情");
        // Replaces the empty default; every later request sends this value as the activity id.
        dateid = getIntent().getStringExtra("activity_id");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        rxPermissions = new RxPermissions(this);
        // When Constant.isOpenStart is false, the rating label and the rating bar are both hidden,
        // although setContent still sets the rating.
        if (!Constant.isOpenStart) {
            tvRatTag.setVisibility(View.GONE);
            ratbPingfen.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvents() {
        // Loading starts before uploadFile is created; the result only touches views, so this
        // order does not affect uploads.
        getInfo();
        uploadFile = new UpLoadUtils();
        // Every bus event is cast to RxMsg, and only those whose payload is an RxDestroyVioceMsg
        // pass. The payload's URL then goes to sendDestroyMsgRong with type 2, the same code
        // showSelectData uses for voice.
        disposable = RxBus.getInstance()
                .toObservable()
                .map(new Function<Object, RxMsg>() {
                    @Override
                    public RxMsg apply(Object o) throws Exception {
                        return (RxMsg) o;
                    }
                })
                .filter(new Predicate<RxMsg>() {
                    @Override
                    public boolean test(RxMsg rxMsg) throws Exception {
                        if (rxMsg.getT() instanceof RxDestroyVioceMsg) {
                            return true;
                        }
                        return false;
                    }
                })
                .map(new Function<RxMsg, RxDestroyVioceMsg>() {
                    @Override
                    public RxDestroyVioceMsg apply(RxMsg rxMsg) throws Exception {
                        return (RxDestroyVioceMsg) rxMsg.getT();
                    }
                })
                .subscribe(new Consumer<RxDestroyVioceMsg>() {
                    @Override
                    public void accept(RxDestroyVioceMsg rxDestroyVioceMsg) throws Exception {
                        // Skips the event once the views are gone. Otherwise it closes the current
                        // ViewsUtils progress dialog before sendDestroyMsgRong opens its own.
                        if (tvTab != null && rxDestroyVioceMsg != null) {
                            ViewsUtils.dismissdialog();
                            sendDestroyMsgRong(rxDestroyVioceMsg.getUrl(), dateid, 2);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching sendDestroyMsgRong after the screen is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_pic, R.id.iv_header, R.id.ll_yuyin_layout, R.id.tv_loadmore_pingjia, R.id.ll_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                // Video is checked before photo here, while setContent checks photo first. With
                // both set, the thumbnail shows the photo but a tap plays the video.
                if (activityBean == null) break;
                if (!TextUtils.isEmpty(activityBean.getVideo())) {
                    PlayVideoActivity.jump(this, activityBean.getVideo());
                } else if (!TextUtils.isEmpty(activityBean.getPhoto())) {
                    BigImagesActivity.jump(this, activityBean.getPhoto(), ivPic);
                }
                break;
            case R.id.ll_baoming:
                if (activityBean == null) break;
                baoming();
                break;
            case R.id.ll_yuyin_layout:
                if (activityBean == null) break;
                // Passes the voice URL plus the current user's id to UserUtil.playVoice;
                // getAppUser() must be non-null here.
                UserUtil.playVoice(getSupportFragmentManager(), activityBean.getVoice(), this, userInfoBean.getAppUser().getId());
                break;
            case R.id.tv_loadmore_pingjia:
                OtherCommentActivity.jump(this, targeId);
                break;
            case R.id.iv_header:
                startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", targeId));
                break;
        }
    }

    /**
     * Three outcomes. With no app user, nothing happens. If already signed up (isHasActivity 2),
     * the chat with the publisher opens with type "3" and no charge. Otherwise the balance decides
     * between a confirm dialog and a recharge dialog.
     */
    private void baoming() {
        if (userInfoBean.getAppUser() == null) {
            return;
        } else if (isHasActivity == 2) {
            ChartNewActivity.jump(this, targeId, targeName, "3", "");
            return;
        }

        // The price string is parsed with Integer.parseInt, which throws on null or a non-integer
        // such as "10.5". For example, 50 diamonds against price "30" shows the freeze-confirm
        // dialog, while 20 diamonds against "30" shows the recharge prompt.
        if (userInfoBean.getAppUser().getDiamondNum() >= Integer.parseInt(activityBean.getPrice())) {
            DialogUtils.getInstance().showDateCall(this, "您还有" + userInfoBean.getAppUser().getDiamondNum() + "钻石，报名成功将冻结" + activityBean.getPrice() + "钻石,完成活动后将转入对方账户", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                    switch (view.getId()) {
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                        case R.id.btn_dialog_sure:
                            dialog.dismiss();
                            // The dialog is dismissed first, then the request starts; only this
                            // button of the confirm dialog calls the server.
                            baomingToServer();
                            break;
                    }

                }
            });
        } else {
            // When the balance is below the price, the only way onward is btn_queren, which opens
            // GiftListActivity.
            DialogUtils.getInstance()
                    .showDialogDate(ActivityInfoActivity.this,
                            "您的钻石不足，报名活动需" + activityBean.getPrice() + "钻石，是否去充值钻石？",
                            "取消",
                            "去充值",
                            R.mipmap.date_goumai_bg,
                            new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_quxiao:
                                            dialog.dismiss();
                                            break;
                                        case R.id.btn_queren:
                                            //去充值
                                            dialog.dismiss();
                                            startNewActivity(GiftListActivity.class);
                                            break;
                                    }
                                }
                            });
        }
    }

    /**
     * 女生报名
     */
    private void grilBaoming() {
        // Requires real-photo authentication equal to 1. Activity type 2 asks for a voice clip and
        // type 3 for a video; any other type asks for a photo. These map to showSelectData codes
        // 2, 3 and 1.
        if (userInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
            if (activityBean.getActivityType() == 2) {
                showSelectData("您报名的活动需发送语音,对方才可看到报名哦！", 2);
            } else if (activityBean.getActivityType() == 3) {
                showSelectData("您报名的活动需发送视频,对方才可看到报名哦！", 3);
            } else {
                showSelectData("您报名的活动需发送照片,对方才可看到报名哦！", 1);
            }
        } else {
            // Without real-photo authentication, the dialog's confirm button leads to
            // RenZhengActivity instead of sign-up.
            DialogUtils.getInstance().showBecomeVip_gril(ActivityInfoActivity.this, R.mipmap.wechat_popover_icon, "温馨提示", "只有真人认证通过后才能报名别人的活动额！", new OnViewClickListener() {
                @Override
                public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                    switch (view.getId()) {
                        case R.id.btn_dialog_sure:
                            //跳转真人验证
                            dialog.dismiss();
                            startNewActivity(RenZhengActivity.class);
                            break;
                        case R.id.iv_dialog_close:
                            dialog.dismiss();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Only a tv_close click acts, and the dialog is dismissed after the capture step starts. Type
     * 1 opens TakePhotoActivity with request code 10, handled in onActivityResult. Type 2 starts
     * voice recording. Type 3 posts handler message 105 after 300 ms. RxPermissions emits one
     * combined boolean, true only when every requested permission is granted.
     */
    private void showSelectData(String content, int type) {
        DialogUtils.getInstance().showDialogActivity(ActivityInfoActivity.this, "报名活动", content, "确定", new OnViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                switch (view.getId()) {
                    case R.id.tv_close:
                        switch (type) {
                            case 1:
                                rxPermissions.request(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                // Request code 10 ties this single-photo pick to
                                                // case 10 of onActivityResult, which uploads the
                                                // picture.
                                                TakePhotoActivity.startActivityForSiglePhoto(ActivityInfoActivity.this, 10, false);
                                            } else {
                                                showToast("请打开权限才能使用哦");
                                            }
                                        });
                                break;
                            case 2:
                                //开始录制语音
                                startRecordVoice();
                                break;
                            case 3:
                                //发送视频
                                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(final Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    // A denied permission does nothing here, with no
                                                    // toast, unlike the photo branch. When granted,
                                                    // message 105 opens the video source chooser through
                                                    // the handler.
                                                    handler.sendEmptyMessageDelayed(105, 300);
                                                }
                                            }
                                        });
                                break;
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * 获取约信详情
     */
    private void getInfo() {
        // Without an app user the screen stays empty, because the request needs the user id, the
        // token and a sign made from the MD5 of the user id.
        if (userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setActivityId(dateid);
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.getActivityInfo(baseModel, new ApiCallBack<BaseEntity1<ActivityBean>>() {
            @Override
            public void onSuccess(BaseEntity1<ActivityBean> entity) {
                super.onSuccess(entity);
                ViewsUtils.showLog("state==>" + entity.getStatus());
                // Drops the response when the views are gone.
                if (tvActivityAdress == null) {
                    return;
                } else if (entity.getStatus() == 403) {
                    DialogUtils.getInstance().showDialogOneButton(ActivityInfoActivity.this, "该活动已过期，请查看其他活动", "知道了", new DialogUtils.OnclickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                } else if (entity == null || entity.getStatus() != 200) {
                } else {
                    //请求成功
                    setContent(entity.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewsUtils.showLog("dateinfo==>" + t.getMessage());
            }

            // Transport failures are swallowed here, so the screen stays blank with no message.
            @Override
            public void onFailure(Throwable t) {
            }

        });
    }

    /**
     * 设置View显隐
     *
     * @param view
     * @param state
     */
    private void setItemViewVisible(View view, int state) {
        // Thin wrapper around setVisibility used by the sex-dependent block in setContent.
        view.setVisibility(state);
    }

    /**
     * 设置内容
     *
     * @param view
     * @param content
     */
    private void setItemText(TextView view, String content) {
        // Concatenating with "" turns a null content into the literal text "null" rather than
        // throwing.
        view.setText("" + content);
    }


    /**
     * 设置约信内容
     *
     * @param dateInfo
     */
    private void setContent(ActivityBean dateInfo) {
        // A null body shows a toast and returns before activityBean is set, so the click handlers
        // stay inert.
        if (dateInfo == null) {
            showToast("抱歉暂未获取到该条活动信息，请查看其他的活动");
            return;
        }
        // Must be assigned before getActivityDesc, which reads activityBean.getActivityType().
        activityBean = dateInfo;
        getActivityDesc();
        date_sex = dateInfo.getSex();
        targeId = dateInfo.getUserId();
        targeName = dateInfo.getNick();
        // Stored for the greeting that baomingToServer sends after a successful sign-up.
        dateName = MyDateUtils.getActivityType(dateInfo.getActivityType());
        MyDateUtils.setActivityLable(this, wlPingjia, dateInfo.getLabelList());
        tvUsername.setText(dateInfo.getNick());
        LoadImage.getInstance().load(this, ivHeader, dateInfo.getUserheads());
        tvActivityDesc.setText(dateInfo.getContent() + "");
        tvActivityType.setText(MyDateUtils.getActivityType(dateInfo.getActivityType()));
        ivTag1.setImageResource(MyDateUtils.getActivityTypeRes(dateInfo.getActivityType()));
        if (dateInfo.getOverTime() != null) {
            // overTime is a millisecond timestamp string; dividing by 1000 gives the seconds that
            // TimeUtil expects, so "90000" becomes 90. Long.parseLong throws on a non-numeric
            // string.
            String time = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(dateInfo.getOverTime()) / 1000);
            setItemText(tvActivityQixian, "" + time);
        }
        // The province is prefixed only when it is non-empty and differs from the city. "广东" with
        // "深圳" gives "广东-深圳", while "北京" with "北京" gives just "北京".
        if (!TextUtils.isEmpty(dateInfo.getProvince()) && !dateInfo.getProvince().equals(dateInfo.getCity())) {
            tvActivityAdress.setText(dateInfo.getProvince() + "-" + dateInfo.getCity());
        } else {
            tvActivityAdress.setText(dateInfo.getCity());
        }
        //设置星级
        ratbPingfen.setRating(dateInfo.getLevel());
        if (TextUtils.isEmpty(dateInfo.getLabel())) {
            ivTag5.setVisibility(View.GONE);
            tvActivityLabel.setVisibility(View.GONE);
        } else {
            ivTag5.setVisibility(View.VISIBLE);
            tvActivityLabel.setVisibility(View.VISIBLE);
            tvActivityLabel.setText(dateInfo.getLabel());
        }
        // activityTime is in minutes and only used when timeType is 1. A multiple of 60 is shown
        // as whole hours, so "120" gives "2小时"; this branch also runs Integer.parseInt, so the
        // string must be an integer such as "120". Otherwise the hours go through
        // AppsUserUtils.toYuan1, so "90" becomes 1.5.
        if (dateInfo.getTimeType() == 1 && !TextUtils.isEmpty(dateInfo.getActivityTime())) {
            if ((Double.parseDouble(dateInfo.getActivityTime())) % 60 == 0) {
                tvActivityPrice.setText(dateInfo.getPrice() + "钻石/" + Integer.parseInt(dateInfo.getActivityTime()) / 60 + "小时");
                //判断是否已经报名
                if (dateInfo.getIsSign() == 1) {
                    //已经报名
                    tvBaoming.setText("已报名");
                    // Marks the user as signed up, so a later tap on the sign-up area opens the
                    // chat instead of calling baoming's payment path; the other two branches below
                    // set it the same way.
                    isHasActivity = 2;
                    ivIamgeIcon.setImageResource(R.mipmap.baominghuodong_white);
                    llBaoming.setBackgroundResource(R.mipmap.yibaoming);
                } else {
                    //未报名
                    if (userInfoBean.getAppUser().getSex() == 1) {
                        // Only a current user with sex 1 sees the price and duration on the
                        // button; everyone else sees the plain "报名" label.
                        tvBaoming.setText("报名(" + dateInfo.getPrice() + "钻石/" + Integer.parseInt(dateInfo.getActivityTime()) / 60 + "小时)");
                    } else {
                        tvBaoming.setText("报名");
                    }
                }
            } else {
                tvActivityPrice.setText(dateInfo.getPrice() + "钻石/" + AppsUserUtils.toYuan1((Double.parseDouble(dateInfo.getActivityTime())) / 60 + "") + "小时");
                //判断是否已经报名
                if (dateInfo.getIsSign() == 1) {
                    //已经报名
                    tvBaoming.setText("已报名");
                    isHasActivity = 2;
                    ivIamgeIcon.setImageResource(R.mipmap.baominghuodong_white);
                    llBaoming.setBackgroundResource(R.mipmap.yibaoming);
                } else {
                    //未报名
                    if (userInfoBean.getAppUser().getSex() == 1) {
                        tvBaoming.setText("报名(" + dateInfo.getPrice() + "钻石/" + AppsUserUtils.toYuan1((Double.parseDouble(dateInfo.getActivityTime())) / 60 + "") + "小时)");
                    } else {
                        tvBaoming.setText("报名");
                    }
                }
            }
        } else {
            // Reached when timeType is not 1 or activityTime is empty; the duration is then shown
            // as negotiable.
            tvActivityPrice.setText(dateInfo.getPrice() + "钻石/时长面议");
            //判断是否已经报名
            if (dateInfo.getIsSign() == 1) {
                //已经报名
                tvBaoming.setText("已报名");
                isHasActivity = 2;
                ivIamgeIcon.setImageResource(R.mipmap.baominghuodong_white);
                llBaoming.setBackgroundResource(R.mipmap.yibaoming);
            } else {
                //未报名
                if (userInfoBean.getAppUser().getSex() == 1) {
                    tvBaoming.setText("报名(" + dateInfo.getPrice() + "钻石/时长面议)");
                } else {
                    tvBaoming.setText("报名");
                }
            }
        }
        //判断是否约会中
        chceHelloSetTxt(dateInfo.getUserId(), dateInfo.getIsSign());
        //设置用户标签
        tvActivityUserStata.setText(MyDateUtils.getUserTag(dateInfo.getReputation()));
        // Color.parseColor throws IllegalArgumentException if the string from getUserTagColor is
        // not a valid colour.
        tvActivityUserStata.setTextColor(Color.parseColor(MyDateUtils.getUserTagColor(dateInfo.getReputation())));

        // Publisher sex 1 shows only the tvAgeBoy age. Any other value shows tvAge plus a badge,
        // where real-photo authentication takes precedence over video authentication, and no badge
        // appears when neither is 1.
        if (dateInfo.getSex() == 1) {
            setItemViewVisible(tvAgeBoy, View.VISIBLE);
            setItemViewVisible(tvAge, View.GONE);
            setItemViewVisible(tvUserTag, View.GONE);
            setItemText(tvAgeBoy, dateInfo.getAge() + "");
        } else {
            setItemViewVisible(tvAgeBoy, View.GONE);
            setItemViewVisible(tvAge, View.VISIBLE);
            setItemText(tvAge, dateInfo.getAge() + "");
            setItemText(tvActivityDesc, dateInfo.getContent() + "");
            if (dateInfo.getAuthRealPhoto() == 1) {
                //真人认证
                setItemViewVisible(tvUserTag, View.VISIBLE);
                tvUserTag.setText("真实");
                tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (dateInfo.getAuthVideo() == 1) {
                //优质认证
                setItemViewVisible(tvUserTag, View.VISIBLE);
                tvUserTag.setText("优质");
                tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setItemViewVisible(tvUserTag, View.GONE);
            }
        }
        // The media area prefers the photo, then a video placeholder with the play icon over a
        // fixed image, then the voice row. It is hidden when all three are empty.
        if (!TextUtils.isEmpty(dateInfo.getPhoto())) {
            cvPicLayout.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            llYuyinLayout.setVisibility(View.GONE);
            LoadImage.getInstance().load(this, ivPic, dateInfo.getPhoto());
        } else if (!TextUtils.isEmpty(dateInfo.getVideo())) {
            cvPicLayout.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPic.setImageResource(R.mipmap.touxiang);
            llYuyinLayout.setVisibility(View.GONE);
        } else {
            cvPicLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dateInfo.getVoice())) {
                cvPicLayout.setVisibility(View.GONE);
                llYuyinLayout.setVisibility(View.VISIBLE);
                // The voice duration arrives asynchronously and replaces the row text whenever the
                // observable emits.
                AppsUserUtils.getVoiceTimeSec2(dateInfo.getVoice())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                tvActivityYuyin.setText(s);
                            }
                        });
            } else {
                cvPicLayout.setVisibility(View.GONE);
                llYuyinLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Routes codes posted by the dialogs. 105 opens the video source chooser and 103 opens the
     * local video list with request code 102. 104 opens video capture and 123 shows the
     * play-description dialog. Nothing runs once tvAge is gone. The no-argument Handler uses the
     * looper of the thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvAge != null) {
                switch (msg.what) {
                    case 105:
                        showSelectVide();
                        break;
                    case 103:
                        startActivityForResult(new Intent(ActivityInfoActivity.this, VideosListLoacalActivity.class), 102);
                        break;
                    case 104:
                        TakesVideosActivity.jump(ActivityInfoActivity.this);
                        break;
                    case 123:
                        // Fallback text used when getActivityDesc has not stored a description.
                        String desc = getString(R.string.activity_desc_boy);
                        if(playDesc!=null){
                           desc = playDesc.getContent();
                        }
                        DialogUtils.getInstance()
                                .showDialogActivityDESC(ActivityInfoActivity.this,
                                        "玩法介绍",
                                        desc,
                                        "知道了",
                                        new OnViewClickListener() {
                                            @Override
                                            public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                        break;
                }
            }
        }

    };

    /**
     * 判断 约会 状态
     *
     * @param targetId
     * @param isSign
     */
    private void chceHelloSetTxt(String targetId, int isSign) {
        // The sign here is the MD5 of the user id concatenated with the target id, unlike the
        // other requests, which hash the user id alone or with a fixed suffix.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targetId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targetId);
        ApiRequest.checkHello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Only the status of the cast response is used. Status 200 with isSign 1 changes
                // just the text and icons; isHasActivity is already 2 from setContent, so the tap
                // opens the chat.
                BaseEntity1 baseEntity1 = (BaseEntity1) response;
                stata = baseEntity1.getStatus();
                if (stata == 200 && isSign == 1) {
                    tvBaoming.setText("发送消息");
                    ivIamgeIcon.setImageResource(R.mipmap.fasongxinxi_white);
                    llBaoming.setBackgroundResource(R.mipmap.fasongxiaoxi_new);
                }
            }
        });
    }

    private void getDatedata(DateInfo dateInfo) {
        // Asks the server for date data between the current user and the DateInfo's user; a 200
        // status with non-null data sets isHasActivity to 2, anything else to 1.
        ApiRequest.getdateDatanew_chart(Md5Util.md5(userInfoBean.getAppUser().getId()),
                dateInfo.getUserId(), userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<DateInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity1<DateInfo> entity) {
                        super.onSuccess(entity);
                        if (tvActivityDesc == null) {
                            return;
                        } else if (entity.getData() == null || entity.getStatus() != 200) {
                            //暂无约会
                            isHasActivity = 1;
                        } else {
                            isHasActivity = 2;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ViewsUtils.showLog("error==>" + t.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void baomingToServer() {
        // Guards only a null userInfoBean; getAppUser() is dereferenced below without a check.
        if (userInfoBean == null) {
            return;
        }
        ViewsUtils.showprogress(this, "正在报名活动请稍后....");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setActivityId(dateid);
        // The request carries the fixed mobile value "2" and the app version code as a string,
        // alongside the usual user id, token, sign and activity id.
        baseModel.setMobile("2");
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        ApiRequest.baoming_dia(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 baseEntity1 = (BaseEntity1) response;
                // On 200 the greeting goes to the publisher as a private text, then the chat opens
                // and this screen finishes. Any other status shows the server message and leaves
                // the screen open.
                if (baseEntity1.getStatus() == 200) {
                    showToast("报名成功");
                    RongYunUtil.getInstance()
                            .sendTextMsg(targeId,
                                    Conversation.ConversationType.PRIVATE,
                                    "hello！我报名了你的" + dateName + "活动，希望你能同意哦！");
                    ChartNewActivity.jump(ActivityInfoActivity.this, targeId, targeName, "3", "");
                    finish();
                } else {
                    showToast(baseEntity1.getMsg());
                    ViewsUtils.showLog("baoming===>" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewsUtils.showLog("onErorr==" + t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress dialog opened above is closed here on completion; onFailure only
                // logs.
                ViewsUtils.dismissdialog();
            }
        });
    }

    private void startRecordVoice() {
        // Mode 2 is passed to RecordVoiceDialog.newInstance; the same dialog object is shown again
        // on later calls.
        if (recordVoiceDialog == null) {
            recordVoiceDialog = RecordVoiceDialog.newInstance(2);
        }
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The dialog is shown only when storage and audio permissions are all
                        // granted; a denial does nothing.
                        if (aBoolean) {
                            recordVoiceDialog.show(getSupportFragmentManager(),
                                    RecordVoiceDialog.class.getSimpleName());
                        }
                    }
                });
    }

    private void showSelectVide() {
        // Fills the chooser's hint and two item labels. The first item posts handler message 103
        // (local video list) and the second posts 104 (capture); each then dismisses the dialog.
        DialogUtils.getInstance()
                .showDialogVideo(this,
                        holder -> {
                            TextView textView = (TextView) holder.getView(R.id.tv_hint);
                            TextView textView1 = (TextView) holder.getView(R.id.tv_item_1);
                            TextView textView2 = (TextView) holder.getView(R.id.tv_item_2);
                            textView.setText("上传好看的视频会加大活动的成功率哦！");
                            textView.setTextColor(Color.parseColor("#E22B60"));
                            textView1.setText("上传视频");
                            textView2.setText("拍摄视频");
                        },
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(BindViewHolder holder, View view, TDialog dialog) {
                                switch (view.getId()) {
                                    case R.id.tv_item_1:
                                        handler.sendEmptyMessage(103);
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_item_2:
                                        handler.sendEmptyMessage(104);
                                        dialog.dismiss();
                                        break;
                                    case R.id.tv_cancel:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
    }

    /**
     * Repeats the baomingToServer request, then on 200 sends the uploaded media as a
     * DestroyAfterLookMessage. type is 1 for a photo, 2 for voice and 3 for video, as the callers
     * pass. The message uses the activityId parameter, while the request uses the dateid field;
     * every caller passes dateid, so they match.
     */
    private void sendDestroyMsgRong(String url, String activityId, int type) {
        if (userInfoBean == null) {
            return;
        }
        ViewsUtils.showprogress(this, "正在报名活动请稍后....");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setActivityId(dateid);
        baseModel.setMobile("2");
        baseModel.setAppVersion(Utils.getVersionCode(this) + "");
        ApiRequest.baoming_dia(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 baseEntity1 = (BaseEntity1) response;
                if (baseEntity1.getStatus() == 200) {
                    showToast("报名成功");
                    //发送融云消息告知对方
                    DestroyAfterLookMessage msg = DestroyAfterLookMessage.obtain(
                            userInfoBean.getAppUser().getId(),
                            url,
                            activityId,
                            type);
                    // Wraps the custom message as a private-conversation message addressed to the
                    // publisher, targeId.
                    io.rong.imlib.model.Message message1 = io.rong.imlib.model.Message.obtain(targeId,
                            Conversation.ConversationType.PRIVATE, msg);
                    // The two strings are the push content and push data. Only onError does
                    // anything, logging the error code; the chat opens below without waiting for
                    // the send result.
                    RongIM.getInstance()
                            .sendMessage(message1,
                                    "活动消息",
                                    "虚恋馆有人邀请你参加TA的活动",
                                    new IRongCallback.ISendMediaMessageCallback() {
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
                    ChartNewActivity.jump(ActivityInfoActivity.this, targeId, targeName, "3", "");
                    finish();
                } else {
                    showToast(baseEntity1.getMsg());
                    ViewsUtils.showLog("baoming===>" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ViewsUtils.showLog("onErorr==" + t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 10 (photo), 100 (video path with duration) and 102 (local or
        // recorded video). resultCode is checked only for 102.
        switch (requestCode) {
            case 10:
                // The photo result is processed whatever the resultCode; only null data stops it.
                if (data == null) {
                    return;
                }
                String dataPath = TakePhotoActivity.getDataPath(data);
                ArrayList<String> mList = new ArrayList<>();
                mList.add(dataPath);
                // The single chosen path is uploaded to the QinNiuYunUtils.ICON target. An empty
                // result list is ignored, and the first file's URL is sent with type 1.
                UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON, mList, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                        ViewsUtils.showLog("getKey==>" + uploadFileInfo.getKey());
                        ViewsUtils.showLog("getBucket==>" + uploadFileInfo.getBucket());
                        ViewsUtils.showLog("getUrl==>" + uploadFileInfo.getUrl());
                        sendDestroyMsgRong(uploadFileInfo.getUrl(), dateid, 1);
                    }
                });
                break;
            case 100:
                //发送视频
                if (data != null) {
                    String video_path = data.getStringExtra("path");
                    Long timeCount = data.getLongExtra("timeCount", -1);
                    ViewsUtils.showLog("video_path==>" + video_path);
                    ViewsUtils.showLog("timeCount==>" + timeCount);
                    // Rejects a missing path or a duration under 2. A missing timeCount extra
                    // defaults to -1, so it is rejected too, as is a value of 1.
                    if (TextUtils.isEmpty(video_path) || timeCount < 2) {
                        showToast("未解析到视频文件，请重试！");
                        return;
                    }
                    upLoadVideo(video_path);
                }
                break;
            case 102:
                //本地视频,自己录制进入这里
                if (resultCode == 102) {
                    String filepath = data.getStringExtra("video_url");
                    ViewsUtils.showLog("filepath==>" + filepath);
                    upLoadVideo(filepath);
                }
                break;
        }
    }

    private void upLoadVideo(String filepath) {
        ViewsUtils.showLog("上传的视频=================" + filepath);
        Utils.showToast("视频已开始上传");
        // Each emitted upload result sends its URL through sendDestroyMsgRong with type 3.
        // doOnError shows a toast, and the empty error consumer in subscribe stops RxJava from
        // rethrowing the error as OnErrorNotImplementedException.
        uploadFile.upLoadFile(this, filepath, QinNiuYunUtils.VIDEO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo stringUploadFileInfo) throws Exception {
                        ViewsUtils.showLog("voide_key" + stringUploadFileInfo.getKey());
                        ViewsUtils.showLog("video_bk" + stringUploadFileInfo.getBucket());
                        ViewsUtils.showLog("video_url" + stringUploadFileInfo.getUrl());
                        sendDestroyMsgRong(stringUploadFileInfo.getUrl(), dateid, 3);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showToast("视频发送失败，请重新选择");
                    }
                })
                .subscribe(info -> { }, throwable -> { });
    }

    /**
     * 获取活动玩法介绍
     */
    private void getActivityDesc(){
        // The sign is the MD5 of the user id followed by "3", matching sysNum "3". The activity
        // type is sent as its display name from MyDateUtils, not as the numeric code.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()+"3"));
        baseModel.setSysNum("3");
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setActivityType(MyDateUtils.getActivityType(activityBean.getActivityType()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequstNew.getActivityDesc(baseModel, new ApiCallBack<BaseEntity1<BaseBeanNew>>(){
            @Override
            public void onSuccess(BaseEntity1<BaseBeanNew> entity) {
                super.onSuccess(entity);
                // A 200 status with data schedules message 123 after 100 ms, so the
                // play-description dialog pops up each time activity details load. Other statuses
                // and failures show nothing.
                if(entity.getStatus()==200){
                    ViewsUtils.showLog("111111111111111-activity_desc");
                    playDesc = entity.getData();
                    if(playDesc!=null){
                        handler.sendEmptyMessageDelayed(123,100);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


}
