/*
 * Shows one chat group's details and lets the current user act on them according to the role and
 * membership flags the server returns. Each onResume reloads the group through getGroupInfo, which
 * fills the local name, type, description and header fields and redraws the screen. Edits come
 * back through onActivityResult, update those fields and push the whole set to the server with
 * updateGroupInfo. Nearly every click first needs a loaded groupInfo, so nothing acts before the
 * first successful load. Leaving or dissolving the group closes both this screen and any
 * registered GroupChartActivity.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.mylibrary.image.LoadImage;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.BigImagesActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.ComplaintGroupActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.GroupModle;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.TakePhotoActivity;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.GroupUserView;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.pathle.rongYun.RongYunUtil;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {


    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_group_header)
    ImageView ivGroupHeader;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.tv_group_nums)
    TextView tv_group_nums;
    @BindView(R.id.tv_group_user_num)
    TextView tvGroupUserNum;
    @BindView(R.id.tv_clear_chart)
    TextView tvClearChart;
    @BindView(R.id.tv_join_group)
    TextView tvJoinGroup;
    @BindView(R.id.switch_btn_msgtis)
    Switch switch_btn_msgtis;
    @BindView(R.id.ll_yaoqing_friend)
    LinearLayout llYaoqingFriend;
    @BindView(R.id.ll_msg_tis)
    LinearLayout llMsgTis;
    @BindView(R.id.ll_group_manager)
    LinearLayout llGroupManager;
    @BindView(R.id.ll_check_all_group_user)
    LinearLayout llCheckAllGroupUser;
    @BindView(R.id.ll_group_user_content)
    LinearLayout llGroupUserContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Group id read from the launch intent in initViews; it is part of every request and of the
     * notification preference key.
     */
    private String groupId;
    /**
     * Current user's profile, set in initEvents; every request reads the id and token from it, so
     * it must be set before getGroupInfo first runs.
     */
    private UserInfoBean userInfoBean;
    /**
     * Editable copies of the group's name, type, description and header URL. getGroupInfo fills
     * them, edits overwrite one of them, and updateGroupInfo sends all four together.
     */
    private String groupName;
    private String groupType;
    private String groupDesc;
    private String groupHeader;
    /**
     * Created in initViews and used only to ask for the permissions the header photo picker needs.
     */
    private RxPermissions rxPermissions;
    /**
     * Last successful server response. It stays null until the first load succeeds, and the click
     * handlers return early while it is null.
     */
    private GroupsInfoBeans groupInfo;
    /**
     * Holds the getIsGag value from the last load; it is only forwarded to GroupManagerActivity
     * under the "group_stata" extra.
     */
    private int user_group_stata;

    /**
     * Starts this screen for one group. The "groupId" extra key must match the one initViews reads
     * back.
     */
    public static void jump(Context context, String groupId) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("群组信息");
        // Read here, before initEvents attaches listeners, because the preference key below and
        // all later requests depend on it.
        groupId = getIntent().getStringExtra("groupId");
        ivRight.setImageResource(R.mipmap.qunziliaotubiao);
        refreshLayout.setEnableLoadMore(false);
        rxPermissions = new RxPermissions(this);

        // The per-group preference stores 0 when notifications are wanted and 1 when muted, with 0
        // as the default. For example, a group with nothing stored shows the switch checked. The
        // listener is attached only later in initEvents, so setting the state here does not write
        // the preference back.
        if (SharePrefenceUtils.getInt(this, "msgtis" + groupId, 0) == 0) {
            switch_btn_msgtis.setChecked(true);
        } else {
            switch_btn_msgtis.setChecked(false);
        }
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGroupInfo();
            }
        });
        // Keeps the stored flag and the IM notification status in step: checked stores 0 and
        // passes status value 1, unchecked stores 1 and passes status value 0.
        switch_btn_msgtis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharePrefenceUtils.putInt(GroupInfoActivity.this, "msgtis" + groupId, 0);
                    RongYunUtil.getInstance().setRongGroupTs(Conversation.ConversationNotificationStatus.setValue(1), groupId);
                } else {
                    SharePrefenceUtils.putInt(GroupInfoActivity.this, "msgtis" + groupId, 1);
                    RongYunUtil.getInstance().setRongGroupTs(Conversation.ConversationNotificationStatus.setValue(0), groupId);
                }
            }
        });
    }

    /**
     * Reloads on every resume, including after returning from the edit screens, so the fields show
     * server state again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getGroupInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    /**
     * resultCode is not checked. A returned intent with data is taken as the edit, and a null
     * intent, such as when the user backs out without a result, changes nothing. Codes 100, 101
     * and 10 match the startActivityForResult calls made by the name, type and header rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data != null) {
                    groupName = data.getStringExtra("groupName");
                    tvGroupName.setText(groupName);
                    // Sends the full field set, not only the changed name, so the other fields
                    // must still hold their loaded values.
                    updateGroupInfo();
                }
                break;
            case 101:
                if (data != null) {
                    groupType = data.getStringExtra("groupType");
                    // The label is the type text with the same suffix getGroupInfo appends.
                    tvGroupType.setText(groupType + "群聊");
                    updateGroupInfo();
                }
                break;
            case 102:
                if (data != null) {
                    groupDesc = data.getStringExtra("group_desc");
                    updateGroupInfo();
                }
                break;
            case 10:
                if (data == null) {
                    return;
                }
                // Shows the picked local image at once, then uploads it. groupHeader changes to
                // the remote URL, and the server is updated, only after the upload returns at
                // least one result.
                String dataPath = TakePhotoActivity.getDataPath(data);
                Bitmap bitmap = Utils.GetLocalOrNetBitmap(dataPath);
                ivGroupHeader.setImageBitmap(bitmap);
                ArrayList<String> images = new ArrayList<>();
                images.add(dataPath);
                UpLoadUtils.uploadImages(this, QinNiuYunUtils.ICON, images, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        // An empty upload result leaves groupHeader and the server unchanged,
                        // although the local bitmap is already on screen.
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> upLoadHeaderImages = uploadFileInfos.get(0);
                        groupHeader = upLoadHeaderImages.getUrl();
                        updateGroupInfo();
                    }
                });

                break;
        }

    }


    /**
     * One handler for all clickable views, switched on view id. Each branch except back returns
     * quietly while groupInfo or its inner group is null, except the invite branch, which shows a
     * toast.
     */
    @OnClick({R.id.iv_back, R.id.ll_group_name, R.id.ll_group_type, R.id.ll_group_header, R.id.ll_group_desc, R.id.ll_group_manager, R.id.iv_group_header, R.id.tv_clear_chart, R.id.tv_join_group, R.id.ll_yaoqing_friend, R.id.ll_check_all_group_user, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_group_name:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                // Roles 0 and 1 cannot edit the name; the same test also gates the type and header
                // rows below.
                if (groupInfo.getRongMinGroup().getRole() == 0 || groupInfo.getRongMinGroup().getRole() == 1) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, CheckGroupNameActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_group_type:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                if (groupInfo.getRongMinGroup().getRole() == 0 || groupInfo.getRongMinGroup().getRole() == 1) {
                    return;
                }
                Intent intentGroupType = new Intent();
                intentGroupType.setClass(this, SelectGroupTypeActivity.class);
                startActivityForResult(intentGroupType, 101);
                break;
            case R.id.ll_group_header:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                if (groupInfo.getRongMinGroup().getRole() == 0 || groupInfo.getRongMinGroup().getRole() == 1) {
                    return;
                }
                // The picker starts with request code 10 only when every requested permission is
                // granted; onActivityResult handles that code.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                    if (granted) {
                        TakePhotoActivity.startActivityForSiglePhoto(GroupInfoActivity.this, 10, false);
                    } else {
                        showToast("请打开权限才能使用哦");
                    }
                });
                break;
            case R.id.ll_group_desc:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                GroupDescActivity.jump(this, groupInfo);
                break;
            case R.id.ll_group_manager:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                // Passes the loaded join rules, limits, role and gag flag to the manager screen as
                // extras.
                startActivity(new Intent(this, GroupManagerActivity.class)
                        .putExtra("groupId", groupId)
                        .putExtra("group_pic_is_on", groupInfo.getRongMinGroup().getPhotoJoin())
                        .putExtra("group_dia_is_on", groupInfo.getRongMinGroup().getDiaJoin())
                        .putExtra("group_dia_num", groupInfo.getRongMinGroup().getDiaNum())
                        .putExtra("group_rose", groupInfo.getRongMinGroup().getRole())
                        .putExtra("group_red_num", groupInfo.getRongMinGroup().getRedNum())
                        .putExtra("group_stata", user_group_stata)

                );
                break;
            case R.id.iv_group_header:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                // Opens the current header URL full size, using the header view as the shared
                // element.
                BigImagesActivity.jump(this, groupHeader, ivGroupHeader);
                break;
            case R.id.ll_check_all_group_user:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                // Role 0 cannot list members and gets a toast instead.
                if (groupInfo.getRongMinGroup().getRole() == 0) {
                    showToast("加入群聊以后才能看到群成员哦");
                    return;
                }

                GroupUserListActivity.jump(this, groupId, groupInfo.getRongMinGroup().getRole());
                break;
            case R.id.ll_yaoqing_friend:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    showToast("暂未获取到该群信息");
                    return;
                }
                // An isJoin value of 1 blocks inviting friends; any other value passes through to
                // the invite screen.
                if (groupInfo.getRongMinGroup().getIsJoin() == 1) {
                    showToast("您还没有加入此群，不能邀请您的好友加入");
                    return;
                }
                AddFriendForGroupActivity.jump(this, groupId, groupHeader, groupName);
                break;
            case R.id.tv_clear_chart:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确认清空聊天记录么", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the local message history of the group conversation. Only a true
                        // result counts as success, and both false and an error show the failure
                        // toast.
                        RongIM.getInstance().deleteMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                if (aBoolean) {
                                    showToast("清除成功");
                                } else {
                                    showToast("清空失败");
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                showToast("清空失败");
                            }
                        });
                    }
                });
                break;
            case R.id.iv_right:
                if (groupInfo == null || groupInfo.getRongMinGroup() == null) {
                    return;
                }
                // Opens a three-choice dialog: share, report, or cancel.
                DialogUtils.getInstance().showDialogSelecte(GroupInfoActivity.this, "", "分享群聊", "举报群聊", "", "取消", new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_content_1:
                                tDialog.dismiss();
                                ViewsUtils.showLog("image==>" + groupInfo.getRongMinGroup().getGroupHeads());
                                // The share card uses the user's nick in the title, the group
                                // description as content, a link ending in this groupId, and the
                                // group header image.
                                DialogUtils.getInstance().showDialogType10(GroupInfoActivity.this,
                                        userInfoBean.getAppUser().getNick() + "给您推荐了群聊",
                                        groupInfo.getRongMinGroup().getContent(),
                                        "https://share.example/h5/shareGrounp?groupId=" + groupId,
                                        groupInfo.getRongMinGroup().getGroupHeads());
                                break;
                            case R.id.tv_content_2:
                                ComplaintGroupActivity.Jump(GroupInfoActivity.this, groupId);
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                });

                break;
            case R.id.tv_join_group:
                if (groupInfo == null) {
                    return;
                }
                if (groupInfo.getRongMinGroup() == null) {
                    return;
                }

                // The button's action follows the role. Role 0 opens the join flow, roles 1 and 2
                // confirm and then leave, and role 3 confirms and then dissolves the group. Any
                // other role does nothing.
                switch (groupInfo.getRongMinGroup().getRole()) {
                    case 0:
                        AddGroupActivity.jump(this, groupInfo);

                        break;
                    case 1:
                        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确定要退出该群吗", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tuichu();
                            }
                        });
                        break;
                    case 2:
                        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确定要退出该群吗", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tuichu();
                            }
                        });
                        break;
                    case 3:
                        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确定要解散该群吗", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jieshan();
                            }
                        });
                }
                break;
        }
    }

    /**
     * Loads the group for this user and redraws the screen. The sign is the MD5 of the user id
     * followed directly by the group id as one string; for example, user 7 and group 42 hash
     * "742". The pull-to-refresh spinner is stopped in onComplete.
     */
    private void getGroupInfo() {
        GroupModle groupModle = new GroupModle();
        groupModle.setGroupId(groupId);
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupId));
        ApiRequest.getGroupInfo(groupModle, new ApiCallBack<BaseEntity1<GroupsInfoBeans>>() {
            @Override
            public void onFailure(Throwable e) {
                // A null bound view means the screen's views are gone, so the response is dropped
                // without touching the UI.
                if (tvJoinGroup == null) {
                    return;
                }
                showToast("请检查您的网络连接");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(BaseEntity1<GroupsInfoBeans> groupsInfoBeansBaseEntity1) {
                super.onSuccess(groupsInfoBeansBaseEntity1);
                if (tvJoinGroup == null) {
                    return;
                }
                if (groupsInfoBeansBaseEntity1 == null) {
                    return;
                }
                // Only status 200 updates the screen; any other status leaves the previous state
                // and shows nothing.
                if (groupsInfoBeansBaseEntity1.getStatus() == 200) {
                    groupInfo = groupsInfoBeansBaseEntity1.getData();
                    // Overwrites the editable fields with server values, discarding any edit still
                    // in flight.
                    groupDesc = groupInfo.getRongMinGroup().getContent();
                    groupType = groupInfo.getRongMinGroup().getGroupClass();
                    groupName = groupInfo.getRongMinGroup().getMinGroupName();
                    groupHeader = groupInfo.getRongMinGroup().getGroupHeads();
                    // isGag is kept for the manager screen extra.
                    user_group_stata = groupInfo.getRongMinGroup().getIsGag();

                    tvGroupName.setText(groupName);
                    tvGroupType.setText(groupType + "群聊");
                    tv_group_nums.setText(groupInfo.getRongMinGroup().getCountNum() + "人群");
                    tvGroupUserNum.setText("共" + groupInfo.getRongMinGroup().getUserNum() + "名群成员");
                    // Rebuilds the admin row before the membership-dependent views are set.
                    showGroupManager();
                    LoadImage.getInstance().load(GroupInfoActivity.this, ivGroupHeader, groupHeader);
                    // An isJoin of 2 shows the notification and clear-history rows. The role then
                    // decides whether the manager row shows and whether the button reads as leave
                    // or dissolve; role 0 changes nothing here.
                    if (groupInfo.getRongMinGroup().getIsJoin() == 2) {  // 已经在群里了
                        llMsgTis.setVisibility(View.VISIBLE);
                        tvClearChart.setVisibility(View.VISIBLE);
                        switch (groupInfo.getRongMinGroup().getRole()) {
                            case 0:

                                break;
                            case 1:
                                llGroupManager.setVisibility(View.GONE);
                                tvJoinGroup.setText("退出该群");
                                break;
                            case 2:
                                llGroupManager.setVisibility(View.VISIBLE);
                                tvJoinGroup.setText("退出该群");
                                break;
                            case 3:
                                llGroupManager.setVisibility(View.VISIBLE);
                                tvJoinGroup.setText("解散该群");
                                break;
                        }

                    } else {  // 没有加入群
                        tvClearChart.setVisibility(View.GONE);
                        // For users not in the group, the button shows the restricted-join label
                        // only when the user's sex is 1 and diaJoin is 2, or the sex is 2 and
                        // photoJoin is 2. Otherwise its text is left as it was.
                        if (userInfoBean.getAppUser().getSex() == 1 && groupInfo.getRongMinGroup().getDiaJoin() == 2) {
                            tvJoinGroup.setText("申请加入（加入限制）");
                        } else if (userInfoBean.getAppUser().getSex() == 2 && groupInfo.getRongMinGroup().getPhotoJoin() == 2) {
                            tvJoinGroup.setText("申请加入（加入限制）");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fills the admin row with one GroupUserView per admin, each opening that admin's profile. The
     * Observable has no scheduler, so its body runs synchronously on the calling thread at
     * subscribe(), and nothing is emitted.
     */
    private void showGroupManager() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // A null or empty admin list returns before removeAllViews, so any admin views
                // from an earlier load stay on screen.
                if (groupInfo.getAdminList() == null) {
                    return;
                }
                if (groupInfo.getAdminList().size() <= 0) {
                    return;
                }
                ViewsUtils.showLog("size==>" + groupInfo.getAdminList().size());
                if (llGroupUserContent != null) {
                    llGroupUserContent.removeAllViews();
                }
                for (int i = 0; i < groupInfo.getAdminList().size(); i++) {
                    GroupUserView groupUserView = new GroupUserView(GroupInfoActivity.this, groupInfo.getAdminList().get(i).getNick(), groupInfo.getAdminList().get(i).getUserheads());
                    // Copies the loop index into an effectively final variable so each click
                    // listener reads its own admin.
                    int finalI = i;
                    groupUserView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GroupInfoActivity.this, OthersInforActivity.class).putExtra("targeId", groupInfo.getAdminList().get(finalI).getUserId()));
                        }
                    });
                    llGroupUserContent.addView(groupUserView);
                }
            }
        }).subscribe();
    }

    /**
     * Pushes the complete local field set, not a diff, to the server. Here the sign is the MD5 of
     * the user id alone.
     */
    private void updateGroupInfo() {
        GroupModle groupModle = new GroupModle();
        groupModle.setUserId(userInfoBean.getAppUser().getId());
        groupModle.setToken(userInfoBean.getAppUser().getToken());
        groupModle.setContent(groupDesc);
        groupModle.setGroupId(groupId);
        groupModle.setGroupHeads(groupHeader);
        groupModle.setGroupClass(groupType);
        groupModle.setMinGroupName(groupName);
        groupModle.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        ApiRequest.updateGroupInfo(groupModle, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                ViewsUtils.showLog("update groupinfo" + baseEntity1.getStatus());
                if (tvTab == null) {
                    return;
                }
                // On a non-200 status, shows the server message and reloads so the screen drops
                // the rejected edit.
                if (baseEntity1.getStatus() != 200) {
                    showToast("" + baseEntity1.getMsg());
                    getGroupInfo();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (tvTab == null) {
                    return;
                }
                // A transport failure reloads without a message, which also reverts the displayed
                // edit to server state.
                getGroupInfo();
            }
        });
    }

    /**
     * Dissolves the group, signing with the MD5 of the group id alone. A progress dialog is shown
     * here and closed in onComplete.
     */
    private void jieshan() {
        ViewsUtils.showprogress(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(groupId));
        baseModel.setGroupId(groupId);
        ApiRequest.jiesan(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1.getStatus() == 200) {
                    showToast("解散成功");
                    // The open group chat is found by class simple name in the application's
                    // activity registry and finished, so the user does not land back in a
                    // dissolved group's chat.
                    if (MyApplication.getActivity(GroupChartActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(GroupChartActivity.class.getSimpleName()).finish();
                    }
                    finish();
                } else {
                    showToast("" + baseEntity1.getMsg());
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
     * Leaves the group, signing with the MD5 of the user id. The progress dialog, the status
     * handling and the closing of the group chat follow the same pattern as dissolving.
     */
    private void tuichu() {
        ViewsUtils.showprogress(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        baseModel.setGroupId(groupId);
        ApiRequest.tuichu(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                // Only status 200 finishes the screens; any other status shows the server message
                // and stays here.
                if (baseEntity1.getStatus() == 200) {
                    showToast("退出成功");
                    if (MyApplication.getActivity(GroupChartActivity.class.getSimpleName()) != null) {
                        MyApplication.getActivity(GroupChartActivity.class.getSimpleName()).finish();
                    }
                    finish();
                } else {
                    showToast("" + baseEntity1.getMsg());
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


}
