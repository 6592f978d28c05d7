/*
 * Shows a single hide switch whose starting state comes from a local preference, and sends each
 * user toggle to the server. setHide passes the switch's new state to the request and puts the
 * switch back to the opposite value when the request fails or the reply is not status 200. The
 * local preference is written only after a 200 reply, so it always holds the last value the server
 * accepted. initEvents must have cached the current user before any tap, because setHide reads the
 * user's id and token from it.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.SharePrefenceUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * @desc 消息与隐私设置：隐身模式（hide "1" 隐身，"0" 公开）
 */
public class SystemStingActivity extends BaseActivity {

    /**
     * Preference key holding the last hide value the server accepted.
     */
    private static final String HIDEKEY = "SETTING_HIDE";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.switch_hide)
    Switch switchHide;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("消息设置");
        // Shows the locally stored value, not a fresh one from the server.
        switchHide.setChecked(SharePrefenceUtils.getBoolean(this, HIDEKEY));
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.switch_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.switch_hide:
                //点击时开关已经切换，服务器设置失败再切回去
                setHide(switchHide.isChecked());
                break;
        }
    }

    private void setHide(boolean hide) {
        ViewsUtils.showprogress(this);
        String userId = userInfoBean.getAppUser().getId();
        // The sign is the MD5 of the user id, and the token comes from the cached user info.
        ApiRequest.setHide(Md5Util.md5(userId), userInfoBean.getAppUser().getToken(), userId, hide ? "1" : "0", new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                // switchHide is null once the view binding is cleared, so the revert is skipped if
                // the screen is already gone. For example, turning the switch on sends true, and a
                // failure sets it back to false.
                if (switchHide != null) switchHide.setChecked(!hide);
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (switchHide == null) return;
                BaseEntity1 entity = (BaseEntity1) o;
                // Only status 200 counts as accepted. Any other status, or a null body, takes the
                // revert branch and shows the server message, or an empty toast when there is no
                // body.
                if (entity != null && entity.getStatus() == 200) {
                    SharePrefenceUtils.putBoolean(SystemStingActivity.this, HIDEKEY, hide);
                    showToast(hide ? "已开启隐身模式" : "已关闭隐身模式");
                } else {
                    switchHide.setChecked(!hide);
                    showToast("" + (entity != null ? entity.getMsg() : ""));
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that setHide opened before sending.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
