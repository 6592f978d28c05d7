/*
 * Animates the displayed number from the last value shown to a new target over frames × 16 ms,
 * formatting each intermediate value with a DecimalFormat. Every shown value passes through
 * showNumber, which records it in currentNumber, so each new playNumber starts where the previous
 * one visibly stopped.
 */
package com.sydatra.xlgapp.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字滚动的 TextView：playNumber 让显示的数字从当前值逐帧变化到目标值。
 * setFormat 设置 DecimalFormat 格式（"0" 为整数，"0.00" 为两位小数），setFrames 设置帧数（每帧约 16ms）。
 */
public class RunningTextView extends TextView {

    /**
     * The default 25 frames give a 400 ms animation. frames only sets the duration, not how often
     * updates arrive.
     */
    private static final long FRAME_TIME = 16;

    private DecimalFormat format = new DecimalFormat("0.00");
    private int frames = 25;
    private double currentNumber = 0;
    private ValueAnimator animator;

    public RunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormat(String pattern) {
        this.format = new DecimalFormat(pattern);
    }

    public void setFrames(int frames) {
        // Clamped to at least 1 so the duration is never zero or negative.
        this.frames = Math.max(1, frames);
    }

    /**
     * 数字从当前显示的值滚动到 number。
     */
    public void playNumber(double number) {
        // The old animation is cancelled before currentNumber is read. Its cancelled flag keeps it
        // from jumping to its own target, so from is the value it had reached.
        if (animator != null) {
            animator.cancel();
        }
        final double from = currentNumber;
        final double to = number;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(frames * FRAME_TIME);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Linear blend on the animated fraction: animating from 0 to 10, a fraction of 0.5
            // shows 5, which the default pattern renders as 5.00.
            showNumber(from + (to - from) * fraction);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 被新的 playNumber 打断时停在当前值，由新动画接着滚动
                if (!cancelled) {
                    // Runs both on normal completion and when onDetachedFromWindow calls end(), so
                    // the view is left showing the target.
                    showNumber(to);
                }
            }
        });
        animator.start();
    }

    /**
     * 数字是文本（如金额 "5.20"）时使用；不是数字则直接显示文本。
     */
    public void playNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            playNumber(0);
            return;
        }
        try {
            playNumber(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            // Cancelled so that pending frames cannot overwrite the raw text. currentNumber keeps
            // the last number shown, and the next numeric play starts from there.
            if (animator != null) {
                animator.cancel();
            }
            setText(number);
        }
    }

    private void showNumber(double number) {
        currentNumber = number;
        setText(format.format(number));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
