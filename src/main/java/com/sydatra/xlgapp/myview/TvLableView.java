/*
 * Builds a single-line, centered 12sp label whose text and 1dp outline share one color, set on a
 * white background with rounded corners.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 评价标签：圆角描边的小文字块，放在 WrapLayout 里。
 */
public class TvLableView extends TextView {

    public TvLableView(Context context, String lable) {
        super(context);
        int color = Color.parseColor("#E22B60");
        setText(lable);
        setTextColor(color);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // Horizontal padding is 10dp and vertical padding 3dp, converted to pixels for the current
        // screen density.
        int h = dp(context, 10);
        int v = dp(context, 3);
        setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(dp(context, 12));
        bg.setStroke(dp(context, 1), color);
        bg.setColor(Color.WHITE);
        setBackground(bg);
    }

    private static int dp(Context context, int dp) {
        // The cast truncates: 3dp at density 2.75 is 8.25 px, returned as 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
