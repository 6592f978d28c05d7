/*
 * Forwards each scroll change's vertical offset to one listener; horizontal values are dropped.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView。
 */
public class MyScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs for programmatic scrolls as well as touch scrolling.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY 当前纵向滚动距离（像素）
         */
        void onScroll(int scrollY);
    }
}
