/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served: request() as the
 * app calls it, written from its callers. Emits true when every permission is (or becomes)
 * granted.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * The permission dialog is requested as soon as this is called; the library's request asks
     * only once the returned Observable is subscribed.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.result = PublishSubject.create();
        fragment.requestPermissions(permissions, 42);
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
        }
    }
}
