/*
 * Verifies a login with an SMS code sent to the phone number stored under REGISTER_PHONE. When the
 * screen opens it shows a one-button dialog, and only that button triggers the first code request.
 * getCode RSA-encrypts and Base64-encodes the number, asks the server to send a code, and on a 200
 * status starts a 60-second countdown that blocks the resend row. Confirming sends the six-digit
 * code entered in PswText, the Android ID, the plain phone number and an MD5 sign. A 200 reply
 * saves the user, opens the payment or main screen, clears the stored number, and posts message
 * 120 so the handler closes the earlier login screens.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.PswText;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.Base64Utils;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.MyTimeCount;
import com.sydatra.xlgapp.utils.PermissionUtil;
import com.sydatra.xlgapp.utils.RSAUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

public class LoginCodeActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_obtain)
    LinearLayout llObtain;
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
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    // Closes the login screens once the login has succeeded
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 120 is acted on, and only login() sends it, after a successful reply.
            if (msg.what == 120) {
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    // The selection screen is closed only if one of these holds: Global.isOnline()
                    // is 0, the saved user's sex is 2, or the login info shows registerPay 1. For
                    // example, with online 1, sex 1 and registerPay 0, none holds, so the
                    // selection screen stays under RegisterPayActivity.
                    if (Global.isOnline() == 0
                            || UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2
                            || UserUtil.getInstance().getUserLoginInfo().getAppUser().getRegisterPay() == 1)
                        MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                }
                // The password login screen is finished whenever it is still registered, whatever
                // the user's state.
                if (MyApplication.getActivity(LoginActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(LoginActivity.class.getSimpleName()).finish();
                }
            }
        }
    };
    /**
     * Filled from the PswText on confirm, just before login() reads it for both the request and
     * the sign.
     */
    private String code;
    /**
     * Holds the plain number from preferences for the whole screen; getCode only encrypts its own
     * parameter copy, so this field stays plain for login().
     */
    private String phone;
    /**
     * Created in initEvents and set to null in onDestroy, so callbacks check it before starting
     * it.
     */
    private MyTimeCount timeCount;

    @Override
    protected void initViews() {
        // Read from the REGISTER_PHONE preference, which the login success path later resets to an
        // empty string.
        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");
        tvPhone.setText("+86   " + phone);

        // Only the background changes when PswText reports the input finished; the row stays
        // clickable, so onViewClicked checks the length again.
        etCode.setTextWatcher(new PswText.TextWatcher() {
            @Override
            public void textChanged(String content, boolean isFinished) {
                if (isFinished) {
                    llConfirm.setBackgroundResource(R.mipmap.next_click);
                } else {
                    llConfirm.setBackgroundResource(R.mipmap.next_icon_no);
                }
            }
        });

        // No code is requested until the user taps the dialog's single button.
        DialogUtils.getInstance().showDialogOneButton(this
                , "\u7531\u4e8e\u60a8\u4f7f\u7528\u975e\u5e38\u7528\u8bbe\u5907\u767b\u5f55\uff0c\u4e3a\u4e86\u4fdd\u8bc1\u8d26\u53f7\u5b89\u5168\uff0c\u9700\u8981\u77ed\u4fe1\u9a8c\u8bc1\u624d\u80fd\u767b\u5f55\uff01"
                , "\u77e5\u9053\u4e86", () -> {
                    getCode(phone);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }


    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        tvTime.setText("\u53d1\u9001\u77ed\u4fe1");
        tvTime.setTextColor(Color.parseColor("#399CFF"));
        // Runs 60000 ms in 1000 ms steps. Each tick disables the resend row and shows the seconds
        // left, so 45000 ms left shows 45. The finish callback makes the row clickable again.
        timeCount = new MyTimeCount(60000, 1000, this, (millisUntilFinished) -> {
            llObtain.setClickable(false);
            tvTime.setText("\u91cd\u65b0\u83b7\u53d6(" + (int) millisUntilFinished / 1000 + ")");
            tvTime.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            llObtain.setClickable(true);
            tvTime.setText("\u91cd\u65b0\u83b7\u53d6");
            tvTime.setTextColor(Color.parseColor("#000000"));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the countdown no longer updates views after the screen is gone.
        // This relies on initEvents having created timeCount.
        timeCount.cancel();
        timeCount = null;
    }

    @OnClick({R.id.iv_back, R.id.ll_confirm, R.id.ll_obtain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_confirm:
                code = etCode.getPsw();
                // A null, empty or non-six-character code shows a toast and sends nothing. For
                // example, "12345" is rejected and "123456" goes on to login().
                if (TextUtils.isEmpty(code) || (code.length() != 6)) {
                    showToast("\u8bf7\u586b\u51996\u4f4d\u6570\u9a8c\u8bc1\u7801");
                    return;
                }
                ViewsUtils.showprogress(this);
                login();
                break;
            case R.id.ll_obtain:
                getCode(phone);
                break;
        }
    }


    private void login() {
        ViewsUtils.showprogress(this);
        // The sign is the MD5 of the phone followed by the code. For phone "13800000000" and code
        // "123456", it hashes "13800000000123456".
        ApiRequest.checklogin_code(code, PermissionUtil.getAndroidID(this)
                , phone, Md5Util.md5(phone + code), new ApiCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        super.onSuccess(bean);
                        BaseEntity1<UserInfoBean> entity = (BaseEntity1) bean;
                        // A null reply returns without a toast; onComplete still dismisses the
                        // progress dialog.
                        if (entity == null) {
                            return;
                        }
                        // Any status other than 200 logs the message and code and shows the
                        // server's message, and the user stays on this screen.
                        if (entity.getStatus() != 200) {
                            ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                            showToast("" + entity.getMsg());
                            return;
                        }
                        UserInfoBean userInfoBean = entity.getData();

                        // The user info is stored before either next screen is started, so that
                        // screen can read it.
                        SharePrefenceUtils.saveUserInfo(LoginCodeActivity.this,
                                userInfoBean);

                        // Male users who have not paid the registration fee go to the payment screen
                        if (userInfoBean.getAppUser().getSex() == 1
                                && Global.isOnline() == 1
                                && userInfoBean.getAppUser().getRegisterPay() == 0
                                && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                            // All four conditions must hold for this branch. If the config's
                            // isRegisterMoney is 0, even an unpaid male user goes to MainActivity.
                            startNewActivity(RegisterPayActivity.class);
                        } else {
                            startNewActivity(MainActivity.class);
                        }

                        showToast("\u767b\u5f55\u6210\u529f");
                        SharePrefenceUtils.putString(LoginCodeActivity.this, "REGISTER_PHONE", "");
                        // The message is queued on the handler, so it still runs after finish()
                        // below; it closes the login screens behind the newly started one.
                        handler.sendEmptyMessage(120);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures are only logged; the user sees no toast.
                        ViewsUtils.showLog("error==>" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ViewsUtils.dismissdialog();
                    }
                });
    }


    private void getCode(String phone) {
        // The progress dialog shown here is dismissed in onComplete of the request below.
        ViewsUtils.showprogress(this, "\u9a8c\u8bc1\u7801\u53d1\u9001\u4e2d...");
        // The phone number is sent RSA-encrypted and Base64-encoded
        try {
            // The key is loaded from the embedded Base64 text; the RSA result is then
            // Base64-encoded so it can travel as a string parameter.
            PublicKey publicKey = RSAUtils.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            byte[] encryptByte = RSAUtils.encryptData(phone.getBytes(), publicKey);
            String afterencrypt = Base64Utils.encode(encryptByte);
            // Reassigns only the parameter, which shadows the field, so the phone field keeps the
            // plain number.
            phone = afterencrypt;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest.getLoginCode(phone, new ApiCallBack() {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                BaseEntity1 entity = (BaseEntity1) bean;
                if (entity == null) {
                    return;
                }
                if (entity.getStatus() != 200) {
                    showToast("" + entity.getMsg());
                    return;
                }
                showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                // timeCount is null once the screen is destroyed, so a late reply does not start
                // the countdown.
                if (timeCount != null) {
                    timeCount.start();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Network failure is only logged; the resend row stays clickable because the
                // countdown never started.
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }
        });
    }

}
