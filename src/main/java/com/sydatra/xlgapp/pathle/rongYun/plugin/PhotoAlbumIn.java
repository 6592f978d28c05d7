/*
 * Keeps all picking and sending behaviour of ImagePlugin and overrides only what the extension
 * panel shows: a drawable from the app's resources and a fixed title.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sydatra.xlgapp.R;

import io.rong.imkit.plugin.ImagePlugin;

/**
 * 单聊面板里的相册：沿用 ImagePlugin 的选图和发送，只换图标和标题。
 */
public class PhotoAlbumIn extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }
}
