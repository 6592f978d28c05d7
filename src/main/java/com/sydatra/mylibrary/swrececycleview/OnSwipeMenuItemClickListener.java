package com.sydatra.mylibrary.swrececycleview;

/**
 * 侧滑菜单项点击监听。
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * @param closeable       被点击的那一行，可用来关闭菜单
     * @param adapterPosition 该行在 Adapter 中的位置
     * @param menuPosition    菜单项在菜单中的位置（从 0 开始）
     * @param direction       {@link SwipeMenuRecyclerView#RIGHT_DIRECTION}（-1，右侧菜单）或
     *                        {@link SwipeMenuRecyclerView#LEFT_DIRECTION}（1，左侧菜单）
     */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
