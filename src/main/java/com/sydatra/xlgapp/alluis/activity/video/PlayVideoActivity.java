/*
 * Plays one video from the "videoUrl" intent extra on a SurfaceView through AliPlayer, looping and
 * starting on its own once prepared. initViews reads the extras, decides whether the right-hand
 * label shows, creates the player, binds it to the surface through a SurfaceHolder callback, then
 * sets the source and prepares it. The static jump helpers write the same extra keys that
 * initViews reads, with an optional "userId" or "dateid". Tapping the label opens the matching
 * profile or date screen and then closes this one. onDestroy detaches the surfaces and releases
 * the player.
 */
package com.sydatra.xlgapp.alluis.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.sydatra.xlgapp.R;
import com.sydatra.xlgapp.alluis.activity.activitysa.DateInfoActivity;
import com.sydatra.xlgapp.alluis.activity.uusers.OthersInforActivity;
import com.sydatra.xlgapp.utils.ViewsUtils;
import com.sydatra.xlgapp.xbasea.BaseActivity;

public class PlayVideoActivity extends BaseActivity {
    private String videoUrl;
    private String userId;
    private String dateid;
    @BindView(R.id.m_texture_iew)
    SurfaceView mTextureView;
    private AliPlayer mVideoListPlayer;
    SurfaceTexture mSurfaceTexture = null;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_video_right)
    TextView tvVideoRight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_playvideo;
    }

    @Override
    protected void initViews() {
        // If the extra is missing, videoUrl is null and is still passed as-is to UrlSource.
        videoUrl = getIntent().getStringExtra("videoUrl");
        ViewsUtils.showLog("url==>" + videoUrl);
        // The label stays visible when either userId or dateid is present in the intent, and is
        // hidden only when both are missing.
        if (getIntent().getStringExtra("userId") != null) {
            userId = getIntent().getStringExtra("userId");
        } else {
            tvVideoRight.setVisibility(View.GONE);
        }
        // When dateid is present, it replaces the label text with a fixed string and forces the
        // label visible, undoing any hide from the userId check.
        if (getIntent().getStringExtra("dateid") != null) {
            dateid = getIntent().getStringExtra("dateid");
            tvVideoRight.setText("进入活动详情");
            tvVideoRight.setVisibility(View.VISIBLE);
        } else if (userId == null) {
            tvVideoRight.setVisibility(View.GONE);
        }
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(this);
        mVideoListPlayer.setOnErrorListener((Info) -> {
            ViewsUtils.showLog("player_eorr" + Info.getMsg());

        });
        // The player only draws while a surface exists. surfaceCreated attaches it and
        // surfaceDestroyed detaches it, so it never keeps a surface that is going away.
        mTextureView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // redraw re-renders the current frame after a format or size change, for example
                // on rotation.
                mVideoListPlayer.redraw();
            }
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                mVideoListPlayer.setDisplay(null);
            }
        });
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        mVideoListPlayer.setDataSource(urlSource);
        //硬件解码
        mVideoListPlayer.enableHardwareDecoder(true);
        PlayerConfig playerConfig = mVideoListPlayer.getConfig();
        // mClearFrameWhenStop clears the last frame when playback stops instead of leaving it on
        // screen.
        playerConfig.mClearFrameWhenStop = true;
//设置配置
        mVideoListPlayer.setConfig(playerConfig);
        //视频循环播放
        mVideoListPlayer.setLoop(true);
        //自动播放
        mVideoListPlayer.setAutoPlay(true);
        mVideoListPlayer.prepare();
        // Autoplay is already on; this listener also calls start once the prepared callback fires.
        mVideoListPlayer.setOnPreparedListener(() -> {
            mVideoListPlayer.start();
        });
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //重建surface
        if (null != mVideoListPlayer && null != mSurface) {
            mVideoListPlayer.setSurface(mSurface);
            //重绘
            mVideoListPlayer.redraw();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    Surface mSurface = null;

    @Override
    protected void onDestroy() {
        // Order matters: the player is unbound from the surface before the surface and texture are
        // released, and the player itself is released last.
        super.onDestroy();
            // 释放surface，解除播放器和surface的绑定
            mVideoListPlayer.setSurface(null);
            if (mSurface != null) {
                mSurface.release();
            }
            // 释放surfaceTexture
            if (mSurfaceTexture != null) {
                mSurfaceTexture.release();
            }
        mVideoListPlayer.release();

    }

    @OnClick({R.id.iv_close, R.id.tv_video_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                finish();
                break;
            case R.id.tv_video_right:
                // If both ids are set, both screens are started. The activity finishes in every
                // case, even when neither id is set.
                if (!TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, OthersInforActivity.class).
                            putExtra("targeId", userId));
                }
                if (!TextUtils.isEmpty(dateid)) {
                    DateInfoActivity.Jump(this, dateid);
                }
                finish();
                break;
        }
    }


    /**
     * The "videoUrl" key must match the one initViews reads.
     */
    public static void jump(Context mact, String videoUrl) {
        Intent intent = new Intent(mact, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        mact.startActivity(intent);
    }

    public static void jump_userId(BaseActivity mact, String videoUrl, String userId) {
        Intent intent = new Intent(mact, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("userId", userId);
        mact.startActivity(intent);
    }

    /**
     * The "dateid" key is lower-case here and in initViews; a different case would leave dateid
     * null.
     */
    public static void jump_dateId(BaseActivity mact, String videoUrl, String dateId) {
        Intent intent = new Intent(mact, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("dateid", dateId);
        mact.startActivity(intent);
    }


}
