/*
 * Second step of password recovery. It shows the phone number saved under REGISTER_PHONE, starts a
 * 60-second resend countdown at once, and lets the user resend the SMS code or submit a six-digit
 * code. Submitting signs the phone and code with MD5 and posts them; on a 200 status the code is
 * saved under REGISTER_CODE and UpdateNewPWDActivity replaces this screen. Network callbacks first
 * check tvTime for null, because the binding's unbind nulls it and a late response must not touch
 * released views. timeCount is shared by the initial countdown, each successful resend and
 * onDestroy.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.UpdateNewPWDActivity;
import com.sydatra.xlgapp.emodels.CheckCodeModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.myview.PswText;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.MyTimeCount;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 忘记密码第二步：填写短信验证码，验证通过后设置新密码
 */
public class UpdatePWDCodeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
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

    private String phone;
    private String code;
    /**
     * Countdown that locks the resend row while it runs; it is created in initEvents and cancelled
     * and dropped in onDestroy.
     */
    private MyTimeCount timeCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("找回密码");
        // Read from preferences rather than from the intent, so the earlier screen must have
        // stored the number under this key.
        phone = SharePrefenceUtils.getString(this, "REGISTER_PHONE");
        tvPhone.setText("+86   " + phone);
        // The confirm row's background follows PswText's completeness flag, but clicks are still
        // accepted while the input is incomplete; the length check in onViewClicked is what
        // actually blocks them.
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
        // 60000 ms in total with 1000 ms steps. The tick lambda disables the resend row and casts
        // millis to int before dividing, so integer division floors the value: 45500 remaining
        // shows 重新获取(45). The finish lambda re-enables the row and restores the black label.
        timeCount = new MyTimeCount(60000, 1000, this, millis -> {
            llObtain.setClickable(false);
            tvTime.setText("重新获取(" + (int) millis / 1000 + ")");
            tvTime.setTextColor(Color.parseColor("#999999"));
        }, () -> {
            llObtain.setClickable(true);
            tvTime.setText("重新获取");
            tvTime.setTextColor(Color.BLACK);
        });
        //上一步已经发送了验证码，开始计时
        timeCount.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                getCode();
                break;
            case R.id.ll_confirm:
                code = etCode.getPsw();
                // Only exactly six characters pass: an empty code or "12345" shows a toast and
                // sends nothing.
                if (TextUtils.isEmpty(code) || code.length() != 6) {
                    showToast("请填写6位数验证码");
                    return;
                }
                checkCode();
                break;
        }
    }

    /**
     * 重新发送找回密码验证码
     */
    private void getCode() {
        ViewsUtils.showprogress(this, "验证码发送中...");
        // On failure only a log line is written; no toast appears.
        ApiRequest.updatePWDCode(phone, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTime == null) return;
                BaseEntity1 entity = (BaseEntity1) o;
                if (entity != null && entity.getStatus() == 200) {
                    showToast("验证码已发送");
                    // Restarts the same timer, so the resend row is locked for another 60 seconds
                    // only after the server confirms the send.
                    timeCount.start();
                } else {
                    // A null entity yields an empty toast; otherwise the server message is shown.
                    showToast("" + (entity != null ? entity.getMsg() : ""));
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
     * 校验验证码，通过后进入设置新密码
     */
    private void checkCode() {
        ViewsUtils.showprogress(this);
        CheckCodeModel model = new CheckCodeModel();
        model.setPhone(phone);
        model.setCheckCode(code);
        // The sign is the MD5 of phone and code concatenated with no separator; phone P and code
        // 123456 hash the string P123456.
        model.setSign(Md5Util.md5(phone + code));
        ApiRequest.checkUpdatePWDCode(model, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (tvTime == null) return;
                BaseEntity1 entity = (BaseEntity1) o;
                if (entity != null && entity.getStatus() == 200) {
                    // Stored under REGISTER_CODE before navigating. finish() then removes this
                    // step, so pressing Back from the new-password screen skips it.
                    SharePrefenceUtils.putString(UpdatePWDCodeActivity.this, "REGISTER_CODE", code);
                    startNewActivity(UpdateNewPWDActivity.class);
                    finish();
                } else {
                    showToast("" + (entity != null ? entity.getMsg() : ""));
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
