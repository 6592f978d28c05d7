// Stand-in for the Aliyun ApsaraVideo player SDK (AliPlayer): not served (vendor repository, native
// decoder), and a video service: it keeps the player state but decodes nothing.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

public interface IPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
