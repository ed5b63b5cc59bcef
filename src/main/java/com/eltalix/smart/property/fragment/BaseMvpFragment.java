/*
 * Base fragment that ties a presenter of type T to the fragment's view lifecycle. After the view
 * is created, initView runs, and then a non-null presenter is attached with this fragment as its
 * View2. The presenter is detached again before the view is torn down. buildComponent assembles a
 * Dagger FragmentComponent from the application component and the module returned by createModule.
 */
package com.eltalix.smart.property.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltalix.smart.property.app.App;

import app.di.DaggerFragmentComponent;
import app.di.FragmentComponent;
import app.di.FragmentModule;
import app.di.Presenter;
import app.di.View2;
import app.util.LogUtils;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseLazyFragment implements View2 {
  public T presenter;

  public abstract void initView();

  @Override
  public void onDestroyView() {
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View v, Bundle state) {
    initView();
    if (presenter != null) {
      presenter.attachView(this);
    }
    super.onViewCreated(v, state);
  }

  public FragmentComponent buildComponent() {
    LogUtils.info("App.getInstance().getAppComponent() " + (App.getInstance().getAppComponent() == null));
    return DaggerFragmentComponent.builder()
            .appComponent(App.getInstance().getAppComponent())
            .fragmentModule(createModule())
            .build();
  }

  public FragmentModule createModule() {
    return new FragmentModule(this);
  }
}
