/*
 * Loads a paged list of refund statuses through one list proxy that the presenter creates lazily
 * and then reuses. The proxy captures getView() on first use, so that first use should come after
 * a view is attached. For a refresh or a next page, the proxy's refresh or require build supplies
 * the body and query map for getRefundStatusPage. The matching proxy observer takes the response
 * and reports errors to the current view.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.IAppListProxy;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;

import app.di.BasePresenter;
import app.di.Presenter;
import net.talretra.framework.rx.RequestHelper;

public class RefundStatusListPresenter extends BasePresenter<IAppListProxy.IAppListView> {

    public RefundStatusListPresenter(App app) {

    }

    /**
     * Null until getRefundProxy first runs. From then on, the one proxy and the view it captured
     * serve every later call.
     */
    public IAppListProxy<RefundStatusDetailModel.ResultBean> refundProxy;

    public final IAppListProxy<RefundStatusDetailModel.ResultBean> getRefundProxy() {
        if (refundProxy == null) {
            refundProxy = new IAppListProxy<>((IAppListProxy.IAppListView) getView(), this);
        }
        return refundProxy;
    }

    public void refreshRefundList() {
        RequestHelper.request(dataManager.getRefundStatusPage(getRefundProxy().getRefreshBuild().getRequest().toRequestBody(), getRefundProxy().getRefreshBuild().toMap()), getRefundProxy().createRefreshListDataObserver().setErrorUIReference(getView()));
    }

    /**
     * Mirrors refreshRefundList, but it uses the require build and the require observer rather
     * than the refresh ones.
     */
    public void loadMoreRefundList() {
        RequestHelper.request(dataManager.getRefundStatusPage(getRefundProxy().getRequireBuild().getRequest().toRequestBody(), getRefundProxy().getRequireBuild().toMap()), getRefundProxy().createRequireListDataObserver().setErrorUIReference(getView()));
    }

}
