/*
 * Lets the user pick one of two group categories and hands the choice back to the screen that
 * started it as an activity result.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 选择群分类：兴趣群或交友群，结果以 "groupType" 返回（创建群和修改群资料用）。
 */
public class SelectGroupTypeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectgroup_type;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        tvTab.setText("群分类");
    }

    @Override
    protected void initEvents() {
    }

    /**
     * The generated binding wires each listed id to this method. The interest row returns "兴趣" and
     * the friend row returns "交友". Back finishes without setting a result, so the caller sees
     * RESULT_CANCELED.
     */
    @OnClick({R.id.iv_back, R.id.rl_type_xingqu, R.id.rl_type_jiaoyou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_type_xingqu:
                selectType("兴趣");
                break;
            case R.id.rl_type_jiaoyou:
                selectType("交友");
                break;
        }
    }

    /**
     * Reuses the launching Intent as the result, so any extras the caller put on it come back
     * along with groupType. setResult has to run before finish for the caller to receive
     * RESULT_OK.
     */
    private void selectType(String groupType) {
        Intent result = getIntent();
        result.putExtra("groupType", groupType);
        setResult(RESULT_OK, result);
        finish();
    }
}
