/*
 * Home tab screen: a vertical list driven by HomeChartAdapter over three fixed HomePageDetail
 * rows, a refresh layout with load-more turned off, and three image buttons that each open another
 * activity. initArgs builds the rows and the adapter. initData registers this fragment as click
 * listener and sets up the refresh layout. initView attaches the adapter to the list. onClick
 * dispatches on view id, onLazyPrepare sets the status bar, and onActivityResult logs what it
 * receives.
 */
package com.eltalix.smart.property.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.alarm.AlarmListActivity;
import com.eltalix.smart.property.activity.pay.AhuAppActivity;
import com.eltalix.smart.property.activity.smart.detail.AhuValueDetailActivity;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.model.home.HomePageDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.HomeChartAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.annotation.Order;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.fragment_home)
public class HomePageFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.monitorBtn)
    public ImageButton monitorBtn;

    @BindView(R.id.messageBtn)
    public ImageButton messageBtn;

    @BindView(R.id.editBtn)
    public ImageButton editBtn;

    /**
     * Created in initArgs and attached in initView, so initArgs has to run first for the list to
     * get a non-null adapter.
     */
    public HomeChartAdapter adapter;

    @Override
    public void initArgs() {
        super.initArgs();
        // Rows keep the order they are added: one with HomePageDetail's default type, then type 1,
        // then type 2.
        final List<MultiItemEntity> dataList = new ArrayList<>();

        HomePageDetail item = new HomePageDetail();
        dataList.add(item);
        HomePageDetail item1 = new HomePageDetail();
        item1.setType(1);
        dataList.add(item1);
        HomePageDetail item2 = new HomePageDetail();
        item2.setType(2);
        dataList.add(item2);

        // The adapter receives the three rows at construction and nothing else adds rows.
        adapter = new HomeChartAdapter(dataList);
    }

    @Override
    public void initData() {
        super.initData();

        // Each button routes to onClick below, and that method tells them apart by id.
        monitorBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        messageBtn.setOnClickListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh is on and load-more is off, so only onRefresh of the listener can be
        // triggered by a gesture.
        smartRefreshLayout.setEnableLoadMore(false);
        // 刷新监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // LinearLayoutManager built from a context lays items out vertically by default.
        floorRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        floorRecyclerView.setAdapter(adapter);
        initFloorData();
    }

    public final void initFloorData() {
    }

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        // The status bar is set each time the base lazy preparation runs.
        setStatusBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the result Intent serialized by Gson. A null Intent is written as the text "null"
        // instead of failing.
        LogUtils.info("@org.jetbrains.annotations == " + new com.google.gson.Gson().toJson(data));
    }

    @Override
    public void onClick(View view) {

        // Only the three buttons registered in initData reach this method. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.monitorBtn:
                Intent intentScan = new Intent(getHostActivity(), AhuValueDetailActivity.class);
                startActivity(intentScan);
                break;
            case R.id.messageBtn:
                Intent intentMessage = new Intent(getHostActivity(), AlarmListActivity.class);
                startActivity(intentMessage);
                break;
            case R.id.editBtn:
                LogUtils.info("editBtn");
                Intent intentAhu = new Intent(getHostActivity(), AhuAppActivity.class);
                startActivity(intentAhu);
                break;
        }
    }

    /**
     * These lifecycle overrides only delegate to the base class and add no behaviour of their own.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtils.info("onMethodCall =========");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
