/*
 * Adds a presenter to BaseKtActivity: the subclass's inject fills presenter through a Dagger
 * component. The presenter is attached before the base onCreate and detached before the base
 * onDestroy, so it is available in every init hook.
 */
package com.eltalix.smart.property.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.di.ActivityComponent
import app.di.ActivityModule
import app.di.DaggerActivityComponent
import app.di.Presenter
import app.di.View2
import app.common.core.base.util.ViewBindingUtil
import com.eltalix.smart.property.app.App

abstract class BaseMvpKtActivity<V : View2, T : Presenter<V>, BD : ViewBinding> : BaseKtActivity<BD>(),
  View2 {

    @JvmField
    var presenter: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        presenter?.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    abstract fun inject()

    /**
     * Builds the component from App's app component and an ActivityModule wrapping this activity;
     * subclasses call it from inject.
     */
    open fun createComponent(): ActivityComponent? {
        val builder = DaggerActivityComponent.builder()
        builder.appComponent(App.getInstance().getAppComponent())
        builder.activityModule(createViewModule())
        return builder.build()
    }

    fun createViewModule(): ActivityModule? {
        return ActivityModule(this)
    }

    public override fun createBinding(): BD? {
        return ViewBindingUtil.inflateBinding(javaClass, layoutInflater, 2)
    }
}
