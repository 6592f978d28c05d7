/*
 * Places children from left to right and starts a new line when the next child would pass the
 * available width. onMeasure and onLayout apply the same wrap rule with the same margins and 8dp
 * gaps, so the measured height matches where children end up. The LayoutParams overrides give
 * every child MarginLayoutParams, which both passes cast to.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行布局（标签等）：子 View 从左到右排列，一行放不下就换到下一行。
 * 子 View 之间横向、纵向各留 8dp（另加子 View 自己的 margin）。
 */
public class WrapLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        verticalSpacing = horizontalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width never wraps, so all children go on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // Children get an unbounded height and choose their own.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, childHeightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps at least one child on each line, even a child wider
            // than the line. Example: with a max of 300 and a gap of 24, children of 120 and 120
            // give 264; a 50-wide child would need 338, so it wraps.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                // 换行
                totalHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap is added only between children, never before the first child on a line.
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        if (lineWidth > 0) {
            totalHeight += lineHeight;
            lines++;
        }
        // Vertical gaps go only between lines: three lines add two gaps.
        if (lines > 1) {
            totalHeight += (lines - 1) * verticalSpacing;
        }
        // resolveSize caps the content size at an AT_MOST limit and takes the given size under
        // EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight and x are both measured from the parent's left edge, so x + gap + width >
        // maxRight is the measure test shifted by the left padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int x = left;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > left && x + horizontalSpacing + childWidth > maxRight) {
                x = left;
                top += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (x > left) {
                x += horizontalSpacing;
            }
            // x advances by the full margin box, while the child itself is placed inside its
            // margins.
            int childLeft = x + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // When this returns false, the framework converts the params through generateLayoutParams,
        // which keeps the MarginLayoutParams casts in measure and layout valid.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
