/*
 * Lets the signed-in user change their password, with the header's right-hand text acting as the
 * submit control. The three inputs are checked locally, and validation stops at the first rule
 * that fails and shows a toast for it. Only after all checks pass is a single update request sent.
 * On status 200 the screen closes; any other status shows the server message and leaves the inputs
 * in place for another try. initEvents must run before a submit, because update reads the user's
 * id and token from the cached user info.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.UpdatePwdMode;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * @desc 修改密码：旧密码 + 两次新密码
 */
public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("修改密码");
        tvRight.setText("提交");
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The rules are checked in this order: old password present, new password accepted
                // by Utils.isPassWORD, then both new entries equal. For example, a valid new
                // password typed differently in the repeat field fails only the third rule.
                if (TextUtils.isEmpty(etOldPwd.getText())) {
                    showToast("请输入原密码");
                    return;
                }
                if (!Utils.isPassWORD(etPwd.getText().toString())) {
                    showToast("请输入6-20位数字和字母组合的新密码");
                    return;
                }
                // Compared as plain strings, so a trailing space in only one field counts as a
                // mismatch.
                if (!etPwd.getText().toString().equals(etPwdAgin.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }
                update();
                break;
        }
    }

    private void update() {
        ViewsUtils.showprogress(this);
        String userId = userInfoBean.getAppUser().getId();
        // The old password and both new entries are all sent, and the sign is the MD5 of the user
        // id.
        UpdatePwdMode mode = new UpdatePwdMode();
        mode.setUserId(userId);
        mode.setToken(userInfoBean.getAppUser().getToken());
        mode.setSign(Md5Util.md5(userId));
        mode.setOldPassword(etOldPwd.getText().toString());
        mode.setPassword1(etPwd.getText().toString());
        mode.setPassword2(etPwdAgin.getText().toString());
        ApiRequest.updatePwd(mode, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // tvTab is null once the view binding is cleared, so it serves as the sign that
                // the screen is gone and no toast or finish should run.
                if (tvTab == null) return;
                BaseEntity1 entity = (BaseEntity1) o;
                // A null body falls into the else branch and shows an empty toast.
                if (entity != null && entity.getStatus() == 200) {
                    showToast("密码修改成功");
                    finish();
                } else {
                    showToast("" + (entity != null ? entity.getMsg() : ""));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog opened at the start of update.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
