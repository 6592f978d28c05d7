// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar shown under the camera; it carries the listener told when a recording ends
 * (t = duration in ms, or -1 for cancel; path = the file, empty when too short).
 */
public class RecordeCompleteL extends LinearLayout {
    private OnRecordeCompleteIn onRecordeCompleteIn;

    public interface OnRecordeCompleteIn {
        void onRecordeComplete(long t, String path);
    }

    public RecordeCompleteL(Context context) {
        super(context);
    }

    public RecordeCompleteL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordeCompleteIn(OnRecordeCompleteIn onRecordeCompleteIn) {
        this.onRecordeCompleteIn = onRecordeCompleteIn;
    }

    public OnRecordeCompleteIn getOnRecordeCompleteIn() {
        return onRecordeCompleteIn;
    }
}
