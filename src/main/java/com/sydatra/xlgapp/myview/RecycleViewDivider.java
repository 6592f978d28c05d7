/*
 * Reserves a gap after every item of a linear RecyclerView except the last, and paints that gap in
 * one solid color. getItemOffsets and onDraw both ask isLast, so the space that layout reserves
 * and the strip that gets painted cover the same items. The orientation fixed at construction
 * decides whether the gap sits below each row or to the right of each column.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：VERTICAL 列表在每一行下方画横线，HORIZONTAL 列表在每一列右侧画竖线（最后一项之后不画）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * The constructor only accepts VERTICAL or HORIZONTAL, so every else branch below means
     * HORIZONTAL.
     */
    private final int orientation;
    /**
     * Thickness in pixels, used both as the reserved offset and as the width of the painted strip.
     */
    private final int dividerHeight;
    private final Paint paint;

    /**
     * @param orientation   LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色（颜色值，不是资源 id）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // An item counts as last when it is the final adapter item. It also counts as last when
        // there is no adapter or the view has no adapter position, so such views get neither a gap
        // nor a strip. With 5 items, position 4 and above are last.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked. ItemDecoration.onDraw paints before the item views,
        // so the strips lie beneath them.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The strip starts just past the child's bottom margin, where getItemOffsets added
                // the gap. The translation is added so the strip follows an item while it
                // animates.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + dividerHeight, paint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
