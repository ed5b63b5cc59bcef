/*
 * Shows the status of one order, given by the id passed as "int_key", and lets the user pay for
 * it, cancel it or ask for a refund. loadDetail fetches the order and rebuilds the adapter's list:
 * the order itself, a status-7 row when its item type is 0, and a status-8 row carrying its
 * refunds when it has any. Cancel and refund first post their request, then fetch the order again
 * in the same Rx chain, rebuild the list the same way and post EventBus event 100. Paying stores
 * the payment response as JSON in payJson and opens PayCenterActivity. The WebView hands payJson
 * to the page and passes mbspay: links to another app.
 */
package com.eltalix.smart.property.activity.pay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.Order;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.pay.OrderStatusDetailModel;
import com.eltalix.smart.property.model.pay.PayModel;
import com.eltalix.smart.property.widget.RefundReasonDividerDecorate;

import app.adapter.BillStatusAdapter;
import app.adapter.RefundReasonAdapter;
import app.network.api.PropertyApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

import app.ui.state.RefreshCallback;

import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

/**
 * 订单详情
 1）取消订单
 2）退款
 3）支付
 */
@Order(R.layout.activity_bill_prepare_pay_detail_layout)
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Created over an empty list in initBeforeContent, so initListeners and initData can use it.
     * Every refresh clears and refills this one list in place.
     */
    public BillStatusAdapter adapter;
    /**
     * The latest order returned by the server, and null until the first fetch succeeds. The cancel
     * and refund buttons do nothing while it is null.
     */
    public OrderStatusDetailModel statusDetail;
    /**
     * Read once from the intent. It is used for every fetch of the order and as the charge id of
     * the payment.
     */
    public int orderId;
    /**
     * Set by shouldOverrideUrlLoading and cleared by onPageStarted. onPageFinished passes payJson
     * to the page only while it is false.
     */
    public boolean returnedFromPay;
    /**
     * Gson JSON of the last PayModel returned by createPayment. It stays null until
     * launchPayCenter succeeds, and onPageFinished skips the page call while it is empty.
     */
    public String payJson;

    /**
     * The parameter shadows the field and supplies only the id. The reload uses orderId, and the
     * reloaded order replaces the field.
     */
    public final void requestCancelOrder(OrderStatusDetailModel statusDetail) {
        CernoHttpCommonRequest requestParams = new CernoHttpCommonRequest();
        // The cancel reason is always sent as an empty string.
        requestParams.put("cancelReason", "");
        requestParams.put("id", statusDetail.getId());
        RequestHelper.subscribe(PropertyApiClient.getInstance().getCommandStatus(requestParams.toRequestBody()).flatMap(new Function<Integer, ObservableSource<OrderStatusDetailModel>>() {
            @Override
            public ObservableSource<OrderStatusDetailModel> apply(Integer f) throws Exception {
                // The value returned by getCommandStatus is ignored: any emission triggers a fresh
                // fetch of the same order.
                return PropertyApiClient.getInstance().getOrderStatus(String.valueOf(orderId));
            }
        }).map(new Function<OrderStatusDetailModel, Integer>() {
            @Override
            public Integer apply(OrderStatusDetailModel f) throws Exception {
                OrderDetailActivity.this.statusDetail = f;
                // The stored order is the real result. The constant 200 only signals onNext, which
                // reads the field back.
                return 200;
            }
        }),new BaseObserver<Integer>(this) {
            @Override
            public void onNext(Integer s) {
                super.onNext(s);
                OrderStatusDetailModel refreshed = OrderDetailActivity.this.statusDetail;
                adapter.getData().clear();
                adapter.getData().add(refreshed);
                LogUtils.info("OrderPayStatusAdapter == " + refreshed.getItemType() + "," + refreshed.getStatus());
                // Same list layout as loadDetail. The first row is the order, and an item type of
                // 0 adds a row whose only content is status 7.
                if (refreshed.getItemType()==0) {
                    OrderStatusDetailModel bottom = new OrderStatusDetailModel();
                    bottom.setStatus(7);
                    adapter.getData().add(bottom);
                }

                // This reads the refreshed order that the chain stored in the field.
                if (refreshed.getRefundVoList() != null && refreshed.getRefundVoList().size() > 0) {
                    // Footer row with status 8 that carries the refund list, added only when the
                    // list is non-empty.
                    OrderStatusDetailModel foot = new OrderStatusDetailModel();
                    foot.setStatus(8);
                    foot.setRefundVoList(refreshed.getRefundVoList());
                    adapter.getData().add(foot);
                }

                adapter.notifyDataSetChanged();
                // Posted after a cancel or a refund, but not after a plain load, so subscribers
                // hear only about changes to the order.
                EventBus.getDefault().post(EventBusModel.getInstance(100));
            }
        });

    }


    /**
     * Fetches the order and rebuilds the list. The status-7 and status-8 rows follow the same
     * rules as in requestCancelOrder.
     */
    public final void loadDetail() {
        RequestHelper.subscribe(PropertyApiClient.getInstance().getOrderStatus(String.valueOf(orderId)), new BaseObserver<OrderStatusDetailModel>(this) {
            @Override
            public void onNext(OrderStatusDetailModel orderStatusDetailModel) {
                super.onNext(orderStatusDetailModel);
                statusDetail = orderStatusDetailModel;
                adapter.getData().clear();
                adapter.getData().add(orderStatusDetailModel);
                LogUtils.info("OrderPayStatusAdapter == " + orderStatusDetailModel.getItemType() + "," + orderStatusDetailModel.getStatus());
                if (orderStatusDetailModel.getItemType()==0) {
                    OrderStatusDetailModel bottom = new OrderStatusDetailModel();
                    bottom.setStatus(7);
                    adapter.getData().add(bottom);
                }

                if (orderStatusDetailModel.getRefundVoList() != null && orderStatusDetailModel.getRefundVoList().size() > 0) {
                    OrderStatusDetailModel foot = new OrderStatusDetailModel();
                    foot.setStatus(8);
                    // statusDetail was assigned from this same response just above, so this list
                    // is the response's own refund list.
                    foot.setRefundVoList(statusDetail.getRefundVoList());
                    adapter.getData().add(foot);
                }
                adapter.notifyDataSetChanged();
            }
        }.setErrorUIReference(this));
    }

    public final void launchPayCenter() {
        CernoHttpCommonRequest requestParams = new CernoHttpCommonRequest();
        // The charge id is the order id as a string, and the pay type is fixed at "2".
        requestParams.put("chargeId", "" + orderId);
        requestParams.put("payType", "2");
        RequestHelper.subscribe(PropertyApiClient.getInstance().createPayment(requestParams.toRequestBody()), new BaseObserver<PayModel>(this) {
            @Override
            public void onNext(PayModel payModel) {
                super.onNext(payModel);
                // Kept in a field rather than a local, so that the WebView client can read it when
                // a page finishes loading.
                payJson = new Gson().toJson(payModel);

                Intent intent = new Intent(OrderDetailActivity.this, PayCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("string_key", payJson);
                intent.putExtras(bundle);
                OrderDetailActivity.this.startActivityForResult(intent, 10021);
            }
        });
    }

    /**
     * Sends the order detail id, the reason chosen in the dialog and a fixed refund type of "1".
     * The reload then runs exactly as in requestCancelOrder.
     */
    public final void requestRefund(OrderStatusDetailModel statusDetail, String refundReason) {
        CernoHttpCommonRequest requestParams = new CernoHttpCommonRequest();
        requestParams.put("chargeOrderDetailId", statusDetail.getId());
        requestParams.put("refundReason", refundReason);
        requestParams.put("refundType", "1");
        // The integer from getResultCode is ignored, so any emission leads on to the reload.
        RequestHelper.subscribe(PropertyApiClient.getInstance().getResultCode(requestParams.toRequestBody()).flatMap(new Function<Integer, ObservableSource<OrderStatusDetailModel>>() {
            @Override
            public ObservableSource<OrderStatusDetailModel> apply(Integer f) throws Exception {
                return PropertyApiClient.getInstance().getOrderStatus(String.valueOf(orderId));
            }
        }).map(new Function<OrderStatusDetailModel, Integer>() {
            @Override
            public Integer apply(OrderStatusDetailModel f) throws Exception {
                OrderDetailActivity.this.statusDetail = f;
                return 200;
            }
        }),new BaseObserver<Integer>(this) {
            @Override
            public void onNext(Integer s) {
                super.onNext(s);
                OrderStatusDetailModel refreshed = OrderDetailActivity.this.statusDetail;
                adapter.getData().clear();
                adapter.getData().add(refreshed);

                LogUtils.info("OrderPayStatusAdapter == " + refreshed.getItemType() + "," + refreshed.getStatus());
                if (refreshed.getItemType()==0) {
                    OrderStatusDetailModel bottom = new OrderStatusDetailModel();
                    bottom.setStatus(7);
                    adapter.getData().add(bottom);
                }

                if (refreshed.getRefundVoList() != null && refreshed.getRefundVoList().size() > 0) {
                    OrderStatusDetailModel foot = new OrderStatusDetailModel();
                    foot.setStatus(8);
                    foot.setRefundVoList(refreshed.getRefundVoList());
                    adapter.getData().add(foot);
                }

                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(EventBusModel.getInstance(100));
            }
        });

    }

    /**
     * In this callback only onLoadMore acts, starting the cancel request, and onRefresh is left
     * empty.
     */
    public final void showCancelConfirmDialog(OrderStatusDetailModel statusDetail) {
        showDefaultConfirmDialog(getResources().getString(R.string.confirm_cancel_order), new RefreshCallback() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                requestCancelOrder(statusDetail);
            }
        });
    }

    /**
     * Builds a dialog that shows the reasons from R.array.refund_array in a two-column grid.
     * Tapping a reason selects it, Continue sends the selected text as the refund reason, and
     * Cancel only dismisses.
     */
    public final void showRefundReasonDialog(OrderStatusDetailModel statusDetail) {
        View rootView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.custom_refund_reason_dialog, null);
        CommonDialog dialog = new CommonDialog(rootView);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        List<String> dataArray = Arrays.asList(getResources().getStringArray(R.array.refund_array));
        RefundReasonAdapter refundAdapter = new RefundReasonAdapter(R.layout.item_refund_reason_layout, dataArray);
        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The selection lives in the adapter, and the full redraw lets the adapter restyle
               // the rows to match it.
               refundAdapter.setSelectedPosition(position);
               refundAdapter.notifyDataSetChanged();
            }
        });
        TextView tvContinue = rootView.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = refundAdapter.getSelectedPosition();
                // The reason text itself, not its index, is what goes to the server.
                String reference = (String) refundAdapter.getData().get(position);
                requestRefund(statusDetail,reference);
                // The dialog closes right after the request is subscribed, and the request carries
                // on without it.
                dialog.dismiss();
            }
        });

        TextView tvCancel = rootView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RefundReasonDividerDecorate(this));
        recyclerView.setAdapter(refundAdapter);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // Pending adapter requests are cancelled before super.onDestroy tears the activity
            // down.
            adapter.cancelPendingRequest();
        }
        super.onDestroy();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadDetail();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // getExtras is null when the intent has no extras. getInt returns 0 when the key is
        // absent.
        orderId = getIntent().getExtras().getInt("int_key");
        List<MultiItemEntity> datas = new ArrayList<>();
        adapter = new BillStatusAdapter(datas);
    }

    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.order_detail_pay));
        return builder;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Pay needs only orderId. Cancel and refund need the loaded order, so they wait
                // until statusDetail is set.
                if (view.getId() == R.id.goPayBtn) {
                    launchPayCenter();
                } else if (view.getId() == R.id.cancelPayBtn) {
                    if (statusDetail != null) {
                        showCancelConfirmDialog(statusDetail);
                    }
                } else if (view.getId() == R.id.goRefundBtn) {
                    if (statusDetail != null) {
                        showRefundReasonDialog(statusDetail);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.setAdapter(adapter);
        // The request is asynchronous, so the WebView setup below runs before the order arrives.
        loadDetail();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network and never served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHapticFeedbackEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!returnedFromPay) {
                    LogUtils.info("data === " + payJson);
                    if (!TextUtils.isEmpty(payJson)) {
                        // The JSON is URL-encoded with URLEncoder's default charset. It then
                        // becomes the argument of the page's submit function in a javascript: URL.
                        view.loadUrl("javascript:submit(" + URLEncoder.encode(payJson) + ")");
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at the start of each page load, so the page that finishes next receives
                // payJson again.
                returnedFromPay = false;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Pages with invalid certificates are not loaded.
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.info("data ==1111111= " + payJson);
                // Set for every navigation the page asks for, before the scheme is checked.
                returnedFromPay = true;
                if (url.startsWith("mbspay:")) {
                    // Hand the payment link to the bank app only when it is installed
                    PackageManager packageManager = getPackageManager();
                    Intent bankIntent = packageManager
                            .getLaunchIntentForPackage("com.chinamworld.main");
                    if (bankIntent != null) {
                        // The installed-app lookup serves only as a presence check. The mbspay URL
                        // itself is opened through ACTION_VIEW.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    // Returning true keeps the WebView from loading mbspay links, even when no
                    // matching app is installed. Any other URL returns false and loads in the
                    // WebView.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }
}
