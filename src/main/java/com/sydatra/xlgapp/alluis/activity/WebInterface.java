/*
 * Forwards the page's showTost(id) call from JavaScript to the same-named method on the
 * RankingListActivity it was built with.
 */
package com.sydatra.xlgapp.alluis.activity;

import android.webkit.JavascriptInterface;

/**
 * 排行榜网页的 JS 接口（页面里以 "android" 调用）：showTost(id) 打开该用户的主页
 */
public class WebInterface {
    private RankingListActivity activity;

    public WebInterface(RankingListActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showTost(String id) {
        activity.showTost(id);
    }
}
