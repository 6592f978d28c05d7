/*
 * Shows one date activity that the current user has signed up for, fetched by its enroll id, and
 * lets the user act on that sign-up through a single action button. Jump puts the id in the
 * "dateid" extra. initEvents reads it back along with the stored user info, and each onResume
 * calls getInfo, whose successful reply is rendered by setContent and setEnrollstate. That reply
 * also fills activityBean, targeId and targeName, which the click handlers read, so the header,
 * media and button actions rely on a loaded reply. After a cancel or a completion confirm
 * succeeds, getInfo runs again so the button and banner show the new server state.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.ActivityBean;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class MineDateInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ratb_pingfen)
    RatingBar ratbPingfen;
    @BindView(R.id.tv_age_boy)
    TextView tvAgeBoy;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_shipinrenzheng_icon)
    ImageView ivShipinrenzhengIcon;
    @BindView(R.id.tv_user_tag)
    TextView tvUserTag;
    @BindView(R.id.tv_vip_value)
    TextView tvVipValue;
    @BindView(R.id.iv_tag1)
    ImageView ivTag1;
    @BindView(R.id.iv_tag2)
    ImageView ivTag2;
    @BindView(R.id.iv_tag3)
    ImageView ivTag3;
    @BindView(R.id.iv_tag4)
    ImageView ivTag4;
    @BindView(R.id.wl_pingjia)
    WrapLayout wlPingjia;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;
    @BindView(R.id.tv_activity_price)
    TextView tvActivityPrice;
    @BindView(R.id.tv_activity_qixian)
    TextView tvActivityQixian;
    @BindView(R.id.tv_activity_adress)
    TextView tvActivityAdress;
    @BindView(R.id.btn_caozuo)
    Button btnCaozuo;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.cv_pic_layout)
    CardView cvPicLayout;
    @BindView(R.id.iv_yuyin_1)
    ImageView ivYuyin1;
    @BindView(R.id.iv_yuyin_2)
    ImageView ivYuyin2;
    @BindView(R.id.iv_yuyin_icon)
    ImageView ivYuyinIcon;
    @BindView(R.id.tv_activity_yuyin)
    TextView tvActivityYuyin;
    @BindView(R.id.ll_yuyin_layout)
    LinearLayout llYuyinLayout;
    @BindView(R.id.tv_activity_user_stata)
    TextView tvActivityUserStata;
    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.ll_baoming)
    LinearLayout llBaoming;
    @BindView(R.id.tv_loadmore_pingjia)
    TextView tvLoadmorePingjia;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.tv_rat_tag)
    TextView tvRatTag;

    /**
     * Logged-in user's info, read once in initEvents. Its app user id and token authenticate each
     * request, and its sex (1 or not) picks the wording of the dialogs and of the state 5 banner.
     */
    private UserInfoBean userInfoBean;
    /**
     * Enroll id from the launching intent. getInfo sends it as the enroll id, and the cancel
     * request sends it too. It stays empty only until initEvents runs.
     */
    private String dateid = "";
    /**
     * Last successfully loaded activity. It is null until the first getInfo reply with status 200
     * and non-null data, and setOnclickCaozuo checks for that null.
     */
    private ActivityBean activityBean;
    private int stata = 0;
    /**
     * Publisher's user id and nick, copied from the reply in setContent. They feed the profile,
     * chat, comment and rating screens, the cancel text message and the completion notification,
     * and stay empty until data arrives.
     */
    private String targeId = "";
    private String targeName = "";
    private boolean isCancel = false;


    @Override
    protected void initViews() {
        tvTab.setText("TA的活动");
    }

    /**
     * Starts this screen with the enroll id under the "dateid" key that initEvents reads.
     */
    public static void Jump(Context context, String dateId) {
        context.startActivity(new Intent(context, MineDateInfoActivity.class).putExtra("dateid", dateId));
    }

    @Override
    protected void initEvents() {
        dateid = getIntent().getStringExtra("dateid");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // When the Constant.isOpenStart flag is off, the rating bar and its label are hidden,
        // although setContent still sets the rating value.
        if (!Constant.isOpenStart){
            tvRatTag.setVisibility(View.GONE);
            ratbPingfen.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from chat, rating or profile screens refreshes
        // the sign-up state and button label.
        getInfo();
    }

    @OnClick({R.id.btn_caozuo, R.id.iv_header, R.id.iv_back, R.id.iv_pic, R.id.ll_yuyin_layout,R.id.tv_loadmore_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_header:
                // targeId is still empty if the header is tapped before the first reply has
                // loaded.
                startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", targeId));
                break;
            case R.id.iv_pic:
                // On tap, a video wins over a photo, while setContent displays the photo first
                // when both exist. The return statements end the handler once one viewer has been
                // opened.
                if (!TextUtils.isEmpty(activityBean.getVideo())) {
                    PlayVideoActivity.jump(this, activityBean.getVideo());
                    return;
                }
                if (!TextUtils.isEmpty(activityBean.getPhoto())) {
                    BigImagesActivity.jump(this, activityBean.getPhoto(), ivPic);
                    return;
                }
                break;
            case R.id.ll_yuyin_layout:
                // Plays the activity's voice clip, passing the current user's id along with the
                // clip.
                UserUtil.playVoice(getSupportFragmentManager(), activityBean.getVoice(), this, userInfoBean.getAppUser().getId());
                break;
            case R.id.btn_caozuo:
                setOnclickCaozuo();
                break;
            case R.id.tv_loadmore_pingjia:
                OtherCommentActivity.jump(this,targeId);
                break;
        }
    }

    /**
     * Builds the request from the enroll id, the user id, the token and an MD5 of the user id as
     * the sign. A status of 200 stores and renders the data. Any other status shows the server
     * message in a one-button dialog whose button closes the screen. onError only logs and
     * onFailure does nothing, so the views keep whatever they showed before.
     */
    private void getInfo() {
        BaseModel baseModel = new BaseModel();
        baseModel.setEnrollId(dateid);
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getMydateInfo(baseModel, new ApiCallBack<BaseEntity1<ActivityBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("dateinfo==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<ActivityBean> t) {
                super.onSuccess(t);
                ViewsUtils.showLog("stata==>" + t.getStatus());
                if (t != null && t.getStatus() == 200) {
                    activityBean = t.getData();
                    setContent(t.getData());
                } else {
                    DialogUtils.getInstance().showDialogOneButton(MineDateInfoActivity.this, t.getMsg(), "知道了", new DialogUtils.OnclickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Null data only shows a toast and leaves every view as it was.
     */
    private void setContent(final ActivityBean data) {
        if (data == null) {
            showToast("抱歉暂未获取到该条活动信息，请查看其他的活动");
            return;
        }
        // activityBean must be assigned before setEnrollstate, which reads the sign state from the
        // field rather than from the parameter.
        activityBean = data;
        targeId = data.getActivityUserId();
        targeName = data.getActivityNick();
        setEnrollstate();
        tvUsername.setText(data.getActivityNick());
        MyDateUtils.setActivityLable(this, wlPingjia, data.getActivityLabelList());
        LoadImage.getInstance().load(this, ivHeader, data.getActivityUserHeads());
        tvActivityDesc.setText("" + data.getContent());
        tvActivityType.setText(MyDateUtils.getActivityType(data.getActivityType()));
        ivTag1.setImageResource(MyDateUtils.getActivityTypeRes(data.getActivityType()));
        if (data.getOverTime() != null) {
            // overTime is a millisecond timestamp string, divided by 1000 before formatting. For
            // example, "1500000" becomes 1500 seconds. A null overTime leaves the end-time label
            // untouched.
            String finishTime = TimeUtil.stampToYyyyMMddHHmm(Long.parseLong(data.getOverTime()) / 1000);
            setItemText(tvActivityQixian, "结束时间:" + finishTime);
        }
        // The province is shown only when it is non-empty and differs from the city. Province "A"
        // with city "B" gives "A-B", while an equal or empty province shows just the city.
        if (!TextUtils.isEmpty(data.getProvince()) && !data.getProvince().equals(data.getCity())) {
            tvActivityAdress.setText(data.getProvince() + "-" + data.getCity());
        } else {
            tvActivityAdress.setText(data.getCity());
        }
        ratbPingfen.setRating(data.getActivityLevel());

        // Only timeType 1 with a duration given in minutes shows hours. "120" divides evenly (120
        // % 60 == 0) and yields "price钻石/2小时". "90" gives 90 / 60 = 1.5, which is passed as "1.5"
        // to AppsUserUtils.toYuan1 for formatting.
        if (data.getTimeType() == 1 && !TextUtils.isEmpty(data.getActivityTime())) {
            if (Double.parseDouble(data.getActivityTime()) % 60 == 0) {
                tvActivityPrice.setText("" + data.getPrice() + "钻石/" + Integer.parseInt(data.getActivityTime()) / 60 + "小时");
            } else {
                tvActivityPrice.setText("" + data.getPrice() + "钻石/" + AppsUserUtils.toYuan1("" + Double.parseDouble(data.getActivityTime()) / 60) + "小时");
            }


        } else {
            // Any other time type, or a missing duration, shows the price with the
            // negotiable-duration suffix.
            tvActivityPrice.setText("" + data.getPrice() + "钻石/时长面议");
        }
        // The publisher's reputation value is mapped by MyDateUtils to both a label and a colour
        // string. Color.parseColor requires that string to be a valid colour.
        tvActivityUserStata.setText(MyDateUtils.getUserTag(data.getActivityReputation()));
        tvActivityUserStata.setTextColor(Color.parseColor(MyDateUtils.getUserTagColor(data.getActivityReputation())));
        // Sex 1 shows the boy age label and hides the user tag. Otherwise the other age label is
        // shown, and the tag depends on verification: a real-photo verification takes priority
        // over a video verification, and neither hides the tag.
        if (data.getActivitySex() == 1) {//男
            setItemViewVisible(tvAgeBoy, View.VISIBLE);
            setItemViewVisible(tvAge, View.GONE);
            setItemViewVisible(tvUserTag, View.GONE);
            setItemText(tvAgeBoy, data.getActivityAge() + "");
        } else {//女
            setItemViewVisible(tvAgeBoy, View.GONE);
            setItemViewVisible(tvAge, View.VISIBLE);
            setItemText(tvAge, data.getActivityAge() + "");
            if (data.getActivityAuthRealPhoto() == 1) {
                setItemViewVisible(tvUserTag, View.VISIBLE);
                tvUserTag.setText("真实");
                tvUserTag.setBackgroundResource(R.drawable.shape_violet_bg);
            } else if (data.getActivityAuthVideo() == 1) {
                setItemViewVisible(tvUserTag, View.VISIBLE);
                tvUserTag.setText("优质");
                tvUserTag.setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setItemViewVisible(tvUserTag, View.GONE);
            }
        }
        // Media priority is photo, then video (placeholder image plus play icon), then voice,
        // otherwise both areas are hidden. The photo branch hides the voice row, so a voice clip
        // is shown only when there is neither a photo nor a video.
        if (!TextUtils.isEmpty(data.getPhoto())) {
            cvPicLayout.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            llYuyinLayout.setVisibility(View.GONE);
            LoadImage.getInstance().load(this, ivPic, data.getPhoto());
        } else if (!TextUtils.isEmpty(data.getVideo())) {
            cvPicLayout.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPic.setImageResource(R.mipmap.touxiang);
            llYuyinLayout.setVisibility(View.GONE);
        } else {
            cvPicLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getVoice())) {
                cvPicLayout.setVisibility(View.GONE);
                llYuyinLayout.setVisibility(View.VISIBLE);
                // The clip's duration text arrives from an Rx source and is written to the label
                // whenever that source emits.
                AppsUserUtils.getVoiceTimeSec2(data.getVoice()).subscribe(new Consumer<String>() {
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

    //操作按钮
    private void setOnclickCaozuo() {
        // With no loaded activity, the user is told the date has expired, and dismissing the
        // dialog closes the screen.
        if (activityBean == null) {
            DialogUtils.getInstance().showDialogOneButton(MineDateInfoActivity.this, "这条约会已经过期了哦", "知道了", new DialogUtils.OnclickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            return;
        }
        // The branches mirror the labels set in setEnrollstate: 1 cancels, 2 opens chat, 3 and 4
        // open the profile, 5 confirms completion, and 6 rates or chats. Any other state value
        // does nothing.
        switch (activityBean.getSignState()) {
            case 1://报名待确定
                canceActivity();
                break;
            case 2://联系对方
                ChartNewActivity.jump(this, targeId, targeName, "0", "");
                break;
            case 3://查看主页
            case 4://查看主页
                OthersInforActivity.jump(this, targeId);
                break;
            case 5://确认完成
                sureFinishActivity();
                break;
            case 6://去评价或聊天
                // Grade state 2 means the rating is already done, so the same button opens chat
                // instead of the rating screen.
                if (activityBean.getEnrollGradeState() == 2) {//已评价
                    ChartNewActivity.jump(this, targeId, targeName, "0", "");
                } else {//去评价
                    // The rating screen receives the price text exactly as setContent rendered it
                    // into the view.
                    AddPingjiaActivity.jump(this, activityBean.getId(), targeId, targeName, activityBean.getActivityUserHeads(), tvActivityPrice.getText().toString(), activityBean.getActivityType());
                }

                break;
        }
    }

    /**
     * 取消活动
     */

    private void canceActivity() {
        // Without user info the method returns silently. Otherwise sex 1 gets the extra sentence
        // promising a full diamond refund.
        if (userInfoBean == null) return;
        String contentInfor = "";
        if (userInfoBean.getAppUser().getSex() == 1) {
            contentInfor = "您确认要取消报名么？活动取消后将全额退还您的钻石。";
        } else {
            contentInfor = "您确认要取消报名么？";
        }
        // Only the confirm button has a listener. The "再想想" button is passed null and just closes
        // the dialog.
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", contentInfor, "再想想", "确认", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewsUtils.showprogress(MineDateInfoActivity.this, "正在取消，请稍后...");
                MyDateUtils.quxiaoDate(dateid, new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.dismissdialog();
                        // A null tvTab is taken to mean the screen's views are gone, so no toast
                        // or refresh is attempted then.
                        if (tvTab != null) {
                            showToast("服务器繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        super.onSuccess(data);
                        if (tvTab == null) {
                            return;
                        }
                        if (data.getStatus() == 200) {
                            showToast("取消成功");
                            // The reload and the Rong text message to the publisher are both fired
                            // without waiting on each other. The message is sent only after the
                            // server reports status 200.
                            getInfo();
                            RongYunUtil.getInstance().sendTextMsg(targeId, Conversation.ConversationType.PRIVATE, "你好，我已取消了本次活动");
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        });


    }

    /**
     * Reads activityBean, so it must run after that field is set. It sets the button label and the
     * status banner for sign states 1 through 6, and any other value leaves the previous texts in
     * place.
     */
    private void setEnrollstate() {
        switch (activityBean.getSignState()) {
            case 1://报名待确定
                btnCaozuo.setText("取消");
                tvBaoming.setText("您已报名等待对方同意");
                break;
            case 2://联系对方
                btnCaozuo.setText("联系");
                tvBaoming.setText("对方同意活动进行中,赶紧联系哦!");
                break;
            case 3://查看主页
                btnCaozuo.setText("查看主页");
                tvBaoming.setText("对方已拒绝了你的报名");
                break;
            case 4://查看主页
                btnCaozuo.setText("查看主页");
                tvBaoming.setText("您已取消了报名");
                break;
            case 5://确认完成
                btnCaozuo.setText("确认完成");
                // In state 5 the banner wording depends on the current user's sex: sex 1 is
                // pointed to customer service for disputes, others are told about the diamond
                // reward.
                if (userInfoBean.getAppUser().getSex() == 1) {
                    tvBaoming.setText("对方已发起完成,您如有异议可向客服投诉");
                } else {
                    tvBaoming.setText("对方已发起完成,您确认完成后将获得相应的钻石奖励哦！");
                }
                break;
            case 6://去评价或聊天
                if (activityBean.getEnrollGradeState() == 2) {//已评价
                    tvBaoming.setText("恭喜你们已完成了这次活动");
                    btnCaozuo.setText("聊天");
                } else {//去评价
                    tvBaoming.setText("您还没有给对方打分哦!去评价一下吧!");
                    btnCaozuo.setText("去评价");
                }
                break;
        }
    }

    private void setItemViewVisible(View itemview, int visible) {
        itemview.setVisibility(visible);
    }

    /**
     * The "" prefix turns a null argument into the text "null" instead of passing null to setText.
     */
    private void setItemText(TextView itemview, String itemText) {
        itemview.setText("" + itemText);
    }


    /**
     * 验证是否发过hello
     */
    private void chceHelloSetTxt(String targetId1) {
        // The sign here is an MD5 of the user id concatenated with the other user's id, unlike
        // getInfo, which hashes the user id alone.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targetId1));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targetId1);
        ApiRequest.checkHello(baseModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable t) {
                ViewsUtils.showLog("error==>" + t.getMessage());
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseEntity1 = (BaseEntity1) data;
                // The status is stored in stata, and status 200 switches the banner text to "发消息".
                stata = baseEntity1.getStatus();
                if (baseEntity1.getStatus() == 200) {//不能发招呼
                    tvBaoming.setText("发消息");
                }
            }
        });

    }

    /**
     * 确认结束活动
     */
    private void sureFinishActivity() {
        // The dialog wording depends on sex. Sex 1 is warned that the diamonds will move to the
        // other account.
        String contentInfor = "";
        if (userInfoBean.getAppUser().getSex() == 1) {
            contentInfor = "您点击确认完成后钻石将到对方账户哦！如有异议请尽快向客服投诉哦！";
        } else {
            contentInfor = "对方已发起完成,您确认完成后将获得相应的钻石奖励哦！";
        }
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", contentInfor, "取消", "完成", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion is posted for the activity's own id, not for dateid.
                MyDateUtils.sureFinshActivity(activityBean.getId(), new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 data) {
                        super.onSuccess(data);
                        // A status of 200 triggers the notification and then the reload. Any other
                        // status shows the server message, and onFailure reports nothing to the
                        // user.
                        if (data.getStatus() == 200) {
                            showToast("操作成功");
                            //发送通知消息
                            sendNotiFicationMsg(targeId, userInfoBean.getAppUser().getNick() + "确定完成活动", "完成");
                            getInfo();
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        });
    }


    /**
     * Wraps the text in an InformationNotificationMessage with the state in its extra and
     * addresses it to targeId in a private conversation. It is then sent through RongIM with no
     * push content and no push data. All three callbacks are empty, so storage, success and
     * failure are not reported.
     */
    private void sendNotiFicationMsg(String targeId, String content, String state) {
        // 将该消息转化为 MessageContent
        InformationNotificationMessage RcMessageContent = InformationNotificationMessage.obtain(content);
        RcMessageContent.setExtra(state);
        // 调用融云方法，得到一个完整的 Message 对象
        Message message = Message.obtain(targeId, Conversation.ConversationType.PRIVATE, RcMessageContent);

        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                //消息本地数据库存储成功的回调
            }

            @Override
            public void onSuccess(Message message) {
                //消息通过网络发送成功的回调
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                //消息发送失败的回调
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the bound fields above refer to.
        return R.layout.activity_mydateinfo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }
}
