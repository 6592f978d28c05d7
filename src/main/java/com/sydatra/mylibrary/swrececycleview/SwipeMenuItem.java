/*
 * Holds the text, colours and size of one menu button. SwipeMenuLayout turns each item into a
 * TextView, using width and height as its LinearLayout.LayoutParams.
 */
package com.sydatra.mylibrary.swrececycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * 一个菜单项（文字按钮），setter 可以链式调用。
 */
public class SwipeMenuItem {

    /**
     * With the defaults, an item is a grey button with white text that fills the row height.
     */
    private int backgroundColor = Color.GRAY;
    private String text;
    private int textColor = Color.WHITE;
    private int width;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * The default width depends on the screen density and is truncated: 210 pixels at density 3,
     * and 192 at density 2.75 (from 192.5). The context is used only for this.
     */
    public SwipeMenuItem(Context context) {
        // 默认宽 70dp
        this.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                context.getResources().getDisplayMetrics());
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param width 像素，或 ViewGroup.LayoutParams.WRAP_CONTENT
     */
    public SwipeMenuItem setWidth(int width) {
        // Takes effect only for layouts built after the call, because SwipeMenuLayout reads the
        // size once when it creates the button.
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    /**
     * @param height 像素，或 ViewGroup.LayoutParams.MATCH_PARENT（与该行同高）
     */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
