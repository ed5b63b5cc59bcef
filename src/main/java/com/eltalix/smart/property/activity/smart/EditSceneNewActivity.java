/*
 * Edits one smart scene. It reads the project and scene summary from the launching intent, asks
 * the presenter to load the scene, and shows the scene as a two-entry list: the scene head (spaces
 * and config) first, the editable device list second. Tapping a device opens a detail screen, and
 * that screen's result is merged back into the config at selectedIndex. Changing the powered space
 * goes through ChangeEnergizeSpaceActivity and, for custom scenes, reloads the device items.
 * Saving hands both entries to the presenter, and refreshView closes the screen with RESULT_OK.
 */
package com.eltalix.smart.property.activity.smart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.eltalix.smart.property.activity.BaseMvpActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartMulSceneSwitchSetActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSceneAirConditionerSetDetailActivity;
import app.adapter.SceneEditAdapter;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;
import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.scene.edit.SceneTypeCommonOperatorModel;
import com.eltalix.smart.property.model.scene.edit.SceneTypeCustomOperatorModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import app.presenter.SceneEditPresenter;
import app.view.SceneEditView;

import app.annotation.Order;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * The methods here cast adapter entry 0 to SceneEditHeadModel and entry 1 to SceneEditItemModel.
 * Any change that reorders or inserts entries breaks those casts. The adapter's edit listener is
 * this activity.
 */
@Order(R.layout.activity_edit_intelligent_scene_layout)
@SuppressLint("NonConstantResourceId")
public class EditSceneNewActivity extends BaseMvpActivity<SceneEditPresenter> implements View.OnClickListener,
        SceneEditView, e.n.a.a.view.SceneEditView {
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
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    /**
     * Built in initBeforeContent before the views exist. Once showSceneInfo has run, the methods
     * here keep its data at exactly two entries.
     */
    public SceneEditAdapter adapter;
    /**
     * Parsed from the summary's type string. CUSTOMETYPE controls the notice banner, the replace
     * action, the device count sent to the detail screen and the device reload after a space
     * change.
     */
    public SceneTypeEnum sceneType;

    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Comes from the "default_project" extra. Its id is sent with every load, and the project is
     * passed on to the space chooser.
     */
    public SmartHardProjectFloorShopModel project;
    /**
     * Comes from the "serial_key" extra. It supplies the scene id for loading and the type string.
     */
    public SceneSummaryResponseModel sceneSummary;
    /**
     * Written when a device detail screen is opened and read again when that screen's result
     * arrives. It decides which config entry of the device list receives the returned values.
     */
    public int selectedIndex = 0; //当前设备列表点击的那一项编号

    @Override
    public void injectDependencies() {
        createPresenterComponent().injectEditSceneNewActivity(this);
    }


    /**
     * Reached only for custom scenes through onClick. It needs the head at index 0, which the
     * presenter then shows in its panel dialog.
     */
    public final void replaceSceneHead() {
        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
        presenter.showPanelDialog(sceneEditHeadModel);
    }

    /**
     * Does nothing until both entries are loaded, so a save tap before loading finishes is
     * ignored.
     */
    public final void saveScene() {
        if (adapter.getData().size() >= 2) {
            SceneEditHeadModel headModel = (SceneEditHeadModel) adapter.getData().get(0);
            SceneEditItemModel itemModel = (SceneEditItemModel) adapter.getData().get(1);
            presenter.saveScene(sceneType, headModel, itemModel);
        }
    }

    /**
     * Copies the config's items into name/value models and opens a detail screen. The result comes
     * back as request 10008 from the multi switch screen or 10009 from the air conditioner screen.
     */
    @Override
    public void onConfigChanged(int pos, SceneEditHeadModel.ConfigBean configBean) {
        selectedIndex = pos;
        LogUtils.info("changeSceneDeviceStatus == " + pos + "," + new Gson().toJson(configBean));
        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        List<SwitchMulDetailModel> equipmentList = new ArrayList<>();
        for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
            SwitchMulDetailModel switchMulDetailModel = new SwitchMulDetailModel();
            switchMulDetailModel.setName(itemsBean.getName());
            switchMulDetailModel.setValue(itemsBean.getValue());
            equipmentList.add(switchMulDetailModel);
        }
        // Item type 10 takes the else branch, which sends neither enum_key nor int_key.
        if (configBean.getItemType() != 10) {
            bundle.putSerializable("equipment_status_list", (ArrayList<SwitchMulDetailModel>) equipmentList);
            // For custom scenes, int_key is the config's own equipment number. For every other
            // scene type it is 1.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", configBean.getEquipmentNum());
            } else {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }
            String deviceKey = "";
            // For example, type 11 sends "tyy". Any type other than 4, 11 or 12 sends an empty
            // key.
            switch (configBean.getItemType()) {
                case 4:
                    deviceKey = "kg";
                    break;
                case 11:
                    deviceKey = "tyy";
                    break;
                case 12:
                    deviceKey = "cl";
                    break;
                default:
                    deviceKey = "";
            }
            bundle.putString("equipment_type_key", deviceKey);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        } else {

            // A new intent replaces the first one so the air conditioner screen receives the same
            // item list with the key "kt". Its result is merged exactly like 10008.
            intent = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", (ArrayList<SwitchMulDetailModel>) equipmentList);
            bundle.putString("equipment_type_key","kt");
            intent.putExtras(bundle);
            startActivityForResult(intent, 10009);
        }

    }

    /**
     * Opens the space chooser with the project, the head's first space model (or null when the
     * head has none) and the scene type. The choice returns as request 10007.
     */
    @Override
    public void onRetry() {
        //重新选择供电空间
        Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", project);
        SceneEditHeadModel sceneEditHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
        List<SceneEnergizeSpaceModel> floorAllSpaceList = sceneEditHeadModel.getSpaceModelList();
        if (floorAllSpaceList.size() > 0) {
            bundle.putSerializable("serial_all_energize_space_list", floorAllSpaceList.get(0));
        } else {
            bundle.putSerializable("serial_all_energize_space_list", null);
        }
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10007);
    }

    /**
     * Replaces the device list entry instead of editing it. The old entry at index 1 is dropped,
     * the head receives the new items, and a fresh item model built from the head's custom config
     * is appended. The no-data text shows only when the items are empty, but the entry is appended
     * either way.
     */
    @Override
    public void showDeviceItems(List<SceneAddItemModel.DeviceItemsBean> deviceItems) {
        if (adapter.getData().size() > 1) {
            adapter.getData().remove(1);
        }
        noDataTxt.setVisibility(deviceItems.size() == 0 ? View.VISIBLE : View.GONE);
        SceneEditHeadModel editHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
        editHeadModel.setRefreshDeviceItems(deviceItems);
        LogUtils.info("editHeadModel == " + new Gson().toJson(editHeadModel.getDeviceItems()));
        SceneEditItemModel itemModel = new SceneEditItemModel();
        itemModel.setSceneDefaultEquipment(editHeadModel.getCustomConfig());
        itemModel.setSceneTypeEnum(sceneType);
        adapter.getData().add(itemModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only hides the notice banner and leaves the list as it is.
     */
    @Override
    public void showEmptyView() {
        noticeLayout.setVisibility(View.GONE);
    }

    /**
     * Results without RESULT_OK, data or extras are ignored, so cancelling a child screen leaves
     * the scene unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The chosen spaces become the children of the head's first space model, and that
            // model is created when the head has none.
            if (requestCode == 10007) {
                List<SceneEnergizeSpaceModel.ChildrenBean> list = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneEditHeadModel editHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
                if (editHeadModel != null) {
                    List<SceneEnergizeSpaceModel> floorAllSpaceList = editHeadModel.getSpaceModelList();
                    if (floorAllSpaceList.size() > 0) {
                        editHeadModel.getSpaceModelList().get(0).setChildren(list);
                    } else {
                        SceneEnergizeSpaceModel energizeSpaceModel = new SceneEnergizeSpaceModel();
                        energizeSpaceModel.setChildren(list);
                        floorAllSpaceList.add(energizeSpaceModel);
                    }

                }
                // For custom scenes, the presenter is then asked for the device items of the first
                // child of the first chosen space.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE && list.size() > 0 && list.get(0).getChildren().size() > 0) {
                    SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = list.get(0).getChildren().get(0);
                    presenter.loadDeviceItems(childrenItemBean);
                }
                adapter.notifyDataSetChanged();
            } else if (requestCode == 10012) {
                // Stores the spaces the same way as 10007 but does not reload devices. It relies
                // on the head already holding a space model at index 0.
                List<SceneEnergizeSpaceModel.ChildrenBean> list = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneEditHeadModel editHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
                List<SceneEnergizeSpaceModel> floorAllSpaceList = editHeadModel.getSpaceModelList();
                floorAllSpaceList.get(0).setChildren(list);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 10008 || requestCode == 10009) {
                // Both device detail screens return their edited items as a JSON list under
                // "string_key".
                String stringExtra = data.getExtras().getString("string_key");
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleList = new Gson().fromJson(stringExtra, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                LogUtils.info("ruleList = " + stringExtra + ",");
                SceneEditItemModel itemModel = (SceneEditItemModel) adapter.getData().get(1);
                SceneEditHeadModel.ConfigBean configBean = itemModel.getSceneDefaultEquipment().get(selectedIndex);
                // Values are copied by matching names. For example, returned [{name "A", value 1}]
                // sets value 1 on every item named "A" in the selected config. Returned names with
                // no match are ignored.
                for (SceneEditHeadModel.ConfigBean.ItemsBean saveBean : ruleList) {
                    for (SceneEditHeadModel.ConfigBean.ItemsBean configBeanItem : configBean.getItems()) {
                        if (configBeanItem.getName().equals(saveBean.getName())) {
                            configBeanItem.setValue(saveBean.getValue());
                        }
                    }
                }
                // Custom scenes also pass the selected index and the returned items to the head's
                // modifyCustomSceneOriginalData.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    SceneEditHeadModel editSceneHeadModel = (SceneEditHeadModel) adapter.getData().get(0);
                    editSceneHeadModel.modifyCustomSceneOriginalData(selectedIndex, ruleList);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // The replace action is ignored unless the scene is custom. closeImg only hides the notice
        // banner.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.replaceTxt:
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    return;
                }
                replaceSceneHead();
                break;
            case R.id.editBtn:
                saveScene();
                break;
            case R.id.closeImg:
                noticeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the initial load from initData with the same scene id and project id.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        presenter.loadSpacePanels(sceneType, String.valueOf(sceneSummary.getSceneId()), String.valueOf(project.getId()));
    }

    /**
     * For custom scenes, the notice banner is hidden when any panel item's scene id string equals
     * the head's id, so head id 42 matches sceneId "42". A panel model flagged as an error leaves
     * the banner alone. The list is then rebuilt from scratch: the head at index 0, then a device
     * list model that takes the custom config for custom scenes and the plain config otherwise.
     */
    @Override
    public void showSceneInfo(SceneEditHeadModel model, List<SceneEnergizeSpaceModel> sceneSpaces, SceneSpacePanelNumModel panelNumModel) {
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) { // 自定义模式
            if (!panelNumModel.isError()) {
                if (panelNumModel.getPanelItemList() != null) {
                    List<SceneSpacePanelNumModel.PanelItemListBean> panelItemList = panelNumModel.getPanelItemList();
                    for (SceneSpacePanelNumModel.PanelItemListBean listBean : panelItemList) {
                        if (String.valueOf(model.getId()).equals(listBean.getSceneId())) {
                            noticeLayout.setVisibility(View.GONE);
                            break;
                        }
                    }
                }

            }
        }
        adapter.getData().clear();
        adapter.getData().add(model);//情景头部
        SceneEditItemModel itemModel = new SceneEditItemModel();
        List<SceneEditHeadModel.ConfigBean> config = model.getConfig();//设备配置
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            itemModel.setSceneDefaultEquipment(model.getCustomConfig());
        } else {
            itemModel.setSceneDefaultEquipment(config);
        }
        // The device list's type is taken from the loaded head's own type string, not from
        // sceneType. A non-numeric string throws NumberFormatException.
        itemModel.setSceneTypeEnum(SceneTypeEnum.fromInteger(Integer.parseInt(model.getType())));
        adapter.getData().add(itemModel);//设备列表
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs before the views are bound, so it only reads the two required extras and builds the
     * empty adapter that initData attaches later. The summary's type string must parse as an
     * integer.
     */
    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        project = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("default_project");
        sceneSummary = (SceneSummaryResponseModel) getIntent().getExtras().getSerializable("serial_key");
        sceneType = SceneTypeEnum.fromInteger(Integer.parseInt(sceneSummary.getType()));
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            new SceneTypeCustomOperatorModel(sceneType);
        } else {
            new SceneTypeCommonOperatorModel(sceneType);
        }
        LogUtils.info("sceneListBean == " + new Gson().toJson(sceneSummary) + "," + sceneType);
        List<MultiItemEntity> list = new ArrayList<>();
        adapter = new SceneEditAdapter(list);
        adapter.setFloorShop(project);
        adapter.setEditListener(this);
        adapter.setSceneType(sceneType);
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    /**
     * The notice banner starts visible only for custom scenes. The list stays empty until
     * showSceneInfo supplies the head.
     */
    @Override
    public void initData() {
        super.initData();
        noticeLayout.setVisibility(sceneType == SceneTypeEnum.CUSTOMETYPE ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.loadSpacePanels(sceneType, String.valueOf(sceneSummary.getSceneId()), String.valueOf(project.getId()));
    }

    /**
     * Ends the screen with RESULT_OK and an empty but non-null extras bundle.
     */
    @Override
    public void refreshView() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSummary(SceneSummaryResponseModel model) {

    }
}
