/*
 * Lists the scenes of one building and scene type as a single tab, with pull-to-refresh but no
 * load-more, and opens the scene editor when a summary is picked. Arguments supply the scene type,
 * tab index and building. loadScenes posts a request with the building id and type, replaces the
 * adapter contents with the result, and reports the count for the tab to an optional listener. The
 * same load runs on first view, on pull-to-refresh, on error retry, and whenever a child activity
 * returns RESULT_OK.
 */
package com.eltalix.smart.property.fragment.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EditSceneNewActivity;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.model.scene.SceneResponseTypeModel;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.SceneSummaryAdapter;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import e.n.a.a.view.SceneEditView;
import e.n.a.a.view.ValueChangeListener;
import app.ui.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ScreenUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.fragment_scene_layout)
public class SceneFragment extends BaseLazyFragment implements View.OnClickListener, SceneEditView {
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    public SceneTypeEnum sceneType = SceneTypeEnum.CUSTOMETYPE;
    public SceneSummaryAdapter adapter;
    public SceneResponseTypeModel typeModel;
    public SmartHardProjectFloorShopModel building;
    public int tabIndex;
    public ValueChangeListener statusListener;


    @Override
    public void initArgs() {
        super.initArgs();
        // building and typeModel must be present, because loadScenes dereferences both; a missing
        // argument throws NullPointerException on the first load.
        typeModel = (SceneResponseTypeModel) getArguments().getSerializable("serial_scene_type_space");
        tabIndex = (int) getArguments().getInt("int_key");
        building = (SmartHardProjectFloorShopModel) getArguments().getSerializable("serial_key");
        ArrayList<SceneSummaryResponseModel> data = new ArrayList<>();
        adapter = new SceneSummaryAdapter(R.layout.item_smart_scene_layout, data);
        adapter.setListener(this);
        adapter.setSceneType(typeModel);

    }

    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set up front from the current list. onNext sets the final visibility from the
                // result count, while onError leaves it as set here.
                noDataTxt.setVisibility((getItemCount() == 0) ? View.VISIBLE : View.GONE);
                reloadScenes();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Overwrites the CUSTOMETYPE default; if the argument is absent, getSerializable returns
        // null and sceneType becomes null.
        sceneType = (SceneTypeEnum) getArguments().getSerializable("enum_key");
        smartRefreshLayout.setEnableRefresh(true);
        // Only the refresh gesture is active, so the empty onLoadMore listener is not triggered.
        smartRefreshLayout.setEnableLoadMore(false);

        smartRefreshLayout.setEnableRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.addItemDecoration(new DividerDecoration(getHostActivity(), 0, ScreenUtils.dpToPx(0.5f), getContext().getResources().getColor(R.color.all_line_color), 0, 0));
        recyclerView.setAdapter(adapter);
        // Tells the adapter which tab it renders, using the index taken from the int_key argument.
        adapter.setPosition(tabIndex);
        loadScenes();
    }

    public int getItemCount() {
        return adapter.getData().size();
    }

    public final void loadScenes() {

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", building.getId());
        request.put("projectId", AppConstants.version);
        request.put("type", typeModel.getType());
        RequestHelper.subscribe(PropertyApiClient.getInstance().getSceneSummaryList(request.toRequestBody()), new BaseObserver<List<SceneSummaryResponseModel>>(this) {
            @Override
            public void onNext(List<SceneSummaryResponseModel> data) {
                super.onNext(data);
                // Reports the tab's count, so tab 1 returning 3 scenes calls onValueChanged(1, 3);
                // the call is skipped when no listener has been set.
                if (statusListener != null)
                    statusListener.onValueChanged(tabIndex, data.size());
                // Stops the refresh indicator, then clears and refills the adapter's own list in
                // place, so the adapter keeps the same list object.
                smartRefreshLayout.finishRefresh();
                adapter.getData().clear();
                adapter.getData().addAll(data);
                adapter.notifyDataSetChanged();
                // The final empty-text state follows the new count and overrides what onRefresh
                // set up front.
                noDataTxt.setVisibility((data.size() == 0) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the indicator is stopped but the old rows stay as they were.
                smartRefreshLayout.finishRefresh();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    public SceneTypeEnum getSceneType() {
        return sceneType;
    }


    @Override
    public View getCustomLoadingView() {

        View contentView = LayoutInflater.from(getHostActivity()).inflate(R.layout.default_scene_loading_layout, null);
        ImageView loadImg = contentView.findViewById(R.id.loadImg);
        // The cast requires loadImg's parent in that layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadImg.getLayoutParams();

        // Centres against the screen height minus the status bar and 110 dp, then lifts the image
        // by 184 dp. With integer pixels, a height of 2000, a status bar of 60 and density 3 (110
        // dp = 330, 184 dp = 552) give (2000 - 60 - 330) / 2 - 552 = 805 - 552 = 253.
        params.topMargin = (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(getHostActivity()) - ScreenUtils.dpToPx(110.0f)) / 2 - ScreenUtils.dpToPx(184.0f);

        loadImg.setLayoutParams(params);
        return contentView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("intentEditStatus = " + resultCode + "," + requestCode);
        // requestCode is not checked, so any child activity returning RESULT_OK reloads the list,
        // including the editor started from showSummary.
        if (resultCode == Activity.RESULT_OK) {
            loadScenes();
        }
    }


    @Override
    public void onRetry() {
    }

    @Override
    public void onConfigChanged(int pos, SceneEditHeadModel.ConfigBean configBean) {

    }

    @Override
    public void showSummary(SceneSummaryResponseModel summary) {
        LogUtils.info("intentEditStatus = ");
        Intent intent = new Intent(getHostActivity(), EditSceneNewActivity.class);
        Bundle bundle = new Bundle();
        // Passes the current building and the chosen summary to the editor, which is started with
        // request code 10002.
        bundle.putSerializable("default_project", building);
        bundle.putSerializable("serial_key", summary);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10002);
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    public void setStatusListener(ValueChangeListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Retrying after an error reruns the same full load.
        reloadScenes();
    }

    public void reloadScenes() {
        loadScenes();
    }
}
