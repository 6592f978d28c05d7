// Stand-in for WaveLineView (Jay-Goo/WaveLineView): not served.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sine line that moves while animating (startAnim) and lies flat when stopped. Frames are
 * posted to the view's Handler (about 60 per second), not run by an animator.
 */
public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            phase = (float) (2 * Math.PI * (SystemClock.uptimeMillis() % 1000) / 1000.0);
            invalidate();
            postDelayed(this, 16);
        }
    };
    private float phase;
    private float amplitude;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#E22B60"));
    }

    public void startAnim() {
        if (running) {
            return;
        }
        running = true;
        // A fixed amplitude draws one sine line on a plain View; the library draws several lines
        // on a SurfaceView and scales them by the volume given to setVolume, which this stub
        // lacks.
        amplitude = 0.35f;
        removeCallbacks(frame);
        post(frame);
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(frame);
        amplitude = 0;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        stopAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        for (int x = 0; x <= w; x += 4) {
            double angle = 4 * Math.PI * x / Math.max(1, w) + phase;
            path.lineTo(x, (float) (mid + Math.sin(angle) * mid * amplitude));
        }
        canvas.drawPath(path, paint);
    }
}
