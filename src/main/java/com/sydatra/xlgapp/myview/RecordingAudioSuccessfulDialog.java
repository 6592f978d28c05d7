/*
 * Shows a finished recording with its duration and lets the user play or pause it, upload it, or
 * close the dialog. An upload goes through UpLoadUtils as audio. Each result is turned into an
 * AddVideoModel, signed when login info with an app user exists, and passed to a Handler as
 * message 10. The handler branches on type. Type 2 broadcasts the uploaded url, bucket and key on
 * RxBus and closes. Any other type submits the model with ApiRequest.addVoice and, on status 200,
 * posts code 1044 and closes. One MediaPlayer created in onCreate serves all playback and is
 * released by dismiss or onDestroy.
 */
package com.sydatra.xlgapp.myview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
import com.sydatra.xlgapp.emodels.rx.RxDestroyVioceMsg;
import com.sydatra.xlgapp.emodels.rx.RxMsg;
import com.sydatra.xlgapp.myimageselecte.utils.Md5Util;
import com.sydatra.xlgapp.net.ApiCallBack;
import com.sydatra.xlgapp.net.ApiRequest;
import com.sydatra.xlgapp.net.upload.UpLoadUtils;
import com.sydatra.xlgapp.net.upload.UploadFileInfo;
import com.sydatra.xlgapp.utils.UserUtil;
import com.sydatra.xlgapp.utils.Utils;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.utils.qiniu.QinNiuYunUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;
import com.sydatra.xlgapp.xbasea.MyApplication;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 文件描述：录制录音成功弹出框
 */
public class RecordingAudioSuccessfulDialog extends RxDialogFragment {
    private TextView mTvRecordingTime;
    private Button mRlPlay;
    private TextView mIvUpload;
    private TextView tv_clear;
    private MediaPlayer player;
    private String path;
    private String time;
    private View view;
    private UpLoadUtils uploadFile;
    private WaveLineView waveLineView;
    /**
     * Holds the most recent upload result.
     */
    private UploadFileInfo emptFileInfo;
    private int type = 1;
    private UserInfoBean userLoginInfo;

    /**
     * This overload stores no type, so getInt in onCreate yields 0 instead of the default 1, and
     * uploads take the server-submit branch.
     */
    public static RecordingAudioSuccessfulDialog newInstance(String path, String time) {
        RecordingAudioSuccessfulDialog recordingAudioSuccessfulDialog = new RecordingAudioSuccessfulDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("time", time);
        recordingAudioSuccessfulDialog.setArguments(bundle);
        return recordingAudioSuccessfulDialog;
    }


    public static RecordingAudioSuccessfulDialog newInstance(String path, String time, int type) {
        RecordingAudioSuccessfulDialog recordingAudioSuccessfulDialog = new RecordingAudioSuccessfulDialog();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("time", time);
        bundle.putInt("type", type);
        recordingAudioSuccessfulDialog.setArguments(bundle);
        return recordingAudioSuccessfulDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Created once and reused across plays; dismiss or onDestroy releases it.
        player = new MediaPlayer();
        uploadFile = new UpLoadUtils();
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        Bundle arguments = getArguments();
        if (arguments != null) {
            path = arguments.getString("path");
            time = arguments.getString("time");
            type = arguments.getInt("type");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT
        ));
        view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.dialog_recording_audio_successful, container);
        initView(view);


        // When playback ends, the wave stops, the play icon returns and the player is reset,
        // leaving it ready for the next play() call.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                waveLineView.stopAnim();
                mRlPlay.setBackgroundResource(R.drawable.play2);
                if (player != null) {
                    player.reset();
                }

            }
        });
        mTvRecordingTime.setText("录音时长：" + time);
        // Each accepted tap starts the wave and toggles playback. As with upload and close, taps
        // within 800 ms of an accepted one are dropped.
        RxView.clicks(mRlPlay).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                waveLineView.startAnim();
                play();
            }
        });
        RxView.clicks(mIvUpload).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                uploadFile();
            }
        });

        //关闭
        RxView.clicks(tv_clear).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });


        return view;
    }

    private void initView(View view) {

        mTvRecordingTime = view.findViewById(R.id.tv_time);
        mRlPlay = view.findViewById(R.id.btn_start_voice);
        waveLineView = (WaveLineView) view.findViewById(R.id.waveLineView);
        mIvUpload = view.findViewById(R.id.tv_send);
        tv_clear = view.findViewById(R.id.tv_clear);
    }


    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the dialog and runs handleMessage there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 10, sent after an upload, is handled; msg.obj is the AddVideoModel
            // built in uploadFile.
            if (msg.what == 10) {
                // Type 2 skips the server submit. It broadcasts the uploaded url, bucket and key
                // on RxBus, then closes the progress dialog and this dialog.
                if (type == 2) {
                    // 通过 RxBus 发送已上传的录音信息

                    RxMsg rxMsg = new RxMsg();
                    RxDestroyVioceMsg rxVoiceMsg =new  RxDestroyVioceMsg();
                    rxVoiceMsg.setUrl(((AddVideoModel) msg.obj).getVideo());
                    rxVoiceMsg.setBilek(((AddVideoModel) msg.obj).getVideoBucket());
                    rxVoiceMsg.setKey(((AddVideoModel) msg.obj).getVideoKey());

                    rxMsg.setT(rxVoiceMsg);
                    RxBus.getInstance().post(rxMsg);

                    ViewsUtils.dismissdialog();
                    dismiss();
                } else {
                    // Other types submit the model to the server. addVoice closes the progress
                    // dialog on failure.
                    addVoice(((AddVideoModel) msg.obj));
                }

            }
        }
    };

    /**
     * 点击上传录音
     */

    private void uploadFile() {
        // A null or empty path stops here, before the progress dialog is shown.
        if (TextUtils.isEmpty(path)) {
            Utils.showToast("未解析到音频文件，请重试！");
            return;
        }
        ViewsUtils.showprogress(getContext(), "正在上传数据...");
        uploadFile.upLoadFile((BaseActivity) getActivity(), path, QinNiuYunUtils.AUDIO)
                .doOnNext(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {

                        emptFileInfo = uploadFileInfo;
                        ViewsUtils.showLog("vc_key" + uploadFileInfo.getKey());
                        ViewsUtils.showLog("vc_bk" + uploadFileInfo.getBucket());
                        ViewsUtils.showLog("vc_url" + uploadFileInfo.getUrl());
                        AddVideoModel videoModel = new AddVideoModel();
                        // Sign, token and user id are set only when login info with an app user
                        // exists. The sign is the MD5 of key, user id, bucket and url joined in
                        // that order.
                        if (userLoginInfo != null && userLoginInfo.getAppUser() != null) {
                            String sign = Md5Util.md5(uploadFileInfo.getKey() + userLoginInfo.getAppUser().getId() + uploadFileInfo.getBucket() + uploadFileInfo.getUrl());
                            videoModel.setSign(sign);
                            videoModel.setToken(userLoginInfo.getAppUser().getToken());
                            videoModel.setUserId(userLoginInfo.getAppUser().getId());
                        }
                        videoModel.setVideoBucket(uploadFileInfo.getBucket());
                        videoModel.setVideoKey(uploadFileInfo.getKey());
                        videoModel.setVideo(uploadFileInfo.getUrl());

                        // The model is not used here but sent to the handler, so the next step
                        // runs on the handler's thread.
                        Message message = new Message();
                        message.what = 10;
                        message.obj = videoModel;
                        handler.sendMessage(message);
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The failure toast is shown through a new Handler bound to the looper of the
                // thread that delivers the error. The progress dialog is then closed.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 100) {
                            Utils.showToast("上传失败,请重新上传");
                            removeMessages(100);
                        }
                    }
                }.sendEmptyMessage(100);

                ViewsUtils.dismissdialog();
            }
        }).subscribe(new Consumer<UploadFileInfo>() {
            // Both subscribe consumers are empty because results are handled in doOnNext and
            // failures in doOnError. Supplying an error consumer keeps upload errors out of
            // RxJava's global error handler.
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 录音上传成功，提交给后台
     */
    private void addVoice(AddVideoModel videomol) {
        ApiRequest.addVoice(videomol, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewsUtils.showLog("error==>" + e.getMessage());
                ViewsUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                BaseEntity1 addVideoModelBaseEntity = (BaseEntity1) t;
                // A null result or any status other than 200 shows the server message (an empty
                // toast when the result is null) and leaves this dialog open.
                if (addVideoModelBaseEntity == null || addVideoModelBaseEntity.getStatus() != 200) {
                    Utils.showToast(addVideoModelBaseEntity == null ? "" : addVideoModelBaseEntity.getMsg() + "");
                } else {
                    Utils.showToast("提交成功");
                    RxMsg rxMsg = new RxMsg();
                    // Code 1044 is posted on RxBus only after a successful submit, then the dialog
                    // closes.
                    rxMsg.setT(1044);
                    RxBus.getInstance().post(rxMsg);
                    dismiss();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void dismiss() {
        // The wave view is released before the dialog is dismissed.
        if (waveLineView != null) {
            waveLineView.release();
        }
        super.dismiss();

        // After reset and stop the player is released and dropped, so it cannot be reused once the
        // dialog is dismissed.
        if (player != null) {
            player.reset();
            player.stop();
            player.release();
            player = null;
        }

    }

    @Override
    public void onDestroy() {
        // Handles destruction without a dismiss call. After dismiss the player is already null, so
        // it is not released twice.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void play() {
        // After dismiss or onDestroy the player is null, and taps do nothing.
        if (player == null) {
            return;
        }
        // A tap during playback pauses it. Any other tap resets and reloads the file, so playback
        // always starts from the beginning, even after a pause.
        if (player.isPlaying()) {
            player.pause();
            mRlPlay.setBackgroundResource(R.drawable.play2);
        } else {
            try {
                mRlPlay.setBackgroundResource(R.drawable.suspended);
                player.reset();
                player.setDataSource(path);
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
                // If the file cannot be read, the player is reset and the wave and icon return to
                // the stopped state.
                player.reset();
                waveLineView.stopAnim();
                mRlPlay.setBackgroundResource(R.drawable.play2);
            }
        }


    }
}
