/*
 * Base activity that owns a SubscriptionManager and forwards every disposable and subscriber
 * registration to it, so subclasses and attached fragments share one place to track subscriptions.
 * Disposables are cleared in onDestroy before the superclass runs its teardown. Both onCreate
 * overloads strip saved fragment state from the incoming bundle before calling super. Every
 * lifecycle override calls super first and then logs a dash followed by this instance's toString
 * at warn level.
 */
package net.talretra.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import app.subscriber.Subscriber;
import app.subscription.SubscriptionHost;
import app.subscription.SubscriptionManager;
import app.util.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * @describe 表示可响应订阅事件的基础Activity
 */
public abstract class RxAppCompatActivity extends AppCompatActivity implements SubscriptionHost {

    /**
     * Returns the activity itself, since an Activity is already a Context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * One manager per activity instance; the add and remove methods below only delegate to it, and
     * onDestroy clears its disposables.
     */
    public SubscriptionManager subscriptions = new SubscriptionManager();

    @Override
    public void addDisposable(Disposable subscription) {
        subscriptions.addDisposable(subscription);
    }

    @Override
    public void removeDisposable(Disposable subscription) {
        subscriptions.removeDisposable(subscription);
    }

    public void clearDisposables() {
        subscriptions.clearDisposables();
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
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        //不恢复已保存的fragments状态
        if (savedInstanceState != null)
            savedInstanceState.putParcelable("android:support:fragments", null);

        super.onCreate(savedInstanceState, persistentState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //不恢复已保存的fragments状态
        if (savedInstanceState != null)
            savedInstanceState.putParcelable("android:support:fragments", null);
        super.onCreate(savedInstanceState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onDestroy() {
        // Disposables are cleared before super.onDestroy so work tied to this activity is disposed
        // before the activity finishes tearing down.
        clearDisposables();
        super.onDestroy();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.warn("-" + toString());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.warn("-" + toString());
    }
}
