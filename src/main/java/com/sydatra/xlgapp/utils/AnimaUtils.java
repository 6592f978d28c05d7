/*
 * Static helpers that build property animators on standard View properties (translationX/Y, alpha,
 * scaleX/Y, rotation) and start them at once. Single-property helpers go through start, which sets
 * the duration, attaches the optional listener and starts. Multi-property helpers group
 * ObjectAnimators in an AnimatorSet whose duration overrides each child's. Only setAnnimorPay
 * returns its animator; the others give the caller no handle to cancel.
 */
package com.sydatra.xlgapp.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 属性动画
 */
public class AnimaUtils {

    /**
     * 纵向平移 fromY -> toY
     */
    public static void setAnimationY(View view, int duration, float fromY, int toY, Animator.AnimatorListener listener) {
        // fromY is a float while toY is an int widened to float; both are offsets from the view's
        // layout position, not absolute screen coordinates.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        start(animator, duration, listener);
    }

    /**
     * 淡入 0 -> 1
     */
    public static void setAnnimorAlpha(View view, int duration, Animator.AnimatorListener listener) {
        start(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f), duration, listener);
    }

    /**
     * 闪烁三次后停在不透明
     */
    public static void setAnnimorAlpha1(ImageView view, int duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.2f, 1f);
        // A repeat count of 2 plays the 1 → 0.2 → 1 cycle three times, so the total run is three
        // times duration and the listener's end callback fires once, after the last cycle.
        animator.setRepeatCount(2);
        start(animator, duration, listener);
    }

    /**
     * 淡出 1 -> 0
     */
    public static void setAnnimorAlpha2(View view, int duration, Animator.AnimatorListener listener) {
        start(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f), duration, listener);
    }

    /**
     * 点击时缩小再还原
     */
    public static void setAnnimorClickSize(ImageView view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f));
        set.setDuration(200);
        set.start();
    }

    /**
     * 缩放 from -> to（立即生效的短动画）
     */
    public static void setAnnimorSize(View view, float from, float to) {
        // With a duration of 0 the view jumps to the end scale on the next animation frame.
        setAnnimorSize(view, from, to, 0);
    }

    /**
     * 缩放 from -> to，用时 duration 毫秒
     */
    public static void setAnnimorSize(View view, float from, float to, int duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(duration);
        set.start();
    }

    /**
     * 纵向展开/收起 fromY -> toY
     */
    public static void setSoftAnimation(View view, int fromY, int toY) {
        // Duration is fixed at 300 ms and no listener is attached, so callers cannot learn when it
        // ends.
        start(ObjectAnimator.ofFloat(view, "translationY", fromY, toY), 300, null);
    }

    /**
     * 横向平移 fromX -> toX
     */
    public static void startAnimation_X(View view, int duration, int fromX, int toX, Animator.AnimatorListener listener) {
        start(ObjectAnimator.ofFloat(view, "translationX", fromX, toX), duration, listener);
    }

    /**
     * 聊天页按钮出现：从小放大并淡入
     */
    public static void startAnimation_chart(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(300);
        set.start();
    }

    /**
     * 支付提示动画：外圈、内圈转动，手势上下点动，文字出现。返回的动画已开始，可再次 start / cancel
     */
    public static AnimatorSet setAnnimorPay(ImageView ivWaiquan, ImageView ivNeiquan, ImageView ivShou, TextView tvOmit) {
        ObjectAnimator outer = ObjectAnimator.ofFloat(ivWaiquan, "rotation", 0f, 360f);
        ObjectAnimator inner = ObjectAnimator.ofFloat(ivNeiquan, "rotation", 360f, 0f);
        ObjectAnimator hand = ObjectAnimator.ofFloat(ivShou, "translationY", 0f, -20f, 0f);
        ObjectAnimator text = ObjectAnimator.ofFloat(tvOmit, "alpha", 0f, 1f);
        // The text fade is left out of this loop, so it runs once while the rings and hand repeat;
        // with repeat count 5 each of those plays six times, 6 × 1500 ms = 9 s, against 1.5 s for
        // the text.
        for (ObjectAnimator animator : new ObjectAnimator[]{outer, inner, hand}) {
            animator.setRepeatCount(5);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
        }
        // The view is made visible before starting because animating alpha alone would not show a
        // GONE or INVISIBLE view.
        tvOmit.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(outer, inner, hand, text);
        set.setDuration(1500);
        set.start();
        return set;
    }

    /**
     * Shared by the single-animator helpers; each call adds the listener to a fresh animator, so
     * listeners never pile up across calls.
     */
    private static void start(ObjectAnimator animator, int duration, Animator.AnimatorListener listener) {
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
