/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashSet;
import java.util.Set;

public class PermissionCheckUtil {

    /** 全部权限都已授予时为 true。 */
    public static boolean checkPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 列出未授予的权限（有系统名称时用名称）的提示文字。 */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults != null && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                names.add(label(context, permissions[i]));
            }
        }
        return "需要以下权限才能继续：" + TextUtils.join("、", names) + "。请在设置中开启。";
    }

    private static String label(Context context, String permission) {
        try {
            PackageManager pm = context.getPackageManager();
            PermissionInfo info = pm.getPermissionInfo(permission, 0);
            CharSequence label = info.loadLabel(pm);
            if (!TextUtils.isEmpty(label) && !label.toString().equals(permission)) {
                return label.toString();
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // 没有系统名称时用权限名的最后一段
        }
        return permission.substring(permission.lastIndexOf('.') + 1);
    }
}
