/*
 * Counts down with Android's CountDownTimer and forwards each tick and the final finish to
 * optional listeners, tied to one activity.
 */
package com.sydatra.xlgapp.utils;

import android.os.CountDownTimer;

import com.sydatra.xlgapp.xbasea.BaseActivity;

/**
 * 验证码倒计时：每次 tick 和结束时回调调用方；界面已结束则不再回调
 */
public class MyTimeCount extends CountDownTimer {

    /**
     * Checked in each callback. Once the activity is finishing, ticks and the finish are dropped,
     * but the timer keeps running until it is cancelled.
     */
    private final BaseActivity activity;
    private final onTickListesner tickListesner;
    private final onFinishListesner finishListesner;

    public MyTimeCount(int millisInFuture, int countDownInterval, BaseActivity activity,
                       onTickListesner tickListesner, onFinishListesner finishListesner) {
        // Both values are in milliseconds. For example, 60000 and 1000 give a tick about every
        // second for one minute, followed by onFinish.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.tickListesner = tickListesner;
        this.finishListesner = finishListesner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null listener is allowed and simply skips that kind of callback.
        if (activity.isFinishing() || tickListesner == null) return;
        tickListesner.ontick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing() || finishListesner == null) return;
        finishListesner.onfinish();
    }

    public interface onTickListesner {
        void ontick(long millisUntilFinished);
    }

    public interface onFinishListesner {
        void onfinish();
    }
}
