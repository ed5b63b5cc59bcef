package net.talretra.framework.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and delivers its results to the observer on the main thread.
 */
public final class RequestHelper {

    public static <T> void subscribe(Observable<T> source, Observer<T> observer) {
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static <T> void request(Observable<T> source, Observer<T> observer) {
        subscribe(source, observer);
    }

    public static <T> void execute(Observable<T> source, Observer<T> observer) {
        subscribe(source, observer);
    }

    public static <T> void requestData(Observable<T> source, Observer<T> observer) {
        subscribe(source, observer);
    }

    /**
     * Emits count ticks, one per period, then completes.
     */
    public static Observable<Long> countdown(int count, long period, TimeUnit unit) {
        return Observable.intervalRange(1, count, period, period, unit);
    }
}
