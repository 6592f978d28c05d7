/*
 * Short-video plugin. On tap it checks that media operations are allowed and saves the
 * conversation type and id from the extension. It then either starts the RongCloud sight recorder
 * right away or first asks for camera, microphone and storage permissions. The permission callback
 * re-checks those permissions and either starts recording or shows the library's failure alert.
 * When the recorder returns with request code 104 and an existing file, the clip is wrapped in a
 * SightMessage and sent to the conversation saved at click time. conversationType and targetId are
 * therefore state shared between the click and the later result.
 */
package com.sydatra.xlgapp.pathle.rongYun.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.xbasea.BaseActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;
import io.rong.sight.record.SightRecordActivity;

import java.io.File;

/**
 * 小视频
 */
public class Videoin implements IPluginModule, IPluginRequestPermissionResultCallback {
    private static final int REQUEST_SIGHT = 104;
    protected Context context;
    protected Conversation.ConversationType conversationType;
    /**
     * Overwritten from the extension on every click, so a value from setTargetId lasts only until
     * the next tap.
     */
    protected String targetId;

    public void setTargetId(String targetId){
        this.targetId=targetId;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        //判断当前是否允许媒体操作
        if (RongOperationPermissionUtils.isMediaOperationPermit(currentFragment.getActivity())) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Saved now because onActivityResult gets no extension to ask when the recording comes
            // back.
            this.conversationType = extension.getConversationType();
            this.targetId = extension.getTargetId();
            if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
                startSightRecord(currentFragment, extension);
            } else {
                // Asks with request code 255; the outcome returns through
                // onRequestPermissionResult on this object.
                extension.requestPermissionForPluginResult(permissions, 255, this);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires RESULT_OK, the sight request code and non-null data, so a cancelled recording
        // sends nothing.
        if (resultCode == BaseActivity.RESULT_OK && requestCode == REQUEST_SIGHT && data != null) {
            String path = data.getStringExtra("recordSightUrl");
            File sightFile = new File(path);
            // A missing file is skipped silently. The duration falls back to 0 when the
            // recordSightTime extra is absent.
            if (sightFile.exists()) {
                int duration = data.getIntExtra("recordSightTime", 0);
                SightMessage sightMessage = SightMessage.obtain(Uri.fromFile(sightFile), duration);
                Message message = Message.obtain(targetId, conversationType, sightMessage);

                // Sent as a media message with a push text, empty push data and no callback, so
                // this plugin never observes whether the send succeeds or fails.
                RongIM.getInstance().sendMediaMessage(message,"您收到一条小视频消息","",(IRongCallback.ISendMediaMessageCallback)null);
            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        //如果检查权限通过，进行相应操作
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings)) {
            startSightRecord(fragment, rongExtension);
        } else {
            //没有赋予相应的权限，无法进行操作
            rongExtension.showRequestPermissionFailedAlter(PermissionCheckUtil.getNotGrantedPermissionMsg(fragment.getActivity(), strings, ints));
        }
        // Returns true in both branches, reporting the result as handled.
        return true;
    }

    private void startSightRecord(Fragment fragment, RongExtension rongExtension) {
        File file = null;
        // Both callers reach here only after checkPermissions has passed for a list that includes
        // WRITE_EXTERNAL_STORAGE. mkdirs is harmless if the folder already exists.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            file = new File(Environment.getExternalStorageDirectory(), "RongCloud/Media");
            file.mkdirs();
        }
        Intent intent = new Intent(fragment.getActivity(), SightRecordActivity.class);
        intent.putExtra("recordSightDir", file.getAbsolutePath());
        // 10 is the fallback maximum length. The integer resource rc_sight_max_record_duration
        // overrides it when present.
        int maxDruation = 10;
        try {
            maxDruation = fragment.getActivity().getResources().getInteger(R.integer.rc_sight_max_record_duration);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        intent.putExtra("maxRecordDuration", maxDruation);
        // 104 equals REQUEST_SIGHT, the code onActivityResult checks before sending the clip.
        rongExtension.startActivityForPluginResult(intent, 104, this);
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_video_selector_group);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍视频";
    }
}
