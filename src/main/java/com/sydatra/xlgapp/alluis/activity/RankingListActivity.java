/*
 * Shows a fixed ranking page in a WebView, with a white title and a white back icon. The page's
 * scripts get a WebInterface object under the name "android". Navigation stays on http or https
 * links whose host matches the start page's host. showTost opens the other-user screen with the id
 * it is given.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankinglist;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    /**
     * This start page is loaded in initEvents, and its host is the one isTrustedUrl compares every
     * link against.
     */
    String url = "http://www.ranking-host.example/h5/about";

    @Override
    protected void initViews() {
        tvTab.setText("排行榜");
        tvTab.setTextColor(Color.parseColor("#ffffff"));
        ivBack.setImageResource(R.drawable.bai);
    }

    @Override
    protected void initEvents() {


        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.loadUrl(url);

        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page scripts reach the object passed here as window.android.
        webview.addJavascriptInterface(new WebInterface(this), "android");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                ViewsUtils.showLog(" url:" + s);
                if (isTrustedUrl(s)) {
                    view.loadUrl(s);
                }
                return true;
            }
        });
    }

    /**
     * The host comparison ignores case, and a link without a host fails because
     * equalsIgnoreCase(null) is false. A same-host link with an https scheme passes, while the
     * same host with an ftp scheme fails.
     */
    private boolean isTrustedUrl(String s) {
        Uri target = Uri.parse(s);
        String host = Uri.parse(url).getHost();
        String scheme = target.getScheme();
        return host != null && host.equalsIgnoreCase(target.getHost())
                && ("http".equals(scheme) || "https".equals(scheme));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts OthersInforActivity with the id under the "targeId" extra key, so that key must match
     * what the receiving screen reads.
     */
    @JavascriptInterface
    public void showTost(String id) {
        ViewsUtils.showLog("-----------------------" + id);
        startActivity(new Intent(RankingListActivity.this, OthersInforActivity.class).putExtra("targeId", id));
    }
}
