/*
 * Adds presenter wiring to the lazy fragment. Subclasses create the presenter in initPresenter,
 * and it is attached before the base onViewCreated dispatches the first lazy load. It is detached
 * before the base tears down the view.
 */
package com.eltalix.smart.property.fragment

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.View
import app.di.Presenter
import app.di.View2

abstract  class BaseKtMvpFragment<V : View2, T : Presenter<V>,VB : ViewBinding> : BaseKtLazyFragment<VB>(), View2 {

    var presenter: T? = null
    abstract fun initPresenter()
    override fun onDestroyView() {
        presenter?.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        presenter?.attachView(this as V)
        super.onViewCreated(view, savedInstanceState)
    }
}
