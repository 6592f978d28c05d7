/*
 * Signs a user in by phone number and password, switching to an SMS code when the server replies
 * 407 for an unfamiliar device, then opens the next screen. Text watchers copy the phone and
 * password fields into phone and pwd. The confirm click checks both inputs, asks for runtime
 * permissions, and then calls login or login_code depending on isLoginType. A 407 reply from login
 * sets isLoginType to 2 and shows the code row, so the next confirm goes through login_code; the
 * send-code button encrypts the phone, requests a code and starts the 60 second timeCount. On
 * success the user info is saved, the next activity is started, and message 120 to handler closes
 * earlier sign-in screens before this one finishes.
 */
package com.sydatra.xlgapp.alluis.activity.uusers.denglu;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.MainActivity;
import com.sydatra.xlgapp.alluis.activity.LoginSelecteActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.RegisterPayActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.tourist.TourstListActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.constant.Global;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.pay.PayHelpActivity;
import com.sydatra.xlgapp.utils.Base64Utils;
import com.sydatra.xlgapp.utils.MyTimeCount;
import com.sydatra.xlgapp.utils.PermissionUtil;
import com.sydatra.xlgapp.utils.RSAUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.plattysoft.leonids.ParticleSystem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

public class LoginActivity extends BaseActivity {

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
    @BindView(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @BindView(R.id.tv_register_tag)
    TextView tvRegisterTag;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tvtag)
    TextView tvtag;
    @BindView(R.id.tv_denglu_tag)
    TextView tvDengluTag;
    @BindView(R.id.rl_lianxiwom)
    RelativeLayout rlLianxiwom;
    /**
     * Kept in step with etPhone by its text watcher; getCode and login_code read this copy rather
     * than the field, and a 407 reply stores it under REGISTER_PHONE.
     */
    private String phone = "";
    /**
     * Copy of etPwd kept by its watcher; login and getSign read etPwd directly instead.
     */
    private String pwd = "";

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // Each watcher copies the whole current text on every change, so phone and pwd hold the
        // latest field contents, including an empty string after the field is cleared.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                phone = charSequence.toString();
                if (Utils.isPhone(phone)) {
                    Utils.isPassWORD(pwd);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pwd = charSequence.toString();
                if (Utils.isPhone(phone)) {
                    Utils.isPassWORD(pwd);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Three emitters share one image, each with at most 2 particles moving at 0.2 to 0.5 and
     * angles from 130 to 140 degrees; they differ in particle lifetime (5000, 3000 and 7000 ms)
     * and emitter position, and each emits 1 particle per second for 1000000 ms.
     */
    private void startLiuxingyu() {
        ParticleSystem mParticleSystem6 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 5000);
        mParticleSystem6.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140).emit(800, 0, 1, 1000000);
        ParticleSystem mParticleSystem4 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 3000);
        mParticleSystem4.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140).emit(900, 300, 1, 1000000);
        ParticleSystem mParticleSystem5 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 7000);
        mParticleSystem5.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140).emit(900, 800, 1, 1000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvents() {
        // Runs 60000 ms in 1000 ms ticks: each tick locks the button and shows the seconds left,
        // so 42000 ms left gives 重新获取(42); the finish callback unlocks it and restores the
        // highlight colour. Both callbacks return early when tvSendCode is null, which is its
        // state after unbind clears the bindings.
        timeCount = new MyTimeCount(60000, 1000, this, millisUntilFinished -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(false);
            tvSendCode.setText("重新获取(" + (int) millisUntilFinished / 1000 + ")");
            tvSendCode.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            if (tvSendCode == null) return;
            tvSendCode.setClickable(true);
            tvSendCode.setText("重新获取");
            tvSendCode.setTextColor(Color.parseColor("#FFBE00"));
        });
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default; the check then starts
        // LoginSelecteActivity when MyApplication has no instance of it registered, so backing out
        // lands on the selection screen.
        super.onBackPressed();
        if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) == null) {
            startNewActivity(LoginSelecteActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_forgetpwd, R.id.tv_register, R.id.tv_send_code, R.id.ll_confirm, R.id.rl_lianxiwom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lianxiwom:
                startNewActivity(PayHelpActivity.class);
                break;
            case R.id.iv_back:
                // Same handling as the system back key, minus the super call.
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) == null) {
                    startNewActivity(LoginSelecteActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tv_forgetpwd:
                startNewActivity(ForgetPwdPhoneActivity.class);
                break;
            case R.id.tv_register:
                startNewActivity(RegisterActivity.class);
                break;
            case R.id.tv_send_code:
                // Sends the watcher's copy of the number; no format check is made on this path.
                getCode(phone);
                break;
            case R.id.ll_confirm:
                // Reads the fields directly; an invalid value shows a toast and returns before any
                // permission prompt.
                if (!Utils.isPhone(etPhone.getText().toString())) {
                    showToast("请填写正确的手机号");
                    return;
                }
                if (!Utils.isPassWORD(etPwd.getText().toString())) {
                    showToast("请填写6-20位数字和字母组合密码");
                    return;
                }
                // The four permissions are requested together; the subscriber receives one
                // Boolean, but only isLoginType decides what runs: 1 sends password login and 2
                // sends code login.
                new RxPermissions(this)
                        .request(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (isLoginType == 1) {
                                    login();
                                } else if (isLoginType == 2) {
                                    login_code();
                                }
                            }
                        });
                break;

            default:
                break;
        }
    }

    private String getSign(){
        // MD5 of password followed by phone number
        String data =etPwd.getText().toString()+""+etPhone.getText().toString();
        // For example, password abc123 and phone 13800000000 hash the 17-character string
        // abc12313800000000.
        return Md5Util.md5(data);
    }

    private void login() {
        ViewsUtils.showprogress(this);
        // Sends the Android ID, the plain password and phone, and the MD5 sign from getSign in one
        // request.
        ApiRequest.login(PermissionUtil.getAndroidID(this),etPwd.getText().toString(),etPhone.getText().toString(),getSign(), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog shown at the start of login.
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // tvSendCode is null once unbind has cleared the bindings, so the callback stops
                // before touching any view.
                if (tvSendCode == null) return;
                BaseEntity1<UserInfoBean> entity = (BaseEntity1<UserInfoBean>) o;
                if (entity != null && entity.getStatus() == 200) {
                    UserInfoBean data = entity.getData();
                    SharePrefenceUtils.saveUserInfo(LoginActivity.this, data);
                    ViewsUtils.showLog("isOnline==>"+ Global.isOnline()+"getRegisterPay"+data.getAppUser().getRegisterPay());
                    // RegisterPayActivity is chosen only when all four hold: sex 1, online mode 1,
                    // registerPay 0 and the global isRegisterMoney flag 1; any other combination
                    // opens MainActivity.
                    if (data.getAppUser().getSex()==1&&Global.isOnline()==1&&data.getAppUser().getRegisterPay()==0&&Global.getGlobalConfig().getIsRegisterMoney()==1){
                        startNewActivity(RegisterPayActivity.class);
                    }else{
                        startNewActivity(MainActivity.class);
                    }
                    showToast("登录成功");
                    // Message 120 makes handler close LoginSelecteActivity or TourstListActivity
                    // if they are still open; this activity then finishes itself.
                    handler.sendEmptyMessage(120);
                    finish();
                }else if(entity.getStatus()== 407) {
                    showToast("非常用设备登录，需要短信验证哦！");
                    rlCodeSend.setVisibility(View.VISIBLE);
                    tvDengluTag.setText("非常用设备");
                    tvDengluTag.setTextColor(Color.parseColor("#E22B60"));
                    isLoginType = 2;
                    SharePrefenceUtils.putString(LoginActivity.this, "REGISTER_PHONE",phone);
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    showToast("" + entity.getMsg());
                }
            }
        });
    }
    private int isLoginType = 1;//1 登录  2 非常用设备登录

    /**
     * Second step after a 407: sends the typed code with the device ID and phone, signed as MD5 of
     * the phone followed by the code; an empty code stops with a toast before any request is made.
     */
    private void login_code() {
        String s = etCode.getText().toString();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入验证码");
            return;
        }
        ViewsUtils.showprogress(this);
		ApiRequest.checklogin_code(s,PermissionUtil.getAndroidID(this),phone,Md5Util.md5(phone+s), new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                BaseEntity1<UserInfoBean> entity = (BaseEntity1<UserInfoBean>) o;
                if (entity != null && entity.getStatus() == 200) {
                    UserInfoBean data = entity.getData();
                    SharePrefenceUtils.saveUserInfo(LoginActivity.this, data);
                    // Same routing rule as login: RegisterPayActivity only when all four
                    // conditions hold, otherwise MainActivity.
                    if (data.getAppUser().getSex()==1&&Global.isOnline()==1&&data.getAppUser().getRegisterPay()==0&&Global.getGlobalConfig().getIsRegisterMoney()==1){
                        startNewActivity(RegisterPayActivity.class);
                    }else{
                        startNewActivity(MainActivity.class);
                    }
                    showToast("登录成功");
                    // Clears the REGISTER_PHONE entry written by the 407 branch once the code
                    // login succeeds.
                    SharePrefenceUtils.putString(LoginActivity.this, "REGISTER_PHONE", "");
                    handler.sendEmptyMessage(120);
                    finish();
                } else {
                    ViewsUtils.showLog("msg===>" + entity.getMsg() + "code==>" + entity.getStatus());
                    showToast("" + entity.getMsg());
                }
            }
        });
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

    private MyTimeCount timeCount;

    /**
     * Created by the no-argument constructor while the activity is being built, so it uses the
     * main thread's looper. Message 120 closes LoginSelecteActivity only when online mode is 0,
     * the user's sex is 2 or registerPay is 1, and closes any TourstListActivity every time.
     */
    final private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 120) {
                if (MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()) != null) {
                    if (Global.isOnline()==0||UserUtil.getInstance().getMyUserInfo().getAppUser().getSex() == 2 || UserUtil.getInstance().getUserLoginInfo().getAppUser().getRegisterPay() == 1) {
                        MyApplication.getActivity(LoginSelecteActivity.class.getSimpleName()).finish();
                    }
                }
                if (MyApplication.getActivity(TourstListActivity.class.getSimpleName()) != null) {
                    MyApplication.getActivity(TourstListActivity.class.getSimpleName()).finish();
                }
            }
        }
    };

    /**
     * 获取验证码
     *
     * @param phone 手机号，发送前用 RSA 公钥加密
     */
    private void getCode(String phone) {
        ViewsUtils.showprogress(this, "验证码发送中...");
        // If loading the key, encrypting or encoding throws, the exception is printed and phone
        // keeps its plain value for the request below.
        try {
            PublicKey pk = RSAUtils.loadPublicKey("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK88IudXnOtR+ITzNOPmRNrAQoxglFHcF/dqfa5/f7O3\n" +
                    "5gR5iPq5w1EAW+3QLsNAcRoaU8NFfgy+jIvYDFZjN2kCAwEAAQ==");
            phone = Base64Utils.encode(RSAUtils.encryptData(phone.getBytes(), pk));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
		// onError and onComplete both dismiss the progress dialog, so it closes on either path.
		ApiRequest.getLoginCode(phone, new ApiCallBack() {
			@Override
			public void onFailure(Throwable e) {
				ViewsUtils.showLog("error==>" + e.getMessage());
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ViewsUtils.dismissdialog();
			}

			@Override
			public void onComplete() {
				super.onComplete();
				ViewsUtils.dismissdialog();
			}

			@Override
			public void onSuccess(Object o) {
				super.onSuccess(o);
				// Returns early when the bindings have been cleared.
				if (tvDengluTag == null) return;
				BaseEntity1<String> entity = (BaseEntity1<String>) o;
				if (entity != null && entity.getStatus() == 200) {
					showToast("验证码已发送");
					// The countdown starts only after a 200 reply, so the button stays clickable
					// when sending fails.
					timeCount.start();
				} else {
					showToast("" + (entity == null ? "" : entity.getMsg()));
				}
			}
		});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the finish callback directly, which returns at its null check if tvSendCode has
        // already been cleared, then drops the timer reference.
        timeCount.onFinish();
        timeCount = null;
    }
}
