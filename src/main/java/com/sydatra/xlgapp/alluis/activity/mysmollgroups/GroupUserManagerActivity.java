/*
 * Shows one group member's role and lets the viewer, depending on their own role, make or unmake
 * that member an admin or remove them from the group. jump packs the group id, member id, both
 * roles and nickname into the Intent; initViews reads them back under the same keys. showRole
 * decides which action buttons appear. Each action asks for confirmation, then sends a request
 * built by getModel. A successful admin change updates role and reruns showRole, and a successful
 * removal closes the screen.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 群成员管理：群主可设/取消管理员（shezhiguanliyuan / quxiaoguanliyuan），
 * 群主和管理员可把身份比自己低的成员移出本群（yiychubenqun）。
 * 身份：1 普通成员，2 管理员，3 群主。请求里 adminId 是自己，userId 是被管理的成员。
 */
public class GroupUserManagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.tv_set_manager)
    TextView tvSetManager;
    @BindView(R.id.tv_remove_group)
    TextView tvRemoveGroup;
    private String groupId;
    private String userId;
    private String nick;
    /**
     * Role of the member being managed: 1 member, 2 admin, 3 owner.
     */
    private int role;
    /**
     * Role of the signed-in user in this group, on the same 1 to 3 scale.
     */
    private int myRoles;
    private UserInfoBean userInfoBean;

    /**
     * The extra keys written here must match the ones initViews reads.
     */
    public static void jump(Context context, String groupId, String userId, int role, int myRoles, String nick) {
        context.startActivity(new Intent(context, GroupUserManagerActivity.class)
                .putExtra("group_id", groupId)
                .putExtra("user_id", userId)
                .putExtra("role", role)
                .putExtra("my_roles", myRoles)
                .putExtra("nick", nick));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_user_manager;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("管理设置");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        groupId = getIntent().getStringExtra("group_id");
        userId = getIntent().getStringExtra("user_id");
        nick = getIntent().getStringExtra("nick");
        // Missing roles default to 1. With both at 1 neither action button shows, since 1 is not
        // greater than 1 and the viewer is not the owner.
        role = getIntent().getIntExtra("role", 1);
        myRoles = getIntent().getIntExtra("my_roles", 1);
        tvUserName.setText(nick);
        showRole();
    }

    @Override
    protected void initEvents() {
    }

    private void showRole() {
        tvUserRole.setText(role == 3 ? "群主" : role == 2 ? "管理员" : "群成员");
        // Only the owner may change admins, and never on the owner's own row.
        tvSetManager.setVisibility(myRoles == 3 && role != 3 ? View.VISIBLE : View.GONE);
        tvSetManager.setText(role == 2 ? "取消管理员" : "设为管理员");
        // Removal needs a strictly higher role. An owner (3) can remove admins (2) and members
        // (1), an admin (2) can remove only members (1), and equal roles see no button.
        tvRemoveGroup.setVisibility(myRoles > role ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_set_manager, R.id.tv_remove_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_set_manager:
                // Read before the dialog opens, so the confirm action flips exactly the state that
                // was shown; for example, role 2 leads to setManager(false).
                boolean isManager = role == 2;
                ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示",
                        (isManager ? "确定取消" + nick + "的管理员吗？" : "确定把" + nick + "设为管理员吗？"), "取消", "确定", null,
                        v -> setManager(!isManager));
                break;
            case R.id.tv_remove_group:
                ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确定把" + nick + "移出本群吗？", "取消", "确定", null,
                        v -> removeUser());
                break;
        }
    }

    /**
     * Dereferences userInfoBean without a check, so callers test it for null first.
     */
    private BaseModel getModel() {
        BaseModel model = new BaseModel();
        // adminId is the acting user; userId is the member being acted on.
        model.setAdminId(userInfoBean.getAppUser().getId());
        model.setUserId(userId);
        model.setGroupId(groupId);
        model.setToken(userInfoBean.getAppUser().getToken());
        // Signed with the MD5 of the viewer's id followed by the member's id, not the group id.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + userId));
        return model;
    }

    /**
     * manager true promotes the member to admin; false demotes them to a plain member.
     */
    private void setManager(boolean manager) {
        // Checked before showing progress, so no dialog is left open when nothing is sent.
        if (userInfoBean == null) {
            return;
        }
        ViewsUtils.showprogress(this);
        ApiCallBack<BaseEntity1> callBack = new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // tvTab becomes null after unbind, so late replies change nothing on screen.
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // The local role changes only after the server accepts. showRole then redraws
                    // the label, the button text and visibility from it.
                    role = manager ? 2 : 1;
                    showRole();
                    showToast("设置成功");
                } else {
                    // Shows the server's message on rejection, or a generic text when the body is
                    // null.
                    showToast(baseEntity1 == null ? "设置失败" : "" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened before the request.
                ViewsUtils.dismissdialog();
            }
        };
        if (manager) {
            ApiRequest.shezhiguanliyuan(getModel(), callBack);
        } else {
            ApiRequest.quxiaoguanliyuan(getModel(), callBack);
        }
    }

    private void removeUser() {
        if (userInfoBean == null) {
            return;
        }
        ViewsUtils.showprogress(this);
        ApiRequest.yiychubenqun(getModel(), new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    showToast("已移出本群");
                    // Closes the screen once the member is removed, since there is nothing left to
                    // manage.
                    finish();
                } else {
                    showToast(baseEntity1 == null ? "操作失败" : "" + baseEntity1.getMsg());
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
