/*
 * Hooks into Universal Image Loader's display step. Each loaded bitmap goes through
 * BitmapUtils.getCirleBitmap before it is set on the target view, and the load source is ignored.
 */
package com.sydatra.xlgapp.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * ImageLoader 圆形显示
 */
public class MyCircleBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(BitmapUtils.getCirleBitmap(bitmap));
    }
}
