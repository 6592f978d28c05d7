/*
 * Location plugin for group chats that differs from LocationIn only in its icon and in naming
 * itself as the result receiver. A tap requests coarse location, fine location and network-state
 * permissions through RxPermissions, and SendPositionActivity opens only if all three are granted.
 * The helper is built once on the first tap, bound to that fragment, and reused afterwards.
 * Returned results are only logged.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.pathle.rongYun.SendPositionActivity;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.DefaultLocationPlugin;

public class LocationIn_group extends DefaultLocationPlugin {
    /**
     * Lazily created on the first click and bound to that click's fragment.
     */
    private RxPermissions rxPermission;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_location_selector_group);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        if (rxPermission == null) {
            rxPermission = new RxPermissions(fragment);
        }
        // The combined boolean is true only if every requested permission is granted, so any
        // denial silently ends the tap.
        rxPermission
                .request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    Intent intent = new Intent(fragment.getActivity(), SendPositionActivity.class);
                                    // LocationIn_group.this is passed rather than this, because
                                    // inside the anonymous Consumer a plain this would refer to
                                    // the Consumer.
                                    rongExtension.startActivityForPluginResult(intent, 1, LocationIn_group.this);
                                }
                            }
                        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        ViewsUtils.showLog("LocationIn===="+i+intent);
    }

    @Override
    public String obtainTitle(Context context) {
        return "定位";
    }
}
