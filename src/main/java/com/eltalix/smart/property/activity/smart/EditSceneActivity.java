/*
 * Lets the user edit an existing smart scene. It reads the project and the scene summary from the
 * launching intent. It then loads the scene's head data together with its energized spaces, and
 * for custom scenes the panel info of the first space, into an adapter whose row 0 is the
 * SceneEditHeadModel and row 1 the SceneEditItemModel holding the device configs. Device and space
 * editing happens in child activities started for result, and onActivityResult writes their
 * answers back into those two rows, using selectedItemIndex to find the edited config. Saving
 * builds a SceneEditRequestModel from both rows and returns its JSON to the caller. For custom
 * scenes, a dialog can also bind the scene to one button of a space's panel.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditRequestModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;
import com.eltalix.smart.property.widget.SmartReplaceModelDividerDecorate;

import app.adapter.SceneEditAdapter;
import app.adapter.ScenePanelAdapter;
import app.prefs.AppConstants;
import app.network.api.PropertyApiClient;
import e.n.a.a.view.SceneEditView;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_edit_intelligent_scene_layout)
public class EditSceneActivity extends BaseActivity implements View.OnClickListener, SceneEditView {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.replaceTxt)
    public TextView replaceTxt;
    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.noticeLayout)
    public ConstraintLayout noticeLayout;
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    /**
     * Set in loadSceneDetail's onNext. onReplaceClick reads its id, so it stays null until the
     * first load has succeeded.
     */
    public SceneEditHeadModel sceneEditHead;
    /**
     * Written inside the energize-space chain of loadSceneDetail, before the panel request runs,
     * so the later map step can hand the same list on to the zip.
     */
    public List<SceneEnergizeSpaceModel> energizeSpaceList;

    /**
     * Panel info for the first child of the first space. For non-custom scenes, or when there are
     * no spaces, it is an instance with the error flag set. The map step in loadSceneDetail stores
     * it before the zip emits.
     */
    public SceneSpacePanelNumModel spacePanelNum;
    /**
     * After a load, its data holds the head model at index 0 and the item model at index 1. Most
     * methods below cast by these positions, so the order must be kept.
     */
    public SceneEditAdapter sceneAdapter;
    public SmartHardProjectFloorShopModel projectFloorShop;

    /**
     * Position of the config row last opened in onConfigChanged. For request codes 10008 and
     * 10009, onActivityResult uses it to index the config list and, for custom scenes, the head
     * model's device detail list, so both lists are expected in the same order.
     */
    public int selectedItemIndex = 0;
    /**
     * Parsed once from the launch summary. The CUSTOMETYPE check decides many branches: the
     * notice, panel lookup, device tasks and space validation.
     */
    public SceneTypeEnum sceneType;
    public SceneSummaryResponseModel sceneSummary;

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires the launching intent to carry both serializable extras, the project under
        // default_project and the scene summary under serial_key.
        projectFloorShop = (SmartHardProjectFloorShopModel) bundle.getSerializable("default_project");
        sceneSummary = (SceneSummaryResponseModel) bundle.getSerializable("serial_key");
        // The summary's type string must hold a decimal integer, or parseInt throws
        // NumberFormatException before the screen is built.
        sceneType = SceneTypeEnum.fromInteger(Integer.parseInt(sceneSummary.getType()));
        LogUtils.info("sceneListBean == " + new Gson().toJson(sceneSummary) + "," + sceneType);
        List<MultiItemEntity> results = new ArrayList<>();
        // The adapter starts with an empty list and is filled only when loadSceneDetail succeeds.
        // It is created here, before initData attaches it to the RecyclerView.
        sceneAdapter = new SceneEditAdapter(results);
        sceneAdapter.setFloorShop(projectFloorShop);
        sceneAdapter.setEditListener(this);
        sceneAdapter.setSceneType(sceneType);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ivBack.setOnClickListener(this);
        replaceTxt.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The replace notice starts visible only for custom scenes. loadSceneDetail, the close
        // button or a successful panel binding can hide it later.
        noticeLayout.setVisibility(sceneType == SceneTypeEnum.CUSTOMETYPE ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(sceneAdapter);
        loadSceneDetail();
    }

    @Override
    public void onConfigChanged(int position, SceneEditHeadModel.ConfigBean configBean) {
        // Stored before launching the child screen so the result handler knows which config row
        // the returned values belong to.
        selectedItemIndex = position;
        LogUtils.info("changeSceneDeviceStatus == " + position + "," + new Gson().toJson(configBean));
        Intent intent = new Intent(this, SmartMulSceneSwitchSetActivity.class);
        Bundle bundle = new Bundle();
        // Item type 10 opens the air-conditioner screen with request code 10009. Every other type
        // opens the multi-switch screen with 10008.
        if (configBean.getItemType() != 10) {
            // Each current item becomes a name/value SwitchMulDetailModel, so the child screen
            // receives the existing states as a serializable ArrayList.
            ArrayList<SwitchMulDetailModel> statusList = new ArrayList<>();
            for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
                SwitchMulDetailModel detailModel = new SwitchMulDetailModel();
                detailModel.setName(itemsBean.getName());
                detailModel.setValue(itemsBean.getValue());
                statusList.add(detailModel);
            }
            bundle.putSerializable("equipment_status_list", statusList);
            // Both branches send the scene type. Custom scenes send the config's equipment count
            // as int_key, while other scenes always send 1.
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", configBean.getEquipmentNum());
            } else {
                bundle.putSerializable("enum_key", sceneType);
                bundle.putInt("int_key", 1);
            }
            String equipmentType = "";
            // Only item types 4, 11 and 12 map to a type key. Any other type reaching this branch
            // sends an empty string.
            switch (configBean.getItemType()) {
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
            bundle.putString("equipment_type_key", equipmentType);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        } else {
            ArrayList<SwitchMulDetailModel> statusList = new ArrayList<>();
            for (SceneEditHeadModel.ConfigBean.ItemsBean itemsBean : configBean.getItems()) {
                SwitchMulDetailModel detailModel = new SwitchMulDetailModel();
                detailModel.setName(itemsBean.getName());
                detailModel.setValue(itemsBean.getValue());
                statusList.add(detailModel);
            }
            // The intent is rebuilt for the air-conditioner screen. It receives the status list
            // and a fixed type key, but no scene type or equipment count.
            intent = new Intent(this, SmartSceneAirConditionerSetDetailActivity.class);
            bundle.putSerializable("equipment_status_list", statusList);
            bundle.putString("equipment_type_key", "kt");
            intent.putExtras(bundle);
            startActivityForResult(intent, 10009);
        }
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    /**
     * Runs the scene head request and the energized-space chain together through Observable.zip.
     * The zip emits once both sides have produced a value, so the observer below can rely on
     * spacePanelNum having been set by the map step.
     */
    public final void loadSceneDetail() {
        //情景详情与空间列表都返回后合并为头部数据
        RequestHelper.requestData(Observable.zip(
                PropertyApiClient.getInstance().getSceneEditHead(sceneSummary.getSceneId() + ""),
                PropertyApiClient.getInstance().getSceneEnergizeSpaces(sceneSummary.getSceneId() + "", projectFloorShop.getId() + "").onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<SceneEnergizeSpaceModel>>>() {
                    // A failed space request becomes an empty list, so the zip still emits and the
                    // scene loads with no spaces instead of failing as a whole.
                    @Override
                    public ObservableSource<? extends List<SceneEnergizeSpaceModel>> apply(Throwable throwable) throws Exception {
                        return Observable.just(new ArrayList<SceneEnergizeSpaceModel>());
                    }
                }).flatMap(new Function<List<SceneEnergizeSpaceModel>, ObservableSource<SceneSpacePanelNumModel>>() {
                    @Override
                    public ObservableSource<SceneSpacePanelNumModel> apply(List<SceneEnergizeSpaceModel> sceneEnergizeSpaceModels) throws Exception {
                        // Stored in the field because the later map step only receives the panel
                        // model and must still return the space list.
                        energizeSpaceList = sceneEnergizeSpaceModels;
                        // Only custom scenes with at least one space query panels, using the first
                        // child of the first space. For example, spaces [A with children a1, a2]
                        // query the panels of a1's id.
                        if (sceneType == SceneTypeEnum.CUSTOMETYPE && sceneEnergizeSpaceModels != null && sceneEnergizeSpaceModels.size() > 0) {
                            SceneEnergizeSpaceModel spaceModel = sceneEnergizeSpaceModels.get(0);
                            SceneEnergizeSpaceModel.ChildrenBean spaceBean = spaceModel.getChildren().get(0);
                            return PropertyApiClient.getInstance().getScenePanelNum(spaceBean.getId() + "");
                        } else {
                            // In every other case, an error-flagged model is emitted so the chain
                            // still yields exactly one value for the zip to pair.
                            SceneSpacePanelNumModel spacePanelNumModel = new SceneSpacePanelNumModel();
                            spacePanelNumModel.setError(true);
                            return Observable.just(spacePanelNumModel);
                        }
                    }
                }).map(new Function<SceneSpacePanelNumModel, List<SceneEnergizeSpaceModel>>() {
                    @Override
                    public List<SceneEnergizeSpaceModel> apply(SceneSpacePanelNumModel sceneSpacePanelNumModel) throws Exception {
                        // Saving the panel model here is the only way onNext can see it, since the
                        // zip combiner passes on just the head model.
                        spacePanelNum = sceneSpacePanelNumModel;
                        return energizeSpaceList;
                    }
                }), new BiFunction<SceneEditHeadModel, List<SceneEnergizeSpaceModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(SceneEditHeadModel sceneEditHeadModel, List<SceneEnergizeSpaceModel> energizySpaceList) throws Exception {
                // Every grandchild space item is marked checked. All spaces already linked to the
                // scene therefore start selected and are picked up by saveScene and
                // onReplaceClick.
                for (SceneEnergizeSpaceModel spaceModel :
                        energizySpaceList) {
                    for (SceneEnergizeSpaceModel.ChildrenBean childrenBean :
                            spaceModel.getChildren()) {
                        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean :
                                childrenBean.getChildren()) {
                            itemBean.setCheck(true);
                        }
                    }
                }
                // The space list, possibly empty, is attached to the head model, so later code can
                // read spaces from adapter row 0.
                sceneEditHeadModel.setSpaceModelList(energizySpaceList);
                return sceneEditHeadModel;
            }
        }), new BaseObserver<SceneEditHeadModel>(this) {
            @Override
            public void onNext(SceneEditHeadModel sceneEditHeadModel) {
                super.onNext(sceneEditHeadModel);
                sceneEditHead = sceneEditHeadModel;
                // For custom scenes, the notice is hidden when any panel item's sceneId string
                // equals this scene's id. For example, id 42 matches sceneId "42". The error flag
                // and null list checks skip this when no panel info was fetched.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    if (!spacePanelNum.isError() && spacePanelNum.getPanelItemList() != null) {
                        for (SceneSpacePanelNumModel.PanelItemListBean panel : spacePanelNum.getPanelItemList()
                        ) {
                            if (String.valueOf(sceneEditHeadModel.getId()).equals(panel.getSceneId())) {
                                noticeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // The rows are rebuilt from scratch, so a reload after an error replaces the rows
                // instead of adding duplicates.
                sceneAdapter.getData().clear();
                sceneAdapter.getData().add(sceneEditHeadModel);
                SceneEditItemModel itemModel = new SceneEditItemModel();
                List<SceneEditHeadModel.ConfigBean> configBeans = sceneEditHeadModel.getConfig();
                // Custom scenes list getCustomConfig, and other scenes list getConfig. saveScene
                // and the result handlers later read and edit whichever list is placed here.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    itemModel.setSceneDefaultEquipment(sceneEditHeadModel.getCustomConfig());
                } else {
                    itemModel.setSceneDefaultEquipment(configBeans);
                }
                // The item row takes its type from the head model's own type string, not from the
                // launch summary, so that string must also parse as an integer.
                itemModel.setSceneTypeEnum(SceneTypeEnum.fromInteger(Integer.parseInt(sceneEditHeadModel.getType())));
                sceneAdapter.getData().add(itemModel);
                sceneAdapter.notifyDataSetChanged();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // A reload from the error UI repeats the whole zip, including the space and panel lookups,
        // and replaces both adapter rows.
        loadSceneDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results apply only on RESULT_OK. A cancelled child screen leaves both rows as they were.
        if (resultCode == RESULT_OK) {
            // 10007 is the answer from the space chooser opened in onRetry. The returned list
            // replaces the children of the first space model, or is wrapped in a new space model
            // when the list is empty.
            if (requestCode == 10007) {
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                LogUtils.info("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                // This local shadows the field of the same name and reads the head row currently
                // in the adapter.
                SceneEditHeadModel sceneEditHead = ((SceneEditHeadModel) sceneAdapter.getData().get(0));
                if (sceneEditHead != null) {
                    if (sceneEditHead.getSpaceModelList() != null && sceneEditHead.getSpaceModelList().size() > 0) {
                        sceneEditHead.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                    } else {
                        SceneEnergizeSpaceModel spaceModel = new SceneEnergizeSpaceModel();
                        spaceModel.setChildren(allLastSpaceList);
                        sceneEditHead.getSpaceModelList().add(spaceModel);
                    }
                    LogUtils.info("allLastSpaceList == " + new Gson().toJson(sceneEditHead.getSpaceModelList().get(0).getAllSpaceList()));
                }
                // For custom scenes, devices are reloaded for the first item of the first returned
                // space. If the list or that space's items are empty, no reload happens and the
                // device row keeps its old content.
                if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                    LogUtils.info("allLastSpaceList == " + new Gson().toJson(sceneEditHead.getSpaceModelList().get(0).getAllSpaceList()));
                    if (allLastSpaceList.size() > 0) {
                        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childrenItemBeanList = allLastSpaceList.get(0).getChildren();
                        if (childrenItemBeanList.size() > 0) {
                            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean = childrenItemBeanList.get(0);
                            loadDeviceItems(itemBean);
                        }
                    }
                }
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10012) {
                List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = (List<SceneEnergizeSpaceModel.ChildrenBean>) data.getExtras().getSerializable("serial_key");
                SceneEditHeadModel editHeadModel = ((SceneEditHeadModel) sceneAdapter.getData().get(0));
                LogUtils.info("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                editHeadModel.getSpaceModelList().get(0).setChildren(allLastSpaceList);
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10008) {
                // The child screen returns its rules as a JSON array under string_key, parsed by
                // Gson into ItemsBean objects.
                String ruleList = data.getExtras().getString("string_key");
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleItemList = new Gson().fromJson(ruleList, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                LogUtils.info("ruleList = " + ruleList + ",");
                // For non-custom scenes, the nested loops write each rule into every item of the
                // selected config in turn, so each item ends with the last rule's name and value.
                // For example, rules [(a,1),(b,2)] leave all items as (b,2).
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    SceneEditItemModel itemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
                    SceneEditHeadModel.ConfigBean configBean = itemModel.getSceneDefaultEquipment().get(selectedItemIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean itemRule :
                            ruleItemList) {
                        for (SceneEditHeadModel.ConfigBean.ItemsBean itemBean : configBean.getItems()) {
                            itemBean.setValue(itemRule.getValue());
                            itemBean.setName(itemRule.getName());
                        }
                    }
                } else {
                    // Custom scenes match by name instead: an item takes a rule's value only when
                    // their names are equal, and its name is never changed.
                    SceneEditItemModel itemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
                    SceneEditHeadModel.ConfigBean configBean = itemModel.getSceneDefaultEquipment().get(selectedItemIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean itemRule :
                            ruleItemList) {
                        for (SceneEditHeadModel.ConfigBean.ItemsBean itemBean : configBean.getItems()) {
                            if (itemBean.getName().equals(itemRule.getName())) {
                                itemBean.setValue(itemRule.getValue());
                            }
                        }
                    }
                    LogUtils.info("ruleList == " + new Gson().toJson(configBean));
                    SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                    // The same rules are also written into the head row's device detail at
                    // selectedItemIndex, matching each sub-item's tuyaCode against the rule name.
                    // saveScene builds custom tasks from these sub-items, not from the config
                    // list.
                    List<SceneEditHeadModel.DeviceDetailItemModel> deviceDetailItemModels = editHeadModel.getDeviceItems();
                    SceneEditHeadModel.DeviceDetailItemModel itemModel1 = deviceDetailItemModels.get(selectedItemIndex);
                    for (SceneEditHeadModel.ConfigBean.ItemsBean itemRule :
                            ruleItemList) {
                        for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean itemBean : itemModel1.getDeviceItems()) {
                            if (itemBean.getTuyaCode().equals(itemRule.getName())) {
                                itemBean.setValue(itemRule.getValue());
                            }
                        }
                    }
                    LogUtils.info("ruleList == " + new Gson().toJson(deviceDetailItemModels));
                }
                sceneAdapter.notifyDataSetChanged();
            } else if (requestCode == 10009) {
                String ruleList = data.getExtras().getString("string_key");
                LogUtils.info("ruleList = " + ruleList + "," + new Gson().toJson(sceneType));
                List<SceneEditHeadModel.ConfigBean.ItemsBean> ruleItemList = new Gson().fromJson(ruleList, new TypeToken<List<SceneEditHeadModel.ConfigBean.ItemsBean>>() {
                }.getType());
                // For both scene kinds, 10009 replaces the selected config's item list in place
                // with the returned rules. The adapter row shares that list, so it sees the
                // change.
                if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
                    LogUtils.info("ruleList = " + ruleList + ",");

                    SceneEditItemModel itemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
                    SceneEditHeadModel.ConfigBean configBean = itemModel.getSceneDefaultEquipment().get(selectedItemIndex);
                    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeanList = configBean.getItems();
                    itemsBeanList.clear();
                    itemsBeanList.addAll(ruleItemList);
                } else {
                    SceneEditItemModel itemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
                    SceneEditHeadModel.ConfigBean configBean = itemModel.getSceneDefaultEquipment().get(selectedItemIndex);
                    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeanList = configBean.getItems();
                    itemsBeanList.clear();
                    itemsBeanList.addAll(ruleItemList);

                    // Custom scenes also copy values into the device sub-items whose tuyaCode
                    // equals a rule name, as for 10008, so the saved tasks carry the new settings.
                    SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                    List<SceneEditHeadModel.DeviceDetailItemModel> deviceDetailItemModels = editHeadModel.getDeviceItems();
                    SceneEditHeadModel.DeviceDetailItemModel itemModel1 = deviceDetailItemModels.get(selectedItemIndex);

                    for (SceneEditHeadModel.ConfigBean.ItemsBean itemRule :
                            ruleItemList) {
                        for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean itemBean : itemModel1.getDeviceItems()) {
                            if (itemBean.getTuyaCode().equals(itemRule.getName())) {
                                itemBean.setValue(itemRule.getValue());
                            }
                        }
                    }
                    LogUtils.info("ruleList = " + ruleList + ",");
                }
                sceneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showSummary(SceneSummaryResponseModel intelligentScene) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.closeImg:
                noticeLayout.setVisibility(View.GONE);
                break;
            case R.id.editBtn:
                saveScene();
                break;
            // This tap is handled for every scene type, but onReplaceClick returns at once unless
            // the scene is custom.
            case R.id.replaceTxt:
                onReplaceClick();
                break;
        }
    }

    /**
     * Picks the space to bind and fetches its panel. With exactly three panel items it opens the
     * radio dialog, and with any other non-empty count the grid dialog.
     */
    public final void onReplaceClick() {
        if (sceneType != SceneTypeEnum.CUSTOMETYPE) {
            return;
        }
        SceneEditHeadModel headModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        //以下取所选空间中最后一个的 id
        int spaceId = -1;
        // With checked items of ids 5 then 9, spaceId ends as 9. If nothing is checked it stays -1
        // and is sent as "-1".
        for (SceneEnergizeSpaceModel model :
                headModel.getSpaceModelList()
        ) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceItems = model.getAllSpaceList();
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean :
                    spaceItems
            ) {
                if (itemBean.isCheck()) {
                    spaceId = itemBean.getId();
                }
            }
        }
        // Copied into a local that is never reassigned, so the anonymous observer can capture it.
        int finalSpaceId = spaceId;
        RequestHelper.requestData(PropertyApiClient.getInstance().getScenePanelNum(spaceId + ""), new BaseObserver<SceneSpacePanelNumModel>(EditSceneActivity.this) {
            @Override
            public void onNext(SceneSpacePanelNumModel s) {
                super.onNext(s);
                // A missing model or panel list means the space has no panel to bind to; the
                // getter gives an empty list for a missing one.
                if (s == null || s.getPanelItemList().isEmpty()) {
                    // When the space has no panel items, only a toast is shown and no dialog
                    // opens.
                    ToastUtil.makeText(EditSceneActivity.this, "该空间没有面板").show();
                } else {
                    if (s.getPanelItemList().size() == 3) {
                        // The id of the head model from the last load is passed as the scene to
                        // bind, so this requires loadSceneDetail to have succeeded.
                        buildThreeButtonDialog(s, finalSpaceId + "", sceneEditHead.getId() + "");
                    } else {
                        buildFourButtonDialog(s, finalSpaceId + "", sceneEditHead.getId() + "");
                    }
                }
            }
        });

    }

    /**
     * Validates the head row, builds the save request from both adapter rows, and on success hands
     * the request back to the caller as JSON.
     */
    public final void saveScene() {
        SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        // An empty or null name stops the save with a toast before any request is built.
        if (TextUtils.isEmpty(editHeadModel.getName())) {
            ToastUtil.makeText(this, "请输入情景名称").show();
            return;
        }
        SceneEditRequestModel commonRequest = new SceneEditRequestModel();
        commonRequest.setProjectId(AppConstants.version);
        List<String> spaceIdList = new ArrayList<>();
        commonRequest.setName(editHeadModel.getName());
        // Collects the ids of checked items across every space model as strings. This is the same
        // walk as onReplaceClick, but it keeps all ids instead of the last one.
        for (SceneEnergizeSpaceModel spaceModel : editHeadModel.getSpaceModelList()
        ) {
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> spaceItems = spaceModel.getAllSpaceList();
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean :
                    spaceItems
            ) {
                if (itemBean.isCheck()) {
                    spaceIdList.add(itemBean.getId() + "");
                }
            }
        }
        LogUtils.info("commonRequest ==  " + new Gson().toJson(editHeadModel.getSpaceModelList()));
        commonRequest.setSpaceIds(spaceIdList);
        // Only custom scenes need at least one selected space. Other scene types may save with an
        // empty space list.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE && spaceIdList.size() == 0) {
            ToastUtil.makeText(this, "没有选择空间").show();
            return;
        }
        // Builds one TaskRule per config in item row 1, copying its type and passing its item
        // list, which the result handlers may already have edited.
        List<SceneEditRequestModel.TaskRule> ruleList = new ArrayList<>();
        SceneEditItemModel itemModel = (SceneEditItemModel) sceneAdapter.getData().get(1);
        SceneEditHeadModel headModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
        List<SceneEditHeadModel.ConfigBean> configBeanList = itemModel.getSceneDefaultEquipment();
        for (SceneEditHeadModel.ConfigBean configBean :
                configBeanList) {
            SceneEditRequestModel.TaskRule taskRule = new SceneEditRequestModel.TaskRule();
            taskRule.setType(configBean.getType());
            taskRule.setItems(configBean.getItems());
            ruleList.add(taskRule);
        }
        // Custom scenes also send one task per device sub-item across all device detail entries.
        // Each task has a fixed delay of "10" and its ids and value turned into strings.
        if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
            List<SceneEditRequestModel.TaskModel> taskModelList = new ArrayList<>();
            List<SceneEditHeadModel.DeviceDetailItemModel> deviceDetailItemModelList = headModel.getDeviceItems();
            LogUtils.info("commonRequest ==  " + new Gson().toJson(deviceDetailItemModelList));
            for (SceneEditHeadModel.DeviceDetailItemModel itemModel1 :
                    deviceDetailItemModelList) {
                for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean subItemsBean :
                        itemModel1.getDeviceItems()) {
                    SceneEditRequestModel.TaskModel taskRule = new SceneEditRequestModel.TaskModel();
                    taskRule.setDeviceId(subItemsBean.getDeviceId() + "");
                    taskRule.setItemId(subItemsBean.getItemId() + "");
                    taskRule.setId(subItemsBean.getId() + "");
                    taskRule.setDelay("10");
                    taskRule.setValue(subItemsBean.getValue() + "");
                    taskModelList.add(taskRule);
                }
            }
            commonRequest.setTasks(taskModelList);
        }
        // Type and id are taken from the head model loaded from the server, not from the launch
        // summary.
        commonRequest.setType(editHeadModel.getType() + "");
        commonRequest.setConfig(ruleList);
        commonRequest.setId(editHeadModel.getId() + "");
        commonRequest.setApp(true);
        LogUtils.info("commonRequest ==  " + new Gson().toJson(commonRequest));
        // The request body is sent through the client's deleteItem call. On success, the JSON of
        // commonRequest is returned under string_key with RESULT_OK and the screen closes.
        RequestHelper.requestData(PropertyApiClient.getInstance().deleteItem(commonRequest.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", new Gson().toJson(commonRequest));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }.setShow(true).setErrorUIReference(this));
    }

    /**
     * Fetches the devices of one space and rebuilds item row 1 from the head model's custom
     * config. It is called after a custom scene's spaces change.
     */
    public final void loadDeviceItems(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean spaceBean) {
        RequestHelper.requestData(PropertyApiClient.getInstance().getSceneDevices(spaceBean.getId() + "").map(new Function<List<SceneAddItemModel.DeviceItemsBean>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) throws Exception {
                return deviceItemsBeans;
            }
        }), new BaseObserver<List<SceneAddItemModel.DeviceItemsBean>>(this) {
            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) {
                super.onNext(deviceItemsBeans);
                // The old item row is removed first so that the new one lands at index 1 again.
                // The head row at index 0 is kept.
                if (sceneAdapter.getData().size() > 1) {
                    sceneAdapter.getData().remove(1);
                }
                // The empty-state text shows only when the space returned no devices.
                noDataTxt.setVisibility(deviceItemsBeans.size() == 0 ? View.VISIBLE : View.GONE);
                SceneEditHeadModel editHeadModel = (SceneEditHeadModel) sceneAdapter.getData().get(0);
                // The head model is refreshed with the new devices first, and the new item row
                // then takes its configs from that same head model's getCustomConfig.
                editHeadModel.setRefreshDeviceItems(deviceItemsBeans);
                LogUtils.info("editHeadModel == " + new Gson().toJson(editHeadModel.getDeviceItems()));
                SceneEditItemModel itemModel = new SceneEditItemModel();
                itemModel.setSceneDefaultEquipment(editHeadModel.getCustomConfig());
                itemModel.setSceneTypeEnum(sceneType);
                sceneAdapter.getData().add(itemModel);
                sceneAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the panel items as a two-column grid. Confirming binds the item at the adapter's
     * selected position.
     */
    public final void buildFourButtonDialog(final SceneSpacePanelNumModel model, String spaceId, String sceneId) {
        LogUtils.info("contextualModel == ");
        View buildItemView = LayoutInflater.from(this).inflate(R.layout.custom_four_button_dialog, null);
        final CommonDialog commonDialog = new CommonDialog(buildItemView);
        TextView titleTxt = buildItemView.findViewById(R.id.titleTxt);
        FeedRootRecyclerView recyclerView = buildItemView.findViewById(R.id.floorRecyclerView);
        recyclerView.addItemDecoration(new SmartReplaceModelDividerDecorate(this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<SceneSpacePanelNumModel.PanelItemListBean> panelItemList = model.getPanelItemList();
        int[] noSelectBgRes = new int[]{R.drawable.ic_icon_svg_replace_projection_select_style,
                R.drawable.ic_icon_svg_tea_break_select, R.drawable.ic_icon_svg_meet_time_select,
                R.drawable.ic_icon_svg_break_up_select};
        int[] selectBgRes = new int[]{R.drawable.ic_icon_svg_replace_projection_style,
                R.drawable.ic_icon_svg_tea_break,
                R.drawable.ic_icon_svg_meet_time,
                R.drawable.ic_icon_svg_break_up};
        // Icon pairs are assigned by position to at most the first four panel items. A fifth or
        // later item keeps the icons it already had.
        for (int i = 0; i < panelItemList.size(); i++) {
            if (i < noSelectBgRes.length) {
                panelItemList.get(i).setNotSelectBg(selectBgRes[i]);
                panelItemList.get(i).setSelectBg(noSelectBgRes[i]);
            }
        }
        ScenePanelAdapter scenePanelAdapter = new ScenePanelAdapter(R.layout.item_replace_scene_model_home, panelItemList);
        scenePanelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the already-selected cell does nothing. Any other cell becomes the
                // single selection and the grid redraws.
                if (i != scenePanelAdapter.getSelectedPosition()) {
                    scenePanelAdapter.setSelectedPosition(i);
                    scenePanelAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(scenePanelAdapter);
        TextView okBtn = buildItemView.findViewById(R.id.tvContinue);
        TextView cancelBtn = buildItemView.findViewById(R.id.tvCancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's selected position indexes the same list the adapter displays, so
                // the bound item is the highlighted cell.
                bindPanelItem(model, spaceId, sceneId, model.getPanelItemList().get(scenePanelAdapter.getSelectedPosition()).getItemId());
                commonDialog.dismiss();
                commonDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        commonDialog.setFixedSize(true);
        commonDialog.setCancelText(getResources().getString(R.string.cancel));
        commonDialog.setContinueText(getResources().getString(R.string.exit_sure));
        // The dialog's own continue and cancel listeners only dismiss it. Binding happens only
        // through the tvContinue view in the inflated layout.
        commonDialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Labels three radio buttons from panel items 0, 1 and 2. onReplaceClick calls this only when
     * the panel has exactly three items, so those indexes exist.
     */
    public final void buildThreeButtonDialog(final SceneSpacePanelNumModel model, String spaceId, String sceneId) {
        LogUtils.info("contextualModel == ");
        View buildItemView = LayoutInflater.from(this).inflate(R.layout.custom_three_button_dialog, null);
        TextView titleTxt = buildItemView.findViewById(R.id.titleTxt);
        final CommonDialog commonDialog = new CommonDialog(buildItemView);
        final DrawableCenterRadioButton workRadio = buildItemView.findViewById(R.id.workRadio);
        // A blank scene name falls back to a fixed label so the button is never empty.
        workRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(0).getSceneName()) ? model.getPanelItemList().get(0).getSceneName() : "未知");
        workRadio.setLeftRight(false);
        final DrawableCenterRadioButton breakRadio = buildItemView.findViewById(R.id.breakRadio);
        breakRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(1).getSceneName()) ? model.getPanelItemList().get(1).getSceneName() : "未知");
        breakRadio.setLeftRight(false);
        final DrawableCenterRadioButton workOffRadio = buildItemView.findViewById(R.id.workOffRadio);
        workOffRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(2).getSceneName()) ? model.getPanelItemList().get(2).getSceneName() : "未知");
        workOffRadio.setLeftRight(false);
        commonDialog.setFixedSize(true);
        final ImageView selectImg = buildItemView.findViewById(R.id.selectImg);
        RadioGroup radioGroup = buildItemView.findViewById(R.id.radioGroup);
        // A one-element array lets the anonymous listener change the chosen index. It starts at 0,
        // matching the first button checked below.
        final int[] selectedIndex = {0};
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) selectImg.getLayoutParams();
        // The marker image is moved by setting its left margin from measured widths. For example,
        // with each button 300px wide, a 40px marker and 10dp equal to 30px, the first button
        // gives 260px, the second 300*2+30-40 = 590px and the third 300*3+60-40 = 920px.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.workRadio:
                        selectedIndex[0] = 0;
                        params.leftMargin = breakRadio.getMeasuredWidth() - selectImg.getMeasuredWidth();
                        break;
                    case R.id.breakRadio:
                        selectedIndex[0] = 1;
                        params.leftMargin = breakRadio.getMeasuredWidth() * 2 + ScreenUtils.dpToPx(10.0F) - selectImg.getMeasuredWidth();
                        break;
                    case R.id.workOffRadio:
                        selectedIndex[0] = 2;
                        params.leftMargin = breakRadio.getMeasuredWidth() * 3 + ScreenUtils.dpToPx(20.0F) - selectImg.getMeasuredWidth();
                        break;
                }
                selectImg.setLayoutParams(params);
            }
        });
        // Checking the first button is posted so it runs after layout, when getMeasuredWidth
        // returns real sizes and the listener can place the marker.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                workRadio.setChecked(true);
                workRadio.invalidate();
            }
        });
        TextView okBtn = buildItemView.findViewById(R.id.tvContinue);
        TextView cancelBtn = buildItemView.findViewById(R.id.tvCancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binds the panel item matching the last checked radio button, or item 0 if the
                // selection never changed.
                bindPanelItem(model, spaceId, sceneId, model.getPanelItemList().get(selectedIndex[0]).getItemId());
                commonDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        titleTxt.setText("请选择你要替换的模式");
        commonDialog.setCancelText(getResources().getString(R.string.cancel));
        commonDialog.setContinueText(getResources().getString(R.string.exit_sure));
        commonDialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Sends the space, the panel's device, the chosen panel item and the scene id to saveSetting.
     * On success, the binding notice is hidden.
     */
    public final void bindPanelItem(SceneSpacePanelNumModel spacePanelNumModel, String spaceId, String sceneId, String selectItemId) {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("spaceId", spaceId);
        commonRequest.put("deviceId", spacePanelNumModel.getPanelDeviceId());
        commonRequest.put("itemId", selectItemId);
        commonRequest.put("oneClickSceneId", sceneId);
        RequestHelper.requestData(PropertyApiClient.getInstance().saveSetting(commonRequest.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object objectBaseResponseModel) {
                super.onNext(objectBaseResponseModel);
                noticeLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRetry() {
        // Opens the space chooser with the project and the first space model, or null when there
        // is none. Its answer returns with request code 10007, which onActivityResult applies to
        // the head row.
        Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("serial_key", projectFloorShop);
        List<SceneEnergizeSpaceModel> sceneEnergizeSpaceModels = ((SceneEditHeadModel) sceneAdapter.getData().get(0)).getSpaceModelList();
        if (sceneEnergizeSpaceModels.size() > 0) {
            bundle.putSerializable("serial_all_energize_space_list", sceneEnergizeSpaceModels.get(0));
        } else {
            bundle.putSerializable("serial_all_energize_space_list", null);
        }
        // The scene type is passed along so the chooser receives the same CUSTOMETYPE distinction
        // this screen uses.
        bundle.putSerializable("SMART_SCENE_TYPE", sceneType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10007);
    }
}
