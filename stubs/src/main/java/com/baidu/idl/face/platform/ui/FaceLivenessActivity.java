// Stand-in for the Baidu FaceSDK liveness module (faceplatform + faceplatform-ui): not served, and a
// face-liveness service that needs the camera: a button reports a completed check with a generated image.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * The liveness screen. No camera here: it shows a hint and a "开始检测" button; the button ends the
 * check with OK and a map holding "bestImage0", the Base64 of a small generated JPEG.
 */
public class FaceLivenessActivity extends Activity {
    /** True once a check has completed with OK. */
    protected boolean mIsCompletion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("请把脸移入框内");
        hint.setGravity(Gravity.CENTER);
        Button start = new Button(this);
        start.setText("开始检测");
        start.setOnClickListener(v -> {
            HashMap<String, String> images = new HashMap<>();
            images.put("bestImage0", makeImageBase64());
            onLivenessCompletion(FaceStatusEnum.OK, "ok", images);
        });
        root.addView(hint);
        root.addView(start);
        setContentView(root);
    }

    /**
     * The end of a check. Subclasses override it and call super first.
     */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
        }
    }

    private static String makeImageBase64() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 210, 190));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(22, 26, 4, paint);
        canvas.drawCircle(42, 26, 4, paint);
        canvas.drawRect(24, 44, 40, 47, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
