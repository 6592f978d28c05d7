/*
 * Edits the user's signature: the text field is prefilled from the locally stored user info, a
 * counter tracks its length against MAX_LENGTH, and saving validates the trimmed text before
 * sending it with the stored user id, token and an MD5 of the id. Only a status 200 reply updates
 * the local copy, persists it through UserUtil and tells other screens to refresh; any other
 * non-null reply shows the server message and keeps the screen open.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 个性签名：编辑后提交（lv2/appUser/updateSign），成功后存到本地用户信息
 */
public class UserSignActivity extends BaseActivity {

    /**
     * Used both in the counter text and in the save check; the text field itself is not limited
     * here, so the counter can read above it, e.g. 35/30.
     */
    private static final int MAX_LENGTH = 30;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_num)
    TextView tvNum;

    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sign;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        tvTab.setText("个性签名");
        tvRight.setText("保存");
        // Kept for updateSign; if nothing is stored, the field stays empty and saving is refused
        // with a login prompt.
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        if (userInfoBean != null && userInfoBean.getAppUser() != null
                && !TextUtils.isEmpty(userInfoBean.getAppUser().getPersonalized())) {
            etSign.setText(userInfoBean.getAppUser().getPersonalized());
            etSign.setSelection(etSign.getText().length());
        }
        // Sets the counter directly for the prefilled text, so it is correct without depending on
        // the text watcher.
        setNum(etSign.getText().length());
    }

    @Override
    protected void initEvents() {
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, including leading and trailing spaces, while the save
                // check counts the trimmed text, so the two can differ.
                setNum(s.length());
            }
        });
    }

    private void setNum(int length) {
        tvNum.setText(length + "/" + MAX_LENGTH);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Trimming first means a signature of only spaces counts as empty, and "  hi  " is
                // checked and sent as "hi" with length 2.
                String sign = etSign.getText().toString().trim();
                if (TextUtils.isEmpty(sign)) {
                    showToast("签名不能为空哦");
                    return;
                }
                if (sign.length() > MAX_LENGTH) {
                    showToast("签名最多" + MAX_LENGTH + "个字哦");
                    return;
                }
                updateSign(sign);
                break;
        }
    }

    private void updateSign(String sign) {
        if (userInfoBean == null || userInfoBean.getAppUser() == null) {
            showToast("请先登录");
            return;
        }
        ViewsUtils.showprogress(this, "正在提交...");
        BaseModel model = new BaseModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        // The request signature is the MD5 of the user id alone, not of the content.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId()));
        model.setContent(sign);
        ApiRequest.updateSign(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("updateSign error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 baseEntity1) {
                super.onSuccess(baseEntity1);
                // A null reply or a non-200 status leaves the stored user info unchanged; a null
                // reply also shows no message.
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    // The captured sign is the trimmed text that passed validation; the local bean
                    // is updated first so setUserLoginInfo persists the new value and the refresh
                    // message announces it.
                    userInfoBean.getAppUser().setPersonalized(sign);
                    UserUtil.getInstance().setUserLoginInfo(userInfoBean);
                    UserUtil.getInstance().sendRefreshUserInfoMsg();
                    showToast("保存成功");
                    finish();
                } else if (baseEntity1 != null) {
                    showToast("" + baseEntity1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress dialog opened in updateSign is dismissed here rather than in
                // onSuccess or onFailure.
                ViewsUtils.dismissdialog();
            }
        });
    }
}
