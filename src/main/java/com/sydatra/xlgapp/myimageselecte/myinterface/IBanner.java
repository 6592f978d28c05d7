/*
 * Accessors for one viewable image: its source as URL, resource id or bitmaps, plus click and
 * description values.
 */
package com.sydatra.xlgapp.myimageselecte.myinterface;

import android.graphics.Bitmap;

/**
 * 一张可以全屏查看的图片（PhotoViewActivity 的条目）：网络地址、本地资源或位图，以及点击信息
 */
public interface IBanner {

    Bitmap getBitMapDesc();

    String getClickID();

    int getClickType();

    String getClickUrl();

    String getPhotoDesc();

    Bitmap getImgBg();

    int getResource();

    String getUrl();
}
