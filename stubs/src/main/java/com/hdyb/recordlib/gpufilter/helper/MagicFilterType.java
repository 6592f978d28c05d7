// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.gpufilter.helper;

public enum MagicFilterType {
    NONE, WARM, COOL, ROMANCE, SUNRISE, SUNSET, WHITECAT, BLACKWHITE
}
