/*
 * Shows one status tab of refund requests in a pull-to-refresh list and lets the user open a
 * refund's detail or cancel it. The tab's status code comes from the fragment arguments. Together
 * with the title and time filters held in fields, it goes into the paging request that getRequest
 * builds. The presenter is asked to refresh or load more, and the adapter and refresh layout are
 * handed over through the list-view interface. A successful cancel posts an EventBus event with
 * code 101, and each registered instance refreshes when it receives that code.
 */
package com.eltalix.smart.property.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.RefundPayDetailActivity;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.IAppListProxy;
import com.eltalix.smart.property.model.pay.OrderRefundRequestModel;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.RefundStatusAdapter;
import app.network.api.PropertyApiClient;
import app.presenter.RefundStatusListPresenter;

import java.util.ArrayList;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.ui.state.RefreshCallback;
import app.list.ListView;
import app.util.LogUtils;

import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_refund_status_list_layout)
public class RefundStatusFragment extends BaseMvpFragment<RefundStatusListPresenter> implements IAppListProxy.IAppListView {
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    public RefundStatusAdapter adapter;
    public int status = 0;
    public String typeTime;
    public String title;

    @Override
    public void initArgs() {
        super.initArgs();
        // Paired with the unregister in onDestroy; without that pairing the bus would keep holding
        // this fragment and delivering events to it after it is destroyed.
        EventBus.getDefault().register(this);
        // A missing key yields 0 from getInt, the same as the field default, so an absent status
        // still requests status "0".
        status = getArguments().getInt("int_key");
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        adapter = new RefundStatusAdapter(data);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View v, int pos) {
                Intent intent = new Intent(getHostActivity(), RefundPayDetailActivity.class);
                Bundle bundle = new Bundle();
                // Assumes the clicked row is a ResultBean; any other MultiItemEntity at this
                // position would throw ClassCastException. Prefixing "" turns the id into a string
                // for the detail screen.
                bundle.putString("string_key", "" + ((RefundStatusDetailModel.ResultBean) adapter.getData().get(pos)).getRefundId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10016);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreRefundList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops the time filter but keeps the title filter and status, so
                // the refreshed list covers all times for the current search.
                typeTime = null;
                presenter.refreshRefundList();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter ad, View v, int pos) {
                switch (v.getId()) {
                    case R.id.goCancelRefundBtn:
                        // Only the cancel button is handled; clicks on other child views of a row
                        // have no effect.
                        showCancelConfirmDialog((RefundStatusDetailModel.ResultBean) adapter.getData().get(pos));
                        break;
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        smartRefreshLayout.setEnableRefresh(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(getHostActivity(), 10.0f, 10.0f, 10.0f, 0x00FFFFFF, true));
        feetRecyclerView.setAdapter(adapter);
        // The first page is fetched through the load-more path rather than through refresh.
        presenter.loadMoreRefundList();
    }

    @Override
    public void initView() {
        // Injects this fragment's dependencies through the component built by the base class.
        buildComponent().injectRefundStatusFragment(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showDataFlag(boolean flag) {
        // True shows the empty-list text; false hides it and frees its space, since GONE takes no
        // layout room.
        noDataTxt.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadDataEnd(boolean isFull) {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void hideNoNetWorkView() {

    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public CernoHttpPageRequest getRequest() {
        OrderRefundRequestModel orderRefundRequestModel = new OrderRefundRequestModel();
        // Status is sent as text, so status 2 becomes "2"; title and typeTime stay null when no
        // filter has been set.
        orderRefundRequestModel.setStatus(status + "");
        orderRefundRequestModel.setTitle(title);
        orderRefundRequestModel.setTypeTime(typeTime);
        return orderRefundRequestModel;
    }


    @Override
    public ListView<RefundStatusDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel eventBusModel) {
        LogUtils.info("ORDER_STATUS_CHANGE Refun== " + eventBusModel.getCode());
        // Only code 101 triggers a reload; other codes are logged and ignored. ThreadMode.MAIN
        // delivers this on the main thread, whichever thread posted it.
        if (eventBusModel.getCode() == 101) {
            presenter.refreshRefundList();
        }
    }

    /**
     * 取消退款申请
     */
    public final void cancelRefund(RefundStatusDetailModel.ResultBean item) {
        // On a successful response, the event with code 101 is posted. It reaches onGetMessage on
        // every registered instance of this fragment, including this one, and refreshes their
        // lists. Errors are left to BaseObserver and post nothing.
        RequestHelper.subscribe(PropertyApiClient.getInstance().getDeviceStatus(item.getRefundId() + ""), new BaseObserver<Integer>(this) {

            @Override
            public void onNext(Integer bean) {
                super.onNext(bean);

                EventBus.getDefault().post(EventBusModel.getInstance(101));
            }
        });
    }

    public void setTitleAndReload(String title) {
        this.title = title;
        // Keeps the current status and time filter and reloads with the new title.
        presenter.refreshRefundList();
    }

    public void setFilterAndReload(String typeTime, String state, String title) {
        // Replaces both the time filter and the title before reloading, so the next request
        // carries the new values.
        this.typeTime = typeTime;
        this.title = title;
        presenter.refreshRefundList();
    }

    public final void showCancelConfirmDialog(RefundStatusDetailModel.ResultBean resultBean) {
        // Confirming runs cancelRefund from the callback's onLoadMore; onRefresh is left empty, so
        // the other dialog outcome does nothing.
        showConfirmDialog((getResources().getString(R.string.confirm_cancel_apply_order)), new RefreshCallback() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                cancelRefund(resultBean);
            }
        });
    }
}
