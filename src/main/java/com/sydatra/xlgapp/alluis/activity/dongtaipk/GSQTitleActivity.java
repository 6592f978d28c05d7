/*
 * Collects a title from the user: the header shows a prompt and a confirm label, and a confirm tap
 * with text puts it under the extra "title_content" and finishes with result code 14, while an
 * empty field only shows a toast.
 */
package com.sydatra.xlgapp.alluis.activity.dongtaipk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class GSQTitleActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.et_title_content)
    EditText etTitleContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gsq_title;
    }

    @Override
    protected void initViews() {
        tvTab.setText("请输入标题");
        tvRight.setText("确认");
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
                finish();
                break;
            case R.id.tv_right:
                // TextUtils.isEmpty is true only for null or zero-length text, so a title of
                // spaces passes this check and is returned as typed.
                if (TextUtils.isEmpty(etTitleContent.getText()))
                    showToast("标题不能为空哦！");
                else {
                    // The launching intent is reused as the result, so any extras it already
                    // carried go back to the caller alongside "title_content".
                    Intent intent = getIntent();
                    intent.putExtra("title_content", etTitleContent.getText().toString());
                    // The caller must compare against 14 rather than RESULT_OK to pick up the
                    // title; tapping back finishes without calling setResult at all.
                    setResult(14, intent);
                    finish();
                }
                break;
        }
    }
}
