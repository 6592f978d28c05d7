// Stand-in for WaveSideBar (nanchen2251/WaveSideBar): not served.
package com.nanchen.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * A column of index letters (A-Z and #); touching or dragging over it reports the letter under the
 * finger.
 */
public class WaveSideBarView extends View {
    private final List<String> letters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    private int choose = -1;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    public List<String> getLetters() {
        return letters;
    }

    /**
     * Draws only the letters, the touched one in red; WaveSideBar itself also draws the wave bulge
     * and the enlarged letter beside the finger, which this stub leaves out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.RED : Color.GRAY);
            canvas.drawText(letters.get(i), getWidth() / 2f, itemHeight * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = getHeight() <= 0 ? 0 : (int) (event.getY() / getHeight() * letters.size());
        index = Math.max(0, Math.min(index, letters.size() - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onSelectIndexItem(letters.get(index));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
