// Stand-in for the Aliyun ApsaraVideo player SDK (AliPlayer): not served (vendor repository, native
// decoder), and a video service: it keeps the player state but decodes nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
