/*
 * Builds a new smart scene from a two-row list: row 0 holds the name, the type and the chosen
 * spaces, and row 1, once present, holds the device rules. The type picker in showItemText adds or
 * replaces row 1. onDataLoaded opens the space chooser, whose result returns through
 * onActivityResult and, for the custom type, makes loadSpaceDevices fill row 1 from the server.
 * onEquipmentDetail opens a per-device editor and remembers clickedPosition, so that the edited
 * values can be written back into the right entry of row 1. saveScene validates row 0, packs
 * spaces, rules and device tasks into a SceneAddRequestModel, and finishes with RESULT_OK on
 * success.
 */
package com.eltalix.smart.property.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddRequestModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

import app.adapter.SceneAddAdapter;
import app.annotation.Order;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil;
import app.util.picker.AnimationUtil;
import app.util.picker.ItemSelectListener;
import app.util.picker.PickerDialogs;
import e.n.a.a.view.SceneAddItemView;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * The layout resource for the screen is given through the Order annotation instead of a
 * setContentView call here.
 */
@Order(R.layout.activity_add_intelligent_scene_layout)
public class AddSceneActivity extends BaseActivity implements View.OnClickListener, SceneAddItemView {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;

    @BindView(R.id.addBtn)
    public Button addBtn;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * The backing list starts with the SceneAddModel header at index 0. Index 1, when present, is
     * a SceneAddItemModel whose contents depend on sceneType: equipment rules for the office and
     * meeting types, and device groups for the custom type.
     */
    public SceneAddAdapter sceneAdapter;

    /**
     * Stays null until a type is picked in showItemText; onDataLoaded refuses to open the space
     * chooser while it is null, and saveScene, onEquipmentDetail and onActivityResult branch on
     * whether it is CUSTOMETYPE.
     */
    public SceneTypeEnum sceneType;

    /**
     * Read from the "serial_key" extra, then handed to the adapter and passed on to the space
     * chooser.
     */
    public SmartHardProjectFloorShopModel floorShop;

    /**
     * 点击的第几个设备
     */
    public int clickedPosition = 0;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // The launching intent must carry extras that contain "serial_key"; getExtras() is used
        // directly.
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras()
                .getSerializable("serial_key");

        SmartHardEquipmentModel defaultProject = null;
        if (getIntent().getExtras().containsKey("default_project")) {
            defaultProject = (SmartHardEquipmentModel) getIntent().getExtras()
                    .getSerializable("default_project");
        }

        // The list starts with only the header row; the device row is added later by showItemText
        // or by loadSpaceDevices.
        List<MultiItemEntity> items = new ArrayList<>();
        SceneAddModel addModel = new SceneAddModel();
        items.add(addModel);
        sceneAdapter = new SceneAddAdapter(items);
        // The adapter calls back into this activity through the SceneAddItemView methods
        // showItemText, onDataLoaded and onEquipmentDetail.
        sceneAdapter.setListener(this);
        sceneAdapter.setFloorShop(floorShop);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ivBack.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;

            case R.id.addBtn:
                saveScene();
                break;

            case R.id.replaceTxt:
                showReplaceDialog(0);
                break;
        }
    }

    /**
     * Checks in order the name, the type and, for the custom type, that at least one space is
     * chosen; the first failure shows a toast and returns before any request is sent.
     */
    public final void saveScene() {
        SceneAddModel addModel = (SceneAddModel) sceneAdapter.getData().get(0);
        if (TextUtils.isEmpty(addModel.getName())) {
            ToastUtil.makeText(this, "请输入情景名称").show();
            return;
        }

        if (addModel.getSceneTypeEnum() == null) {
            ToastUtil.makeText(this, "请选择情景类型").show();
            return;
        }

        // Only the custom type needs a space. For the other types an empty space list is allowed
        // and simply yields an empty spaceIds list.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE && addModel.getSpaceModelList().get(0).getAllSpaceList().size() <= 0) {
            ToastUtil.makeText(this, "自定义类型必须选择空间").show();
            return;
        }

        SceneAddRequestModel commonRequest = new SceneAddRequestModel();

        commonRequest.setProjectId(AppConstants.version);
        List<String> spaceIdList = new ArrayList<>();
        commonRequest.setName(addModel.getName());
        // Each chosen space id is sent as a string, so id 42 becomes "42".
        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenModel : addModel.getSpaceModelList().get(0).getAllSpaceList()) {
            spaceIdList.add(childrenModel.getId() + "");
        }
        commonRequest.setSpaceIds(spaceIdList);
        List<SceneAddRequestModel.TaskRule> taskRuleList = new ArrayList<>();

        // Needs the device row at index 1, which exists after a non-custom type is picked or after
        // loadSpaceDevices succeeds.
        SceneAddItemModel itemModel = (SceneAddItemModel) sceneAdapter.getData().get(1);
        List<SceneAddItemModel.EquipmentDetailModel> equipmentList = itemModel.getSceneEquipmentList();
        // Each equipment entry becomes one TaskRule carrying its type and item rules, and the
        // whole list is sent as the config.
        for (SceneAddItemModel.EquipmentDetailModel equipmentModel : equipmentList) {
            SceneAddRequestModel.TaskRule taskRule = new SceneAddRequestModel.TaskRule();
            taskRule.setType(equipmentModel.getEquipmentType());
            taskRule.setItems(equipmentModel.getEquipmentItemRule());
            taskRuleList.add(taskRule);
        }

        // Device groups are filled in by loadSpaceDevices; when the field is null the tasks field
        // of the request stays unset.
        List<SceneAddItemModel.DeviceItemsBean> multiDeviceItems = itemModel.deviceItems;
        if (multiDeviceItems != null) {

            List<SceneAddRequestModel.TaskModel> taskModels = new ArrayList<>();

            // Flattens the groups so that every sub-item becomes one task with a fixed delay of
            // "10"; two groups with 3 and 1 sub-items give 4 tasks.
            for (SceneAddItemModel.DeviceItemsBean deviceItemsBean : multiDeviceItems) {
                for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean deviceItemsSubBean : deviceItemsBean.getDeviceItems()) {
                    SceneAddRequestModel.TaskModel taskModel = new SceneAddRequestModel.TaskModel();
                    taskModel.setDeviceId(deviceItemsSubBean.getDeviceId() + "");
                    taskModel.setItemId(deviceItemsSubBean.getItemId() + "");
                    taskModel.setId(deviceItemsSubBean.getId());
                    taskModel.setDelay("10");
                    taskModel.setValue(deviceItemsSubBean.getValue());
                    taskModels.add(taskModel);
                }
            }
            // A non-null device list that yields no tasks, with no groups or only empty groups,
            // stops the save with a toast.
            if (taskModels.size() <= 0) {
                ToastUtil.makeText(this, "本空间没有设备无法创建").show();
                return;
            }
            commonRequest.setTasks(taskModels);
        }

        // The scene type is sent as the enum's numeric code in string form.
        commonRequest.setType(addModel.getSceneTypeEnum().getCode() + "");
        commonRequest.setConfig(taskRuleList);

        LogUtils.info("commonRequest = " + new Gson().toJson(commonRequest));
        // On success the caller gets RESULT_OK and the screen closes; failures are left to
        // BaseObserver.
        RequestHelper.subscribe(PropertyApiClient.getInstance().deleteItem(commonRequest.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    /**
     * Shows a picker of three scene types and writes the choice into the header row at position.
     * It then reshapes row 1: a non-custom type gets a fresh SceneAddItemModel that replaces any
     * old one, while the custom type removes row 1 and clears the chosen spaces, so the devices
     * come back only after a new space pick.
     */
    @Override
    public void showItemText(int position, TextView nameTxt) {
        AnimationUtil.hideKeyboard(this);
        List<String> items = new ArrayList<>();
        List<SceneTypeEnum> typelist = new ArrayList<>();
        typelist.add(SceneTypeEnum.OFFICETYPE);
        typelist.add(SceneTypeEnum.MEETINGTYPE);
        typelist.add(SceneTypeEnum.CUSTOMETYPE);

        // Picker indices follow typelist order, so option1 values 0, 1 and 2 map to office,
        // meeting and custom.
        for (SceneTypeEnum sceneTypeEnum : typelist) {
            items.add(sceneTypeEnum.getName());
        }
        PickerDialogs.showPicker(this, items, nameTxt, new ItemSelectListener() {
            @Override
            public void onItemSelected(int option1) {
                // Hidden on every type change; loadSpaceDevices shows it again when a space has no
                // devices.
                noDataTxt.setVisibility(View.GONE);
                // 切换了情景类型
                sceneType = typelist.get(option1);
                ((SceneAddModel) sceneAdapter.getData().get(position)).setSceneTypeEnum(sceneType);
                sceneAdapter.setSceneType(sceneType);

                // A size of at most 1 means only the header row exists so far.
                if (sceneAdapter.getData().size() <= 1) {
                    // 非自定义类型才能添加设备
                    if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                        SceneAddItemModel itemModel = new SceneAddItemModel();
                        itemModel.setSceneTypeEnum(sceneType);
                        sceneAdapter.addData(itemModel);
                    }
                } else {
                    if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                        // 选中了自定义类型 就移除之前的一个类型
                        ((SceneAddModel) sceneAdapter.getData().get(0)).getSpaceModelList().get(0).getChildren().clear();
                        sceneAdapter.getData().remove(1);
                    } else {
                        // Switching between two non-custom types replaces row 1, so rules edited
                        // for the old type are not carried over.
                        sceneAdapter.getData().remove(1);
                        SceneAddItemModel itemModel = new SceneAddItemModel();
                        itemModel.setSceneTypeEnum(sceneType);
                        sceneAdapter.addData(itemModel);
                    }
                }
                // The direct getData().remove calls above do not notify the adapter; this full
                // refresh covers them and the additions.
                sceneAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 显示替换模式的选择对话框
     */
    public final void showReplaceDialog(int contextualModel2) {
        LogUtils.info("contextualModel == ");
        // Inflates a three-option dialog. Checking a radio button only moves the selectImg
        // indicator, and every button simply dismisses the dialog.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_three_button_dialog, null);
        TextView titleTxt = v.findViewById(R.id.titleTxt);
        CommonDialog dialog = new CommonDialog(v);

        DrawableCenterRadioButton workRadio = v.findViewById(R.id.workRadio);
        workRadio.setLeftRight(false);
        DrawableCenterRadioButton breakRadio = v.findViewById(R.id.breakRadio);
        breakRadio.setLeftRight(false);
        DrawableCenterRadioButton workOffRadio = v.findViewById(R.id.workOffRadio);
        workOffRadio.setLeftRight(false);

        dialog.setFixedSize(true);
        ImageView selectImg = v.findViewById(R.id.selectImg);
        RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
        // The same params object is captured once, changed in the listener and reapplied with
        // setLayoutParams to move the indicator.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectImg.getLayoutParams();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.workRadio:
                        // Puts the indicator's right edge at the end of the k-th button, at k*w +
                        // (k-1)*10dp. With w=100px, 10dp=30px and an image of 20px, the second
                        // button gives 200+30-20=210. breakRadio's width is used for all three, so
                        // the buttons are taken to be equal in width.
                        layoutParams.leftMargin = breakRadio.getMeasuredWidth() - selectImg.getMeasuredWidth();
                        break;
                    case R.id.breakRadio:
                        layoutParams.leftMargin = breakRadio.getMeasuredWidth() * 2 + ScreenUtils.dpToPx(10.0F) - selectImg.getMeasuredWidth();
                        break;
                    case R.id.workOffRadio:
                        layoutParams.leftMargin = breakRadio.getMeasuredWidth() * 3 + ScreenUtils.dpToPx(20.0F) - selectImg.getMeasuredWidth();
                        break;
                }
                selectImg.setLayoutParams(layoutParams);
            }
        });

        // Posted so that the first check happens after layout, when getMeasuredWidth returns real
        // widths; checking earlier would work out the margin from zero widths.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                workRadio.setChecked(true);
                workRadio.invalidate();

            }
        });
        TextView tvContinue = v.findViewById(R.id.tvContinue);
        TextView tvCancel = v.findViewById(R.id.tvCancel);

        // Both the view's own buttons and CommonDialog's continue and cancel listeners only
        // dismiss the dialog.
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        titleTxt.setText("请选择你要替换的模式");
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setContinueText(getResources().getString(R.string.exit_sure));
        dialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });

        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the space chooser with floorShop, the header's current space model and sceneType. Its
     * result comes back under request 10006, which onActivityResult handles in its final else
     * branch.
     */
    @Override
    public void onDataLoaded() {
        if (sceneType == null) {
            ToastUtil.makeText(this, "请选择情景类型").show();
            return;
        }

        Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", floorShop);
        bundle.putSerializable("serial_all_energize_space_list",
                ((SceneAddModel) sceneAdapter.getData().get(0)).getSpaceModelList().get(0));
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10006);
    }

    /**
     * Stores position for onActivityResult, then opens one of two editors. Item type 10 goes to
     * the air-conditioner editor under request 10009, built from getRuleList. Any other type goes
     * to the switch editor under 10008, built from getEquipmentItemRule together with the scene
     * type and a count.
     */
    @Override
    public void onEquipmentDetail(int position, SceneAddItemModel.EquipmentDetailModel equipmentDetail) {
        clickedPosition = position;

        LogUtils.info("changeSceneDeviceStatus == " + position + "," + new Gson().toJson(equipmentDetail));
        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        // Both branches send name/value pairs as SwitchMulDetailModel lists under
        // "equipment_status_list"; they differ in the source list, the target screen and the
        // request code.
        if (equipmentDetail.getItemType() == 10) {
            // 空调逻辑不同
            ArrayList<SwitchMulDetailModel> statusList = new ArrayList<>();
            for (SceneAddRequestModel.TaskRule.ItemsBean itemsBean : equipmentDetail.getRuleList()) {
                SwitchMulDetailModel mulDetailModel = new SwitchMulDetailModel();
                mulDetailModel.setName(itemsBean.getName());
                mulDetailModel.setValue(itemsBean.getValue());
                statusList.add(mulDetailModel);
            }

            intent = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", statusList);
            bundle.putString("equipment_type_key", "kt");
            intent.putExtras(bundle);
            LogUtils.info("intent  === " + bundle);
            startActivityForResult(intent, 10009);
        } else {
            ArrayList<SwitchMulDetailModel> statusList = new ArrayList<>();
            for (SceneAddRequestModel.TaskRule.ItemsBean itemsBean : equipmentDetail.getEquipmentItemRule()) {
                SwitchMulDetailModel mulDetailModel = new SwitchMulDetailModel();
                mulDetailModel.setName(itemsBean.getName());
                mulDetailModel.setValue(itemsBean.getValue());
                statusList.add(mulDetailModel);
            }
            bundle.putSerializable("equipment_status_list", statusList);
            // Both branches put the same enum and differ only in the count: the equipment count
            // for the custom type, 1 otherwise.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", equipmentDetail.getEquipmentNum());
            } else {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }

            // Item types 4, 11 and 12 map to key strings; any other type sends an empty string.
            String keyType = "";
            switch (equipmentDetail.getItemType()) {
                case 4:
                    keyType = "kg";
                    break;
                case 11:
                    keyType = "tyy";
                    break;
                case 12:
                    keyType = "cl";
                    break;
            }

            bundle.putString("equipment_type_key", keyType);
            intent.putExtras(bundle);
            LogUtils.info("changeSceneDeviceStatus == " + position + "," + bundle);
            startActivityForResult(intent, 10008);
        }
    }

    /**
     * Only RESULT_OK results are handled, and data with its extras is then used directly. Each
     * branch writes the returned values into row 0 or row 1 and refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10008) {
                // The switch editor returns its pairs as a JSON array of SwitchMulDetailModel.
                String ruleList = data.getExtras().getString("string_key");
                List<SwitchMulDetailModel> list = new Gson().fromJson(ruleList, new TypeToken<List<SwitchMulDetailModel>>() {
                }.getType());
                LogUtils.info("ruleList = " + ruleList + ",");

                List<SceneAddRequestModel.TaskRule.ItemsBean> itemsBeanList = null;
                // Non-custom types copy the values by position and stop at the shorter list. If 3
                // values come back and 2 rules are stored, the first 2 rules are updated and the
                // third value is ignored.
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    itemsBeanList = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getSceneEquipmentList().get(clickedPosition).getEquipmentItemRule();
                    for (int i = 0; i < list.size() && i < itemsBeanList.size(); i++) {
                        SwitchMulDetailModel model = list.get(i);
                        SceneAddRequestModel.TaskRule.ItemsBean itemsBean = itemsBeanList.get(i);
                        itemsBean.setName(model.getName());
                        itemsBean.setValue(model.getValue());
                    }

                    LogUtils.info("ruleList = " + ruleList + "," + new Gson().toJson(itemsBeanList));
                } else {
                    // The custom type matches each sub-item's tuyaCode against the returned names.
                    // Unmatched sub-items keep their values, and if two returned names are equal
                    // the later one wins.
                    SceneAddItemModel.DeviceItemsBean deviceItemsBean = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getDeviceItems().get(clickedPosition);
                    for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean deviceItemBean : deviceItemsBean.getDeviceItems()) {
                        for (SwitchMulDetailModel model : list) {
                            if (deviceItemBean.getTuyaCode().equals(model.getName())) {
                                deviceItemBean.setValue(model.getValue());
                            }
                        }
                    }
                }


                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10009) {
                String ruleString = data.getExtras().getString("string_key");
                LogUtils.info("ruleList = " + ruleString + ",");

                List<SceneAddRequestModel.TaskRule.ItemsBean> modeList = new Gson().fromJson(ruleString, new TypeToken<List<SceneAddRequestModel.TaskRule.ItemsBean>>() {
                }.getType());
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    // The stored rule list is cleared and refilled in place, so the equipment
                    // model that owns it sees the new rules.
                    List<SceneAddRequestModel.TaskRule.ItemsBean> cacheDatas = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getSceneEquipmentList().get(clickedPosition).getEquipmentItemRule();
                    cacheDatas.clear();
                    cacheDatas.addAll(modeList);
                } else {
                    // Same name-to-tuyaCode matching as in the 10008 branch, here with the
                    // air-conditioner editor's ItemsBean list.
                    SceneAddItemModel.DeviceItemsBean deviceItemsBean = ((SceneAddItemModel) sceneAdapter.getData().get(1)).getDeviceItems().get(clickedPosition);
                    for (SceneAddRequestModel.TaskRule.ItemsBean orginBean : modeList) {
                        for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean deviceItemBean : deviceItemsBean.getDeviceItems()) {
                            if (orginBean.getName().equals(deviceItemBean.getTuyaCode())) {
                                deviceItemBean.setValue(orginBean.getValue());
                            }
                        }
                    }
                }

                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10012) {
                // Replaces the children of the header's first space model; unlike the final
                // branch, it loads no devices.
                List<SceneEnergizeSpaceModel.ChildrenBean> customeEnergizeSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneAddModel contextualModel1 = (SceneAddModel) sceneAdapter.getData().get(0);
                LogUtils.info("allLastSpaceList == " + new Gson().toJson(customeEnergizeSpaceList));
                contextualModel1.getSpaceModelList().get(0).setChildren(customeEnergizeSpaceList);

                sceneAdapter.notifyDataSetChanged();

            } else {
                // Any other request code, including 10006 from onDataLoaded, is treated as a
                // result from the space chooser.
                SceneAddModel contextualModel = (SceneAddModel) sceneAdapter.getData().get(0);
                // An empty list is created when none exists, but children are set only when a
                // space model already exists at index 0.
                if (contextualModel.getSpaceModelList() == null) {
                    contextualModel.setSpaceModelList(new ArrayList<>());
                }
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");

                SceneAddModel model = (SceneAddModel) sceneAdapter.getData().get(0);
                if (model != null) {
                    List<SceneEnergizeSpaceModel> children = model.getSpaceModelList();
                    if (children != null && children.size() > 0) {
                        model.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                    }
                }


                LogUtils.info("allLastSpaceList == " + new Gson().toJson(model.getSpaceModelList().get(0).getAllSpaceList()));
                sceneAdapter.notifyDataSetChanged();
                // For the custom type, the devices of the first child of the first returned space
                // are loaded; for [floorA: [room1, room2]] that is room1.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    if (allLastSpaceList.size() > 0 && allLastSpaceList.get(0).getChildren().size() > 0) {
                        // 换了空间加载第一个空间设备数据
                        loadSpaceDevices(allLastSpaceList.get(0).getChildren().get(0));
                    }
                }

            }
        }
    }

    /**
     * Fetches the device groups for the given space id and sets each group's type in a map step.
     * On success it replaces row 1 with a new SceneAddItemModel that holds those groups and the
     * current sceneType.
     */
    public final void loadSpaceDevices(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space) {
        RequestHelper.subscribe(PropertyApiClient.getInstance().getSceneDevices("" + space.getId())
                .map(new Function<List<SceneAddItemModel.DeviceItemsBean>, List<SceneAddItemModel.DeviceItemsBean>>() {
                    @Override
                    public List<SceneAddItemModel.DeviceItemsBean> apply(List<SceneAddItemModel.DeviceItemsBean> deviceItemList) throws Exception {
                        // 每组设备的类型取其第一个子项的类型
                        for (SceneAddItemModel.DeviceItemsBean deviceItemsBean : deviceItemList) {
                            // The loop breaks after the first sub-item; a group with no sub-items
                            // keeps its type unchanged.
                            for (SceneAddItemModel.DeviceItemsBean.DeviceItemsSubBean subBean : deviceItemsBean.getDeviceItems()) {
                                deviceItemsBean.setType(subBean.getType());
                                break;
                            }
                        }
                        return deviceItemList;
                    }
                }), new BaseObserver<List<SceneAddItemModel.DeviceItemsBean>>(this) {
            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> deviceItems) {
                super.onNext(deviceItems);
                // 替换数据前先移除第一个之后的item
                if (sceneAdapter.getData().size() > 1) {
                    sceneAdapter.getData().remove(1);
                }

                // An empty result shows the no-data text, yet the row is still added with an empty
                // list, which saveScene then rejects with its no-devices toast.
                noDataTxt.setVisibility(deviceItems.size() == 0 ? View.VISIBLE : View.GONE);
                SceneAddItemModel itemModel = new SceneAddItemModel();
                itemModel.setDeviceItems(deviceItems);
                itemModel.setSceneTypeEnum(sceneType);
                // Added through getData().add and not addData, so the notifyDataSetChanged call
                // that follows is what refreshes the view.
                sceneAdapter.getData().add(itemModel);
                sceneAdapter.notifyDataSetChanged();
            }
        });
    }

}
