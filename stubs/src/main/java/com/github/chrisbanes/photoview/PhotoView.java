// Stand-in for PhotoView 2.x (chrisbanes/PhotoView, JitPack only): not served.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that reports single taps on the photo (no pinch zoom here).
 */
public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener onPhotoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private float lastX = 0.5f;
    private float lastY = 0.5f;

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    /**
     * A tap (or a click from code) reports the last touched point to the photo-tap listener,
     * besides any click listener.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onPhotoTapListener != null) {
            // Unlike PhotoView, which calls the photo-tap listener only for taps inside the
            // image's displayed bounds, this stub calls it for every tap, so x and y can fall
            // outside 0..1; it also has no pinch or double-tap zoom.
            onPhotoTapListener.onPhotoTap(this, lastX, lastY);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Drawable d = getDrawable();
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                getImageMatrix().mapRect(bounds);
            }
            lastX = bounds.width() > 0 ? (event.getX() - bounds.left) / bounds.width() : 0.5f;
            lastY = bounds.height() > 0 ? (event.getY() - bounds.top) / bounds.height() : 0.5f;
        }
        detector.onTouchEvent(event);
        return true;
    }
}
