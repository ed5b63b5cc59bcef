/*
 * Searches the spaces of one building as the user types and lists the results. initBeforeContent
 * reads the building from the launching intent and creates the adapter; initData attaches that
 * adapter to the list and then starts searchSpaces. Each change to the search text waits 500 ms
 * for typing to stop and then requests the building's spaces, filtered by name when the text is
 * not blank. The nested response is flattened into one list of items, each tagged with its floor
 * and the positions where the keyword matches, and the list is shown in place of a no-result
 * notice. On error a new subscription is built with skipCurrentText set, so the text already in
 * the field is not sent again.
 */
package com.eltalix.smart.property.activity.smart;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.LinearLayoutDividerDecorate;

import app.adapter.SpaceSearchAdapter;
import app.network.api.PropertyApiClient;
import app.util.picker.AnimationUtil;
import app.util.picker.HtmlTagHandler;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.subscription.SubscriptionHost;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_energize_space_search_layout)
public class EnergizeSpaceSearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.cancelBtn)
    public Button cancelBtn;

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;


    @BindView(R.id.searchEdit)
    public EditText searchEdit;

    @BindView(R.id.deleteBtn)
    public ImageView deleteBtn;



    @BindView(R.id.searchResultImg)
    public ImageView searchResultImg;


    @BindView(R.id.noDataNoticeTxt)
    public TextView noDataNoticeTxt;


    /**
     * The building whose id is sent as buildingId on every request; it is set in
     * initBeforeContent, so searchSpaces must not run before that.
     */
    public SmartHardProjectFloorShopModel floorShop;

    /**
     * The list the adapter is built with; results reach the adapter through setNewData, not
     * through this field.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> items;
    public SpaceSearchAdapter adapter;


    /**
     * Written inside switchMap, which runs on the Schedulers.io thread that debounce emits on, not
     * on the main thread.
     */
    public boolean keywordEmpty;

    /**
     * While false, the text present when searchSpaces subscribes is queried at once; retrySearch
     * sets it to true.
     */
    private boolean skipCurrentText;



    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            onBackPressed();

        } else if (id == R.id.deleteBtn) {
            // Clearing the field is itself a text change, so after the debounce a request goes out
            // without spaceName.
            searchEdit.setText("");
        }
    }


    @Override
    public void onDestroy() {
        AnimationUtil.release(this);
        super.onDestroy();
    }


    public final void searchSpaces(final EditText editText) {
        // textChanges emits the current text first unless skipInitialValue drops it. debounce
        // passes a value only after 500 ms with no newer one, and switchMap discards the pending
        // response for an older keyword. For example, typing "A" and then "Ab" within 500 ms
        // produces a single request, for "Ab".
        Observable<List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>> observable = (skipCurrentText ? RxTextView.textChanges(editText).skipInitialValue() : RxTextView.textChanges(editText)).debounce(500L, TimeUnit.MILLISECONDS, Schedulers.io()).switchMap(new Function<CharSequence, ObservableSource<? extends List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>>>() {
            @Override
            public ObservableSource<List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>> apply(final CharSequence keyword) throws Exception {
                keywordEmpty = TextUtils.isEmpty(keyword);
                LogUtils.info("keyword =SceneEnergizeSpaceModel= ");
                CernoHttpCommonRequest request = new CernoHttpCommonRequest();
                request.put("buildingId", floorShop.getId());
                if (!keywordEmpty) {
                    // The name filter is trimmed, but the match search below uses the untrimmed
                    // keyword.
                    request.put("spaceName", keyword.toString().trim());
                }
                return PropertyApiClient.getInstance().getEnergizeSpace(request.toRequestBody()).map(new Function<SceneEnergizeSpaceModel, List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>>() {
                    @Override
                    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> apply(final SceneEnergizeSpaceModel energizeSpaceModel) throws Exception {
                        // Builds the output from the floors in response order, each followed by
                        // its items in order; floors with null children add nothing.
                        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childrenItems = new ArrayList<>();
                        if (energizeSpaceModel
                                .getChildren() != null) {
                            for (SceneEnergizeSpaceModel.ChildrenBean parent :
                                    energizeSpaceModel
                                            .getChildren()) {
                                if (parent
                                        .getChildren() == null) {
                                    continue;
                                }

                                //floor
                                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean item : parent
                                        .getChildren()) {
                                    // Copies the floor label onto each item, because the floor
                                    // grouping is lost once the lists are merged.
                                    item.setFloor(parent.getLabel());

                                    //find include matches
                                    if (!TextUtils.isEmpty(item.getLabel())) {
                                        // Match positions are stored only when the label contains
                                        // the raw keyword; items without a match still pass
                                        // through unchanged.
                                        if (item.getLabel().contains(keyword.toString())) {
                                            item.setIncludeIndexList(AnimationUtil.indexesOf(item.getLabel(), keyword.toString()));
                                        }
                                    }

                                }
                                // Every item of the floor is added, matched or not, so the
                                // filtering comes only from the spaceName sent to the server.
                                childrenItems.addAll(parent.getChildren());
                            }
                        }
                        return childrenItems;
                    }
                });
            }
        });

        getContext();
        // The activity is a SubscriptionHost, so this cast always succeeds.
        SubscriptionHost requestHost = (SubscriptionHost) this;
        RequestHelper.subscribe(observable, new BaseObserver<List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>>(requestHost) {
            @Override
            public void onNext(List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
                super.onNext(data);
                // The highlight keyword is read from the field when the result arrives, not taken
                // from the request that produced it.
                adapter.setKeyword(editText.getText().toString().trim());
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
                // A null or empty result hides nothing from the adapter but shows the image and
                // the notice, with the current trimmed text formatted into the HTML.
                if (data != null && data.size() != 0) {
                    noDataNoticeTxt.setVisibility(View.GONE);
                    searchResultImg.setVisibility(View.GONE);
                } else {
                    searchResultImg.setVisibility(View.VISIBLE);
                    noDataNoticeTxt.setVisibility(View.VISIBLE);
                    String str = String.format("找不到任何“</font><font  color='#66FFFFFF' size='14'>%1$s</font>”的内容", editText.getText().toString().trim());
                    noDataNoticeTxt.setText(Html.fromHtml(str, null, new HtmlTagHandler()));

                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.info("keyword =SceneEnergizeSpaceModel= " + e.getLocalizedMessage());
                super.onError(e);
                // the stream has ended, so subscribe to the text changes again
                EnergizeSpaceSearchActivity.retrySearch(EnergizeSpaceSearchActivity.this, editText);
            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Runs a whole new subscription. The current text is skipped, so only the next keyword the
     * user enters is queried.
     */
    public static void retrySearch(EnergizeSpaceSearchActivity activity, final EditText editText) {
        // The flag must be set before searchSpaces runs, because it decides whether
        // skipInitialValue is applied.
        activity.skipCurrentText = true;
        activity.searchSpaces(editText);
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }


    @Override
    public void initBeforeContent() {
        super.initBeforeContent();

        // The launching intent must carry the building under "serial_key", or every later request
        // has no building to read an id from.
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");

        items = new ArrayList<>();
        adapter = new SpaceSearchAdapter(R.layout.item_energize_space_search_layout, items);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        cancelBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        recyclerView.addItemDecoration(new LinearLayoutDividerDecorate(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The search starts last, after the adapter is attached, because each result is written
        // straight into that adapter.
        EnergizeSpaceSearchActivity.this.searchSpaces(searchEdit);
    }

}
