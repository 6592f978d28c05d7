/*
 * Chat-input plugin that shows the gift icon and title and, on tap, opens GIftMallActivity with
 * request code 1. Whatever result that screen returns is accepted and dropped.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.uusers.liwu.GIftMallActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class GiftIn implements IPluginModule {
    private String targetId;

    public void setTargetId(String targetId){
        this.targetId=targetId;
    }
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.liwu_chart);
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), GIftMallActivity.class);
        // Launching through the extension rather than the fragment routes the result back to this
        // module's onActivityResult.
        extension.startActivityForPluginResult(intent,1,this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
