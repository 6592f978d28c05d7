/*
 * First step of password recovery: the user enters a phone number, the confirm area shows a ready
 * or not-ready image, and confirming asks the server for a verification code. initViews sets the
 * title and a watcher that copies each edit into phone. onViewClicked checks the number again
 * before calling check. On a status of 200, check's callback saves the number under
 * REGISTER_PHONE, opens UpdatePWDCodeActivity and finishes. Going back opens LoginSelecteActivity
 * when MyApplication returns null for it.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.os.Bundle;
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
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.UpdatePWDCodeActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.Base64Utils;
import com.sydatra.xlgapp.utils.RSAUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

/**
 * 忘记密码第一步  输入手机号
 */
public class ForgetPwdPhoneActivity extends BaseActivity {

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
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Latest text from the watcher; check replaces it with the Base64 of its RSA ciphertext, so
     * after a confirm it holds that encoded form until the next edit.
     */
    private String phone = "";

    @Override
    protected int getLayoutId() {
        // Every id looked up in the binding class is required, so this layout must contain all of
        // them or binding fails.
        return R.layout.activity_forgrtphone;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("找回密码");
        // Keeps phone in step with every edit and switches the confirm background between the
        // enabled and disabled images as the text passes or fails Utils.isPhone.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString();
                // Uses the same Utils.isPhone test as the confirm handler, so the enabled image
                // appears exactly when a tap would pass validation.
                if (Utils.isPhone(phone)) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                //手机号判断
                if (!Utils.isPhone(etPhone.getText().toString())) {
                    // Validation reads the field itself rather than phone; returning here means no
                    // progress dialog is shown and no request is sent.
                    showToast("请填写正确的手机号");
                    return;
                }
                check();

                break;
        }
    }

    /**
     * Shows a progress dialog, RSA-encrypts the current phone value with a key loaded from
     * embedded Base64 text, then starts the code request. Any exception while loading the key or
     * encrypting is only printed, so the request is still sent.
     */
    private void check() {
        ViewsUtils.showprogress(this, "验证码发送中...");
        try {
            String pubModule = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHc"
                    + "F/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==";
            // 从字符串中得到公钥
            PublicKey publicKey = RSAUtils.loadPublicKey(pubModule);
            // 加密数据
            byte[] secData = RSAUtils.encryptData(phone.getBytes(), publicKey);
            // Overwrites phone in place, so a second confirm without an edit would encrypt this
            // encoded text instead of the typed number.
            phone = Base64Utils.encode(secData);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 请求找回密码验证码
        ApiRequest.updatePWDCode(etPhone.getText().toString(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged; no toast is shown here.
                ViewsUtils.showLog("error==>" + throwable.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity1 = (BaseEntity1) o;
                // Status 200 is the only success case; the number saved is read from the field
                // when the callback runs.
                if (null != baseEntity1 && baseEntity1.getStatus() == 200) {
                    SharePrefenceUtils.putString(ForgetPwdPhoneActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                    showToast("验证码发送成功");
                    startNewActivity(UpdatePWDCodeActivity.class);
                    // Finishing removes this step from the back stack, so backing out of the code
                    // screen does not return here.
                    finish();
                } else if (null != baseEntity1) {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast("" + baseEntity1.getMsg());
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When MyApplication returns null for LoginSelecteActivity's simple name, it is started so
        // leaving still lands on the login choice; both branches finish this screen.
        if (null == MyApplication.getActivity(LoginSelecteActivity.class
                .getSimpleName())) {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        } else {
            finish();
        }
    }
}
