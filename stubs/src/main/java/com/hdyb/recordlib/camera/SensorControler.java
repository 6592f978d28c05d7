// Stand-in for the recordlib camera/GL recording module (com.hdyb.recordlib): not served, and a
// device (camera + GL encoder) that cannot run here: it records nothing real.
package com.hdyb.recordlib.camera;

/**
 * Would watch the accelerometer and ask for a refocus when the phone comes to rest; there is no
 * sensor here, so it only keeps the listener (and {@link #onStill()} lets a caller trigger it).
 */
public class SensorControler {
    private static SensorControler instance;
    private CameraFocusListener cameraFocusListener;

    public interface CameraFocusListener {
        void onFocus();
    }

    private SensorControler() {
    }

    public static synchronized SensorControler getInstance() {
        if (instance == null) {
            instance = new SensorControler();
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        this.cameraFocusListener = listener;
    }

    /** The phone has come to rest: ask for a focus. */
    public void onStill() {
        if (cameraFocusListener != null) {
            cameraFocusListener.onFocus();
        }
    }
}
