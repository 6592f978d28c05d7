/*
 * Shows a titled page in a WebView, taking the title and address from the "title" and "url" extras
 * that jump puts on the intent. Its WebViewClient shows a progress dialog when each page starts
 * and dismisses it when the page finishes. Links with either of two app schemes go to another app
 * through ACTION_VIEW, and all other links are loaded by the client itself, with a Referer header
 * for one payment host. The image-chooser method and onActivityResult share the pending callback
 * field between starting the chooser and receiving its result.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.ShineTextVIew;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class PayWebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    ShineTextVIew tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.webview)
    WebView webview;

    private String title;
    private String url;
    /**
     * Sent as the Referer header for the matched host's loads and then replaced by the address
     * just loaded. Each later load for that host therefore carries the previous one's address.
     */
    String referer = "https://www.pay-host.example";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Both values come from the extras set by jump and are null when the intent lacks them.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tvTab.setText(title);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 是否允许通过Javascript打开新窗口
        settings.setLoadsImagesAutomatically(true); // 加载图片
        // File access from pages and from file URLs is turned off, while JavaScript and DOM
        // storage stay on. LOAD_NO_CACHE fetches every page from the network.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                ViewsUtils.showprogress(PayWebViewActivity.this);
            }

            // This overload, taking a WebResourceRequest, is the one the platform calls from API
            // level 24.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                try {
                    // Returning true after startActivity stops the WebView from loading the scheme
                    // link itself.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://")) { //支付宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false leaves the link to the WebView.
                    return false;
                }

                // This is a substring match, so the host may appear anywhere in the address. The
                // first matching load sends the initial referer value, and the next one sends this
                // address.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                } else {
                    view.loadUrl(url);
                }

                // Returning true after loading keeps every navigation under this method, so the
                // Referer rule applies to each one.
                return true;
            }
        });
        webview.loadUrl(url);
        webview.setLongClickable(false);

        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    protected void initEvents() {
        webview.loadUrl(url);

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                break;
        }
    }

    /**
     * The request code that onActivityResult checks to recognise the chooser's result.
     */
    private static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 30;
    /**
     * Holds the pending callback until onActivityResult answers it and sets the field back to
     * null.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {

        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            // A cancelled pick or a missing intent yields null. For example, RESULT_CANCELED
            // passes an empty array, so the callback always gets an answer before it is cleared.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
    }


    /**
     * The extra keys must match the ones initViews reads, or the title and url arrive as null.
     */
    public static void jump(BaseActivity context, String t, String u) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("title", t);
        intent.putExtra("url", u);
        context.startActivity(intent);
    }
}
