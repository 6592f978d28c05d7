/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

/**
 * 位置。子类打开自己的选点界面（startActivityForPluginResult），界面以 RESULT_OK 返回
 * "lat"、"lng"（double）、"poi"、"thumb" 时，RongExtension 交给会话界面的 onLocationResult 发成 LocationMessage。
 */
public class DefaultLocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // SDK 自带的选点界面依赖地图服务，这里不提供；应用的子类打开自己的选点界面。
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 发送由 RongExtension 完成（见类注释）。
    }
}
