/*
 * Drives a paged alarm list. It lazily builds one list proxy bound to the attached view and to
 * itself. For a refresh or a next-page load, it turns the proxy's matching request builder into a
 * key-sorted TreeMap and passes that to the data manager's alarm-page call. It then subscribes the
 * proxy's matching observer, with errors routed to the view and setShow(false). The App
 * constructor argument is never read.
 */
package app.presenter;

import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.IKeyAppListProxy;
import com.eltalix.smart.property.model.alarm.AlarmListDetailModel;

import java.util.TreeMap;

import app.di.BasePresenter;
import app.di.Presenter;

import net.talretra.framework.rx.RequestHelper;

public class AlarmListPresenter extends BasePresenter<IKeyAppListProxy.IAppListView> {
    public IKeyAppListProxy listProxy;

    public AlarmListPresenter(App app) {
    }

    public final IKeyAppListProxy<AlarmListDetailModel.ResultBean> getListProxy() {
        // The proxy is created on the first call and reused afterwards, so it stays bound to
        // whatever getView() returned at that moment.
        if (listProxy == null) {
            listProxy = new IKeyAppListProxy<>((IKeyAppListProxy.IAppListView) getView(), this);
        }

        return listProxy;
    }

    public void loadRefreshData() {
        TreeMap map = getListProxy().getRefreshBuild().buildRequest().toRequestMap();
        RequestHelper.subscribe(dataManager.getAlarmPage(map),
                getListProxy().createRefreshListDataObserver().setErrorUIReference(getView()).setShow(false));
    }

    public void loadMoreData() {
        TreeMap treeMap = getListProxy().getRequireBuild().buildRequest().toRequestMap();
        RequestHelper.subscribe(dataManager.getAlarmPage(treeMap),
                getListProxy().createRequireListDataObserver().setErrorUIReference(getView()).setShow(false));
    }
}
