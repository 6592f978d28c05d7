/*
 * Location plugin for one-to-one chats that replaces the library's location icon and tap
 * behaviour. A tap asks RxPermissions for coarse location, fine location and network-state access,
 * and opens SendPositionActivity only when all are granted. The RxPermissions helper is created on
 * the first tap, is bound to that tap's fragment, and is reused afterwards. Results that come back
 * are only logged.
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

public class LocationIn extends DefaultLocationPlugin {
    /**
     * Lazily created in onClick and kept for later taps.
     */
    private RxPermissions rxPermission;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        if (rxPermission == null) {
            rxPermission = new RxPermissions(fragment);
        }
        // request emits a single combined boolean that is true only when every listed permission
        // is granted. A single denial therefore leaves the tap doing nothing.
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
                                    // Request code 1 with this instance as receiver sends the
                                    // position screen's result to onActivityResult below.
                                    rongExtension.startActivityForPluginResult(intent, 1, LocationIn.this);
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
