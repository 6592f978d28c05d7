/*
 * Builds a refund request from the form and posts it through ApiRequest.reFound, then shows the
 * reply in a one-button dialog. onViewClicked makes the two pairs of checkboxes behave like radio
 * groups. submit reads their states to choose the type and kind codes. The user loaded in
 * initEvents supplies the id, token and sign.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.RefoundModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.utils.DialogUtils;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 申请退款（意见反馈 → 右上角"退款"）：退款项目（会员 1 / 钻石 2）、金额、姓名、
 * 收款方式（支付宝 1 / 银行卡 2）和账号、退款原因，提交到 backMoney/add
 */
public class ReFounActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cb_type_vip)
    CheckBox cbTypeVip;
    @BindView(R.id.cb_type_dia)
    CheckBox cbTypeDia;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cb_ali_tag)
    CheckBox cbAliTag;
    @BindView(R.id.cb_card_tag)
    CheckBox cbCardTag;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Loaded in initEvents. submit dereferences it, so a logged-in user is a precondition for
     * submitting.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refound;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("申请退款");
        // The right title text becomes the 客服 button, whose click onViewClicked passes to
        // ViewsUtils.call.
        tvRight.setText("客服");
    }

    @Override
    protected void initEvents() {
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.cb_type_vip, R.id.cb_type_dia, R.id.cb_ali_tag, R.id.cb_card_tag, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ViewsUtils.call(this);
                break;
            // Each tap forces the tapped box on and its partner off, so tapping an already checked
            // box keeps it checked. Once one box in a pair has been tapped, exactly one of that
            // pair stays checked.
            case R.id.cb_type_vip:
                cbTypeVip.setChecked(true);
                cbTypeDia.setChecked(false);
                break;
            case R.id.cb_type_dia:
                cbTypeVip.setChecked(false);
                cbTypeDia.setChecked(true);
                break;
            case R.id.cb_ali_tag:
                cbAliTag.setChecked(true);
                cbCardTag.setChecked(false);
                break;
            case R.id.cb_card_tag:
                cbAliTag.setChecked(false);
                cbCardTag.setChecked(true);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Only emptiness is checked here. Any non-empty amount text is sent as typed.
        if (TextUtils.isEmpty(etMoney.getText())) {
            showToast("请输入退款金额");
            return;
        }
        if (TextUtils.isEmpty(etName.getText())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etAccount.getText())) {
            // The hint follows the payout choice. Unless Alipay is checked, which includes the
            // case where neither box is, it asks for a bank card.
            showToast(cbAliTag.isChecked() ? "请填写支付宝账号！" : "请填写银行卡账号！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText())) {
            showToast("请填写退款原因");
            return;
        }
        String userId = userInfoBean.getAppUser().getId();
        RefoundModel model = new RefoundModel();
        model.setUserId(userId);
        model.setToken(userInfoBean.getAppUser().getToken());
        // The sign is Md5Util.md5 over the user id alone. Unlike the group requests, no second id
        // is appended.
        model.setSign(Md5Util.md5(userId));
        model.setMobile("2");
        // An unchecked VIP box yields 2, so type is 1 only when VIP is checked. By the same rule,
        // kind is 1 only for Alipay, and a pair with neither box checked sends 2.
        model.setType(cbTypeVip.isChecked() ? 1 : 2);
        model.setKind(cbAliTag.isChecked() ? 1 : 2);
        model.setContentNum(etAccount.getText().toString());
        model.setMoney(etMoney.getText().toString());
        model.setName(etName.getText().toString());
        model.setBackContent(etContent.getText().toString());
        //付款截图不在这里上传
        model.setPayImage1("");
        model.setPayImage2("");
        model.setPayImage3("");

        ViewsUtils.showprogress(this, "正在提交...");
        ApiRequest.reFound(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("refound error==>" + e.getMessage());
            }

            @Override
            public void onSuccess(BaseEntity1 result) {
                super.onSuccess(result);
                // tvTab is cleared when the view binding is unbound. A reply after teardown, or an
                // empty reply, is dropped without any message.
                if (tvTab == null || result == null) return;
                if (result.getStatus() == 200) {
                    // Only status 200 lets the dialog close the screen. Other statuses show the
                    // server message and keep the form filled for another try.
                    DialogUtils.getInstance().showDialogOneButton(ReFounActivity.this, "退款申请已提交，我们会尽快处理", "知道了", () -> finish());
                } else {
                    DialogUtils.getInstance().showDialogOneButton(ReFounActivity.this, "" + result.getMsg(), "知道了");
                }
            }
        });
    }
}
