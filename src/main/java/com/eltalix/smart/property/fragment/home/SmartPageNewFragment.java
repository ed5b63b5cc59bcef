/*
 * Drives a smart-building screen: a building picker, a horizontal floor list, a horizontal space
 * tab list with a page indicator, and a vertical equipment list. The chosen building index, the
 * selected floor and space, and the type filter are combined in loadEquipment to ask the presenter
 * for devices. The presenter answers through showFloorShops, showEquipmentList,
 * updateEquipmentList, setRefreshing and onRefreshComplete. While the fragment is resumed, a Timer
 * posts a tick to a Handler every three seconds to reload quietly, and an EventBus message with
 * code 200 reloads the floors. The firstLoad flag allows one pass of refreshDeviceNums, which
 * copies device counts onto the space tabs. Each equipment row can also open a bottom dialog of
 * scenes.
 */
package com.eltalix.smart.property.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.smart.EditChangeReplaceSceneActivity;
import com.eltalix.smart.property.activity.smart.IntelligentSceneActivity;
import com.eltalix.smart.property.activity.smart.detail.AhuValueDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartAirConditionerDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartCurtainDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartKKDetailActivity;
import com.eltalix.smart.property.activity.smart.detail.SmartSwitchDetailActivity;
import com.eltalix.smart.property.fragment.BaseMvpFragment;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.hard.EquipmentTypeModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.BannerIndicator;
import com.eltalix.smart.property.widget.SmartHouseDividerDecorate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import e.n.a.a.view.SmartEquipmentListener;
import app.adapter.EquipmentShopAdapter;
import app.adapter.FloorShopAdapter;
import app.adapter.SpaceTabAdapter;
import app.view.SmartHardView;
import app.presenter.DeviceListPresenter;
import app.util.picker.AnimationUtil;
import app.util.picker.PickerDialogs;
import app.ui.widget.BottomDialog;
import app.ui.widget.DividerDecoration;
import app.util.LogUtils;
import app.annotation.Order;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

import org.greenrobot.eventbus.ThreadMode;

@Order(R.layout.fragment_air_port_smart)
public class SmartPageNewFragment extends BaseMvpFragment<DeviceListPresenter> implements View.OnClickListener, SmartEquipmentListener, SmartHardView {

    @BindView(R.id.operationLayout)
    ConstraintLayout operationLayout;

    @BindView(R.id.oneOperateTxt)
    TextView oneOperateTxt;

    //楼层商铺房间列表
    @BindView(R.id.floorRecyclerView)
    FeedRootRecyclerView floorRecyclerView;
    //区域tab列表
    @BindView(R.id.houseRecyclerView)
    FeedRootRecyclerView houseRecyclerView;
    /**
     * Index into buildingList. It is reset to 0 by showFloorShops and set by the project picker.
     * Requests, the scene screens and the detail screens read the building id through it.
     */
    private int selectedProjectIndex = 0;
    private FloorShopAdapter floorAdapter;
    private SpaceTabAdapter houseAdapter;
    /*智慧设备列表 equipmentRecyclerView*/
    @BindView(R.id.equipmentRecyclerView)
    FeedRootRecyclerView equipmentRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Number of space tabs counted as one indicator page. selectProject measures it after layout
     * as twice the visible children, with a minimum of 1. Both the page count and the
     * scroll-to-page mapping divide by it.
     */
    private int houseSpanCount = 1;
    private EquipmentShopAdapter equipmentAdapter;
    /**
     * Built on first use by getScenePopup and then reused.
     */
    private BottomDialog<String> scenePopup;

    private SceneAdapter sceneAdapter;

    @BindView(R.id.indicator)
    BannerIndicator indicator;

    //获取楼宇列表
    private List<SmartHardProjectFloorShopModel> buildingList;

    /*无数据提示*/
    @BindView(R.id.noDataTxt)
    TextView noDataTxt;

    @BindView(R.id.projectNameTxt)
    TextView projectNameTxt;
    //定时刷新设备列表
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new Handler() {
        // The no-argument Handler uses the looper of the thread that constructs the fragment. The
        // Timer thread hands its ticks here, so adapter reads and loadEquipment run on that looper
        // instead of on the Timer thread.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Only message 1 is acted on. The refresh is skipped until there is at least one floor
            // and at least one equipment row, so no polling happens before the first load or while
            // the current filter returns nothing.
            if (msg.what == 1) {
                if (floorAdapter.getData().size() > 0 && equipmentAdapter.getData().size() > 0) {
                    // false keeps the pull-to-refresh header hidden during the periodic reload.
                    loadEquipment(false);
                }
            }
        }
    };
    @BindView(R.id.allEquipmentTxt)
    TextView allEquipmentTxt;
    /**
     * An empty string means no type filter. requestDevices and applyOneClickScene add "type" only
     * when it is non-empty, and the equipment-type picker sets it.
     */
    private String selectedType = "";
    @BindView(R.id.allEquipmentImg)
    ImageView allEquipmentImg;
    /**
     * Read by selectProject, updateEquipmentList and showEquipmentList. While it is true they set
     * operationLayout to GONE, even right after showEquipmentList makes it visible.
     */
    private boolean operationHidden = true;
    /**
     * True at start, after a project is picked and after an EventBus code 200. The first
     * showFloorShops or showEquipmentList call that has data clears it and runs refreshDeviceNums
     * once.
     */
    private boolean firstLoad = true;
    /**
     * Non-null only between startRefreshTimer and stopRefreshTimer.
     */
    private Timer refreshTimer;

    @BindView(R.id.intelligentTxt)
    TextView intelligentTxt;

    /**
     * Registers for EventBus and creates every adapter over empty mutable lists. initData attaches
     * listeners to these adapters and initView binds them to views, so the adapters have to exist
     * before either method runs.
     */
    @Override
    public void initArgs() {
        super.initArgs();
        // Paired with the unregister call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        List<SmartHardProjectFloorShopModel.TreeVosBean> floorList = new ArrayList<>();
        floorAdapter = new FloorShopAdapter(R.layout.item_smart_hard_floor_layout, floorList);
        List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> dataList = new ArrayList<>();
        houseAdapter = new SpaceTabAdapter(R.layout.item_smart_hard_house_floor_layout, dataList);
        List<SmartHardEquipmentModel> equipmentList = new ArrayList<>();
        equipmentAdapter = new EquipmentShopAdapter(equipmentList);
        // Makes this fragment the receiver of the adapter's onClose, onOpen and onStateChanged
        // callbacks.
        equipmentAdapter.setListener(this);
        //适配器
        sceneAdapter = new SceneAdapter(R.layout.custom_bottom_item, new ArrayList<>());

    }

    //定时刷新计时器
    private void startRefreshTimer() {
        // Any earlier timer is cancelled first, so resuming twice does not leave two timers
        // posting ticks.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // Delay 0 and period 3000 ms: the first tick fires at once, then one every three seconds.
        // The task runs on the Timer's own thread, so it only posts message 1 to refreshHandler.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshHandler.sendEmptyMessage(1);
            }
        }, 0, 3000);
    }

    /**
     * Clears the field even when no timer exists, so repeated calls from onPause and onDestroy do
     * no harm.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
    }


    /**
     * Wires the click targets, pull-to-refresh and the list listeners. The adapters created in
     * initArgs must already exist when this runs.
     */
    @Override
    public void initData() {
        super.initData();
        operationLayout.setOnClickListener(this);
        allEquipmentTxt.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);
        allEquipmentImg.setOnClickListener(this);
        intelligentTxt.setOnClickListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used, which is why onLoadMore is left empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads the current floor, space and type selection with the refresh
                // header shown.
                loadEquipment(true);
            }
        });

        //楼层列表点击事件
        floorAdapter.setOnItemClickListener((adapter2, view, position) -> {
            // Tapping the floor that is already selected does nothing. Otherwise the space tabs
            // are rebuilt from the new floor and the first space is selected.
            if (floorAdapter.getSelectedIndex() != position) {
                floorAdapter.setSelectedIndex(position);
                houseAdapter.getData().clear();
                houseAdapter.setSelectedPosition(0);
                List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> treeVosSpaceList = floorAdapter.getData().get(position).getAllTreeVosSpace();
                // When a floor has an empty space list, a placeholder space named "全部" with device
                // count 0 is appended to that floor's own list. The model keeps it, so later
                // visits to the floor already find one entry.
                if (treeVosSpaceList != null && treeVosSpaceList.size() == 0) {
                    SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean vosSpaceBean = new SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean();
                    vosSpaceBean.setDeviceNum(0);
                    vosSpaceBean.setName("全部");
                    treeVosSpaceList.add(vosSpaceBean);
                }
                houseAdapter.getData().addAll(treeVosSpaceList);
                houseAdapter.notifyDataSetChanged();
                //进行翻页操作
                setupIndicator((houseAdapter.getData().size() + houseSpanCount - 1) / houseSpanCount);
                // Reloads equipment for the new floor, with the space selection already reset to
                // 0.
                loadEquipment(true);
            }
        });
        //房间列表点击事件
        houseAdapter.setOnItemClickListener((adapter2, view, position) -> {
            // Selecting a different space tab reloads equipment for that space. Tapping the
            // current tab is ignored.
            if (houseAdapter.getSelectedPosition() != position) {
                houseAdapter.setSelectedPosition(position);
                loadEquipment(true);
            }
        });
        // When scrolling stops, the first visible tab is mapped to a page. With houseSpanCount 4
        // and first visible position 9, the indicator moves to page 2. The cast relies on the
        // LinearLayoutManager set in initView.
        houseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    int index = pos / houseSpanCount;
                    indicator.setCurrentPage(index);
                }
            }
        });
        // The popup is dismissed and the scene is applied to the equipment row that onClose stored
        // in sceneAdapter. The popup is always created by getScenePopup before a row can be
        // tapped.
        sceneAdapter.setOnItemClickListener((adapter1, view, position) -> {
            scenePopup.dismiss();
            SmartHardEquipmentModel model = sceneAdapter.getSelectedModel();
            SmartHardEquipmentModel.SceneListBean sceneListBean = sceneAdapter.getData().get(position);
            applyOneClickScene(model, sceneListBean);
        });

    }


    /**
     * Starts the floor load, then lays out the floor and space lists horizontally and the
     * equipment list vertically, with a transparent gap of dimen_10 between equipment rows.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        this.presenter.loadFloors();
        LinearLayoutManager floorManager = new LinearLayoutManager(getHostActivity());
        floorManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(floorManager);
        floorRecyclerView.setAdapter(floorAdapter);

        LinearLayoutManager houseManager = new LinearLayoutManager(getHostActivity());
        houseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        houseRecyclerView.setLayoutManager(houseManager);
        houseRecyclerView.setAdapter(houseAdapter);
        houseRecyclerView.addItemDecoration(new SmartHouseDividerDecorate(getHostActivity()));

        LinearLayoutManager equipmentManager = new LinearLayoutManager(getHostActivity());
        equipmentRecyclerView.setLayoutManager(equipmentManager);
        DividerDecoration equipmentDecoration = new DividerDecoration(getHostActivity(), LinearLayout.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_10), getResources().getColor(R.color.transparent_color));
        equipmentRecyclerView.addItemDecoration(equipmentDecoration);
        equipmentRecyclerView.setAdapter(equipmentAdapter);
        // Attaches the quick adapter to its RecyclerView through the adapter library's own binding
        // call.
        equipmentAdapter.bindToRecyclerView(equipmentRecyclerView);
    }

    /**
     * The equipment adapter calls this with a row position. The row's handle scene list replaces
     * the popup data, its selected scene index is marked, and the row model is kept for
     * applyOneClickScene. The popup is dismissed first when it is already showing, so it reopens
     * with the new data.
     */
    @Override
    public void onClose(int position) {
        SmartHardEquipmentModel equipmentModel = equipmentAdapter.getData().get(position);
        List<SmartHardEquipmentModel.SceneListBean> selectSceneList = equipmentModel.getHandleSceneList();
        sceneAdapter.selectedPosition = equipmentModel.getSelectSceneListBeanIndex();
        sceneAdapter.setSelectedModel(equipmentModel);
        sceneAdapter.getData().clear();
        sceneAdapter.getData().addAll(selectSceneList);
        sceneAdapter.notifyDataSetChanged();
        if (getScenePopup().isShowing()) {
            getScenePopup().dismiss();
        }
        getScenePopup().show();
    }

    @Override
    public void onOpen(int position) {

    }


    /**
     * Opens a detail screen for one device, but only once buildings are loaded. The building id
     * comes from the current project index and the space id from the device. The result returns
     * through onActivityResult with request code 10004.
     */
    @Override
    public void onStateChanged(SmartHardEquipmentModel.ListBean model, boolean state) {
        if (buildingList != null && buildingList.size() > 0) {
            Intent intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
            Bundle args = new Bundle();
            args.putBoolean("boolean_key", state);
            args.putSerializable("serial_key", model);
            args.putLong("build_id_key", buildingList.get(selectedProjectIndex).getId());
            args.putLong("space_id_key", model.getSpaceId());//房间id
            // Item type 4 or 11 opens the switch screen, 12 the curtain screen, 14
            // SmartKKDetailActivity and 13 AhuValueDetailActivity. Type 10, and any code not
            // listed, keeps the air-conditioner intent created above.
            if (model.getItemType() == 4 || model.getItemType() == 11) {
                intent = new Intent(getHostActivity(), SmartSwitchDetailActivity.class);
            } else if (model.getItemType() == 10) {
                intent = new Intent(getHostActivity(), SmartAirConditionerDetailActivity.class);
            } else if (model.getItemType() == 12) {
                intent = new Intent(getHostActivity(), SmartCurtainDetailActivity.class);
            } else if (model.getItemType() == 14) {
                intent = new Intent(getHostActivity(), SmartKKDetailActivity.class);
            } else if (model.getItemType() == 13) {
                intent = new Intent(getHostActivity(), AhuValueDetailActivity.class);
            }
            intent.putExtras(args);
            startActivityForResult(intent, 10004);
        }
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * Stores the one-key state and picks the button label. showOneOperateDialog and requestDevices
     * later read oneKeyOn to choose between the close and open wording and between status "0" and
     * "1".
     */
    @Override
    public void setRefreshing(boolean isRefresh) {
        oneKeyOn = isRefresh;
        oneOperateTxt.setText(isRefresh ? getHostActivity().getString(R.string.one_keyboard_operation) : getHostActivity().getString(R.string.one_keyboard_operation_open));
    }

    @Override
    public void onLazyPrepare() {
        // Forwards lazy preparation straight to the base class's onLazyLoad.
        super.onLazyPrepare();
        onLazyLoad();
    }

    /**
     * Set by setRefreshing. showEquipmentList sets it to true when any returned row reports
     * getAllEquipmentStatus.
     */
    boolean oneKeyOn;

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void initView() {
        // Injects this fragment's dependencies through the component returned by buildComponent.
        buildComponent().injectSmartPageNewFragment(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any screen started from here with requests 10001, 10002
        // or 10004 that returns RESULT_OK causes a quiet equipment reload.
        if (resultCode == Activity.RESULT_OK) {
            loadEquipment(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flips the static EquipmentShopAdapter.instanceCount between 0 and 1, shows the icon
            // that matches the new value, and replays the list's layout animation. Being static,
            // the value is shared by every instance of that adapter.
            case R.id.allEquipmentImg:
                EquipmentShopAdapter.instanceCount = EquipmentShopAdapter.instanceCount == 0 ? 1 : 0;
                allEquipmentImg.setImageResource(EquipmentShopAdapter.instanceCount == 0 ? R.mipmap.icon_smart_grid : R.mipmap.icon_all_dev);
                AnimationUtil.runLayoutAnimation(equipmentRecyclerView, R.anim.layout_animation_fall_down);
                break;
            case R.id.allEquipmentTxt:
                // The picker shows labels from the string array but reads type and name from
                // EquipmentTypeModel by the same index. Both lists must therefore have the same
                // order and length.
                String[] equipmentTypes = getResources().getStringArray(R.array.equipment_name);
                List<String> typeList = Arrays.asList(equipmentTypes);
                List<EquipmentTypeModel> equipmentTypeList = EquipmentTypeModel.getAllEquipmentTypeList();
                PickerDialogs.showPicker(getHostActivity(), typeList, allEquipmentTxt, index -> {
                    selectedType = equipmentTypeList.get(index).getType();
                    allEquipmentTxt.setText(equipmentTypeList.get(index).getName());
                    loadEquipment(true);
                });
                break;
            case R.id.operationLayout:
                showOneOperateDialog();
                break;
            case R.id.projectNameTxt:
                // Nothing happens before floors have loaded.
                if (buildingList == null) {
                    return;
                }
                List<String> buildList = new ArrayList<>();
                for (SmartHardProjectFloorShopModel item : buildingList) {
                    buildList.add(item.getName());
                }
                // Picking a building resets the floor and space selection and sets firstLoad so
                // the next equipment result recounts devices. selectProject then rebuilds the
                // lists before the reload.
                PickerDialogs.showPicker(getHostActivity(), buildList, projectNameTxt, index -> {
                    houseAdapter.setSelectedPosition(0);
                    floorAdapter.setSelectedIndex(0);
                    selectedProjectIndex = index;
                    firstLoad = true;
                    projectNameTxt.setText(buildList.get(index));
                    selectProject(index);
                    loadEquipment(true);
                });
                break;
            case R.id.intelligentTxt:
                // Requires at least one building. The current building is passed to the scene
                // screen with request code 10001.
                if (buildingList == null || buildingList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(getHostActivity(), IntelligentSceneActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("serial_key", buildingList.get(selectedProjectIndex));
                intent.putExtras(args);
                startActivityForResult(intent, 10001);
                break;
        }
    }

    /**
     * Shows a fresh floor result. It always resets to the first building, first floor and first
     * space. Pull-to-refresh is enabled only when there is at least one building, and the no-data
     * hint depends on the equipment list.
     */
    @Override
    public void showFloorShops(List<SmartHardProjectFloorShopModel> buildList, List<SmartHardEquipmentModel> datalist) {
        houseAdapter.setSelectedPosition(0);
        floorAdapter.setSelectedIndex(0);
        selectedProjectIndex = 0;
        if (buildList.size() > 0) {
            projectNameTxt.setText(buildList.get(0).getName());
        }
        // Stored so the pickers, the requests and the detail screens can read the building at
        // selectedProjectIndex.
        this.buildingList = buildList;
        if (buildList == null || buildList.size() == 0) {
            smartRefreshLayout.setEnableRefresh(false);
        } else {
            smartRefreshLayout.setEnableRefresh(true);
        }
        // Ends a pull-to-refresh animation if one is running.
        smartRefreshLayout.finishRefresh();
        noDataTxt.setVisibility(datalist == null || datalist.size() == 0 ? View.VISIBLE : View.GONE);
        if (buildList.size() > 0) {
            // selectProject must run before refreshDeviceNums. refreshDeviceNums rebuilds the
            // space tabs from the selected floor in floorAdapter, which selectProject has just
            // filled.
            selectProject(0);
            if (firstLoad) {
                firstLoad = false;
                refreshDeviceNums(buildingList, datalist);
            }
        } else {
            // With no building, both type-filter controls are hidden.
            allEquipmentTxt.setVisibility(View.GONE);
            allEquipmentImg.setVisibility(View.GONE);
        }
        //刷新列表
        equipmentAdapter.getData().clear();
        equipmentAdapter.getData().addAll(datalist);
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateEquipmentList(List<SmartHardEquipmentModel> modelList) {
        equipmentAdapter.getData().clear();
        equipmentAdapter.getData().addAll(modelList);
        equipmentAdapter.notifyDataSetChanged();
        noDataTxt.setVisibility(modelList.size() == 0 ? View.VISIBLE : View.GONE);
        if (modelList.size() == 0) {
            allEquipmentImg.setVisibility(View.GONE);
        } else {
            allEquipmentImg.setVisibility(View.VISIBLE);
            if (operationHidden) {
                operationLayout.setVisibility(View.GONE);
                operationLayout.setVisibility(View.GONE);
            }
        }
        equipmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEquipmentList(List<SmartHardEquipmentModel> modelList) {
        smartRefreshLayout.finishRefresh();
        equipmentAdapter.getData().clear();
        equipmentAdapter.getData().addAll(modelList);
        equipmentAdapter.notifyDataSetChanged();
        noDataTxt.setVisibility(modelList.size() == 0 ? View.VISIBLE : View.GONE);
        if (modelList.size() == 0) {
            allEquipmentImg.setVisibility(View.GONE);
        } else {
            allEquipmentImg.setVisibility(View.VISIBLE);
            operationLayout.setVisibility(View.VISIBLE);
            if (operationHidden) {
                operationLayout.setVisibility(View.GONE);
            }
            // The counts are written once per firstLoad cycle, so periodic reloads do not rewrite
            // them.
            if (firstLoad) {
                firstLoad = false;
                LogUtils.info("smartFloorAdapter == " + modelList.size());
                refreshDeviceNums(buildingList, modelList);
            }
        }
        // The one-key state is true when any row is on. For rows with statuses false and true the
        // flag is true, so the next one-key confirmation sends status "0".
        boolean flag = false;
        for (SmartHardEquipmentModel item : modelList) {
            if (item.getAllEquipmentStatus()) {
                flag = true;
                break;
            }
        }
        setRefreshing(flag);
    }

    /**
     * Each equipment group supplies the size of its device list as a count. The method walks every
     * floor and space of the current building and writes that count into each space whose id, as a
     * string, equals the group's spaceId. For example, space 37 and a group with spaceId "37"
     * holding 5 devices gives deviceNum 5. Spaces without a matching group keep their old count.
     * Nothing is done when either list is null.
     */
    private void refreshDeviceNums(List<SmartHardProjectFloorShopModel> buildList, List<SmartHardEquipmentModel> datalist) {
        if (buildList == null || datalist == null) {
            return;
        }
        SmartHardProjectFloorShopModel itemModel = buildList.get(selectedProjectIndex);
        List<SmartHardProjectFloorShopModel.TreeVosBean> treeVoList = itemModel.getTreeVos();
        LogUtils.info("refreshBuildDeviceList == " + datalist.size() + "," + treeVoList.size());
        for (int i = 0; i < datalist.size(); i++) {
            SmartHardEquipmentModel equipmentModel = datalist.get(i);
            int deviceNum = equipmentModel.getList().size();
            for (SmartHardProjectFloorShopModel.TreeVosBean treeVosBean : treeVoList) {
                List<SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean> treeVosSpaceList = treeVosBean.getTreeVos();
                for (SmartHardProjectFloorShopModel.TreeVosBean.TreeVosSpaceBean treeVosSpaceBean : treeVosSpaceList) {
                    LogUtils.info("treeVosSpaceBean " + treeVosSpaceBean.getId() + "," + equipmentModel.getSpaceId());
                    if (String.valueOf(treeVosSpaceBean.getId()).equals(equipmentModel.getSpaceId())) {
                        treeVosSpaceBean.setDeviceNum(deviceNum);
                    }
                }
            }
        }
        // Rebuilds the space tabs from the selected floor so the new counts appear. The selected
        // tab position is left as it was.
        houseAdapter.getData().clear();
        if (floorAdapter.getData().size() > floorAdapter.getSelectedIndex()) {
            houseAdapter.getData().addAll(floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getAllTreeVosSpace());
        }
        houseAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. Only code 200 sets firstLoad and reloads the floors, which leads to
     * a recount. Other codes are only logged.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel model) {
        LogUtils.info("homeAhuAdapter == " + model.getCode());
        if (model.getCode() == 200) {
            firstLoad = true;
            this.presenter.loadFloors();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer runs only while the fragment is resumed. onPause stops it.
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        stopRefreshTimer();
        super.onPause();
    }

    /**
     * Reads the ids of the selected floor and space and falls back to 0 when the selected index is
     * past the end of the list, for example when the list is empty. The project is passed as an
     * index, not as a building id.
     */
    private void loadEquipment(boolean showRefresh) {
        int floorId = 0;
        if (floorAdapter.getData().size() > floorAdapter.getSelectedIndex()) {
            floorId = floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId();
        }
        int spaceId = 0;
        if (houseAdapter.getData().size() > houseAdapter.getSelectedPosition()) {
            spaceId = houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId();
        }
        presenter.loadEquipments(selectedProjectIndex, selectedType, floorId, spaceId, showRefresh);
    }

    /**
     * Always returns the indicator to page 0 and hides it when there is one page or none.
     */
    private void setupIndicator(int count) {
        indicator.setPageCount(count, 0);
        if (count <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the floors with those of the building at pos, selects the first floor and fills the
     * space tabs from that floor. When the building has no floors, the space tabs are left empty
     * and operationLayout becomes INVISIBLE.
     */
    private void selectProject(int pos) {
        if (buildingList.size() < pos) {
            return;
        }
        projectNameTxt.setText(buildingList.get(pos).getName());
        floorAdapter.getData().clear();
        floorAdapter.getData().addAll(buildingList.get(pos).getAllTreeVos());
        floorAdapter.notifyDataSetChanged();
        floorAdapter.setSelectedIndex(0);
        houseAdapter.getData().clear();
        if (buildingList.get(pos).getAllTreeVos().size() > 0) {
            if (buildingList.get(pos).getAllTreeVos().size() > 0) {
                houseAdapter.setSelectedPosition(0);
                houseAdapter.getData().addAll(buildingList.get(pos).getAllTreeVos().get(0).getAllTreeVosSpace());
                houseAdapter.notifyDataSetChanged();
                // The child count is only known after layout, so the measurement is posted. With 3
                // visible tabs houseSpanCount becomes 6, and 13 tabs give (13 + 5) / 6 = 3 pages.
                // A count of 0 is raised to 1 to avoid division by zero.
                houseRecyclerView.post(() -> {
                    houseSpanCount = houseRecyclerView.getChildCount() * 2;
                    if (houseSpanCount == 0) {
                        houseSpanCount = 1;
                    }
                    setupIndicator((houseAdapter.getData().size() + houseSpanCount - 1) / houseSpanCount);
                });
                allEquipmentTxt.setVisibility(View.VISIBLE);
                allEquipmentImg.setVisibility(View.VISIBLE);
                if (operationHidden) {
                    operationLayout.setVisibility(View.GONE);
                }
            } else {
                operationLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            operationLayout.setVisibility(View.INVISIBLE);
            operationLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        this.presenter.loadFloors();
    }

    /**
     * The message depends on oneKeyOn, with close wording when it is on. Confirming sends
     * requestDevices and then dismisses the dialog.
     */
    private void showOneOperateDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("");
        dialog.setResultText(oneKeyOn ? getHostActivity().getResources().getString(R.string.one_operation_close) : getHostActivity().getResources().getString(R.string.one_operation_open));
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setContinueText(getHostActivity().getResources().getString(R.string.sure));
        dialog.setFixedSize(true);
        dialog.setContinueListener(() -> {
            requestDevices();
            dialog.dismiss();
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Builds two requests for the presenter. The operation request carries the building, status
     * "0" when oneKeyOn is true or "1" otherwise, and a floor or space only when its selected
     * index is above 0. The list request adds a floor or space when its id is above 0, and the
     * type when it is non-empty. For example, floor index 0 with id 15 sends no floorId in the
     * first request but floorId 15 in the second.
     */
    private void requestDevices() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", buildingList.get(selectedProjectIndex).getId());
        request.put("status", oneKeyOn ? "0" : "1");
        if (floorAdapter.getSelectedIndex() > 0) {
            request.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0) {
            request.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        int floorId = 0;
        if (floorAdapter.getData().size() > floorAdapter.getSelectedIndex()) {
            floorId = floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId();
        }
        int spaceId = 0;
        if (houseAdapter.getData().size() > houseAdapter.getSelectedPosition()) {
            spaceId = houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId();
        }
        CernoHttpCommonRequest deviceRequest = new CernoHttpCommonRequest();
        deviceRequest.put("buildingId", buildingList.get(selectedProjectIndex).getId());
        if (floorId > 0) {
            deviceRequest.put("floorId", floorId);
        }
        if (spaceId > 0) {
            deviceRequest.put("spaceId", spaceId);
        }
        if (!TextUtils.isEmpty(selectedType)) {
            deviceRequest.put("type", selectedType);
        }
        presenter.sendOperation(request, deviceRequest);
    }

    /**
     * The buttons are swapped in meaning: the cancel button carries the "sure" label and its
     * listener opens EditChangeReplaceSceneActivity with the building and the equipment model,
     * using request code 10002. No listener is set here for the continue button.
     */
    private void showUpgradeDialog(SmartHardEquipmentModel model, int selectedPosition) {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitleText("将该设置升级为情景模式");
        dialog.setResultText("是否将当前手动模式下的设定，转化为本空间的固定情景模式？");
        dialog.setCancelText(getHostActivity().getResources().getString(R.string.sure));
        dialog.setContinueText(getHostActivity().getResources().getString(R.string.cancel));
        dialog.setCancelListener(() -> {
            dialog.dismiss();
            Intent intent = new Intent(getHostActivity(), EditChangeReplaceSceneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("serial_key", buildingList.get(selectedProjectIndex));
            bundle.putSerializable("default_project", model);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10002);
        });
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Lists the scenes of the equipment row chosen in onClose. It is an inner class so it can open
     * the upgrade dialog and reach the popup.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public class SceneAdapter extends BaseQuickAdapter<SmartHardEquipmentModel.SceneListBean, BaseViewHolder> {
        /**
         * Set by onClose before the data is refreshed. convert reads it on every bind, so it must
         * be set before any row is drawn.
         */
        private SmartHardEquipmentModel selectedModel;

        public SceneAdapter(int layoutResId, List<SmartHardEquipmentModel.SceneListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Written directly by onClose. The row at this adapter position gets the selected
         * background, the blue text and the extra markers.
         */
        int selectedPosition = 0;

        @Override
        public void convert(BaseViewHolder helper, SmartHardEquipmentModel.SceneListBean item) {
            int imageResId = selectedPosition == helper.getAdapterPosition() ? item.getSelectBg() : item.getSelectNotBg();
            Drawable drawablePic = mContext.getResources().getDrawable(imageResId);
            TextView infoTxt = helper.getView(R.id.tv_custom_bottom_item);
            infoTxt.setCompoundDrawablesWithIntrinsicBounds(drawablePic, null, null, null);
            helper.setText(R.id.tv_custom_bottom_item, item.getName());
            helper.setTextColor(R.id.tv_custom_bottom_item, Color.parseColor(selectedPosition == helper.getAdapterPosition() ? "#6E8DF5" : "#FFFFFF"));
            helper.setVisible(R.id.iv_custom_bottom_item, selectedPosition == helper.getAdapterPosition() && !item.isHandle());
            helper.setVisible(R.id.settModelTxt, selectedModel.getCurOneClickSceneId() == null && selectedPosition == helper.getAdapterPosition() && item.isHandle());
            helper.getView(R.id.settModelTxt).setOnClickListener(v -> {
                showUpgradeDialog(selectedModel, helper.getAdapterPosition());
                getScenePopup().dismiss();
            });
        }

        public SmartHardEquipmentModel getSelectedModel() {
            return selectedModel;
        }

        public void setSelectedModel(SmartHardEquipmentModel selectedModel) {
            this.selectedModel = selectedModel;
        }
    }

    /**
     * 应用一键情景
     */
    private void applyOneClickScene(SmartHardEquipmentModel model, SmartHardEquipmentModel.SceneListBean sceneModel) {
        // A handle scene sends an empty oneClickSceneId, and any other scene sends its id. The
        // cast gives both branches of the conditional the type Object. The space comes from the
        // equipment row, while the refresh request uses the selected floor and space only when the
        // index is above 0 and inside the list.
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", buildingList.get(selectedProjectIndex).getId());
        request.put("oneClickSceneId", sceneModel.isHandle() ? "" : (Object) sceneModel.getId());
        request.put("spaceId", model.getSpaceId());
        CernoHttpCommonRequest deviceRequest = new CernoHttpCommonRequest();
        deviceRequest.put("buildingId", buildingList.get(selectedProjectIndex).getId());
        if (floorAdapter.getSelectedIndex() > 0 && floorAdapter.getData().size() > floorAdapter.getSelectedIndex()) {
            deviceRequest.put("floorId", floorAdapter.getData().get(floorAdapter.getSelectedIndex()).getId());
        }
        if (houseAdapter.getSelectedPosition() > 0 && houseAdapter.getData().size() > houseAdapter.getSelectedPosition()) {
            deviceRequest.put("spaceId", houseAdapter.getData().get(houseAdapter.getSelectedPosition()).getId());
        }
        if (!TextUtils.isEmpty(selectedType)) {
            deviceRequest.put("type", selectedType);
        }
        presenter.loadDevices(request, deviceRequest);
    }

    @Override
    public void onRefreshComplete() {
        smartRefreshLayout.finishRefresh();
    }

    private BottomDialog<String> getScenePopup() {
        // Built on the first call with sceneAdapter as its content. Later calls return the same
        // dialog.
        if (scenePopup == null) {
            BottomDialog.Builder builder = new BottomDialog.Builder<>();
            builder.setContext(getHostActivity());
            builder.setAdapter(sceneAdapter);
            scenePopup = builder.build();

        }
        return scenePopup;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, drops any tick already queued in refreshHandler, and stops
        // the timer, so no reload runs after the fragment is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        refreshHandler.removeCallbacksAndMessages(null);
        stopRefreshTimer();
        super.onDestroy();
    }
}
