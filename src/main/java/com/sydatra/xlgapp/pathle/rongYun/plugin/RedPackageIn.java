/*
 * Red-packet plugin for group chats. On tap it opens SendRedPaperActivity with the conversation id
 * under the targetid extra, and it ignores the result.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.mysmollgroups.SendRedPaperActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class RedPackageIn implements IPluginModule {
    /**
     * Set by the constructor and replaceable through setTargetId. Whatever value it holds at click
     * time, null included, is what the red-packet screen receives.
     */
    private String targetId;

    public RedPackageIn(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_redpackage_selector_group);

    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), SendRedPaperActivity.class);
        intent.putExtra("targetid", targetId);
        // Request code 1 with this as receiver sends the result to the empty onActivityResult
        // below.
        extension.startActivityForPluginResult(intent, 1, this);

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }
}
