/*
 * Draws the boxes and digits in this layout, while a full-size invisible EditText holds the text.
 * Lifting a finger anywhere focuses that EditText, moves its cursor to the end and requests the
 * soft keyboard. onMeasure derives a height from the box size when the parent does not fix one,
 * and onDraw lays out the boxes from the final size.
 */
package com.sydatra.xlgapp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 验证码/密码输入框：画 6 个方框，每格显示一位数字。
 * 输入由内部一个透明的 EditText 接收（数字键盘、最多 6 位、支持删除），点击本 View 时弹出键盘；
 * 每次变化回调 {@link TextWatcher#textChanged(String, boolean)}，输满 6 位时 isFinished 为 true。
 */
public class PswText extends FrameLayout {

    private static final int PSW_LENGTH = 6;

    private final EditText editText;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float boxSpacing;
    private final float boxRadius;
    private TextWatcher textWatcher;

    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw when it has no background; clearing this flag makes the boxes
        // get painted.
        setWillNotDraw(false);
        boxSpacing = dp(8);
        boxRadius = dp(4);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));

        // 透明的输入框：只负责接收输入，内容由本 View 画出来
        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text and a hidden cursor leave only the painting from onDraw visible.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PSW_LENGTH)});
        // Fully qualified because the nested TextWatcher interface takes the simple name inside
        // this class.
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (textWatcher != null) {
                    String content = s.toString();
                    // isFinished is true only at exactly six characters; deleting from six back to
                    // five reports false again.
                    textWatcher.textChanged(content, content.length() == PSW_LENGTH);
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * @return 已输入的内容（0~6 位）
     */
    public String getPsw() {
        return editText.getText().toString();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 点任何位置都交给本 View：聚焦输入框并弹出键盘
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            editText.requestFocus();
            // With the cursor at the end, new digits append and backspace removes the last digit.
            editText.setSelection(editText.getText().length());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            // Keeps click listeners and accessibility click events working, since the touch is
            // consumed here.
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 没给定高度时按方框边长（宽度均分）决定高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The width's size is meaningless under UNSPECIFIED, hence that check. For example,
            // 300px wide with no padding and 16px spacing (8dp at density 2) gives side (300 − 80)
            // / 6 = 36, so height 36; an AT_MOST limit of 30 cuts it to 30.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int side = (int) ((width - boxSpacing * (PSW_LENGTH - 1)) / PSW_LENGTH);
            int height = Math.max(side, 0) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking the smaller of the width share and the height keeps the boxes square and inside
        // both bounds.
        float side = Math.min((width - boxSpacing * (PSW_LENGTH - 1)) / PSW_LENGTH, height);
        // 整组方框水平居中
        float startX = left + (width - (side * PSW_LENGTH + boxSpacing * (PSW_LENGTH - 1))) / 2;
        // With width 300 and side 36 the group spans 36 × 6 + 80 = 296, so startX is the padding
        // plus 2; boxTop centres the row vertically the same way.
        float boxTop = top + (height - side) / 2;
        String psw = getPsw();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Insetting each rect by half the stroke keeps the stroke inside the box instead of
        // straddling its edge.
        float half = borderPaint.getStrokeWidth() / 2;
        // Once six digits are in, psw.length() is 6 and no index matches, so no box is
        // highlighted.
        for (int i = 0; i < PSW_LENGTH; i++) {
            float x = startX + i * (side + boxSpacing);
            box.set(x + half, boxTop + half, x + side - half, boxTop + side - half);
            // 下一个要输入的格子高亮
            borderPaint.setColor(i == psw.length() ? Color.parseColor("#E22B60") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(box, boxRadius, boxRadius, borderPaint);
            if (i < psw.length()) {
                // ascent is negative, so subtracting the mean of ascent and descent centres the
                // glyph vertically on the box.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(psw.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }

    public interface TextWatcher {
        /**
         * @param content    已输入的内容
         * @param isFinished 是否已输满 6 位
         */
        void textChanged(String content, boolean isFinished);
    }
}
