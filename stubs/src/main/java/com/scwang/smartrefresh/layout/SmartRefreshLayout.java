// Stand-in for SmartRefreshLayout 1.x (scwang90, com.scwang.smartrefresh:SmartRefreshLayout 1.1.x): not served.
// Self-contained: the served 2.x kernel (io.github.scwang90:refresh-layout-kernel) is compiled against
// the old support library (android.support.v4/v7/design) and cannot load on AndroidX without jetifier.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh / pull-to-load-more layout around one content child (XML tag with one child).
 * Pulling down when the content is at its top past the header height starts a refresh; pulling up
 * at its bottom starts a load-more (when enabled). The listener is called when the refresh or
 * load starts; finishRefresh/finishLoadMore end it and slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private View content;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean pureScrollMode = false;
    private boolean overScrollDrag = false;

    private int state = STATE_NONE;
    private float spinner;
    private float downY;
    private float lastY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Only the base view attributes are read; XML attributes such as srlEnableLoadMore, which
        // the library applies, have no effect in this stub.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer here are plain TextViews with fixed texts, and this stub offers no
        // way to replace them, unlike the library, which takes custom header and footer components
        // through setRefreshHeader and setRefreshFooter.
        header = createText(context, "下拉刷新");
        footer = createText(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView createText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first other child becomes the content, and any further child is never measured
        // or laid out, whereas the library also accepts a header and a footer given as children in
        // XML.
        if (content == null && child != header && child != footer) {
            content = child;
        }
    }

    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
                return;
            }
        }
    }

    // ---------------------------------------------------------------- 1.x API

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // The library's no-argument finishRefresh waits out a short minimum time from when the
        // refresh began; this stub passes 0, so the reset runs on the next main-loop turn, and
        // finishLoadMore does the same.
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (state == STATE_REFRESHING) {
                state = STATE_NONE;
                header.setText("刷新完成");
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
                footer.setText("加载完成");
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: on the next main-loop turn the header slides in
     * and the refresh listener is called.
     */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh || pureScrollMode) {
            return false;
        }
        handler.post(() -> {
            if (state == STATE_NONE) {
                startRefresh();
            }
        });
        return true;
    }

    /**
     * Starts a load-more as if the user had pulled up at the bottom.
     */
    public boolean autoLoadMore() {
        if (state != STATE_NONE || !enableLoadMore || pureScrollMode) {
            return false;
        }
        handler.post(() -> {
            if (state == STATE_NONE) {
                startLoadMore();
            }
        });
        return true;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.manualLoadMore = true;
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Pure scroll mode: the content can be dragged past its ends and bounces back, but nothing
     * refreshes or loads.
     */
    @Override
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        this.pureScrollMode = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.overScrollDrag = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        header.setText("正在刷新...");
        animateSpinner(header.getMeasuredHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        footer.setText("正在加载...");
        animateSpinner(-footer.getMeasuredHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- spinner

    private void setSpinner(float value) {
        spinner = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
    }

    private void animateSpinner(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setSpinner((Float) a.getAnimatedValue()));
        animator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        return content != null && !content.canScrollVertically(-1)
                && (pureScrollMode || enableRefresh || overScrollDrag);
    }

    private boolean canPullUp() {
        return content != null && !content.canScrollVertically(1)
                && (pureScrollMode || enableLoadMore || overScrollDrag);
    }

    /**
     * Whether a move to y (from the down point) starts dragging the spinner.
     */
    private boolean checkStartDrag(float y) {
        if (state == STATE_REFRESHING || state == STATE_LOADING) {
            return false;
        }
        if (y - downY > touchSlop && canPullDown() || y - downY < -touchSlop && canPullUp()) {
            dragging = true;
            state = STATE_PULLING;
            lastY = y;
        }
        return dragging;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content's own scrolling does not stop this layout from taking over at its edges.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || checkStartDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return content != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !checkStartDrag(ev.getY())) {
                    return true;
                }
                // The spinner follows the finger at a fixed half rate with no upper limit, whereas
                // the library damps the pull so it grows ever more slowly toward a maximum.
                float next = spinner + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                if (spinner >= 0 && next < 0 && !canPullUp() || spinner <= 0 && next > 0 && !canPullDown()) {
                    next = 0;
                }
                setSpinner(next);
                if (next > 0) {
                    header.setText(next >= header.getMeasuredHeight() && !pureScrollMode ? "释放立即刷新" : "下拉刷新");
                } else if (next < 0) {
                    footer.setText(-next >= footer.getMeasuredHeight() && !pureScrollMode ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                state = STATE_NONE;
                if (!pureScrollMode && enableRefresh && spinner > 0 && spinner >= header.getMeasuredHeight()) {
                    startRefresh();
                } else if (!pureScrollMode && enableLoadMore && spinner < 0 && -spinner >= footer.getMeasuredHeight()) {
                    startLoadMore();
                } else {
                    animateSpinner(0);
                }
                return true;
            default:
                return false;
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int headerSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        header.measure(headerSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        footer.measure(headerSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int wanted = contentHeight + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && content != null) {
            width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        int bottom = b - t - getPaddingBottom();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
