/*
 * Shows the user's three verification badges (real-person photo, voice, video) and starts each
 * verification flow from a tap. initEvents reads the stored user info, paints the badges through
 * setRenzheng and subscribes to three event-bus streams. Bus events and delayed starts are turned
 * into Handler messages (105–108), so every badge change and screen launch runs in handleMessage
 * on the main thread. A photo returned by TakePhotoActivity (request 10) or the camera (request
 * 200) is uploaded, signed with an MD5 digest and submitted. A shared-preference flag links that
 * submission, onResume and onDestroy.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.video.TakesVideosActivity;
import com.sydatra.xlgapp.alluis.facecollect.FaceLivenessExpActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.RecordVoiceDialog;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenZhengActivity extends BaseActivity {
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_gril_tag1)
    TextView tvGrilTag1;
    @BindView(R.id.cd_header_tag)
    CardView cdHeaderTag;
    @BindView(R.id.tv_gril_tag2)
    TextView tvGrilTag2;
    @BindView(R.id.cd_header_tag1)
    CardView cdHeaderTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_renzheng_yuyin)
    TextView tvRenzhengYuyin;
    @BindView(R.id.cd_header_tag2)
    CardView cdHeaderTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_renzheng_shipin)
    TextView tvRenzhengShipin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_zhenren)
    ConstraintLayout clZhenren;
    @BindView(R.id.tv_renzheng_zhenren)
    TextView tvRenzhengZhenren;
    @BindView(R.id.cl_yuyin)
    ConstraintLayout clYuyin;
    @BindView(R.id.cl_shipin)
    ConstraintLayout clShipin;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Loaded once in initEvents and possibly null; every path that reads it (setRenzheng, the
     * voice and video clicks, the upload callbacks) runs only after a null check.
     */
    private UserInfoBean userInfoBean;//本地存错的用户信息
    /**
     * Base path for the camera photo: takePhoto uses it as the parent directory of
     * lams_header.jpg, and the request-200 branch of onActivityResult rebuilds the same file name
     * from it.
     */
    String realUserpath = "";

    /**
     * Output URI handed to the camera in takePhoto; the camera writes the full image there, so the
     * result intent is not read for the image.
     */
    private Uri mUri;
    /**
     * Built in initEvents, which must run before any click, because onClick, startRecordVoice and
     * startVideo all request permissions through it.
     */
    private RxPermissions rxPermissions;
    /**
     * Created lazily on the first voice tap and reused after that, so only one dialog instance
     * exists per activity.
     */
    private RecordVoiceDialog recordVoiceDialog;
    /**
     * Holds the three bus subscriptions from initEvents, so onDestroy can end them all with one
     * dispose call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onViewCreated(Bundle mBundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzheng_layout;
    }

    @Override
    protected void initViews() {
        // Sets the page title text to the certification-centre label.
        tvTab.setText("认证中心");
    }

    /**
     * Order matters here: user info and the permission helper are set up before the bus
     * subscriptions, so the first click or bus event finds both ready.
     */
    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        rxPermissions = new RxPermissions(this);
        if (userInfoBean != null) {
            // The two extra tags are made visible only when the sex code is exactly 2; for any
            // other value they keep the visibility set in the layout.
            if (userInfoBean.getAppUser().getSex() == 2) {
                tvGrilTag1.setVisibility(View.VISIBLE);
                tvGrilTag2.setVisibility(View.VISIBLE);
            }
            // Called only inside the null check, because setRenzheng reads userInfoBean without
            // checking it.
            setRenzheng();
        }
        // Each stream casts every bus item to RxMsg, so the bus is expected to carry only RxMsg
        // objects; this first one keeps String payloads and reacts only to the exact text
        // tijiaoshenhechenggong.
        disposables.add(RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {

            @Override
            public RxMsg apply(Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof String)
                    return true;
                return false;
            }
        }).map(new Function<RxMsg, Object>() {
            @Override
            public Object apply(RxMsg rxMsg) throws Exception {
                return rxMsg.getT();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String s = (String) o;
                if (s.equals("tijiaoshenhechenggong")) {
                    // Posts message 106 instead of touching the view here, so the video badge is
                    // switched to under-review inside handleMessage.
                    handler.sendEmptyMessage(106);
                }
            }
        }));

        // Same cast-and-filter chain as above; only the exact string yuyinjiexierro matters here,
        // and it leads to the parse-error toast through message 107.
        disposables.add(RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {

            @Override
            public RxMsg apply(Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof String)
                    return true;
                return false;
            }
        }).map(new Function<RxMsg, Object>() {
            @Override
            public Object apply(RxMsg rxMsg) throws Exception {
                return rxMsg.getT();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String s = (String) o;
                if (s.equals("yuyinjiexierro")) {
                    handler.sendEmptyMessage(107);
                }
            }
        }));

        // Keeps Integer payloads instead of strings; a value of 1044 posts message 108, which
        // marks the voice badge as under review. Any other integer is ignored.
        disposables.add(RxBus.getInstance().toObservable().map(new Function<Object, RxMsg>() {
            @Override
            public RxMsg apply(Object o) throws Exception {
                return (RxMsg) o;
            }
        }).filter(new Predicate<RxMsg>() {
            @Override
            public boolean test(RxMsg rxMsg) throws Exception {
                if (rxMsg.getT() instanceof Integer)
                    return true;
                return false;
            }
        }).map(new Function<RxMsg, Object>() {
            @Override
            public Object apply(RxMsg rxMsg) throws Exception {
                return rxMsg.getT();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int value = (int) o;
                if (value == 1044) {
                    handler.sendEmptyMessage(108);
                }
            }
        }));
    }

    /**
     * Runs after setRenzheng and after every return to this screen; when the preference holds
     * exactly success, it overrides the real-person badge with the verified style, whatever
     * authRealPhoto said.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SharePrefenceUtils.getString(this, "renzheng_tag_new") != null && SharePrefenceUtils.getString(this, "renzheng_tag_new").equals("success")) {
            tvRenzhengZhenren.setText("已认证");
            tvRenzhengZhenren.setTextColor(Color.parseColor("#42e695"));
            tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
        }
    }

    /**
     * Each tap is handled inline or sent on to a helper; back finishes the activity.
     */
    @OnClick({R.id.cl_zhenren, R.id.cl_shipin, R.id.cl_yuyin, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_zhenren:
                // RxPermissions emits one Boolean, true only when all three permissions are
                // granted. On true, TakePhotoActivity opens with request code 10, and its result
                // comes back in onActivityResult; on false, a toast asks the user to enable
                // permissions.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean b) throws Exception {
                                if (b) {
                                    TakePhotoActivity.startActivityForSiglePhoto(RenZhengActivity.this, 10, false);
                                } else {
                                    showToast("请打开权限才能使用哦");
                                }
                            }
                        });

                break;
            case R.id.cl_yuyin:
                // A tap does nothing until user info is loaded. Status 0 (shown as under review)
                // only opens an information dialog, 2 or 3 (not passed, not verified) starts
                // recording, and 1 or any other value is ignored.
                if (userInfoBean == null) break;
                int authVoice = userInfoBean.getUserDesc().getAuthVoice();
                switch (authVoice) {
                    default:
                        break;
                    case 0:
                        DialogUtils.getInstance().showDialogOneButton(this, "语音正在审核，不能进行其他操作", "确定");
                        break;
                    case 2:
                    case 3:
                        startRecordVoice();
                        break;
                }
                break;
            case R.id.cl_shipin:
                // Same status rules as the voice branch, applied to authVideo; recording starts
                // through startVideo.
                if (userInfoBean == null) break;
                int authVideo = userInfoBean.getUserDesc().getAuthVideo();
                switch (authVideo) {
                    default:
                        break;
                    case 0:
                        DialogUtils.getInstance().showDialogOneButton(this, "视频正在审核，不能进行其他操作", "确定");
                        break;
                    case 2:
                    case 3:
                        startVideo();
                        break;
                }
                break;
        }
    }

    /**
     * Created in a field initializer on the main thread, so it is bound to the main looper and
     * each message below updates views on the UI thread. 105 opens the video page, 106 and 108
     * mark video and voice as under review, and 107 shows the voice-parse error.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
                case 105:
                    TakesVideosActivity.jump_attesVideo(RenZhengActivity.this);
                    break;
                case 106:
                    tvRenzhengShipin.setText("审核中");
                    tvRenzhengShipin.setTextColor(Color.parseColor("#FF8F5D"));
                    tvRenzhengShipin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                    break;
                case 107:
                    // The toast appears only while tvTab is non-null, the same check the
                    // request-10 success callback uses before it touches any view.
                    if (tvTab != null) {
                        showToast("语音解析出错，请重新上传");
                    }
                    break;
                case 108:
                    tvRenzhengYuyin.setText("审核中");
                    tvRenzhengYuyin.setTextColor(Color.parseColor("#FF8F5D"));
                    tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                    break;
            }
        }
    };

    /**
     * Builds the file realUserpath/lams_header.jpg and creates its parent directories if they are
     * missing. Because of EXTRA_OUTPUT the camera saves the picture to that file, and the result
     * comes back with request code 200.
     */
    private void takePhoto() {
        ViewsUtils.showLog("realUserpath====>" + realUserpath);
        File mFilePhoto = new File(realUserpath, "lams_header.jpg");
        if (!mFilePhoto.getParentFile().exists()) {
            mFilePhoto.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            mUri = FileProvider.getUriForFile(this, "com.sydatra.xlgapp.FileProvider", mFilePhoto);
        } else {
            mUri = Uri.fromFile(mFilePhoto);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, 200);
    }

    /**
     * Both branches upload one image to the ICON target, take the first upload result and submit
     * it with subRenzheng. They differ in where the path comes from and in what happens after a
     * 200 status. Any other request code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) { // 单拍
            String dataPath = TakePhotoActivity.getDataPath(data);
            ArrayList<String> list = new ArrayList<>();
            list.add(dataPath);
            UpLoadUtils.uploadImages(RenZhengActivity.this, QinNiuYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadInfos) throws Exception {
                    // An empty upload list or missing user info ends here without a message, so
                    // the badge stays as it was.
                    if (uploadInfos.size() == 0 || userInfoBean == null) {
                        return;
                    }
                    UploadFileInfo<String> info = uploadInfos.get(0);
                    // The signature is the MD5 of key, user id, bucket and url joined with no
                    // separators, in that order. For example, key k, id 7, bucket b and url u hash
                    // the string k7bu; reordering the parts changes the digest.
                    ApiRequest.subRenzheng(Md5Util.md5(info.getKey() + userInfoBean.getAppUser().getId() + info.getBucket() + info.getUrl()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), info.getUrl(), info.getBucket(), info.getKey(), new ApiCallBack<BaseEntity1>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ViewsUtils.showLog("11111111111111==>" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseEntity1 model) {
                            super.onSuccess(model);
                            // Returns before touching any view when tvTab is null, so a late
                            // network reply cannot write into views that are gone.
                            if (tvTab == null) {
                                return;
                            }
                            if (model.getStatus() == 200) {
                                Utils.showToast("提交成功");
                                tvRenzhengZhenren.setText("审核中");
                                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                                tvRenzhengZhenren.setTextColor(Color.parseColor("#FF7F50"));
                                // Stores ishome before opening the liveness screen. onResume
                                // reacts only to success, so on return this value leaves the
                                // under-review badge set just above.
                                SharePrefenceUtils.putString(RenZhengActivity.this, "renzheng_tag_new", "ishome");
                                startNewActivity(FaceLivenessExpActivity.class);
                            } else {
                                // The + "" turns a null message into the text null rather than
                                // passing null to showToast.
                                Utils.showToast(model.getMsg() + "");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    });

                }
            });
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Joined as a plain string, so it names the same file as takePhoto's
            // File(realUserpath, "lams_header.jpg") only when realUserpath ends with a path
            // separator.
            String dataPath = realUserpath + "lams_header.jpg";
            ViewsUtils.showLog("dataPath===>" + dataPath);
            ArrayList<String> list = new ArrayList<>();
            list.add(dataPath);
            UpLoadUtils.uploadImages(RenZhengActivity.this, QinNiuYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> uploadInfos) throws Exception {
                    if (uploadInfos.size() == 0 || userInfoBean == null) {
                        return;
                    }
                    UploadFileInfo<String> info = uploadInfos.get(0);
                    ViewsUtils.showLog("getKey==>" + info.getKey());
                    ViewsUtils.showLog("getBucket==>" + info.getBucket());
                    ViewsUtils.showLog("getUrl==>" + info.getUrl());
                    ApiRequest.subRenzheng(Md5Util.md5(info.getKey() + userInfoBean.getAppUser().getId() + info.getBucket() + info.getUrl()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), info.getUrl(), info.getBucket(), info.getKey(), new ApiCallBack<BaseEntity1>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ViewsUtils.showLog("11111111111111==>" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseEntity1 model) {
                            super.onSuccess(model);
                            // Unlike the request-10 branch, a 200 status here only updates the
                            // badge: it does not check tvTab, does not write the preference and
                            // does not open the liveness screen.
                            if (model.getStatus() == 200) {
                                Utils.showToast("提交成功");
                                tvRenzhengZhenren.setText("审核中");
                                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                                tvRenzhengZhenren.setTextColor(Color.parseColor("#FF7F50"));
                            } else {
                                Utils.showToast(model.getMsg() + "");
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


    /**
     * Maps each of the three status codes to the same four looks: 0 under review, 1 verified, 2
     * not passed, 3 not verified. Any other value leaves that badge as the layout defined it. The
     * caller must ensure userInfoBean is non-null.
     */
    private void setRenzheng() {//判断是否认证
        int authRealPhoto = userInfoBean.getUserDesc().getAuthRealPhoto();
        switch (authRealPhoto) {
            case 0:
                tvRenzhengZhenren.setText("审核中");
                tvRenzhengZhenren.setTextColor(Color.parseColor("#FF8F5D"));
                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                break;
            case 1:
                tvRenzhengZhenren.setText("已认证");
                tvRenzhengZhenren.setTextColor(Color.parseColor("#42e695"));
                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
                break;
            case 2:
                tvRenzhengZhenren.setText("未通过");
                tvRenzhengZhenren.setTextColor(Color.parseColor("#E22B60"));
                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_weitongguo_line20);
                break;
            case 3:
                tvRenzhengZhenren.setText("未认证");
                tvRenzhengZhenren.setTextColor(Color.parseColor("#666666"));
                tvRenzhengZhenren.setBackgroundResource(R.drawable.shape_griy_line20_selecter);
                break;
        }
        // Voice uses the same four-way mapping; the click handler reads the same field to decide
        // whether recording may start.
        int authVoice = userInfoBean.getUserDesc().getAuthVoice();
        switch (authVoice) {
            case 0:
                tvRenzhengYuyin.setText("审核中");
                tvRenzhengYuyin.setTextColor(Color.parseColor("#FF8F5D"));
                tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                break;
            case 1:
                tvRenzhengYuyin.setText("已认证");
                tvRenzhengYuyin.setTextColor(Color.parseColor("#42e695"));
                tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
                break;
            case 2:
                tvRenzhengYuyin.setText("未通过");
                tvRenzhengYuyin.setTextColor(Color.parseColor("#E22B60"));
                tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_weitongguo_line20);
                break;
            case 3:
                tvRenzhengYuyin.setText("未认证");
                tvRenzhengYuyin.setTextColor(Color.parseColor("#666666"));
                tvRenzhengYuyin.setBackgroundResource(R.drawable.shape_griy_line20_selecter);
                break;
        }
        // Video status is mapped last. Bus message 106 can later override it with the under-review
        // look without re-reading user info.
        int authVideo = userInfoBean.getUserDesc().getAuthVideo();
        switch (authVideo) {
            case 0:
                tvRenzhengShipin.setText("审核中");
                tvRenzhengShipin.setTextColor(Color.parseColor("#FF8F5D"));
                tvRenzhengShipin.setBackgroundResource(R.drawable.shape_shenhezhong_line20);
                break;
            case 1:
                tvRenzhengShipin.setText("已认证");
                tvRenzhengShipin.setTextColor(Color.parseColor("#42e695"));
                tvRenzhengShipin.setBackgroundResource(R.drawable.shape_yirenzheng_line20);
                break;
            case 2:
                tvRenzhengShipin.setText("未通过");
                tvRenzhengShipin.setTextColor(Color.parseColor("#E22B60"));
                tvRenzhengShipin.setBackgroundResource(R.drawable.shape_weitongguo_line20);
                break;
            case 3:
                tvRenzhengShipin.setText("未认证");
                tvRenzhengShipin.setTextColor(Color.parseColor("#666666"));
                tvRenzhengShipin.setBackgroundResource(R.drawable.shape_griy_line20_selecter);
                break;
        }
    }

    /**
     * Asks for storage and microphone permissions, and the dialog is shown only when all of them
     * are granted. A denial is silent here, unlike the real-person path, which shows a toast.
     */
    private void startRecordVoice() {
        if (recordVoiceDialog == null)
            recordVoiceDialog = new RecordVoiceDialog();
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    // The simple class name is used as the fragment tag for the dialog.
                    recordVoiceDialog.show(getSupportFragmentManager(), RecordVoiceDialog.class.getSimpleName());
                }
            }
        });

    }

    private void startVideo() {
        // Asks for storage, microphone and camera together. On full grant, message 105 is posted
        // with a 200 ms delay, so TakesVideosActivity opens from handleMessage. A denial does
        // nothing.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    handler.sendEmptyMessageDelayed(105, 200);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed and pending messages cleared before super.onDestroy, so
        // neither a late bus event nor a still-queued delayed 105 can reach this activity after it
        // is destroyed.
        disposables.dispose();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Resets the flag to empty, so the next time this page opens, onResume does not show
        // verified from a success value left by an earlier visit.
        SharePrefenceUtils.putString(this, "renzheng_tag_new", "");
    }
}
