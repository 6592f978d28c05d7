/*
 * Registration screen: the user enters a phone number, a password and an SMS code, asks the server
 * to send the code, and then has the phone and code checked before moving to
 * RegisterHeaderActivity. Two text watchers keep isPone and isPwd in step with the fields, and
 * onViewClicked reads those flags to refuse a send or a confirm with a toast. getCode starts a
 * 60-second countdown on the send label when the server answers with status 200. checkCode saves
 * phone, code and password to shared preferences on success. The countdown is built in initViews
 * and cancelled in onDestroy.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.zhuce;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pay.PayHelpActivity;
import com.sydatra.xlgapp.utils.Base64Utils;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.MyTimeCount;
import com.sydatra.xlgapp.utils.RSAUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.plattysoft.leonids.ParticleSystem;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

public class RegisterActivity extends BaseActivity {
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
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.til_code)
    TextInputLayout tilCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_code_send)
    RelativeLayout rlCodeSend;
    @BindView(R.id.et_pwd)
    TextInputEditText etPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout tilPwd;

    @BindView(R.id.ll_oll_as)
    LinearLayout llOllAs;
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
    @BindView(R.id.tvtag)
    TextView tvtag;
    @BindView(R.id.rl_lianxiwom)
    RelativeLayout rlLianxiwom;

    private ObservableBoolean observableBoolean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Validity flags recomputed on every keystroke by the watchers below. They are the only phone
     * and password checks onViewClicked makes; the field text is not re-validated at click time.
     */
    private boolean isPone = false;
    private boolean isPwd = false;
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The flag is recomputed from the whole current text on each change, so deleting one
            // digit of a valid number turns it back to false.
            isPone = Utils.isPhone(s.toString());
            ViewsUtils.showLog("isPone==>" + isPone);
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
            // Same per-keystroke rule for the password; the matching toast in onViewClicked asks
            // for 6 to 20 characters mixing letters and digits.
            isPwd = Utils.isPassWORD(s.toString());
            ViewsUtils.showLog("ispwd==>" + isPwd);
            setSureState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initEvents() {

    }


    @Override
    protected void initViews() {
        etPhone.addTextChangedListener(phoneWatcher);
        etPwd.addTextChangedListener(pwdWatcher);

        // The countdown for the send-code label is built with 60,000 ms and 1,000 ms and is only
        // started from getCode's success path. The first callback makes the label unclickable and
        // shows whole seconds left: 45,300 ms gives 45 and the text "45s". The second restores
        // clickability, a retry caption and the accent colour.
        timeCount = new MyTimeCount(60 * 1000, 1000, this, (long millisUntilFinished) -> {
            tvSendCode.setClickable(false);
            tvSendCode.setText((int) millisUntilFinished / 1000 + "s");
            tvSendCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(Color.parseColor("#FFBE00"));
        });

    }
    private void startLiuxingyu() {
        ParticleSystem ps1 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 5000);
        ps1.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(800, 0, 1, 1000000);
        ParticleSystem ps2 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 3000);
        ps2.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(900, 300, 1, 1000000);
        ParticleSystem ps3 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 7000);
        ps3.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(900, 800, 1, 1000000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the label after the screen is gone. The
        // null then makes getCode's success callback skip the start if a response arrives late.
        timeCount.cancel();
        timeCount = null;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        observableBoolean = new ObservableBoolean();
        observableBoolean.set(true);
    }


    private void setSureState(){

    }

    @OnClick({R.id.iv_back,R.id.rl_lianxiwom,R.id.tv_conceal,R.id.tv_protocol,R.id.ll_confirm, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both agreement labels open WebViewActivity with a title and a fixed page address.
            case R.id.tv_conceal:
                //隐私协议
                WebViewActivity.jump(this, "隐私协议", "https://www.registerapp.example/share/app/privacy");
                break;
            case R.id.tv_protocol:
                WebViewActivity.jump(this, "用户协议", "https://www.registerapp.example/share/app/user");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_lianxiwom:
                startNewActivity(PayHelpActivity.class);
                break;
            case R.id.ll_confirm:
                // Checks run in the order phone, password, code, and only the first failure is
                // reported. The code is only tested for being non-empty; whether it is correct is
                // left to the server.
                if (!isPone){
                    showToast("请填写正确的手机号");
                }else {
                    if (!isPwd){
                        showToast("请填写6-20位数字字母组合密码");
                    }else {
                        if (TextUtils.isEmpty(etCode.getText().toString())) {
                            showToast("请输入验证码");
                        } else {
                            // The progress dialog shown here is closed in checkCode's onComplete.
                            // The sign is the MD5 of phone and code joined with no separator:
                            // phone 13800000000 and code 1234 hash the string 138000000001234.
                            ViewsUtils.showprogress(this);
                            checkCode(etPhone.getText().toString(), etCode.getText().toString(),MD5Util.getMD5Code(etPhone.getText().toString() + etCode.getText().toString()));
                        }

                    }
                }
                break;
            case R.id.tv_send_code:
                // Sending a code needs only a valid phone; the password and code fields are not
                // looked at.
                if (!isPone){
                    showToast("请填写正确的手机号");
                }else {
                    getCode(etPhone.getText().toString());
                }
                break;
        }
    }



    private MyTimeCount timeCount;

    /**
     * Opens a progress dialog, encodes the number and requests a code; the dialog is closed in
     * onComplete once the call ends.
     */
    private void getCode(String phones) {
        ViewsUtils.showprogress(this, "验证码发送中...");
        // the phone number is sent RSA-encrypted and Base64-encoded
        try {
            String phone = phones;
            PublicKey publicKey = RSAUtils.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            // getBytes uses the platform default charset, which for a string of ASCII digits gives
            // one byte per digit.
            byte[] dataio = RSAUtils.encryptData(phone.getBytes(), publicKey);

            String phStre = Base64Utils.encode(dataio);

            // The parameter is reassigned, so the request below carries the encoded text rather
            // than the typed number.
            phones = phStre;


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.getRegisterCodev2(phones, "3", new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                showNoNetworkSys();
            }

            @Override
            public void onSuccess(Object baseEntity) {
                super.onSuccess(baseEntity);
                BaseEntity1 entity = (BaseEntity1) baseEntity;
                // Success means a non-null entity with status 200. Anything else shows the
                // server's message, or an empty toast when the entity is null.
                if (null == entity || entity.getStatus() != 200) {
                    showToast("" + (null == entity ? "" : entity.getMsg()));
                } else {
                    showToast("验证码已发送");
                    // The typed number is saved, not the encoded one that was sent, and it is read
                    // from the field at the moment the response arrives.
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                    // timeCount is null once onDestroy has run, so a response arriving after the
                    // screen closed starts no countdown.
                    if (timeCount != null) {
                        timeCount.start();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showToast("发送失败:" + t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * Sends phone, code and sign as given; unlike getCode, the phone is not encrypted here. On
     * status 200 it saves the entries, opens RegisterHeaderActivity and finishes, so back does not
     * return to this form. Other statuses only toast, and onComplete closes the dialog in every
     * case.
     */
    private void checkCode(String phone, String code ,String sign) {
        ApiRequest.checkRegisterCode(phone, code,sign, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                showNoNetworkSys();
            }

            @Override
            public void onSuccess(Object baseEntity) {
                super.onSuccess(baseEntity);
                BaseEntity1 entity = (BaseEntity1) baseEntity;
                if (null == entity || entity.getStatus() != 200) {
                    showToast("" + (null == entity ? "" : entity.getMsg()));
                } else {
                    // code is the value that was checked, while phone and password are read from
                    // the fields when the response arrives.
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_CODE", code);
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PHONE", etPhone.getText().toString());
                    SharePrefenceUtils.putString(RegisterActivity.this, "REGISTER_PASSWORD", etPwd.getText().toString());
                    startNewActivity(RegisterHeaderActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                showToast("验证失败:" + t.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }



}
