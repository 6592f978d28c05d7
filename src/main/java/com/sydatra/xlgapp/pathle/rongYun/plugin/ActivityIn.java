/*
 * Chat-input plugin that, when tapped, opens SelectActivityActivity for the conversation stored in
 * targetId, tagging the launch with activity_in_type 2. The codes that come back are only logged.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.pathle.rongYun.group.SelectActivityActivity;
import com.sydatra.xlgapp.utils.ViewsUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class ActivityIn implements IPluginModule {
    /**
     * Sent as the group_id extra. It is read at click time and stays null until setTargetId is
     * called.
     */
    private String targetId;

    public void setTargetId(String targetId){
        this.targetId=targetId;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(currentFragment.getActivity(), SelectActivityActivity.class);
        intent.putExtra("group_id",targetId);
        intent.putExtra("activity_in_type",2);
        // Request code 110, paired with this module, makes the extension deliver the screen's
        // result to this plugin's onActivityResult.
        extension.startActivityForPluginResult(intent,110,this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ViewsUtils.showLog("i==>"+i+"il===>"+i1);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_activityin_icon);

    }

    @Override
    public String obtainTitle(Context context) {
        return "活动";
    }
}
