/*
 * Shows the about screen: it sets the title, shows the app version with a "v" prefix, and opens
 * the user agreement and privacy pages in WebViewActivity. The view fields are filled in by
 * AboutWeActivity_ViewBinding, which also sends clicks on the back icon and the two rows to
 * onViewClicked.
 */
package com.sydatra.xlgapp.alluis.activity.ssettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.WebViewActivity;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.ll_yinsi)
    LinearLayout llYinsi;
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

        tvTab.setText("关于");
    }

    @Override
    protected void initEvents() {
            // The version name from Utils.getVersionName is shown with only a "v" added in front
            // of it.
            String versionName = Utils.getVersionName(this);
        tvVersion.setText("v"+versionName);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutwe;
    }


    @OnClick({R.id.iv_back, R.id.ll_xieyi, R.id.ll_yinsi})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views. The switch on the view id picks the
        // action, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_xieyi:
                // Each row passes a page title and a fixed address to WebViewActivity.jump. This
                // screen stays on the back stack behind the web page.
                WebViewActivity.jump(this,"用户协议","https://www.app.example/share/app/user");
                break;
            case R.id.ll_yinsi:
                WebViewActivity.jump(this,"隐私权益","https://www.app.example/share/app/privacy");
                break;
        }
    }
}
