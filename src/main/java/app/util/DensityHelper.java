/*
 * Converts dp to pixels with the system display density and debounces calls to tryRunDelayed over
 * a 500 ms window. Two shared static flags drive the debounce: pending marks an open window and is
 * cleared when the delayed value arrives, and busy spans the delayed observable from onBegin to
 * onRelease.
 */
package app.util;

import android.content.res.Resources;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

public class DensityHelper {

    /**
     * Read once at class load from Resources.getSystem(), so it uses the system display metrics
     * rather than any activity's.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static boolean pending;
    public static boolean busy;

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel, so 3 dp at density 2.75 gives 8.25, which rounds to 8.
        return Math.round(dp * density);
    }

    /**
     * 500ms 内重复调用时返回 true
     */
    public static boolean tryRunDelayed() {
        // A repeat call while the window is open returns true and changes nothing.
        if (pending) {
            return true;
        }
        pending = true;
        // When a delay is already running, no second timer is started.
        if (busy) {
            return false;
        }
        // Emits a single false after 500 ms; the value is ignored, and only its arrival in onNext
        // clears pending.
        RequestHelper.subscribe(Observable.just(false)
                        .delay(500, TimeUnit.MILLISECONDS)
                , new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean bean) {
                        super.onNext(bean);
                        setPending(false);
                    }

                    @Override
                    public void onBegin() {
                        super.onBegin();
                        setBusy(true);
                    }

                    @Override
                    public void onRelease() {
                        super.onRelease();
                        setBusy(false);
                    }
                });
        return false;
    }

    /**
     * Returns the value it stores.
     */
    public static boolean setPending(boolean b) {
        pending = b;
        return b;
    }

    public static boolean setBusy(boolean b) {
        busy = b;
        return b;
    }

}
