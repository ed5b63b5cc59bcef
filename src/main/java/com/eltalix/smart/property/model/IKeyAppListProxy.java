/*
 * Drives a paged list screen with observers: the refresh observer restarts paging from the first
 * page, the load-more observer continues from the current page, and both push each received
 * AppList into the view's adapter and refresh layout. Both observers and the two builder getters
 * share one PageParams, created lazily from the view's request map and advanced only when a page
 * comes back non-empty. The view and subscription host are held weakly, so callbacks re-check them
 * and log and stop when they are gone. Paging state does not exist until a factory or getter first
 * runs.
 */
package com.eltalix.smart.property.model;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.di.View2;
import net.talretra.framework.rx.BaseObserver;
import app.subscription.SubscriptionHost;
import app.list.ListView;
import app.paging.request.PageParams;
import app.util.LogUtils;

import net.talretra.framework.rx.model.BaseModel;

public class IKeyAppListProxy<T extends BaseModel> {
  /**
   * Optional listener given the server's total row count after each successful page from either
   * observer; when null, nothing is notified.
   */
  public TotalIndicator totalIndicator;

  public interface TotalIndicator {
    void updateTotal(int total);
  }

  public interface IAppListView<T> extends View2 {
    Map getRequest();

    void onErrorReload();

    ListView<T> getAdapter();

    SmartRefreshLayout getRefreshLayout();

    void onLoadDataEnd(boolean isEnd);

    @Override
    Context getContext();

    @Override
    void showErrorView(Throwable e);

    @Override
    void hideErrorView();

    @Override
    void showLoadingView();

    @Override
    void hideLoadingView();

    void showProgress();

    void hideProgress();

    void hideNoNetWorkView();

    void showDataFlag(boolean emptyData);

    void dealOnError(Throwable e);

    boolean isAllowDealErrorUI();

    boolean isAllowShowProgressUI();
  }

  /**
   * Weak references do not keep the screen or host reachable, so get() can return null once they
   * are discarded, which is why callbacks re-check them.
   */
  public WeakReference<IAppListView<T>> view;
  public WeakReference<SubscriptionHost> holder;
  /**
   * Paging state shared by both observers and both getters; null until the first factory or getter
   * call builds it from the view's request map.
   */
  public PageParams builder;
  /**
   * When true, getRequireBuild reloads the request map into the existing builder before each
   * load-more; otherwise the params captured earlier are reused.
   */
  public boolean isNeedReInitParams;
  public boolean isNeedRequestAttri = true;

  public IKeyAppListProxy(IAppListView<T> view, SubscriptionHost holder) {
    this.view = new WeakReference<>(view);
    this.holder = new WeakReference<>(holder);
  }

  /**
   * Resets the shared builder to the first page, or builds it on first use, before returning the
   * observer, so the refresh request starts from the top; the view must still be reachable here
   * because its request map is read directly.
   */
  public BaseObserver<AppList<T>> createRefreshListDataObserver() {
    if (builder == null) {
      builder = new PageParams();
      builder.resetPageKeepSize(view.get().getRequest());
    } else {
      builder.resetToFirstPage(view.get().getRequest());
    }
    return new BaseObserver<AppList<T>>(holder.get()) {
      @Override
      public void onBegin() {
        super.onBegin();
        if (view == null) {
          LogUtils.error("没有 View");
          return;
        }
        if (view.get().getRefreshLayout() == null) {
          LogUtils.error("没有 RefreshLayout");
          return;
        }
        // Re-enables load-more at the start of every refresh, undoing an earlier end-of-data
        // state.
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
        view.get().hideProgress();
        // Ends the pull-to-refresh animation with zero delay so a failed request does not leave it
        // running.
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
      public void onNext(AppList<T> appList) {
        super.onNext(appList);
        // The page counter moves on only when rows arrived; an empty result leaves it in place, so
        // the next load-more asks for the same page again.
        if (!appList.getList().isEmpty()) {
          builder.nextPage();
        }
        if (view == null || view.get() == null) {
          LogUtils.error("没有 View");
          return;
        }
        if (view.get().getAdapter() == null) {
          LogUtils.error("没有 Adapter");
          return;
        }
        if (totalIndicator != null) {
          totalIndicator.updateTotal(appList.getTotalRow());
        }
        view.get().getAdapter().setCurrentPage(appList.getTotalRow());
        view.get().hideNoNetWorkView();
        view.get().getAdapter().showResult(appList.getBanner());
        // Refresh results go through appendItems, which the adapters use to replace their rows.
        view.get().getAdapter().appendItems(appList.getList());
        // Once the adapter's current page has reached the total row count there is nothing more to
        // fetch, so load-more is switched off; otherwise it stays on.
        if (view.get().getAdapter().getCurrentPage() >= appList.getTotalRow()) {
          view.get().onLoadDataEnd(true);
          // RefreshLayout ctrl ui status
          if (view.get().getRefreshLayout() != null) {
            view.get().getRefreshLayout().setEnableLoadMore(false);
          } else {
            LogUtils.error("没有 RefreshLayout");
          }
        } else {
          if (view.get().getRefreshLayout() != null) {
            view.get().getRefreshLayout().setEnableLoadMore(true);
          }
        }
        LogUtils.info("data isEmpty " + appList.getList().isEmpty());
        view.get().showDataFlag(appList.getList().isEmpty());
        view.get().hideProgress();
      }
    }.setShow(false);
  }

  /**
   * Unlike refresh, keeps the builder's current page so this observer fetches the next one; it
   * only creates the builder when none exists yet.
   */
  public BaseObserver<AppList<T>> createRequireListDataObserver() {
    if (builder == null) {
      builder = new PageParams();
      builder.resetPageKeepSize(view.get().getRequest());
    }
    return new BaseObserver<AppList<T>>(holder.get()) {

      @Override
      public void onBegin() {
        super.onBegin();

        if (view == null || view.get() == null) {
          return;
        }
        if (view.get().getRefreshLayout() != null) {
          // Disables pull-to-refresh while a load-more is in flight; onError and onRelease both
          // turn it back on.
          view.get().getRefreshLayout().setEnabled(false);
        }
        // Shows the progress indicator only for an initial-looking load: no adapter, page 0, or
        // page 1 with an empty adapter; later pages show no progress here.
        if (view.get().getAdapter() == null || view.get().getAdapter().getCurrentPage() == 0 || (view.get().getAdapter().getCurrentPage() == 1 && view.get().getAdapter().isEmpty())) {
          view.get().showProgress();
        }

      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (view == null || view.get() == null) {
          return;
        }
        if (view.get().getRefreshLayout() == null) {
          return;
        }
        view.get().getRefreshLayout().setEnabled(true);
        view.get().hideProgress();
        view.get().getRefreshLayout().finishLoadMore(0);
      }

      @Override
      public void onRelease() {
        super.onRelease();
        if (view == null || view.get() == null) {
          return;
        }
        if (view.get().getRefreshLayout() == null) {
          return;
        }
        view.get().getRefreshLayout().setEnabled(true);
        view.get().hideProgress();
        view.get().getRefreshLayout().finishLoadMore(0);
      }

      @Override
      public void onNext(AppList<T> appList) {
        super.onNext(appList);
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
        view.get().getAdapter().setCurrentPage(appList.getTotalRow());
        // The next page goes through setItems, which the adapters use to add it to their rows.
        view.get().getAdapter().setItems(appList.getList());
        view.get().getAdapter().showResult(appList.getBanner());
        if (view.get().getAdapter().getCurrentPage() >= appList.getTotalRow()) {
          LogUtils.error("没有 getRefreshLayout" + appList.getTotalRow() + "," + view.get().getAdapter().getCurrentPage());
          // Evaluated before nextPage runs below, so isFirstPage describes the page just received:
          // reaching the end on the first page reports false, on a later page true.
          view.get().onLoadDataEnd(!builder.isFirstPage());
          // RefreshLayout ctrl ui status
          if (view.get().getRefreshLayout() != null) {
            view.get().getRefreshLayout().setEnableLoadMore(false);
          } else {
            LogUtils.error("没有 getRefreshLayout");
          }
        }
        if (totalIndicator != null) {
          totalIndicator.updateTotal(appList.getTotalRow());
        }

        // The empty-data state is shown only when the very first page is empty; an empty later
        // page clears the flag instead.
        if (builder.isFirstPage() && appList.getList().isEmpty()) {
          view.get().showDataFlag(true);
        } else {
          view.get().showDataFlag(false);
        }
        if (!appList.getList().isEmpty()) {
          builder.nextPage();
        }
      }
    }.setShow(false);
  }

  /**
   * Returns the shared builder reset to the first page with a fresh request map, or null when no
   * builder exists and the view is gone.
   */
  public PageParams getRefreshBuild() {
    if (builder == null) {
      if (view != null && view.get() != null) {
        builder = new PageParams();
        builder.resetPageKeepSize(view.get().getRequest());
      } else {
        return null;
      }
    } else {
      builder.resetToFirstPage(view.get().getRequest());
    }
    return builder;
  }

  /**
   * Returns the shared builder without changing its page, re-reading the request map only when
   * isNeedReInitParams is set; null when no builder exists and the view is gone.
   */
  public PageParams getRequireBuild() {
    if (builder == null) {
      if (view != null && view.get() != null) {
        builder = new PageParams();
        builder.resetPageKeepSize(view.get().getRequest());
      } else {
        return null;
      }
    } else {
      if (isNeedReInitParams) {
        builder.setParams(view.get().getRequest());
      }
    }
    return builder;
  }

  /**
   * Returns this so the setters can be chained after construction.
   */
  public IKeyAppListProxy setNeedReInitParams(boolean isNeedReInitParams) {
    this.isNeedReInitParams = isNeedReInitParams;
    return this;
  }

  public IKeyAppListProxy setNeedRequestAttri(boolean needRequestAttri) {
    isNeedRequestAttri = needRequestAttri;
    return this;
  }

  public void setTotalIndicator(TotalIndicator totalIndicator) {
    this.totalIndicator = totalIndicator;
  }
}
