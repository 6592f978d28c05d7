/*
 * Account cancellation screen. The user types the password twice. Submitting checks that both
 * fields are filled and match, then asks for confirmation, and only after that calls cancel().
 * cancel() sends the password, an MD5 sign of the user id followed by the password, the token and
 * the user id through ApiRequest.cancelIation. On status 200 it passes null to saveUserInfo, opens
 * the login selection screen and closes this one; any other status shows the server's message.
 * userInfoBean is read in initEvents and used only by cancel().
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
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * @desc 注销账户
 */
public class CancellationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_agin)
    EditText etPwdAgin;
    /**
     * Taken from UserUtil in initEvents. cancel() calls getAppUser() on it without a check, so it
     * must hold a user before submit.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        tvRight.setText("提交");
        tvTab.setText("注销账户");
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    /**
     * 'password':xxx,
     * 'sign':'xxx',
     * 'token':'xxxxx',
     * 'userId':888888
     */
    private void cancel() {
        // The progress dialog opens before the request.
        ViewsUtils.showprogress(this, "正在注销，请稍后...");
        final BaseModel baseModel = new BaseModel();
        baseModel.setPassword(etPwd.getText().toString()+"");
        // The sign is the MD5 of the id and the raw password joined as text. For example, id 42
        // and password "abc" hash the string "42abc".
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + etPwd.getText().toString()));
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        ApiRequest.cancelIation(baseModel, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // Only status 200 counts as success. Any other status leaves the user on this
                // screen and shows the server's msg text; the added "" turns a null msg into the
                // text "null".
                if (baseEntity1.getStatus() == 200) {
                    SharePrefenceUtils.saveUserInfo(CancellationActivity.this, null);
                    startNewActivity(LoginSelecteActivity.class);
                    finish();
                } else {
                    showToast(baseEntity1.getMsg()+"");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The checks run in order, and the first one that fails shows its toast and stops
                // the submit. So a mismatch is only reported when both fields are filled.
                if (TextUtils.isEmpty(etPwd.getText())) {
                    showToast("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(etPwdAgin.getText())) {
                    showToast("请再输入一次密码");
                    return;
                }

                if (!etPwd.getText().toString().equals(etPwdAgin.getText().toString())) {
                    showToast("两次密码不一致");
                    return;
                }
                // cancel() runs only from the second listener, which goes with the "确定" label. The
                // first button's listener is null.
                ViewsUtils.showTwoButtonDialogNo(this, true, "提示", "是否确认注销账户？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
                break;
        }
    }
}
