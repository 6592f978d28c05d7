/*
 * Builds each row from the subclass's content view and wraps it in a swipe-menu layout when the
 * host is a SwipeMenuRecyclerView. The adapter keeps its own item list. Because onCreateViewHolder
 * is final, subclasses hook in through the two abstract methods. Rows are filled by the subclass's
 * two-argument onBindViewHolder, which the three-argument override reaches through super after
 * closing any open menu.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.mylibrary.swrececycleview.SwipeMenuLayout;
import com.sydatra.mylibrary.swrececycleview.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单列表（SwipeMenuRecyclerView）用的 Adapter 基类。
 * 子类用 onCreateContentView 创建每一行的内容，onCompatCreateViewHolder 创建 ViewHolder；
 * 放在 SwipeMenuRecyclerView 里时，内容外面会包上一层侧滑菜单（传给 onCompatCreateViewHolder 的就是这一层，
 * findViewById 照常可用）。
 */
public abstract class BaseSwipeMenuAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected int mLayoutId;
    private final List<T> mListInfo = new ArrayList<>();

    public BaseSwipeMenuAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        // Only a SwipeMenuRecyclerView parent adds the wrapper. In any other RecyclerView the
        // content view goes to onCompatCreateViewHolder unwrapped.
        if (parent instanceof SwipeMenuRecyclerView) {
            contentView = ((SwipeMenuRecyclerView) parent).createSwipeMenuView(contentView, viewType);
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 复用的行可能还开着菜单，先收起
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenu();
        }
        // The base implementation forwards to onBindViewHolder(holder, position), which subclasses
        // must implement.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mListInfo.size();
    }

    public T getItem(int position) {
        return mListInfo.get(position);
    }

    /**
     * 适配器自己的数据列表（可直接增删，之后自行 notify）。
     */
    public List<T> getListInfo() {
        return mListInfo;
    }

    /**
     * 追加一页数据（不刷新，调用者 notify）。
     */
    public void addList(List<T> list) {
        if (list != null) {
            mListInfo.addAll(list);
        }
    }

    /**
     * 用 list 的内容替换现有数据（复制一份，不持有传入的 list；不刷新，调用者 notify）。
     */
    public void replaceList(List<T> list) {
        mListInfo.clear();
        if (list != null) {
            mListInfo.addAll(list);
        }
    }

    /**
     * 删除一条并刷新列表。
     */
    public void removeData(int position) {
        // A negative or too-large position is ignored instead of throwing.
        if (position < 0 || position >= mListInfo.size()) {
            return;
        }
        mListInfo.remove(position);
        // A full refresh rebinds every row after the removed one with its new position.
        notifyDataSetChanged();
    }
}
