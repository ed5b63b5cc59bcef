/*
 * Shows one smart switch device and sends commands to its switch items. When the inherited detail
 * load finishes, onDetailLoaded fills the name and location labels and refills the horizontal list
 * with the device's switch items. Taps go through onClick, which sends one value to every listed
 * item, reloads the detail, or closes the screen, setting RESULT_OK first when commandApplied is
 * set. Per-item toggles arrive through onSwitchStateChanged and are sent only when refreshEnabled
 * is true, a flag read from the launching Intent. initBeforeContent creates the adapter, which
 * initListeners and initData then use, and initData starts the first load.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.hard.SmartCommandRequestModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;

import app.adapter.SwitchAdapter;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import app.util.LogUtils;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_smart_switch_detail_layout)
public class SmartSwitchDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener, SwitchAdapter.SwitchListener {
    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;

    @BindView(R.id.backImg)
    public ImageView backImg;

    @BindView(R.id.nameTxt)
    public TextView nameTxt;

    @BindView(R.id.locationTxt)
    public TextView locationTxt;
    @BindView(R.id.offLayout)
    public ConstraintLayout offLayout;
    @BindView(R.id.allOnLayout)
    public RelativeLayout allOnLayout;
    @BindView(R.id.allOffLayout)
    public RelativeLayout allOffLayout;

    @BindView(R.id.updateBtn)
    public ImageButton updateBtn;

    /**
     * Created in initBeforeContent with an empty list. Its data list is cleared and refilled on
     * each detail load, and it is the source of the items for the all-on and all-off commands.
     */
    public SwitchAdapter adapter;

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();

        // Returns early with no model, so the labels and list from an earlier load stay as they
        // were.
        if (detailModel== null) {
            return;
        }

        nameTxt.setText(detailModel.getDeviceName());
        locationTxt.setText(detailModel.getFloorName() + " " + detailModel.getSpaceName());

        // Clearing first stops items from an earlier load from piling up when the update button
        // reloads the detail.
        adapter.getData().clear();
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeen = detailModel.getDeviceItemsBySwitch();
        adapter.getData().addAll(itemsBeen);
        adapter.notifyDataSetChanged();

        // With zero or one switch item the group buttons are hidden. With two or more, for example
        // three items, both are shown.
        if (itemsBeen.size() <= 1) {
            allOnLayout.setVisibility(View.GONE);
            allOffLayout.setVisibility(View.GONE);
        } else {
            allOnLayout.setVisibility(View.VISIBLE);
            allOffLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void switchToManualMode() {
        switchScene();
    }

    /**
     * Returns refreshEnabled, the same flag that gates the per-item toggles in
     * onSwitchStateChanged.
     */
    public boolean isAllowControl() {
        return refreshEnabled;
    }

    public boolean isOnline() {
        // Online state is read from the device item whose function is "online". Only the exact
        // string "1" counts, so a missing item, a null value or any other value reads as offline.
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = detailModel.getDetailModelByFunction("online");
        if (deviceItemsBean != null) {
            return "1".equals(deviceItemsBean.getValue());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allOnLayout:
                sendCommandToAll("1");
                break;
            case R.id.allOffLayout:
                sendCommandToAll("0");
                break;
            case R.id.updateBtn:
                loadDetail();
                break;
            case R.id.backImg:
                // RESULT_OK is set only when commandApplied is true; otherwise the result is left
                // at its default before finishing.
                if (commandApplied) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
        }
    }

    /**
     * Builds one request with an entry for each adapter item, carrying the item's device-item id,
     * its item id, the fixed 10 and the given value. All switches therefore change in one command,
     * and an empty list yields a request with an empty list.
     */
    public final void sendCommandToAll(String value) {
        SmartCommandRequestModel smartCommandRequest = new SmartCommandRequestModel();

        List<SmartHardEquipmentDetailModel.DeviceItemsBean> dataList = adapter.getData();
        List<SmartCommandRequestModel.SmartEquipmentModel> equipmentModels = new ArrayList<>();
        for (SmartHardEquipmentDetailModel.DeviceItemsBean item : dataList) {
            equipmentModels.add(new SmartCommandRequestModel.SmartEquipmentModel(item.getDeviceItemId()
                    , item.getItemId(), 10, value));
        }

        smartCommandRequest.setList(equipmentModels);
        sendPowerCommand(smartCommandRequest);
    }

    @Override
    public void onSwitchStateChanged(int position) {
        // Toggles are ignored unless refreshEnabled is true.
        if (!refreshEnabled) {
            return;
        }
        LogUtils.info("changeEquipmentStatus == " + refreshEnabled);
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = adapter.getItem(position);
        // The item's current isSwitchState is mapped to "1" when true and "0" when false, and it
        // is sent for that item alone.
        sendItemCommand(deviceItemsBean, deviceItemsBean.isSwitchState() ? "1" : "0");
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without an extras bundle, refreshEnabled keeps its inherited value. A bundle that
            // lacks "boolean_key" yields false.
            refreshEnabled = bundle.getBoolean("boolean_key");
        }

        List<SmartHardEquipmentDetailModel.DeviceItemsBean> dataList = new ArrayList<>();
        // initListeners and initData both dereference adapter, so it must exist before they run.
        adapter = new SwitchAdapter(R.layout.item_smart_switch_layout, dataList);
    }

    @Override
    public void onRefresh() {
        // A refresh request does not reload here; it opens the manual-mode dialog.
        showManualModeDialog();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backImg.setOnClickListener(this);
        allOnLayout.setOnClickListener(this);
        allOffLayout.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        adapter.setSwitchListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the switch items out side by side.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(layoutManager);
        floorRecyclerView.setAdapter(adapter);

        // First load of the device detail; onDetailLoaded fills the views once the load completes.
        loadDetail();
    }
}
