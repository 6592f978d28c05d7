/*
 * Collects a new group name and returns it to the caller. The confirm button checks the text and,
 * if it is valid, finishes with result code 101 and the name in the "groupName" extra. The back
 * button finishes without setting a result.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

public class CheckGroupNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_group_name)
    TextInputEditText etGroupName;



    @Override
    protected void initViews() {
        tvRight.setText("确定");

        tvTab.setText("群聊名称");

    }

    @Override
    protected void initEvents() {

    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Empty input is rejected first, then anything under 3 characters, so "ab" shows
                // the minimum-length toast while "abc" passes.
                if (TextUtils.isEmpty(etGroupName.getText())) {
                    showToast("名字不能为空哦！");
                    return;
                }
                if (etGroupName.getText().length() <3){
                    showToast("名称至少3个字");
                    return;
                }
                // Reuses the launching intent to carry the name back; the result code is 101, not
                // RESULT_OK, so the caller has to check for 101.
                Intent intent=getIntent();
                intent.putExtra("groupName",etGroupName.getText().toString());
                setResult(101,intent);
                finish();
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkgroupname;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }
}
