/*
 * A read-only screen listing status-change entries for a bill. initBeforeContent takes the current
 * step from "int_key" and the entry list from the Serializable "serial_key" extra. It builds an
 * OrderStatusAdapter2 over that list and tells it the current step. initData then attaches the
 * adapter to a vertical list.
 */
package com.eltalix.smart.property.activity.pay;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.pay.OrderStatusChangeModel;

import app.adapter.OrderStatusAdapter2;

import java.util.List;

import app.annotation.Order;
import app.util.LogUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

@Order(R.layout.activity_bill_status_change_layout)
public class OrderStatusChangeActivity extends BaseActivity {


    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    public OrderStatusAdapter2 statusAdapter;

    public List<OrderStatusChangeModel> statusList;
    /**
     * Read from "int_key"; an absent key gives 0 from Bundle.getInt.
     */
    public int selectedStatus;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        Bundle bundle = getIntent().getExtras();
        selectedStatus = bundle.getInt("int_key");
        // The cast is unchecked, so elements of another type would fail only when the adapter
        // reads them, not here.
        statusList = (List<OrderStatusChangeModel>) (getIntent().getExtras().getSerializable("serial_key"));


        statusAdapter = new OrderStatusAdapter2(R.layout.item_bill_status_change_layout, statusList);
        // The step is set before the adapter is attached, so the first layout already reflects it.
        statusAdapter.setCurrentStep(selectedStatus);
    }


    @Override
    public TitleManager.Builder configTitle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.bill_status_change));
        return builder;
    }

    @Override
    public void initData() {
        super.initData();

        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        feetRecyclerView.setAdapter(statusAdapter);

    }



    @Override
    public void setStatusBar() {
        // Logs each time the status bar is styled, then applies the fixed colour with alpha 0.
        LogUtils.info("setStatusBar === ");

        com.jaeger.library.StatusBarUtil.setColor(this, this.getResources().getColor(R.color.gray_ff363a43), 0);

    }
}
