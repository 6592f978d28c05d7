/*
 * Wraps rows in SwipeMenuLayout and coordinates them through mOpenLayout, its only shared state.
 * Rows report touches, openings and clicks through the package-private callbacks. Before recording
 * a new open row, the list closes the previous one. It also clears the record on a touch elsewhere
 * or when the list starts a user drag.
 */
package com.sydatra.mylibrary.swrececycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持侧滑菜单的 RecyclerView。
 * <p>
 * Adapter 在 onCreateViewHolder 里把每一行的内容 View 交给 {@link #createSwipeMenuView(View, int)}，
 * 这里用 {@link SwipeMenuCreator} 为该 viewType 建菜单，有菜单时用 {@link SwipeMenuLayout} 包起来：
 * 菜单排在内容右侧（左侧菜单排在左侧），向左滑动露出右侧菜单。点菜单项回调
 * {@link OnSwipeMenuItemClickListener#onItemClick(Closeable, int, int, int)}。
 * 同一时间只保留一行菜单打开；列表开始拖动时收起菜单。
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * 左侧菜单
     */
    public static final int LEFT_DIRECTION = 1;
    /**
     * 右侧菜单
     */
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;
    /**
     * The row whose menu was last reported open, or null after a touch on another row or the start
     * of a list drag.
     */
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 需在 setAdapter 之前（或之后刷新整个列表前）设置，新建的行才会带菜单。
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /**
     * 为一行的内容 View 加上侧滑菜单。没有设置 SwipeMenuCreator 或该 viewType 没有菜单项时原样返回。
     */
    public View createSwipeMenuView(View contentView, int viewType) {
        if (mSwipeMenuCreator == null) {
            return contentView;
        }
        SwipeMenu leftMenu = new SwipeMenu(viewType, LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(viewType, RIGHT_DIRECTION);
        // New SwipeMenu objects are made on each call, so the creator runs for every row created,
        // not once per view type.
        mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        // When both sides stay empty the content is returned unwrapped, and such rows have no
        // swipe handling at all.
        if (!leftMenu.hasMenuItems() && !rightMenu.hasMenuItems()) {
            return contentView;
        }
        return new SwipeMenuLayout(getContext(), this, contentView, leftMenu, rightMenu);
    }

    /**
     * 菜单项被点击。
     */
    void dispatchMenuItemClick(SwipeMenuLayout layout, int menuPosition, int direction) {
        // With no listener a click only closes the menu. With a listener, closing is left to it
        // through the Closeable it receives.
        if (mSwipeMenuItemClickListener == null) {
            layout.smoothCloseMenu();
            return;
        }
        // The wrapper is the list child, so its position is looked up. NO_POSITION, for example
        // for a row being removed, drops the click.
        int adapterPosition = getChildAdapterPosition(layout);
        if (adapterPosition == NO_POSITION) {
            return;
        }
        mSwipeMenuItemClickListener.onItemClick(layout, adapterPosition, menuPosition, direction);
    }

    /**
     * 某一行被按下：收起别的已打开的行。
     */
    void onRowTouched(SwipeMenuLayout layout) {
        // Only a different row is closed. A touch on the open row is left to that row's own
        // gesture handling.
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.smoothCloseMenu();
            mOpenLayout = null;
        }
    }

    void onMenuOpened(SwipeMenuLayout layout) {
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.smoothCloseMenu();
        }
        mOpenLayout = layout;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the start of a user drag closes the open menu; the settling and idle states do not.
        if (state == SCROLL_STATE_DRAGGING && mOpenLayout != null) {
            mOpenLayout.smoothCloseMenu();
            mOpenLayout = null;
        }
    }
}
