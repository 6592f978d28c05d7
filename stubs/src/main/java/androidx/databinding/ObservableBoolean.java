// Stand-in for androidx.databinding.ObservableBoolean: the served databinding-runtime drags in
// lifecycle/kotlin libraries whose resources Debian's aapt cannot build; only this class is used.
package androidx.databinding;

import java.io.Serializable;

/**
 * A boolean value holder (the app only sets and reads it; no observers are notified here).
 */
public class ObservableBoolean implements Serializable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        mValue = value;
    }
}
