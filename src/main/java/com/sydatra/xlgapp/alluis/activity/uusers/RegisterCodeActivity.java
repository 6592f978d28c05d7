/*
 * Runs the registration step where the user types the 6-digit SMS code sent to the phone number
 * saved earlier in preferences. A 60-second countdown starts as soon as the screen is set up and
 * keeps the resend button locked until it finishes. Tapping resend encrypts the number with RSA
 * and asks the server for a new code; a successful reply restarts the countdown. Tapping confirm
 * checks the length locally, then asks the server to verify the code with an MD5 sign, and on
 * success stores the code and moves on to Register_PwdActivity.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.Register_PwdActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.myview.PswText;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.Base64Utils;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.MyTimeCount;
import com.sydatra.xlgapp.utils.RSAUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

/**
 * 类描述：注册填写验证码
 */

public class RegisterCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.gl_v0)
    Guideline glV0;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    PswText etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_obtain)
    LinearLayout llObtain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Plain phone number read once in initViews; getCode takes it as a parameter and only replaces
     * that parameter with the encrypted text, so this field stays plain for every later call.
     */
    private String phone;
    /**
     * Created in initEvents and cancelled and nulled in onDestroy; the null check in getCode's
     * success callback stops a late reply from restarting it after the screen is gone.
     */
    private MyTimeCount timeCount;
    /**
     * Last code submitted; checkCode's callback reads it to persist the value that passed
     * verification.
     */
    private String code;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }


    @Override
    protected void initViews() {
        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");
        // The "+86" prefix is only for display; both requests use the bare number from the field.
        tvPhone.setText("+86   " + phone);
        // Only swaps the confirm background between the active and inactive image; it does not
        // disable the click, so the length check in onViewClicked is what actually blocks short
        // input.
        etCode.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String text, boolean inputComplete) {
                if (inputComplete) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
                }
            }
        });

    }


    @Override
    protected void initEvents() {
        // 60000 ms total with a 1000 ms step; each tick keeps llObtain unclickable and the finish
        // callback makes it clickable again.
        timeCount = new MyTimeCount(60000, 1000, this, new MyTimeCount.onTickListesner() {
            @Override
            public void ontick(long millis) {
                llObtain.setClickable(false);
                // The cast applies to millis before the division, so a tick at 42999 ms shows
                // 42999 / 1000 = 42, i.e. "重新获取(42)".
                tvTime.setText("重新获取(" + (int) millis / 1000 + ")");
                tvTime.setTextColor(Color.parseColor("#C0BFBE"));
            }
        }, new MyTimeCount.onFinishListesner() {
            @Override
            public void onfinish() {
                llObtain.setClickable(true);
                tvTime.setText("重新获取");
                tvTime.setTextColor(Color.BLACK);

            }
        });
        //开启计时器
        timeCount.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before being nulled so no tick or finish callback touches the views after
        // destruction.
        timeCount.cancel();
        timeCount = null;
    }

    @OnClick({R.id.iv_back, R.id.ll_obtain, R.id.ll_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_obtain:
                getCode(phone);
                break;
            case R.id.ll_confirm:
                code = etCode.getPsw();
                // Rejects null, empty and any length other than 6, e.g. "12345" shows the toast
                // and sends nothing.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请填写6位数验证码");
                    return;
                }
                // The progress dialog shown here is dismissed in checkCode's onComplete, whatever
                // the result.
                ViewsUtils.showprogress(this);
                // The sign is the MD5 of the phone followed directly by the code, e.g.
                // "13800000000" and "123456" hash the string "13800000000123456".
                checkCode(phone, code, MD5Util.getMD5Code(phone + code));
                break;
        }
    }

    /**
     * 验证码是否正确
     *
     * @param phone
     * @param code
     */
    private void checkCode(String phone, String code, String s1) {
        // Status 200 means the code is valid; any other status shows the server message, a null
        // reply shows nothing, and a failure is only logged.
        ApiRequest.checkRegisterCode(phone, code, s1, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    // Saved under "REGISTER_CODE" before opening the next screen; finishing
                    // afterwards keeps this screen off the back stack.
                    SharePrefenceUtils.putString(RegisterCodeActivity.this, "REGISTER_CODE", code);
                    startNewActivity(Register_PwdActivity.class);
                    finish();
                } else if (baseEntity != null) {
                    showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        //使用公钥加密手机号，发到网站
        try {
            // Loads the embedded Base64 public key, encrypts the phone bytes with it and
            // Base64-encodes the result into the local parameter.
            PublicKey publicKey = RSAUtils.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            byte[] bytes = RSAUtils.encryptData(phone.getBytes(), publicKey);
            phone = Base64Utils.encode(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A status 200 reply toasts and restarts the countdown, which locks resend again for
        // another 60 seconds.
        ApiRequest.getRegisterCodev2(phone, "3", new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1 baseEntity = (BaseEntity1) o;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    showToast("验证码已发送");
                    if (timeCount != null) {
                        timeCount.start();
                    }
                } else if (baseEntity != null) {
                    showToast(baseEntity.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }


}
