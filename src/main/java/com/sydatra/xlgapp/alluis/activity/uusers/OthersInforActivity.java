/*
 * Shows another user's profile page for the id passed in the "targeId" extra, and offers follow,
 * block, complaint, say-hello, WeChat, group and paid-video actions on it. initEvents loads the
 * signed-in user, then getOtherInfo fetches the profile. On success it stores the profile and
 * posts message 120, and the handler then runs setTitlelayout and setContent to fill the views.
 * The profile, the signed-in user, the price data and the friend flag are shared fields that later
 * clicks read. Network callbacks turn server status codes into handler messages (102, 103) or into
 * direct UI updates, and the handler picks the dialog or screen to open.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateUtils;
import com.sydatra.xlgapp.alluis.activity.activitysa.OtherCommentActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.OtherDateListActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.UserDynamicActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.video.OtherVideoManagerActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.DateInfo;
import com.sydatra.xlgapp.emodels.bean.OtherInfoBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserGroupListBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Constant;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.MyScrollView;
import com.sydatra.xlgapp.myview.MyTextView;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pathle.rongYun.ChartNewActivity;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SayHelloUtil;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.WXUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class OthersInforActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.iv_header_bg)
    MyRoundImageView ivHeaderBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex_otherinfo)
    ImageView ivSexOtherinfo;
    @BindView(R.id.civ_header)
    MyRoundImageView civHeader;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.tv_user_tag_other)
    TextView tvUserTagOther;
    @BindView(R.id.tv_vioce_renzheng)
    TextView tvVioceRenzheng;
    @BindView(R.id.tv_hight_other)
    TextView tvHightOther;
    @BindView(R.id.tv_weight_other)
    TextView tvWeightOther;
    @BindView(R.id.tv_address_other)
    TextView tvAddressOther;
    @BindView(R.id.tv_age_other)
    TextView tvAgeOther;
    @BindView(R.id.tv_go_pic)
    TextView tvGoPic;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.iv_album1)
    ImageView ivAlbum1;
    @BindView(R.id.iv_album2)
    ImageView ivAlbum2;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.ll_other_userinfo)
    LinearLayout llOtherUserinfo;
    @BindView(R.id.iv_dynamic1)
    ImageView ivDynamic1;
    @BindView(R.id.iv_dynamic2)
    ImageView ivDynamic2;
    @BindView(R.id.iv_dynamic3)
    ImageView ivDynamic3;
    @BindView(R.id.cl_dynamic_layout)
    LinearLayout clDynamicLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_dongtai_num)
    TextView tvDongtaiNum;
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.iv_video3)
    ImageView ivVideo3;
    @BindView(R.id.rl_video3)
    RelativeLayout rlVideo3;
    @BindView(R.id.iv_video_album)
    ImageView ivVideoAlbum;
    @BindView(R.id.tv_video_album)
    TextView tvVideoAlbum;
    @BindView(R.id.cl_video_layout)
    ConstraintLayout clVideoLayout;
    @BindView(R.id.rl_activity_layout)
    RelativeLayout rlActivityLayout;
    @BindView(R.id.tv_activity_num)
    TextView tvActivityNum;
    @BindView(R.id.tv_activity_user_stata)
    TextView tvActivityUserStata;
    @BindView(R.id.tv_jieshao_ohter)
    TextView tvJieshaoOhter;
    @BindView(R.id.tv_pj_tag)
    TextView tvPjTag;
    @BindView(R.id.ratb_mine_activity)
    RatingBar ratbMineActivity;
    @BindView(R.id.wl_activity_pingjia)
    WrapLayout wlActivityPingjia;
    @BindView(R.id.tv_look_more_activity_pj)
    TextView tvLookMoreActivityPj;
    @BindView(R.id.v_jiange)
    View vJiange;
    @BindView(R.id.cv_datelist)
    LinearLayout cvDatelist;
    @BindView(R.id.tv_is_no_activity)
    TextView tvIsNoActivity;
    @BindView(R.id.tv_go_vido)
    TextView tvGoVido;
    @BindView(R.id.v_line_video)
    View vLineVideo;
    @BindView(R.id.tv_isNovideo)
    TextView tvIsNovideo;
    @BindView(R.id.tv_vip_num)
    TextView tvVipNum;
    @BindView(R.id.btn_look_wx)
    Button btnLookWx;
    @BindView(R.id.btn_look_group)
    Button btnLookGroup;
    @BindView(R.id.btn_say_hello)
    Button btnSayHello;
    @BindView(R.id.ll_check_wx)
    LinearLayout llCheckWx;
    @BindView(R.id.ll_check_chart)
    LinearLayout llCheckChart;
    @BindView(R.id.ll_other_tag)
    LinearLayout llOtherTag;
    @BindView(R.id.ll_check_group)
    LinearLayout llCheckGroup;
    /**
     * Stays null until getOtherInfo gets a 200 response, and each refresh replaces it. Most click
     * branches check it and its app user first and show a "please wait" toast while it is missing.
     */
    private OtherInfoBean otherInfoBean;
    /**
     * Read from the intent in initViews under the same key that jump writes. It names the other
     * user in every request, and it forms the second half of the MD5 sign built by getSign and
     * videopay.
     */
    private String targeId;
    /**
     * Taken from UserUtil in initEvents before the first request, because getSign and every
     * request read its id and token. Only the say-hello branch checks it for null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Passed to showDialogOtherGroup. In the shown code it is never written after this
     * initializer, so it stays 0.
     */
    private int renzhengType = 0;
    /**
     * Filled asynchronously by PriceUtils after a successful profile fetch, so it can still be
     * null when the user taps. The video-unlock branch checks for that, and WXUtils receives it as
     * it is.
     */
    private PriceBean newPricebean;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_add_friend_icon)
    ImageView ivAddFriendIcon;
    /**
     * Set true only by chceHelloSetTxt when the hello check returns 200. Once true, the say-hello
     * button skips every gate and opens the chat directly.
     */
    private boolean isFriend = false;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;

    /**
     * Reads the target id, hides the title divider and sets the report/block icon. Load-more is
     * turned off, so the refresh layout only pulls to refresh, using the listener added in
     * initEvents.
     */
    @Override
    protected void initViews() {
        targeId = getIntent().getStringExtra("targeId");
        ivBarLine.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.jubaolahei);
        refreshLayout.setEnableLoadMore(false);
        // With the flag off, the rating tag and star bar are hidden. setContent still writes a
        // rating into the hidden bar.
        if (!Constant.isOpenStart) {
            tvPjTag.setVisibility(View.GONE);//隐藏评价标签
            ratbMineActivity.setVisibility(View.GONE);//隐藏星级
        }
    }


    /**
     * Static entry point. The "targeId" key must match the one read in initViews, or targeId
     * arrives null and every request carries it.
     */
    public static void jump(Context context, String targetId) {
        context.startActivity(new Intent(context, OthersInforActivity.class).putExtra("targeId", targetId));
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * The signed-in user must be loaded before getOtherInfo, since getSign and the request read
     * its id and token. Pull-to-refresh refetches the whole profile through the same method, which
     * re-renders every section.
     */
    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        getOtherInfo();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOtherInfo();
            }
        });
    }

    /**
     * Shows the other user's nickname in the title but starts it fully transparent. It then
     * installs a scroll listener that fades the title bar and text in together. The early return
     * covers the case where the title view is not bound.
     */
    private void setTitlelayout() {
        if (tvTab == null)
            return;
        tvTab.setText(otherInfoBean.getAppUser().getNick());
        tvTab.setTextColor(Color.argb(0, 28, 28, 28));
        // The fade runs over the first 430 scroll units. For example, scrollY 215 gives scale 0.5
        // and alpha 127.5, cast to 127, and scrollY 430 reaches 255. Anything past 430 pins both
        // at fully opaque.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                if (scrollY <= 0) {
                    clTitlebar2.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTab.setTextColor(Color.argb(0, 28, 28, 28));//TextView透明
                    // The divider is hidden at the top and shown past the fade range. Inside the
                    // range it keeps whichever state it last had.
                    ivBarLine.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) {
                    //滑动过程中渐变
                    float scale = (float) scrollY / 430;
                    float alpha = (255 * scale);

                    clTitlebar2.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTab.setTextColor(Color.argb((int) alpha, 28, 28, 28));
                } else {
                    //过顶部后固定住
                    clTitlebar2.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTab.setTextColor(Color.argb(255, 28, 28, 28));
                    ivBarLine.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * 用户操作菜单
     */
    private void showUserOperationMenu(View v) {

        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout, null);
        final TextView rbAll = view.findViewById(R.id.rb_all);
        final TextView rbMale = view.findViewById(R.id.rb_male);
        rbAll.setText("投诉");
        rbMale.setText("拉黑");
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rbAll.setOnClickListener(view1 -> {
            // Opens the complaint screen with targeId and the loaded nickname, then closes the
            // popup.
            ComplaintActivity.Jump(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getNick());
            mPopupWindow.dismiss();
        });
        rbMale.setOnClickListener(view12 -> {
            // The popup closes first. Blocking only happens through the listener passed to the
            // confirmation dialog, which calls addBlack.
            mPopupWindow.dismiss();
            ViewsUtils.showTwoButtonDialogNo(OthersInforActivity.this, true, "温馨提示", "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？",
                    "留着吧", "再见", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addBlack();
                        }
                    });
        });

        // A background drawable is set together with setOutsideTouchable so that a tap outside the
        // window dismisses it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(null)));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(v, 0, 0);
    }


    /**
     * One ButterKnife handler serves every id listed. Apart from back, the menu icon and the
     * comment list, each branch needs the loaded profile and its app user, and otherwise shows the
     * same "not loaded yet" toast.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_other_userinfo, R.id.civ_header, R.id.cl_mingpian,
            R.id.tv_go_pic, R.id.cl_dynamic_layout, R.id.tv_look_more_activity_pj, R.id.cv_datelist, R.id.tv_go_vido,
            R.id.iv_header_bg, R.id.rl_video1, R.id.rl_video2, R.id.rl_video3, R.id.iv_album1, R.id.iv_album2,
            R.id.btn_look_wx, R.id.btn_look_group, R.id.btn_say_hello, R.id.cb_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The menu drops down from the right title icon.
                showUserOperationMenu(ivRight);
                break;
            case R.id.iv_header_bg://头像背景
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    BigImagesActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getBgImg(), ivHeaderBg);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            case R.id.ll_other_userinfo:
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    OtherUserInfoActivity.jump(OthersInforActivity.this, otherInfoBean);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }

                break;
            case R.id.civ_header://头像
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    BigImagesActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getUserheads(), civHeader);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;

            // Opens the card screen with the nickname and targeId. Note that cl_mingpian has no
            // @BindView field and is only bound for clicks.
            case R.id.cl_mingpian://去名片
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    CardByIdActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getNick(), targeId);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            // The album link and both album thumbnails lead to the same photo list. It receives
            // the other user's sex and the isPay flag from the profile.
            case R.id.tv_go_pic://去相册
            case R.id.iv_album1:
            case R.id.iv_album2:
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    OtherPicListActivity.Jaump(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getNick(),
                            otherInfoBean.getAppUser().getSex(), otherInfoBean.getIsPay());
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            case R.id.cl_dynamic_layout://动态
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    UserDynamicActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getNick(), targeId);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            // Needs only targeId, so it works before the profile loads.
            case R.id.tv_look_more_activity_pj://活动评价
                OtherCommentActivity.jump(OthersInforActivity.this, targeId);
                break;
            case R.id.cv_datelist://跳转约会列表
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    OtherDateListActivity.jump(OthersInforActivity.this, targeId);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            case R.id.tv_go_vido://去视频
            case R.id.rl_video1:
            case R.id.rl_video2:
            case R.id.rl_video3:
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    // goVideoList receives a model signed with both users' ids. The returned
                    // status is routed through the handler as message 103.
                    goVideoList(getVideoBaseModle());
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }
                break;
            case R.id.btn_look_wx://微信查看
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    // newPricebean may still be null here if the price request has not returned
                    // yet.
                    WXUtils.showWXDialog(OthersInforActivity.this, targeId, newPricebean);
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }

                break;
            case R.id.btn_look_group:
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    getUserGroupList();
                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }

                break;
            // The decision runs in order. With no signed-in user, a toast appears. If already
            // friends, the chat opens. If the global config sets isVipRelation to 2, the signed-in
            // user's sex picks the gate. Otherwise the add-friend dialog opens directly.
            case R.id.btn_say_hello: //打招呼
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    if (userInfoBean == null) {
                        showToast("登录信息异常，请到个人中心去刷新或者重新登录！");
                        return;
                    }
                    if (isFriend) {
                        ChartNewActivity.jump(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getNick(), "0", "");
                        return;
                    }
                    //全局配置限制加好友
                    if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsVipRelation() == 2) {
                        //男需是会员
                        if (userInfoBean.getAppUser().getSex() == 1) {
                            if (userInfoBean.getAppUser().getVipState() > 1) {
                                DialogUtils.getInstance().showAddFriendDialog(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getUserheads(),
                                        otherInfoBean.getAppUser().getNick());
                            } else {
                                DialogUtils.getInstance().showBecomeVip(OthersInforActivity.this, R.mipmap.wechat_popover_icon, "温馨提示", "为保证用户不被恶意骚扰，只有VIP用户才能加好友哦！", new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.btn_dialog_sure://开通会员
                                                startNewActivity(VipNewActivity.class);

                                                break;
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                            }
                        } else {
                            //判断女是否通过真人认证
                            if (userInfoBean.getUserDesc().getAuthRealPhoto() == 1){
                                DialogUtils.getInstance().showAddFriendDialog(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getUserheads(),
                                        otherInfoBean.getAppUser().getNick());
                            }else {
                                DialogUtils.getInstance().showBecomeVip_gril(OthersInforActivity.this, R.mipmap.wechat_popover_icon, "温馨提示", "为保证用户不被恶意骚扰，只有真人认证通过后的用户才能加好友哦！", new OnViewClickListener() {
                                    @Override
                                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                        switch (view.getId()) {
                                            case R.id.btn_dialog_sure://真人认证
                                                startNewActivity(RenZhengActivity.class);

                                                break;
                                            case R.id.iv_dialog_close:
                                                tDialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                            }

                        }
                    } else {
                        DialogUtils.getInstance().showAddFriendDialog(OthersInforActivity.this, targeId, otherInfoBean.getAppUser().getUserheads(),
                                otherInfoBean.getAppUser().getNick());
                    }


                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                    return;
                }

                break;
            // A CheckBox flips its own checked state before this handler runs, so each callback
            // sets it back to the state the server outcome implies. For example, with hasAttention
            // 1, cancel_follow runs. onSucess and onfial both store 0, uncheck the box and show
            // "关注+", while onError re-checks it.
            case R.id.cb_follow:
                if (otherInfoBean != null && otherInfoBean.getAppUser() != null) {
                    // The branch is chosen from the cached hasAttention value, not from the
                    // checkbox's current state.
                    if (otherInfoBean.getHasAttention() == 1) {
                        UserUtil.cancel_follow(OthersInforActivity.this, targeId, new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                otherInfoBean.setHasAttention(0);
                                cbFollow.setChecked(false);
                                cbFollow.setText("关注+");
                            }

                            @Override
                            public void onError() {
                                cbFollow.setChecked(true);
                            }

                            @Override
                            public void onfial() {
                                otherInfoBean.setHasAttention(0);
                                cbFollow.setChecked(false);
                                cbFollow.setText("关注+");
                            }
                        });
                    } else {
                        UserUtil.follow(OthersInforActivity.this, targeId, new UserUtil.onSuccess() {
                            @Override
                            public void onSucess() {
                                cbFollow.setChecked(true);
                                otherInfoBean.setHasAttention(1);
                                cbFollow.setText("已关注");
                            }

                            @Override
                            public void onError() {
                                cbFollow.setChecked(false);
                            }

                            @Override
                            public void onfial() {
                                cbFollow.setChecked(true);
                                otherInfoBean.setHasAttention(1);
                                cbFollow.setText("已关注");
                            }
                        });
                    }

                } else {
                    showToast("还未获取到他的个人信息，客官别急哦！");
                }

                break;
        }
    }

    /**
     * Builds the request model for the video list. The sign is the MD5 of the signed-in user's id
     * combined with the other user's app-user id, the same expression setContent uses for the
     * hello check.
     */
    private BaseModel getVideoBaseModle() {
        BaseModel model = new BaseModel();
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherInfoBean.getAppUser().getId()));
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setOtherId(otherInfoBean.getAppUser().getId());
        return model;
    }

    /**
     * MD5 of the signed-in user's id followed by targeId. Because targeId is a String, the two are
     * joined as text: id "12" and target "34" sign "1234". getOtherInfo and addBlack use it.
     */
    private String getSign() {
        return Md5Util.md5(userInfoBean.getAppUser().getId() + targeId);
    }

    /**
     * Opens a progress dialog and requests the profile. On status 200 it stores the data, starts
     * the price fetch and posts message 120 so the handler renders the page. The dialog closes in
     * onError, or after success in chceHelloSetTxt's callbacks, which setContent starts.
     */
    private void getOtherInfo() {
        ViewsUtils.showprogress(OthersInforActivity.this, "数据获取中...");
        ApiRequest.getOtherInfo(getSign(), targeId, userInfoBean.getAppUser().getToken(),
                userInfoBean.getAppUser().getId(), new ApiCallBack() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Returns early when the bound view is null, so no UI call is made on it.
                        if (tvActivityNum == null)
                            return;
                        ViewsUtils.showLog("error==>" + e.getMessage());
                        ViewsUtils.dismissdialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        if (tvActivityNum == null)
                            return;
                        BaseEntity1<OtherInfoBean> data = (BaseEntity1<OtherInfoBean>) response;

                        if (data != null && data.getStatus() == 200) {
                            // The price request runs in parallel with rendering, so newPricebean
                            // is filled at some later point and may still be null when the user
                            // taps.
                            PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
                                @Override
                                public void getPrice(PriceBean priceBean) {
                                    newPricebean = priceBean;

                                }
                            });
                            otherInfoBean = data.getData();
                            // Rendering goes through the handler. setTitlelayout and setContent
                            // then run on the handler's thread in that order, after this callback
                            // returns.
                            handler.sendEmptyMessage(120);
                        } else {
                            // A non-200 status logs the status and message and shows the server
                            // message as a toast. The stored profile keeps its previous value.
                            ViewsUtils.showLog("msg===>" + data.getMsg() + "code==>" + data.getStatus());
                            showToast("" + data.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The pull-to-refresh spinner stops when the request completes, whatever
                        // the result.
                        if (refreshLayout != null)
                            refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Sends the block request signed like getOtherInfo. A 200 response only shows a toast. The
     * page stays open with its data, and other statuses show the server message.
     */
    final void addBlack() {
        ViewsUtils.showprogress(this);
        ApiRequest.addblack(getSign(), targeId, userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (tvActivityNum == null)
                    return;
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (tvActivityNum == null)
                    return;
                BaseEntity1<OtherInfoBean> data = (BaseEntity1<OtherInfoBean>) response;

                if (data != null && data.getStatus() == 200) {
                    showToast("已将该用户拉黑");
                } else {
                    ViewsUtils.showLog("msg===>" + data.getMsg() + "code==>" + data.getStatus());
                    showToast("" + data.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress dialog is closed inside the same null check as the refresh layout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    ViewsUtils.dismissdialog();
                }
            }
        });
    }


    /**
     * Fills every profile section from otherInfoBean. It returns early if the data is missing or
     * the views are not bound. It first registers the user with RongIM, then writes the header,
     * badges, albums, attributes, trends and videos, and finally starts the hello check that may
     * switch the button to messaging.
     */
    private void setContent() {
        if (otherInfoBean == null)
            return;
        if (tvTab == null)
            return;
        try {
            //跟新融云的个人信息
            UserInfo info = new UserInfo(targeId, otherInfoBean.getAppUser().getNick(),
                    Uri.parse(otherInfoBean.getAppUser().getUserheads()));
            // The provider returns this profile's info for whatever id it is asked about. The
            // cache refresh on the next line pushes the same info immediately.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String s) {
                    return info;
                }
            }, true);
            RongIM.getInstance().refreshUserInfoCache(info);

        } catch (Exception e) {
            // Any exception from building or registering the RongIM info is only logged, so the
            // rest of the page still fills.
            ViewsUtils.showLog("融云个人信息更新失败" + e.getMessage());
        }

        tvName.setText(otherInfoBean.getAppUser().getNick());
        //个人标签
        MyDateUtils.setActivityLable(this, wlActivityPingjia, otherInfoBean.getLabelList());
        ratbMineActivity.setRating(otherInfoBean.getUserLevel());//星级
        // Sex 2 shows the sex_gril icon and the video section. Any other value shows boy_sex_icon
        // and hides that section. setVideoData later hides it again when there are no videos.
        if (otherInfoBean.getAppUser().getSex() == 2) {
            ivSexOtherinfo.setImageResource(R.mipmap.sex_gril);
            clVideoLayout.setVisibility(View.VISIBLE);//视频背景大图
            vLineVideo.setVisibility(View.VISIBLE);//视频背景下方方分割线
        } else {
            ivSexOtherinfo.setImageResource(R.mipmap.boy_sex_icon);
            clVideoLayout.setVisibility(View.GONE);//视频背景大图
            vLineVideo.setVisibility(View.GONE);//视频背景下方方分割线
        }
        // Both the background and the round avatar load only when the avatar URL is non-empty. An
        // empty avatar leaves the background unloaded too.
        if (!TextUtils.isEmpty(otherInfoBean.getAppUser().getUserheads())) {
            LoadImage.getInstance().load_otherinfo(OthersInforActivity.this, ivHeaderBg,//背景
                    otherInfoBean.getAppUser().getBgImg());
            LoadImage.getInstance().loadCircleHeadr(OthersInforActivity.this, otherInfoBean.getAppUser().getUserheads(),
                    otherInfoBean.getAppUser().getSex(), civHeader);

        }
        tvDongtaiNum.setText("TA的动态(" + otherInfoBean.getTrendsNum() + ")");//个人动态
        tvActivityNum.setText("TA的活动(" + otherInfoBean.getActivityNum() + ")");//个人活动

        //vip信息
        switch (otherInfoBean.getAppUser().getVipState()) {
            case 1://普通
                tvVipNum.setVisibility(View.GONE);
                break;
            case 2://vip
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                //是男
                if (otherInfoBean.getAppUser().getSex() == 1) {
                    tvVipNum.setText("vip" + otherInfoBean.getAppUser().getVipLv());

                } else {//女
                    if (otherInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
                        tvVipNum.setText("真实");
                        if (otherInfoBean.getUserDesc().getAuthVideo() == 1) {
                            tvVipNum.setText("优质");
                            tvVipNum.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                        }
                    } else {
                        tvVipNum.setVisibility(View.GONE);
                    }
                }
                break;
            case 8://svip
                tvVipNum.setText("svip" + otherInfoBean.getAppUser().getVipLv());
                tvVipNum.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                break;
        }
        //展示相册
        if (otherInfoBean.getAlbums() != null && otherInfoBean.getAlbums().size() > 0) {
            if (otherInfoBean.getAlbums().get(0).getType() == 1) {

                LoadImage.getInstance().load(this, ivAlbum1,
                        otherInfoBean.getAlbums().get(0).getPhoto(), 10, R.mipmap.zhanweitu);


            } else {
                ivAlbum1.setImageResource(R.drawable.pay_pic_no_icon);
            }
        }
        // The second slot is made visible only when a second entry exists. Otherwise it keeps its
        // layout visibility.
        if (otherInfoBean.getAlbums() != null && otherInfoBean.getAlbums().size() > 1) {
            if (otherInfoBean.getAlbums().get(1).getType() == 1) {

                ivAlbum2.setVisibility(View.VISIBLE);
                LoadImage.getInstance().load(this, ivAlbum2,
                        otherInfoBean.getAlbums().get(1).getPhoto(), 10, R.mipmap.zhanweitu);

            } else {
                ivAlbum2.setVisibility(View.VISIBLE);
                ivAlbum2.setImageResource(R.drawable.pay_pic_no_icon);
            }
        }

        //是否真人认证
        if (otherInfoBean.getUserDesc().getAuthRealPhoto() == 1) {
            if (otherInfoBean.getUserDesc().getAuthVideo() == 1) {
                tvUserTagOther.setText("优质");
                tvUserTagOther.setBackgroundResource(R.drawable.shape_orange_bg);
                tvJieshaoOhter.setText("通过真人照和视频认证的优质用户");

            }

        } else {
            tvUserTagOther.setText("未认证");
            tvUserTagOther.setBackgroundResource(R.drawable.red2_28);
            tvJieshaoOhter.setText("注意：该用户没有通过任何认证");


        }

        //1：语音已认证
        if (otherInfoBean.getUserDesc().getAuthVoice() == 1) {
            // The voice badge is only ever shown here, never hidden. It is left as the layout sets
            // it when authVoice is not 1.
            tvVioceRenzheng.setVisibility(View.VISIBLE);
        }


        //是否关注
        if (otherInfoBean.getHasAttention() == 1) {
            cbFollow.setChecked(true);
            cbFollow.setText("已关注");
        } else {
            cbFollow.setChecked(false);
            cbFollow.setText("关注+");
        }
        // A height or weight of 0 leaves the text as it was. The address is written only when the
        // city is non-null, as province and city joined by "·".
        if (otherInfoBean.getUserDesc().getBodyHeight() != 0)
            tvHightOther.setText(otherInfoBean.getUserDesc().getBodyHeight() + "cm");
        if (otherInfoBean.getUserDesc().getBodyWeight() != 0)
            tvWeightOther.setText(otherInfoBean.getUserDesc().getBodyWeight() + "kg");
        tvAgeOther.setText(otherInfoBean.getAppUser().getAge() + "岁");
        if (otherInfoBean.getAppUser().getCity() != null)
            tvAddressOther.setText(otherInfoBean.getAppUser().getProvince() + "·"
                    + otherInfoBean.getAppUser().getCity());


        //展示动态图片
        if (otherInfoBean.getTrends() != null && otherInfoBean.getTrends().size() > 0) {
            switch (otherInfoBean.getTrends().size()) {
                case 1:
                    ivDynamic1.setImageResource(R.mipmap.touming);
                    ivDynamic2.setImageResource(R.mipmap.touming);
                    LoadImage.getInstance().load(this, ivDynamic3,
                            otherInfoBean.getTrends().get(0).getImage1(), 6, R.mipmap.zhanweitu);

                    break;
                case 2:
                    ivDynamic1.setImageResource(R.mipmap.touming);
                    LoadImage.getInstance().load(this, ivDynamic2,
                            otherInfoBean.getTrends().get(0).getImage1(), 6, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic3,
                            otherInfoBean.getTrends().get(1).getImage1(), 6, R.mipmap.zhanweitu);
                    break;
                case 3:

                    LoadImage.getInstance().load(this, ivDynamic1,
                            otherInfoBean.getTrends().get(0).getImage1(), 6, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic2,
                            otherInfoBean.getTrends().get(1).getImage1(), 6, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(this, ivDynamic3,
                            otherInfoBean.getTrends().get(2).getImage1(), 6, R.mipmap.zhanweitu);

                    break;
            }
        }
        // Runs after the sex check above, so an empty or null video list hides the video section
        // even for sex 2.
        setVideoData();
        //判断打招呼状态
        BaseModel baseModel = new BaseModel();
        // Same model as getVideoBaseModle builds, with both ids signed. It is used here to ask
        // whether the two users can already message.
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + otherInfoBean.getAppUser().getId()));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(otherInfoBean.getAppUser().getId());

        chceHelloSetTxt(baseModel);

    }

    //展示视频相关
    private void setVideoData() {

        //是否有视频
        if (otherInfoBean.getUserVideos() == null) {
            clVideoLayout.setVisibility(View.GONE);//视频背景大图
            vLineVideo.setVisibility(View.GONE);//视频背景下方方分割线
            return;
        }
        switch (otherInfoBean.getUserVideos().size()) {
            case 0:
                clVideoLayout.setVisibility(View.GONE);//视频背景大图
                vLineVideo.setVisibility(View.GONE);//视频背景下方方分割线

                break;
            case 1:

                break;
            case 2:
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlVideo1.setVisibility(View.VISIBLE);
                rlVideo2.setVisibility(View.VISIBLE);
                rlVideo3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Adds one MyTextView chip with the given text size, corner value and padding to the
     * WrapLayout. Empty content adds nothing.
     */
    private void setMyTextData(WrapLayout wlActivityPingjia, String content, int textsize, int radus,
                               int leftRightpadding) {
        if (TextUtils.isEmpty(content))
            return;
        MyTextView myTextView = new MyTextView(OthersInforActivity.this,
                content, textsize, radus, "#ffffff", leftRightpadding);
        wlActivityPingjia.addView(myTextView);
    }

    /**
     * Asks the server for the hello status between the two users. A 200 switches the button to
     * "发消息", swaps its icon and sets isFriend. Any other status leaves the button on say-hello.
     * Its error and complete callbacks are where getOtherInfo's progress dialog and refresh
     * spinner end.
     */
    private void chceHelloSetTxt(BaseModel baseModel) {
        ApiRequest.checkHello(baseModel, new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (tvActivityNum == null)
                    return;
                BaseEntity1 data = (BaseEntity1) response;
                if (data.getStatus() == 200) {
                    btnSayHello.setText("发消息");
                    ivAddFriendIcon.setImageResource(R.mipmap.fasongxinxi_white);
                    isFriend = true;

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    ViewsUtils.dismissdialog();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    ViewsUtils.dismissdialog();
                }
            }
        });
    }

    /**
     * Same check as chceHelloSetTxt, but with its own progress dialog. The status goes to the
     * handler as message 102 in arg1, where each code picks chat, the hello flow or a block
     * notice.
     */
    private void chceHello(BaseModel baseModel) {
        ViewsUtils.showprogress(OthersInforActivity.this);


        ApiRequest.checkHello(baseModel, new ApiCallBack() {

            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 data = (BaseEntity1) response;
                if (data != null) {
                    Message message = new Message();
                    message.arg1 = ((BaseEntity1) response).getStatus();
                    message.what = 102;
                    handler.sendMessage(message);

                } else {
                    ViewsUtils.showLog("msg===>" + data.getMsg() + "code==>" + data.getStatus());
                    Utils.showToast(OthersInforActivity.this, "" + data.getMsg());

                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * An empty video list stops with a toast. A null list is not treated as empty and goes on to
     * the request. The response status is forwarded to the handler as message 103 so that it can
     * open the videos or offer an unlock.
     */
    private void goVideoList(BaseModel base) {

        if (otherInfoBean.getUserVideos() != null && otherInfoBean.getUserVideos().size() < 1) {
            showToast("对方还没有上传视频哦！");
            return;
        }
        ViewsUtils.showprogress(OthersInforActivity.this);
        ApiRequest.getVideoList(base, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BaseEntity1 entity = (BaseEntity1) response;
                if (entity != null) {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Message message = new Message();
                    message.arg1 = ((BaseEntity1) response).getStatus();
                    message.what = 103;
                    handler.sendMessage(message);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    Utils.showToast(OthersInforActivity.this, "" + entity.getMsg());


                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * Created as a field, so it uses the Looper of the thread constructing the activity, and
     * messages posted from network callbacks run there. It dispatches on what: 120 renders the
     * page, 102 handles the hello status, 103 handles video access and 10010 opens a chat.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 102://判断打招呼

                    // Status 406 does nothing and 200 opens the chat. 403 starts the say-hello
                    // flow, while 407 and 408 show one-button block notices.
                    switch (msg.arg1) {
                        case 406:

                            break;
                        case 200://打招呼
                            ChartNewActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getId(),
                                    otherInfoBean.getAppUser().getNick(), "0", "");

                            break;
                        case 403:

                            //打招呼相关
                            SayHelloUtil sayHelloUtil = new SayHelloUtil(OthersInforActivity.this, true);
                            // SayHelloUtil is given this handler together with the other user's
                            // id, the chosen greeting and the nickname.
                            sayHelloUtil.setJumpChartListhener(sayHelloTxt -> sayHelloUtil.sayHellToserver(handler,
                                    otherInfoBean.getAppUser().getId(),
                                    sayHelloTxt, otherInfoBean.getAppUser().getNick()));
                            break;
                        case 407://登录者拉黑了对方
                            DialogUtils.getInstance().showDialogOneButton(OthersInforActivity.this, "对方已被您拉黑，若想继续了解请到好友-黑名单中移除",
                                    "知道了");

                            break;
                        case 408://对方拉黑登录者
                            DialogUtils.getInstance().showDialogOneButton(OthersInforActivity.this, "您已被对方拉黑了,无法继续沟通哦", "知道了");
                            break;
                    }
                    break;

                case 120:
                    setTitlelayout();
                    setContent();

                    break;
                case 103: //获取视频数据观看状态

                    // Status 200 means the videos can be watched and opens the manager with the
                    // "otherID" extra. 403 offers an unlock, which needs the price data to be
                    // present.
                    switch (msg.arg1) {
                        case 200:

                            startActivity(new Intent(OthersInforActivity.this, OtherVideoManagerActivity.class)
                                    .putExtra("otherID", targeId));

                            break;
                            case 403://未解锁
                            if (newPricebean == null) {
                                showToast("价格信息获取中，请稍后再试");
                                break;
                            }
                            // A user with vipState above 1 gets a single-button dialog quoting the
                            // VIP price. Others get a two-button dialog that quotes both prices:
                            // the left button pays, and the right button opens the VIP page.
                            if (userInfoBean.getAppUser().getVipState() > 1) {
                                DialogUtils.getInstance().showLookWx(OthersInforActivity.this,
                                        R.mipmap.video_popover_icon, "您是VIP用户，只需"
                                                + newPricebean.getUserVideoVipDia() + "钻石即可解锁TA的视频相册哦", "解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！",
                                        "立即解锁", new OnViewClickListener() {
                                            @Override
                                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                switch (view.getId()) {
                                                    case R.id.btn_dialog_sure:
                                                        videopay();
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.iv_dialog_close:
                                                        tDialog.dismiss();
                                                        break;
                                                }
                                            }
                                        });

                            } else {

                                DialogUtils.getInstance().TowButtonDialog(OthersInforActivity.this,
                                        R.mipmap.video_popover_icon, "普通用户解锁视频相册需" + newPricebean.getUserVideoDia() + "钻石",
                                        "VIP用户解锁只需" + newPricebean.getUserVideoVipDia() + "钻石,解锁后可永久观看TA的所有视频,快去看看TA的私密视频吧！", "直接解锁",
                                        "升级会员", new OnViewClickListener() {
                                            @Override
                                            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                switch (view.getId()) {
                                                    case R.id.btn_dialog_left://解锁视频
                                                        videopay();
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.btn_dialog_right://会员列表
                                                        startNewActivity(VipNewActivity.class);
                                                        tDialog.dismiss();
                                                        break;
                                                    case R.id.iv_dialog_close:
                                                        tDialog.dismiss();
                                                        break;
                                                }
                                            }
                                        });
                            }

                            break;
                    }

                    break;

                // Opens the chat in mode "3" and passes msg.obj, cast to a String, as the final
                // argument.
                case 10010:
                    ChartNewActivity.jump(OthersInforActivity.this, otherInfoBean.getAppUser().getId(),
                            otherInfoBean.getAppUser().getNick(), "3", (String) msg.obj);
                    break;

            }
        }
    };

    /**
     * Requests the other user's video, signed with the own id plus targeId. On 200 it passes the
     * data's string form to PlayVideoActivity. Any other status or a failure does nothing.
     */
    private void getVideoData() {

        ApiRequest.getVideo(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), targeId,
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity1) {
                        super.onSuccess(baseEntity1);
                        if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                            PlayVideoActivity.jump(OthersInforActivity.this,
                                    baseEntity1.getData().toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Same signed request pattern as getVideoData, against the voice endpoint. On 200 the data's
     * string form is played through UserUtil with this activity's fragment manager.
     */
    private void getVoiceData() {
        ViewsUtils.showprogress(OthersInforActivity.this, "正在获取语音数据...");
        ApiRequest.getVoice(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId),
                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), targeId,
                new ApiCallBack<BaseEntity1>() {
                    @Override
                    public void onSuccess(BaseEntity1 baseEntity1) {
                        super.onSuccess(baseEntity1);
                        if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                            UserUtil.playVoice(getSupportFragmentManager(),
                                    baseEntity1.getData().toString(), OthersInforActivity.this, targeId);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 获取某个人的约会列表
     */
    private void getDateList() {
        // Requests the first page of five dates for the other user. The sign here is the MD5 of
        // the own id alone, not of the id pair.
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setPage("1");
        baseModel.setPageSize("5");
        baseModel.setOtherId(targeId);

        ApiRequest.getdateOther(baseModel, new ApiCallBack<BaseEntity1<List<DateInfo>>>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getdate err ==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<List<DateInfo>> listBaseEntity1) {
                super.onSuccess(listBaseEntity1);
                if (listBaseEntity1 == null || listBaseEntity1.getStatus() != 200)
                    return;
                List<DateInfo> list = listBaseEntity1.getData();
                if (list == null)
                    return;
                int size = list.size();

            }
        });
    }

    /**
     * The group request is signed with the MD5 of the own id alone. A 200 response shows the group
     * dialog with renzhengType, and any other status shows the server message.
     */
    private void getUserGroupList() {
        ViewsUtils.showprogress(OthersInforActivity.this);
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(otherInfoBean.getAppUser().getId());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        ViewsUtils.showLog("------------------");

        ApiRequest.getUserGroupList(baseModel, new ApiCallBack<BaseEntity1<UserGroupListBean>>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("getgroup_onFailure==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getgroup_erro==>" + e.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1<UserGroupListBean> dataBaseEntity1) {
                super.onSuccess(dataBaseEntity1);
                ViewsUtils.showLog("getUserGroup==>" + dataBaseEntity1.getStatus());

                if (dataBaseEntity1 != null && dataBaseEntity1.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOtherGroup(OthersInforActivity.this, renzhengType,
                            dataBaseEntity1.getData());
                } else {
                    showToast("" + dataBaseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }


    /**
     * Pays to unlock the other user's videos. The request is signed with the own id plus targeId
     * and carries mobile "2" and the app version code as a string. A 200 opens the video manager,
     * a 403 offers a recharge dialog whose confirm button opens GiftListActivity, and other
     * statuses show the server message.
     */
    private void videopay() {

        ViewsUtils.showprogress(OthersInforActivity.this);

        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(otherInfoBean.getAppUser().getId());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setMobile("2");
        baseModel.setAppVersion(Utils.getVersionCode(this) +"");

        ApiRequest.video_pay(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("getgroup_onFailure==>" + e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("getgroup_erro==>" + e.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);

                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {

                    startActivity(new Intent(OthersInforActivity.this, OtherVideoManagerActivity.class)
                            .putExtra("otherID", targeId));

                }else if (baseEntity1.getStatus() == 403){
                    ViewsUtils.showTwoButtonDialogNo(OthersInforActivity.this, true, "温馨提示", "您的钻石余额不足，是否去充值钻石",
                            "取消", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //去充值
                                    startNewActivity(GiftListActivity.class);
                                }
                            });
                }else {
                    showToast("" + baseEntity1.getMsg());
                }


            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, three image view references are cleared.
        ivAlbum1 = null;
        ivAlbum = null;
        ivHeaderBg = null;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field and wires onViewClicked. Until it runs,
        // those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource whose ids the @BindView and @OnClick annotations name.
        return R.layout.activity_otherinfo;
    }
}
