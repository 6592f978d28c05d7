/*
 * Sets a new password after a reset and signs the user in with it. As the user types,
 * Utils.isPassWORD decides whether the confirm row looks enabled. Confirming checks the text again
 * and submits the code and phone from the REGISTER_CODE and REGISTER_PHONE preferences, the new
 * password, and an MD5 sign. On a 200 reply it hands the returned user to UserUtil, opens
 * MainActivity, posts message 120 so the handler closes the selection and login screens, and
 * finishes. Pressing back reopens the selection screen when none is registered.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.forgetUserBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UpdateNewPWDActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Holds the latest typed text but only drives the button style; submission reads etPwd
     * directly.
     */
    private String pwd;
    // Closes the login screens once the password has been reset
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Unlike the SMS login flow, both login screens are finished here whenever they are
            // registered, with no user-state check.
            if (msg.what == 120) {
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                }
                if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(LoginActivity.class.getSimpleName()).finish();
                }
            }
        }
    };

    @Override
    protected void initViews() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwd = s.toString();
                // Only the look changes: a passing password gets the violet background and white
                // text, and any other text gets the gray box. The row is clickable either way.
                if (Utils.isPassWORD(pwd)) {

                    llConfirm.setBackgroundResource(R.drawable.shape_violet20_bg);
                    tvSure.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    llConfirm.setBackgroundResource(R.drawable.determine_the_gray_box);
                    tvSure.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setnewpwd;
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already run. If no selection screen is registered, one is
        // started so the user is not left without a login entry point.
        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) == null) {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                // A password that fails Utils.isPassWORD shows a toast and sends no request.
                if (!Utils.isPassWORD(etPwd.getText().toString())) {
                    showToast("\u8bf7\u8f93\u51656-20\u4f4d\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u5408\u7684\u5bc6\u7801");
                    return;
                }
                login();
                break;
        }
    }

    private String getSign() {
        // The sign is the MD5 of the password followed by the stored phone. For "abc123" and
        // "13800000000", it hashes "abc12313800000000", which is the reverse order from the code
        // login sign.
        return Md5Util.md5(etPwd.getText().toString() + SharePrefenceUtils.getString(this, "REGISTER_PHONE"));
    }

    private void login() {
        ViewsUtils.showprogress(this);
        // The arguments go in this order: stored code, new password, stored phone, then sign.
        ApiRequest.forgetPWDSub(SharePrefenceUtils.getString(this, "REGISTER_CODE")
                , etPwd.getText().toString()
                , SharePrefenceUtils.getString(this, "REGISTER_PHONE")
                , getSign()
                , new ApiCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        BaseEntity1<forgetUserBean> entity = (BaseEntity1) bean;
                        // A null reply returns silently. Any non-200 status logs the message and
                        // shows it as a toast, and the user stays here.
                        if (entity == null || entity.getStatus() != 200) {
                            if (entity == null) {
                                return;
                            }
                            ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            showToast("" + entity.getMsg());
                            return;
                        }
                        forgetUserBean userInfoBean = entity.getData();

                        // The returned bean is handed to UserUtil before MainActivity starts.
                        UserUtil.getInstance().setMyUserInfo(userInfoBean);
                        startNewActivity(MainActivity.class);

                        // Queued before finish(), so the handler still closes the earlier login
                        // screens after this one ends.
                        handler.sendEmptyMessage(120);
                        showToast("\u5bc6\u7801\u5df2\u627e\u56de");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ViewsUtils.showLog("changepwd--error==>" + e.getMessage());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }
                });
    }
}
