/*
 * Shows one tab's list of payment orders, filtered by a status code passed in the fragment's
 * arguments, and lets the user open, pay for, cancel or request a refund on an order. getAdapter,
 * getRefreshLayout and getRequest give the presenter the adapter, the refresh layout and a page
 * request built from the status, title, type and search fields. Pay, cancel and refund each send a
 * request through the shared API client. On success, cancel and refund post event code 100, and
 * every registered instance of this fragment answers it by refreshing its list. initData and
 * initView both use the adapter and the presenter, so both must exist before those methods run.
 */
package com.eltalix.smart.property.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.pay.OrderDetailActivity;
import com.eltalix.smart.property.activity.pay.PayCenterActivity;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.IAppListProxy;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;
import com.eltalix.smart.property.model.pay.OrderQueryRequestModel;
import com.eltalix.smart.property.model.pay.PayModel;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;
import com.eltalix.smart.property.widget.RefundReasonDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.OrderStatusAdapter;
import app.adapter.RefundReasonAdapter;
import app.network.api.PropertyApiClient;
import app.presenter.OrderListPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.ui.state.RefreshCallback;
import app.list.ListView;
import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_order_status_list_layout)
public class OrderStatusFragment extends BaseMvpFragment<OrderListPresenter> implements IAppListProxy.IAppListView {
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Created empty in initArgs and filled by the presenter. Click handlers cast its items to
     * OrderListDetailModel.ResultBean, so every item must be of that type.
     */
    public OrderStatusAdapter adapter;

    /**
     * Status code read from the arguments' int_key and sent as text in each request, so 4 becomes
     * "4".
     */
    public int status = 0;
    /**
     * Filters copied into every page request, where a null field is sent as null. A
     * pull-to-refresh clears type.
     */
    public String title;
    public String type;
    public String search;

    @Override
    public void initArgs() {
        super.initArgs();

        // The fragment must be created with arguments; if int_key is missing, Bundle.getInt reads
        // it as 0.
        status = getArguments().getInt("int_key");

        ArrayList<MultiItemEntity> data = new ArrayList<>();
        adapter = new OrderStatusAdapter(data);
        // Registered here and unregistered in onDestroy, so the fragment receives code 100 events
        // for its whole life, including while its tab is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list. The order id goes to the detail
                // screen under int_key, and request code 10013 tags the result.
                OrderListDetailModel.ResultBean model=(OrderListDetailModel.ResultBean) OrderStatusFragment.this.adapter.getData().get(position);
                Intent intent=new Intent(getHostActivity(),OrderDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("int_key",model.getId());
                intent.putExtras(bundle);
                startActivityForResult(intent, 10013);
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh drops the type filter but keeps status, title and search.
                type = null;
                presenter.refreshOrderList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMoreOrderList();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are routed by the button's view id. A click on any other child view
                // does nothing.
                if(view.getId()==R.id.goPayBtn){//支付
                    requestPay((OrderListDetailModel.ResultBean) OrderStatusFragment.this.adapter.getData().get(position));
                }else if(view.getId()== R.id.cancelPayBtn){//取消订单
                    confirmCancel((OrderListDetailModel.ResultBean) OrderStatusFragment.this.adapter.getData().get(position));
                }else if(view.getId()==R.id.goRefundBtn){//退款
                    showRefundDialog((OrderListDetailModel.ResultBean) OrderStatusFragment.this.adapter.getData().get(position));
                }
            }
        });
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        smartRefreshLayout.setEnableRefresh(true);

        feetRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        feetRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(getHostActivity(), 10, 10, 10, 0xffffff, true));
        feetRecyclerView.setAdapter(adapter);

        // The first page is requested through the load-more path as soon as the list is wired up,
        // into the still-empty adapter.
        presenter.loadMoreOrderList();
    }

    @Override
    public void initView() {
        // Injects the presenter. initView(Bundle) and the refresh listeners call presenter, so it
        // must be set before they run.
        buildComponent().injectOrderStatusFragment(this);
    }

    @Override
    public ListView<OrderListDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public CernoHttpPageRequest getRequest() {
        LogUtils.info("======getRequest===============");

        // Each call builds a new request from the fields as they are at that moment, with status
        // turned into text.
        OrderQueryRequestModel model=new OrderQueryRequestModel();
        model.setStatus(""+status);
        model.setTitle(title);
        model.setType(type);
        model.setSearch(search);
        return model;
    }

    @Override
    public void onLoadDataEnd(boolean isEmpty) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideNoNetWorkView() {

    }

    @Override
    public void showDataFlag(boolean isEmpty) {
        // An empty result shows the no-data text; otherwise the text is removed from the layout
        // with GONE.
        noDataTxt.setVisibility(isEmpty?View.VISIBLE:View.GONE);
    }

    @Override
    public void onDestroy() {
        // Matches the register in initArgs. Without it the bus would keep holding this fragment
        // and delivering events to it after destroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 用于订单状态改变，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel model) {
        LogUtils.info("ORDER_STATUS_CHANGE == "+model.getCode());
        // Only code 100 is handled. Code 101, which a refund also posts, is ignored here.
        if(model.getCode()== 100){
            presenter.refreshOrderList();
        }
    }
    /**
     * 取消缴费
     */
    public final void requestCancel(OrderListDetailModel.ResultBean model) {
        CernoHttpCommonRequest param = new CernoHttpCommonRequest();
        // The cancel sends an empty reason and the order id. On success, code 100 makes every
        // registered instance of this fragment reload.
        param.put("cancelReason", "");
        param.put("id", model.getId());
        RequestHelper.execute(PropertyApiClient.getInstance().getCommandStatus(param.toRequestBody()), new BaseObserver<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                EventBus.getDefault().post(EventBusModel.getInstance(100));
            }
        });
    }

    /**
     * 退款
     */
    public final void requestRefund(OrderListDetailModel.ResultBean model,String reason) {
        CernoHttpCommonRequest param = new CernoHttpCommonRequest();
        param.put("chargeOrderDetailId", model.getId());
        param.put("refundReason", reason);
        // Sends the order id as chargeOrderDetailId along with the chosen reason text. On success
        // it posts 100, which reloads these lists, then 101.
        param.put("refundType", "1");
        RequestHelper.execute(PropertyApiClient.getInstance().getResultCode(param.toRequestBody()), new BaseObserver<Integer>(this) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                EventBus.getDefault().post(EventBusModel.getInstance(100));
                EventBus.getDefault().post(EventBusModel.getInstance(101));
            }
        });
    }

    /**
     * 去缴费
     */
    public final void requestPay(OrderListDetailModel.ResultBean model) {
        CernoHttpCommonRequest param = new CernoHttpCommonRequest();
        // The id goes out as text here, while cancel and refund put the number as it is.
        param.put("chargeId", ""+model.getId());
        param.put("payType", "2");
        RequestHelper.execute(PropertyApiClient.getInstance().createPayment(param.toRequestBody()), new BaseObserver<PayModel>(this) {
            @Override
            public void onNext(PayModel model) {
                super.onNext(model);

                // The payment result is passed on as a Gson JSON string under string_key, and
                // PayCenterActivity is started with request code 10021.
                String modelStr=new com.google.gson.Gson().toJson(model);

                Intent intent=new Intent(getHostActivity(), PayCenterActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("string_key", modelStr);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10021);
            }
        });
    }

    public void setSearch(String search){
        // Stores the new search text, then asks the presenter for a fresh first page.
        this.search=search;
        presenter.refreshOrderList();
    }

    public void setFilter(String type,String status,String search){
        // Only type and search are stored before the refresh; the status field keeps the value
        // from the arguments.
        this.type = type;
        this.search=search;
        presenter.refreshOrderList();
    }

    /**
     * 确认取消订单
     */
    public final void confirmCancel(OrderListDetailModel.ResultBean model){
        // Only the callback's onLoadMore sends the cancel; its onRefresh is left empty.
        showConfirmDialog(getResources().getString(R.string.confirm_cancel_order), new RefreshCallback() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                requestCancel(model);
            }
        });
    }

    /**
     * 弹出退款理由选择弹框
     */
    public final void showRefundDialog(OrderListDetailModel.ResultBean model){
        View dialogView = LayoutInflater.from(getHostActivity()).inflate(R.layout.custom_refund_reason_dialog, null);

        final CommonDialog dialog=new CommonDialog(dialogView);
        RecyclerView recyclerView=dialogView.findViewById(R.id.recyclerView);

        // Reasons come from the refund_array resource. A tap records that row's index as the
        // adapter's selection and redraws the grid.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.refund_array));
        final RefundReasonAdapter refundReasonAdapter = new RefundReasonAdapter(R.layout.item_refund_reason_layout, strings);
        refundReasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                refundReasonAdapter.setSelectedPosition(position);
                refundReasonAdapter.notifyDataSetChanged();
            }
        });

        TextView tvContinue=dialogView.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason sent is the text at the adapter's selected index. The dialog closes
                // as soon as the request is sent, before its result arrives.
                String reason = (String) refundReasonAdapter.getData().get(refundReasonAdapter.getSelectedPosition());
                requestRefund(model,reason);
                dialog.dismiss();
            }
        });
        TextView tvCancel=dialogView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Lays the reasons out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(),2));
        recyclerView.addItemDecoration(new RefundReasonDividerDecorate(getHostActivity()));
        recyclerView.setAdapter(refundReasonAdapter);

        dialog.setFixedSize(true);
        // Shown through the child fragment manager, so the dialog belongs to this fragment. The
        // tag is empty.
        dialog.show(getChildFragmentManager(),"");
    }
}
