/*
 * Shows a paged, pull-to-refresh list of bills and lets the user open a bill or turn it into a
 * payment order. initArgs builds an empty BillQueryAdapter and registers with EventBus. initView
 * attaches the adapter and asks the presenter for the first page, and initData wires item clicks
 * and the refresh and load-more gestures to the presenter. Within this fragment, the list reloads
 * on a pull-to-refresh, on an OK result from a child screen, or on an EventBus message with code
 * 200.
 */
package com.eltalix.smart.property.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.BillDetailActivity;
import com.eltalix.smart.property.activity.pay.OrderDetailActivity;
import app.adapter.BillQueryAdapter;
import app.network.api.PropertyApiClient;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.model.BillQueryListModel;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.IAppListProxy;
import com.eltalix.smart.property.model.pay.BIllQueryRequestModel;
import com.eltalix.smart.property.model.pay.CreateOrderModel;
import app.presenter.BillQueryPresenter;
import com.eltalix.smart.property.widget.AnimationRecyclerView;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.list.ListView;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.TitleManager;
import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_bill_list_layout)
public class BillQueryListFragment extends BaseMvpFragment<BillQueryPresenter> implements IAppListProxy.IAppListView {
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.feetRecyclerView)
    public AnimationRecyclerView feetRecyclerView;
    /**
     * Created in initArgs with an empty list, so it already exists when initView hands it to the
     * recycler view and when getAdapter returns it.
     */
    public BillQueryAdapter adapter;

    @Override
    public void initArgs() {
        super.initArgs();
        List<BillQueryListModel.ResultBean> list = new ArrayList<>();
        adapter = new BillQueryAdapter(R.layout.item_bill_query_layout, list);
        // Registration here lets onGetMessage receive posts on the main thread, including the code
        // 100 that createOrder itself posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public TitleManager.Builder customizeTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.order_prepare_pay));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.info("setOnItemClickListener == ");
                Intent intent = new Intent(getHostActivity(), BillDetailActivity.class);
                Bundle b = new Bundle();
                // The listener's own adapter parameter shadows the field, so the row is read
                // through the qualified field at the clicked position; the cast needs the row bean
                // to implement Serializable or it throws ClassCastException.
                b.putSerializable("serial_key", (Serializable) BillQueryListFragment.this.adapter.getData().get(position));
                intent.putExtras(b);
                // Request code 10013 is also used for the order detail screen, and
                // onActivityResult does not tell the two apart.
                startActivityForResult(intent, 10013);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row starts order creation for that row's bill, whichever
                // child view was tapped.
                createOrder(BillQueryListFragment.this.adapter.getData().get(position));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // onRefresh restarts the list through loadRefreshData(); onLoadMore asks for the
                // next page through loadMoreData().
                presenter.loadRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreData();
            }

        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        smartRefreshLayout.setEnableRefresh(true);
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(getHostActivity(), 10, 10, 10, 0xFFFFFF, true));
        feetRecyclerView.setAdapter(adapter);
        // The first page is fetched through loadMoreData on the still-empty adapter, not through
        // loadRefreshData.
        presenter.loadMoreData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showDataFlag(boolean isEmpty) {

    }

    @Override
    public void hideNoNetWorkView() {

    }

    /**
     * These two getters expose the adapter, typed as ListView, and the refresh layout through the
     * IAppListView interface.
     */
    @Override
    public ListView<BillQueryListModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public CernoHttpPageRequest getRequest() {
        // A new request object is built on every call, and its enterprise id is a fixed string.
        BIllQueryRequestModel requestModel = new BIllQueryRequestModel();
        requestModel.setEnterpriseId("12");//物业ID设定12
        return requestModel;
    }

    @Override
    public void onLoadDataEnd(boolean isHasMore) {

    }

    @Override
    public void initView() {
        buildComponent().injectBillQueryListFragment(this);
    }

    /**
     * Both flags return true, which turns on whatever progress and error handling the base classes
     * tie to them.
     */
    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so an OK result from either the bill detail or the order
        // detail screen reloads the list from the first page.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadRefreshData();
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(final EventBusModel m) {
        // Only code 200 reloads; the code 100 posted by createOrder also reaches this method and
        // is ignored.
        if (m.getCode() == 200) {
            presenter.loadRefreshData();
        }
    }

    /**
     * Sends the bill's id as billOrderId to the create-order endpoint and continues only in
     * onNext, once a CreateOrderModel arrives.
     */
    public void createOrder(BillQueryListModel.ResultBean bean) {
        CernoHttpCommonRequest requestModel = new CernoHttpCommonRequest();
        requestModel.put("billOrderId", bean.getId());

        RequestHelper.request(PropertyApiClient.getInstance().createOrder(requestModel.toRequestBody()), new BaseObserver<CreateOrderModel>
                (this) {
            @Override
            public void onNext(CreateOrderModel resultEntry) {
                // After the base handling, subscribers are told with code 100. The order detail
                // screen then opens with the new order's id under int_key, and its OK result
                // reloads this list through onActivityResult.
                super.onNext(resultEntry);
                EventBus.getDefault().post(EventBusModel.getInstance(100));
                Intent intent = new Intent(getHostActivity(), OrderDetailActivity.class);
                Bundle b = new Bundle();
                b.putInt("int_key", resultEntry.getId());
                intent.putExtras(b);
                startActivityForResult(intent, 10013);
            }
        });
    }
}
