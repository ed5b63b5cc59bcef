/*
 * Shows a list of projects, each holding a tree of floors and spaces, as horizontal floor and
 * space tabs above a vertical list of equipment. The equipment list is fetched by the selected
 * project's id, with optional floor, space and type filters. The filter state is shared by every
 * request: projectList, selectedProjectIndex, selectedType and the selections held by the floor
 * and space adapters. Adapters must exist (initArgs) before listeners are wired (initData) and
 * views attached (initView), and loadEquipments does nothing until loadProjects has filled
 * projectList. Closing an equipment row fills a bottom sheet with its scenes; picking one uploads
 * the choice and then refetches the equipment.
 */
package com.eltalix.smart.property.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.smart.property.activity.smart.IntelligentSceneActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.hard.EquipmentTypeModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.BannerIndicator;
import com.eltalix.smart.property.widget.SmartHouseDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.adapter.EquipmentShopAdapter;
import app.adapter.FloorShopAdapter;
import app.adapter.SpaceTabAdapter;
import app.util.picker.AnimationUtil;
import app.util.picker.PickerDialogs;
import app.util.picker.ItemSelectListener;
import app.ui.widget.BottomDialog;
import app.ui.widget.DividerDecoration;
import app.network.api.PropertyApiClient;
import e.n.a.a.view.SmartEquipmentListener;
import app.util.LogUtils;
import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.fragment_smart)
public class SmartPageFragment extends BaseLazyFragment implements View.OnClickListener, SmartEquipmentListener {
    @BindView(R.id.operationLayout)
    public ConstraintLayout operationLayout;
    /**
     * Sent by updateStatus as "1" when true and "0" otherwise.
     */
    public boolean statusOn;
    /**
     * Index into projectList whose id is sent as buildingId by every request; only the project
     * picker changes it, and after loadProjects project 0 is the one shown, matching the default.
     */
    public int selectedProjectIndex = 0;
    /**
     * Number of space tabs visible at once, measured in selectProject after layout. It starts at 1
     * so the page arithmetic divides safely before that measurement.
     */
    public int pageSize = 1;
    @BindView(R.id.projectNameTxt)
    public TextView projectNameTxt;
    @BindView(R.id.allEquipmentTxt)
    public TextView allEquipmentTxt;
    @BindView(R.id.intelligentTxt)
    public TextView intelligentTxt;
    @BindView(R.id.allEquipmentImg)
    public ImageView allEquipmentImg;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;
    @BindView(R.id.houseRecyclerView)
    public FeedRootRecyclerView houseRecyclerView;
    @BindView(R.id.equipmentRecyclerView)
    public FeedRootRecyclerView equipmentRecyclerView;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.indicator)
    public BannerIndicator indicator;
    /**
     * The three adapters are created once in initArgs. Their data lists are then changed in place
     * through getData() and refreshed with notifyDataSetChanged.
     */
    public FloorShopAdapter floorAdapter;
    public SpaceTabAdapter houseAdapter;
    public EquipmentShopAdapter equipmentAdapter;
    /**
     * Equipment type filter chosen in the type picker; while empty, no "type" key is sent.
     */
    public String selectedType = "";
    /**
     * Stays null until the first project response arrives, and onClick and onErrorReload check it
     * before using it.
     */
    public List<SmartHardProjectFloorShopModel> projectList;

    /**
     * Builds every adapter over an empty list so that initData can register listeners on them and
     * initView can attach them to the lists.
     */
    @Override
    public void initArgs() {
        super.initArgs();
        List<SmartHardProjectFloorShopModel.TreeVosBean> list = new ArrayList<>();
        floorAdapter = new FloorShopAdapter(R.layout.item_smart_hard_floor_layout, list);
        List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> listHouse = new ArrayList<>();
        houseAdapter = new SpaceTabAdapter(R.layout.item_smart_hard_house_floor_layout, listHouse);
        List<SmartHardEquipmentModel> list2 = new ArrayList<>();
        equipmentAdapter = new EquipmentShopAdapter(list2);
        // The equipment adapter reports onOpen, onClose and onStateChanged back to this fragment.
        equipmentAdapter.setListener(this);
        Arrays.asList(getResources().getStringArray(R.array.alarm_source));
        // sceneAdapter has to exist before initData sets its click listener and before
        // getPopupDialog builds the sheet around it.
        sceneAdapter = new BottomSceneAdapter(R.layout.custom_bottom_item, new ArrayList<>());
    }

    /**
     * Registers this fragment as click handler for the header views and wires the refresh, tab,
     * scroll and scene-sheet listeners.
     */
    @Override
    public void initData() {
        super.initData();
        this.operationLayout.setOnClickListener(this);
        allEquipmentTxt.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);
        allEquipmentImg.setOnClickListener(this);
        intelligentTxt.setOnClickListener(this);
        // Pull-to-refresh only reloads equipment with the current filters; load-more is turned
        // off, so onLoadMore is never used.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadEquipments(selectedProjectIndex, selectedType);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
        // Tapping the floor that is already selected does nothing. Otherwise the space tabs are
        // replaced by that floor's spaces and reset to position 0, which sends no space filter.
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (floorAdapter.getSelectedIndex() != position) {
                    floorAdapter.setSelectedIndex(position);
                    LogUtils.info("smartHouseAdapter == " + floorAdapter.getData().get(position).getTreeVos().size());
                    houseAdapter.getData().clear();
                    houseAdapter.setSelectedPosition(0);
                    houseAdapter.getData().addAll(floorAdapter.getData().get(position).getAllTreeVosSpace());
                    houseAdapter.notifyDataSetChanged();
                    // Ceiling division gives the page count; for example 7 spaces with pageSize 3
                    // gives (7 + 2) / 3 = 3 pages.
                    updatePageIndicator((houseAdapter.getData().size() + pageSize - 1) / pageSize);
                    loadEquipments(selectedProjectIndex, selectedType);
                }
            }
        });
        // A space tap reloads equipment only when the selection actually changes.
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (houseAdapter.getSelectedPosition() != position) {
                    houseAdapter.setSelectedPosition(position);
                    loadEquipments(selectedProjectIndex, selectedType);
                }
            }
        });
        // When scrolling stops, the child at index pageSize - 1 is taken as the last visible tab
        // of a page, and its adapter position divided by pageSize gives the page. For example,
        // with pageSize 3 and that child at adapter position 5, the page is 1.
        houseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int removeUserFul = view.getChildAdapterPosition(view.getChildAt(pageSize - 1));
                    int page = removeUserFul / pageSize;
                    indicator.setCurrentPage(page);
                    LogUtils.info("removeUserFul === " + removeUserFul + "," + view.getChildCount() + "," + page);
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }
        });
        // Closes the sheet and applies the tapped scene to the equipment that onClose stored in
        // sceneAdapter.
        sceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupDialog.dismiss();
                applyOneClickScene(sceneAdapter.getSelectedModel(), sceneAdapter.getData().get(position));
            }
        });
    }

    /**
     * Rows of the bottom scene sheet. It also holds the equipment whose scenes are listed and the
     * highlighted row.
     */
    public BottomSceneAdapter sceneAdapter;
    /**
     * Set by loadProjects and applyOneClickScene; loadEquipments fills the adapter but never
     * assigns this field.
     */
    public List<SmartHardEquipmentModel> equipmentList;

    /**
     * Built lazily and then reused by getPopupDialog.
     */
    public BottomDialog popupDialog;

    /**
     * Chains three steps: fetch the projects, fetch equipment for the first project, then emit the
     * project list again. This way the observer receives the projects while equipmentList has
     * already been stored on the way.
     */
    public final void loadProjects() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("projectId", "1");
        request.put("needDeviceNum", true);
        RequestHelper.subscribe(PropertyApiClient.getInstance().getProjectFloorShops(request.toRequestBody()).flatMap(new Function<List<SmartHardProjectFloorShopModel>, ObservableSource<List<SmartHardEquipmentModel>>>() {
            @Override
            public ObservableSource<List<SmartHardEquipmentModel>> apply(List<SmartHardProjectFloorShopModel> list) throws Exception {
                projectList = list;
                // With no projects the equipment request is skipped and an empty equipment list
                // flows on.
                if (list.size() > 0) {
                    CernoHttpCommonRequest request = new CernoHttpCommonRequest();
                    request.put("buildingId", projectList.get(0).getId());
                    // A failed equipment request is turned into an empty list, so the chain still
                    // reaches the observer with the projects.
                    return PropertyApiClient.getInstance().getHardEquipments(request.toRequestBody()).onErrorResumeNext(new Function<Throwable, ObservableSource<List<SmartHardEquipmentModel>>>() {
                        @Override
                        public ObservableSource<List<SmartHardEquipmentModel>> apply(Throwable throwable) throws Exception {
                            SmartHardEquipmentModel model = new SmartHardEquipmentModel();
                            model.setError(true);
                            return Observable.just(new ArrayList<SmartHardEquipmentModel>());
                        }
                    });
                } else {
                    return Observable.just(new ArrayList<>());
                }
            }
        }).flatMap(new Function<List<SmartHardEquipmentModel>, ObservableSource<List<SmartHardProjectFloorShopModel>>>() {
            @Override
            public ObservableSource<List<SmartHardProjectFloorShopModel>> apply(List<SmartHardEquipmentModel> list) throws Exception {
                equipmentList = list;
                return Observable.just(projectList);
            }
        }), new BaseObserver<List<SmartHardProjectFloorShopModel>>(this) {
            @Override
            public void onNext(List<SmartHardProjectFloorShopModel> list) {
                super.onNext(list);
                // The refresh spinner is stopped on both success and error.
                smartRefreshLayout.finishRefresh();
                projectList = list;
                noDataTxt.setVisibility(equipmentList != null && equipmentList.size() != 0 ? View.GONE : View.VISIBLE);
                // With projects, project 0 is shown, matching the default selectedProjectIndex;
                // without any, the type filter and the grid toggle are hidden.
                if (list.size() > 0) {
                    selectProject(0);
                } else {
                    allEquipmentTxt.setVisibility(View.GONE);
                    allEquipmentImg.setVisibility(View.GONE);
                }
                // The adapter receives the equipment that was stored by the second flatMap.
                equipmentAdapter.getData().clear();
                equipmentAdapter.getData().addAll(equipmentList);
                equipmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                smartRefreshLayout.finishRefresh();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Builds the equipment query from the current selections and replaces the adapter's data.
     * Position 0 of the floor or space tabs adds no filter for that level, and the upper bound
     * check skips a selection left over from a longer list.
     */
    public final void loadEquipments(int projectIndex, String type) {
        if (projectList == null || projectList.size() <= 0) {
            return;
        }
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(projectIndex).getId());
        if (floorAdapter.getSelectedIndex() > 0 && floorAdapter.getSelectedIndex() < floorAdapter.getData().size()) {
            request.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0 && houseAdapter.getSelectedPosition() < houseAdapter.getData().size()) {
            request.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        if (!TextUtils.isEmpty(type)) {
            request.put("type", type);
        }
        RequestHelper.subscribe(PropertyApiClient.getInstance().getHardEquipments(request.toRequestBody()), new BaseObserver<List<SmartHardEquipmentModel>>(this) {
            @Override
            public void onNext(List<SmartHardEquipmentModel> list) {
                super.onNext(list);
                smartRefreshLayout.finishRefresh();
                equipmentAdapter.getData().clear();
                equipmentAdapter.getData().addAll(list);
                equipmentAdapter.notifyDataSetChanged();
                noDataTxt.setVisibility(equipmentList != null && list.size() != 0 ? View.GONE : View.VISIBLE);
                // The grid toggle is hidden when nothing is listed, and the operation bar is shown
                // when equipment exists.
                if (list.size() == 0) {
                    allEquipmentImg.setVisibility(View.GONE);
                } else {
                    allEquipmentImg.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                smartRefreshLayout.finishRefresh();
            }
        }.setErrorUIReference(this).setShow(false));
    }


    /**
     * loadProjects is started first; the lists are then given layout managers and adapters. Floors
     * and spaces scroll horizontally, and equipment scrolls vertically with transparent dimen_10
     * spacing between rows.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        loadProjects();
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(manager);
        floorRecyclerView.setAdapter(floorAdapter);
        LinearLayoutManager managerHouse = new LinearLayoutManager(getHostActivity());
        managerHouse.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseRecyclerView.setLayoutManager(managerHouse);
        houseRecyclerView.setAdapter(houseAdapter);
        houseRecyclerView.addItemDecoration(new SmartHouseDividerDecorate(getHostActivity()));
        LinearLayoutManager equipLayoutManager = new LinearLayoutManager(getHostActivity());
        equipmentRecyclerView.setLayoutManager(equipLayoutManager);
        equipmentRecyclerView.addItemDecoration(new DividerDecoration(getHostActivity(), DividerItemDecoration.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_10), getResources().getColor(R.color.transparent_color)));
        equipmentRecyclerView.setAdapter(equipmentAdapter);
        equipmentAdapter.bindToRecyclerView(equipmentRecyclerView);
    }

    /**
     * Sends the chosen scene for the equipment's space and, after the upload emits, refetches
     * equipment with the current filters. For a manual ("handle") item an empty oneClickSceneId is
     * sent. The map step swaps in the new data and equipmentList before the observer refreshes the
     * views.
     */
    public final void applyOneClickScene(SmartHardEquipmentModel model, SmartHardEquipmentModel.SceneListBean item) {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(selectedProjectIndex).getId());
        request.put("oneClickSceneId", item.isHandle() ? "" : item.getId());
        request.put("spaceId", model.getSpaceId());
        CernoHttpCommonRequest request1 = new CernoHttpCommonRequest();
        request1.put("buildingId", projectList.get(selectedProjectIndex).getId());
        if (floorAdapter.getSelectedIndex() > 0 && floorAdapter.getSelectedIndex() < floorAdapter.getData().size()) {
            request1.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0 && houseAdapter.getSelectedPosition() < houseAdapter.getData().size()) {
            request1.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        if (!TextUtils.isEmpty(selectedType)) {
            request1.put("type", selectedType);
        }
        // The equipment request is built here, so the filters in force at call time are the ones
        // used; it is only subscribed when the flatMap returns it after the upload.
        Observable<List<SmartHardEquipmentModel>> equipmentObservable = PropertyApiClient.getInstance().getHardEquipments(request1.toRequestBody());
        // There is a 500 ms delay between the upload's emission and the equipment request.
        RequestHelper.subscribe(PropertyApiClient.getInstance().uploadData(request.toRequestBody()).delay(500, TimeUnit.MILLISECONDS).flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
            @Override
            public ObservableSource<List<SmartHardEquipmentModel>> apply(Object o) throws Exception {
                return equipmentObservable;
            }
        }).map(new Function<List<SmartHardEquipmentModel>, Object>() {
            @Override
            public Object apply(List<SmartHardEquipmentModel> list) throws Exception {
                // The data is swapped here, but the adapter is only notified in onNext.
                equipmentAdapter.getData().clear();
                equipmentAdapter.getData().addAll(list);
                equipmentList = list;
                return new Object();
            }
        }), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                equipmentAdapter.notifyDataSetChanged();
                noDataTxt.setVisibility(equipmentList != null && equipmentList.size() != 0 ? View.GONE : View.VISIBLE);
                if (equipmentList.size() == 0) {
                    allEquipmentImg.setVisibility(View.GONE);
                } else {
                    allEquipmentImg.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                    operationLayout.setVisibility(View.VISIBLE);
                }
                // The chosen scene's name and id are written onto the model that opened the sheet,
                // and the list is redrawn.
                model.setCurOneClickSceneName(item.getName());
                model.setCurOneClickSceneId(item.getId());
                equipmentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opening an equipment row needs no action here.
     */
    @Override
    public void onOpen(int position) {
    }

    /**
     * Loads the row's manual scene list into the sheet, highlights the equipment's current scene
     * index and remembers the equipment for applyOneClickScene. Dismissing before show makes a
     * second call redisplay the sheet instead of stacking it.
     */
    @Override
    public void onClose(int position) {
        final SmartHardEquipmentModel model = equipmentAdapter.getData().get(position);
        final List<SmartHardEquipmentModel.SceneListBean> list = model.getHandleSceneList();
        final int selectedIndex = model.getSelectSceneListBeanIndex();//当前选择操作的场景
        LogUtils.info("getHandleSceneList == " + selectedIndex + "," + new com.google.gson.Gson().toJson(list));
        // The highlight and the model are set before the data changes, because convert reads both
        // while binding rows.
        sceneAdapter.selectedPosition = selectedIndex;
        sceneAdapter.setSelectedModel(model);
        sceneAdapter.getData().clear();
        sceneAdapter.getData().addAll(list);
        sceneAdapter.notifyDataSetChanged();
        model.getCurOneClickSceneId();
        if (getPopupDialog().isShowing()) {
            getPopupDialog().dismiss();
        }
        getPopupDialog().show();

    }

    /**
     * The dialog's cancel slot carries the "sure" text and its continue slot the "cancel" text.
     * The cancel listener is the one that opens EditChangeReplaceSceneActivity, so the button
     * labelled "sure" starts the edit screen.
     */
    public final void showUpgradeDialog(final SmartHardEquipmentModel contextualModel, int position) {
        LogUtils.info("contextualModel == ");
        final CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("将该设置升级为情景模式");
        dialog.setResultText("是否将当前手动模式下的设定，转化为本空间的固定情景模式？");
        dialog.setCancelText(getHostActivity().getResources().getString(com.eltalix.smart.property.R.string.sure));
        dialog.setContinueText(getHostActivity().getResources().getString(com.eltalix.smart.property.R.string.cancel));
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                Intent intent = new Intent(getHostActivity(), EditChangeReplaceSceneActivity.class);
                Bundle bundle = new Bundle();
                // The current project goes under serial_key and the equipment under
                // default_project. The result comes back through onActivityResult with request
                // code 10002.
                bundle.putSerializable("serial_key", projectList.get(selectedProjectIndex));
                bundle.putSerializable("default_project", contextualModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10002);
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Asks for confirmation before sending the on/off command. The continue button, labelled with
     * the "sure" string, calls updateStatus and then dismisses the dialog.
     */
    public final void showCloseDialog() {
        LogUtils.info("contextualModel == ");
        final CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("");
        dialog.setResultText(getHostActivity().getResources().getString(com.eltalix.smart.property.R.string.one_operation_close));
        dialog.setCancelText(getHostActivity().getResources().getString(com.eltalix.smart.property.R.string.cancel));
        dialog.setContinueText(getHostActivity().getResources().getString(com.eltalix.smart.property.R.string.sure));
        dialog.setFixedSize(true);
        dialog.setContinueListener(new CommonDialog.ContinueListener() {
            @Override
            public void onClick() {
                updateStatus();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Picks a detail screen by item type: 4 or 11 open the switch screen, 10 the air conditioner
     * screen, and 12 the curtain screen. Any other type keeps the air conditioner intent created
     * first. The bundle is attached after the choice, so whichever intent is used gets the edit
     * flag, the item, the project id and the space id.
     */
    @Override
    public void onStateChanged(SmartHardEquipmentModel.ListBean contextualBean, boolean intentEditStatus) {
        Intent intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("boolean_key", intentEditStatus);
        bundle.putSerializable("serial_key", contextualBean);
        bundle.putLong("build_id_key", projectList.get(selectedProjectIndex).getId());
        bundle.putLong("space_id_key", contextualBean.getSpaceId());
        LogUtils.info("intentEditStatus = " + bundle + "," + intentEditStatus);
        if (contextualBean.getItemType() == 4 || contextualBean.getItemType() == 11) {
            intent = new Intent(getHostActivity(), SmartSwitchDetailActivity.class);
        } else if (contextualBean.getItemType() == 10) {
            intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
        } else if (contextualBean.getItemType() == 12) {
            intent = new Intent(getHostActivity(), SmartCurtainDetailActivity.class);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 10004);
    }

    /**
     * Resets the indicator to page 0 with the given count and hides it when there are 0 or 1
     * pages.
     */
    public final void updatePageIndicator(int size) {
        indicator.setPageCount(size, 0);
        if (size <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据选择切换相关空间
     *
     * @param index
     */
    public final void selectProject(int index) {
        // Fills the floor tabs from the chosen project and selects floor 0. The space tabs are
        // then filled from the first floor when the project has any floors.
        if (projectList.size() < index) {
            return;
        }
        projectNameTxt.setText(projectList.get(index).getName());
        floorAdapter.getData().clear();
        floorAdapter.getData().addAll(projectList.get(index).getAllTreeVos());
        floorAdapter.notifyDataSetChanged();
        floorAdapter.setSelectedIndex(0);
        houseAdapter.getData().clear();
        if (projectList.get(index).getAllTreeVos().size() > 0) {
            if (projectList.get(index).getAllTreeVos().size() > 0) {
                houseAdapter.setSelectedPosition(0);
                houseAdapter.getData().addAll(projectList.get(index).getAllTreeVos().get(0).getAllTreeVosSpace());
                houseAdapter.notifyDataSetChanged();
                // Posting waits until the space list has laid out its children, so the child count
                // reflects the visible tabs. For example, 4 visible tabs and 10 spaces give
                // pageSize 4 and (10 + 3) / 4 = 3 pages; Math.max keeps pageSize at least 1 when
                // nothing has been laid out yet.
                houseRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        pageSize = Math.max(1, houseRecyclerView.getChildCount());
                        updatePageIndicator((houseAdapter.getData().size() + pageSize - 1) / pageSize);
                    }
                });
                allEquipmentTxt.setVisibility(View.VISIBLE);
                allEquipmentImg.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
            } else {
                operationLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without floors the operation bar becomes INVISIBLE, so it keeps its space in the
            // layout.
            operationLayout.setVisibility(View.INVISIBLE);
            operationLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the lazy load as soon as the fragment is prepared.
     */
    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        onLazyLoad();
    }

    /**
     * Request codes 10001, 10002 and 10004 all land here. Any RESULT_OK reloads equipment with the
     * current filters, whatever the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadEquipments(selectedProjectIndex, selectedType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operationLayout:
                showCloseDialog();
                break;
            // The project picker is listed from the names in projectList. On a pick both tab
            // selections are reset, the index is stored, selectProject refills the floors and
            // spaces, and equipment is reloaded for the new project.
            case R.id.projectNameTxt:
                LogUtils.info("intelligentTxt");
                if (projectList == null) {
                    return;
                }
                LogUtils.info("intelligentTxt");
                final List<String> list = new ArrayList<>();
                for (SmartHardProjectFloorShopModel model : projectList) {
                    list.add(model.getName());
                }
                LogUtils.info("intelligentTxt =");
                PickerDialogs.showPicker(getHostActivity(), list, projectNameTxt, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        houseAdapter.setSelectedPosition(0);
                        floorAdapter.setSelectedIndex(0);
                        selectedProjectIndex = position;
                        projectNameTxt.setText(list.get(position));
                        selectProject(position);
                        loadEquipments(selectedProjectIndex, selectedType);
                    }
                });
                break;
            // Labels come from the equipment_name array while types come from EquipmentTypeModel,
            // matched by position. The two lists therefore have to stay in the same order and
            // length.
            case R.id.allEquipmentTxt:
                final List<String> list2 = Arrays.asList(getResources().getStringArray(R.array.equipment_name));
                final List<EquipmentTypeModel> types = EquipmentTypeModel.getAllEquipmentTypeList();
                PickerDialogs.showPicker(getHostActivity(), list2, allEquipmentTxt, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        selectedType = types.get(position).getType();
                        allEquipmentTxt.setText(types.get(position).getName());
                        loadEquipments(selectedProjectIndex, selectedType);
                    }
                });
                break;
            // Opens the scene screen for the current project with request code 10001; nothing
            // happens until projects have loaded.
            case R.id.intelligentTxt:
                if (projectList == null || projectList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(getHostActivity(), IntelligentSceneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", projectList.get(selectedProjectIndex));
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
                break;
            // Flips the static EquipmentShopAdapter.instanceCount between 0 and 1, which is shared
            // by every adapter instance. The icon shows the grid image at 0 and the all-devices
            // image at 1, and the fall-down layout animation replays.
            case R.id.allEquipmentImg:
                int staus = EquipmentShopAdapter.instanceCount == 0 ? 1 : 0;
                EquipmentShopAdapter.instanceCount = staus;
                allEquipmentImg.setImageResource(staus == 0 ? R.mipmap.icon_smart_grid : R.mipmap.icon_all_dev);
                AnimationUtil.runLayoutAnimation(equipmentRecyclerView, R.anim.layout_animation_fall_down);
                break;
            default:
                break;
        }
    }

    /**
     * Both flags return true for this fragment.
     */
    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Retrying after an error reloads the projects when none were loaded, otherwise only the
        // equipment.
        if (projectList == null) {
            loadProjects();
        } else {
            loadEquipments(selectedProjectIndex, selectedType);
        }
    }

    /**
     * Sends the on/off command for the current project, narrowed to the selected floor and space
     * when their tabs are past position 0. The response needs no handling beyond the base
     * observer.
     */
    public final void updateStatus() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", projectList.get(selectedProjectIndex).getId());
        request.put("status", statusOn ? "1" : "0");
        if (floorAdapter.getSelectedIndex() > 0) {
            request.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0) {
            request.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        RequestHelper.subscribe(PropertyApiClient.getInstance().sendControl(request.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
            }
        });
    }

    /**
     * Builds the sheet once around sceneAdapter. Later changes to that adapter's data show in the
     * same dialog.
     */
    public final BottomDialog<String> getPopupDialog() {
        if (popupDialog == null) {
            BottomDialog.Builder builder = new BottomDialog.Builder();
            builder.setContext(getHostActivity());
            builder.setAdapter(sceneAdapter);
            popupDialog = builder.build();
        }
        return popupDialog;
    }

    /**
     * An inner class, so its rows can call showUpgradeDialog and getPopupDialog on the fragment.
     */
    public class BottomSceneAdapter extends BaseQuickAdapter<SmartHardEquipmentModel.SceneListBean, BaseViewHolder> {
        public SmartHardEquipmentModel selectedModel;
        /**
         * The highlighted row, set by onClose from the equipment's selected scene index.
         */
        public int selectedPosition = 0;

        public BottomSceneAdapter(int layoutResId, List<SmartHardEquipmentModel.SceneListBean> data) {
            super(layoutResId, data);
        }

        /**
         * The highlighted row gets the selected drawable and blue text, the others white. The
         * check icon shows only on a highlighted non-manual row. The upgrade link shows only on a
         * highlighted manual row when the equipment has no current one-click scene id.
         * selectedModel must be set before binding, which onClose does.
         */
        @Override
        public void convert(final BaseViewHolder holder, SmartHardEquipmentModel.SceneListBean item) {
            Drawable drawable = mContext.getResources().getDrawable(selectedPosition == holder.getAdapterPosition() ? item.getSelectBg() : item.getSelectNotBg());
            ((TextView) holder.getView(R.id.tv_custom_bottom_item)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            LogUtils.info("item.getName() == " + selectedModel.getCurOneClickSceneId() + "," + selectedPosition + "," + item.isHandle());
            holder.setText(R.id.tv_custom_bottom_item, item.getName());
            holder.setTextColor(R.id.tv_custom_bottom_item, Color.parseColor(selectedPosition == holder.getAdapterPosition() ? "#6E8DF5" : "#FFFFFF"));
            holder.setVisible(R.id.iv_custom_bottom_item, selectedPosition == holder.getAdapterPosition() && !item.isHandle());
            holder.setVisible(R.id.settModelTxt, selectedModel.getCurOneClickSceneId() == null && selectedPosition == holder.getAdapterPosition() && item.isHandle());
            // The listener is set again on every bind; it closes the sheet after opening the
            // upgrade dialog for the stored equipment.
            holder.getView(R.id.settModelTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUpgradeDialog(getSelectedModel(), holder.getAdapterPosition());
                    getPopupDialog().dismiss();
                }
            });
        }

        public SmartHardEquipmentModel getSelectedModel() {
            return selectedModel;
        }

        public void setSelectedModel(SmartHardEquipmentModel selectedModel) {
            this.selectedModel = selectedModel;
        }
    }
}
