// Stand-in for Mp3Recorder (LAME JNI recorder, fluent-API fork, com.czt.mp3recorder): not served,
// native, and a device (microphone): it records no sound and leaves a file with only an ID3 header.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * start() creates the output file (an ID3 header and no frames: no microphone here) and reports
 * onStart; stop(action) ends it and reports onStop(action). Calls must come in order: stop before start throws.
 */
public class Mp3Recorder {
    public static final int ACTION_RESET = 1;
    public static final int ACTION_STOP_ONLY = 2;
    public static final int ACTION_STOP = 3;

    private String outputFile;
    private int maxDuration;
    private Callback callback;
    private boolean recording;

    public abstract static class Callback {
        public abstract void onStart();

        public abstract void onStop(int action);

        public abstract void onPause();

        public abstract void onResume();

        public abstract void onRecording(double duration, double volume);

        public abstract void onMaxDurationReached();

        public abstract void onReset();
    }

    public Mp3Recorder setOutputFile(String path) {
        this.outputFile = path;
        return this;
    }

    /** Maximum length in seconds. */
    public Mp3Recorder setMaxDuration(int seconds) {
        this.maxDuration = seconds;
        return this;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isRecording() {
        return recording;
    }

    public void start() {
        if (outputFile == null) {
            throw new IllegalStateException("output file not set");
        }
        File file = new File(outputFile);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        } catch (IOException e) {
            throw new RuntimeException("cannot create " + outputFile, e);
        }
        recording = true;
        if (callback != null) {
            callback.onStart();
        }
    }

    public void stop(int action) {
        if (!recording) {
            throw new IllegalStateException("not recording");
        }
        recording = false;
        if (callback != null) {
            callback.onStop(action);
            if (action == ACTION_RESET) {
                callback.onReset();
            }
        }
    }
}
