/*
 * Collects the inputs for a new group and submits them. The name, category and member count each
 * come back from a separate picker activity, and the description is typed into an on-screen field.
 * The icon comes from a photo that can be picked only after permissions are granted. The chosen
 * photo is shown at once but uploaded in the background, and groupIcon is set only when the upload
 * callback returns a URL. Pressing the confirm text checks the inputs in a fixed order; when all
 * are present, creatGroup posts them with the user's id, token and an MD5 sign of the id. A 200
 * status closes the screen, and any other reply opens a dialog leading to the VIP screen.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CreatGroupActivity extends BaseActivity {
    @BindView(R.id.et_group_desc)
    TextInputEditText etGroupDesc;
    /**
     * Holds the uploaded icon's URL, not the local file path. It stays empty until an upload
     * callback delivers a URL.
     */
    private String groupIcon;
    /**
     * These three are filled from picker results in onActivityResult and passed to GroupModle
     * unchanged.
     */
    private String groupName;
    private String groupNum;
    private String groupType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_gruop_header)
    ImageView ivGruopHeader;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.rl_group_type)
    RelativeLayout rlGroupType;
    private RxPermissions rxPermissions;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatgroup;
    }

    @Override
    protected void initViews() {
        this.tvTab.setText("创建群");
        this.tvRight.setText("确认");
    }

    /**
     * The photo flow and creatGroup read these two fields later, so creatGroup depends on UserUtil
     * already holding user info when this runs.
     */
    @Override
    protected void initEvents() {
        this.rxPermissions = new RxPermissions(this);
        this.userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.iv_gruop_header, R.id.tv_right, R.id.rl_group_name, R.id.rl_group_type, R.id.rl_group_num})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_gruop_header:
                // The photo picker opens only if all three permissions are granted; RxPermissions
                // emits one combined result to onPhotoPermissionResult.
                this.rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE").subscribe(this::onPhotoPermissionResult);
                return;
            case R.id.rl_group_name:
                intent = new Intent();
                intent.setClass(this, CheckGroupNameActivity.class);
                startActivityForResult(intent, 100);
                return;
            case R.id.rl_group_num:
                intent = new Intent();
                intent.setClass(this, SelectGroupNumActivity.class);
                startActivityForResult(intent, 102);
                return;
            case R.id.rl_group_type:
                intent = new Intent();
                intent.setClass(this, SelectGroupTypeActivity.class);
                startActivityForResult(intent, 101);
                return;
            case R.id.tv_right:
                // The checks run in the order name, type, member count, description, icon, and
                // only the first missing one is reported. A photo whose upload has not returned
                // yet still counts as no icon.
                if (TextUtils.isEmpty(this.groupName)) {
                    showToast("请输入群名称");
                    return;
                } else if (TextUtils.isEmpty(this.groupType)) {
                    showToast("请选择群分类");
                    return;
                } else if (TextUtils.isEmpty(this.groupNum)) {
                    showToast("请选择群人数");
                    return;
                } else if (!TextUtils.isEmpty(this.etGroupDesc.getText())) {
                    if (TextUtils.isEmpty(this.groupIcon)) {
                        showToast("请上传群头像");
                        return;
                    } else {
                        creatGroup();
                        return;
                    }
                } else {
                    showToast("请填写群介绍哦");
                    return;
                }
            default:
                return;
        }
    }

    private void onPhotoPermissionResult(Boolean granted) {
        if (granted) {
            TakePhotoActivity.startActivityForSiglePhoto(this, 10, false);
        } else {
            showToast("请打开权限才能使用哦");
        }
    }

    // 10: picked group icon; 100/101/102: chosen name, type and member count
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a non-null data intent is read. resultCode is not checked, so any picker that
        // returns data updates its field.
        if (requestCode != 10) {
            switch (requestCode) {
                case 100:
                    if (intent != null) {
                        this.groupName = intent.getStringExtra("groupName");
                        this.tvGroupName.setText(this.groupName);
                        return;
                    }
                    return;
                case 101:
                    if (intent != null) {
                        this.groupType = intent.getStringExtra("groupType");
                        this.tvGroupType.setText(this.groupType);
                        return;
                    }
                    return;
                case 102:
                    if (intent != null) {
                        this.groupNum = intent.getStringExtra("groupNum");
                        // The label adds a suffix meaning a group of that many people, while
                        // groupNum keeps the bare value that is sent to the server.
                        this.tvGroupNum.setText(this.groupNum + "人群");
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (intent == null) {
        } else {
            String dataPath = TakePhotoActivity.getDataPath(intent);
            // The preview is set from the local path before the upload starts, so it shows even if
            // the upload never yields a URL.
            this.ivGruopHeader.setImageBitmap(Utils.GetLocalOrNetBitmap(dataPath));
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(dataPath);
            // The upload runs asynchronously and only the first entry's URL is used. groupIcon is
            // left unchanged when the callback receives an empty list.
            UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON, arrayList, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> list) throws Exception {
                    if (list.size() == 0) {
                        return;
                    }
                    UploadFileInfo<String> uploadFileInfo = list.get(0);
                    ViewsUtils.showLog("getKey==>" + uploadFileInfo.getKey());
                    ViewsUtils.showLog("getBucket==>" + uploadFileInfo.getBucket());
                    ViewsUtils.showLog("getUrl==>" + uploadFileInfo.getUrl());
                    CreatGroupActivity.this.groupIcon = uploadFileInfo.getUrl();
                }
            });
        }
    }

    /**
     * The progress dialog stays up until a 200 reply or onComplete dismisses it.
     */
    private void creatGroup() {
        ViewsUtils.showprogress(this, "正在创建您的专属群聊...");
        GroupModle groupModle = new GroupModle();
        groupModle.setGroupClass(this.groupType);
        groupModle.setMinGroupName(this.groupName);
        groupModle.setGroupHeads(this.groupIcon);
        groupModle.setCountNum(this.groupNum);
        // sign is the MD5 of the user id. Token and id come from the user info captured in
        // initEvents.
        groupModle.setSign(Md5Util.md5(this.userInfoBean.getAppUser().getId()));
        groupModle.setToken(this.userInfoBean.getAppUser().getToken());
        groupModle.setUserId(this.userInfoBean.getAppUser().getId());
        groupModle.setContent(this.etGroupDesc.getText().toString());
        ApiRequest.creatGroup(groupModle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ViewsUtils.showLog("update header==>" + th.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    CreatGroupActivity.this.showToast("创建成功，等待审核");
                    ViewsUtils.dismissdialog();
                    CreatGroupActivity.this.finish();
                    return;
                }
                // Reached for a null body or any non-200 status. The message is empty when the
                // body is null, the cancel button has no action, and the other button opens
                // VipNewActivity.
                ViewsUtils.showTwoButtonDialogNo(CreatGroupActivity.this, true, "温馨提示", baseEntity1 == null ? "" : baseEntity1.getMsg() + "", "取消", "去看看", null, view -> CreatGroupActivity.this.startNewActivity(VipNewActivity.class));
            }

            @Override
            public void onFailure(Throwable th) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismissing here also covers the error path, where onError only logs.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
