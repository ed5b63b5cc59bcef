/*
 * Links a paged list screen to its requests. It keeps one CernoPageParams page builder that all
 * its methods share, and hands out BaseObserver instances that push each AppList response into the
 * view's SmartRefreshLayout and list adapter. The refresh methods rewind the builder to the first
 * page, the require methods only create it if it is missing, and non-empty responses move it to
 * the next page. The view and the subscription host are held weakly, so callbacks check that the
 * view is still reachable before using it. An optional TotalIndicator receives each response's
 * total row count.
 */
package com.eltalix.smart.property.model;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

import app.di.View2;
import net.talretra.framework.rx.BaseObserver;
import app.subscription.SubscriptionHost;
import app.list.ListView;
import app.model.CernoPageParams;
import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.CernoHttpPageRequest;

public class IAppListProxy<T extends BaseModel> {
    /**
     * Page cursor shared by both builder getters and both observers. It is created the first time
     * any of them runs, from the view's getRequest(). The observers read isFirstPage() and call
     * nextPage() on it.
     */
    public CernoPageParams builder;
    /**
     * Weak references keep a pending request from holding the host or view in memory. Every use
     * calls get() again because the referent can be cleared at any time.
     */
    public WeakReference<SubscriptionHost> holder;
    public WeakReference<IAppListView<T>> view;

    public IAppListProxy(IAppListView<T> view, SubscriptionHost holder) {
        this.view = new WeakReference<IAppListView<T>>(view);
        this.holder = new WeakReference<SubscriptionHost>(holder);
    }

    /**
     * 下拉刷新构建者，使用前必须使用此方法创建Builder
     */
    public CernoPageParams getRefreshBuild() {
        // The first call builds the params from the view's request and returns null if the view is
        // gone. Later calls rewind the existing builder to the first page with a fresh
        // getRequest().
        if (builder == null) {
            if (view == null || view.get() == null)
                return null;
            builder = new CernoPageParams();
            builder.resetPageKeepSize(view.get().getRequest());
        } else builder.resetToFirstPage(view.get().getRequest());
        return builder;
    }

    /**
     * 上拉加载构建者，使用前必须使用此方法创建Builder
     */
    public CernoPageParams getRequireBuild() {
        // Unlike getRefreshBuild, an existing builder comes back untouched, so it keeps the page
        // number that earlier responses advanced.
        if (builder == null) {
            if (view == null || view.get() == null)
                return null;
            builder = new CernoPageParams();
            builder.resetPageKeepSize(view.get().getRequest());
        }
        return builder;
    }

    /**
     * Creates the builder if it is missing but never rewinds it. The returned observer replaces
     * the adapter's items with each response and steers the refresh layout.
     */
    public BaseObserver<AppList<T>> createRequireListDataObserver() {
        if (builder == null) {
            builder = new CernoPageParams();
            builder.resetPageKeepSize(view.get().getRequest());
        }
        return new BaseObserver<AppList<T>>(holder.get()) {
            @Override
            public void onBegin() {
                super.onBegin();
                if (view == null || view.get() == null)
                    return;
                if (view.get().getRefreshLayout() != null)
                    view.get().getRefreshLayout().setEnabled(false);
                // Pulling is disabled while the request runs and turned back on in onError or
                // onRelease. Progress shows only on the initial load, when there is no adapter or
                // its getCurrentPage() is still 0.
                if (view.get().getAdapter() == null || view.get().getAdapter().getCurrentPage() == 0)
                    view.get().showProgress();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view == null || view.get() == null)
                    return;
                // If the refresh layout is null, this return also skips hideProgress.
                if (view.get().getRefreshLayout() == null)
                    return;
                // Re-enables pulling, hides progress and ends the load-more animation with no
                // delay, exactly as onRelease does.
                view.get().getRefreshLayout().setEnabled(true);
                view.get().hideProgress();
                view.get().getRefreshLayout().finishLoadMore(0);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                if (view == null || view.get() == null)
                    return;
                if (view.get().getRefreshLayout() == null)
                    return;
                view.get().getRefreshLayout().setEnabled(true);
                view.get().hideProgress();
                view.get().getRefreshLayout().finishLoadMore(0);
            }

            @Override
            public void onNext(AppList<T> listbean) {
                super.onNext(listbean);
                // Each early return in this method also skips builder.nextPage(), so the page does
                // not advance.
                if (view == null || view.get() == null) {
                    LogUtils.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    LogUtils.error("没有 refreshLayout");
                    return;
                }
                view.get().getRefreshLayout().finishRefresh();
                if (view.get().getAdapter() == null) {
                    LogUtils.error("没有 Adapter");
                    return;
                }
                // setItems replaces whatever the adapter held with this page, unlike appendItems
                // in the refresh observer.
                view.get().getAdapter().setItems(listbean.getList());
                int currentCount = view.get().getAdapter().getCurrentPage();
                int totalRow = listbean.getTotalRow();
                // Example: with totalRow 30 and getCurrentPage() returning 30 after setItems,
                // load-more is turned off. onLoadDataEnd gets false on the first page and true
                // after that.
                if (currentCount >= totalRow) {
                    view.get().onLoadDataEnd(!builder.isFirstPage());
                    if (view.get().getRefreshLayout() != null)
                        view.get().getRefreshLayout().setEnableLoadMore(false);
                    else LogUtils.error("没有 getRefreshLayout");
                }
                if (totalIndicator != null)
                    totalIndicator.updateTotal(listbean.getTotalRow());

                // The empty-data flag turns on only when the first page comes back empty; on later
                // pages it is set to false. After this, nextPage runs only for a non-empty list,
                // so an empty page leaves the page number unchanged.
                view.get().showDataFlag(builder.isFirstPage() && listbean.getList().isEmpty());
                //启用下次页码
                if (!listbean.getList().isEmpty())
                    builder.nextPage();
            }
        }.setShow(false);
    }

    /**
     * The rewind to the first page, or the first creation of the builder, happens here when the
     * observer is built, not when the request begins.
     */
    public BaseObserver<AppList<T>> createRefreshListDataObserver() {
        if (builder == null) {
            builder = new CernoPageParams();
            builder.resetPageKeepSize(view.get().getRequest());
        } else builder.resetToFirstPage(view.get().getRequest());
        return new BaseObserver<AppList<T>>(holder.get()) {
            @Override
            public void onBegin() {
                super.onBegin();
                if (view == null || view.get() == null) {
                    LogUtils.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    LogUtils.error("没有 RefreshLayout");
                    return;
                }
                // Turns load-more back on, since an observer that reached the total may have
                // turned it off.
                view.get().getRefreshLayout().setEnableLoadMore(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view == null || view.get() == null) {
                    LogUtils.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    LogUtils.error("没有 RefreshLayout");
                    return;
                }
                // On failure, and again on release, finishRefresh(0) ends the pull-down animation
                // with no delay.
                view.get().getRefreshLayout().finishRefresh(0);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                if (view == null || view.get() == null) {
                    LogUtils.error("没有 View");
                    return;
                }
                if (view.get().getRefreshLayout() == null) {
                    LogUtils.error("没有 RefreshLayout");
                    return;
                }
                view.get().getRefreshLayout().finishRefresh(0);
            }

            @Override
            public void onNext(AppList<T> listbean) {
                super.onNext(listbean);
                // The page advances before the view checks, so it moves on even when the view has
                // already been collected.
                if (!listbean.getList().isEmpty())
                    builder.nextPage();
                if (view == null || view.get() == null) {
                    LogUtils.error("没有 View");
                    return;
                }
                if (view.get().getAdapter() == null) {
                    LogUtils.error("没有 Adapter");
                    return;
                }

                if (totalIndicator != null)
                    totalIndicator.updateTotal(listbean.getTotalRow());

                view.get().hideNoNetWorkView();
                //设置数据
                view.get().getAdapter().appendItems(listbean.getList());
                // appendItems adds to the adapter's existing items. Example: with totalRow 25, a
                // getCurrentPage() of 25 after appending marks the end and disables load-more,
                // while 20 keeps load-more on.
                if (view.get().getAdapter().getCurrentPage() >= listbean.getTotalRow()) {
                    view.get().onLoadDataEnd(true);
                    if (view.get().getRefreshLayout() != null) view.get().getRefreshLayout().setEnableLoadMore(false);
                    else {
                        LogUtils.error("没有 RefreshLayout");
                    }
                } else {
                    if (view.get().getRefreshLayout() != null) view.get().getRefreshLayout().setEnableLoadMore(true);
                }

                LogUtils.info("data isEmpty " + listbean.getList().isEmpty());
                // Unlike the require observer, the empty flag here follows only whether this
                // response is empty, whatever the page.
                view.get().showDataFlag(listbean.getList().isEmpty());
            }
        }.setShow(false);
    }

    /**
     * Optional. When it is set, both observers' onNext pass getTotalRow() to it.
     */
    public TotalIndicator totalIndicator;

    public void setTotalIndicator(TotalIndicator totalIndicator) {
        this.totalIndicator = totalIndicator;
    }

    public interface TotalIndicator {
        void updateTotal(int total);
    }

    /**
     * The observers drive a subset of this contract. getRequest seeds the page builder,
     * getRefreshLayout and getAdapter receive the responses, and showProgress, hideProgress,
     * onLoadDataEnd, hideNoNetWorkView and showDataFlag are the UI hooks they call.
     */
    public interface IAppListView<T> extends View2 {

        void showProgress();

        void hideProgress();

        SmartRefreshLayout getRefreshLayout();

        ListView<T> getAdapter();

        /**
         * 获取参数构建者
         */
        CernoHttpPageRequest getRequest();

        /**
         * noMoreData is false only when the require observer reaches the total on the first page;
         * the refresh observer always passes true.
         */
        void onLoadDataEnd(boolean noMoreData);

        void onErrorReload();

        @Override
        void showErrorView(Throwable tower);

        @Override
        void hideErrorView();

        @Override
        void showLoadingView();

        @Override
        void hideLoadingView();

        void hideNoNetWorkView();

        /**
         * 设置暂无数据UI
         *
         * @param show
         */
        void showDataFlag(boolean show);

        @Override
        Context getContext();

        /**
         * 是否允许显示错误UI
         */
        boolean isAllowDealErrorUI();

        /**
         * 是否允许显示加载进度UI
         */
        boolean isAllowShowProgressUI();

        /**
         * 处理错误
         */
        void dealOnError(Throwable tower);
    }
}
