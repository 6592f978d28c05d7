/*
 * Camera plugin built on the library's image plugin. It overrides the tap to open
 * TakingPicturesActivity with request code 23 instead of the picker. On return it gives the result
 * to the base image plugin first and then logs the photo path.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;

public class TakingPicturesIn extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.taking_pictures);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍照";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), TakingPicturesActivity.class);
        // Request code 23 is the value onActivityResult below filters on.
        extension.startActivityForPluginResult(intent, 23, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to the base class first keeps whatever handling the image plugin has
        // for it.
        super.onActivityResult(requestCode, resultCode, data);
        ViewsUtils.showLog("getpic + resultCode"+resultCode);
        // Only request 23 with RESULT_OK and a non-null data Uri reaches the log line. The path
        // itself is read from the picpath extra, not from the Uri.
        if  (requestCode == 23 && resultCode == BaseActivity.RESULT_OK) {
            if (data!=null && data.getData()!=null) {
               ViewsUtils.showLog("pic==>"+data.getStringExtra("picpath"));
            }
        }
    }
}
