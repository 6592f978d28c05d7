/*
 * Runs a press-and-hold voice recorder. Pressing the button starts an MP3 take in a new
 * timestamped file and starts a one-second ticker that writes the elapsed seconds into the label.
 * Releasing, cancelling or the ticker's final tick calls endRecording. endRecording stops the
 * ticker and recorder, then reads the length back from the label. Takes under 5 seconds are
 * deleted. Longer ones open RecordingAudioSuccessfulDialog with the path, label text and type, and
 * this dialog then closes. The path, recorder and ticker subscription are shared fields that each
 * new take overwrites.
 */
package com.sydatra.xlgapp.myview;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.czt.mp3recorder.Mp3Recorder;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.hdyb.recordlib.utils.FileUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 录音对话框
 */
public class RecordVoiceDialog extends DialogFragment {
    private RelativeLayout mRlRecordingIcoView;
    private Button mIvLongPressTapeView;
    private TextView mTvRecordingTimeView;
    private WaveLineView waveLineView;
    private View mView;
    /**
     * Rebuilt on every press as the app file directory's xlgrecrod/ folder plus the press time in
     * milliseconds and .mp3. endRecording then deletes the file it names or hands it on.
     */
    String path = "";
    /**
     * Created lazily on the first press and reused for every later take.
     */
    Mp3Recorder mRecorder;
    /**
     * Subscription of the running seconds ticker. It is disposed when a take ends and when the
     * dialog is dismissed, so no tick updates a closed dialog.
     */
    Disposable disposable;
    /**
     * Stays 1 when there are no arguments, otherwise it is copied from them. It is only passed on
     * to the next dialog.
     */
    private int type = 1;

    /**
     * Stores type in the arguments bundle so it is read back in onCreate, including when the
     * fragment is re-created.
     */
    public static RecordVoiceDialog newInstance(int type) {
        RecordVoiceDialog recordingAudioSuccessfulDialog = new RecordVoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        recordingAudioSuccessfulDialog.setArguments(bundle);
        return recordingAudioSuccessfulDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // 获取参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT
        ));
        initViews();
        mIvLongPressTapeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any of the three release actions ends the take, including lifting a second
                // finger. Exceptions from starting or ending are only printed, so later touch
                // events are still handled.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下录音
                        //改变录音界面
                        waveLineView.startAnim();
                        ViewsUtils.showLog("按下==================");
                        try {
                            //开始录音
                            startRecording(mTvRecordingTimeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP://抬起录音
                        waveLineView.stopAnim();
                        //改变录音界面
                        //抬起结束录音
                        try {
                            endRecording(mTvRecordingTimeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewsUtils.showLog("抬起==================");
                        break;

                }
                return true;//返回true消耗了，父布局拿不到该触摸事件
            }
        });

        // A tap on the root view closes the dialog. throttleFirst ignores further taps for 800 ms
        // after one is accepted.
        RxView.clicks(mView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        return mView;
    }


    /**
     * 开始录音
     */
    private void startRecording(final TextView tvRecordingTime) {
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
        }
        path = FileUtil.getInstance().getFileDir(getContext(), "xlgrecrod/") + System.currentTimeMillis() + ".mp3";
        // The recorder cap is set to 20 alongside the ticker below, which ends the take itself
        // after 20 labelled seconds.
        mRecorder.setOutputFile(path).setMaxDuration(20);
        mRecorder.start();
        // Emits on the io scheduler once a second, and take(21) limits it to the values 0 through
        // 20. Values are delivered on the main thread so the label can be set.
        Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(21).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {

                // Tick n shows n + 1 seconds, so tick 0 shows 1s and tick 19 shows 20s. Tick 20
                // leaves the label at 20s and ends the take.
                if (aLong < 20) {
                    tvRecordingTime.setText((aLong + 1) + "s");
                }
                ViewsUtils.showLog(aLong + "");
                if (aLong == 20) {
                    //结束录音
                    try {
                        endRecording(tvRecordingTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 录音结束
     */
    private void endRecording(TextView view) {
        // Disposing the ticker first keeps a late tick from changing the label that is read below.
        if (disposable != null) {
            disposable.dispose();
        }

        if (mRecorder != null) {
            try {
                // A RuntimeException from stop is ignored, so the length check and hand-off still
                // run.
                mRecorder.stop(3);
            } catch (RuntimeException e) {

            }
        }
        // The length comes from the label text, not from the file. For example, "12s" becomes 12
        // and an empty label becomes 0.
        String time = view.getText().toString();
        time = time.replace("s", "");
        int timea = 0;
        if (!TextUtils.isEmpty(time)) {
            timea = Integer.valueOf(time);
        }
        // A take under 5 seconds, such as a release at 3s, has its file deleted, and a toast gives
        // the allowed range of 5 to 20 seconds.
        if (timea < 5) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            Utils.showToast("录制时长为5-20秒");
        } else {
            // Longer takes go to the result dialog with the file path, the label text (such as
            // 12s) as the duration, and the type. This dialog then dismisses itself.
            RecordingAudioSuccessfulDialog recordingAudioSuccessfulDialog
                    = RecordingAudioSuccessfulDialog.newInstance(path, view.getText().toString(), type);
            recordingAudioSuccessfulDialog.show(getFragmentManager(), RecordingAudioSuccessfulDialog.class.getSimpleName());
            dismiss();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the wave view and ends the ticker however the dialog closes, including a
        // root-view tap in the middle of a take.
        waveLineView.release();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void initViews() {
        // Inflated without a parent; onCreateView returns this view as the dialog content.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_voice, null);
        mTvRecordingTimeView = mView.findViewById(R.id.tv_time);
        mRlRecordingIcoView = mView.findViewById(R.id.rl_voice_bg);
        mIvLongPressTapeView = mView.findViewById(R.id.btn_start_voice);
        waveLineView = (WaveLineView) mView.findViewById(R.id.waveLineView);
    }
}
