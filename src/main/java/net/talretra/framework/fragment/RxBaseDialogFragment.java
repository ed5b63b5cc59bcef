/*
 * Dialog fragment that owns its own SubscriptionManager and routes every disposable and subscriber
 * registration to it. The view produced by the superclass is bound with ButterKnife when one
 * exists, and disposables are cleared in onDestroy before the superclass teardown. The host
 * activity is expected to be an RxAppCompatActivity.
 */
package net.talretra.framework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;

import app.subscriber.Subscriber;
import app.subscription.SubscriptionHost;
import app.subscription.SubscriptionManager;

import net.talretra.framework.activity.RxAppCompatActivity;

/**
 * @describe 表示可响应订阅事件的DialogFragment
 */
public abstract class RxBaseDialogFragment extends DialogFragment implements SubscriptionHost {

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

    public void clearDisposables() {
        subscriptions.clearDisposables();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not an RxAppCompatActivity,
        // so this dialog can only attach to such hosts.
        RxAppCompatActivity appCompatActivity = (RxAppCompatActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The default DialogFragment view can be null, in which case binding is skipped;
        // subclasses that want bound fields must supply a view.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Clearing first ends subscriptions owned by this dialog before the superclass destroys
        // it.
        clearDisposables();
        super.onDestroy();
    }
}
