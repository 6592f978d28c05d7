/*
 * Keeps a layout id and a private item list for a RecyclerView. Subclasses supply view-holder
 * creation and binding. Items are looked up by position, and replaceList swaps the whole list at
 * once.
 */
package com.sydatra.xlgapp.pathle.rongYun;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表适配器：构造时给条目布局，子类创建和绑定 ViewHolder，数据用 replaceList 整体替换。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutId;
    private final List<T> mList = new ArrayList<>();

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 用 list 的内容替换现有数据并刷新
     */
    public void replaceList(List<T> list) {
        // Copies the elements instead of keeping the caller's list, so later edits to that list do
        // not affect the adapter. A null argument leaves the adapter empty.
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Redraws the whole list, with no item-level change animations.
        notifyDataSetChanged();
    }
}
