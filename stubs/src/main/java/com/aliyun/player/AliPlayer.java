// Stand-in for the Aliyun ApsaraVideo player SDK (AliPlayer): not served (vendor repository, native
// decoder), and a video service: it keeps the player state but decodes nothing.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Player state without a decoder: prepare() is answered on the main thread (prepared when a
 * source URL is set, an error otherwise), start() plays when prepared (and autoplay starts it).
 */
public class AliPlayer implements IPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_RELEASED = 7;
    public static final int STATE_ERROR = 8;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private SurfaceHolder display;
    private Surface surface;
    private boolean loop;
    private boolean autoPlay;
    private boolean hardwareDecoder;
    private int state = STATE_IDLE;

    AliPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.display = holder;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /** Would repaint the current frame; there is none. */
    public void redraw() {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void enableHardwareDecoder(boolean enable) {
        this.hardwareDecoder = enable;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Loads asynchronously: the listeners hear about it on the main thread, so a listener set
     * right after prepare() is still called.
     */
    public void prepare() {
        if (state == STATE_RELEASED) {
            return;
        }
        handler.post(() -> {
            if (state == STATE_RELEASED) {
                return;
            }
            if (source == null || TextUtils.isEmpty(source.getUri())) {
                state = STATE_ERROR;
                if (onErrorListener != null) {
                    onErrorListener.onError(new ErrorInfo(-1, "no data source"));
                }
                return;
            }
            state = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay && state == STATE_PREPARED) {
                start();
            }
        });
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_STARTED) {
            state = STATE_STARTED;
        }
    }

    public void pause() {
        if (state == STATE_STARTED) {
            state = STATE_PAUSED;
        }
    }

    public void stop() {
        if (state != STATE_RELEASED) {
            state = STATE_STOPPED;
        }
    }

    public void release() {
        state = STATE_RELEASED;
        handler.removeCallbacksAndMessages(null);
        display = null;
        surface = null;
        onPreparedListener = null;
        onErrorListener = null;
    }

    public int getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }
}
