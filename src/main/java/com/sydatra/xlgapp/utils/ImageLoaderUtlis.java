/*
 * Wrappers around the image loader singleton that display a URL in a view in three styles: as is,
 * as a circle, or with rounded corners. Each call starts an asynchronous load, and the ImageLoader
 * must be initialised before any of them run.
 */
package com.sydatra.xlgapp.utils;

import android.widget.ImageView;

import com.sydatra.xlgapp.myview.MyRoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderUtlis {

    /**
     * 设置正常加载图片
     * @param url
     * @param img_view
     */
    public static void disPlayNomorl(String url, ImageView img_view){

        ImageLoader.getInstance().displayImage(url,img_view);
    }

    /**
     * 设置圆形加载
     * @param url
     * @param img_view
     */
    public static void disPlayCircle(String url, MyRoundImageView img_view){
        // Decodes at a power-of-two sample size to save memory and draws through the circle
        // displayer.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new MyCircleBitmapDisplayer())
                .build();


        ImageLoader.getInstance().displayImage(url,img_view,options);
    }
    /**
     * 设置圆角矩形加载
     * @param url
     * @param img_view
     * @param radius
     */
    public static void disPlayRound(String url, ImageView img_view,int radius){
        // Rounds the corners by the given radius and scales the decoded bitmap exactly to the
        // target size.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new MyRoundBitmapDisplayer(radius))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

        ImageLoader.getInstance().displayImage(url,img_view,options);
    }
}
