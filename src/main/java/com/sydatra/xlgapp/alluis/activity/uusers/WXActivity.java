/*
 * Shows and edits the current user's WeChat ID and the on/off setting for whether it can be
 * viewed, sending each change to the server. initViews reads the cached user info into
 * userInfoBean, hides one of the two setting rows depending on sex, sets both switches from
 * wechatState, fills the text field and may show a web dialog. The switch listeners call setPay,
 * which posts "1" or "0". When a request fails or is refused, resetSwitch moves a switch back
 * while isResetting makes the listeners ignore that change. The save button posts the text field
 * through setWX.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.vip.VipNewActivity;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.PriceBean;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.PriceUtils;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 功能1 录入 或修改微信号
 * 功能2 设置是否可查看微信号
 * 功能3 设置是否付费可查看微信号（男孩看不到这个选项）
 */
public class WXActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_look_wx)
    TextView tvLookWx;
    @BindView(R.id.switch_look_btn)
    Switch switchLookBtn;
    @BindView(R.id.tv_pay_wx)
    TextView tvPayWx;
    @BindView(R.id.switch_pay_btn)
    Switch switchPayBtn;
    @BindView(R.id.v_wx_line)
    View vWxLine;
    @BindView(R.id.tv_wx_price)
    TextView tvWxPrice;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @BindView(R.id.ll_wx_boy)
    LinearLayout llWxBoy;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_wx)
    EditText etWx;
    /**
     * Filled in initViews; every request reads the user id (sent both raw and MD5-hashed) and
     * token from it, so initViews has to run before any listener or click handler fires.
     */
    private UserInfoBean userInfoBean;
    /**
     * True only inside resetSwitch, so a switch change made by code is ignored by both listeners
     * and does not send a second request.
     */
    private boolean isResetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("微信");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Sex 1 keeps only the look row (switchLookBtn) visible; any other value keeps only the
        // pay row (switchPayBtn) visible.
        if (userInfoBean.getAppUser().getSex() == 1) {
            //男孩子看不到付费查看
            llWxPay.setVisibility(View.GONE);
        } else {
            //女孩子
            llWxBoy.setVisibility(View.GONE);
        }
        // Both switches share one server flag: 0 leaves both off, and any other value, such as 1,
        // turns both on.
        if (userInfoBean.getAppUser().getWechatState() == 0) {
            //当前是否付费查看(0否1是)
            switchPayBtn.setChecked(false);
            switchLookBtn.setChecked(false);
        } else {
            switchPayBtn.setChecked(true);
            switchLookBtn.setChecked(true);
        }
        if (!TextUtils.isEmpty(userInfoBean.getAppUser().getWechatNum())) {
            //微信号
            etWx.setText(userInfoBean.getAppUser().getWechatNum());
        }
        //获取权益的金额
        PriceUtils.getPriceData(userInfoBean.getAppUser().getId(), new PriceUtils.getPriceListhener() {
            @Override
            public void getPrice(PriceBean pice) {
                // The callback can arrive after the views were unbound, which leaves this field
                // null. The returned price is not read; a fixed message is shown.
                if (tvWxPrice != null) {
                    tvWxPrice.setText("开启可查看后，如果被别人查看您将获得相应的收益哦！，请随时注意自己账号的余额情况哦！");
                }
            }
        });
        // May show a web dialog on top of the form; see showDialog for the condition.
        showDialog();
    }

    @Override
    protected void initEvents() {
        // Turning on with an empty field shows a toast and turns the switch back off, and no
        // request is sent. Turning off always sends "0".
        switchLookBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isResetting) {
                return;
            }
            if (isChecked) {
                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    resetSwitch(false);
                    return;
                }
                //点击了打开操作
                setPay("1");
            } else {
                setPay("0");
            }
        });
        // Same flow as the look switch: an empty field blocks turning it on, and turning it off
        // always posts "0".
        switchPayBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isResetting) {
                return;
            }
            if (isChecked) {
                //你点击了相应的操作 打开

                if (TextUtils.isEmpty(etWx.getText().toString())) {
                    showToast("您还没有设置微信哦！");
                    resetSwitch(false);
                    return;
                }
                setPay("1");
            } else {
                //关闭
                setPay("0");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save://提交微信号
                // Only a zero-length field is rejected here; text made of spaces still reaches
                // setWX.
                if (TextUtils.isEmpty(etWx.getText())) {
                    showToast("请填写微信号哦");
                    return;
                }
                setWX();
                break;
            default:
                break;
        }
    }


    /**
     * 上传微信号
     */
    private void setWX() {
        //请求网络 上传微信号
        ViewsUtils.showprogress(this, "正在提交数据...");
        // The arguments are the MD5 of the user id, the token, the raw id and the field text.
        // onFailure only logs, and the progress dialog opened above is closed in onComplete.
        ApiRequest.setWX(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), etWx.getText().toString(), new ApiCallBack<Object>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(Object beanss) {
                super.onSuccess(beanss);
                // Status 200 counts as saved. Any other status shows the server's message, and a
                // null response shows nothing.
                BaseEntity1 baseEntity1 = (BaseEntity1) beanss;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    showToast("保存成功");
                } else if (baseEntity1 != null) {
                    ViewsUtils.showLog("msg===>" + baseEntity1.getMsg() + "code==>" + baseEntity1.getStatus());
                    showToast("" + baseEntity1.getMsg());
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
     * 非会员弹窗提示
     */
    private void isNoVip(int type, String title, String message) {
        // The confirm button opens VipNewActivity and closes the dialog; the close icon only
        // closes it.
        DialogUtils.getInstance().showBecomeVip(this, type, title, message, (v, view, dialog) -> {
            switch (view.getId()) {
                case R.id.btn_dialog_sure:
                    startActivity(new Intent(WXActivity.this, VipNewActivity.class));
                    dialog.dismiss();
                    break;
                case R.id.iv_dialog_close:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 设置是否付费查看
     *
     * @param ON_or_OFF 1代表开启  0代表关闭
     */
    private void setPay(String ON_or_OFF) {
        ViewsUtils.showprogress(this);
        // The callback captures ON_or_OFF, so each outcome below knows which state was requested.
        ApiRequest.setWXPay(Md5Util.md5(userInfoBean.getAppUser().getId()), userInfoBean.getAppUser().getToken(), userInfoBean.getAppUser().getId(), ON_or_OFF, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                // Puts the switch back to its state before the tap. If posting "1" fails, the
                // switch is turned off; if posting "0" fails, it is turned back on.
                resetSwitch(!ON_or_OFF.equals("1"));
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    if (ON_or_OFF.equals("1")) {
                        showToast("开启成功");
                    } else {
                        showToast("关闭成功");
                    }
                } else {
                    //失败 将开关改为关闭
                    showToast("" + (baseEntity1 != null ? baseEntity1.getMsg() : ""));
                    // The visible switch is reset without firing its listener, so no further
                    // request is sent.
                    resetSwitch(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only logs; the switch is left where the user put it.
                ViewsUtils.showLog("1111" + e.getMessage());

            }
        });
    }

    /**
     * The null check covers callbacks that arrive after the views are unbound. The target is the
     * switch shown for the user's sex: sex 1 gets switchLookBtn, any other value gets
     * switchPayBtn. The flag wraps setChecked because Switch calls its change listener
     * synchronously when the state changes.
     */
    private void resetSwitch(boolean checked) {
        if (switchPayBtn == null) return;
        isResetting = true;
        (userInfoBean.getAppUser().getSex() == 1 ? switchLookBtn : switchPayBtn).setChecked(checked);
        isResetting = false;
    }

    private void showDialog() {
        if (userInfoBean.getAppUser().getSex() == 1) {
            // The user id is the preference key, with 0 as the default. So a missing key or a
            // stored 0 shows the dialog, and the test is the same for both sexes.
            if (SharePrefenceUtils.getInt(this, userInfoBean.getAppUser().getId(), 0) == 0) {
                DialogUtils.getInstance().showDialogweb(this, "https://share.example/share/xulianguan/wechatman");
            }

        } else {
            if (SharePrefenceUtils.getInt(this, userInfoBean.getAppUser().getId(), 0) == 0) {
                DialogUtils.getInstance().showDialogweb(this, "https://share.example/share/xulianguan/wechatman");

            }

        }
    }
}
