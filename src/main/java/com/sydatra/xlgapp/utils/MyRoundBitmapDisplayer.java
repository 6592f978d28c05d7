/*
 * Subclass of the library's rounded-corner displayer that only passes the corner radius through to
 * it.
 */
package com.sydatra.xlgapp.utils;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * ImageLoader 圆角矩形显示，radius 为圆角半径（像素）
 */
public class MyRoundBitmapDisplayer extends RoundedBitmapDisplayer {

    public MyRoundBitmapDisplayer(int radius) {
        super(radius);
    }
}
