/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

public class RongOperationPermissionUtils {

    /**
     * 能否进行拍摄、录音等媒体操作：设备正在通话（音频处于通话模式）时不能，并给出提示。
     * 运行时权限由调用方另用 PermissionCheckUtil 检查。
     */
    public static boolean isMediaOperationPermit(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int mode = audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
        if (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION) {
            Toast.makeText(context, "正在通话中，无法进行此操作", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
