/*
 * Loads a paged order list through one list proxy that the presenter creates on first use and
 * keeps for its lifetime. The proxy receives whatever getView() returns at that moment, so the
 * first call should come after a view is attached. The proxy's refresh build or require build
 * supplies both the request body and the query map for getOrderListPage. The proxy's matching
 * observer handles the response, and the current view is set as its error target.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.IAppListProxy;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;

import app.di.BasePresenter;
import app.di.Presenter;
import net.talretra.framework.rx.RequestHelper;

public class OrderListPresenter extends BasePresenter<IAppListProxy.IAppListView> {

    public OrderListPresenter(App app) {
    }

    /**
     * Stays null until getOrderListProxy first runs. After that the same proxy, bound to the view
     * it captured then, serves every refresh and load-more call.
     */
    public IAppListProxy<OrderListDetailModel.ResultBean> orderListProxy;

    public final IAppListProxy<OrderListDetailModel.ResultBean> getOrderListProxy() {
        if (orderListProxy == null) {
            orderListProxy = new IAppListProxy<>((IAppListProxy.IAppListView) getView(), this);
        }
        return orderListProxy;
    }

    public void refreshOrderList() {
        RequestHelper.request(dataManager.getOrderListPage(getOrderListProxy().getRefreshBuild().getRequest().toRequestBody(), getOrderListProxy().getRefreshBuild().toMap()), getOrderListProxy().createRefreshListDataObserver().setErrorUIReference(getView()));
    }

    /**
     * Same request as refreshOrderList, but it uses the require build and the require observer in
     * place of the refresh pair.
     */
    public void loadMoreOrderList() {
        RequestHelper.request(dataManager.getOrderListPage(getOrderListProxy().getRequireBuild().getRequest().toRequestBody(), getOrderListProxy().getRequireBuild().toMap()), getOrderListProxy().createRequireListDataObserver().setErrorUIReference(getView()));
    }

}
