/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                      String[] permissions, int[] grantResults);
}
