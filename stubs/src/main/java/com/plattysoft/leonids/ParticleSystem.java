// Stand-in for Leonids (plattysoft/Leonids particle system): not served.
package com.plattysoft.leonids;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits images of one drawable from a point: each flies in a straight line at a random speed
 * (px per ms) and angle (degrees, 0 = right, 90 = down) from the ranges, on top of the activity's
 * content, and is removed after its time to live. At most maxParticles fly at once.
 * Frames are driven by the main-thread Handler (about 60 per second), not by animators.
 */
public class ParticleSystem {
    private static final long FRAME_MS = 16;

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private float speedMin;
    private float speedMax;
    private int angleMin;
    private int angleMax;
    private boolean emitting;
    private boolean framing;

    private static class Particle {
        ImageView view;
        ViewGroup parent;
        long start;
        float x0;
        float y0;
        float vx;
        float vy;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            boolean alive = !activity.isFinishing() && !activity.isDestroyed();
            long now = SystemClock.uptimeMillis();
            Iterator<Particle> it = particles.iterator();
            while (it.hasNext()) {
                Particle p = it.next();
                long t = now - p.start;
                if (!alive || t >= timeToLive) {
                    p.parent.removeView(p.view);
                    it.remove();
                } else {
                    p.view.setTranslationX(p.x0 + p.vx * t);
                    p.view.setTranslationY(p.y0 + p.vy * t);
                }
            }
            framing = !particles.isEmpty();
            if (framing) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRedId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = Math.max(minAngle, maxAngle);
        return this;
    }

    /**
     * Emits particlesPerSecond particles from (emitterX, emitterY) for emittingTime ms.
     */
    public void emit(final int emitterX, final int emitterY, int particlesPerSecond, int emittingTime) {
        if (particlesPerSecond <= 0) {
            return;
        }
        final long interval = Math.max(1, 1000 / particlesPerSecond);
        final long endTime = SystemClock.uptimeMillis() + emittingTime;
        emitting = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!emitting || activity.isFinishing() || activity.isDestroyed()
                        || SystemClock.uptimeMillis() > endTime) {
                    emitting = false;
                    return;
                }
                launch(emitterX, emitterY);
                handler.postDelayed(this, interval);
            }
        });
    }

    /** Stops emitting; the particles in flight finish their way. */
    public void stopEmitting() {
        emitting = false;
    }

    private void launch(int x, int y) {
        if (particles.size() >= maxParticles) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return;
        }
        Particle p = new Particle();
        p.parent = (ViewGroup) content;
        // Each particle here is its own ImageView added to the activity's content view, whereas
        // Leonids draws all of its particles on a single view of its own.
        p.view = new ImageView(activity);
        p.view.setImageResource(drawableRes);
        p.parent.addView(p.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        p.x0 = x;
        p.y0 = y;
        p.view.setTranslationX(x);
        p.view.setTranslationY(y);
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
        p.vx = (float) (speed * Math.cos(angle));
        p.vy = (float) (speed * Math.sin(angle));
        p.start = SystemClock.uptimeMillis();
        particles.add(p);
        if (!framing) {
            framing = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }
}
