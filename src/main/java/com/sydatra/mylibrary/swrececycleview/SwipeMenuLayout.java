/*
 * Wraps one row's content view with optional left and right menu strips and moves them by
 * scrolling itself horizontally. A positive scrollX reveals the right menu and a negative one
 * reveals the left. The two touch handlers share the down position, the scroll at the start of the
 * drag and the flags mDragging and mCloseOnUp. Together these decide whether to pass a tap to the
 * content, drag, or close an open menu. Every animated open or close goes through smoothScrollTo,
 * which reports openings to the host list. Button clicks also go back through the host. Menu
 * widths come from the last measure pass, so they read 0 before the first layout.
 */
package com.sydatra.mylibrary.swrececycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 每一行的外层：内容 View 占满整行，右侧菜单排在内容右边（左侧菜单排在内容左边），平时在屏幕外。
 * 手指向左滑动露出右侧菜单（向右滑动露出左侧菜单），松手时超过一半就打开，否则收回。
 * 菜单打开时点内容区域只会收起菜单。
 */
public class SwipeMenuLayout extends ViewGroup implements Closeable {

    private static final int ANIM_DURATION = 200;

    /**
     * Receives this row's touch, menu-opened and menu-click callbacks.
     */
    private final SwipeMenuRecyclerView mHost;
    private final View mContentView;
    private LinearLayout mLeftMenuView;
    private LinearLayout mRightMenuView;
    /**
     * Minimum horizontal travel in pixels before a move counts as a drag.
     */
    private final int mTouchSlop;

    /**
     * Touch-down position in this view's coordinates. When a drag starts in onTouchEvent, x is
     * reset to the current position so that tracking continues from there.
     */
    private float mDownX;
    private float mDownY;
    /**
     * scrollX when the current drag began. The drag target is this value minus the finger's
     * horizontal travel.
     */
    private int mDownScrollX;
    /**
     * True while a horizontal drag owns the gesture. The up or cancel event then settles the row
     * open or closed.
     */
    private boolean mDragging;
    /**
     * Set when a down lands on the content of an open row. The whole gesture is then consumed and
     * the menu closes on up.
     */
    private boolean mCloseOnUp;
    /**
     * The running open or close animation. It is cancelled before any new drag or scroll so that
     * two sources never change scrollX at once.
     */
    private ValueAnimator mAnimator;

    SwipeMenuLayout(Context context, SwipeMenuRecyclerView host, View contentView,
                    SwipeMenu leftMenu, SwipeMenu rightMenu) {
        super(context);
        this.mHost = host;
        this.mContentView = contentView;
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 内容 View 原来的 LayoutParams 是 RecyclerView 生成的，换成普通的 MarginLayoutParams
        ViewGroup.LayoutParams old = contentView.getLayoutParams();
        MarginLayoutParams contentParams;
        // Copies the margins when the old params carry them, so the content keeps its spacing
        // inside the wrapper.
        if (old instanceof MarginLayoutParams) {
            contentParams = new MarginLayoutParams((MarginLayoutParams) old);
        } else if (old != null) {
            contentParams = new MarginLayoutParams(old);
        } else {
            contentParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // The content always spans the row. A MATCH_PARENT height becomes WRAP_CONTENT because the
        // row's height is taken from the content, and the menus are then stretched to it.
        contentParams.width = LayoutParams.MATCH_PARENT;
        if (contentParams.height == LayoutParams.MATCH_PARENT) {
            contentParams.height = LayoutParams.WRAP_CONTENT;
        }
        addView(contentView, contentParams);

        // A side without items gets no view, so its width reads 0. This clamps dragging toward
        // that side at 0.
        if (leftMenu != null && leftMenu.hasMenuItems()) {
            mLeftMenuView = createMenuView(context, leftMenu);
            addView(mLeftMenuView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (rightMenu != null && rightMenu.hasMenuItems()) {
            mRightMenuView = createMenuView(context, rightMenu);
            addView(mRightMenuView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // The wrapper, not the content, is the RecyclerView child, so it needs RecyclerView params
        // of full width and content height.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout createMenuView(Context context, SwipeMenu menu) {
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView itemView = new TextView(context);
            itemView.setText(item.getText());
            itemView.setTextColor(item.getTextColor());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemView.setGravity(Gravity.CENTER);
            itemView.setBackgroundColor(item.getBackgroundColor());
            itemView.setClickable(true);
            // Captured for each item, so a click reports that item's 0-based index, in addMenuItem
            // order, and the side it belongs to.
            final int menuPosition = i;
            final int direction = menu.getDirection();
            itemView.setOnClickListener(v -> mHost.dispatchMenuItemClick(SwipeMenuLayout.this, menuPosition, direction));
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        return menuView;
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * These three overrides make addView accept and create MarginLayoutParams, which onMeasure and
     * onLayout cast the content params to.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        // Only the content decides the row's size, with its margins added. For example, a content
        // height of 300 pixels with 8-pixel top and bottom margins gives a 316-pixel row.
        measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int width = resolveSize(mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, widthMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin, heightMeasureSpec);
        // Menus get unbounded width, so each strip is as wide as its items together. They get
        // exactly the row height, so MATCH_PARENT items fill it.
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mLeftMenuView != null) {
            mLeftMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        if (mRightMenuView != null) {
            mRightMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.layout(lp.leftMargin, lp.topMargin,
                lp.leftMargin + mContentView.getMeasuredWidth(), lp.topMargin + mContentView.getMeasuredHeight());
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mLeftMenuView != null) {
            // The left menu lies at negative x and the right menu starts at the row's width, so
            // both stay out of sight until the view scrolls.
            mLeftMenuView.layout(-mLeftMenuView.getMeasuredWidth(), 0, 0, height);
        }
        if (mRightMenuView != null) {
            mRightMenuView.layout(width, 0, width + mRightMenuView.getMeasuredWidth(), height);
        }
    }

    private int getLeftMenuWidth() {
        return mLeftMenuView == null ? 0 : mLeftMenuView.getMeasuredWidth();
    }

    private int getRightMenuWidth() {
        return mRightMenuView == null ? 0 : mRightMenuView.getMeasuredWidth();
    }

    /**
     * Any nonzero scroll counts as open, including a partly dragged or still-animating position.
     */
    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    /**
     * 触点（本 View 坐标）是否落在露出的内容区域上。
     */
    private boolean isOnContent(float x) {
        // With scrollX positive, the right menu covers the last scrollX pixels. For example, at
        // width 1080 and scrollX 300, only x below 780 is content. A negative scrollX mirrors this
        // on the left.
        int scrollX = getScrollX();
        if (scrollX > 0) {
            return x < getWidth() - scrollX;
        } else if (scrollX < 0) {
            return x > -scrollX;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                mCloseOnUp = false;
                // Reports every down before anything else, so another row's open menu starts
                // closing as soon as this row is touched.
                mHost.onRowTouched(this);
                // 菜单打开时点在内容上：拦下来，抬手时收起菜单
                if (isMenuOpen() && isOnContent(ev.getX())) {
                    mCloseOnUp = true;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Intercepting the move sends children a cancel, so a press in the content does
                // not become a click, and later moves come to onTouchEvent.
                if (isHorizontalDrag(ev)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                // Up and cancel events are taken only while a drag is in progress.
                return mDragging;
        }
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Needs more travel than the touch slop and more horizontal than vertical travel. With
        // slop 24, dx 30 and dy 20 is a drag, but dx 30 and dy 40 is not.
        return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void startDrag() {
        mDragging = true;
        mCloseOnUp = false;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Read again here because an animation may have moved the scroll since the down.
        mDownScrollX = getScrollX();
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Stops the list from intercepting the rest of the gesture, so it does not scroll
            // vertically during a sideways drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When the down only closes the menu, the base class never sees it, so no press
                // state or click can start on the wrapper.
                if (!mCloseOnUp) {
                    super.onTouchEvent(ev);
                }
                // Always claims the down so that the later moves and the up are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here when no child consumed the down and the events went
                // straight to this view.
                if (!mDragging && isHorizontalDrag(ev)) {
                    // 取消按下状态，避免松手时触发点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    startDrag();
                    // 从当前位置开始跟手
                    mDownX = ev.getX();
                }
                if (mDragging) {
                    // Finger travel to the left raises scrollX. For example, starting at 0 and
                    // moving 120 pixels left gives 120. The result is clamped between minus the
                    // left menu width and the right menu width, so a row without a left menu
                    // cannot go below 0.
                    int target = (int) (mDownScrollX - (ev.getX() - mDownX));
                    scrollTo(Math.max(-getLeftMenuWidth(), Math.min(getRightMenuWidth(), target)), 0);
                    return true;
                }
                // While closing on up, moves are consumed without reaching the base class.
                return mCloseOnUp || super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                    return true;
                }
                if (mCloseOnUp) {
                    mCloseOnUp = false;
                    smoothCloseMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 松手后：拉出超过一半就打开该侧菜单，否则收回。
     */
    private void settle() {
        int scrollX = getScrollX();
        // The threshold is half the menu width, using integer division. A 210-pixel right menu
        // opens when scrollX is above 105 and springs back at 105 or less.
        if (scrollX > 0 && scrollX > getRightMenuWidth() / 2) {
            smoothScrollTo(getRightMenuWidth());
        } else if (scrollX < 0 && -scrollX > getLeftMenuWidth() / 2) {
            smoothScrollTo(-getLeftMenuWidth());
        } else {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Any nonzero target counts as opening, so the host closes the previously open row before
        // this one animates. The report is also made when no animation is needed.
        if (x != 0) {
            mHost.onMenuOpened(this);
        }
        if (getScrollX() == x) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(ANIM_DURATION);
        // Each animation frame sets the scroll directly. Nothing else is done at the end, because
        // the final frame lands on the target.
        mAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        mAnimator.start();
    }

    /**
     * 打开右侧菜单（没有右侧菜单时打开左侧菜单）。
     */
    public void smoothOpenMenu() {
        // The right menu is preferred, and a row with neither menu does nothing.
        if (mRightMenuView != null) {
            smoothScrollTo(getRightMenuWidth());
        } else if (mLeftMenuView != null) {
            smoothScrollTo(-getLeftMenuWidth());
        }
    }

    @Override
    public void smoothCloseMenu() {
        smoothScrollTo(0);
    }

    /**
     * 立即收起（行被复用、重新绑定时用）。
     */
    public void closeMenu() {
        // Jumps to 0 without animation and without calling the host. It clears both gesture flags
        // so that an interrupted gesture does not carry over.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = false;
        mCloseOnUp = false;
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The row is snapped closed when it leaves the window, so a reused row comes back with its
        // menu hidden.
        closeMenu();
        super.onDetachedFromWindow();
    }
}
