/*
 * Shows a help screen titled "帮助" whose back icon closes it and whose feedback button opens a
 * WebViewActivity on a contact page. ButterKnife binds the views through
 * PayHelpActivity_ViewBinding, which sends both clicks to onViewClicked. onViewCreated and
 * initEvents do nothing.
 */
package com.sydatra.xlgapp.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class PayHelpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.btn_backf)
    Button btnBackf;
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payhelp;
    }

    @Override
    protected void initViews() {
        // tvTab is bound by PayHelpActivity_ViewBinding, so this needs binding to have happened
        // first.
        tvTab.setText("帮助");

    }

    @Override
    protected void initEvents() {

    }
    /**
     * The ids here must match those wired in PayHelpActivity_ViewBinding; a new clickable view
     * needs its id added to both.
     */
    @OnClick({R.id.iv_back,R.id.btn_backf})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.iv_back:  //回退
                finish();
                break;
            case R.id.btn_backf:
                // Opens the feedback page with a fixed title and address.
                WebViewActivity.jump(this,"问题反馈","https://help.example/contact");
                break;

            default:
                break;
        }
    }
}
