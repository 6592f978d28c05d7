/*
 * Lets the user report a target by picking a reason and adding optional text, then sends the
 * report to the server. The target id and name arrive as Intent extras, which onViewCreated copies
 * into fields that initViews and submit later read. submit() refuses to continue until a reason
 * radio button is checked, builds an AddComplaintModel from the signed-in user and the target, and
 * hands it to send(). send() is the only place that picks the endpoint, so a subclass can keep the
 * whole page and change only where the report goes. A progress dialog opens before the request and
 * is closed in onComplete.
 */
package com.sydatra.xlgapp.alluis.activity.uusers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.AddComplaintModel;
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
 * 举报一个用户：选一个理由，可补充说明，提交到 complaint/addComplaint。
 * 举报群用同一页面的 ComplaintGroupActivity。
 */
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_complaint_target)
    TextView tvComplaintTarget;
    @BindView(R.id.rg_reason)
    RadioGroup rgReason;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Protected so subclasses can read them; both are copied from the Intent extras in
     * onViewCreated, and targetName is null when the launcher puts no name.
     */
    protected String targetId;
    protected String targetName;

    /**
     * Puts the extras under "targetId" and "targetName", the same keys onViewCreated reads back.
     */
    public static void Jump(BaseActivity activity, String targetId, String nick) {
        activity.startActivity(new Intent(activity, ComplaintActivity.class).putExtra("targetId", targetId).putExtra("targetName", nick));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        targetId = getIntent().getStringExtra("targetId");
        targetName = getIntent().getStringExtra("targetName");
    }

    @Override
    protected void initViews() {
        tvTab.setText("举报");
        // A null name shows only the prefix rather than the text "null".
        tvComplaintTarget.setText("举报用户：" + (targetName == null ? "" : targetName));
    }

    @Override
    protected void initEvents() {
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * 发到哪个接口（举报群时换成群的接口）
     */
    protected void send(AddComplaintModel model, ApiCallBack callBack) {
        // ComplaintGroupActivity overrides this; submit builds the same model and callback either
        // way, and only the request call differs.
        ApiRequest.addComplaint(model, callBack);
    }

    private void submit() {
        // RadioGroup returns -1 when no button is checked, so nothing is sent until a reason is
        // chosen.
        int checkedId = rgReason.getCheckedRadioButtonId();
        if (checkedId == -1) {
            showToast("请选择举报理由");
            return;
        }
        RadioButton checked = findViewById(checkedId);
        UserInfoBean userInfoBean = UserUtil.getInstance().getMyUserInfo();
        AddComplaintModel model = new AddComplaintModel();
        model.setUserId(userInfoBean.getAppUser().getId());
        model.setToken(userInfoBean.getAppUser().getToken());
        // The sign is Md5Util.md5 of the user id followed directly by the target id, joined as one
        // string.
        model.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targetId));
        model.setTargetId(targetId);
        // The type is the 1-based position of the checked button among rgReason's children, so the
        // third child gives "3"; reordering the buttons in the layout changes the codes sent.
        model.setType("" + (rgReason.indexOfChild(checked) + 1));
        // The content joins the reason label and the trimmed extra text with a full-width colon,
        // so empty extra text still sends "reason：".
        model.setContent(checked.getText() + "：" + etContent.getText().toString().trim());
        ViewsUtils.showprogress(this, "正在提交...");
        send(model, new ApiCallBack<BaseEntity1>() {
            @Override
            public void onSuccess(BaseEntity1 entity) {
                super.onSuccess(entity);
                // tvTab is null once the bindings are cleared, so the reply is ignored if the page
                // has already gone.
                if (tvTab == null) return;
                if (entity.getStatus() == 200) {
                    // The dialog's only button closes the page, so a successful report leaves this
                    // screen.
                    DialogUtils.getInstance().showDialogOneButton(ComplaintActivity.this, "非常感谢您的举报，我们会尽快核实处理", "知道了", () -> finish());
                } else {
                    showToast(entity.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog that was opened just before send().
                ViewsUtils.dismissdialog();
            }
        });
    }
}
