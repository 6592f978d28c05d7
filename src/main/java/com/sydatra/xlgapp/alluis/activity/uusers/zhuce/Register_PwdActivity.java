/*
 * Handles the password step of sign-up: the user types a password, the confirm button's background
 * shows whether it passes validation, and confirming stores it and opens the sex-selection screen.
 * initViews attaches pwdWatcher, which re-runs Utils.isPassWORD on every edit, keeps the result in
 * isPwd and calls setSureState. onViewClicked reads the same isPwd to choose between a toast and
 * moving on. It also closes on back and opens the user agreement and privacy pages in
 * WebViewActivity. getCode requests a registration code for a phone number and opens the code
 * screen when the server replies with status 200.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterCodeActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterSelecteSexActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class Register_PwdActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.til_phone)
    TextInputLayout tilPhone;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_and)
    TextView tvAnd;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;
    /**
     * Result of the last Utils.isPhone check made by phoneWatcher; setSureState does not read it.
     */
    private boolean isPone = false;
    /**
     * Result of Utils.isPassWORD on the current password text. It starts false, so an untouched
     * field counts as invalid, and it gates both the button background and the confirm click.
     */
    private boolean isPwd = false;

    private ObservableBoolean observableBoolean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_pwd;
    }

    @Override
    protected void initViews() {
        // Only the password field gets a watcher here, so edits to that field alone drive isPwd
        // and the button background.
        etPwd.addTextChangedListener(pwdWatcher);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        observableBoolean = new ObservableBoolean();
        observableBoolean.set(true);
    }

    @Override
    protected void initEvents() {

    }

    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isPone = Utils.isPhone(s.toString());
            ViewsUtils.showLog("isPone==>" + isPone);
            setSureState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The whole current text is checked again on every edit, so deleting one character can
            // turn the flag back to false and grey the button again.
            isPwd = Utils.isPassWORD(s.toString());
            ViewsUtils.showLog("ispwd==>" + isPwd);
            setSureState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setSureState() {
        // Only the background changes and the view stays clickable, which is why the confirm click
        // checks isPwd a second time.
        if (isPwd) {
            llConfirm.setBackgroundResource(R.mipmap.next_click);
        } else {
            llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.tv_protocol, R.id.tv_conceal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                // Invalid input shows a toast stating the expected length and character rules and
                // stays on this screen.
                if (!isPwd) {
                    showToast("请填写6-20位密码，密码只能包含数字或者字母");
                } else {
                    // The raw password goes into shared preferences under REGISTER_PASSWORD before
                    // the next screen starts, so it is already stored when that screen runs.
                    SharePrefenceUtils.putString(this, "REGISTER_PASSWORD", etPwd.getText().toString());
                    startNewActivity(RegisterSelecteSexActivity.class);
                }
                break;
            case R.id.tv_protocol:
                // Both links open WebViewActivity with a page title and a fixed page address.
                WebViewActivity.jump(this, "用户协议", "https://www.app-docs.example/share/app/user");
                break;
            //隐私协议
            case R.id.tv_conceal:
                WebViewActivity.jump(this, "隐私协议", "https://www.app-docs.example/share/app/privacy");
                break;
        }
    }

    /**
     * Only a reply whose status is 200 counts as success. Any other status shows the server's
     * message, and a null reply does nothing.
     */
    private void getCode(String phone) {
        ApiRequest.getRegisterCode(phone, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                // A failure is only logged, so the user sees no message.
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                BaseEntity1 baseEntity1 = (BaseEntity1) object;
                if (baseEntity1 != null) {
                    if (baseEntity1.getStatus() == 200) {
                        showToast("验证码已发送");
                        startNewActivity(RegisterCodeActivity.class);
                        // The phone stored under REGISTER_PHONE is the field's text at reply time,
                        // not the phone argument that was sent.
                        SharePrefenceUtils.putString(Register_PwdActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                        startNewActivity(RegisterCodeActivity.class);
                    } else {
                        // Concatenating with an empty string turns a null message into the text
                        // null rather than throwing.
                        showToast("" + baseEntity1.getMsg());
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog is dismissed here whatever the outcome of the request.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
