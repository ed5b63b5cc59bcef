/*
 * Turns typing in a search field into remote bill searches and pushes the matching titles, with
 * their match positions, to the attached view. Both search methods follow the same path. Text
 * changes are debounced for 500 ms on the io scheduler, and each settled query is switched into a
 * network request. The results are mapped to display models, and a BaseObserver delivers them to
 * the view if one is still attached. An empty query yields an empty list without calling the API.
 * After an error, the observer waits for the next edit of the same field and then builds the whole
 * chain again.
 */
package app.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import app.di.BasePresenter;
import app.di.Presenter;
import app.network.api.PropertyApiClient;
import app.util.picker.AnimationUtil;
import app.view.BillSearchView;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.pay.BillSearchDetailModel;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;
import com.eltalix.smart.property.model.pay.OrderQueryRequestModel;
import com.eltalix.smart.property.model.pay.OrderRefundRequestModel;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;

/**
 * Presenter for a BillSearchView; every delivery to the view first checks that getView() is not
 * null.
 */
public class BillSearchPresenter extends BasePresenter<BillSearchView> {

    /**
     * The App argument is not stored, and the presenter declares no fields of its own.
     */
    public BillSearchPresenter(App application) {

    }

    /**
     * Order search: each call adds its own subscription to the field's text stream, and results
     * reach the view through showBillDetails.
     */
    public void searchOrders(EditText searchEdittext, boolean isShow){
        // search only after the input has been idle for 500 ms
        RequestHelper.subscribe(
                RxTextView.textChanges(searchEdittext).
                         debounce(500, TimeUnit.MILLISECONDS, Schedulers.io()).switchMap(new Function<CharSequence, ObservableSource<List<OrderListDetailModel.ResultBean>>>() {
                    @Override
                    public ObservableSource<List<OrderListDetailModel.ResultBean>> apply(CharSequence charSequence) throws Exception {
                        // switchMap drops the in-flight request when a newer query arrives, so a
                        // slow response for "ab" cannot overwrite the results for "abc". A cleared
                        // field emits an empty list, which clears the view without a network call.
                        if (TextUtils.isEmpty(charSequence)) return Observable.just(new ArrayList<OrderListDetailModel.ResultBean>());

                        OrderQueryRequestModel orderQueryRequestModel = new OrderQueryRequestModel();
                        orderQueryRequestModel.setSearch(charSequence.toString());

                        Map<String, Object> data = new HashMap<>();
                        // Asks for page 1 with a page size of 100000, so one page carries every
                        // match up to that many.
                        data.put("pageNumber", 1);
                        data.put("pageSize", 100000);
                        return PropertyApiClient.getInstance().getOrderList(orderQueryRequestModel.toRequestBody(), data);
                    }
                }).map(new Function<List<OrderListDetailModel.ResultBean>, List<BillSearchDetailModel>>() {
                    @Override
                    public List<BillSearchDetailModel> apply(List<OrderListDetailModel.ResultBean> resultBeans) throws Exception {
                        List<BillSearchDetailModel> models = new ArrayList<>();

                        // Beans with a null or empty title are skipped, so the model list can be
                        // shorter than the response.
                        for (OrderListDetailModel.ResultBean bean : resultBeans) {
                            if (!TextUtils.isEmpty(bean.getTitle())) {
                                BillSearchDetailModel billSearchDetailModel = new BillSearchDetailModel(bean.getTitle());
                                // Match positions are computed against the field's current trimmed
                                // text, read at mapping time. For example, a field holding " ab "
                                // is matched as "ab".
                                billSearchDetailModel.setIncludeIndexList(AnimationUtil.indexesOf(bean.getTitle(), searchEdittext.getText().toString().trim()));
                                models.add(billSearchDetailModel);
                            }
                        }

                        return models;
                    }
                }), new BaseObserver<List<BillSearchDetailModel>>(BillSearchPresenter.this){

                    @Override
                    public void onNext(List<BillSearchDetailModel> searchDetailModels) {
                        // The base handling runs before the view is touched.
                        super.onNext(searchDetailModels);
                        // The view can be detached by the time a response arrives; without this
                        // check the update would be made on a null view.
                        if (getView() != null) {
                            getView().showBillDetails(searchDetailModels);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // By this point the Rx chain has terminated, so later text changes no
                        // longer reach it until a new subscription is made.
                        super.onError(ex);
                        // After an error, the next text change starts a fresh search on the same
                        // field, so the search keeps reacting to typing after a failed request.
                        RxTextView.textChanges(searchEdittext).skipInitialValue().take(1).subscribe(new Consumer<CharSequence>() {
                            @Override
                            public void accept(CharSequence charSequence) throws Exception {
                                // A fresh subscription to textChanges emits the field's current
                                // text, so the edited query is searched once the 500 ms debounce
                                // passes.
                                searchOrders(searchEdittext, false);
                            }
                        });
                    }

                }.setShow(false)
        );
    }

    /**
     * Refund search: the same pipeline as searchOrders, but it queries refund statuses and matches
     * on refund titles.
     */
    public void searchRefunds(EditText searchEdittext, boolean isShow){
        // search only after the input has been idle for 500 ms
        RequestHelper.subscribe(
                RxTextView.textChanges(searchEdittext).
                        debounce(500, TimeUnit.MILLISECONDS, Schedulers.io()).switchMap(new Function<CharSequence, ObservableSource<List<RefundStatusDetailModel.ResultBean>>>() {
                    @Override
                    public ObservableSource<List<RefundStatusDetailModel.ResultBean>> apply(CharSequence charSequence) throws Exception {
                        // A cleared field yields an empty list, so the view is cleared without a
                        // request; switchMap still cancels any older request.
                        if (TextUtils.isEmpty(charSequence)) return Observable.just(new ArrayList<RefundStatusDetailModel.ResultBean>());

                        OrderRefundRequestModel orderRefundRequestModel = new OrderRefundRequestModel();
                        // The query text is sent as the refund title.
                        orderRefundRequestModel.setTitle(charSequence.toString());

                        Map<String, Object> data = new HashMap<>();
                        // Same single large page as the order search: page 1 with up to 100000
                        // entries.
                        data.put("pageNumber", 1);
                        data.put("pageSize", 100000);
                        return PropertyApiClient.getInstance().getRefundStatusList(orderRefundRequestModel.toRequestBody(), data);
                    }
                }).map(new Function<List<RefundStatusDetailModel.ResultBean>, List<BillSearchDetailModel>>() {
                    @Override
                    public List<BillSearchDetailModel> apply(List<RefundStatusDetailModel.ResultBean> resultBeans) throws Exception {
                        List<BillSearchDetailModel> models = new ArrayList<>();

                        for (RefundStatusDetailModel.ResultBean bean : resultBeans) {
                            // Entries without a refund title are left out of the results.
                            if (!TextUtils.isEmpty(bean.getRefundTitle())) {
                                BillSearchDetailModel billSearchDetailModel = new BillSearchDetailModel(bean.getRefundTitle());
                                // Match positions use the field's current trimmed text rather than
                                // the query that produced this response.
                                billSearchDetailModel.setIncludeIndexList(AnimationUtil.indexesOf(bean.getRefundTitle(), searchEdittext.getText().toString().trim()));
                                models.add(billSearchDetailModel);
                            }
                        }

                        return models;
                    }
                }), new BaseObserver<List<BillSearchDetailModel>>(BillSearchPresenter.this){

                    @Override
                    public void onNext(List<BillSearchDetailModel> searchDetailModels) {
                        super.onNext(searchDetailModels);
                        // Skips the update when no view is attached.
                        if (getView() != null) {
                            getView().showBillDetails(searchDetailModels);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The failed chain is finished; only the re-subscription below keeps the
                        // field searchable.
                        super.onError(ex);
                        // After an error, the next text change starts a fresh refund search on the same field.
                        RxTextView.textChanges(searchEdittext).skipInitialValue().take(1).subscribe(new Consumer<CharSequence>() {
                            @Override
                            public void accept(CharSequence charSequence) throws Exception {
                                // Re-entering searchRefunds rebuilds the debounced chain, which
                                // picks up the field's current text.
                                searchRefunds(searchEdittext, false);
                            }
                        });
                    }

                }.setShow(false)
        );
    }

}
