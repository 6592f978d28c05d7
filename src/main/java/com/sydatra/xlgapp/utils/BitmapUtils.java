/*
 * Draws a source bitmap through a clamped shader into a new square ARGB_8888 bitmap, painting only
 * an anti-aliased circle so the corners stay transparent.
 */
package com.sydatra.xlgapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 从中心裁出圆形图，直径取宽高较小者；null 原样返回
     */
    public static Bitmap getCirleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so the square is taken from the centre: for a 200×100 source, size is
        // 100 and the shift is (-50, 0), so columns 50–149 fill the circle.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
