/*
 * Fragment base that keeps its own SubscriptionManager and delegates all disposable and subscriber
 * registration to it. On attach it stores the host as an RxAppCompatActivity, which
 * getHostActivity later returns. Subclasses inflate their own layout and pass it to bindViews for
 * ButterKnife binding; disposables are cleared in onDestroy.
 */
package net.talretra.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import app.subscriber.Subscriber;
import app.subscription.SubscriptionHost;
import app.subscription.SubscriptionManager;

import net.talretra.framework.activity.RxAppCompatActivity;

/**
 * @describe 表示可响应订阅事件的Fragment
 */
public abstract class RxBaseFragment extends Fragment implements SubscriptionHost {

    /**
     * Set in onAttach; null until the fragment is attached.
     */
    public RxAppCompatActivity rxActivity;

    public SubscriptionManager subscriptions = new SubscriptionManager();

    @Override
    public void addDisposable(Disposable subscription) {
        subscriptions.addDisposable(subscription);
    }

    @Override
    public void removeDisposable(Disposable subscription) {
        subscriptions.removeDisposable(subscription);
    }

    @Override
    public void addSubscriber(Subscriber subscriber) {
        subscriptions.addSubscriber(subscriber);
    }

    @Override
    public void removeSubscriber(Subscriber subscriber) {
        subscriptions.removeSubscriber(subscriber);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not an RxAppCompatActivity.
        this.rxActivity = (RxAppCompatActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Not called by this class; subclasses pass their inflated view here, and it is returned
     * unchanged, with a null view passing through unbound.
     */
    public View bindViews(LayoutInflater inflater, View view, Bundle savedInstanceState) {
        if(view != null){
            ButterKnife.bind(this, view);
        }
        return view;
    }

    public final View findViewById(int viewId) {
        // Returns null instead of failing when the fragment has no view, such as before its view
        // is created.
        return getView() == null ? null : getView().findViewById(viewId);
    }

    @Override
    public void onDestroy() {
        // Disposables are cleared before super.onDestroy so nothing owned by this fragment
        // outlives it.
        clearDisposables();
        super.onDestroy();
    }

    public void clearDisposables() {
        subscriptions.clearDisposables();
    }

    public RxAppCompatActivity getHostActivity(){
        return rxActivity;
    }

}
