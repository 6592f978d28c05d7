/*
 * Records a short video with live filters, beauty levels and tap-to-focus, and hands the file path
 * and duration back to the caller. Tapping the capture button runs recordRunnable on a
 * single-thread executor. It counts time in 50 ms steps until it reaches 30 s, recordFlag is
 * cleared, or pausing is set, and then stops recording. The UI thread and the worker share the
 * volatile flags recordFlag and pausing, plus autoPausing, which onPause and onResume use. Clips
 * under 5 s only show a toast. Longer ones show a progress dialog, then after 1.5 s either return
 * the result with setResult or show a success dialog in "type_video" mode.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.myview.RecordingVideoSuccessfulDialog;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.hdyb.recordlib.Constants;
import com.hdyb.recordlib.camera.SensorControler;
import com.hdyb.recordlib.gpufilter.SlideGpuFilterGroup;
import com.hdyb.recordlib.gpufilter.helper.MagicFilterType;
import com.hdyb.recordlib.utils.FileUtil;
import com.hdyb.recordlib.view.CameraView;
import com.hdyb.recordlib.view.CircularProgressView;
import com.hdyb.recordlib.view.FocusImageView;
import com.hdyb.recordlib.view.RecordeCompleteL;

import io.reactivex.functions.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TakesVideosActivity extends BaseActivity implements
        SensorControler.CameraFocusListener, View.OnTouchListener, SlideGpuFilterGroup.OnFilterChangeListener {
    @BindView(R.id.camera_view)
    CameraView cameraView;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.mCapture)
    CircularProgressView mCapture;
    @BindView(R.id.btn_camera_beauty)
    ImageView btnCameraBeauty;
    @BindView(R.id.btn_camera_switch)
    ImageView btnCameraSwitch;
    @BindView(R.id.btn_camera_filter)
    ImageView btnCameraFilter;
    @BindView(R.id.recordeCompleteL)
    RecordeCompleteL recordeCompleteL;
    @BindView(R.id.focusImageView)
    FocusImageView focusImageView;
    /**
     * 30000 ms, the same total given to the progress view in initViews.
     */
    private final static int maxTime = 30 * 1000;
    private SensorControler mSensorControler;
    /**
     * Both flags are written on the UI thread and read by the recording thread, so they are
     * volatile.
     */
    private volatile boolean pausing = false;
    private volatile boolean recordFlag = false;
    private int WIDTH = 720;
    private int HEIGHT = 1280;
    /**
     * At 50 ms per step, a full 30 s recording takes at most 600 loop iterations.
     */
    private long timeStep = 50;
    ExecutorService executorService;
    long timeCount = 0L;
    /**
     * Set only when onPause suspends an active recording, so onResume knows to resume it.
     */
    private boolean autoPausing = false;
    private String videoPath = "";
    private long videoTime = 0L;
    /**
     * Holds the "type_video" extra, which makes a finished recording show the success dialog
     * instead of returning at once.
     */
    private String videoType = "";
    /**
     * A single Toast is reused, so a new message replaces the one on screen instead of stacking.
     */
    private Toast Mytoast;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takevideo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        if (getIntent().hasExtra("type_video")) {
            videoType = getIntent().getStringExtra("type_video");
        }
        // A single thread means a second recording task would queue behind the first rather than
        // run at the same time.
        executorService = Executors.newSingleThreadExecutor();
        mSensorControler = SensorControler.getInstance();
        mSensorControler.setCameraFocusListener(this);
        cameraView.setOnFilterChangeListener(this);
        cameraView.setOnTouchListener(this);
        mCapture.setTotal(30 * 1000);
    }

    public void showToast(String s) {
        if (Mytoast == null) {
            Mytoast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        } else {
            Mytoast.setText(s);
        }
        Mytoast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();
        showToast("左右滑动切换滤镜哟...");
        // Only a recording that onPause suspended itself is resumed; one the user paused stays
        // paused.
        if (recordFlag && autoPausing) {
            cameraView.resume(true);
            autoPausing = false;
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvents() {
        // t == -1 is the cancel value sent by bt_cancel. A non-empty path returns timeCount and
        // path to the caller; anything else only shows the minimum-length toast.
        recordeCompleteL.setOnRecordeCompleteIn((t, path) -> {
            if (t == -1) {
                finish();
            } else if (!TextUtils.isEmpty(path)) {
                ViewsUtils.showLog("======timeCount==" + t + "==========" + path);
                Intent intent = new Intent();
                intent.putExtra("timeCount", t);
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast("视频录制时间不能低于5秒");
            }
            Log.i("logzh", "t===" + t + "==============path=" + path);

        });
    }

    /**
     * Callers match on request code 100 here and 1007 in the other helpers. The result carries
     * "timeCount" as a long and "path" as a String.
     */
    public static void jump(Activity mact) {
        mact.startActivityForResult(new Intent(mact, TakesVideosActivity.class), 100);
    }

    public static void jump(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), TakesVideosActivity.class), 1007);
    }

    /**
     * The "type_video" extra selects the success-dialog path once recording ends.
     */
    public static void jump_attesVideo(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), TakesVideosActivity.class);
        intent.putExtra("type_video", "type_video");
        fragment.startActivityForResult(intent, 1007);
    }

    public static void jump_attesVideo(Activity mact) {
        Intent intent = new Intent(mact, TakesVideosActivity.class);
        intent.putExtra("type_video", "type_video");
        mact.startActivityForResult(intent, 1007);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording the user already paused is left alone. pause receives true here and false
        // for manual taps.
        if (recordFlag && !pausing) {
            cameraView.pause(true);
            autoPausing = true;
        }
        cameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing recordFlag makes the worker loop exit. shutdown lets the running task finish
        // but accepts no new tasks.
        recordFlag = false;
        executorService.shutdown();
        executorService = null;
        cameraView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.bt_cancel, R.id.iv_back, R.id.btn_camera_filter, R.id.btn_camera_beauty, R.id.btn_camera_switch, R.id.mCapture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Cancel goes through the completion callback with -1, which finishes the
                // activity.
                recordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(-1, null);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_camera_switch:
                cameraView.switchCamera();
                // Both branches set beauty level 3, whichever camera is active.
                if (cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraView.changeBeautyLevel(3);
                } else {
                    cameraView.changeBeautyLevel(3);
                }
                break;
            case R.id.btn_camera_beauty:
                // The item index 0 to 5 is passed straight to changeBeautyLevel, and the current
                // level is pre-checked.
                new android.app.AlertDialog.Builder(this)
                        .setSingleChoiceItems(new String[]{"关闭", "1", "2", "3", "4", "5"},
                                cameraView.getBeautyLevel(), (dialog, which) -> {
                                    cameraView.changeBeautyLevel(which);
                                    dialog.dismiss();
                                }).setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.mCapture:
                // The first tap starts the worker. A later tap sets pausing, and because the loop
                // condition requires !pausing, the worker leaves the loop and stops recording.
                // After it clears recordFlag, the next tap starts a new recording that resets
                // pausing.
                if (!recordFlag) {
                    ViewsUtils.showLog("11111111111111111");
                    executorService.execute(recordRunnable);
                } else {
                    if (!pausing) {
                        ViewsUtils.showLog("22222222222222222");
                        cameraView.pause(false);
                        pausing = true;
                    } else {
                        ViewsUtils.showLog("3333333333333333333");
                        cameraView.resume(false);
                        pausing = false;
                    }
                }

                break;
        }
    }

    @Override
    public void onFocus() {
        // Sensor-triggered focus is skipped on the front camera; the back camera focuses at the
        // screen centre.
        if (cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return;
        }
        Point point = new Point(Constants.screenWidth / 2, Constants.screenHeight / 2);
        cameraView.onFocus(point, callback);
    }

    @Override
    public void onFilterChange(MagicFilterType magicFilterType) {
    }


    public boolean onTouch(View v, MotionEvent event) {
        cameraView.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getRawX();
            float y = event.getRawY();
            // Maps the raw touch into rotated camera coordinates: x' = width*y/height, y' =
            // (width-x)*height/width. On a 1080x1920 screen, a touch at (270, 960) gives (540,
            // 1440), while the focus ring is drawn at the raw (270, 960).
            float touchMajor = Constants.screenWidth * y / Constants.screenHeight;
            float touchMinor = (Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth;
            Point tempPoint = new Point((int) touchMajor, (int) touchMinor);
            cameraView.onFocus(tempPoint, callback);
            focusImageView.startFocus(new Point((int) x, (int) y));
        }
        // Returning true consumes every event, so the view receives the whole gesture, including
        // ACTION_UP.
        return true;
    }

    Camera.AutoFocusCallback callback = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                focusImageView.onFocusSuccess();
            } else {
                focusImageView.onFocusFailed();
            }
        }
    };

    Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            recordFlag = true;
            pausing = false;
            autoPausing = false;
            timeCount = 0;
            // The current time in milliseconds names the .mp4 inside the "xlgrecrod/" external
            // cache folder.
            long time = System.currentTimeMillis();
            String savePath = FileUtil.getInstance()
                    .getExternalCacheDir(TakesVideosActivity.this, "xlgrecrod/") +
                    "/" + time + ".mp4";
            try {
                cameraView.setSavePath(savePath);
                cameraView.startRecord();
                // While autoPausing is set, the inner branch is skipped and timeCount does not
                // advance, so background time is not counted.
                while (timeCount < maxTime && recordFlag && !pausing) {
                    if (!pausing && !autoPausing) {
                        mCapture.setProcess((int) timeCount);
                        Thread.sleep(timeStep);
                        timeCount += timeStep;
                    }
                }
                recordFlag = false;
                ViewsUtils.showLog("this----------");
                cameraView.stopRecord();
                // A clip under 5000 ms shows the toast after 300 ms. Otherwise the path and time
                // are stored first, 1006 shows the progress dialog at once, and 1005 or 1004
                // follows 1500 ms later.
                if (timeCount<5*1000){
                handler.sendEmptyMessageDelayed(1003, 300);
                }else {
                    videoPath=savePath;
                    videoTime=timeCount;
                    handler.sendEmptyMessage(1006);
                    if (videoType!=null&&videoType.equals("type_video")){
                        handler.sendEmptyMessageDelayed(1005, 1500);
                    }else {
                        handler.sendEmptyMessageDelayed(1004, 1500);
                    }
                }

            } catch (final RuntimeException e) {
                recordFlag = false;
                ViewsUtils.showLog("error1==>" + e.getMessage());
            } catch (final Exception e) {
                e.printStackTrace();
                ViewsUtils.showLog("error2==>" + e.getMessage());
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. The
     * worker thread therefore posts UI work here by message code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1003:
                    showToast("视频录制时间不能低于5秒");
                    break;
                case 1004:
                    ViewsUtils.dismissdialog();
                    ViewsUtils.showLog("======timeCount==" + videoTime + "==========" + videoPath);
                    Intent intent = new Intent();
                    intent.putExtra("timeCount", videoTime);
                    intent.putExtra("path", videoPath);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                // Any earlier success dialog is dismissed before a new one is created. The
                // activity finishes only when the dialog reports a non-empty string.
                case 1005:
                    ViewsUtils.dismissdialog();
                    if (recordingVideoSuccessfulDialog != null) {
                        recordingVideoSuccessfulDialog.dismiss();
                        recordingVideoSuccessfulDialog = null;
                    }
                    recordingVideoSuccessfulDialog = RecordingVideoSuccessfulDialog.newInstance(videoPath, String.valueOf(videoTime));
                    recordingVideoSuccessfulDialog.setonDismissLi(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (!TextUtils.isEmpty(s)) {
                                finish();
                            }
                        }
                    });
                    recordingVideoSuccessfulDialog.show(getSupportFragmentManager(), RecordingVideoSuccessfulDialog.class.getSimpleName());
                    break;
                case 1006:
                    ViewsUtils.showprogress(TakesVideosActivity.this,"视频压缩中...");
                    break;

            }
        }
    };
    RecordingVideoSuccessfulDialog recordingVideoSuccessfulDialog = null;


    /**
     * Runs on the UI thread: it resets the progress ring and, if a completion callback is set,
     * forwards the duration and path to it.
     */
    private void recordComplete(final long timeCount, final String videoPath) {
        runOnUiThread(() -> {
            mCapture.setProcess(0);
            if (recordeCompleteL.getOnRecordeCompleteIn() != null) {
                recordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(timeCount, videoPath);
            }
        });
    }
}
