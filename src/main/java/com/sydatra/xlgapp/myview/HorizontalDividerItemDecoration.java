/*
 * Draws a solid bar under list items. getItemOffsets reserves size pixels beneath each qualifying
 * item, and onDraw paints the Builder's colour into exactly that gap, spanning the list's width
 * inside its horizontal padding. Both ask hasDivider, so reserved space and painted bars stay in
 * step. The Builder starts at 1 pixel with no bar after the final item.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的横向分割线，用 Builder 创建：
 * new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.x).size(px).showLastDivider().build()
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean showLastDivider;
    private final Paint paint;

    private HorizontalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        this.showLastDivider = builder.showLastDivider;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Children being animated out after removal have no adapter position and get neither space
        // nor a bar.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every item counts as last. With 5 items, positions 0 to 3 always get a
        // bar and position 4 only when showLastDivider is set.
        boolean last = adapter == null || position >= adapter.getItemCount() - 1;
        return !last || showLastDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin and translationY keeps the bar attached to the item while it
            // moves during item animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = 0xFFE5E5E5;
        private int size = 1;
        private boolean showLastDivider = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorResId) {
            // The colour is resolved here against the Builder's context, not at draw time.
            this.color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        /**
         * @param size 分割线高度（像素）
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
