/*
 * Shows a group's introduction text and, for roles other than 0 and 1, lets it be edited and
 * returned to the caller. The group arrives as a serializable extra. initViews reads it and
 * chooses between a read-only text view and an editable field with a save action in the title bar.
 * Saving hands the text back through setResult with code 102, matching the request code used by
 * jump; no request is made from this screen.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.bean.GroupsInfoBeans;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GroupDescActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_group_desc)
    TextInputEditText etGroupDesc;
    @BindView(R.id.tl_qunzhu_contentlayout)
    TextInputLayout tlQunzhuContentlayout;
    private UserInfoBean userInfoBean;
    private GroupsInfoBeans groupInfoBean;

    /**
     * Needs an Activity so the result comes back to it; the request code is 102.
     */
    public static void jump(Activity context, GroupsInfoBeans groupsInfoBeans) {
        Intent intent = new Intent(context, GroupDescActivity.class);
        intent.putExtra("groupinfo", groupsInfoBeans);
        context.startActivityForResult(intent, 102);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_desc;
    }

    @Override
    protected void initViews() {
        tvTab.setText("群介绍");
        // The extra is required: without it groupInfoBean is null and the next line throws.
        groupInfoBean = (GroupsInfoBeans) getIntent().getSerializableExtra("groupinfo");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        // Role 0 or 1 gets the read-only view; any other value, for example 2, gets the editable
        // field prefilled with the current text.
        if (groupInfoBean.getRongMinGroup().getRole() != 0 && groupInfoBean.getRongMinGroup().getRole() != 1) {
            etGroupDesc.setText(groupInfoBean.getRongMinGroup().getContent());
            tlQunzhuContentlayout.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
        } else {
            tvContent.setText(groupInfoBean.getRongMinGroup().getContent());
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back finishes without setting a result, so the caller receives no new text.
                finish();
                break;
            case R.id.tv_right:
                // Rejects null or empty input; whitespace-only text passes, because
                // TextUtils.isEmpty checks only the length.
                if (TextUtils.isEmpty(etGroupDesc.getText())) {
                    showToast("介绍不能为空哦");
                    return;
                }
                // Returns the launching intent with the new text under group_desc, so the caller
                // also gets back the original groupinfo extra.
                setResult(102, getIntent().putExtra("group_desc", etGroupDesc.getText().toString()));
                finish();
                break;
        }
    }
}
