/*
 * Records an MP3 voice clip while a one-second timer writes the elapsed seconds into a TextView,
 * then loads the finished file into a MediaPlayer so it can be played back. startRecording picks a
 * new file path, starts the recorder and subscribes the timer, keeping its Disposable in a field.
 * endRecording runs either from the timer's last tick or from the caller; it stops the timer and
 * recorder, reads the seconds back from the same TextView, and either deletes a clip under five
 * seconds or prepares the player. distroy stops everything and releases the player, after which
 * the instance cannot play again.
 */
package com.sydatra.xlgapp.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.TextView;

import com.czt.mp3recorder.Mp3Recorder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VoiceUtil {

    private Mp3Recorder mRecorder;
    private MediaPlayer player;
    /**
     * File of the current or last recording; replaced on every startRecording and read by
     * endRecording, delete and getPath.
     */
    private String path = "";
    /**
     * Handle of the running timer, kept so endRecording and distroy can stop it.
     */
    private Disposable disposable;
    private Activity activity;
    /**
     * Limit in seconds, used both as the recorder's maximum duration and as the number of timer
     * ticks taken.
     */
    private int max_time = 20;

    private MediaPlayer.OnCompletionListener onCompletionListener;

    public VoiceUtil(Activity context, int max_time) {
        this.activity = context;
        this.max_time = max_time;
        // One player is created here and reused for every recording; only distroy releases it.
        player = new MediaPlayer();   //创建音频播放器
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void startRecording(TextView tvRecordingTime) {
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
        }
        // The millisecond timestamp gives each take its own file name; earlier files are left in
        // the directory.
        path = com.hdyb.recordlib.utils.FileUtil.getInstance().getFileDir(activity, "xlgrecrod/") + System.currentTimeMillis() + ".mp3";
        mRecorder.setOutputFile(path).setMaxDuration(max_time);
        mRecorder.start();
        //开启计时
        Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(max_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                        // interval emits 0, 1, 2… and take keeps max_time of them, so with
                        // max_time 20 the first tick shows "1s" and tick 19 shows "20s".
                        if (aLong < max_time) {
                            tvRecordingTime.setText((aLong + 1) + "s");
                        }
                        ViewsUtils.showLog(aLong + "");
                        // The last tick ends the recording itself; exceptions are caught here
                        // rather than reaching the empty onError.
                        if (aLong >= max_time - 1) {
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
     * 监听录音的状态
     */
    public void setOnRecordingCallback(vCallback callback) {
        // If startRecording has not run yet there is no recorder and the callback is dropped, so
        // call this after the first startRecording.
        if (mRecorder == null) {
            return;
        }
        mRecorder.setCallback(new Mp3Recorder.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(int volume) {
                callback.onStop(volume);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onRecording(double value, double decibel) {
                ViewsUtils.showLog("当前分贝：" + decibel);
                callback.onRecording(value, decibel);
            }

            @Override
            public void onMaxDurationReached() {

            }

            @Override
            public void onReset() {

            }
        });
    }


    /**
     * 结束录音
     */
    public void endRecording(TextView tvRecordingTime) {
        // Stopping the timer first keeps a later tick from calling endRecording a second time.
        if (disposable != null) {
            disposable.dispose();
        }

        if (mRecorder != null) {
            try {
                mRecorder.stop(3);
            } catch (RuntimeException ignored) {
            }

        }
        // The duration comes from the label, not the recorder: "12s" becomes "12", giving 12; an
        // empty label gives 0, and text other than digits plus "s" makes Integer.valueOf throw
        // NumberFormatException.
        String recorditme = tvRecordingTime.getText().toString();

        recorditme = recorditme.replace("s", "");
        int time = 0;
        if (!TextUtils.isEmpty(recorditme))

            time = Integer.valueOf(recorditme);

        // A take of 0 to 4 seconds is deleted and the 5-to-max_time range is shown; 5 or more is
        // kept and loaded for playback.
        if (time < 5) {
            delete();
            Utils.showToast("录制时长为5-" + max_time + "秒");
        } else {
            Utils.showToast("录制完成");
            //设置音频文件路径
            try {
                // reset returns a reused player to the idle state, which setDataSource requires.
                player.reset();
                player.setDataSource(path);
                ViewsUtils.showLog("path===>" + path);
                player.prepare();  //准备播放
                if (null != onCompletionListener)
                    player.setOnCompletionListener(onCompletionListener);
            } catch (IOException e) {
                e.printStackTrace();
                ViewsUtils.showLog("err===>" + e.getMessage());
            }
        }
    }


    /**
     * 释放资源
     */
    public void distroy() {
        // Stops the timer and recorder and deletes the current file; if stop throws, the delete is
        // skipped, and the player is released in either case.
        if (disposable != null) disposable.dispose();
        if (mRecorder != null) {
            try {
                mRecorder.stop(3);
                delete();
            } catch (RuntimeException ignored) {
            }
        }
        if (player != null) {
            player.release();
        }
    }

    /**
     * 开始 暂停播放
     */
    public void play() {
        // Toggles between pause and start; the player must already be prepared by endRecording.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        }

    }

    /**
     * 删除录音文件
     */
    public void delete() {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public String getPath() {
        return path;
    }

    public int getVoiceTime() {
        ViewsUtils.showLog("time1=====>" + player.getCurrentPosition());
        ViewsUtils.showLog("time2=====>" + player.getDuration());
        // getDuration is in milliseconds and integer division truncates, so 12500 ms gives 12.
        return player.getDuration() / 1000;
    }

    public interface vCallback {
        void onStop(int volume);

        void onRecording(double value, double decibel);
    }

    /**
     * Formats seconds as minutes and seconds: 7 gives "00:07", 45 gives "00:45", 125 gives "2:05"
     * (minutes are not zero-padded).
     */
    public static String getTimeStr(int time) {
        String strTime;
        if (time > 59) {
            int secondTime = time % 60;
            if (secondTime > 9) {
                strTime = "" + time / 60 + ":" + secondTime;
            } else {
                strTime = "" + time / 60 + ":0" + secondTime;
            }
        } else {
            if (time > 9) {
                strTime = "00:" + time;
            } else {
                strTime = "00:0" + time;
            }
        }
        return strTime;
    }


}
