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
 * 图片：用系统选择器选图。选中的图片由 RongExtension 交给会话界面的 onImageResult 发成 ImageMessage
 * （结果为 data.getData()，或 Intent.EXTRA_RETURN_RESULT 中的 Uri 列表加 "sendOrigin"），
 * 所以子类改用别的界面取图、不调 super.onClick 时同样会发送。
 */
public class ImagePlugin implements IPluginModule {
    private static final int REQUEST_IMAGE = 23;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(intent, REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 发送已由 RongExtension 在调用本方法之前完成（见类注释），这里没有别的事要做。
    }
}
