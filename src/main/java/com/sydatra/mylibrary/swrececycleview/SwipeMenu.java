/*
 * Collects one side's menu items for a view type, with the direction fixed at construction.
 * SwipeMenuCreator fills it through addMenuItem, and SwipeMenuLayout reads the items and direction
 * to build the buttons.
 */
package com.sydatra.mylibrary.swrececycleview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的菜单：按加入顺序保存菜单项。
 */
public class SwipeMenu {

    private final int viewType;
    private final int direction;
    private final List<SwipeMenuItem> mSwipeMenuItems = new ArrayList<>();

    public SwipeMenu(int viewType, int direction) {
        this.viewType = viewType;
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        // Null items are dropped, so hasMenuItems only counts real items.
        if (item != null) {
            mSwipeMenuItems.add(item);
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this menu.
     */
    public List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }

    public boolean hasMenuItems() {
        return !mSwipeMenuItems.isEmpty();
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * @return {@link SwipeMenuRecyclerView#LEFT_DIRECTION} 或 {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}
     */
    public int getDirection() {
        return direction;
    }
}
