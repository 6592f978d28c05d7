/*
 * Handles the end of a face-liveness check on top of the face platform's liveness screen. On
 * success it takes the Base64 string stored under "bestImage0", passes it to FaceCalledActivity
 * with code 3, and closes itself. On any of the three timeout statuses it passes code 1 with an
 * empty string instead, and also closes itself.
 */
package com.sydatra.xlgapp.alluis.facecollect;

import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.sydatra.xlgapp.utils.Utils;

import java.util.HashMap;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // The superclass call runs first. Any status other than OK or the three timeouts matches
        // neither branch, so nothing is handed off and the screen stays open.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            String base64 = base64ImageMap.get("bestImage0");
            FaceCalledActivity.jump(this,3,base64);
            this.finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            FaceCalledActivity.jump(this,1,"");
            this.finish();
        }

    }

    private void showMessageDialog(String title, String message) {
        Utils.showToast(this,message);
    }

    @Override
    public void finish() {
        super.finish();
    }

}
