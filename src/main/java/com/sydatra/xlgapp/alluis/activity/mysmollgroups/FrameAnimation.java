/*
 * Plays a sequence of drawable frames on an ImageView by posting one task per frame to a
 * main-thread Handler. Each task sets the background and schedules the task for the next frame.
 * The constructor only posts the first task, so a listener set right after construction on the
 * main thread is in place before the first frame runs on a later pass of the looper. release()
 * sets mPause and drops any pending task, and nothing clears mPause again, so a released animation
 * cannot be restarted.
 */
package com.sydatra.xlgapp.alluis.activity.mysmollgroups;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画（拆红包）：构造后立即开始，每 duration 毫秒把 ImageView 的背景换成下一帧；
 * isRepeat 为 true 时播完从头再来，直到 release()。监听在第一帧前收到 onAnimationStart。
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRess;
    private final int mDuration;
    private final boolean mIsRepeat;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnimationListener mAnimationListener;
    private boolean mPause;
    private boolean mStarted;

    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = iv;
        this.mFrameRess = frameRes;
        this.mDuration = duration;
        this.mIsRepeat = isRepeat;
        play(0);
    }

    public void setAnimationListener(AnimationListener listener) {
        this.mAnimationListener = listener;
    }

    /**
     * 停止播放，监听收到 onAnimationPause
     */
    public void release() {
        // Repeated calls return here, so onAnimationPause fires at most once.
        if (mPause) {
            return;
        }
        mPause = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationPause();
        }
    }

    private void play(final int i) {
        mHandler.postDelayed(() -> {
            // A null or empty frame array ends the chain with no callback at all, not even
            // onAnimationStart.
            if (mPause || mFrameRess == null || mFrameRess.length == 0) {
                return;
            }
            if (!mStarted) {
                mStarted = true;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
            }
            mImageView.setBackgroundResource(mFrameRess[i]);
            // On the last frame a non-repeating run calls onAnimationEnd and schedules nothing
            // more, leaving that frame as the background.
            if (i == mFrameRess.length - 1) {
                if (mIsRepeat) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationRepeat();
                    }
                    play(0);
                } else if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            } else {
                play(i + 1);
            }
        }, i == 0 && !mStarted ? 0 : mDuration);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
