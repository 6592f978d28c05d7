/*
 * Group-chat variant of the library's image plugin that keeps its picking behaviour and changes
 * only the icon and the fixed title.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sydatra.xlgapp.R;

import io.rong.imkit.plugin.ImagePlugin;

public class PhotoAlbumIn_group extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_image_selector_group);

    }

    @Override
    public String obtainTitle(Context context) {
        return "视频相册";
    }
}
