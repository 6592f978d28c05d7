/*
 * Shows the signed-in user's own profile page. It paints a cached profile snapshot at once, then
 * on every resume asks the server for fresh profile data and the wallet balance. Profile data
 * reaches the views only through the Handler as message 100, which also writes it back to
 * SharePrefenceUtils and UserUtil. An RxBus subscription posts message 107 to light the
 * verification dot. Clicks open the matching screens, and most of them wait until a first message
 * 100 has filled mineInfoBean. Requests are signed from userInfoBean, so initViews must run before
 * getMyInfo or getBalance.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyCommentActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.UserDynamicActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.CardByIdActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.EditMyInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.MoneyPackageActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.PicListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RenZhengActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSettingActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.WXActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.video.VoideosManagerActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

public class FgMineNew extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View mView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.ratb_mine_activity)
    RatingBar ratbMineActivity;
    @BindView(R.id.wl_activity_pingjia)
    WrapLayout wlActivityPingjia;
    @BindView(R.id.tv_pj_tag)
    TextView tvPjTag;
    @BindView(R.id.tv_look_more_activity_pj)
    TextView tvLookMoreActivityPj;
    @BindView(R.id.rl_activity_layout)
    RelativeLayout rlActivityLayout;
    @BindView(R.id.tv_myactivity_count)
    TextView tvMyactivityCount;
    @BindView(R.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;
    @BindView(R.id.tv_shejiao_num)
    TextView tvShejiaoNum;
    @BindView(R.id.tv_mydynameic_cunt)
    TextView tvMydynameicCunt;
    @BindView(R.id.cl_userinfo_layout)
    ConstraintLayout clUserinfoLayout;
    @BindView(R.id.cl_activity_list)
    ConstraintLayout clActivityList;
    @BindView(R.id.cl_qianbao)
    ConstraintLayout clQianbao;
    @BindView(R.id.cl_pic_list)
    ConstraintLayout clPicList;
    @BindView(R.id.cl_dynamic_list)
    ConstraintLayout clDynamicList;
    @BindView(R.id.cl_gift_list)
    ConstraintLayout clGiftList;
    @BindView(R.id.cl_vip_list)
    ConstraintLayout clVipList;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.cl_renzheng)
    ConstraintLayout clRenzheng;
    @BindView(R.id.cv_header_tag)
    CardView cvHeaderTag;
    @BindView(R.id.tv_user_tag)
    TextView tvUserTag;
    @BindView(R.id.cl_group_list)
    ConstraintLayout clGroupList;
    @BindView(R.id.tv_money_value)
    TextView tvMoneyValue;
    @BindView(R.id.tv_vip_value)
    TextView tvVipValue;
    @BindView(R.id.cl_video_list)
    ConstraintLayout clVideoList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R.id.iv_image_header)
    ImageView ivImageHeader;
    @BindView(R.id.tv_activity_user_stata)
    TextView tvActivityUserStata;
    @BindView(R.id.tv_is_no_activity)
    TextView tvIsNoActivity;
    @BindView(R.id.v_zhanghao_tag)
    View vZhangHaotag;
    @BindView(R.id.tv_shenhe_header)
    TextView tvShenheHeader;
    @BindView(R.id.tv_diamand_num)
    TextView tvDiamandNum;
    @BindView(R.id.iv_tixing_icon)
    ImageView ivTixingIcon;
    @BindView(R.id.v_renzheng_tag)
    View vRenzhengTag;
    /**
     * Null until the Handler has processed a message 100; the click gates in onViewClicked rely on
     * this to tell whether profile data has arrived yet.
     */
    private MineInfoBean mineInfoBean;
    /**
     * Read once in initViews and not reassigned here, so request signing and the dynamic/card
     * jumps use the id and token known when the view was created, even after message 100 pushes
     * newer data into UserUtil.
     */
    private UserInfoBean userInfoBean;
    /**
     * Starts at 1 and is set to 2 by the first onResume.
     */
    private int isFrsit = 1;
    /**
     * Held only when initViews found a stored user; disposed in onDestroyView so bus events stop
     * posting message 107 once the bound views are released.
     */
    private Disposable busDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // a parent here. Binding must come before initViews, because initViews touches the bound
        // views right away.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_mine_new, null);
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Disposing before super and nulling the field keeps a later onDestroyView from disposing
        // twice and stops new 107 messages for views that are about to be unbound.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Both branches below send the same non-dialog request, so each return to this page
        // refreshes the profile and then, independently, the balance.
        super.onResume();
        if (isFrsit == 1) {
            isFrsit = 2;
            getMyInfo(false);
        } else {
            getMyInfo(false);
        }
        getBalance();
    }

    private void initViews() {
        // May be null when no user is stored; every later use of it is guarded by the null checks
        // below or in getMyInfo and getBalance.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // The page is a single profile view, so only pull-down refresh is enabled and paging is
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        tvTab.setText("我的");
        ivBack.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.mipmap.setting_black);
        // Pull-to-refresh is the only caller that passes true, which shows the progress dialog.
        // finishRefresh(300) ends the spinner after 300 ms whether or not the request has
        // returned; onComplete in getMyInfo also finishes it.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getMyInfo(true);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(300);
            }
        });
        // The cached snapshot goes through the same message 100 path as network data, so the page
        // shows last-known values before the request finishes. Handling it saves the same snapshot
        // back to preferences.
        if (SharePrefenceUtils.getMineInfo() != null) {
            Message message = new Message();
            message.obj = SharePrefenceUtils.getMineInfo();
            message.what = 100;
            handler.sendMessage(message);
        }
        // The video entry is hidden for sex 1 and otherwise shown only while Global.isOnline()
        // returns 1. The bus subscription is also only made when a user is stored.
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            if (userInfoBean.getAppUser().getSex() == 1) {
                clVideoList.setVisibility(View.GONE);
            } else {
                if (Global.isOnline() == 1) {
                    clVideoList.setVisibility(View.VISIBLE);
                } else {
                    clVideoList.setVisibility(View.GONE);
                }
            }
            // Each bus event is cast to RxMsg, only those whose payload is a String pass, and that
            // payload is forwarded. Every non-null payload posts message 107, whatever the string
            // says.
            busDisposable = RxBus.getInstance().toObservable()
                    .map(o -> (RxMsg) o)
                    .filter(rxMsg -> {
                        boolean isMineMsg = false;
                        if (rxMsg.getT() instanceof String) {
                            isMineMsg = true;
                        }
                        return isMineMsg;
                    })
                    .map(rxMsg -> rxMsg.getT())
                    .compose(applySchedulers())
                    .subscribe(obj -> {
                        if (obj != null) {
                            Message message = new Message();
                            message.obj = obj;
                            message.what = 107;
                            handler.sendMessage(message);
                        }
                    });
        }
    }

    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment. All profile-driven view updates are funneled through here so callbacks never
     * touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Any non-null payload shows the verification dot; clicking cl_renzheng hides it
                // again.
                case 107:
                    if (msg.obj != null) {
                        vRenzhengTag.setVisibility(View.VISIBLE);
                    }
                    break;
                // The payload must be a MineInfoBean whose AppUser and UserDesc are both non-null,
                // since both are dereferenced below without checks.
                case 100:
                    if (msg.obj != null) {
                        mineInfoBean = (MineInfoBean) msg.obj;
                        // Saving here makes this the snapshot that initViews replays the next time
                        // the view is created.
                        SharePrefenceUtils.saveMineInfo(mineInfoBean);
                        tvUserName.setText(mineInfoBean.getAppUser().getNick());
                        // Age is shown with the 岁 suffix, e.g. age 25 becomes "25岁".
                        tvUserAge.setText(mineInfoBean.getAppUser().getAge() + "岁");
                        MyDateUtils.setActivityLable(getActivity(), wlActivityPingjia, mineInfoBean.getLabelList());
                        ratbMineActivity.setRating(mineInfoBean.getUserLevel());
                        // Empty values are skipped rather than cleared, so a city, height or
                        // weight shown earlier stays on screen when new data lacks it.
                        if (!TextUtils.isEmpty(mineInfoBean.getAppUser().getCity())) {
                            tvUserAdress.setText(mineInfoBean.getAppUser().getCity());
                        }
                        // Zero means not set, so the field is left alone; e.g. height 170 shows
                        // "170cm" and weight 55 shows "55kg".
                        if (mineInfoBean.getUserDesc().getBodyHeight() != 0)
                            tvUserHeight.setText(mineInfoBean.getUserDesc().getBodyHeight() + "cm");
                        if (mineInfoBean.getUserDesc().getBodyWeight() != 0)
                            tvUserWeight.setText(mineInfoBean.getUserDesc().getBodyWeight() + "kg");
                        // Only sex 1 swaps the icon; any other value keeps the image the layout
                        // already shows.
                        if (mineInfoBean.getAppUser().getSex() == 1) {
                            ivUserSex.setImageResource(R.mipmap.boy_sex_icon);
                        }
                        if (!TextUtils.isEmpty(mineInfoBean.getActivityNum())) {
                            tvMyactivityCount.setText("我的活动(" + mineInfoBean.getActivityNum() + ")");
                        }
                        if (!TextUtils.isEmpty(mineInfoBean.getTrendsNum())) {
                            tvMydynameicCunt.setText("我的动态(" + mineInfoBean.getTrendsNum() + ")");
                        }
                        // A real-photo check (1) shows "真实". If video is also verified (1), the
                        // text becomes "优质" with the orange background. Video verification without
                        // the photo check shows no tag, and a tag once shown is not hidden again
                        // by later data.
                        if (mineInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
                            tvUserTag.setText("真实");
                            tvUserTag.setVisibility(View.VISIBLE);
                            if (mineInfoBean.getUserDesc().getAuthVideo() == 1) {
                                tvUserTag.setText("优质");
                                tvUserTag.setBackgroundResource(R.drawable.shape_orange20_bg);
                            }
                        }
                        ImageLoader.getInstance().displayImage(mineInfoBean.getAppUser().getBgImg(), ivHeaderBg);
                        // The account dot marks a missing WeChat number and is cleared as soon as
                        // one is present.
                        if (TextUtils.isEmpty(mineInfoBean.getAppUser().getWechatNum())) {
                            vZhangHaotag.setVisibility(View.VISIBLE);
                        } else {
                            vZhangHaotag.setVisibility(View.GONE);
                        }
                        // User state 0 shows the review label over the avatar; any other state
                        // hides it.
                        if (mineInfoBean.getAppUser().getUserState() == 0) {
                            tvShenheHeader.setVisibility(View.VISIBLE);
                        } else {
                            tvShenheHeader.setVisibility(View.GONE);
                        }
                        LoadImage.getInstance().loadeHeadr(getActivity(), mineInfoBean.getAppUser().getUserheads(), mineInfoBean.getAppUser().getSex(), ivImageHeader);
                        // The diamond count is printed as a plain number, e.g. 12 gives "12" and 0
                        // gives "0".
                        if (mineInfoBean.getAppUser().getDiamondNum() != 0) {
                            tvDiamandNum.setText("" + mineInfoBean.getAppUser().getDiamondNum());
                        } else {
                            tvDiamandNum.setText("0");
                        }
                        // Publishes the fresh profile to UserUtil for the rest of the app; the
                        // userInfoBean field of this fragment is not updated by this call.
                        UserUtil.getInstance().setMyUserInfo(mineInfoBean);
                        // States 1 and 6 hide the badge. State 8 shows "svip" with the
                        // super-member background, and 2, 3, 4, 5 and 7 show "vip". A level of 0
                        // is shown as 1, e.g. state 3 with vipLv 0 gives "vip1". Any other state
                        // leaves the badge as it was.
                        switch (mineInfoBean.getAppUser().getVipState()) {
                            case 1:
                                tvVipValue.setVisibility(View.GONE);
                                break;
                            case 8:
                                tvVipValue.setVisibility(View.VISIBLE);
                                tvVipValue.setText("svip" + (mineInfoBean.getAppUser().getVipLv() != 0 ? mineInfoBean.getAppUser().getVipLv() : 1));
                                tvVipValue.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                                tvVipValue.setVisibility(View.VISIBLE);
                                tvVipValue.setText("vip" + (mineInfoBean.getAppUser().getVipLv() != 0 ? mineInfoBean.getAppUser().getVipLv() : 1));
                                break;
                            case 6:
                                tvVipValue.setVisibility(View.GONE);
                                break;
                        }
                    }
                    break;

            }
        }
    };

    private void getUserTimes() {
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<AppUserTime> baseModel) {
                super.onSuccess(baseModel);
                if (baseModel.getStatus() == 200) {
                    Message message = new Message();
                    message.arg1 = baseModel.getData().getFreeDateTime();
                    message.arg2 = baseModel.getData().getDateTime();
                    message.what = 1006;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * One handler serves every listed id. Entries that need loaded profile data check mineInfoBean
     * first and show a wait toast instead of navigating. Settings, social, comments, photos, VIP,
     * gifts and dynamics open regardless.
     */
    @OnClick({R.id.cl_userinfo_layout, R.id.iv_right, R.id.tv_shejiao_num, R.id.rl_activity_layout, R.id.cl_dynamic_list, R.id.cl_group_list, R.id.cl_activity_list, R.id.cl_qianbao, R.id.cl_pic_list, R.id.cl_vip_list, R.id.cl_gift_list, R.id.cl_renzheng, R.id.iv_header_bg, R.id.cl_video_list, R.id.iv_image_header, R.id.cl_mingpian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_userinfo_layout:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), EditMyInfoActivity.class));
                break;
            case R.id.iv_right:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.tv_shejiao_num:
                startActivity(new Intent(getActivity(), WXActivity.class));
                break;
            case R.id.rl_activity_layout:
                startActivity(new Intent(getActivity(), MyCommentActivity.class));
                break;
            case R.id.cl_dynamic_list:
                // Uses the id from userInfoBean rather than mineInfoBean, so this entry works
                // before any profile data has arrived.
                UserDynamicActivity.jump(getActivity(), "我", userInfoBean.getAppUser().getId());
                break;
            case R.id.cl_video_list:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // The whole loaded profile is handed to the video manager under the "videolist"
                // key.
                startActivity(new Intent(getActivity(), VoideosManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.cl_group_list:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
            case R.id.cl_activity_list:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MyDateActivity.class));
                break;
            case R.id.cl_qianbao:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MoneyPackageActivity.class));
                break;
            case R.id.cl_pic_list:
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;
            case R.id.cl_vip_list:
                startActivity(new Intent(getActivity(), VipNewActivity.class));
                break;
            case R.id.cl_gift_list:
                startActivity(new Intent(getActivity(), GiftListActivity.class));
                break;
            case R.id.cl_renzheng:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // Clearing the dot before navigating means it stays hidden until another bus
                // message posts 107.
                vRenzhengTag.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), RenZhengActivity.class));
                break;
            case R.id.cl_mingpian:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // Gated on mineInfoBean, but the id passed still comes from userInfoBean.
                CardByIdActivity.jump(getActivity(),"我",userInfoBean.getAppUser().getId());
                break;
            case R.id.iv_header_bg:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // Both image jumps pass the URL together with the on-screen ImageView that
                // displays it.
                BigImagesActivity.jump(getActivity(), mineInfoBean.getAppUser().getBgImg(), ivHeaderBg);
                break;
            case R.id.iv_image_header:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                BigImagesActivity.jump(getActivity(), mineInfoBean.getAppUser().getUserheads(), ivImageHeader);
                break;
        }
    }

    /**
     * Builds the request credentials: the sign is the MD5 of the user id, along with the token and
     * the id itself. Callers must already have checked that userInfoBean and its AppUser are
     * non-null.
     */
    private BaseModel getModel() {
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        return baseModel;
    }

    /**
     * Returns without a request or a dialog when no user is stored. isOnresume only controls
     * whether the progress dialog is shown; it is true from pull-to-refresh and false from
     * onResume.
     */
    private void getMyInfo(boolean isOnresume) {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        if (isOnresume)
            ViewsUtils.showprogress(getActivity(), "个人数据更新中...");
        ApiRequest.getMyInfo(getModel(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getMyInfoerror==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1<MineInfoBean> baseModel = (BaseEntity1<MineInfoBean>) o;
                ViewsUtils.showLog("time==>" + baseModel.getTimestamps());
                // A 200 status hands the data to the Handler 200 ms later as message 100. Any
                // other status logs the code and toasts the server message.
                if (baseModel != null && baseModel.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = baseModel.getData();
                    message.what = 100;
                    handler.sendMessageDelayed(message, 200);
                } else {
                    ViewsUtils.showLog("msg===>" + baseModel.getMsg() + "code==>" + baseModel.getStatus());
                    Utils.showToast(getActivity(), "" + baseModel.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Reads the balance with the same credentials getModel builds, but passes them as separate
     * arguments. No request is made when no user is stored.
     */
    private void getBalance() {
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            if (userInfoBean == null || userInfoBean.getAppUser() == null) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack<BaseEntity1<PriceBean>>() {

                @Override
                public void onFailure(Throwable e) {
                    ViewsUtils.showLog("error==>" + e.getMessage());
                }

                @Override
                public void onSuccess(BaseEntity1<PriceBean> baseModel) {
                    super.onSuccess(baseModel);
                    // The view may already be unbound when the request returns
                    if (tvTab == null) return;
                    // Only a 200 status updates the text. A null bean or a null money value shows
                    // "0元"; otherwise money gets the 元 suffix, e.g. 12.5 becomes "12.5元". Other
                    // statuses leave the previous balance on screen.
                    if (baseModel.getStatus() == 200) {
                        PriceBean priceBean = baseModel.getData();
                        if (priceBean != null && priceBean.getMoney() != null) {
                            tvMoneyValue.setText(priceBean.getMoney() + "元");
                        } else {
                            tvMoneyValue.setText("0元");
                        }
                    }
                }
            });
        }
    }
}
