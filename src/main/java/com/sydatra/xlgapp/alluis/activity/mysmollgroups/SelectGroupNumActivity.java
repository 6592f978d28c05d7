/*
 * Lets the user pick a group size of 200, 500 or 2000 and returns it to the caller as the string
 * extra "groupNum" with result code 103. Tapping a row returns that size at once. Tapping a check
 * box only marks it, unchecks the other two, updates their labels and records the size in
 * groupType, which the title-bar confirm button then returns. The result is the intent that
 * started this activity, so its other extras go back to the caller as well.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class SelectGroupNumActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_200_desc)
    TextView tv200Desc;
    @BindView(R.id.tv_500_desc)
    TextView tv500Desc;
    @BindView(R.id.cb_200)
    CheckBox cb200;
    @BindView(R.id.cb_500)
    CheckBox cb500;
    @BindView(R.id.iv_200_icon)
    ImageView iv200Icon;
    @BindView(R.id.iv_fabu_icon)
    ImageView ivFabuIcon;
    @BindView(R.id.iv_xinqing_icon)
    ImageView ivXinqingIcon;
    @BindView(R.id.cb_2000)
    CheckBox cb2000;
    /**
     * Starts at "500", so confirming without touching a check box returns 500.
     */
    private String groupType = "500";
    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // The title bar's right-hand text becomes the confirm button handled below.
        tvRight.setText("确定");
        tvTab.setText("群人数");
    }

    @Override
    protected void initEvents() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectgroup_num;
    }


    @OnClick({R.id.iv_back, R.id.cb_2000, R.id.cb_200, R.id.cb_500, R.id.rl_200, R.id.rl_500, R.id.rl_2000,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (TextUtils.isEmpty(groupType)) showToast("必须选择一个分类哦");
                // The starting intent is reused as the result data, so the caller receives its own
                // extras plus "groupNum".
                Intent result = getIntent();
                result.putExtra("groupNum", groupType);
                // The caller has to match result code 103 to read the size.
                setResult(103, result);
                finish();
                break;
            // A row tap returns its fixed size without reading or changing the check boxes or
            // groupType.
            case R.id.rl_200:
                result = getIntent();
                result.putExtra("groupNum", "200");
                setResult(103, result);
                finish();
                break;
            case R.id.rl_500:
                result = getIntent();
                result.putExtra("groupNum", "500");
                setResult(103, result);
                finish();
                break;
            case R.id.rl_2000:
                result = getIntent();
                result.putExtra("groupNum", "2000");
                setResult(103, result);
                finish();
                break;
            // The three check boxes are kept mutually exclusive here rather than by a group, and
            // their text labels mirror which one is checked.
            case R.id.cb_200:
                cb200.setChecked(true);
                cb500.setChecked(false);
                cb2000.setChecked(false);
                cb200.setText("选中");
                cb500.setText("未选中");
                cb2000.setText("未选中");
                groupType = "200";
                break;
            case R.id.cb_500:
                cb200.setChecked(false);
                cb500.setChecked(true);
                cb2000.setChecked(false);
                cb200.setText("未选中");
                cb500.setText("选中");
                cb2000.setText("未选中");
                groupType = "500";
                break;
            case R.id.cb_2000:
                cb200.setChecked(false);
                cb500.setChecked(false);
                cb2000.setChecked(true);
                cb200.setText("未选中");
                cb500.setText("未选中");
                cb2000.setText("选中");
                groupType = "2000";
                break;
        }
    }

}
