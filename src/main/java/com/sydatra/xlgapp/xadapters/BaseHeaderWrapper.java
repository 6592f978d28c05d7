/*
 * Lays out rows as an optional header, the data items, then an optional footer. getItemCount adds
 * one row for each view that is set, and getItemViewType classifies each position.
 * onBindViewHolder shifts positions by one when a header exists before it calls onBindItem. With a
 * header, three items and a footer the count is 5: position 0 is the header, 1 to 3 map to data 0
 * to 2, and 4 is the footer.
 */
package com.sydatra.xlgapp.xadapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.xlgapp.xbasea.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部/尾部的列表的公共部分：第 0 行可以是头部，最后一行可以是尾部（网格里都占满一行），
 * 其余是数据行，由子类建 onCreateItemHolder 和填 onBindItem（拿到的是数据序号）。
 */
public abstract class BaseHeaderWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_FOOTER = 2;
    /**
     * Starts as an empty list so size() works before setDatas; setDatas may replace it with the
     * caller's list.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected BaseActivity mContext;
    private View mHeaderView;
    private View mFooterView;

    public BaseHeaderWrapper(BaseActivity context) {
        this.mContext = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent);

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T mData, int realPos);

    /**
     * 用调用方的列表本身（调用方改了其中一项再刷新就能显示出来）
     */
    public void setDatas(List<T> datas) {
        // null becomes an empty list so getItemCount never dereferences null.
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * 加一页；调用方已经加进同一个列表的条目不再重复加
     */
    public void addList(List<T> list) {
        if (list != null) {
            for (T item : list) {
                // Duplicates are found by reference, not equals(): an item the caller already put
                // in the shared list is skipped, but an equal copy is still added. Each check
                // scans the whole list.
                if (!containsItem(item)) {
                    mDatas.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    private boolean containsItem(T item) {
        for (T data : mDatas) {
            if (data == item) {
                return true;
            }
        }
        return false;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // Runs after the footer is set, so getItemCount() - 1 is the footer's position as the last
        // row.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        // The header is checked first, so with only a header and no data the single row is the
        // header.
        if (mFooterView != null && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(mHeaderView) {
            };
        }
        if (viewType == ITEM_TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != ITEM_TYPE_NORMAL) {
            return;
        }
        final int realPos = getRealItemPosition(position);
        onBindItem(holder, mDatas.get(realPos), realPos);
    }

    /**
     * 网格里头部和尾部占满一行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer span the full row; data cells take one span.
                    return getItemViewType(position) == ITEM_TYPE_NORMAL ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    private int getRealItemPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        int count = mDatas.size();
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }
}
