/*
 * Draws a copy of the nearest pinned item at or above the first visible row over the top of a
 * RecyclerView, and slides it up as the next pinned item reaches it. onDrawOver calls
 * createPinnedHeader on every frame. That method scans backward for the header position and
 * rebuilds the header view only when the position changes. The adapter observer drops the cached
 * view on any data change, so the next frame binds it again.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表吸顶头：registerTypePinnedHeader 登记的条目类型（且 creator 同意）的条目滚出顶部后画在列表顶部，
 * 下一个吸顶条目上来时把它顶上去。只用于 LinearLayoutManager。
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Keyed by adapter view type; a type with no creator never pins, and the creator can still
     * refuse single positions.
     */
    private final SparseArray<PinnedHeaderCreator> mCreators = new SparseArray<>();
    private RecyclerView.Adapter mAdapter;
    private View mPinnedHeaderView;
    /**
     * -1 means nothing is cached; reuse needs this to equal the found position and
     * mPinnedHeaderView to be non-null.
     */
    private int mHeaderPosition = -1;
    private int mPinnedHeaderTop;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            reset();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            reset();
        }
    };

    public void registerTypePinnedHeader(int itemType, PinnedHeaderCreator creator) {
        mCreators.put(itemType, creator);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        createPinnedHeader(parent);
        if (mPinnedHeaderView == null) {
            return;
        }
        int headerHeight = mPinnedHeaderView.getHeight();
        mPinnedHeaderTop = 0;
        // Probes one pixel below the header's bottom edge at the list's horizontal middle.
        // Example: a header height of 40 and a next pinned item with top 30 give min(0, 30 - 40) =
        // -10, so the header is drawn 10 px higher; a top of 41 gives 1, clamped to 0.
        View next = parent.findChildViewUnder(parent.getWidth() / 2f, headerHeight + 1);
        if (next != null && next.getTop() > 0 && isPinnedHeader(parent, parent.getChildAdapterPosition(next))) {
            mPinnedHeaderTop = Math.min(0, next.getTop() - headerHeight);
        }
        // Restoring the saved state keeps the translation from affecting anything drawn
        // afterwards.
        int saveCount = c.save();
        c.translate(parent.getPaddingLeft(), mPinnedHeaderTop);
        mPinnedHeaderView.draw(c);
        c.restoreToCount(saveCount);
    }

    private void reset() {
        mPinnedHeaderView = null;
        mHeaderPosition = -1;
    }

    @SuppressWarnings("unchecked")
    private void createPinnedHeader(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A swapped adapter gets the observer and the cached header is dropped, since its position
        // referred to the old data.
        if (adapter != mAdapter) {
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(mObserver);
            }
            mAdapter = adapter;
            reset();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
        }
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            reset();
            return;
        }
        int firstVisible = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headerPosition = -1;
        // On an empty list firstVisible is -1 and the loop is skipped, so nothing pins; otherwise
        // every earlier position may be tested each frame until a pinned one is found.
        for (int position = firstVisible; position >= 0; position--) {
            if (isPinnedHeader(parent, position)) {
                headerPosition = position;
                break;
            }
        }
        if (headerPosition < 0) {
            reset();
            return;
        }
        if (headerPosition == mHeaderPosition && mPinnedHeaderView != null) {
            return;
        }
        mHeaderPosition = headerPosition;
        // This holder is created and bound outside the RecyclerView, so it is only drawn. It is
        // never attached, recycled or touched, and taps fall through to the rows beneath.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
        adapter.bindViewHolder(holder, headerPosition);
        View header = holder.itemView;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A positive fixed height is measured exactly; match or wrap values are limited to the
        // list's height.
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        mPinnedHeaderView = header;
    }

    private boolean isPinnedHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        PinnedHeaderCreator creator = mCreators.get(adapter.getItemViewType(position));
        return creator != null && creator.create(parent, position);
    }

    public interface PinnedHeaderCreator {
        boolean create(RecyclerView parent, int adapterPosition);
    }
}
