/*
 * Requests Android runtime permissions through RxPermissions for an activity and reports each
 * result to a callback. The activity and the callback are held only through weak references.
 * setCallback must be called before requestPermissions. Setup of each request runs under a static
 * lock that all instances share.
 */
package e.n.a.a.permission;

import android.app.Activity;

import java.lang.ref.WeakReference;

import net.talretra.framework.rx.BaseObserver;
import app.subscription.SubscriptionHost;

public class PermissionRequester {
    public static final Object LOCK = new Object();

    public WeakReference<Activity> activityRef;
    public WeakReference<PermissionCallback> callback;

    public PermissionRequester(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public static WeakReference getCallback(PermissionRequester requester) {
        return requester.callback;
    }

    public PermissionRequester setCallback(PermissionCallback callback) {
        this.callback = new WeakReference<>(callback);
        return this;
    }

    public void requestPermissions(String[] permissions) {
        synchronized (LOCK) {
            // A request made before a callback is set fails at once instead of discarding its
            // results.
            if (callback == null) {
                throw new IllegalArgumentException("权限回调没有赋值");
            }

            // If the activity has already been collected, the request is dropped and the callback
            // never fires.
            if (activityRef.get() == null) {
                return;
            }

            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activityRef.get());
            // The activity must be a SubscriptionHost, or the cast throws ClassCastException.
            rxPermissions.request(permissions).subscribe(new BaseObserver<Boolean>((SubscriptionHost) activityRef.get()) {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    // Each emitted Boolean is forwarded only while the callback is still
                    // reachable.
                    if (callback.get() != null) {
                        callback.get().onPermissionResult(aBoolean);
                    }
                }
            }.setShow(false));
        }
    }
}
