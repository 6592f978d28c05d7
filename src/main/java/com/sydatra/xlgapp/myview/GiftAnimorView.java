/*
 * Builds a gift banner entirely in code: a rounded row holding a 40dp round avatar, a two-line
 * text column (sender name, then the receiver line) and a 44dp gift image, both loaded through
 * LoadImage. The first time it is attached, it slides in from one screen width off the left edge,
 * holds, then fades out. When the sequence ends, it calls the registered removeView callback or
 * takes itself out of its parent. Detaching stops the sequence without triggering that removal.
 */
package com.sydatra.xlgapp.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.mylibrary.image.LoadImage;

/**
 * 送礼物的飘屏：[送礼人头像] 昵称 / 送给 xxx [礼物图]。
 * 加入界面后从左侧滑入，停留 2 秒后淡出，结束时回调 {@link removeView#remove()}，由调用者把它移除。
 */
public class GiftAnimorView extends LinearLayout {

    private static final long IN_DURATION = 400;
    /**
     * Used as the fade's start delay, so the banner rests 2000 ms between slide and fade; a full
     * run takes 2800 ms.
     */
    private static final long STAY_DURATION = 2000;
    private static final long OUT_DURATION = 400;

    private removeView mRemoveView;
    private AnimatorSet animatorSet;
    /**
     * Keeps the sequence from replaying if the view is detached and attached again.
     */
    private boolean played;

    public GiftAnimorView(Context context, String headerUrl, String nick, String receiverName, String giftUrl) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(4);
        setPadding(padding, padding, dp(12), padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#80000000"));
        bg.setCornerRadius(dp(25));
        setBackground(bg);

        // Equal 40dp sides make MyRoundImageView clip the avatar to a circle.
        MyRoundImageView ivHeader = new MyRoundImageView(context, null);
        ivHeader.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivHeader, new LayoutParams(dp(40), dp(40)));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(6);
        textParams.rightMargin = dp(6);
        addView(textLayout, textParams);

        TextView tvNick = new TextView(context);
        tvNick.setTextColor(Color.WHITE);
        tvNick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNick.setSingleLine(true);
        tvNick.setEllipsize(TextUtils.TruncateAt.END);
        // Both text lines stop at 120dp with a trailing ellipsis, so long names are cut instead of
        // widening the row.
        tvNick.setMaxWidth(dp(120));
        tvNick.setText(nick == null ? "" : nick);
        textLayout.addView(tvNick);

        TextView tvReceiver = new TextView(context);
        tvReceiver.setTextColor(Color.parseColor("#FFD54F"));
        tvReceiver.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvReceiver.setSingleLine(true);
        tvReceiver.setEllipsize(TextUtils.TruncateAt.END);
        tvReceiver.setMaxWidth(dp(120));
        tvReceiver.setText("送给 " + (receiverName == null ? "" : receiverName));
        textLayout.addView(tvReceiver);

        ImageView ivGift = new ImageView(context);
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(ivGift, new LayoutParams(dp(44), dp(44)));

        LoadImage.loadCircleHeadr(context, headerUrl, 1, ivHeader);
        LoadImage.getInstance().load(context, ivGift, giftUrl);
    }

    private int dp(int dp) {
        // Truncates to whole pixels; for example, 25dp at density 2.75 is 68.75, which becomes 68.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setRemoveView(removeView removeView) {
        this.mRemoveView = removeView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (played) {
            return;
        }
        played = true;
        float fromX = -getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator in = ObjectAnimator.ofFloat(this, "translationX", fromX, 0f);
        in.setDuration(IN_DURATION);
        ObjectAnimator out = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        out.setDuration(OUT_DURATION);
        out.setStartDelay(STAY_DURATION);
        animatorSet = new AnimatorSet();
        // The fade starts only after the slide ends, and its start delay then adds the stay time.
        animatorSet.playSequentially(in, out);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRemoveView != null) {
                    mRemoveView.remove();
                } else if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(GiftAnimorView.this);
                }
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animatorSet != null) {
            // Listeners are removed first because AnimatorSet.cancel also reports onAnimationEnd,
            // which would otherwise run the removal while the view is already leaving.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 动画结束，需要把本 View 从父布局移除。
     */
    public interface removeView {
        void remove();
    }
}
