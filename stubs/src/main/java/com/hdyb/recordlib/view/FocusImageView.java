// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus square shown where the user tapped; white while focusing, green on success, red on
 * failure, hidden a moment later.
 */
public class FocusImageView extends AppCompatImageView {
    private final GradientDrawable frame = new GradientDrawable();
    private final Runnable hide = () -> setVisibility(GONE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setImageDrawable(frame);
        setVisibility(GONE);
    }

    public void startFocus(Point point) {
        removeCallbacks(hide);
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.width = size;
            mlp.height = size;
            mlp.leftMargin = point.x - size / 2;
            mlp.topMargin = point.y - size / 2;
            setLayoutParams(mlp);
        }
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setVisibility(VISIBLE);
        postDelayed(hide, 3500);
    }

    public void onFocusSuccess() {
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GREEN);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }

    public void onFocusFailed() {
        frame.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.RED);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
