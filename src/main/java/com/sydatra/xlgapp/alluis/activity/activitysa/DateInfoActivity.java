/*
 * Shows one posted date activity and lets the signed-in user sign up for it or message its author.
 * initEvents reads the date id, starts getInfo and, separately, a price lookup. A successful
 * getInfo reply is passed through the Handler to setContent, which fills the views, stores the
 * author's id, name and sex, and then calls chceHelloSetTxt to learn the relation status. The
 * sign-up button reads that status, the user's sex and real-photo flag, and the diamond price to
 * choose between opening a chat, asking for verification, confirming a charge, or sending the user
 * to top up, with baoming making the actual request.
 */
package com.sydatra.xlgapp.alluis.activity.activitysa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OtherPicListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RenZhengActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartActivity;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.rong.imlib.model.Conversation;

/*
* 约会详情
* */
public class DateInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    /**
     * Id of the date being shown. It is read from the "dateid" extra in initEvents and used by
     * getInfo and baoming, both for the request and for the MD5 sign.
     */
    private String dateid = "";
    /**
     * Snapshot of the logged-in user, taken once in initEvents. getInfo and the sign-up button do
     * nothing when it or its app user is null, so no server request is made for a logged-out user.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_vip_state)
    ImageView ivVipState;
    @BindView(R.id.tv_vip_state_value)
    TextView tvVipStateValue;
    @BindView(R.id.tv_age_boy)
    TextView tvAge1;
    @BindView(R.id.tv_age)
    TextView tvAge2;
    @BindView(R.id.card_header_tag)
    CardView cardHeaderTag;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.card_piclayout)
    CardView cardPiclayout;
    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;
    @BindView(R.id.tv_date_type_name)
    TextView tvTypeDateName;
    @BindView(R.id.btn_baoming)
    TextView btnBaoming;
    @BindView(R.id.tv_vip_value)
    TextView tvVipValue;
    @BindView(R.id.tv_date_start_time)
    TextView tvDateStartTime;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    @BindView(R.id.iv_dis_icon)
    ImageView ivDisIcon;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.iv_icons)
    ImageView ivIcons;
    @BindView(R.id.cd_pic1)
    CardView cdPic1;
    @BindView(R.id.cd_pic2)
    CardView cdPic2;
    @BindView(R.id.cd_pic3)
    CardView cdPic3;

    /**
     * Starts this screen for one date. The extra key "dateid" must match the key initEvents reads,
     * or dateid becomes null.
     */
    public static void Jump(Context context, String id) {
        Intent intent = new Intent(context, DateInfoActivity.class);
        intent.putExtra("dateid", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dateinfo;
    }

    @Override
    protected void initViews() {

        tvTab.setText("活动详情");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        // The id has to be read before getInfo runs, because getInfo copies it into the request
        // and into the sign.
        dateid = getIntent().getStringExtra("dateid");
        ViewsUtils.showLog("dateid==>" + dateid);
        // The user must be loaded before getInfo, which returns early when there is no user.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getInfo();

        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            // Runs in parallel with getInfo, and mPriceBean stays null until it answers. Pressing
            // sign-up before then takes the branch that shows a generic charge warning instead of
            // the exact price.
            PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                @Override
                public void getPrice(PriceBean priceBean) {
                    mPriceBean = priceBean;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches the user's time record again on every resume, so timeBean is refreshed after
        // returning from other screens. Only a status of 200 replaces it, and otherwise the old
        // value is kept.
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<AppUserTime> appUserTimeBaseEntity1) {
                super.onSuccess(appUserTimeBaseEntity1);
                if (appUserTimeBaseEntity1.getStatus() == 200) {
                    timeBean = appUserTimeBaseEntity1.getData();
                    ViewsUtils.showLog("userTimes==>" + appUserTimeBaseEntity1.getData().toString());
                }
            }
        });
    }

    /**
     * The author's id, name and sex passed to the other screens are the "" and 2 defaults until
     * setContent has run. pic1 to pic3 are set only for the photos that were returned.
     */
    @OnClick({R.id.iv_back, R.id.iv_user_header, R.id.tv_go_pic, R.id.btn_baoming,
            R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_header:
                startActivity(new Intent(this, OthersInforActivity.class).putExtra("targeId", targeId));
                break;
            case R.id.tv_go_pic:
                OtherPicListActivity.Jaump(this, targeId, targeName, targeSex, 0);
                break;

            case R.id.iv_pic1:
                BigImagesActivity.jump(this, pic1, ivPic1);
                break;
            case R.id.iv_pic2:
                BigImagesActivity.jump(this, pic2, ivPic2);

                break;
            case R.id.iv_pic3:
                BigImagesActivity.jump(this, pic3, ivPic3);
                break;
            case R.id.btn_baoming:
                // Without a logged-in user the tap is ignored silently.
                if (userInfoBean == null || userInfoBean.getAppUser() == null) {
                    return;
                }
                // stata is still 0 until chceHelloSetTxt's request succeeds, so an early tap only
                // shows a retry message.
                if (stata==0){
                    showToast("未获取到与该用户的关系，请稍后再试...");
                    return;
                }
                // A status of 200 from checkHello means the two users can already talk, so the
                // chat opens directly with mode "0" and no charge or checks.
                if (stata == 200) {
                    ChartNewActivity.jump(this, targeId, targeName, "0", "");
                } else {

                    // Users with sex 2 are not charged diamonds. They may sign up only when their
                    // real-photo auth flag is 1, and that opens the chat in mode "6". Otherwise a
                    // dialog offers the verification screen.
                    if (userInfoBean.getAppUser().getSex() == 2) {
                        if (userInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
                            ChartNewActivity.jump(this, targeId, targeName, "6", "");
                        } else {
                            DialogUtils.getInstance().showBecomeVip_gril(this, R.mipmap.wechat_popover_icon, "温馨提示", "只有真人认证通过后才能报名别人的活动额！", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            startNewActivity(RenZhengActivity.class);
                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            });

                        }

                    } else {


                        // With a known price the balance decides the dialog. For example, 50
                        // diamonds against a price of 30 gives a confirm dialog that names both
                        // numbers and calls baoming, while 20 against 30 gives the top-up dialog
                        // that opens GiftListActivity.
                        if (mPriceBean != null) {
                            if (userInfoBean.getAppUser().getDiamondNum() >= mPriceBean.getActivityPrice()) {
                                DialogUtils.getInstance().showDateCall(this, "您还有" + userInfoBean.getAppUser().getDiamondNum() + "钻石，报名成功" +
                                                "将扣除" + mPriceBean.getActivityPrice() + "钻石", new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.btn_dialog_sure:
                                                tDialog.dismiss();
                                                baoming();
                                                break;
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                            } else {
                                DialogUtils.getInstance().showDialogDate(this, "您的钻石余额不足，报名活动需" + mPriceBean.getActivityPrice() + "钻石，是否去充值钻石", "取消", "去充值", R.mipmap.date_goumai_bg, new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.btn_queren:
                                                tDialog.dismiss();
                                                startNewActivity(GiftListActivity.class);

                                                break;
                                            case R.id.btn_quxiao:
                                                tDialog.dismiss();

                                                break;
                                        }
                                    }
                                });
                            }
                        } else {
                            // If the price lookup has not answered yet, the user confirms a
                            // generic charge warning, and baoming runs without any balance check
                            // on this side.
                            DialogUtils.getInstance().showDateCall(this, "报名活动将扣除相应的钻石哦！", new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.btn_dialog_sure:
                                            tDialog.dismiss();
                                            baoming();


                                            break;
                                        case R.id.iv_dialog_close:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }

                break;
        }
    }

    /**
     * Asks the server for the date's details. The sign is the MD5 of the user id followed by
     * dateid, and the order matters because string concatenation decides the hash. A failure
     * closes the screen, while onError only logs. A status other than 200 leaves the views
     * unfilled.
     */
    private void getInfo() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setDateId(dateid);
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + dateid));
        ApiRequest.getDateInfo(model, new ApiCallBack<BaseEntity1<DateInfo>>() {
            @Override
            public void onFailure(Throwable e) {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("dateinfo==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<DateInfo> dateInfoBaseEntity1) {
                super.onSuccess(dateInfoBaseEntity1);
                if (dateInfoBaseEntity1 != null && dateInfoBaseEntity1.getStatus() == 200) {
                    // The result is posted as message 100 to the Handler rather than applied here,
                    // so setContent runs on the thread that created the Handler, which is the one
                    // building the activity.
                    Message message = new Message();
                    message.what = 100;
                    message.obj = dateInfoBaseEntity1.getData();
                    handler.sendMessage(message);
                }

            }


        });
    }

    private String dateName;
    /**
     * Bound to the looper of the thread that constructs the activity. Only what == 100 is handled,
     * and it must carry a DateInfo, because it is cast without a check.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                setContent((DateInfo) msg.obj);
            }
        }
    };
    private int date_sex = 1;

    /**
     * Fills every view from the server's DateInfo and records the author for later clicks. It ends
     * by starting the relation check, so stata can only be set after the details have arrived.
     */
    private void setContent(DateInfo dateInfo) {
        date_sex = dateInfo.getSex();
        // Sex 1 shows the age in the tvAge1 badge, and every other value uses tvAge2. Only one of
        // the two is visible at a time.
        if (dateInfo.getSex() == 1) {
            tvAge1.setText("" + dateInfo.getAge());
            tvAge1.setVisibility(View.VISIBLE);
            tvAge2.setVisibility(View.GONE);
        } else {
            tvAge2.setText("" + dateInfo.getAge());
            tvAge1.setVisibility(View.GONE);
            tvAge2.setVisibility(View.VISIBLE);
        }
        tvUserName.setText(dateInfo.getNick());
        LoadImage.getInstance().load(this, ivUserHeader, dateInfo.getUserheads());
        // createTime and outTime must be numeric timestamp strings, because Long.parseLong throws
        // on anything else, including null.
        tvDateStartTime.setText("发布于：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfo.getCreateTime())));
        tvDateEndTime.setText("有限时间" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(dateInfo.getOutTime())) + "前");
        // An empty or null place shows the placeholder text.
        if (TextUtils.isEmpty(dateInfo.getPlace())) {
            tvDateAdress.setText("地址待定");
        } else {
            tvDateAdress.setText(dateInfo.getPlace());
        }
        // A null or empty album list hides the whole photo card. For one or two photos the unused
        // image views are hidden. Only the loaded photos get a URL in pic1 to pic3, and the others
        // stay null.
        if (dateInfo.getAlbums() != null) {
            if (dateInfo.getAlbums().size() > 0) {
                cardPiclayout.setVisibility(View.VISIBLE);

                switch (dateInfo.getAlbums().size()) {
                    case 1:
                        LoadImage.getInstance().load(this, ivPic1, dateInfo.getAlbums().get(0).getPhoto());
                        ivPic2.setVisibility(View.GONE);
                        ivPic3.setVisibility(View.GONE);

                        pic1 = dateInfo.getAlbums().get(0).getPhoto();
                        break;
                    case 2:
                        LoadImage.getInstance().load(this, ivPic1, dateInfo.getAlbums().get(0).getPhoto());
                        LoadImage.getInstance().load(this, ivPic2, dateInfo.getAlbums().get(1).getPhoto());
                        ivPic3.setVisibility(View.GONE);
                        pic1 = dateInfo.getAlbums().get(0).getPhoto();
                        pic2 = dateInfo.getAlbums().get(1).getPhoto();

                        break;
                    case 3:
                        LoadImage.getInstance().load(this, ivPic1, dateInfo.getAlbums().get(0).getPhoto());
                        LoadImage.getInstance().load(this, ivPic2, dateInfo.getAlbums().get(1).getPhoto());
                        LoadImage.getInstance().load(this, ivPic3, dateInfo.getAlbums().get(2).getPhoto());
                        pic1 = dateInfo.getAlbums().get(0).getPhoto();
                        pic2 = dateInfo.getAlbums().get(1).getPhoto();
                        pic3 = dateInfo.getAlbums().get(2).getPhoto();
                        ViewsUtils.showLog("url1==>"+pic1);
                        ViewsUtils.showLog("url2==>"+pic2);
                        ViewsUtils.showLog("url3==>"+pic3);
                        break;
                }
            } else {
                cardPiclayout.setVisibility(View.GONE);
            }
        } else {
            cardPiclayout.setVisibility(View.GONE);
        }
        // A level of 0 is shown as 1. For example, vipLv 0 with vipState 3 displays "vip1".
        int viplv;
        if (dateInfo.getVipLv() == 0) {
            viplv = 1;
        } else {
            viplv = dateInfo.getVipLv();
        }
        // States 0 and 1 leave tvVipValue as the layout set it. States 2 to 7 show "vip" plus the
        // level, and state 8 shows "svip" plus the level, all on the same background. Any other
        // state changes nothing.
        switch (dateInfo.getVipState()) {
            case 0:
                break;
            case 1:
                break;
            case 2:

                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 3:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 4:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 5:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 6:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 7:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("vip" + viplv);
                break;
            case 8:
                tvVipValue.setVisibility(View.VISIBLE);
                tvVipValue.setBackgroundResource(R.mipmap.huiyuandise);
                tvVipValue.setText("svip" + viplv);
                break;
        }

        tvTypeDateName.setText(dateInfo.getType());
        dateName = dateInfo.getType();
        // Only the listed type names get an icon. Any other text leaves the icon as the layout set
        // it, though the text is still shown above.
        switch (dateInfo.getType()) {
            default:
                break;
            case "吃饭":
                setItemImageResid(ivDateTypeIcon, R.mipmap.eat);
                break;
            case "电影":
                setItemImageResid(ivDateTypeIcon, R.mipmap.movie);
                break;
            case "下午茶":
                setItemImageResid(ivDateTypeIcon, R.mipmap.afternoon_teasss);
                break;
            case "唱歌":
                setItemImageResid(ivDateTypeIcon, R.mipmap.sing);
                break;
            case "运动":
                setItemImageResid(ivDateTypeIcon, R.mipmap.sports);
                break;
            case "自由行":
                setItemImageResid(ivDateTypeIcon, R.mipmap.travel);
                break;
            case "喝一杯":
                setItemImageResid(ivDateTypeIcon, R.mipmap.glass);
                break;
            case "其他":
                setItemImageResid(ivDateTypeIcon, R.mipmap.xiao_no);
                break;
        }
        // These are the values that the avatar, photo-list, chat and sign-up actions use later, so
        // they must be set before any of those can target the real author.
        targeId = dateInfo.getUserId();
        targeName = dateInfo.getNick();
        targeSex = dateInfo.getSex();

        // Runs last so that the button text and stata reflect this author.
        chceHelloSetTxt(dateInfo.getUserId());

    }

    private void setItemText(TextView targetView, String text) {
        targetView.setText(text);
    }

    private void setItemImageResid(ImageView targetView, int resid) {
        targetView.setImageResource(resid);
    }

    /**
     * Asks whether the current user and the given user already have a relation. The sign is the
     * MD5 of the user id followed by the other id. On any reply the raw status is stored in stata
     * for the sign-up button, and a status of 200 also changes the button to a message action. A
     * failure leaves stata at 0.
     */
    private void chceHelloSetTxt(String targeId) {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setOtherId(targeId);
        ApiRequest.checkHello(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object baseEntity1) {
                super.onSuccess(baseEntity1);

                // The callback is untyped, so the reply is cast to BaseEntity1. Any other object
                // type would throw here.
                BaseEntity1 entity1 = (BaseEntity1) baseEntity1;
                stata = entity1.getStatus();
                ViewsUtils.showLog("========>" + entity1.getStatus());
                if (entity1.getStatus() == 200) {
                    btnBaoming.setText("发送消息");
                }
            }
        });
    }


    /**
     * Diamond price settings, set asynchronously from initEvents. Only activityPrice is read, in
     * the sign-up branch.
     */
    private PriceBean mPriceBean;
    private AppUserTime timeBean;
    /**
     * Relation status from checkHello: 0 means not known yet, and 200 means a chat is allowed
     * directly.
     */
    private int stata = 0;
    private String targeId = "";
    private String targeName = "";
    /**
     * Author's sex. It defaults to 2 until setContent runs and is passed on to the photo list.
     */
    private int targeSex = 2;

    /**
     * Sends the sign-up request for this date. Here the sign is the MD5 of dateid followed by the
     * user id, which is the reverse of getInfo's order. The progress dialog shown first is closed
     * in onComplete.
     */
    private void baoming() {
        if (userInfoBean==null){
            return;
        }
        ViewsUtils.showprogress(this, "正在报名活动请稍后....");
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(dateid + userInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setDateId(dateid);
        model.setMobile("2");
        // The version code is sent as a decimal string.
        model.setAppVersion(""+ Utils.getVersionCode(this));
        ApiRequest.baoming_dia(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("onErorr==" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A null tvTab means the bound views are gone. The check returns before any UI
                // work or casting.
                if (tvTab == null) {
                    return;
                }
                BaseEntity1 entity1 = (BaseEntity1) o;
                // On success the user gets a toast and a canned text naming the date type is sent
                // to the author. The chat opens in mode "3", and this screen closes so that back
                // returns past it. Any other status shows the server's message and keeps the
                // screen.
                if (entity1.getStatus() == 200) {
                    showToast("报名成功");
                    RongYunUtil.getInstance().sendTextMsg(targeId, Conversation.ConversationType.PRIVATE, "hello！我报名了你的" + dateName + "活动，希望你能同意哦！");
                    ChartNewActivity.jump(DateInfoActivity.this, targeId, targeName, "3", "");

                    finish();

                } else {
                    showToast(entity1.getMsg());
                    ViewsUtils.showLog("baoming===>" + entity1.getMsg());
                }

            }

            // Runs after the request ends, so the progress dialog from the start of baoming is
            // removed.
            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }


    /**
     * Full-size image URLs for the three thumbnails. They are set in setContent only for the
     * photos returned, and are handed to BigImagesActivity on click.
     */
    private String pic1;
    private String pic2;
    private String pic3;
}
