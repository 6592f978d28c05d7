/*
 * Shows the entry screen where a user chooses to register, log in or continue as a tourist, and
 * checks whether a newer app version exists. The layout, view setup and event setup come from the
 * overridden hooks: initViews starts three particle emitters and initEvents sends the version
 * request. In onViewClicked, each of the three navigation buttons first checks the agreement
 * checkbox, while the two agreement links open WebViewActivity directly. The version callback
 * shows an update dialog only when the server reports a different version with isUpdate equal to
 * 0.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.denglu.LoginActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.tourist.TouristSelectSexActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.zhuce.RegisterActivity;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.VersionBean;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.update.UpdateDialog;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.MD5Util;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.plattysoft.leonids.ParticleSystem;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

public class LoginSelecteActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_image1_anmor)
    ImageView iv_image1_anmor;
    @BindView(R.id.iv_image2_anmor)
    ImageView iv_image2_anmor;
    @BindView(R.id.iv_image3_anmor)
    ImageView iv_image3_anmor;
    @BindView(R.id.tv_register_btn)
    TextView tvRegisterBtn;
    @BindView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @BindView(R.id.rl_tourist_btn)
    LinearLayout rlTouristBtn;
    /**
     * Nothing caches its checked state. onViewClicked reads it on every click, so it must be
     * checked at the moment of the click for navigation to happen.
     */
    @BindView(R.id.cb_yinshitiaoli)
    CheckBox cbYinshitiaoli;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginselect;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        startLiuxingyu();
    }

    @Override
    protected void initEvents() {
        getLastVersion(this);
    }


    /**
     * Uses the Leonids library. Each system allows at most 2 live particles of the same image and
     * emits 1 particle per second for 1000000 ms from a fixed pixel point: (800,0), (900,300) and
     * (900,800). Speeds range from 0.2 to 0.5 and angles from 130 to 140 degrees, and the three
     * systems differ only in particle lifetime: 5000, 3000 and 7000 ms.
     */
    private void startLiuxingyu() {

        ParticleSystem ps = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 5000L);
        ps.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(800, 0, 1, 1000000);

        ParticleSystem ps1 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 3000L);
        ps1.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(900, 300, 1, 1000000);

        ParticleSystem ps2 = new ParticleSystem(this, 2, R.mipmap.liuxing_lams, 7000L);
        ps2.setSpeedModuleAndAngleRange(0.2f, 0.5f, 130, 140)
                .emit(900, 800, 1, 1000000);
    }


    /**
     * The three navigation ids share one guard: with the box unchecked, a one-button dialog is
     * shown and no activity starts. The protocol and privacy ids skip the guard, so both pages can
     * be read before agreeing.
     */
    @OnClick({R.id.tv_register_btn, R.id.tv_login_btn, R.id.rl_tourist_btn, R.id.tv_protocol, R.id.tv_conceal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_btn:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogUtils.getInstance().showDialogOneButton(LoginSelecteActivity.this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                } else
                    startNewActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_btn:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogUtils.getInstance().showDialogOneButton(LoginSelecteActivity.this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                } else
                    startNewActivity(LoginActivity.class);
                break;
            case R.id.rl_tourist_btn:
                if (!cbYinshitiaoli.isChecked()) {
                    DialogUtils.getInstance().showDialogOneButton(LoginSelecteActivity.this, "必须同意《用户协议》和《隐私权政策》才能使用哦！", "知道了");
                } else
                    startNewActivity(TouristSelectSexActivity.class);
                break;
            case R.id.tv_protocol:
                WebViewActivity.jump(LoginSelecteActivity.this, "用户协议", "https://www.site-host.example/share/app/user");
                break;
            case R.id.tv_conceal:
                WebViewActivity.jump(LoginSelecteActivity.this, "隐私协议", "https://www.site-host.example/share/app/privacy");
                break;
        }
    }

    /**
     * 获取最新的版本号
     */
    private void getLastVersion(BaseActivity baseActivity) {
        // The request model carries a fixed user id and token, and its sign is derived from those
        // same two values. The callback does its work only on a success with status 200.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId("8886661");
        baseModel.setToken("YOUR_TOKEN");
        // The sign is the MD5 of the id and token joined with no separator. Changing either setter
        // value above without changing this line yields a sign that no longer matches them.
        String s1 = MD5Util.getMD5Code("8886661" + "YOUR_TOKEN");
        baseModel.setSign(s1);
        baseModel.setSysNum("3");
        ApiRequest.getVerson(baseModel, new ApiCallBack<BaseEntity1<VersionBean>>() {
            @Override
            public void onSuccess(BaseEntity1<VersionBean> entity) {
                super.onSuccess(entity);

                // unbind sets bound fields such as tvLoginBtn to null. Checking it here keeps a
                // late response from opening a dialog once the bindings are cleared.
                if (tvLoginBtn == null) return;
                if (entity.getData() == null || entity.getStatus() != 200)
                    return;
                // This is an exact text match, not a numeric comparison. An installed code 12
                // becomes "12": a server value of "12" returns here, while "13" or "12.0"
                // continues.
                if (TextUtils.equals(Utils.getVersionCode(LoginSelecteActivity.this) + "", entity.getData().getVersion()))
                    return;

                // Any isUpdate value other than 0 ends the callback without showing anything.
                if (entity.getData().getIsUpdate() == 0) {
                    //提示
                    DialogUtils.getInstance().showDialogType3(LoginSelecteActivity.this, false, new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder bindViewHolder) {
                            bindViewHolder.setText(R.id.tv_page_hint, "有新版本是否选择更新？");
                            bindViewHolder.setText(R.id.tv_left, "关闭");
                            bindViewHolder.setText(R.id.tv_right, "确定");
                        }
                    }, new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            switch (view.getId()) {
                                // The left button only shows a toast and does not dismiss the
                                // dialog, so the dialog stays on screen.
                                case R.id.tv_left:
                                    Utils.showToast("由于此次更新内容较多，不更新则无法使用");
                                    break;
                                case R.id.tv_right:
                                    // The dialog is dismissed before the url check. An empty url
                                    // therefore just closes it, while a non-empty one starts the
                                    // download and shows a progress dialog.
                                    tDialog.dismiss();
                                    if (!TextUtils.isEmpty(entity.getData().getUrl())) {
                                        ViewsUtils.showLog("url==>", entity.getData().getUrl());
                                        UpdateDialog.goToDownload(LoginSelecteActivity.this, entity.getData().getUrl());
                                        ViewsUtils.showprogress(LoginSelecteActivity.this, "版本更新中,请稍后...");
                                    }
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
