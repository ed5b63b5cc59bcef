/*
 * Edits a scene: loads its header and space tree, saves it, and binds it to a button on a space's
 * panel. loadSpacePanels requests the header and the spaces in parallel and stores the spaces,
 * plus the panel info for custom scenes, in the fields spaces and panelModel. It then hands the
 * header and both fields to the view. saveScene turns the header, the checked spaces and the
 * device items into one request. showPanelDialog finds the checked space, fetches that space's
 * panel buttons and opens a three-button or grid dialog. The dialog's confirm calls
 * replaceScenePanel.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EditSceneNewActivity;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditRequestModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;
import com.eltalix.smart.property.widget.SmartReplaceModelDividerDecorate;

import app.adapter.ScenePanelAdapter;
import app.di.BasePresenter;
import app.di.Presenter;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil;
import app.view.SceneEditView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

public class SceneEditPresenter extends BasePresenter<SceneEditView> {

    /**
     * The App argument is not used.
     */
    public SceneEditPresenter(App app) {
    }


    /**
     * Space tree from the latest loadSpacePanels call, reassigned on each load. It becomes an
     * empty list when the space request fails. It is written inside the space stream and read
     * again by its map step and by the view callback.
     */
    public List<SceneEnergizeSpaceModel> spaces;

    /**
     * Requests the devices in one space, passing the bean's id as a string. The map step returns
     * its input unchanged, so the view gets the list exactly as the client emitted it.
     */
    public void loadDeviceItems(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean) {


        Observable<List<SceneAddItemModel.DeviceItemsBean>> sceneObservable = PropertyApiClient.getInstance().getSceneDevices(bean.getId() + "").map(new Function<List<SceneAddItemModel.DeviceItemsBean>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) throws Exception {

                return deviceItemsBeans;
            }
        });
        RequestHelper.request(sceneObservable, new BaseObserver<List<SceneAddItemModel.DeviceItemsBean>>(this) {
            @Override
            public void onNext(List<SceneAddItemModel.DeviceItemsBean> deviceItemsBeans) {
                super.onNext(deviceItemsBeans);
                if (getView() != null) {
                    getView().showDeviceItems(deviceItemsBeans);
                }

            }


        });

    }

    /**
     * Panel info from the latest load. For a custom scene that has spaces, it holds the panel
     * count of the first space's first child; otherwise it is a fresh model flagged with
     * setError(true). It is set before zip combines the results.
     */
    public SceneSpacePanelNumModel panelModel;

    /**
     * 获取场景详情 和 空间列表
     *
     * @param sceneTypeEnum
     * @param sceneId
     */
    public void loadSpacePanels(SceneTypeEnum sceneTypeEnum, String sceneId, String projectId) {
        // Runs on an io thread so the header request can proceed alongside the space request; zip
        // below pairs one value from each.
        Observable<SceneEditHeadModel> sceneEditHeadModelObservable = PropertyApiClient.getInstance().getSceneEditHead(sceneId).subscribeOn(Schedulers.io());


        Observable<List<SceneEnergizeSpaceModel>> sceneEnergizeSpaceModeObservable
                = PropertyApiClient.getInstance().getSceneEnergizeSpaces(sceneId + "", projectId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<SceneEnergizeSpaceModel>>>() {
                    @Override
                    public ObservableSource<? extends List<SceneEnergizeSpaceModel>> apply(Throwable throwable) throws Exception {
                        ArrayList<SceneEnergizeSpaceModel> spaceModels = new ArrayList<>();
                        return Observable.just(spaceModels);
                    }
                }).flatMap(new Function<List<SceneEnergizeSpaceModel>, ObservableSource<SceneSpacePanelNumModel>>() {
                    @Override
                    public ObservableSource<SceneSpacePanelNumModel> apply(List<SceneEnergizeSpaceModel> sceneEnergizeSpaceModels) throws Exception {

                        // Kept in the field because the next map step replaces the stream value
                        // with a panel model and has to return the list from here.
                        spaces = sceneEnergizeSpaceModels;
                        // Panel counts are requested only for a custom scene with at least one
                        // space, and only for the first child of the first space. For example,
                        // with spaces [A, B] the request uses the id from A.getChildren().get(0).
                        if (sceneTypeEnum == SceneTypeEnum.CUSTOMETYPE && sceneEnergizeSpaceModels != null && sceneEnergizeSpaceModels.size() > 0) {
                            return PropertyApiClient.getInstance().getScenePanelNum(sceneEnergizeSpaceModels.get(0).getChildren().get(0).getId() + "");
                        }
                        // Every other case emits a placeholder flagged as an error, so this branch
                        // still yields exactly one value for the map and zip steps.
                        SceneSpacePanelNumModel  model= new SceneSpacePanelNumModel();
                        model.setError(true);
                        return Observable.just(model);                    }
                }).map(new Function<SceneSpacePanelNumModel, List<SceneEnergizeSpaceModel>>() {
                    @Override
                    public List<SceneEnergizeSpaceModel> apply(SceneSpacePanelNumModel sceneSpacePanelNumModel) throws Exception {
                        // Stores the panel model and passes the stored list onward, so zip
                        // receives the spaces while the view later reads both values from the
                        // fields.
                        panelModel = sceneSpacePanelNumModel;
                        return spaces;
                    }
                }).subscribeOn(Schedulers.io());


        // zip waits for one header and one space list. The combiner marks every leaf item under
        // every space as checked and attaches the list to the header, so a freshly loaded scene
        // starts with all its spaces selected.
        Observable headSpace = Observable.zip(sceneEditHeadModelObservable, sceneEnergizeSpaceModeObservable, new BiFunction<SceneEditHeadModel, List<SceneEnergizeSpaceModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(SceneEditHeadModel sceneEditHeadModel, List<SceneEnergizeSpaceModel> sceneEnergizeSpaceModels) throws Exception {
                for (SceneEnergizeSpaceModel spaceModel : sceneEnergizeSpaceModels) {
                    Iterator<SceneEnergizeSpaceModel.ChildrenBean> iterator = spaceModel.getChildren().iterator();
                    while (iterator.hasNext()) {
                        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> childrenItemBeans
                                = iterator.next().getChildren();
                        for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean :
                                childrenItemBeans) {
                            childrenItemBean.setCheck(true);
                        }
                    }
                }
                sceneEditHeadModel.setSpaceModelList(sceneEnergizeSpaceModels);
                return sceneEditHeadModel;
            }
        });

        // The view is this observer's error target. A header failure ends the zip here, while a
        // space failure has already been turned into an empty list upstream.
        RequestHelper.request(headSpace, new BaseObserver<SceneEditHeadModel>(this) {
            @Override
            public void onNext(SceneEditHeadModel sceneEditHeadModel) {
                super.onNext(sceneEditHeadModel);
                if (getView() != null) {
                    getView().showSceneInfo(sceneEditHeadModel, spaces, panelModel);
                }
            }
        }.setShow(false).setErrorUIReference(getView()));
    }

    /**
     * 空间切换按键切换
     */

    public void showPanelDialog(SceneEditHeadModel contextualModel) {

        List<SceneEnergizeSpaceModel> spaceModelList = contextualModel.getSpaceModelList();

        // Scans each space's flat list and keeps the id of the last checked item, so with several
        // checked only the last one counts. If none is checked, the id stays -1 and the panel
        // request is sent for "-1".
        int spaceId = -1;
        for (SceneEnergizeSpaceModel model : spaceModelList) {

            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allSpaceList = model.getAllSpaceList();
            for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean : allSpaceList) {
                if (itemBean.isCheck()) {
                    spaceId = itemBean.getId();
                }
            }
        }
        // A copy captured by the callback, because spaceId is reassigned in the loop.
        int finalSpaceId = spaceId;
        RequestHelper.request(PropertyApiClient.getInstance().getScenePanelNum(spaceId + ""), new BaseObserver<SceneSpacePanelNumModel>(this) {
            @Override
            public void onNext(SceneSpacePanelNumModel model) {
                super.onNext(model);
                if (model != null && model.getPanelItemList()!=null&&model.getPanelItemList().size() > 0) {
                    // Exactly three buttons opens the radio-group dialog. Any other non-zero
                    // count, such as 2 or 4, opens the grid dialog.
                    if(model.getPanelItemList().size()==3) {

                        showThreeButtonDialog(model, finalSpaceId + "", contextualModel.getId() + "");
                    }else{
                        showFourButtonDialog(model, finalSpaceId + "", contextualModel.getId() + "");
                    }
                } else {
                    // A null model, null list or empty list only shows a toast saying the space
                    // has no panel.
                    if (getView() != null) {
                        ToastUtil.makeToast(getView().getContext(), "该空间没有面板").show();
                    }
                }

            }
        });
    }

    /**
     * 保存场景
     *
     * @param sceneTypeEnum
     * @param headModel
     * @param defaultModel
     */
    public void saveScene(SceneTypeEnum sceneTypeEnum, SceneEditHeadModel headModel, SceneEditItemModel defaultModel) {
        SceneEditRequestModel requestModel = new SceneEditRequestModel();
        // getView() is used without a null check, so this must run while a view is attached. A
        // blank name stops the save with a toast before any request data is built.
        Context context = getView().getContext();
        if (TextUtils.isEmpty(headModel.getName())) {
            ToastUtil.makeToast(context, "请输入情景名称").show();
            return;
        } else {
            requestModel.setProjectId(AppConstants.version);

            // Collects the id of every checked item across all spaces' flat lists, as strings.
            // This is the same scan as showPanelDialog, but it keeps all checked ids rather than
            // the last.
            List<String> spaceIds = new ArrayList<>();
            requestModel.setName(headModel.getName());
            List<SceneEnergizeSpaceModel> spaceModelList = headModel.getSpaceModelList();
            for (SceneEnergizeSpaceModel model : spaceModelList) {
                List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> allSpaceList = model.getAllSpaceList();
                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean : allSpaceList
                ) {
                    if (bean.isCheck()) {
                        spaceIds.add(bean.getId() + "");
                    }
                }
            }
            LogUtils.info("commonRequest ==  " + new Gson().toJson(headModel.getSpaceModelList()));
            requestModel.setSpaceIds(spaceIds);

            // Only custom scenes require at least one selected space; other scene types save with
            // an empty id list.
            if (sceneTypeEnum == SceneTypeEnum.CUSTOMETYPE && spaceIds.size() == 0) {
                ToastUtil.makeToast(context, "没有选择空间").show();
                return;
            }

            // Each default-equipment config in defaultModel becomes one rule that copies its type
            // and items. The rules are sent as the request's config.
            List<SceneEditRequestModel.TaskRule> rules = new ArrayList<>();


            List<SceneEditHeadModel.ConfigBean> sceneDefaultEquipment = defaultModel.getSceneDefaultEquipment();
            for (SceneEditHeadModel.ConfigBean headConfigBean : sceneDefaultEquipment
            ) {
                SceneEditRequestModel.TaskRule rule = new SceneEditRequestModel.TaskRule();
                rule.setType(headConfigBean.getType());
                rule.setItems(headConfigBean.getItems());
                rules.add(rule);
            }

            // Tasks are built only for custom scenes, so other types never set them. Each sub-item
            // of each device group becomes one task carrying its device id, item id, id and value
            // as strings, with the delay fixed at "10".
            if (sceneTypeEnum == SceneTypeEnum.CUSTOMETYPE) {
                List<SceneEditRequestModel.TaskModel> tasks = new ArrayList<>();
                List<SceneEditHeadModel.DeviceDetailItemModel> deviceItems = headModel.getDeviceItems();
                LogUtils.info("commonRequest ==  " + new Gson().toJson(deviceItems));
                Iterator<SceneEditHeadModel.DeviceDetailItemModel> iterator = deviceItems.iterator();
                while (iterator.hasNext()) {
                    List<SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean> itemsBeans = iterator.next().getDeviceItems();
                    for (SceneEditHeadModel.DeviceDetailItemModel.DeviceSubItemsBean itemsBean : itemsBeans
                    ) {
                        SceneEditRequestModel.TaskModel model = new SceneEditRequestModel.TaskModel();
                        model.setDeviceId(itemsBean.getDeviceId() + "");
                        model.setItemId(itemsBean.getItemId() + "");
                        model.setId(itemsBean.getId() + "");
                        model.setDelay("10");
                        model.setValue(itemsBean.getValue() + "");
                        tasks.add(model);
                    }
                }
                requestModel.setTasks(tasks);

            }
            // Type and id are sent as strings, and the app flag is set to true on every save.
            requestModel.setType(headModel.getType() + "");
            requestModel.setConfig(rules);
            requestModel.setId(headModel.getId() + "");
            requestModel.setApp(true);


            LogUtils.info("commonRequest ==  " + new Gson().toJson(requestModel));
            // The body goes through the client's deleteItem call. Success asks the view to
            // refresh, and errors are routed to the view.
            RequestHelper.request(PropertyApiClient.getInstance().deleteItem(requestModel.toRequestBody()), new BaseObserver<Object>(this) {
                @Override
                public void onNext(Object object) {
                    super.onNext(object);
                    if (getView() != null) {
                        getView().refreshView();
                    }

                }
            }.setShow(false).setErrorUIReference(getView()));


        }
    }


    /**
     * 四个按键的dialog
     */
    public void showFourButtonDialog(final SceneSpacePanelNumModel model, String spaceId, String onceClickSceneId) {
        // Shows the panel's buttons in a two-column grid. Confirming sends the item at the
        // adapter's selected position to replaceScenePanel, then closes the dialog.
        LogUtils.info("contextualModel == ");
        Context context = getView().getContext();

        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_four_button_dialog, null);

        final CommonDialog commonDialog = new CommonDialog(dialogView);
        TextView title = dialogView.findViewById(R.id.titleTxt);

        FeedRootRecyclerView recyclerView = dialogView.findViewById(R.id.floorRecyclerView);
        recyclerView.addItemDecoration(new SmartReplaceModelDividerDecorate(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        List<SceneSpacePanelNumModel.PanelItemListBean> panelItemList = model.getPanelItemList();
        // bgs holds selected icons and bgs2 unselected icons, matched by position. Only items 0 to
        // 3 are assigned, so a fifth item keeps whatever backgrounds it already had.
        int[] bgs = {R.drawable.ic_icon_svg_replace_projection_select_style, R.drawable.ic_icon_svg_tea_break_select, R.drawable.ic_icon_svg_meet_time_select, R.drawable.ic_icon_svg_break_up_select};
        int[] bgs2 = {R.drawable.ic_icon_svg_replace_projection_style, R.drawable.ic_icon_svg_tea_break, R.drawable.ic_icon_svg_meet_time, R.drawable.ic_icon_svg_break_up};
        for (int i = 0; i < panelItemList.size(); i++) {
            if (i < 4) {
                panelItemList.get(i).setNotSelectBg(bgs2[i]);
                panelItemList.get(i).setSelectBg(bgs[i]);
            }
        }
        ScenePanelAdapter scenePanelAdapter = new ScenePanelAdapter(R.layout.item_replace_scene_model_home, panelItemList);
        scenePanelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected item does nothing. Any other tap moves the
                // selection and redraws the whole list, so both the old and the new item update.
                if (position != scenePanelAdapter.getSelectedPosition()) {
                    scenePanelAdapter.setSelectedPosition(position);
                    scenePanelAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(scenePanelAdapter);
        TextView sure = dialogView.findViewById(R.id.tvContinue);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceScenePanel(model, spaceId, onceClickSceneId, model.getPanelItemList().get(scenePanelAdapter.getSelectedPosition()).getItemId());
                commonDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });

        title.setText("请选择你要替换的模式");
        commonDialog.setFixedSize(true);

        // The dialog's own continue and cancel listeners only dismiss it; the save happens solely
        // in the sure listener above.
        commonDialog.setCancelText(context.getResources().getString(R.string.cancel));
        commonDialog.setContinueText(context.getResources().getString(R.string.exit_sure));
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
        // The context is cast to EditSceneNewActivity to reach its fragment manager, so the view's
        // context must be that activity.
        commonDialog.show(((EditSceneNewActivity) context).getSupportFragmentManager(), "");
    }


    /**
     * 三个按键模式dialog
     */
    public void showThreeButtonDialog(final SceneSpacePanelNumModel model, String spaceId, String onceClickSceneId) {
        // Labels three radio buttons with the scene names of the first three panel items, falling
        // back to the literal 未知 when a name is empty. Three items must exist, since indexes 0 to
        // 2 are read directly.
        LogUtils.info("contextualModel == ");
        Context context = getView().getContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_three_button_dialog, null);
        TextView title = dialogView.findViewById(R.id.titleTxt);
        final CommonDialog commonDialog = new CommonDialog(dialogView);
        DrawableCenterRadioButton workRadio = dialogView.findViewById(R.id.workRadio);
        workRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(0).getSceneName()) ? model.getPanelItemList().get(0).getSceneName() : "未知");
        workRadio.setLeftRight(false);
        final DrawableCenterRadioButton breakRadio = dialogView.findViewById(R.id.breakRadio);
        breakRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(1).getSceneName()) ? model.getPanelItemList().get(1).getSceneName() : "未知");
        breakRadio.setLeftRight(false);
        DrawableCenterRadioButton workOffRadio = dialogView.findViewById(R.id.workOffRadio);
        workOffRadio.setText(!TextUtils.isEmpty(model.getPanelItemList().get(2).getSceneName()) ? model.getPanelItemList().get(2).getSceneName() : "未知");
        workOffRadio.setLeftRight(false);
        commonDialog.setFixedSize(true);
        final ImageView selectImg = dialogView.findViewById(R.id.selectImg);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        // A one-element array lets the anonymous listeners update and read the selection; it
        // starts at 0, the first button.
        final int[] selectedIndex = {0};

        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) selectImg.getLayoutParams();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.workRadio:
                        selectedIndex[0] = 0;
                        // Moves the marker so its right edge lines up with the checked button's
                        // right edge. Every case uses breakRadio's width, with 10 dp per gap
                        // before the button. For example, with 100 px buttons, 10 dp as 30 px and
                        // a 20 px marker, the second button gives 200 + 30 - 20 = 210.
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

        // Deferred with post so the check, and the listener's width-based margin, run after this
        // setup. Checked right away, the views would report zero measured widths.
        radioGroup.post(new Runnable() {
            @Override
            public void run() {
                workRadio.setChecked(true);
                workRadio.invalidate();
            }
        });

        TextView sure = dialogView.findViewById(R.id.tvContinue);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the item at the index last set by the radio listener, which is 0 if the
                // user changed nothing.
                replaceScenePanel(model, spaceId, onceClickSceneId, model.getPanelItemList().get(selectedIndex[0]).getItemId());
                commonDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        title.setText("请选择你要替换的模式");
        commonDialog.setCancelText(context.getResources().getString(R.string.cancel));
        commonDialog.setContinueText(context.getResources().getString(R.string.exit_sure));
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
        commonDialog.show(((EditSceneNewActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * 保存情景面板
     *
     * @param model
     * @param spaceId
     * @param onceClickSceneId
     * @param itemId
     */
    public void replaceScenePanel(SceneSpacePanelNumModel model, String spaceId, String onceClickSceneId, String itemId) {

        // Sends the space id, the panel's device id, the chosen button's item id, and the scene id
        // under the key oneClickSceneId. On success the view is told to show its empty state.
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("spaceId", spaceId);
        commonRequest.put("deviceId", model.getPanelDeviceId());
        commonRequest.put("itemId", itemId);
        commonRequest.put("oneClickSceneId", onceClickSceneId);
        RequestHelper.request(PropertyApiClient.getInstance().saveSetting(commonRequest.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                if (getView() != null) {
                    getView().showEmptyView();
                }
            }
        });


    }


}
