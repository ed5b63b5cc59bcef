/*
 * Fragment base class that holds back data loading until the fragment has a view and is visible.
 * Visibility arrives two ways: onHiddenChanged for show and hide, and setUserVisibleHint for
 * pager-style paging. Both end in onLazyShown or onLazyHidden, which set isVisibleToUser.
 * dispatchLazyLoad then checks that flag together with isViewCreated. When lazyLoad is set, the
 * layout is inflated into errorContainer on the first visible moment, and isLazyInflated makes
 * sure that happens only once for each view.
 */
package com.eltalix.smart.property.fragment

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util.LogUtils

/**
 * 懒加载Fragment Base
 *
 */
open class BaseKtLazyFragment<VB : ViewBinding> : BaseKtFragment<VB>() {
    /**
     * Starts false and changes only in onLazyShown and onLazyHidden, so nothing loads until a show
     * or a visible hint arrives.
     */
    var isVisibleToUser = false
    var isViewCreated = false //是否被创建
    /**
     * When true, the next dispatch that passes the visibility check runs onLazyLoad again;
     * dispatchLazyLoad clears it.
     */
    var mPendingRefresh = false //切换到可见状态进行刷新
    var isLazyInflated = false //是否进行加载视图
    /**
     * Starts true and is set true again in every onViewCreated, so each newly created view gets
     * one onLazyLoad once it is visible.
     */
    var mPendingLoad = true //进行数据加载

    /**
     * Fragment生命周期方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.info("isVisibleToUser " + isViewCreated+","+isVisibleToUser+","+this)
        val bundle = arguments
        // A bundle with zero entries skips readArguments, the same as no bundle at all.
        if (bundle != null && bundle.size() > 0) {
            readArguments(bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.info("isVisibleToUser " + isViewCreated+","+isVisibleToUser+","+this)
        val view = super.onCreateView(inflater, viewGroup, savedInstanceState)
        if (lazyLoad) {
            //进行懒加载处理
            LogUtils.info("isVisibleToUser " + isViewCreated+","+isVisibleToUser+","+this+","+isLazyInflated+","+(errorContainer!=null))
            // 保存状态，供之后变为可见时再加载视图
            savedState = savedInstanceState
            // If the fragment is already visible when its view is created, the layout is inflated
            // now; otherwise setUserVisibleHint inflates it later, using the saved state kept
            // above.
            if (userVisibleHint && !isLazyInflated&&errorContainer!=null) {
                inflateLazyView(savedInstanceState)
                isLazyInflated = true
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.info("isVisibleToUser " + isViewCreated+","+isVisibleToUser+","+this)
        // The flags are set before dispatching, so a fragment that is already visible loads at
        // once; super runs only after that.
        mPendingLoad = true
        isViewCreated = true
        dispatchLazyLoad()
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onLazyShown()
            //切换时，进行了页面的显示
        } else {
            onLazyHidden()
        }
        LogUtils.info("isShow $hidden,${javaClass.simpleName},${isVisibleToUser}")
    }

    override fun onResume() {
        super.onResume()
        // Only a fragment marked visible gets onLazyResume, so hidden pages are left out.
        if (isVisibleToUser) onLazyResume()
    }

    override fun onPause() {
        super.onPause()
        onLazyPause()
    }


    fun onLazyPause() {
        Log.d("TAG", "onPauseLazy() called with: ")
    }

    fun onLazyResume() {
        Log.d("TAG", "onResumeLazy() called with: ")
    }

    /**
     * 进入可见状态
     */
    fun onLazyShown() {
        isVisibleToUser = true
        dispatchLazyLoad()
    }

    /**
     * 进入隐藏状态
     */
    fun onLazyHidden() {
        isVisibleToUser = false
        onLazyUnload()
    }

    fun onLazyLoad() {

    }

    /**
     * onLazyReady runs on every dispatch that passes the check, but onLazyLoad runs only while a
     * pending flag is set; for example, hide then show runs onLazyReady but not onLazyLoad,
     * because mPendingLoad was cleared on the first show.
     */
    open fun dispatchLazyLoad() {
        //视图创建成功，并且执行可见的回调事件
        if (isViewCreated && isVisibleToUser) {
            onLazyReady()
            if (mPendingRefresh || mPendingLoad) {
                mPendingRefresh = false
                mPendingLoad = false
                onLazyLoad()
            }
        }
    }

    /**
     * 懒加载初始化完成，能够设置数据
     */
    open fun onLazyReady() {

    }


    /**
     * 进入不可见状态
     */
    fun onLazyUnload() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        //视图销毁
        isViewCreated = false
        isLazyInflated = false

    }

    /**
     * 获取传递过来的Arguments参数
     *
     * @param bundle
     */
    fun readArguments(bundle: Bundle?) {}




    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.info("isVisibleToUser " + isViewCreated+","+this.isVisibleToUser+","+this)
        // If errorContainer is still null, as before onCreateView, inflation is skipped and left
        // to onCreateView.
        if (isVisibleToUser && !isLazyInflated&&errorContainer!=null) {
            inflateLazyView(savedState)
            isLazyInflated = true
            onLazyResume()
        }
        // Start and stop callbacks fire only once the lazy content has been inflated.
        if (isLazyInflated&&errorContainer!=null) {
            if (isVisibleToUser) {
                onLazyStart()
            } else {
                onLazyStop()
            }
        }

        // super has just stored the argument, so userVisibleHint here equals isVisibleToUser.
        if (userVisibleHint) {
            onLazyShown()
        } else {
            LogUtils.info("isVisibleToUser " + isViewCreated+","+this.isVisibleToUser+","+this)
            onLazyHidden()


        }
    }

    fun inflateLazyView(savedInstanceState: Bundle?) {
        if (lazyLoad&&errorContainer!=null) {
            LogUtils.info("onCreateViewLazy")
            isLazyInflated = true
            // Any earlier content view is removed first, so calling this again replaces the
            // content instead of stacking views.
            if (contentView != null) {
                (errorContainer as FrameLayout).removeView(contentView)
            }

            // The layout is inflated without attaching and then added explicitly, so its layout
            // params come from errorContainer.
            contentView = inflater?.inflate(layoutId, errorContainer as ViewGroup, false)
            (errorContainer as FrameLayout).addView(contentView)

        } else {
            // Without lazy loading, the layout itself becomes errorContainer, inflated against
            // container.
            errorContainer = inflater?.inflate(layoutId, container, false)

        }
    }

    fun onLazyStart() {
        Log.d("TAG", "onFragmentStartLazy() called with: ")
    }

    fun onLazyStop() {

        Log.d("TAG", "onFragmentStopLazy() called with: ")


    }


}
