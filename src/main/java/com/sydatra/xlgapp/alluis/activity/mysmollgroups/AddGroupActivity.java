/*
 * Lets the current user apply to join the group passed in the intent, picking one of three join
 * requests from the group's settings and the user's profile. initEvents reads the group and the
 * cached user, shows the diamond-total row or the photo row, and works out the isRengzheng code.
 * The send button then checks the diamond balance or the uploaded photo before calling
 * getJoinGroup, getJoinGroup_boy or getJoinGroup_gril. The photo goes through TakePhotoActivity,
 * onActivityResult and an upload whose URL lands in imageStr. After a successful paid or photo
 * join, a red-packet or image message is posted to the group through RongIM and the group chat
 * opens.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GiftListActivity;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_group_desc)
    TextInputEditText etGroupDesc;
    @BindView(R.id.tl_qunzhu_contentlayout)
    TextInputLayout tlQunzhuContentlayout;
    @BindView(R.id.iv_add_iamge)
    ImageView ivAddIamge;
    @BindView(R.id.ll_pic_add_group)
    LinearLayout llPicAddGroup;
    @BindView(R.id.tv_add_dia_num)
    TextView tvAddDiaNum;
    @BindView(R.id.ll_redpaper_add_group)
    LinearLayout llRedpaperAddGroup;
    /**
     * Group to join, read from the "groupinfo" extra in initEvents; while null both panels stay
     * hidden and the send button does nothing.
     */
    private GroupsInfoBeans groupInfo;
    /**
     * Cached current user, read again in onResume so a balance changed elsewhere (for example on
     * the recharge screen) is seen by the next send.
     */
    private UserInfoBean userInfoBean;

    private RxPermissions rxPermissions;
    /**
     * Local path of the last picked photo; it feeds only the preview and the upload.
     */
    private String dataPath = "";
    /**
     * URL of the uploaded photo; it stays null until the upload callback runs, so a photo-required
     * send is refused until then, even when the preview already shows the picture.
     */
    private String imageStr;
    /**
     * Verification code appended as the last field of the red-packet extra; it stays "0" unless
     * initEvents finds an auth flag set.
     */
    private String isRengzheng = "0";

    /**
     * Puts the group under the "groupinfo" key, which initEvents reads back with
     * getSerializableExtra.
     */
    public static void jump(Context context, GroupsInfoBeans mListBean) {
        Intent intent = new Intent(context, AddGroupActivity.class);
        intent.putExtra("groupinfo", mListBean);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvRight.setText("发送");

        tvTab.setText("申请加群");
        // Created here so the photo button can request permissions later.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        groupInfo = (GroupsInfoBeans) getIntent().getSerializableExtra("groupinfo");
        // The two panels are independent: the diamond row shows only for diaJoin 2 with sex 1, the
        // photo row only for photoJoin 2 with sex 2; the send handler tests the same pairs.
        if (groupInfo != null && userInfoBean != null) {
            if (groupInfo.getRongMinGroup().getDiaJoin() == 2 && userInfoBean.getAppUser().getSex() == 1) {
                llRedpaperAddGroup.setVisibility(View.VISIBLE);
                tvAddDiaNum.setText("总金额：         " + groupInfo.getRongMinGroup().getDiaNum() + "  钻石");
            }
            if (groupInfo.getRongMinGroup().getPhotoJoin() == 2 && userInfoBean.getAppUser().getSex() == 2) {
                llPicAddGroup.setVisibility(View.VISIBLE);
            }
        }
        // Video auth wins and gives "2"; otherwise voice gives "1" and real-photo then overrides
        // it with "3". Example: video 0, voice 1, real photo 1 gives "3"; no flag set keeps "0".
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.iv_add_iamge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Nothing is sent until both the user and the group are known.
                if (userInfoBean==null||groupInfo==null){
                    return;
                }
                // These branches mirror the panels shown in initEvents; a user who matches neither
                // rule goes through the plain addGroup request.
                if (userInfoBean.getAppUser().getSex() == 1 && groupInfo.getRongMinGroup().getDiaJoin() == 2) {
                    // Example: a balance of 50 against a group price of 100 opens the recharge
                    // dialog and sends nothing; a balance of 100 or more goes on to addGroup_boy.
                    if (userInfoBean.getAppUser().getDiamondNum() < groupInfo.getRongMinGroup().getDiaNum()) {


                        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "群主设置了钻石加群，您的钻石余额不足，是否去充值？", "取消", "去充值", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Opens the recharge screen; coming back triggers onResume, which
                                // reloads the balance for the next try.
                                startNewActivity(GiftListActivity.class);
                                return;

                            }
                        });
                        return;
                    }else{
                        addGroup_boy();
                    }

                }else if (userInfoBean.getAppUser().getSex()==2&&groupInfo.getRongMinGroup().getPhotoJoin()==2){
                    // Empty until the upload started in onActivityResult has returned a URL.
                    if (TextUtils.isEmpty(imageStr)) {
                        showToast("群主设置必须发送一张照片才能加群哦");
                        return;
                    }else{
                        addGroup_gril();
                    }

                }else{
                    addGroup();
                }
                break;

            case R.id.iv_add_iamge:
                // All three permissions must be granted; the picker opens for a single photo with
                // request code 10, which onActivityResult matches.
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted) {
                                TakePhotoActivity.startActivityForSiglePhoto(AddGroupActivity.this, 10, false);
                            } else {
                                showToast("请打开权限才能使用哦");
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_addgroup;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 系统相机/相册
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                dataPath = TakePhotoActivity.getDataPath(data);
                // Preview only; a null bitmap keeps the old image, but the upload below still runs
                // with the path.
                Bitmap bitmap = Utils.GetLocalOrNetBitmap(dataPath);
                if (bitmap != null) {
                    ivAddIamge.setImageBitmap(bitmap);
                }

                ArrayList<String> list = new ArrayList<>();
                list.add(dataPath);
                // Uploads the single path under the ICON target; the callback keeps only the first
                // returned file's URL and ignores an empty result.
                UpLoadUtils.uploadImages(AddGroupActivity.this, QinNiuYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {

                        if (uploadFileInfos.size() == 0) {
                            return;
                        }

                        UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                        ViewsUtils.showLog("getKey==>" + uploadFileInfo.getKey());
                        ViewsUtils.showLog("getBucket==>" + uploadFileInfo.getBucket());
                        ViewsUtils.showLog("getUrl==>" + uploadFileInfo.getUrl());
                        imageStr = uploadFileInfo.getUrl();


                    }
                });
            }
        }
    }


    /**
     * Plain request with no diamond or photo condition. The GroupModle carries a sign of
     * Md5Util.md5 over userId + groupId, plus the name, id, token and optional message. On status
     * 200 a pending-approval dialog closes the screen; a non-200 reply that has a message shows it
     * and also closes the screen.
     */
    private void addGroup() {
        ViewsUtils.showprogress(this, "申请中...");
        GroupModle modle = new GroupModle();
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupInfo.getRongMinGroup().getId()));
        modle.setGroupName(groupInfo.getRongMinGroup().getMinGroupName());
        modle.setGroupId(groupInfo.getRongMinGroup().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        // The message is optional; an empty field leaves content unset.
        if (!TextUtils.isEmpty(etGroupDesc.getText())) {
            modle.setContent(etGroupDesc.getText().toString());
        }
        modle.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getJoinGroup(modle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                // A null tvTab, as left by the binding's unbind, stops the callback from touching
                // released views.
                if (tvTab == null) return;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    DialogUtils.getInstance().showDialogOneButton(AddGroupActivity.this, "您已成功申请加入该群，待管理员或者群主同意后即可进入", "知道了", () -> {
                        finish();
                    });
                }else if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getMsg())){
                    DialogUtils.getInstance().showDialogOneButton(AddGroupActivity.this, baseEntity.getMsg(), "知道了", () -> {
                        finish();
                    });
                }
            }

            // Failures show nothing; the progress dialog is closed only in onComplete.
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();

            }
        });
    }

    /**
     * Photo join: the same model as addGroup, plus applyPhoto set to the uploaded URL. On status
     * 200 it posts the photo to the group and opens the group chat at once instead of showing the
     * approval dialog.
     */
    private void addGroup_gril() {
        ViewsUtils.showprogress(this, "申请中...");
        GroupModle modle = new GroupModle();
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupInfo.getRongMinGroup().getId()));
        modle.setGroupName(groupInfo.getRongMinGroup().getMinGroupName());
        modle.setGroupId(groupInfo.getRongMinGroup().getId());
        modle.setApplyPhoto(imageStr);
        modle.setToken(userInfoBean.getAppUser().getToken());
        if (!TextUtils.isEmpty(etGroupDesc.getText())) {
            modle.setContent(etGroupDesc.getText().toString());
        }
        modle.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getJoinGroup_gril(modle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvTab == null)
                    return;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    // Uses imageStr and groupInfo as they stand when the reply arrives.
                    sendImageMsg();
                    GroupChartActivity.jump(AddGroupActivity.this, groupInfo.getRongMinGroup().getId(), groupInfo.getRongMinGroup().getMinGroupName());
                }else if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getMsg())){
                    DialogUtils.getInstance().showDialogOneButton(AddGroupActivity.this, baseEntity.getMsg(), "知道了", () -> {
                        finish();
                    });
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();

            }
        });
    }

    /**
     * Diamond join: the same model as addGroup, with the balance already checked in the send
     * handler. On status 200 the reply's data, as a string, becomes the red-packet payload before
     * the group chat opens; null data skips the message but still opens the chat.
     */
    private void addGroup_boy() {
        ViewsUtils.showprogress(this, "申请中...");
        GroupModle modle = new GroupModle();
        modle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupInfo.getRongMinGroup().getId()));
        modle.setGroupName(groupInfo.getRongMinGroup().getMinGroupName());
        modle.setGroupId(groupInfo.getRongMinGroup().getId());
        modle.setToken(userInfoBean.getAppUser().getToken());
        if (!TextUtils.isEmpty(etGroupDesc.getText())) {
            modle.setContent(etGroupDesc.getText().toString());
        }
        modle.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.getJoinGroup_boy(modle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity) {
                super.onSuccess(baseEntity);
                if (tvTab == null)
                    return;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    if (baseEntity.getData() != null) {
                        sendRedPaperMsg(baseEntity.getData().toString());
                    }
                    GroupChartActivity.jump(AddGroupActivity.this, groupInfo.getRongMinGroup().getId(), groupInfo.getRongMinGroup().getMinGroupName());
                }else if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getMsg())){
                    DialogUtils.getInstance().showDialogOneButton(AddGroupActivity.this, baseEntity.getMsg(), "知道了", () -> {
                        finish();
                    });
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();

            }
        });
    }

    /**
     * 发布一张照片
     */
    private void sendImageMsg() {

        // Builds a group message from the current user carrying the uploaded photo URL; the two
        // strings passed to sendMessage are the push content and push data.
        DestroyAfterLookMessage destroyAfterLookMessage = DestroyAfterLookMessage.obtain(userInfoBean.getAppUser().getId(), imageStr, "", 1);
        Message msg = Message.obtain(groupInfo.getRongMinGroup().getId(), Conversation.ConversationType.GROUP, destroyAfterLookMessage);
        RongIM.getInstance().sendMessage(msg, "新人来了", "又有新伙伴加入哦", new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Errors are only logged; the join has already succeeded, so nothing is undone.
                ViewsUtils.showLog("发送失败" + errorCode);
            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });

    }

    private void sendRedPaperMsg(String data) {
        // Pipe-separated string built from vipState, sex, age, several fixed fields, vipLv and,
        // last, isRengzheng. Example: with isRengzheng "3" the string ends in "|1|3".
        String extra = userInfoBean.getAppUser().getVipState() +
                "|" + userInfoBean.getAppUser().getSex() +
                "|" + userInfoBean.getAppUser().getAge() +
                "|0|" + 2 +
                "|0|0|0|" + userInfoBean.getAppUser().getVipLv() +
                "|0|礼物|1|" + isRengzheng;

        // The data string returned by the server becomes the red packet's payload.
        RadPaperMessage radPaperMessage = RadPaperMessage.obtain(userInfoBean.getAppUser().getId(), "大家好，新人多多关照哦", data, 2, extra);
        Message msg = Message.obtain(groupInfo.getRongMinGroup().getId(), Conversation.ConversationType.GROUP, radPaperMessage);
        RongIM.getInstance().sendMessage(msg, "红包来了", "虚恋馆有人发红包，快去看看", new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ViewsUtils.showLog("发送失败" + errorCode);
                // Unlike sendImageMsg, a failure here is also shown to the user.
                showToast("红包消息发送失败");
            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }
}
