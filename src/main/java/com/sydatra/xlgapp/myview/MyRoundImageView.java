/*
 * Clips an ImageView's drawable to a shape rebuilt on each size change: a circle when the view is
 * square, otherwise a 6dp rounded rectangle.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆形/圆角图片：宽高相等时裁成圆形（头像），否则裁成 6dp 圆角矩形（背景图等）。
 * 对任意 Drawable 都有效（图片加载器给的 Bitmap、圆角 Drawable、资源图）。
 */
public class MyRoundImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public MyRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        rect.set(0, 0, w, h);
        // Exact equality decides the shape, so a 100×101 view gets the rounded rectangle.
        if (w == h) {
            clipPath.addCircle(w / 2f, h / 2f, w / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty, so the clip is skipped.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count confines the clip to the drawable; the background is drawn
        // earlier by View.draw and stays unclipped.
        canvas.restoreToCount(save);
    }
}
