package com.sydatra.mylibrary.swrececycleview;

/**
 * 可关闭的侧滑菜单（每一行的 SwipeMenuLayout 实现它），在菜单点击回调里交给调用者。
 */
public interface Closeable {

    /**
     * 以动画方式收起当前打开的菜单。
     */
    void smoothCloseMenu();
}
