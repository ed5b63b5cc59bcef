/*
 * Drives a paged bill query list through one lazily created list proxy, which refresh and
 * next-page loads share. Each load asks the proxy's refresh or require builder for a request body
 * and a map. Both go to the data manager's bill-page call, and the proxy's matching observer is
 * subscribed with errors shown on the view.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.BillQueryListModel;
import com.eltalix.smart.property.model.IAppListProxy;

import app.di.BasePresenter;
import app.di.Presenter;

import net.talretra.framework.rx.RequestHelper;

public class BillQueryPresenter extends BasePresenter<IAppListProxy.IAppListView> {
    public IAppListProxy listProxy;

    public BillQueryPresenter(App app) {
    }

    public final IAppListProxy<BillQueryListModel.ResultBean> getListProxy() {
        // Built once on the first call and then reused, so later calls keep the view captured at
        // creation.
        if (listProxy == null) {
            listProxy = new IAppListProxy<>((IAppListProxy.IAppListView) getView(), this);
        }

        return listProxy;
    }

    public void loadRefreshData() {
        // The refresh builder is fetched twice here, once for the body and once for the map.
        RequestHelper.subscribe(dataManager.getBillPage(getListProxy().getRefreshBuild().getRequest().toRequestBody(), getListProxy().getRefreshBuild().toMap()),
                getListProxy().createRefreshListDataObserver().setErrorUIReference(getView()));
    }

    public void loadMoreData() {
        RequestHelper.subscribe(dataManager.getBillPage(getListProxy().getRequireBuild().getRequest().toRequestBody(), getListProxy().getRequireBuild().toMap()),
                getListProxy().createRequireListDataObserver().setErrorUIReference(getView()));
    }
}
