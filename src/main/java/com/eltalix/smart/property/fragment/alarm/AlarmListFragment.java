/*
 * Shows a pull-to-refresh, load-more list of alarm items for one project, optionally narrowed by a
 * status code taken from the fragment arguments. initArgs reads the arguments, registers with
 * AlarmStatusObservable and builds the adapter. initView wires the refresh layout and the list,
 * then asks the presenter for the first page. initData attaches the pull and load-more handlers.
 * getRequest and getAdapter are the IKeyAppListProxy.IAppListView hooks that supply the query map
 * and the list target. refreshPending is raised before every load and only cleared in onRefresh.
 */
package com.eltalix.smart.property.fragment.alarm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.model.IKeyAppListProxy;
import com.eltalix.smart.property.model.alarm.AlarmListDetailModel;
import com.eltalix.smart.property.model.observer.AlarmStatusObservable;
import com.eltalix.smart.property.widget.AnimationRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.adapter.AlarmListAdapter;
import e.n.a.a.view.EmptyCallback;
import e.n.a.a.view.Refreshable;
import app.presenter.AlarmListPresenter;
import app.ui.widget.DividerDecoration;
import app.annotation.Order;
import app.list.ListView;
import app.util.LogUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Order(R.layout.fragment_alarm_list_layout)
public class AlarmListFragment extends BaseMvpFragment<AlarmListPresenter> implements IKeyAppListProxy.IAppListView, AlarmListAdapter.AlarmListCallback, Refreshable {

    /**
     * The four view fields are filled by AlarmListFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two points.
     */
    @BindView(R.id.feetRecyclerView)
    public AnimationRecyclerView feetRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * This is the backing list the adapter is constructed over in initArgs.
     */
    public List<MultiItemEntity> resultList;
    public AlarmListAdapter adapter;

    /**
     * projectId comes from "string_key" and statusType from "int_key" in the arguments, and both
     * feed getRequest.
     */
    public String projectId;
    public int statusType;

    /**
     * isAllowShowProgressUI reports this value. It starts true, pull and load-more gestures set it
     * false, and only filterByStatus sets it true again.
     */
    public boolean allowShowProgress = true;

    // 是否有数据请求正在进行
    public boolean refreshPending = false;

    @Override
    public void initArgs() {
        super.initArgs();

        // Registers with the status observable singleton. The matching removeNotify in onDestroy
        // stops the singleton from keeping a reference to a destroyed fragment.
        AlarmStatusObservable.getInstance().addNotify(this);

        // getArguments() must not be null here. A missing "int_key" reads as 0, which getRequest
        // treats as no status filter.
        statusType = getArguments().getInt("int_key");

        projectId = getArguments().getString("string_key");

        resultList = new ArrayList<>();
        // The adapter is created here because initView later hands it to the RecyclerView, so
        // initArgs has to run before initView.
        adapter = new AlarmListAdapter(resultList);
        adapter.setCallback(this);

    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }
        });
        // 下拉刷新与加载更多
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Loads started by a gesture clear allowShowProgress, and it stays false until
                // filterByStatus sets it again.
                allowShowProgress = false;
                refreshPending = true;
                // presenterOfFragment and presenterFromFragment both simply return the presenter
                // field.
                presenterOfFragment(AlarmListFragment.this).loadRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                allowShowProgress = false;
                refreshPending = true;
                presenterFromFragment(AlarmListFragment.this).loadMoreData();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Turns off overscroll bounce and drag so the list stops at its edges, while refresh and
        // load-more stay enabled.
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableRefresh(true);

        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        feetRecyclerView.setNestedScrollingEnabled(true);
        feetRecyclerView.setLayoutManager(manager);
        feetRecyclerView.setAdapter(adapter);
        // 添加分割线
        feetRecyclerView.addItemDecoration(new DividerDecoration(getHostActivity(), 0, ScreenUtils.dpToPx(5.0F), Color.parseColor("#2E3139"), ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F)));
        // The first page is requested through loadMoreData, and refreshPending is raised first so
        // isRefreshPending reports true while it runs.
        refreshPending = true;
        presenter.loadMoreData();
    }

    @Override
    public void initView() {
        buildComponent().injectAlarmListFragment(this);
    }

    @Override
    public boolean isAllowDealErrorUI() {
        // Returning true lets the base class take over error display; onErrorReload below restarts
        // loading with a refresh.
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        refreshPending = true;
        presenter.loadRefreshData();
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    public static AlarmListPresenter presenterOfFragment(AlarmListFragment alarmListFragment) {
        return alarmListFragment.presenter;
    }

    public static AlarmListPresenter presenterFromFragment(AlarmListFragment alarmListFragment) {
        return alarmListFragment.presenter;
    }

    /**
     * The adapter is returned as a ListView of ResultBean, so AlarmListAdapter has to satisfy that
     * type.
     */
    @Override
    public ListView<AlarmListDetailModel.ResultBean> getAdapter() {
        return adapter;
    }

    /**
     * Builds the query as a TreeMap, so keys stay sorted (checkStatuses, deviceTypes, projectId).
     * With statusType 0 no checkStatuses entry is added, 2 maps to "1,2,3", and any other value is
     * sent as its own digits, so 1 becomes "1" and 5 becomes "5".
     */
    @Override
    public Map getRequest() {
        Map map = new TreeMap<String, String>();// 初始化map
        map.put("deviceTypes", "AHU1001");
        map.put("projectId", projectId);
        if (statusType != 0) {
            if (statusType == 2) {
                map.put("checkStatuses", "1,2,3");
            } else {
                map.put("checkStatuses", statusType + "");
            }
        }

        return map;
    }

    /**
     * This only raises refreshPending. It sets the bar to GONE, just as hideProgress does.
     */
    @Override
    public void showProgress() {
        refreshPending = true;
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return allowShowProgress;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Entry point of the Refreshable interface: it reloads the first page the same way
     * onErrorReload does.
     */
    @Override
    public void refresh() {
        refreshPending = true;
        presenter.loadRefreshData();
    }

    /**
     * This is the only place refreshPending goes back to false after it starts out false in its
     * initializer.
     */
    @Override
    public void onRefresh() {
        refreshPending = false;
    }

    /**
     * The observer is removed before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        AlarmStatusObservable.getInstance().removeNotify(this);
        super.onDestroy();
    }

    public void onDeviceEvent(EmptyCallback emptyCallback) {

    }

    @Override
    public void hideNoNetWorkView() {

    }

    /**
     * Synchronized, so two calls on this fragment cannot run at once. A null or empty string
     * clears the shown rows, shows noDataTxt and returns without loading. Any other string turns
     * progress display back on and reloads the first page. The string does not change statusType,
     * so the request still uses the filter from the arguments.
     */
    public synchronized void filterByStatus(String statusStr) {
        // 状态为空时清空列表
        if (TextUtils.isEmpty(statusStr)) {
            // Clears the adapter's own data list in place, then notifies so the RecyclerView drops
            // every row.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            noDataTxt.setVisibility(View.VISIBLE);
            return;
        }

        if (statusStr.contains(",")) {
            statusStr.split(",");
            for (MultiItemEntity entity : adapter.getData()) {
                if (entity instanceof AlarmListDetailModel.ResultBean) {
                }
            }
        }

        allowShowProgress = true;
        refreshPending = true;
        presenter.loadRefreshData();
    }

    @Override
    public void onLoadDataEnd(boolean currentPageIsEmpty) {
    }

    /**
     * Shows noDataTxt when isVisible is true and hides it otherwise, logging the flag each time.
     */
    @Override
    public void showDataFlag(boolean isVisible) {
        LogUtils.info("showDataFlag = " + isVisible);
        if (isVisible) {
            noDataTxt.setVisibility(View.VISIBLE);
        } else {
            noDataTxt.setVisibility(View.GONE);
        }
    }

}
