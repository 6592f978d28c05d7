// Stand-in for the Aliyun ApsaraVideo player SDK (AliPlayer): not served (vendor repository, native
// decoder), and a video service: it keeps the player state but decodes nothing.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    /** Clear the last frame from the display when playback stops. */
    public boolean mClearFrameWhenStop = false;
    public int mNetworkTimeout = 15000;
    public int mMaxBufferDuration = 50000;
}
