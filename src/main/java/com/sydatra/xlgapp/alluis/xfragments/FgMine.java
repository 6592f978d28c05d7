/*
 * Shows the signed-in user's own profile page: name, avatar, VIP badge, counters, balance, tags,
 * verification states and previews of albums, videos and posts, and routes taps to the screens
 * that edit them. Each onResume calls getMyInfo, whose callback posts message 100 to the shared
 * handler. That branch stores mineInfoBean and fills every view, and most click paths wait until
 * mineInfoBean is set. Photo, voice and video verification run through permission requests,
 * dialogs and activity results. Uploads go to the QinNiuYunUtils upload helpers, and the handler
 * then moves the follow-up server calls and view updates back onto its looper.
 */
package com.sydatra.xlgapp.alluis.xfragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BuyDateNumActivity;
import com.sydatra.xlgapp.alluis.activity.activitysa.MyDateActivity;
import com.sydatra.xlgapp.alluis.activity.dongtaipk.MydynmicActivity;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.MyGroupActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.EditMyInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.MoneyPackageActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.PicListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSettingActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UserSignActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.WXActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.BuySayHelloNumActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.alluis.activity.video.PlayVideoActivity;
import com.sydatra.xlgapp.alluis.activity.video.TakesVideosActivity;
import com.sydatra.xlgapp.alluis.activity.video.VideosListLoacalActivity;
import com.sydatra.xlgapp.alluis.activity.video.VoideosManagerActivity;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.AppUserTime;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.MineInfoBean;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myimageselecte.utils.TimeUtil;
import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.sydatra.xlgapp.myview.MyScrollView;
import com.sydatra.xlgapp.myview.MyTextView;
import com.sydatra.xlgapp.myview.RecordVoiceDialog;
import com.sydatra.xlgapp.myview.WrapLayout;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class FgMine extends BaseFragment {
    /**
     * These fields are injected by ButterKnife.bind in onCreateView and are null before that call,
     * so only code that runs after the view exists may touch them.
     */
    @BindView(R.id.src_mine)
    MyScrollView srcMine;
    @BindView(R.id.iv_user_setting)
    ImageView ivUserSetting;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cd_money_layout)
    CardView cdMoneyLayout;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.cl_wechat)
    ConstraintLayout clWechat;
    @BindView(R.id.cl_gift)
    ConstraintLayout clGift;
    @BindView(R.id.tv_date_count)
    TextView tvDateCount;
    @BindView(R.id.cl_hello)
    ConstraintLayout clHello;
    @BindView(R.id.tv_hello_frequency)
    TextView tvHelloFrequency;
    @BindView(R.id.cl_vip)
    ConstraintLayout clVip;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.cv_video)
    CardView cvVideo;
    @BindView(R.id.cv_function)
    CardView cvFunction;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.iv_edit_ss)
    ImageView ivEditSs;
    @BindView(R.id.tv_graph)
    TextView tvGraph;
    @BindView(R.id.wraplayot_tag)
    WrapLayout wraplayot_tag;
    @BindView(R.id.cv_photo)
    CardView cvPhoto;
    @BindView(R.id.iv_album)
    ImageView ivAlbum;
    @BindView(R.id.iv_album1)
    ImageView ivAlbum1;
    @BindView(R.id.iv_album2)
    ImageView ivAlbum2;
    @BindView(R.id.tv_go_pic)
    TextView tvGoPic;
    @BindView(R.id.iv_video1)
    ImageView ivVideo1;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.iv_video3)
    ImageView ivVideo3;
    @BindView(R.id.rl_video1)
    RelativeLayout rlVideo1;
    @BindView(R.id.rl_video2)
    RelativeLayout rlVideo2;
    @BindView(R.id.rl_video3)
    RelativeLayout rlVideo3;
    @BindView(R.id.iv_dynamic1)
    ImageView ivDynamic1;
    @BindView(R.id.iv_dynamic2)
    ImageView ivDynamic2;
    @BindView(R.id.iv_dynamic3)
    ImageView ivDynamic3;
    @BindView(R.id.tv_go_vido)
    TextView tvGoVido;
    @BindView(R.id.iv_all_head)
    MyRoundImageView ivAllHead;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title_mine)
    RelativeLayout rlTitleMine;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.rl_header_bg)
    RelativeLayout rl_header_bg;
    @BindView(R.id.tv_date_type_name)
    TextView tvDateTypeName;
    /**
     * 最近约会
     */
    @BindView(R.id.rl_mine_date_layout)
    RelativeLayout rlMineDateLayout;
    @BindView(R.id.tv_date_adress)
    TextView tvDateAdress;
    @BindView(R.id.tv_date_end_time)
    TextView tvDateEndTime;
    /**
     * Placeholder that getDateList shows in place of rlMineDateLayout when the profile has no
     * latest activity; exactly one of the two is visible after each profile load.
     */
    @BindView(R.id.ll_nodate_data)
    LinearLayout llNodateData;
    @BindView(R.id.iv_mine_line)
    View ivMineLine;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.iv_video_album)
    ImageView ivVideoAlbum;
    @BindView(R.id.tv_video_album)
    TextView tvVideoAlbum;
    @BindView(R.id.tv_loadmore_dynamic)
    TextView tvLoadmoreDynamic;
    /**
     * Made visible by setVideoData only when the profile has no videos, and hidden again as soon
     * as at least one video is present.
     */
    @BindView(R.id.tv_isNovideo)
    TextView tvIsNovideo;
    /**
     * Visible only while the app user's userState is 0, as set in handler branch 100 on each
     * profile load.
     */
    @BindView(R.id.iv_shenhe_icon)
    ImageView ivShenheIcon;

    @BindView(R.id.iv_date_type_icon)
    ImageView ivDateTypeIcon;

    @BindView(R.id.iv_vip_type_icon)
    ImageView ivVipTypeIcon;
    @BindView(R.id.iv_video_play_2)
    ImageView ivVideoPlay2;
    @BindView(R.id.iv_video_play_3)
    ImageView ivVideoPlay3;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Real-photo verification label; handler branch 100 sets it from authRealPhoto, and
     * onActivityResult switches it to the under-review text after a photo is submitted.
     */
    @BindView(R.id.tv_zhenren)
    TextView tv_zhenren;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_image_vip)
    ImageView iv_image_vip;

    @BindView(R.id.cv_datelist)
    CardView cvDatelist;
    @BindView(R.id.tv_diamond_num)
    TextView tv_diamond_num;
    @BindView(R.id.cv_dynamic)
    CardView cvDynamic;
    @BindView(R.id.tv_vip_value)
    TextView tvVipValue;
    @BindView(R.id.tv_vip_stata)
    TextView tvVipStata;

    @BindView(R.id.tv_wx_stata)
    TextView tvWxStata;
    @BindView(R.id.card_header)
    CardView card_header;

    @BindView(R.id.tv_vip_num1)
    TextView tv_vip_num1;

    /**
     * Bound for the layout, but the shown methods never read or change it after binding.
     */
    @BindView(R.id.cv_examine)
    CardView cvExamine;

    /**
     * Starts at 1, and the first onResume switches it to 2; after that every resume takes the else
     * branch.
     */
    private int isFrsit = 1;

    /**
     * Null until the first successful profile response reaches handler branch 100; click handlers
     * that need it show the "please wait" toast and return while it is null. addVideo also writes
     * to it, setting its video auth state to 0 after a video is submitted.
     */
    private MineInfoBean mineInfoBean;

    private View mView;
    /**
     * Cached login data read once in initViews. When it or its app user is null, initViews
     * installs no listeners or bus subscription, and getMyInfo and getBalance return without any
     * request.
     */
    private UserInfoBean userInfoBean;

    /**
     * Built in initViews against the host activity and shared by startRecordVoice and startVideo
     * for their runtime permission prompts.
     */
    private RxPermissions rxPermissions;

    private UpLoadUtils uploadFile;


    /**
     * Created lazily on the first voice recording and reused afterwards, so every recording shows
     * the same dialog instance.
     */
    private RecordVoiceDialog recordVoiceDialog;

    /**
     * Holds the RxBus subscription made in initViews; onDestroyView disposes it so bus events that
     * arrive after the view is gone cannot reach the handler through this fragment.
     */
    private Disposable busDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound by ButterKnife right after inflation. initViews relies on those fields
        // already being set.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_mine, null);
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the field after disposing keeps a second onDestroyView from disposing the same
        // subscription twice.
        if (busDisposable != null) {
            busDisposable.dispose();
            busDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is fetched again on every resume, so changes made on the edit screens opened
        // from here appear when the user comes back; the balance is refreshed too.
        if (isFrsit == 1) {
            isFrsit = 2;
            getMyInfo(false);
        } else {
            getMyInfo(false);
        }
        getBalance();
    }

    private void initViews() {
        // initViews runs once per created view: it builds the helpers, reads the cached login, and
        // only with a logged-in user installs the scroll, refresh and bus listeners.
        rxPermissions = new RxPermissions(getActivity());
        uploadFile = new UpLoadUtils();
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Only pull-to-refresh is used; load-more is turned off because the page is a single
        // profile, and over-scroll drag keeps the elastic bounce.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        if (userInfoBean != null && userInfoBean.getAppUser() != null) {
            tvName.setText(userInfoBean.getAppUser().getNick());
            LoadImage.getInstance().loadeHeadr(getActivity(), userInfoBean.getAppUser().getUserheads(), userInfoBean.getAppUser().getSex(), ivHead);
            // Users whose sex value is 1 never see the video card; any other value shows it.
            // getBalance uses the same check to skip its request.
            if (userInfoBean.getAppUser().getSex() == 1) {
                cvVideo.setVisibility(View.GONE);
            } else {
                cvVideo.setVisibility(View.VISIBLE);
            }
            cdMoneyLayout.setVisibility(View.VISIBLE);
            srcMine.setOnScrollListener(new MyScrollView.OnScrollListener() {
                @Override
                public void onScroll(int l) {
                    // The title bar fades in over the first 430 px of scroll. Alpha is l / 430 ×
                    // 255, truncated; for example l = 215 gives 127.5, so 127, and l = 430 gives
                    // 255. The divider is hidden at the top and shown only past 430, and the
                    // middle range leaves it as it was.
                    if (l <= 0) {
                        rlTitleMine.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        tvTitleName.setTextColor(Color.argb(0, 28, 28, 28));
                        ivMineLine.setVisibility(View.GONE);
                    } else if (l > 0 && l <= 430) {
                        rlTitleMine.setBackgroundColor(Color.argb((int) ((l / 430.0) * 255.0), 255, 255, 255));
                        tvTitleName.setTextColor(Color.argb((int) ((l / 430.0) * 255.0), 28, 28, 28));
                    } else {
                        rlTitleMine.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        tvTitleName.setTextColor(Color.argb(255, 28, 28, 28));
                        ivMineLine.setVisibility(View.VISIBLE);
                    }
                }
            });

            // getMyInfo(true) shows a progress dialog, and finishRefresh(800) closes the header
            // after 800 ms even if the request is still running. getMyInfo's onComplete also calls
            // finishRefresh when the request ends.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    getMyInfo(true);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(800);
                    }
                }
            });

            // Every bus event is cast to RxMsg, and only events whose payload is an Integer pass
            // the filter. The value 1044 is routed to handler message 1007, which sets the voice
            // label to under review on the handler's looper rather than on the thread that posted
            // the event.
            busDisposable = RxBus.getInstance().toObservable().map(rxMsg ->
                    (RxMsg) rxMsg
            ).filter(rxMsg -> rxMsg.getT() instanceof Integer
            ).map(rxMsg -> (Integer) rxMsg.getT()
            ).subscribe(integer -> {
                if (integer == 1044) {
                    handler.sendEmptyMessage(1007);
                }
            });
        }
    }

    /**
     * 获取用户的次数信息
     */
    private void getUserTimes() {
        // Asks for the user's remaining date counts; on status 200 it packs free dates into arg1,
        // paid dates into arg2 and posts the message with what = 1006 to the handler.
        UserUtil.getInstance().getUsertimes(new ApiCallBack<BaseEntity1<AppUserTime>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewsUtils.showLog("times==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1<AppUserTime> appUserTimeBaseEntity1) {
                super.onSuccess(appUserTimeBaseEntity1);
                if (appUserTimeBaseEntity1.getStatus() == 200) {
                    Message message = new Message();
                    message.arg1 = appUserTimeBaseEntity1.getData().getFreeDateTime();
                    message.arg2 = appUserTimeBaseEntity1.getData().getDateTime();
                    message.what = 1006;

                    handler.sendMessage(message);
                }
            }

            // Failures are deliberately silent here; only onError logs the message.
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * ButterKnife sends taps on every id listed here to onViewClicked, so a new clickable view
     * needs its id both in this list and in the switch.
     */
    @OnClick({R.id.cd_money_layout, R.id.cl_wechat, R.id.cl_gift, R.id.cl_date, R.id.cl_hello,
            R.id.cl_vip, R.id.iv_user_setting, R.id.iv_edit_ss, R.id.cv_photo, R.id.cv_video,
            R.id.iv_album1, R.id.iv_album2, R.id.rl_video1, R.id.rl_video2, R.id.rl_video3,
            R.id.iv_dynamic1, R.id.iv_dynamic2, R.id.iv_dynamic3, R.id.tv_go_vido, R.id.tv_go_pic, R.id.iv_head,
            R.id.ll_renzheng3, R.id.ll_renzheng1, R.id.ll_renzheng2, R.id.cv_datelist, R.id.cl_group_layout,
            R.id.cv_dynamic, R.id.tv_loadmore_dynamic
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cd_money_layout:
                // Screens opened from this branch depend on loaded profile data, so the tap is
                // refused with a toast until handler branch 100 has stored mineInfoBean; the same
                // guard repeats in the other branches below.
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MoneyPackageActivity.class));
                break;
            case R.id.cl_wechat:
                startActivity(new Intent(getActivity(), WXActivity.class));
                break;
            case R.id.cl_gift:
                startActivity(new Intent(getActivity(), GiftListActivity.class));
                break;
            case R.id.cl_date:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), BuyDateNumActivity.class));
                break;
            case R.id.cl_group_layout:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MyGroupActivity.class));
                break;
            case R.id.cl_hello:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // Handler branch 100 shows the value 6666 as "不限次数" (unlimited), and in that case
                // the tap does nothing instead of opening the purchase screen.
                if (mineInfoBean.getAppUserTime().getSayHelloTime() == 6666) {
                    return;
                }
                startActivity(new Intent(getActivity(), BuySayHelloNumActivity.class));
                break;
            case R.id.cl_vip:
                startActivity(new Intent(getActivity(), VipNewActivity.class));
                break;
            case R.id.cv_datelist:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), MyDateActivity.class));
                break;
            case R.id.ll_renzheng1:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // States as labelled in handler branch 100: 0 under review and 1 verified both
                // stop here with a toast. Any other value, including 2 not passed and 3 not
                // verified, opens the camera with request code 200, which onActivityResult
                // handles.
                int authRealPhoto = mineInfoBean.getUserDesc().getAuthRealPhoto();
                switch (authRealPhoto) {
                    case 0:
                        Utils.showToast("审核中无法操作！");
                        return;
                    case 1:
                        Utils.showToast("您已通过真人认证");
                        return;
                    default:
                        Intent intent = new Intent();
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        // These extras ask for the front camera with autofocus; whether they have
                        // any effect depends on the camera app that handles the intent.
                        intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                        intent.putExtra("autofocus", true); // 自动对焦
                        // No output Uri is passed, so the camera returns its picture only as a
                        // small bitmap in the "data" extra, which onActivityResult reads.
                        startActivityForResult(intent, 200);
                        break;
                }
                break;
            case R.id.ll_renzheng2:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // 0 under review shows a blocking dialog, 1 verified offers play or re-record, and
                // 2 or 3 start a new recording. Any other value falls out of the switch with
                // nothing shown.
                int authVoice = mineInfoBean.getUserDesc().getAuthVoice();
                switch (authVoice) {
                    case 0:
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "语音正在审核，不能进行其他操作", "确定");
                        return;
                    case 1:
                        showPlayorUpload_voice();
                        break;
                    case 2:
                    case 3:
                        startRecordVoice();
                        break;
                }
                break;
            case R.id.ll_renzheng3:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                // On the very first tap the flag is saved before the tip dialog appears, so the
                // tip is shown only once. Closing it posts message 109 after 100 ms, which runs
                // the same authVideo switch as below; the early return keeps that switch from also
                // running now.
                if (!SharePrefenceUtils.getBoolean(getActivity(), "fist_video")) {
                    SharePrefenceUtils.putBoolean(getActivity(), "fist_video", true);
                    ViewsUtils.showOneButtonDialog_video(getActivity(), true, "温馨提示", "该视频将作为您个人的宣传视频，所以建议您上传您最美/最帅时刻的视频哦！您可以对自己做一个简单的介绍,或者描述一下您期望的TA有哪些要求，审核通过后即可展示给他人观看，如果您需要更换,点击“已认证”即可修改", "知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.sendEmptyMessageDelayed(109, 100);
                        }
                    });
                    return;
                }
                int authVideo = mineInfoBean.getUserDesc().getAuthVideo();

                // 1 verified offers play or re-upload, 0 under review blocks with a dialog, and 2
                // or 3 begin the permission, pick-or-record and upload path. Other values do
                // nothing.
                switch (authVideo) {
                    case 1:
                        showPlayorUpload();
                        break;
                    case 0:
                        DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "视频正在审核，不能进行其他操作", "确定");
                        return;
                    case 2:
                    case 3:
                        startVideo();
                        break;
                }
                break;
            case R.id.iv_user_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.iv_head:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), EditMyInfoActivity.class));

                break;
            case R.id.iv_edit_ss:
                if (mineInfoBean == null) {
                    Utils.showToast("没有获取到个人信息,请稍后...");
                    return;
                }
                startActivity(new Intent(getActivity(), UserSignActivity.class));
                break;
            case R.id.cv_photo:
            case R.id.iv_album1:
            case R.id.iv_album2:
            case R.id.tv_go_pic:
                startActivity(new Intent(getActivity(), PicListActivity.class));
                break;
            case R.id.cv_video:
                // The currently held mineInfoBean goes to the video manager under the "videolist"
                // extra; the video rows and "see more" link below open the same screen the same
                // way.
                startActivity(new Intent(getActivity(), VoideosManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.rl_video1:
            case R.id.rl_video2:
            case R.id.rl_video3:
            case R.id.tv_go_vido:
                startActivity(new Intent(getActivity(), VoideosManagerActivity.class).putExtra("videolist", mineInfoBean));
                break;
            case R.id.iv_dynamic1:
            case R.id.iv_dynamic2:
            case R.id.iv_dynamic3:
            case R.id.tv_loadmore_dynamic:
                startActivity(new Intent(getActivity(), MydynmicActivity.class));
                break;
        }
    }


    private void startRecordVoice() {
        if (recordVoiceDialog == null) {
            recordVoiceDialog = new RecordVoiceDialog();
        }

        // RxPermissions emits a single combined result, true only when all three permissions are
        // granted; on false the dialog is not shown and no message explains why.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
            if (aBoolean) {
                // The dialog is a fragment shown through this fragment's FragmentManager under its
                // class simple name as the tag.
                recordVoiceDialog.show(getFragmentManager(), RecordVoiceDialog.class.getSimpleName());

            }
        });

    }

    /**
     * Both choices go through the handler instead of acting inside the click callback: 103 opens
     * the local video list for result code 102, and 104 opens the recording screen. Each choice
     * also dismisses the dialog.
     */
    private void showSelectVide() {
        DialogUtils.getInstance().showDialogVideo((BaseActivity) getActivity(), holder -> {
            TextView tv_hint = (TextView) holder.getView(R.id.tv_hint);
            TextView tv_item_1 = (TextView) holder.getView(R.id.tv_item_1);
            TextView tv_item_2 = (TextView) holder.getView(R.id.tv_item_2);
            tv_hint.setText("上传好看的视频会有更多人关注哦～");
            tv_hint.setTextColor(Color.parseColor("#E22B60"));
            tv_item_1.setText("上传视频");
            tv_item_2.setText("拍摄视频");
        }, (holder, view, tDialog) -> {
            switch (view.getId()) {
                case R.id.tv_item_1:
                    handler.sendEmptyMessage(103);
                    tDialog.dismiss();
                    break;
                case R.id.tv_item_2:
                    handler.sendEmptyMessage(104);
                    tDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    tDialog.dismiss();
                    break;
            }
        });

    }

    /**
     * 查看视频或者上传新视频
     */
    private void showPlayorUpload() {
        ViewsUtils.alertplayorupload(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 plays the already verified video from mineInfoBean, and position 1
                // starts the same permission and upload flow as a first upload.
                switch (position) {
                    case 0:
                        PlayVideoActivity.jump(getActivity(), mineInfoBean.getVideo());

                        break;
                    case 1:
                        startVideo();

                        break;
                }
            }
        });
    }

    /**
     * 播放语音或者重新录制语音
     */
    private void showPlayorUpload_voice() {
        ViewsUtils.alertplayorupload_voice(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        // Playback uses the voice stored in the loaded profile together with the
                        // cached user's id; position 1 records a replacement through the same
                        // dialog as a first recording.
                        UserUtil.playVoice(getFragmentManager(), mineInfoBean.getVoice(), (BaseActivity) getActivity(), userInfoBean.getAppUser().getId());
                        break;
                    case 1:
                        startRecordVoice();
                        break;
                }
            }
        });
    }

    /**
     * Uploads the chosen file to the VIDEO bucket, then registers it with the server: the upload
     * result is turned into an AddVideoModel, and message 1001 has the handler call addVideo. The
     * label reads "视频上传中.." until addVideo succeeds.
     */
    private void upLoadVideo(String videopath) {
        ViewsUtils.showLog("上传的视频=================" + videopath);
        Utils.showToast("视频已开始上传");
        tvVideo.setText("视频上传中..");
        uploadFile.upLoadFile((BaseActivity) getActivity(), videopath, QinNiuYunUtils.VIDEO)
                .doOnNext(uploadFileInfo -> {
                    ViewsUtils.showLog("voide_key" + uploadFileInfo.getKey());
                    ViewsUtils.showLog("video_bk" + uploadFileInfo.getBucket());
                    ViewsUtils.showLog("video_url" + uploadFileInfo.getUrl());

                    AddVideoModel addVideoModel = new AddVideoModel();
                    // The sign is the MD5 of key, user id, bucket and url joined with no
                    // separator, in that order; the real-photo submission in onActivityResult
                    // builds its sign the same way.
                    addVideoModel.setSign(Md5Util.md5(uploadFileInfo.getKey() + userInfoBean.getAppUser().getId() + uploadFileInfo.getBucket() + uploadFileInfo.getUrl()));
                    addVideoModel.setToken(userInfoBean.getAppUser().getToken());
                    addVideoModel.setUserId(userInfoBean.getAppUser().getId());
                    addVideoModel.setVideoBucket(uploadFileInfo.getBucket());
                    addVideoModel.setVideoKey(uploadFileInfo.getKey());
                    addVideoModel.setVideo(uploadFileInfo.getUrl());
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = addVideoModel;
                    handler.sendMessage(message);
                }).doOnError(throwable -> {
            Utils.showToast("上传失败");
        }).subscribe(uploadFileInfo -> {
        }, throwable -> {
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker normally returns no Intent, so both result paths below are
        // skipped.
        if (data == null) {
            return;
        }
        // Code 102 is both the request code used by handler branch 103 and the result code the
        // local video list returns along with the "video_url" path.
        if (requestCode == 102 && resultCode == 102) {
            String videopath = data.getStringExtra("video_url");
            ViewsUtils.showLog("filepath==>" + videopath);
            upLoadVideo(videopath);
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //相机
            Bitmap bmp = (Bitmap) data.getExtras().get("data");

            // 根据URI获取文件路径
            if (bmp != null) {
                Uri uri;
                // A Uri returned by the camera is used directly; otherwise the thumbnail is
                // inserted into MediaStore as a new gallery image, and the Uri of that entry is
                // used.
                if (data.getData() != null) {
                    uri = data.getData();
                } else {
                    String uriString = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bmp, null, null);
                    uri = Uri.parse(uriString);
                }
                // The DATA column gives the file path that the upload helper needs; when the query
                // returns no cursor or no rows, the path stays an empty string and is still sent
                // for upload.
                String filePath = "";
                Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        filePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }

                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);

                // Uploads the single photo to the ICON bucket. An empty result list ends here
                // silently; otherwise only the first entry is used for the verification request.
                UpLoadUtils.uploadImages((BaseActivity) getActivity(), QinNiuYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> info = uploadFileInfos.get(0);

                        ViewsUtils.showLog("getKey==>" + info.getKey());
                        ViewsUtils.showLog("getBucket==>" + info.getBucket());
                        ViewsUtils.showLog("getUrl==>" + info.getUrl());

                        ApiRequest.subRenzheng(Md5Util.md5(info.getKey() + userInfoBean.getAppUser().getId() + info.getBucket() + info.getUrl()),
                                userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(),
                                info.getUrl(), info.getBucket(), info.getKey(), new ApiCallBack<BaseEntity1>() {
                                    @Override
                                    public void onSuccess(BaseEntity1 mBaseModel) {
                                        super.onSuccess(mBaseModel);
                                        // On status 200 the label switches to under review right
                                        // away, using the same text and color as state 0 in
                                        // handler branch 100, without waiting for the next profile
                                        // load.
                                        if (mBaseModel.getStatus() == 200) {
                                            Utils.showToast("提交成功");
                                            tv_zhenren.setText("审核中");
                                            tv_zhenren.setTextColor(Color.parseColor("#FF7F50"));
                                        } else {
                                            Utils.showToast(mBaseModel.getMsg() + "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e) {

                                    }
                                });
                    }
                });
            }
        }
    }

    private void startVideo() {
        // Unlike voice recording, this flow also needs the camera permission. When everything is
        // granted, message 105 is posted with a 500 ms delay and opens the upload-or-record
        // choice; when anything is refused, nothing happens.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            handler.sendEmptyMessageDelayed(105, 500);
                        }
                    }
                });
    }

    /**
     * Central message switch. Network and Rx callbacks post here so that view updates and
     * follow-up requests run on the looper the handler was created on. Codes used: 100 profile
     * loaded, 103 pick a local video, 104 record a video, 105 show the video choice, 1001 register
     * an uploaded video, 1007 voice under review, 109 video action after the first-time tip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://基本信息成功

                    // A null obj changes nothing, so views keep whatever the previous load put
                    // there.
                    if (msg.obj != null) {
                        mineInfoBean = (MineInfoBean) msg.obj;
                        // getDateList reads mineInfoBean, so it has to run after the assignment
                        // above.
                        getDateList();
                        tvName.setText(mineInfoBean.getAppUser().getNick());

                        tvTitleName.setText(mineInfoBean.getAppUser().getNick());
                        ImageLoader.getInstance().displayImage(mineInfoBean.getAppUser().getBgImg(), ivAllHead);

                        // An empty signature keeps the text already in tvGraph instead of clearing
                        // it.
                        if (!TextUtils.isEmpty(mineInfoBean.getAppUser().getPersonalized())) {
                            tvGraph.setText(mineInfoBean.getAppUser().getPersonalized());
                        }

                        if (TextUtils.isEmpty(mineInfoBean.getAppUser().getWechatNum())) {
                            tvWxStata.setText("未设置");
                        } else {
                            tvWxStata.setText("已设置");
                        }

                        if (mineInfoBean.getAppUser().getUserState() == 0) {
                            ivShenheIcon.setVisibility(View.VISIBLE);
                        } else {
                            ivShenheIcon.setVisibility(View.GONE);
                        }

                        // The saved count and the label both use paid plus free dates; for example
                        // 3 paid and 2 free store 5 and show "5把".
                        SharePrefenceUtils.putInt(getActivity(), "SP_CALLDATE_NUM", mineInfoBean.getAppUserTime().getDateTime() + mineInfoBean.getAppUserTime().getFreeDateTime());
                        tvDateCount.setText(mineInfoBean.getAppUserTime().getDateTime() + mineInfoBean.getAppUserTime().getFreeDateTime() + "把");
                        LoadImage.getInstance().loadeHeadr(getActivity(), mineInfoBean.getAppUser().getUserheads(), mineInfoBean.getAppUser().getSex(), ivHead);

                        // 0 stores 0 and shows "0次"; 6666 shows "不限次数" and leaves the stored count
                        // as it was; any other value is stored under SP_SAYHELLO_NUM and shown
                        // with "次".
                        if (mineInfoBean.getAppUserTime().getSayHelloTime() != 0) {
                            if (mineInfoBean.getAppUserTime().getSayHelloTime() == 6666) {
                                tvHelloFrequency.setText("不限次数");
                            } else {
                                SharePrefenceUtils.putInt(getActivity(), "SP_SAYHELLO_NUM", mineInfoBean.getAppUserTime().getSayHelloTime());
                                tvHelloFrequency.setText(mineInfoBean.getAppUserTime().getSayHelloTime() + "次");
                            }
                        } else {
                            SharePrefenceUtils.putInt(getActivity(), "SP_SAYHELLO_NUM", 0);
                            tvHelloFrequency.setText("0次");
                        }

                        if (mineInfoBean.getAppUser().getDiamondNum() != 0) {
                            tv_diamond_num.setText(mineInfoBean.getAppUser().getDiamondNum() + "");
                        } else {
                            tv_diamond_num.setText("0");
                        }

                        // Old tag views are removed before the new ones are added, so repeated
                        // refreshes do not pile up duplicate tags.
                        if (wraplayot_tag != null) {
                            wraplayot_tag.removeAllViews();
                        }

                        if (!TextUtils.isEmpty(mineInfoBean.getUserDesc().getLabel())) {
                            // Tags come from one comma-separated string. For example "a,,b" splits
                            // to "a", "" and "b", and setMyTextData skips the empty piece, so two
                            // tag views appear; trailing empty pieces are already dropped by
                            // split.
                            String[] labels = mineInfoBean.getUserDesc().getLabel().split(",");
                            for (int i = 0; i < labels.length; i++) {
                                if (mineInfoBean.getAppUser().getSex() == 1) {
                                    setMyTextData(wraplayot_tag, labels[i], R.drawable.shape_mine_biaoqian_boy_bg, 4, 0, "#ffffff");
                                } else {
                                    setMyTextData(wraplayot_tag, labels[i], R.drawable.shape_mine_biaoqian_gril_bg, 4, 0, "#ffffff");
                                }

                            }
                        }

                        switch (mineInfoBean.getUserDesc().getAuthRealPhoto()) {
                            case 0:
                                tv_zhenren.setText("审核中");
                                tv_zhenren.setTextColor(Color.parseColor("#FF7F50"));

                                break;
                            case 1:
                                tv_zhenren.setText("已认证");
                                tv_zhenren.setTextColor(Color.parseColor("#14C8B3"));

                                break;
                            case 2:
                                tv_zhenren.setText("未通过");
                                tv_zhenren.setTextColor(Color.parseColor("#E22C61"));

                                break;
                            case 3:
                                tv_zhenren.setText("未认证");
                                tv_zhenren.setTextColor(Color.parseColor("#666666"));

                                break;
                        }

                        // This check has to stay after the say-hello block above: it overwrites
                        // that text with "不限次数" (unlimited) for any vipState above 1, whatever the
                        // stored count.
                        if (mineInfoBean.getAppUser().getVipState() > 1) {
                            tvHelloFrequency.setText("不限次数");
                        }


                        switch (mineInfoBean.getUserDesc().getAuthVoice()) {
                            case 0:
                                tvVoice.setText("审核中");
                                tvVoice.setTextColor(Color.parseColor("#FF7F50"));

                                break;
                            case 1:
                                tvVoice.setText("已认证");
                                tvVoice.setTextColor(Color.parseColor("#14C8B3"));

                                break;
                            case 2:
                                tvVoice.setText("未通过");
                                tvVoice.setTextColor(Color.parseColor("#E22C61"));

                                break;
                            case 3:
                                tvVoice.setText("未认证");
                                tvVoice.setTextColor(Color.parseColor("#666666"));

                                break;
                        }

                        switch (mineInfoBean.getUserDesc().getAuthVideo()) {
                            case 0:
                                tvVideo.setText("审核中");
                                tvVideo.setTextColor(Color.parseColor("#FF7F50"));

                                break;
                            case 1:
                                tvVideo.setText("已认证");
                                tvVideo.setTextColor(Color.parseColor("#14C8B3"));

                                break;
                            case 2:
                                tvVideo.setText("未通过");
                                tvVideo.setTextColor(Color.parseColor("#E22C61"));

                                break;
                            case 3:
                                tvVideo.setTextColor(Color.parseColor("#666666"));
                                tvVideo.setText("未认证");

                                break;
                        }

                        // These three fill the album, video and post previews from the newly
                        // stored mineInfoBean, so they must run after the assignment at the top of
                        // this branch.
                        setVideoData();
                        setPicData();
                        setDynamicData();
                        // The freshly loaded profile is stored in UserUtil before getVipStr is
                        // read for the VIP label.
                        UserUtil.getInstance().setMyUserInfo(mineInfoBean);
                        tvVipStata.setText(UserUtil.getInstance().getVipStr());

                        // State 1 hides the badge and gives a white header. States 2 to 5 color
                        // the header and show "vip" plus the level, with level 0 shown as 1: level
                        // 0 gives "vip1" and level 3 gives "vip3". States 6 and 7 show the badge
                        // but keep the header color, state 8 shows "svip" on its own background,
                        // and any other value leaves the badge views as they were.
                        switch (mineInfoBean.getAppUser().getVipState()) {
                            case 1:
                                iv_image_vip.setVisibility(View.GONE);
                                tv_vip_num1.setVisibility(View.GONE);
                                rl_header_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                tvVipValue.setText("");
                                break;
                            case 2:
                                rl_header_bg.setBackgroundColor(Color.parseColor("#ED7DE9"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                break;
                            case 3:
                                rl_header_bg.setBackgroundColor(Color.parseColor("#5ADFFC"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                break;

                            case 4:
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                break;

                            case 5:
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                break;
                            case 6:
                                rl_header_bg.setBackgroundColor(Color.parseColor("#E6B32D"));
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                break;
                            case 7:
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setText("vip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                break;
                            case 8:
                                ivVipTypeIcon.setImageResource(R.mipmap.touming);
                                tv_vip_num1.setVisibility(View.VISIBLE);
                                tv_vip_num1.setBackgroundResource(R.mipmap.chaojihuiyuandise);
                                tv_vip_num1.setText("svip" + (mineInfoBean.getAppUser().getVipLv() == 0 ? 1 : mineInfoBean.getAppUser().getVipLv()));
                                break;
                        }
                    }
                    break;
                case 103:
                    startActivityForResult(new Intent(getActivity(), VideosListLoacalActivity.class), 102);

                    break;
                case 104:
                    TakesVideosActivity.jump_attesVideo(FgMine.this);

                    break;
                case 105:
                    showSelectVide();
                    break;
                case 1001:
                    addVideo((AddVideoModel) msg.obj);
                    break;
                case 1007:
                    tvVoice.setText("审核中");
                    tvVoice.setTextColor(Color.parseColor("#FF7F50"));
                    break;
                case 109:
                    // Reached only from the first-time video tip; it repeats the authVideo switch
                    // in onViewClicked, so a change to one of them has to be made in both.
                    switch (mineInfoBean.getUserDesc().getAuthVideo()) {
                        case 0:
                            DialogUtils.getInstance().showDialogOneButton((BaseActivity) getActivity(), "视频正在审核，不能进行其他操作", "确定");
                            break;
                        case 1:
                            showPlayorUpload();
                            break;
                        case 2:
                        case 3:
                            startVideo();
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Builds the common request body used by getMyInfo: the sign here is the MD5 of the user id
     * alone, plus the token and the id itself.
     */
    private BaseModel getModel() {
        BaseModel mBaseModel = new BaseModel();
        mBaseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        mBaseModel.setToken(userInfoBean.getAppUser().getToken());
        mBaseModel.setUserId(userInfoBean.getAppUser().getId());
        return mBaseModel;
    }

    /**
     * Does nothing without a logged-in user. The progress dialog appears only for pull-to-refresh,
     * but onComplete always dismisses the dialog and ends the refresh header, whether the request
     * is manual or not.
     */
    private void getMyInfo(boolean isRefresh) {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {//判斷是否登陸了不采取登陸
            return;
        }
        if (isRefresh) {
            ViewsUtils.showprogress(getActivity(), "个人数据更新中...");
        }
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
            public void onSuccess(Object mBaseModel) {
                super.onSuccess(mBaseModel);
                BaseEntity1 mBaseModel1 = (BaseEntity1) mBaseModel;
                ViewsUtils.showLog("time==>" + mBaseModel1.getTimestamps());
                if (mBaseModel1 != null && mBaseModel1.getStatus() == 200) {
                    Message message = new Message();
                    message.obj = mBaseModel1.getData();
                    message.what = 100;
                    // The 200 ms delay puts the view update on the handler's queue instead of
                    // running it inside the network callback.
                    handler.sendMessageDelayed(message, 200);

                } else {
                    ViewsUtils.showLog("msg===>" + mBaseModel1.getMsg() + "code==>" + mBaseModel1.getStatus());
                    Utils.showToast(getActivity(), mBaseModel1.getMsg() + "");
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

    private void getBalance() {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            return;
        }
        if (userInfoBean == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        if (userInfoBean.getAppUser() == null) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        // Users with sex value 1 get no balance request, so their money label keeps its layout
        // text; the same value also hides the video card in initViews.
        if (userInfoBean.getAppUser().getSex() == 1) {
            return;
        }


        ApiRequest.getBalance(Md5Util.md5(userInfoBean.getAppUser().getId())
                , userInfoBean.getAppUser().getToken()
                , userInfoBean.getAppUser().getId()
                , new ApiCallBack<BaseEntity1<PriceBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseEntity1<PriceBean> mBaseModel) {
                        super.onSuccess(mBaseModel);
                        if (mBaseModel.getStatus() == 200) {
                            PriceBean data = mBaseModel.getData();
                            // A missing payload or money value is shown as "0元" instead of leaving
                            // the previous amount on screen.
                            if (data != null && data.getMoney() != null) {
                                tvMineMoney.setText(data.getMoney() + "元");
                            } else {
                                tvMineMoney.setText("0" + "元");
                            }

                        }
                    }
                });
    }

    /**
     * 添加视频
     *
     * @param mAddVideoModel
     */
    private void addVideo(AddVideoModel mAddVideoModel) {
        // Registers an uploaded video with the server. On status 200 the local auth state is set
        // to 0 (under review), so later taps on the video row show the blocking dialog without
        // waiting for the next profile load.
        ApiRequest.addUserVideo(mAddVideoModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                ViewsUtils.dismissdialog();

            }

            @Override
            public void onSuccess(Object mBaseModel) {
                super.onSuccess(mBaseModel);
                BaseEntity1 mBaseModel1 = (BaseEntity1) mBaseModel;
                if (mBaseModel1 != null && mBaseModel1.getStatus() == 200) {
                    Utils.showToast("视频提交成功");
                    mineInfoBean.getUserDesc().setAuthVideo(0);
                    tvVideo.setText("审核中");
                    tvVideo.setTextColor(Color.parseColor("#FF7F50"));
                } else {
                    Utils.showToast(mBaseModel1.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    private void setDynamicData() {
        // For one to three posts, loads each post's first image into the slot with the same index,
        // with corner value 18 and the placeholder image while loading; with no posts the slots
        // keep their previous images.
        if (mineInfoBean.getTrends() != null && mineInfoBean.getTrends().size() > 0) {
            switch (mineInfoBean.getTrends().size()) {
                case 1:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(), 18, R.mipmap.zhanweitu);
                    break;
                case 2:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(), 18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic2, mineInfoBean.getTrends().get(1).getImage1(), 18, R.mipmap.zhanweitu);
                    break;
                case 3:
                    LoadImage.getInstance().load(getActivity(), ivDynamic1, mineInfoBean.getTrends().get(0).getImage1(), 18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic2, mineInfoBean.getTrends().get(1).getImage1(), 18, R.mipmap.zhanweitu);
                    LoadImage.getInstance().load(getActivity(), ivDynamic3, mineInfoBean.getTrends().get(2).getImage1(), 18, R.mipmap.zhanweitu);

                    break;
                default:
            }
        }
    }

    /**
     * 设置视频
     */
    private void setVideoData() {
        // Switches only visibility and icons: one to three videos show the same number of slots,
        // with play overlays on slots 2 and 3 and the small play icon on the add button. With no
        // videos the slots are hidden, the add icon returns and the "no video" text appears.
        if (mineInfoBean.getUserVideos() != null && mineInfoBean.getUserVideos().size() > 0) {
            switch (mineInfoBean.getUserVideos().size()) {
                case 1:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.GONE);
                    ivVideo3.setVisibility(View.GONE);
                    ivVideoPlay2.setVisibility(View.GONE);
                    ivVideoPlay3.setVisibility(View.GONE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);


                    break;
                case 2:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.GONE);
                    ivVideoPlay2.setVisibility(View.VISIBLE);
                    ivVideoPlay3.setVisibility(View.GONE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);


                    break;
                case 3:
                    ivVideo1.setVisibility(View.VISIBLE);
                    ivVideo2.setVisibility(View.VISIBLE);
                    ivVideo3.setVisibility(View.VISIBLE);
                    ivVideoPlay2.setVisibility(View.VISIBLE);
                    ivVideoPlay3.setVisibility(View.VISIBLE);
                    ivAddVideo.setImageResource(R.drawable.play_small_icons);
                    tvIsNovideo.setVisibility(View.GONE);


                    break;
            }
        } else {
            ivVideo1.setVisibility(View.GONE);
            ivVideo2.setVisibility(View.GONE);
            ivVideo3.setVisibility(View.GONE);
            ivAddVideo.setImageResource(R.drawable.wihte_add_icon);
            tvIsNovideo.setVisibility(View.VISIBLE);


        }
    }

    /**
     * 设置个人标签
     *
     * @param v
     * @param mData
     */

    private void setMyTextData(WrapLayout v, String mData, int res, int mPadding, int mMargin,
                               String textColor) {
        // Empty pieces, such as those from consecutive commas in the label string, produce no tag
        // view.
        if (TextUtils.isEmpty(mData)) {
            return;
        }
        v.addView(new MyTextView(getActivity(), mData, res, mPadding, textColor, mMargin));


    }

    /**
     * 设置图片
     */
    private void setPicData() {
        // The first album photo goes into ivAlbum1 and the second, if any, into ivAlbum2; with
        // only one photo ivAlbum2 gets the transparent image, and with none ivAlbum1 shows the
        // no-photos picture.
        if (mineInfoBean.getAlbums() != null && mineInfoBean.getAlbums().size() > 0) {
            ViewsUtils.showLog("not null pic");
            if (mineInfoBean.getAlbums().size() > 0) {
                LoadImage.getInstance().load(getActivity(), ivAlbum1, mineInfoBean.getAlbums().get(0).getPhoto(), 18, R.mipmap.zhanweitu);
                if (mineInfoBean.getAlbums().size() > 1) {
                    LoadImage.getInstance().load(getActivity(), ivAlbum2, mineInfoBean.getAlbums().get(1).getPhoto(), 18, R.mipmap.zhanweitu);
                } else {
                    ivAlbum2.setImageResource(R.mipmap.touming);
                }

            }
        } else {
            ivAlbum1.setImageResource(R.drawable.fangwen_no_photos);
        }


    }

    private void isNoVip(int type, String tilte, String content) {
        // The close button only dismisses; the confirm button opens the VIP screen and then
        // dismisses the dialog.
        DialogUtils.getInstance().showBecomeVip((BaseActivity) getActivity(), type, tilte, content, (holder, view, tDialog) -> {
            switch (view.getId()) {
                case R.id.iv_dialog_close:
                    tDialog.dismiss();
                    break;
                case R.id.btn_dialog_sure:
                    startActivity(new Intent(getActivity(), VipNewActivity.class));
                    tDialog.dismiss();

                    break;
            }
        });
    }

    /**
     * 用户最新约会
     */
    private void getDateList() {
        // Shows the user's latest activity card when the profile has one; an empty content field
        // is shown as "待定" (to be decided).
        if (mineInfoBean.getActivity() != null) {
            rlMineDateLayout.setVisibility(View.VISIBLE);
            llNodateData.setVisibility(View.GONE);
            tvDateTypeName.setText(mineInfoBean.getActivity().getTitle());

            if (TextUtils.isEmpty(mineInfoBean.getActivity().getContent())) {
                tvDateAdress.setText("待定");
            } else {
                tvDateAdress.setText(mineInfoBean.getActivity().getContent());
            }


            // createTime arrives as a numeric string and is parsed with Long.parseLong, which
            // throws NumberFormatException on a null, empty or non-numeric value before anything
            // is formatted.
            tvDateEndTime.setText("发起时间：" + TimeUtil.stampToYyyyMMddHHmm000(Long.parseLong(mineInfoBean.getActivity().getCreateTime())));

        } else {
            rlMineDateLayout.setVisibility(View.GONE);
            llNodateData.setVisibility(View.VISIBLE);

        }
    }
}
