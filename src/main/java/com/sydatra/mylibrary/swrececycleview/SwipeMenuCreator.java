package com.sydatra.mylibrary.swrececycleview;

/**
 * 为每种 viewType 创建侧滑菜单：往 leftMenu / rightMenu 里 addMenuItem，不加则该侧没有菜单。
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
