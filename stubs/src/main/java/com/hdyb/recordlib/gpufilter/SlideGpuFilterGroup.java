// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.gpufilter;

import com.hdyb.recordlib.gpufilter.helper.MagicFilterType;

/**
 * The filters a horizontal swipe over the camera view steps through.
 */
public class SlideGpuFilterGroup {
    private static final MagicFilterType[] TYPES = MagicFilterType.values();
    private int index;
    private OnFilterChangeListener listener;

    public interface OnFilterChangeListener {
        void onFilterChange(MagicFilterType type);
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /** Steps to the next (+1) or previous (-1) filter and reports it. */
    public void slide(int direction) {
        index = (index + (direction >= 0 ? 1 : -1) + TYPES.length) % TYPES.length;
        if (listener != null) {
            listener.onFilterChange(TYPES[index]);
        }
    }

    public MagicFilterType getCurrentType() {
        return TYPES[index];
    }
}
