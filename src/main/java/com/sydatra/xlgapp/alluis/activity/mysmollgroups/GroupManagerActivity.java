/*
 * Lets a group owner or admin flip three group settings, each held in a Switch whose change
 * listener sends one request and whose callback keeps or undoes the change. initViews seeds the
 * switches, the diamond count and the received red-packet count from Intent extras.
 * onSwitchChanged builds a request model signed with the user id plus group id, then picks the
 * endpoint by which switch fired. SwitchCallBack reports the result and, on a non-200 status or a
 * failure, flips that switch back through revert. The isReverting flag is the only state shared
 * between these paths.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.BaseModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 群管理（群主和管理员）：男士入群发钻石红包（isOpenRed，钻石数 dia）、女士入群发照片（isOpenPic）、
 * 全员禁言（jinyanAll / jiechujinyanAll）。开关 type 2 为开、1 为关；失败时开关退回原状。
 * 入参：groupId、group_pic_is_on、group_dia_is_on、group_dia_num、group_rose、group_red_num、group_stata（1 全员禁言中）。
 */
public class GroupManagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.switch_red_join)
    Switch switchRedJoin;
    @BindView(R.id.et_dia_num)
    EditText etDiaNum;
    @BindView(R.id.tv_red_num)
    TextView tvRedNum;
    @BindView(R.id.switch_pic_join)
    Switch switchPicJoin;
    @BindView(R.id.switch_jinyan_all)
    Switch switchJinyanAll;
    private String groupId;
    private UserInfoBean userInfoBean;
    /**
     * Set only while revert runs. Switch.setChecked calls the change listener synchronously, so
     * onSwitchChanged checks this flag to avoid sending a request for its own rollback.
     */
    private boolean isReverting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("群管理");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        groupId = getIntent().getStringExtra("groupId");
        // A server value of 2 means on; any other value, including the missing-extra default 1,
        // leaves the switch off.
        switchRedJoin.setChecked(getIntent().getIntExtra("group_dia_is_on", 1) == 2);
        int diaNum = getIntent().getIntExtra("group_dia_num", 0);
        // A count of 0 or less, including an absent extra, leaves the field empty, so the red
        // switch can't be turned on until a count is typed.
        if (diaNum > 0) {
            etDiaNum.setText(String.valueOf(diaNum));
        }
        tvRedNum.setText("已收到入群红包：" + getIntent().getIntExtra("group_red_num", 0) + "个");
        switchPicJoin.setChecked(getIntent().getIntExtra("group_pic_is_on", 1) == 2);
        // group_stata 1 means everyone is muted; the default 0 shows the switch off.
        switchJinyanAll.setChecked(getIntent().getIntExtra("group_stata", 0) == 1);
    }

    @Override
    protected void initEvents() {
        // All three switches share one listener, which tells them apart by reference in
        // onSwitchChanged.
        switchRedJoin.setOnCheckedChangeListener(this::onSwitchChanged);
        switchPicJoin.setOnCheckedChangeListener(this::onSwitchChanged);
        switchJinyanAll.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * checked is the new state the user asked for; it is handed to SwitchCallBack so a rejected
     * request can restore !checked.
     */
    private void onSwitchChanged(CompoundButton button, boolean checked) {
        // Without user info there is nothing to sign with, so the switch stays as toggled and no
        // request is sent.
        if (isReverting || userInfoBean == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        model.setGroupId(groupId);
        // The sign is the MD5 of the user id string followed directly by the group id, with no
        // separator.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + groupId));
        ApiCallBack<BaseEntity1> callBack = new SwitchCallBack(button, checked);
        if (button == switchRedJoin) {
            // Turning the red packet on needs a positive diamond count. Empty text or a value such
            // as "0" shows a toast and unchecks the switch without a request. Turning it off skips
            // this check.
            if (checked && (TextUtils.isEmpty(etDiaNum.getText()) || Integer.parseInt(etDiaNum.getText().toString()) <= 0)) {
                showToast("请先填写入群红包的钻石数");
                revert(button, false);
                return;
            }
            // "2" asks the server to switch on and "1" to switch off. dia is sent in both cases,
            // even when it is empty on switch-off.
            model.setType(checked ? "2" : "1");
            model.setDia(etDiaNum.getText().toString());
            ViewsUtils.showprogress(this);
            ApiRequest.isOpenRed(model, callBack);
        } else if (button == switchPicJoin) {
            model.setType(checked ? "2" : "1");
            ViewsUtils.showprogress(this);
            ApiRequest.isOpenPic(model, callBack);
        } else {
            ViewsUtils.showprogress(this);
            if (checked) {
                ApiRequest.jinyanAll(model, callBack);
            } else {
                ApiRequest.jiechujinyanAll(model, callBack);
            }
        }
    }

    /**
     * Wraps setChecked in isReverting so the listener call it triggers returns at once instead of
     * sending a new request.
     */
    private void revert(CompoundButton button, boolean checked) {
        isReverting = true;
        button.setChecked(checked);
        isReverting = false;
    }

    /**
     * Remembers which switch changed and to what, so a rejected call puts back only that switch.
     */
    private class SwitchCallBack extends ApiCallBack<BaseEntity1> {
        private final CompoundButton button;
        private final boolean checked;

        SwitchCallBack(CompoundButton button, boolean checked) {
            this.button = button;
            this.checked = checked;
        }

        @Override
        public void onSuccess(BaseEntity1 baseEntity1) {
            super.onSuccess(baseEntity1);
            // tvTab is nulled by the binding's unbind, so a reply arriving after that touches no
            // views.
            if (tvTab == null) {
                return;
            }
            if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                showToast("设置成功");
            } else {
                showToast(baseEntity1 == null ? "设置失败" : "" + baseEntity1.getMsg());
                // A null body or any status other than 200 restores the switch to its state before
                // the user's change.
                revert(button, !checked);
            }
        }

        @Override
        public void onFailure(Throwable e) {
            if (tvTab != null) {
                // A failure reverts the switch without a toast.
                revert(button, !checked);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Closes the progress dialog opened before each request, whatever the outcome.
            ViewsUtils.dismissdialog();
        }
    }
}
