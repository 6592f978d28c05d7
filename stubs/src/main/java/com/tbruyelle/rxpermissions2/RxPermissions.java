// Stand-in for RxPermissions 0.10.x (tbruyelle/RxPermissions, AndroidX constructors): not served.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * request(...) emits true at once when every permission is already granted; otherwise it asks
 * through a headless fragment of the activity (or fragment) and emits whether all were granted.
 */
public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return allGranted(context(), permission);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(context(), permissions)) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            // Every given permission is requested here, including those already granted, whereas
            // the library asks the system only for the ones not yet granted.
            headless().request(permissions, subject);
            return subject;
        });
    }

    private RxPermissionsFragment headless() {
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            fm.beginTransaction().add(headless, TAG).commitNowAllowingStateLoss();
        }
        return headless;
    }
}
