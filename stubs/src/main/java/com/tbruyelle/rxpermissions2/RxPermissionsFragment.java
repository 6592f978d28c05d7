// Stand-in for RxPermissions 0.10.x (tbruyelle/RxPermissions, AndroidX constructors): not served.
package com.tbruyelle.rxpermissions2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * Headless fragment that asks the system for permissions and hands back the answer.
 */
public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;
    private final List<PublishSubject<Boolean>> pending = new ArrayList<>();

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, PublishSubject<Boolean> subject) {
        pending.add(subject);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        PublishSubject<Boolean> subject = pending.remove(0);
        boolean granted = permissions.length > 0;
        for (int result : grantResults) {
            granted &= result == android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        // An empty answer means the request was interrupted: check the state as it is now.
        if (grantResults.length == 0 && getContext() != null) {
            granted = RxPermissions.allGranted(getContext(), permissions);
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
