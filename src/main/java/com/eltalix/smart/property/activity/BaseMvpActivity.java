/*
 * Adds a Dagger-built presenter to BaseActivity: subclasses set presenter in injectDependencies,
 * and it is attached to this view before BaseActivity.onCreate and detached before
 * BaseActivity.onDestroy.
 */
package com.eltalix.smart.property.activity;

import android.os.Bundle;

import com.eltalix.smart.property.app.App;

import app.di.ActivityComponent;
import app.di.ActivityModule;
import app.di.DaggerActivityComponent;
import app.di.Presenter;
import app.di.View2;

/**
 * 基础Activity
 */
public abstract class BaseMvpActivity<T extends Presenter> extends BaseActivity implements View2 {
    public T presenter;

    /**
     * Builds a component from App's app component and a new ActivityModule wrapping this activity.
     */
    public ActivityComponent createPresenterComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    public final ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * 注入依赖
     */
    public abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection and attach happen before super.onCreate, so the presenter is ready when
        // initData, initViews and initListeners run; a null presenter skips attach.
        injectDependencies();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

}
