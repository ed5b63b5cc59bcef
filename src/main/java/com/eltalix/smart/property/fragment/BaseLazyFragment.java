/*
 * Adds visibility tracking on top of BaseFragment so subclasses can defer work until the page is
 * first shown. isViewCreated is set in onViewCreated and cleared in onDestroyView, and isShown
 * follows onHiddenChanged and setUserVisibleHint. lazyLoad calls onLazyLoad only when both flags
 * are true and it is the first load or a load is pending. When the lazyLoad argument is set, the
 * content layout is inflated into the empty container only when the fragment becomes visible,
 * through lazyCreateView.
 */
package com.eltalix.smart.property.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.LogUtils;

public class BaseLazyFragment extends BaseFragment {

    public boolean isShown;

    public boolean isFirstLoad = true;

    public boolean isViewCreated;

    /**
     * When true, the next lazyLoad that finds the view created and shown calls onLazyLoad even
     * after the first load, then resets this flag.
     */
    public boolean loadPending = false;

    public boolean isLazyViewCreated = false;

    public boolean isFirstTime() {
        return isFirstLoad;
    }

    public boolean isShownFlag() {
        return isShown;
    }

    public boolean isViewCreatedFlag() {
        return isViewCreated;
    }

    /**
     * 第一次展示时触发 onLazyLoad() 回调
     */
    public void lazyLoad() {
        // onLazyPrepare runs on every qualifying call, but onLazyLoad runs only the first time or
        // when a load is pending. For example, hiding and then showing again after the first load
        // runs only onLazyPrepare.
        if (isViewCreatedFlag() && isShownFlag()) {
            onLazyPrepare();
            if (loadPending || isFirstTime()) {
                loadPending = false;
                isFirstLoad = false;
                onLazyLoad();
            }
        }
    }

    /*
    * 延迟加载时在容器布局中手动创建内容布局，否则直接创建根布局。
    * */
    public void lazyCreateView(Bundle savedInstanceState) {
        // Without lazy loading, or before a container exists, a fresh layout replaces rootView.
        // Otherwise any earlier content is removed and the layout is inflated into the container,
        // so it is never added twice.
        if (!(lazyLoad && getRootView() != null)) {
            rootView = layoutInflater.inflate(layoutId, container, false);
        } else {
            //父布局是FrameLayout
            LogUtils.info("onCreateViewLazy");
            isLazyViewCreated = true;
            if (contentView != null) {
                ((FrameLayout) rootView).removeView(contentView);
            }
            // Passing the container with attachToRoot false gives the content the container's
            // layout params, while addView does the attaching.
            contentView = layoutInflater.inflate(layoutId, (ViewGroup) rootView, false);
            ((FrameLayout) rootView).addView(contentView);
        }
    }

    public void onFragmentStart() {
        Log.d("TAG", "onFragmentStartLazy() called with: ");
    }

    public void onFragmentStop() {
        Log.d("TAG", "onFragmentStopLazy() called with: ");
    }

    /**
     * Fragment 对用户隐藏时回调
     */
    public void onHide() {
        isShown = false;
        onLazyHide();
    }

    public void onLazyHide() {
    }

    public void initLazyArgs(Bundle bundle) {
    }

    public void onPauseLazy2() {
        Log.d("TAG", "onPauseLazy() called with: ");
    }

    public void onResumeLazy2() {
        Log.d("TAG", "onResumeLazy() called with: ");
    }

    /**
     * 当切换到 Fragment 对用户可见时，onShow() 被回调
     */
    public void onShow() {
        isShown = true;
        lazyLoad();
    }

    public void onLazyPrepare() {
    }

    /**
     * 首次可见或有待加载时回调
     */
    public void onLazyLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this);

        Bundle bundle = getArguments();
        // initLazyArgs is skipped for a missing or empty arguments bundle.
        if (bundle != null && bundle.size() > 0) {
            initLazyArgs(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (lazyLoad) {
            LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this + "," + isLazyViewCreated + "," + (getRootView() != null));
            // Builds the lazy content now if the fragment is already visible when its view is
            // created; otherwise setUserVisibleHint builds it later.
            if ((getUserVisibleHint() && !isLazyViewCreated) && getRootView() != null) {
                this.savedState = savedInstanceState;
                lazyCreateView(savedInstanceState);
                isLazyViewCreated = true;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing this makes lazyLoad do nothing until the view is recreated.
        isViewCreated = false;
    }

    /**
     * add show[false] or hide[true]
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden false means shown; this takes the same show and hide path as the visible hint.
        if (!hidden) {
            onShow();
        } else {
            onHide();
        }
        LogUtils.info("isShow " + hidden + "," + this.getClass().getSimpleName() + "," + isShown);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseLazy2();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownFlag()) {
            onResumeLazy2();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this);
        // Resetting isFirstLoad makes a recreated view trigger onLazyLoad again. lazyLoad runs
        // here, before super.onViewCreated calls initView and initData.
        isFirstLoad = true;
        isViewCreated = true;
        lazyLoad();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this);
        // The first visible hint after the container exists builds the content, and
        // isLazyViewCreated limits this to once.
        if (isVisibleToUser && !isLazyViewCreated && getRootView() != null) {
            lazyCreateView(savedState);
            isLazyViewCreated = true;
            onResumeLazy2();
        }
        if (isLazyViewCreated && getRootView() != null) {
            if (isVisibleToUser) {
                onFragmentStart();
            } else {
                onFragmentStop();
            }
        }

        // Every hint change ends in onShow or onHide, so isShown follows the hint. onShow may then
        // trigger lazyLoad, which does nothing until the view exists.
        if (getUserVisibleHint()) {
            onShow();
        } else {
            LogUtils.info("isVisibleToUser " + isViewCreatedFlag() + "," + isShownFlag() + "," + this);
            onHide();
        }
    }

}
