/*
 * Dialog fragment that plays one recorded audio file from a path passed in its arguments, with a
 * play/pause button, a wave animation and a seconds countdown label. onCreate reads the arguments
 * and makes the MediaPlayer. onCreateView wires the completion listener, asks AppsUserUtils for
 * the duration in seconds, and sets throttled click handlers for play and close. play() either
 * pauses or resets and starts from the beginning, running a countdown stored in disposable.
 * dismiss() and onDestroy() release the player and null it; player, time[0] and disposable are
 * shared by these paths.
 */
package com.sydatra.xlgapp.myview;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.utils.AppsUserUtils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 播放语音
 */

public class PlayAudioSuccessfulDialog extends RxDialogFragment {


    private String path;
    private MediaPlayer player;
    private TextView mTvRecordingTime;
    private Button mRlPlay;
    private WaveLineView waveLineView;
    private String voice_time;
    /**
     * Length in whole seconds from getVoiceTimeSec; it stays 0 until that result arrives, and
     * while it is 0 play() starts no countdown.
     */
    final int[] time = {0};
    private View view;
    private ImageView iv_close;
    /**
     * Supplies applySchedulers for the duration lookup; if the no-argument constructor was used,
     * onCreate fills it from getActivity().
     */
    private BaseActivity activity;
    public PlayAudioSuccessfulDialog() {
    }
    public PlayAudioSuccessfulDialog(BaseActivity activity) {
        this.activity=activity;
    }
    public static PlayAudioSuccessfulDialog newInstance(String path, BaseActivity activity) {

        Bundle args = new Bundle();
        args.putString("path",path);
        PlayAudioSuccessfulDialog fragment = new PlayAudioSuccessfulDialog(activity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * vtime is only a label string shown as "播放：<vtime>s" until the looked-up duration replaces
     * it.
     */
    public static PlayAudioSuccessfulDialog newInstance(String path, BaseActivity activity,String vtime) {

        Bundle args = new Bundle();
        args.putString("path",path);
        args.putString("vtime",vtime);
        PlayAudioSuccessfulDialog fragment = new PlayAudioSuccessfulDialog(activity);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        if (activity == null) activity = (BaseActivity) getActivity();
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Created before the view exists so that the completion listener and play() in
        // onCreateView can use it.
        player = new MediaPlayer();
        Bundle arguments = getArguments();
        if (arguments != null) {
            path=arguments.getString("path");
            voice_time=arguments.getString("vtime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));


        view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.dialog_play_audio_successful, container);
        initView(view);


        // Completion resets the player to idle, so the next play() must set the data source and
        // prepare again, which it always does; the countdown is not disposed here and ends through
        // its own take limit.
        player.setOnCompletionListener(mediaPlayer -> {
            if (waveLineView!=null)
            waveLineView.stopAnim();
            mRlPlay.setBackgroundResource(R.drawable.play2);
            if (player!=null)
            player.reset();
        });

        // Shows the caller's duration at once; the lookup below overwrites it.
        if (!TextUtils.isEmpty(voice_time)){
            mTvRecordingTime.setText("播放："+voice_time+"s");
        }
        // For a result of "12", the label becomes 播放：12s and time[0] becomes 12; a non-numeric
        // string makes Integer.parseInt throw inside accept.
        AppsUserUtils.getVoiceTimeSec(path).compose(activity.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (mTvRecordingTime==null)return;
                mTvRecordingTime.setText("播放："+s+"s");
                time[0] = Integer.parseInt(s);
                ViewsUtils.showLog("time==>"+s);
            }
        });

        // throttleFirst passes the first tap and drops any tap within the next 800 ms, so a fast
        // double tap does not pause and restart at once.
        RxView.clicks(mRlPlay).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                play();
            }
        });

        RxView.clicks(iv_close).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
              dismiss();
            }
        });

        return view;
    }

    private void initView(View view) {
        mTvRecordingTime = (TextView) view.findViewById(R.id.tv_time);
        mRlPlay = (Button) view.findViewById(R.id.btn_start_voice);
        waveLineView = (WaveLineView) view.findViewById(R.id.waveLineView);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
    }

    @Override
    public void dismiss() {
        // Only the field is cleared, so the completion listener's null check then skips the wave.
        if (waveLineView!=null)
        try {
            waveLineView=null;
        }catch (Exception e){

        }
        super.dismiss();
        // Runs after super.dismiss(); nulling the player makes play() return early and lets
        // onDestroy skip a second release.
        if (player!=null) {
            player.reset();
            player.release();
            player=null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction without dismiss(), for example when the host finishes; after
        // dismiss() the player is already null.
        if (player!=null) {
            player.release();
            player=null;
        }
    }

    /**
     * Subscription of the running countdown; play() disposes it on each tap so only one countdown
     * runs, and a pause leaves the label at its last value.
     */
    Disposable  disposable;
    private void play() {
        // Taps after the player has been released do nothing.
        if (player == null)
            return;
        if (disposable!=null){
            disposable.dispose();
        }
        //正在播放语音，按下停止播波
        if (player.isPlaying()) {
            player.pause();
            mRlPlay.setBackgroundResource(R.drawable.play2);
            waveLineView.stopAnim();

        } else {//准备播放语音

            waveLineView.startAnim();

            // Every start resets the player and prepares it again from path, so playing after a
            // pause starts from the beginning. An IOException is logged, the play icon comes back
            // and the wave stops.
            try {
                player.reset();
                mRlPlay.setBackgroundResource(R.drawable.suspended);
                player.setDataSource(path);
                player.prepare();
                player.start();

            } catch (IOException e) {
                e.printStackTrace();
                mRlPlay.setBackgroundResource(R.drawable.play2);
                waveLineView.stopAnim();
                return;
            }

            // With time[0] = 5, the label shows 5s and then, once a second, 4, 3, 2, 1 and 0;
            // take(5) ends it after five ticks. Ticks are timed on an io thread and observed on
            // the main thread so the label can be updated.
            if (time[0]>0){
                mTvRecordingTime.setText("播放："+time[0]+"s");
                Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .take(time[0])
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Stored before the first tick, so the next tap can dispose it
                                // even if no tick has fired yet.
                                disposable=d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // aLong starts at 0, and the +1 makes the first tick show one
                                // second less than the total.
                                mTvRecordingTime.setText("播放："+(time[0]-(aLong+1))+"s");

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }



        }
    }
}
