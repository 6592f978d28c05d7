/*
 * Offers two upgrade sizes, 500 or 2000, for the group whose id comes in the "group_id" extra. A
 * tap on either row opens a confirmation dialog, and only its callback calls upLv. upLv shows
 * progress, posts the level as a string, and closes the screen on status 200.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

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
 * 群人数已满时升级群（群主）：选 500 或 2000 人群，确认后调用 upLv。
 * 入参 "group_id"。
 */
public class SelectGroupNumUpActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    private String groupId;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectgroup_num_up;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("升级群");
        // Null when the extra is absent; upLv then returns without sending anything.
        groupId = getIntent().getStringExtra("group_id");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected void initEvents() {
    }

    @OnClick({R.id.iv_back, R.id.rl_500, R.id.rl_2000})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_500:
                confirm("500");
                break;
            case R.id.rl_2000:
                confirm("2000");
                break;
        }
    }

    private void confirm(String groupNum) {
        // The request starts only from this lambda, so dismissing the dialog sends nothing, and
        // each confirm sends its own request.
        ViewsUtils.showTwoButtonDialogNo(this, true, "温馨提示", "确定把群升级为" + groupNum + "人群吗？", "取消", "确定", null,
                v -> upLv(groupNum));
    }

    private void upLv(String groupNum) {
        // Checked before showprogress, so an early return leaves no progress dialog on screen.
        if (userInfoBean == null || groupId == null) {
            return;
        }
        ViewsUtils.showprogress(this, "正在升级...");
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setGroupId(groupId);
        model.setLevel(groupNum);
        // The sign is the MD5 of the user id followed directly by the group id. For example, ids
        // "12" and "34" hash "1234"; level is not part of it.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupId));
        ApiRequest.upLv(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // unbind nulls tvTab, so a response arriving after the screen is gone is ignored.
                if (tvTab == null) {
                    return;
                }
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    showToast("升级成功，群人数上限为" + groupNum + "人");
                    finish();
                } else {
                    // Any non-200 status shows the server's msg; string concatenation turns a null
                    // msg into the text "null".
                    showToast(baseEntity1 == null ? "升级失败" : "" + baseEntity1.getMsg());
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
