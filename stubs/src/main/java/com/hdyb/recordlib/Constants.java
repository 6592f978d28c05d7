// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib;

import android.content.res.Resources;

public class Constants {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
