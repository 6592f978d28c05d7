// Stand-in for Material-ProgressView (moos, com.moos:Material-ProgressView): not served.
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded horizontal bar: the track, and over it the progress (0..100) filled with a gradient
 * from the start colour to the end colour.
 */
public class HorizontalProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int trackColor = Color.parseColor("#EEEEEE");
    private int startColor = Color.parseColor("#FF9800");
    private int endColor = Color.parseColor("#FF5722");
    private float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        // The XML attributes are not read here, so the colours come only from the defaults and
        // setters; the library's view takes them from its styled attributes.
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = h / 2;
        trackPaint.setColor(trackColor);
        rect.set(left, top, left + width, top + h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float right = left + width * progress / 100f;
        if (right > left) {
            progressPaint.setShader(new LinearGradient(left, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
            rect.set(left, top, right, top + h);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
