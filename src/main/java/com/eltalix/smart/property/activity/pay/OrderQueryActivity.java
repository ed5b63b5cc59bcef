/*
 * A filter screen offering two single-choice grids, one of time ranges and one of order statuses,
 * both built from fixed lists that OrderQueryCheckModel supplies. initBeforeContent creates both
 * adapters, so they must exist before initListeners wires their item clicks and initData attaches
 * them to the two grid RecyclerViews. Reset unchecks both grids. Confirm refuses to close with a
 * toast while nothing is checked; otherwise it returns the checked ids as the "order_time" and
 * "order_status" string extras with RESULT_OK. A grid with no selection contributes an empty
 * string.
 */
package com.eltalix.smart.property.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.pay.OrderQueryCheckModel;
import com.eltalix.smart.property.widget.LinearLayoutCommonDividerDecorate;

import app.adapter.OrderQueryCheckAdapter;

import java.util.List;

import app.annotation.Order;
import app.util.ToastUtil;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_query_order_layout)
public class OrderQueryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.closeImg)
    public ImageView closeImg;

    @BindView(R.id.timeRecyclerView)
    public FeedRootRecyclerView timeRecyclerView;

    @BindView(R.id.statusRecyclerView)
    public FeedRootRecyclerView statusRecyclerView;

    @BindView(R.id.resetBtn)
    public Button resetBtn;

    @BindView(R.id.sureBtn)
    public Button sureBtn;

    /**
     * Filled from the "int_key" extra in initBeforeContent; stays 0 until then.
     */
    public int queryType = 0;

    /**
     * Both adapters share the same item layout and the same single-check behaviour, differing only
     * in their data list.
     */
    public OrderQueryCheckAdapter timeAdapter;
    public OrderQueryCheckAdapter statusAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeImg:
                finish();
                break;
            case R.id.resetBtn:
                // Only check flags are cleared; the screen stays open and nothing is returned
                // until Confirm is pressed.
                statusAdapter.clearChecked();
                timeAdapter.clearChecked();
                break;
            case R.id.sureBtn:
                // At least one of the two groups must have a checked item; pressing Confirm with
                // both empty only shows the toast and keeps the screen open.
                if (!timeAdapter.hasCheckedItem() && !statusAdapter.hasCheckedItem()) {
                    ToastUtil.makeText(OrderQueryActivity.this, getResources().getString(R.string.please_check_filter)).show();
                } else {
                    Bundle bundle = new Bundle();
                    // The id is turned into a string with + "", and an unchecked group gives "".
                    // For example, time id 3 checked with no status checked yields order_time "3"
                    // and order_status "".
                    bundle.putString("order_time", timeAdapter.getCheckedItem() == null ? "" : (timeAdapter.getCheckedItem().getId() + ""));
                    bundle.putString("order_status", statusAdapter.getCheckedItem() == null ? "" : (statusAdapter.getCheckedItem().getId() + ""));
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // getExtras() returns null when the launching intent carried no extras, so callers must
        // always pass "int_key".
        Bundle bundle = getIntent().getExtras();
        queryType = bundle.getInt("int_key");
        List<OrderQueryCheckModel> queryDateList = OrderQueryCheckModel.getSearchDate();
        timeAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, queryDateList);

        List<OrderQueryCheckModel> statusList = OrderQueryCheckModel.getOrderStatus();
        statusAdapter = new OrderQueryCheckAdapter(R.layout.item_order_query_time_layout, statusList);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        closeImg.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every item before checking the tapped one keeps at most one item
                // checked per grid. Tapping the already-checked item leaves it checked.
                timeAdapter.clearChecked();
                ((OrderQueryCheckModel) timeAdapter.getData().get(position)).setChecked(true);
                // A full refresh is used because clearChecked may have changed any cell, not just
                // the tapped position.
                timeAdapter.notifyDataSetChanged();
            }
        });

        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                statusAdapter.clearChecked();
                ((OrderQueryCheckModel) statusAdapter.getData().get(position)).setChecked(true);
                statusAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Each grid gets its own GridLayoutManager because a layout manager can serve only one
        // RecyclerView. Both grids show three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        timeRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the grid scrolls with its parent instead of on its own.
        timeRecyclerView.setNestedScrollingEnabled(false);
        timeRecyclerView.setHasFixedSize(true);
        timeRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this, 10, 10, 10, 0xffffff, true, true));

        timeRecyclerView.setAdapter(timeAdapter);


        GridLayoutManager statusLayoutManager = new GridLayoutManager(this, 3);
        statusRecyclerView.setLayoutManager(statusLayoutManager);
        statusRecyclerView.setNestedScrollingEnabled(false);
        statusRecyclerView.setHasFixedSize(true);
        statusRecyclerView.addItemDecoration(new LinearLayoutCommonDividerDecorate(this, 10, 10, 10, 0xffffff, true, true));

        statusRecyclerView.setAdapter(statusAdapter);
    }

    @Override
    public void setStatusBar() {
        // Overrides the base status bar with a fixed dark colour and a statusBarAlpha of 0.
        com.jaeger.library.StatusBarUtil.setColor(this, this.getResources().getColor(R.color.gray_ff363a43), 0);
    }
}
