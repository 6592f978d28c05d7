/*
 * Shows a full-screen dialog that plays a recorded video and lets the user cancel it or send it.
 * Send shows a progress dialog and uploads the file through UpLoadUtils. The returned key, bucket
 * and URL become an AddVideoModel, which goes to the handler and is then submitted with
 * ApiRequest.addUserVideo. A successful submit sets isUpload and posts an RxBus message, and
 * completion dismisses the dialog. On dismiss, playback is released and any consumer set through
 * setonDismissLi receives isUpload, or an empty string.
 */
package com.sydatra.xlgapp.myview;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.video.MyJzvdStd;
import com.sydatra.xlgapp.emodels.AddVideoModel;
import com.sydatra.xlgapp.emodels.bean.BaseEntity1;
import com.sydatra.xlgapp.emodels.bean.UserInfoBean;
import com.sydatra.xlgapp.emodels.rx.RxBus;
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
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RecordingVideoSuccessfulDialog extends RxDialogFragment {

	private ImageView mIvShootView;
	private ImageView mIvCancelView;
	private ImageView mIvConversionView;
	private TextureView mTextureView;

	private String path;
	private String time;
	private View view;
	private View mView;
	private MyJzvdStd mVideoplayer;
	private TextView mTvCancel;
	private TextView mTvSend;
	private UploadFileInfo emptFileInfo;
	private UpLoadUtils uploadFile;
	private UserInfoBean userLoginInfo;

	/**
	 * Stays null unless the server answers status 200, so onDismiss reports an empty string for
	 * cancel, failed upload or rejected submit.
	 */
	private String isUpload = null;

	/**
	 * Built with no Looper argument, so it runs on the looper of the thread that constructs the
	 * dialog; message 1001 moves addVideo off the upload callback onto that thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1001:
					addVideo((AddVideoModel) msg.obj);
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Use this factory so onCreate finds "path" and "time" in the arguments; with no arguments
	 * both stay null and the player gets a null path.
	 */
	public static RecordingVideoSuccessfulDialog newInstance(String param1, String param2) {
		RecordingVideoSuccessfulDialog fragment = new RecordingVideoSuccessfulDialog();
		Bundle args = new Bundle();
		args.putString("path", param1);
		args.putString("time", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();

		if (arguments != null) {
			path = arguments.getString("path");
			time = arguments.getString("time");
		}
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The window background is set black on each view creation, so areas the layout does not
		// cover show black.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

		// Both must exist before the send button can call upLoadVideo, which reads them; the login
		// info is read once per view creation.
		uploadFile = new UpLoadUtils();
		userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
		initViews();

		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// throttleFirst drops taps within 800 ms of the first one, so a quick double tap on send
		// starts only one upload.
		RxView.clicks(mTvCancel).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				dismiss();
			}
		});

		RxView.clicks(mTvSend).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				ViewsUtils.showprogress(getContext(),"视频上传中...");
				upLoadVideo(path);
			}
		});

		// An empty title is passed and the back and title controls are hidden, so the player shows
		// only playback; it starts at once.
		mVideoplayer.setUp(path, "");
		mVideoplayer.backButton.setVisibility(View.GONE);
		mVideoplayer.tinyBackImageView.setVisibility(View.GONE);
		mVideoplayer.titleTextView.setVisibility(View.GONE);
		mVideoplayer.startVideo();

	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Releasing every Jzvd player stops playback however the dialog closes, including cancel,
		// successful submit or system dismissal.
		Jzvd.releaseAllVideos();
		if (consumer != null) {
			// Emits a single value synchronously to the consumer and never completes; "1" after a
			// successful submit, otherwise "".
			Observable.create(new ObservableOnSubscribe<String>() {
				@Override
				public void subscribe(ObservableEmitter<String> emitter) throws Exception {
					emitter.onNext(isUpload == null ? "" : isUpload);
				}
			}).subscribe(consumer);
		}
		super.onDismiss(dialogInterface);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private Consumer<String> consumer;

	public void setonDismissLi(Consumer<String> consumer) {
		this.consumer = consumer;
	}

	/**
	 * 上传视频
	 */
	private void upLoadVideo(String path) {
		ViewsUtils.showLog("上传的视频=================" + path);
		// The host activity must be a BaseActivity, since the cast fails for any other activity.
		uploadFile.upLoadFile(((BaseActivity)getActivity()), path, QinNiuYunUtils.VIDEO)
				.doOnNext(new Consumer<UploadFileInfo>() {
					@Override
					public void accept(UploadFileInfo emptFileInfo) throws Exception {
						RecordingVideoSuccessfulDialog.this.emptFileInfo = emptFileInfo;
						ViewsUtils.showLog("voide_key" + emptFileInfo.getKey());
						ViewsUtils.showLog("video_bk" + emptFileInfo.getBucket());
						ViewsUtils.showLog("video_url" + emptFileInfo.getUrl());

						AddVideoModel addVideoModel = new AddVideoModel();
						// The sign is the MD5 of key, user id, bucket and URL joined in that
						// order, e.g. key "k", id 7, bucket "b", url "u" gives md5("k7bu");
						// reordering changes the digest.
						addVideoModel.setSign(Md5Util.md5(emptFileInfo.getKey()+userLoginInfo.getAppUser().getId()+emptFileInfo.getBucket()+emptFileInfo.getUrl()));
						addVideoModel.setToken(userLoginInfo.getAppUser().getToken());
						addVideoModel.setUserId(userLoginInfo.getAppUser().getId());
						addVideoModel.setVideoBucket(emptFileInfo.getBucket());
						addVideoModel.setVideoKey(emptFileInfo.getKey());
						addVideoModel.setVideo(emptFileInfo.getUrl());

						Message message = new Message();
						message.what = 1001;
						message.obj = addVideoModel;
						handler.sendMessage(message);
					}
				})
				.doOnError(new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						ViewsUtils.dismissdialog();
						Utils.showToast("上传失败");
					}
				}).subscribe(new Consumer<UploadFileInfo>() {
					@Override
					public void accept(UploadFileInfo uploadFileInfo) throws Exception {
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
					}
				});
	}


	private void addVideo(AddVideoModel addVideoModel) {
		ApiRequest.addUserVideo(addVideoModel, new ApiCallBack() {
			@Override
			public void onFailure(Throwable e) {
				ViewsUtils.showLog("error==>"+e.getMessage());
				ViewsUtils.dismissdialog();
			}

			@Override
			public void onSuccess(Object o) {
				super.onSuccess(o);
				BaseEntity1 baseEntity1 = (BaseEntity1) o;
					// Any other status, or a null body, leaves isUpload null and shows no toast.
					if (baseEntity1 !=null && baseEntity1.getStatus() ==200) {
						// passed to the recorder on dismiss: a non-empty value closes it
						isUpload = "1";
						Utils.showToast("提交成功");
						RxMsg<String> rx = new RxMsg<>();
						rx.setT("tijiaoshenhechenggong");
						RxBus.getInstance().post(rx);
					}
			}

			@Override
			public void onComplete() {
				super.onComplete();
				// Dismissing here triggers onDismiss, which releases the player and reports
				// isUpload to the consumer.
				dismiss();
			}
		});
	}

	private void initViews() {
		// Inflated with no parent; the layout must contain videoplayer, tv_cancel and tv_send, or
		// onViewCreated fails on the null views.
		mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recording_video_successful, null);
		mVideoplayer = mView.findViewById(R.id.videoplayer);
		mTvCancel = mView.findViewById(R.id.tv_cancel);
		mTvSend = mView.findViewById(R.id.tv_send);
	}


}
