/*
 * Shows one refund's details for the order number passed as "string_key". initData attaches the
 * adapter and calls loadRefundDetail, which replaces the adapter contents with the fetched
 * RefundPayDetailModel. Tapping a row's cancel button opens a confirmation dialog whose onLoadMore
 * path calls requestRefund. requestRefund chains a call keyed by the refund id into a fresh detail
 * fetch, then redraws and posts an EventBus event. detailModel is shared state: the request
 * pipelines write it and the onNext handlers read it back.
 */
package com.eltalix.smart.property.activity.pay;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.pay.RefundPayDetailModel;

import app.adapter.RefundPayAdapter;

import app.network.api.PropertyApiClient;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

import app.ui.state.RefreshCallback;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

@Order(R.layout.activity_refund_pay_detail_layout)
public class RefundPayDetailActivity extends BaseActivity {


    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    public String orderNo;
    /**
     * Starts empty. Both load paths clear it and add exactly one RefundPayDetailModel, so it never
     * holds more than one row.
     */
    public RefundPayAdapter adapter;
    public RefundPayDetailModel detailModel;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        orderNo = this.getIntent().getExtras().getString("string_key");
        List<MultiItemEntity> infoModels = new ArrayList<>();
        adapter = new RefundPayAdapter(infoModels);
    }


    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.refund_detail));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {

                switch (view.getId()) {
                    case R.id.cancelPayBtn:
                        // The cast holds because the adapter is only ever filled with
                        // RefundPayDetailModel instances.
                        confirmCancel((RefundPayDetailModel) RefundPayDetailActivity.this.adapter.getData().get(position));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        feetRecyclerView.setAdapter(adapter);
        loadRefundDetail();
    }

    public final void confirmCancel(final RefundPayDetailModel detailModel) {
        // RefreshCallback is reused as the dialog's callback; onRefresh is left empty, so only
        // onLoadMore acts.
        showDefaultConfirmDialog(getResources().getString(R.string.confirm_cancel_order), new RefreshCallback() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                //确定
                requestRefund(detailModel);
            }
        });
    }

    /**
     * 【取消退款】按钮的请求。
     */
    public final void requestRefund(final RefundPayDetailModel detailModel) {

        // The refund id is turned into a string with "" +. The Integer from this first call is
        // discarded by flatMap; its success only gates the second call, and a failure skips the
        // detail fetch.
        RequestHelper.subscribe(PropertyApiClient.getInstance().getDeviceStatus("" + detailModel.getRefundId())
                .flatMap(new Function<Integer, ObservableSource<RefundPayDetailModel>>() {
                    @Override
                    public ObservableSource<RefundPayDetailModel> apply(Integer integer) throws Exception {
                        // The detail is fetched again by orderNo, so the screen shows the state
                        // after the first call.
                        return PropertyApiClient.getInstance().getRefundPayDetail(orderNo);
                    }
                })
                .map(new Function<RefundPayDetailModel, Integer>() {
                    @Override
                    public Integer apply(RefundPayDetailModel refundPayDetailModel) throws Exception {
                        // The field is written inside map, which runs before onNext. The returned
                        // 200 is only an emission signal; onNext ignores it and reads the field.
                        RefundPayDetailActivity.this.detailModel = refundPayDetailModel;
                        return 200;
                    }
                }), new BaseObserver<Integer>(this) {

            @Override
            public void onNext(Integer result) {
                super.onNext(result);
                adapter.getData().clear();
                adapter.getData().add(RefundPayDetailActivity.this.detailModel);
                adapter.notifyDataSetChanged();

                // Event 101 is broadcast after the redraw so that subscribers elsewhere can react
                // to the change.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventBusModel.getInstance(101));


            }
        });


    }


    /**
     * 加载退款详情。
     */
    public final void loadRefundDetail() {
        // setErrorUIReference(this) routes load failures to this activity's error UI. The cancel
        // request path does not set it.
        RequestHelper.subscribe(PropertyApiClient.getInstance().getRefundPayDetail(orderNo), new BaseObserver<RefundPayDetailModel>(this) {

            @Override
            public void onNext(RefundPayDetailModel model) {
                super.onNext(model);
                // Keeps the loaded model in the shared field, which requestRefund later overwrites
                // with the refreshed copy.
                detailModel = model;
                adapter.getData().clear();
                adapter.getData().add(model);
                adapter.notifyDataSetChanged();

            }
        }.setErrorUIReference(this));


    }

    /**
     * Both flags return true, letting the base observers show error and progress UI for this
     * screen's requests.
     */
    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }
}
