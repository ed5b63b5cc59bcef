/*
 * Edits a replacement scene for one device. The list has two rows: a header at position 0 that
 * holds the scene name and space, and a device row at position 1 that holds the device's
 * equipment. Picking a piece of equipment opens a detail screen with its current values, and the
 * JSON result writes new values back into that equipment. Saving checks the name, builds a scene
 * request from the header and every device item, submits it, and returns the request as JSON.
 * clickedIndex is the state shared between a pick and the result that follows it.
 */
package com.eltalix.smart.property.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditRequestModel;
import com.eltalix.smart.property.model.scene.edit.SceneReplaceEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneReplaceEditItemModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import app.adapter.SceneReplaceAdapter;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import e.n.a.a.view.EquipmentSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ToastUtil;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 编辑 置换场景
 */
@Order(R.layout.activity_edit_replace_intelligent_scene_layout)
public class EditChangeReplaceSceneActivity extends BaseActivity implements View.OnClickListener, EquipmentSelectListener {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;

    @BindView(R.id.replaceTxt)
    public TextView replaceTxt;

    @BindView(R.id.editBtn)
    public Button editBtn;

    @BindView(R.id.noticeLayout)
    public ConstraintLayout noticeLayout;

    /**
     * onActivityResult and saveScene cast positions 0 and 1 to the header and device row types, so
     * the list must keep that order.
     */
    public SceneReplaceAdapter adapter;

    /**
     * Read from the "default_project" extra and used to build both list rows.
     */
    public SmartHardEquipmentModel device;

    /**
     * Fixed to CUSTOMETYPE in initBeforeContent, so saveScene always builds tasks.
     */
    public SceneTypeEnum sceneType;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();

        this.sceneType = SceneTypeEnum.CUSTOMETYPE;
        SmartHardProjectFloorShopModel project = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        this.device = (SmartHardEquipmentModel) getIntent().getExtras().getSerializable("default_project");

        // Order matters: the header comes first and the device row second, matching the fixed
        // positions read later.
        List<MultiItemEntity> datas = new ArrayList<>();
        datas.add(SceneReplaceEditHeadModel.getInstance(device));
        datas.add(SceneReplaceEditItemModel.getInstance(device));
        this.adapter = new SceneReplaceAdapter(datas);
        this.adapter.setListener(this);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Remembers which equipment was picked, so that onActivityResult knows which device list entry
     * to update.
     */
    public int clickedIndex = 0;

    /**
     * Called by the adapter when equipment is picked. It copies each of the equipment's items into
     * a name/value pair, with the tuya code as the name, and opens the detail screen that matches
     * its type.
     */
    @Override
    public void onEquipmentSelected(int index, SmartHardEquipmentModel.ListBean listBean) {
        clickedIndex = index;
        LogUtils.info("changeSceneDeviceStatus == " + index + "," + new Gson().toJson(listBean));

        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        List<SwitchMulDetailModel> switchMulModels = new ArrayList<>();
        for (SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean : listBean.getDeviceItems()) {
            SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
            switchMulDetailModel.setName(deviceItemsBean.getTuyaCode());
            switchMulDetailModel.setValue(deviceItemsBean.getValue());
            switchMulModels.add(switchMulDetailModel);
        }
        bundle.putSerializable("equipment_status_list", (Serializable) switchMulModels);

        // Air-conditioner equipment opens its own screen with request code 10009 and receives only
        // the status list and type.
        if("kt".equals(listBean.getType())) {
            Intent airIntent = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", (Serializable) switchMulModels);

            bundle.putString("equipment_type_key", "kt");
            airIntent.putExtras(bundle);

            startActivityForResult(airIntent, 10009);

        } else {
            // Item types 4, 11 and 12 map to type strings; any other type sends an empty string.
            int type = listBean.getItemType();
            String equipmentType = "";
            switch (type) {
                case 4:
                    equipmentType = "kg";
                    break;

                case 11:
                    equipmentType = "tyy";
                    break;

                case 12:
                    equipmentType = "cl";
                    break;
            }

            // The multi-switch screen also receives the scene type and the equipment count, and it
            // uses request code 10008.
            bundle.putString("equipment_type_key", equipmentType);
            bundle.putSerializable("enum_key", this.sceneType);
            bundle.putSerializable("equipment_status_list", (Serializable) switchMulModels);
            bundle.putInt("int_key", listBean.getEquipmentNum());

            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        }
    }

    /**
     * Both request codes are handled the same way, because the result is applied to the equipment
     * recorded in clickedIndex.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("onActivityResult = " + requestCode + "," + resultCode);

        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String equipmentDetailModel = bundle.getString("string_key");
            LogUtils.info("equipmentDetailModel = " + equipmentDetailModel);

            // Expects "string_key" to hold a JSON array of name/value items, the same shape as the
            // pairs sent out.
            List<SceneEditHeadModel.ConfigBean.ItemsBean> configBeans =
                    new Gson().fromJson(equipmentDetailModel,
                            new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                            }.getType());

            SceneReplaceEditItemModel sceneReplaceEditItemModel = (SceneReplaceEditItemModel) adapter.getData().get(1);
            SmartHardEquipmentModel.ListBean listBean = sceneReplaceEditItemModel.getDeviceList().get(clickedIndex);
            // Copies values by matching each returned name to an item's tuya code. For example, a
            // returned item named A with value 1 sets the value of the item whose tuya code is A
            // to 1, and names with no match are ignored.
            for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBeans) {
                for (SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean : listBean.getDeviceItems()) {
                    if (deviceItemsBean.getTuyaCode().equals(itemsBean.getName())) {
                        deviceItemsBean.setValue(itemsBean.getValue());
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a toast and stops if the scene name is empty; otherwise it sends the request and
     * returns it to the caller.
     */
    public final void saveScene() {
        SceneReplaceEditHeadModel headModel = (SceneReplaceEditHeadModel) adapter.getData().get(0);
        SceneReplaceEditItemModel itemModel = (SceneReplaceEditItemModel) adapter.getData().get(1);
        if (TextUtils.isEmpty(headModel.getSceneName())) {
            ToastUtil.makeText(this, "请输入情景名称").show();
            return;
        }

        SceneEditRequestModel request = new SceneEditRequestModel();

        // The project id is taken from AppConstants.version.
        request.setProjectId(AppConstants.version);
        List<String> spaceIds = new ArrayList<>();
        request.setName(headModel.getSceneName());

        // The scene covers a single space, the one chosen in the header.
        spaceIds.add(String.valueOf(headModel.getSpaceId()));
        request.setSpaceIds(spaceIds);

        ArrayList<SceneEditRequestModel.TaskRule> taskRules = new ArrayList<>();

        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            List<SceneEditRequestModel.TaskModel> tasks = new ArrayList<>();

            List<SmartHardEquipmentModel.ListBean> itemsBeanList = itemModel.getDeviceList();
            LogUtils.info("itemsBeanList ==  " + new Gson().toJson(itemsBeanList));
            // Creates one task per item across all devices. For example, two devices with three
            // items and one item give four tasks.
            for (SmartHardEquipmentModel.ListBean listBean : itemsBeanList) {
                for (SmartHardEquipmentModel.ListBean.DeviceItemsBean deviceItemsBean : listBean.getDeviceItems()) {
                    SceneEditRequestModel.TaskModel taskModel = new SceneEditRequestModel.TaskModel();
                    taskModel.setDeviceId(listBean.getDeviceId() + "");
                    taskModel.setItemId(deviceItemsBean.getItemId() + "");
                    // Every task gets the same delay of "10"; the ids and values are sent as
                    // strings.
                    taskModel.setDelay("10");
                    taskModel.setValue(deviceItemsBean.getValue() + "");
                    tasks.add(taskModel);
                }
            }
            request.setTasks(tasks);
        }

        request.setApp(true);
        request.setType("4");
        // taskRules is never filled, so the config sent is always an empty list.
        request.setConfig(taskRules);

        LogUtils.info("commonRequest ==  " + new Gson().toJson(request));

        // The request is submitted through the API client's deleteItem call; the screen closes
        // only in onNext, after that call succeeds.
        RequestHelper.subscribe(PropertyApiClient.getInstance().deleteItem(request.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                super.onNext(object);

                // Returns the request that was sent, as JSON under "string_key", so the caller can
                // rebuild the scene without reloading it.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", new Gson().toJson(request));
                intent.putExtras(bundle);
                EditChangeReplaceSceneActivity.this.setResult(RESULT_OK, intent);

                EditChangeReplaceSceneActivity.this.finish();
            }
        }.setShow(true).setErrorUIReference(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack: {
                finish();

                break;
            }

            case R.id.editBtn: {
                saveScene();

                break;
            }
        }
    }
}
