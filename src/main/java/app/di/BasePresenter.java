/*
 * Base for presenters. It holds the API client, a SubscriptionManager that collects RxJava
 * disposables and subscribers, and a weak reference to the attached view. getView returns null
 * until attachView has been called. detachView clears every tracked subscription and then clears
 * the reference, so later getView calls return null and getContext falls back to the application
 * instance.
 */
package app.di;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.network.api.PropertyApiClient;
import app.subscriber.Subscriber;
import app.subscription.SubscriptionHost;
import app.subscription.SubscriptionManager;
import net.talretra.framework.app.BaseApp;

public class BasePresenter<V extends View2> implements Presenter<V>, SubscriptionHost {

    public PropertyApiClient dataManager;
    public SubscriptionManager disposables;
    public Reference<V> view;

    public BasePresenter() {
        this.dataManager = PropertyApiClient.getInstance();
        disposables = new SubscriptionManager();
    }

    @Override
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.addDisposable(disposable);
    }

    @Override
    public void attachView(V view) {
        // The reference is weak, so a presenter that outlives its view does not keep the view
        // reachable. A second call replaces the previous reference without clearing it.
        this.view = new WeakReference<V>(view);
    }

    @Override
    public void detachView() {
        // Runs even when no view was ever attached, because only the reference clearing below is
        // guarded by the null check.
        clearDisposables();
        if (view != null) {
            view.clear();
        }
    }

    public void clearDisposables() {
        disposables.clearDisposables();
    }

    public V getView() {
        return view != null ? view.get() : null;
    }

    // Falls back to the application context once the view is gone.
    @Override
    public Context getContext() {
        if (getView() != null) {
            return getView().getContext();
        }

        return BaseApp.getInstance();
    }

    @Override
    public void addSubscriber(Subscriber subscription) {
        this.disposables.addSubscriber(subscription);
    }

    @Override
    public void removeDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposables.removeDisposable(disposable);
    }

    @Override
    public void removeSubscriber(Subscriber subscription) {
        this.disposables.removeSubscriber(subscription);
    }
}
