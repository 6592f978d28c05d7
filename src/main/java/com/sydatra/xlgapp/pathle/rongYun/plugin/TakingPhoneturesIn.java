/*
 * Bare plugin, not built on the image plugin, that opens TakingPicturesActivity with request code
 * 23. It only logs the request and result codes it gets back.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class TakingPhoneturesIn implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_video_selector_group);

    }

    @Override
    public String obtainTitle(Context context) {
        return  "拍照";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), TakingPicturesActivity.class);
        // Routing the launch through the extension makes this instance the receiver of the camera
        // screen's result.
        extension.startActivityForPluginResult(intent, 23, this);

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ViewsUtils.showLog("i==>"+i+"i1==>"+i1);
    }
}
