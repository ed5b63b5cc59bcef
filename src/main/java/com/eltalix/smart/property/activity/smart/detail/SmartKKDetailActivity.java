/*
 * Shows one smart switch device and sends on/off commands for its status item. initData attaches
 * the adapter and calls loadDetail. onDetailLoaded then fills the name, energy value, location and
 * the rows from the shared detailModel. Row taps in onItemSwitched are ignored unless the
 * refreshEnabled flag read from the intent is true, while the all-on and all-off cases send one
 * value to every row without that check. Going back reports RESULT_OK only when commandApplied is
 * set.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.hard.SmartCommandRequestModel;
import com.eltalix.smart.property.model.hard.SmartCommandRequestModel.SmartEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel.DeviceItemsBean;

import app.adapter.DeviceDetailAdapter;

import app.annotation.Order;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 智能开关详情页面
 */
@Order(R.layout.activity_smart_kk_layout)
public class SmartKKDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener, DeviceDetailAdapter.DeviceChangeListener {

    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;

    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.locationTxt)
    public TextView locationTxt;
    @BindView(R.id.updateBtn)
    public ImageButton updateBtn;
    @BindView(R.id.deviceEleValueTxt)
    public TextView deviceEleValueTxt;

    /**
     * Holds the rows shown in floorRecyclerView, and after each load it holds at most one item,
     * the device's status item.
     */
    public DeviceDetailAdapter adapter;

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();
        // Logs whether the model is missing, and with no model the screen keeps its previous texts
        // and rows.
        LogUtils.info("smartHardEquipmentDetailModel === " + (detailModel == null));
        if (detailModel == null)
            return;
        nameTxt.setText(detailModel.getDeviceName());
        // The energy text is only updated when an Energy item exists, so an earlier value stays
        // otherwise.
        DeviceItemsBean m = detailModel.getDetailModelByFunction("Energy");
        if (m != null)
            deviceEleValueTxt.setText(m.getValue());
        DeviceItemsBean statusM = detailModel.getDetailModelByFunction("status");
        locationTxt.setText(detailModel.getFloorName() + " " + detailModel.getSpaceName());
        // The rows are cleared and refilled in place so the adapter keeps the same list, and if no
        // status item exists the list stays empty afterwards.
        adapter.getData().clear();

        List<DeviceItemsBean> list = new ArrayList<>();
        if (statusM != null)
            list.add(statusM);
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void switchToManualMode() {
        switchScene();
    }

    //用来判断  手动模式是否开启
    public boolean isSwitchEnabled() {
        return refreshEnabled;
    }

    /**
     * Returns true when the model has no online item, so an unknown state counts as online;
     * otherwise only the value "1" counts, and "0" gives false.
     */
    public boolean isOnline() {
        DeviceItemsBean status = detailModel.getDetailModelByFunction("online");
        if (status != null)
            return "1".equals(status.getValue());
        return true;
    }

    /**
     * 向列表中的全部开关发送同一状态
     *
     * @param statu 要发送的状态值
     */
    public final void sendCommandToAll(String statu) {
        SmartCommandRequestModel requestModel = new SmartCommandRequestModel();
        List<DeviceItemsBean> reqList = adapter.getData();
        List<SmartEquipmentModel> sendList = new ArrayList<>();
        for (DeviceItemsBean model : reqList) {
            // Adds one entry per adapter row, each carrying that row's device item id, its item
            // id, the fixed 10 and the same value; an empty adapter still sends a request with an
            // empty list.
            sendList.add(new SmartEquipmentModel(model.getDeviceItemId(), model.getItemId(), 10, statu));
        }

        requestModel.setList(sendList);
        sendPowerCommand(requestModel);
    }


    //下方列表更改状态
    @Override
    public void onItemSwitched(int position) {
        // Row changes are dropped while refreshEnabled is false.
        if (!refreshEnabled)
            return;
        LogUtils.info("changeEquipmentStatus == " + refreshEnabled);
        DeviceItemsBean model = adapter.getItem(position);
        boolean swithM = model.isSwitchState();
        // The row's current switch state decides the value, so a row that is on sends "1" and any
        // other row sends "0".
        String value = swithM ? "1" : "0";//透传上来的值是什么则发送什么状态
        sendItemCommand(model, value);
    }

    @Override
    public void onStateRefresh() {
        showManualModeDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allOnLayout://全开，让下方每个都为1
                sendCommandToAll("1");
                break;
            case R.id.allOffLayout://全关，让下方每个都为0
                sendCommandToAll("0");
                break;
            case R.id.updateBtn:
                loadDetail();
                break;
            case R.id.backImg:
                // The caller receives RESULT_OK only if a command was applied, and otherwise the
                // activity finishes without setting a result.
                if (commandApplied) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, refreshEnabled keeps its inherited value.
            refreshEnabled = bundle.getBoolean("boolean_key");
        }

        List<DeviceItemsBean> list = new ArrayList<>();
        // The adapter must exist by this point because initListeners and initData both use it.
        adapter = new DeviceDetailAdapter(R.layout.item_smart_kk_switch_layout, list);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backImg.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        adapter.setChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Rows are laid out horizontally, and the adapter is attached before the first loadDetail
        // call.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(linearLayoutManager);
        floorRecyclerView.setAdapter(adapter);

        loadDetail();
    }

}
