// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.hdyb.recordlib.gpufilter.SlideGpuFilterGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The camera preview with swipe filters and beauty levels. There is no camera here: the preview is
 * a dark frame, focusing succeeds at once, a horizontal swipe steps the filter, and a recording
 * writes no frames: stopRecord leaves at the save path a file that holds only an MP4 header.
 */
public class CameraView extends FrameLayout {
    private final SlideGpuFilterGroup filterGroup = new SlideGpuFilterGroup();
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int beautyLevel;
    private volatile String savePath;
    private volatile boolean recording;
    private volatile boolean paused;
    private boolean previewing;
    private float downX;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnFilterChangeListener(SlideGpuFilterGroup.OnFilterChangeListener listener) {
        filterGroup.setOnFilterChangeListener(listener);
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    public void onDestroy() {
        previewing = false;
        recording = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Pauses the recording (auto = paused by the activity's lifecycle). */
    public void pause(boolean auto) {
        paused = true;
    }

    public void resume(boolean auto) {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public int getCameraId() {
        return cameraId;
    }

    /** 0 = off, 1..5 = stronger smoothing. */
    public void changeBeautyLevel(int level) {
        beautyLevel = Math.max(0, Math.min(level, 5));
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (callback != null) {
            post(() -> callback.onAutoFocus(true, null));
        }
    }

    /** Swipe left/right to change the filter. */
    public void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5f && getWidth() > 0) {
                    filterGroup.slide(dx < 0 ? 1 : -1);
                }
                break;
            default:
                break;
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void startRecord() {
        recording = true;
        paused = false;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Ends the recording: the save path then holds an MP4 "ftyp" header and no frames.
     */
    public void stopRecord() {
        recording = false;
        if (savePath == null) {
            return;
        }
        File file = new File(savePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        } catch (IOException ignored) {
            // the caller sees no file
        }
    }
}
