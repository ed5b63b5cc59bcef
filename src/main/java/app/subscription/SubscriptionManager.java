/*
 * Ties two collections to one lifetime: Rx disposables in a CompositeDisposable and Subscriber
 * handles in a list, both ended together by clearDisposables.
 */
package app.subscription;

import app.subscriber.Subscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a host's disposables and subscribers; clearDisposables() ends them all.
 */
public class SubscriptionManager {
    public CompositeDisposable disposables = new CompositeDisposable();
    public List<Subscriber> subscribers = new ArrayList<>();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void removeDisposable(Disposable disposable) {
        // delete drops the disposable from the composite without disposing it, unlike remove.
        disposables.delete(disposable);
    }

    public void addSubscriber(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void removeSubscriber(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void clearDisposables() {
        // clear disposes everything but leaves the composite usable, so disposables added later
        // are still tracked.
        disposables.clear();
        // Iterates over a copy, so a cancel that calls removeSubscriber cannot break the loop with
        // a ConcurrentModificationException.
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            subscriber.cancel();
        }
        subscribers.clear();
    }
}
