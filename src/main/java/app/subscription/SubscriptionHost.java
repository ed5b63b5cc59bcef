package app.subscription;

import android.content.Context;

import app.subscriber.Subscriber;

import io.reactivex.disposables.Disposable;

/**
 * Owner of subscriptions: observers register with it, and it disposes of them when it goes away.
 */
public interface SubscriptionHost {

    Context getContext();

    void addDisposable(Disposable disposable);

    void removeDisposable(Disposable disposable);

    void addSubscriber(Subscriber subscriber);

    void removeSubscriber(Subscriber subscriber);
}
