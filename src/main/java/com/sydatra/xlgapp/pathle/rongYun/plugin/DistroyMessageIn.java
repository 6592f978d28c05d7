/*
 * Chat-input plugin whose tap opens no screen. It posts a bus message carrying the id yuehoujifen,
 * so the action is carried out by whichever RxBus subscriber reacts to it, and no result ever
 * comes back.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.emodels.rx.RxYuehoujfmsg;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class DistroyMessageIn implements IPluginModule {
    private String targetId;

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {

        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_distroy_selector_group);
    }

    @Override
    public String obtainTitle(Context context) {
        return "闪图";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Builds an RxMsg holding a payload whose only field set here is the id, then posts it on
        // the singleton RxBus. The method returns at once without waiting for any handler.
        RxMsg rxMsg = new RxMsg();
        RxYuehoujfmsg yuehoujfmsg = new RxYuehoujfmsg();
        yuehoujfmsg.setId("yuehoujifen");
        rxMsg.setT(yuehoujfmsg);
        RxBus.getInstance().post(rxMsg);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
