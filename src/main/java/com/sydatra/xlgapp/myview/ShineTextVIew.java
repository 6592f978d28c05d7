/*
 * Sweeps a white band across the text by giving the text paint a linear gradient and shifting it a
 * tenth of the view width on each draw. onSizeChanged builds the gradient for the current width
 * and text color; onDraw advances it and schedules the next frame.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 闪光文字：一道高光从左到右反复扫过文字。
 * 只在真正绘制时推进（每次绘制后 50ms 再重绘），不在屏幕上时不耗电。
 */
public class ShineTextVIew extends TextView {

    private static final long FRAME_DELAY = 50;

    private LinearGradient gradient;
    private final Matrix gradientMatrix = new Matrix();
    private int viewWidth;
    private float translate;

    public ShineTextVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        if (w > 0) {
            int textColor = getCurrentTextColor();
            // The gradient spans from -w to 0 with the text color at both ends and CLAMP, so
            // outside the band the glyphs keep their normal color.
            gradient = new LinearGradient(-w, 0, 0, 0,
                    new int[]{textColor, 0xFFFFFFFF, textColor},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        } else {
            gradient = null;
            getPaint().setShader(null);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // 颜色变了，按新颜色重建高光
        if (viewWidth > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradient == null) {
            return;
        }
        // With a width of 200, the band moves 20 px per frame; once it passes 400 it restarts at
        // -200.
        translate += viewWidth / 10f;
        if (translate > 2 * viewWidth) {
            translate = -viewWidth;
        }
        gradientMatrix.setTranslate(translate, 0);
        gradient.setLocalMatrix(gradientMatrix);
        if (isShown()) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }
}
