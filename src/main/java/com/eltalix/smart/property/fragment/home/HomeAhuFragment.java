/*
 * Shows one building of one project as a stacked floor picture with floor labels, a horizontal
 * strip of floor tabs, and a bottom sheet listing the AHU1001-type devices of the chosen floor,
 * plus an alarm badge. loadFloorData chains three requests: projects, then the building's floors,
 * then the first floor's devices. Its onNext swaps in floorList and equipmentList together before
 * refreshProjectInfo rebuilds labels, tabs and list and refreshAlarmStatus checks for alarms.
 * Later floor moves come from swipes on the gesture view or from taps on a different tab; both end
 * in onFloorChanged, which moves currentFloor, restyles labels and tabs, runs the slide animation
 * and calls loadEquipment. The shared fields projectIndex, buildingIndex, currentFloor and
 * pendingFloor tie these paths together, and floorList must be loaded before any floor callback
 * runs, since those methods index into it without a null check.
 */
package com.eltalix.smart.property.fragment.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import com.eltalix.smart.property.activity.alarm.AlarmAhuListActivity;
import com.eltalix.smart.property.activity.smart.detail.AhhEquipmentDetailActivity;
import com.eltalix.smart.property.fragment.BaseLazyFragment;
import com.eltalix.smart.property.model.AppList;
import com.eltalix.smart.property.model.EventBusModel;
import com.eltalix.smart.property.model.alarm.AlarmListDetailModel;
import com.eltalix.smart.property.model.project.AllProjectModel;
import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;
import com.eltalix.smart.property.model.project.BuildFloorModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.widget.CustomBottomFloorDialog4List;
import com.eltalix.smart.property.widget.CustomCenterTabLayout;
import com.eltalix.smart.property.widget.GestureFloorView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.AhuAdapter;
import app.ui.widget.GradientTextSpan;
import app.ui.widget.ShadedTextSpan;

import com.eltalix.smart.property.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ScreenUtils;
import app.prefs.AppConstants;
import app.network.api.PropertyApiClient;
import app.ui.widget.ItemDividerDecoration;
import app.util.picker.SpanSizeProvider;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * Implements four listener interfaces so that the tab strip, the gesture view, view clicks and the
 * project/building dialog all call back into this one object, which holds all of the floor and
 * selection state.
 */
@Order(R.layout.fragment_home_ahu_layout)
public class HomeAhuFragment extends BaseLazyFragment implements CustomCenterTabLayout.OnTabChangeListener, GestureFloorView.OnFloorChangeListener,
        View.OnClickListener, CustomBottomFloorDialog4List.FloorSelectListener {

    @BindView(R.id.floorBottomImg)
    public ImageView floorBottomImg;
    @BindView(R.id.floorImg)
    public ImageView floorImg;
    @BindView(R.id.floorTopImg)
    public ImageView floorTopImg;
    @BindView(R.id.deviceNumTxt)
    public TextView deviceNumTxt;
    @BindView(R.id.projectNameTxt)
    public TextView projectNameTxt;
    @BindView(R.id.bottomFloorTxt)
    public TextView bottomFloorTxt;
    @BindView(R.id.middleFloorTxt)
    public TextView middleFloorTxt;
    @BindView(R.id.topFloorTxt)
    public TextView topFloorTxt;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.centerTabLayout)
    public CustomCenterTabLayout centerTabLayout;
    @BindView(R.id.marginTxt)
    public TextView marginTxt;
    @BindView(R.id.bottomSheet)
    public ConstraintLayout bottomSheet;
    @BindView(R.id.gestureView)
    public GestureFloorView gestureView;
    @BindView(R.id.picLayout)
    public ConstraintLayout picLayout;
    @BindView(R.id.blockTxt)
    public TextView blockTxt;
    @BindView(R.id.floorTxt)
    public TextView floorTxt;
    @BindView(R.id.editMsgWarnTxt)
    public TextView editMsgWarnTxt;
    @BindView(R.id.warningImg)
    public ImageView warningImg;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;

    /**
     * Floors of the selected building in display order: index 0 is drawn as the bottom floor, and
     * currentFloor indexes into this list. It is replaced only in loadFloorData's onNext.
     */
    public List<BuildFloorModel> floorList;
    /**
     * Floor list from the middle step of the load chain, held until onNext copies it into
     * floorList.
     */
    private List<BuildFloorModel> loadedFloorList;
    /**
     * Full project list from the first successful load; later loads reuse it and never replace a
     * non-null one.
     */
    public List<AllProjectModel> projectList;//工程列表
    /**
     * Devices of the floor last loaded, without the header item that the adapter list adds in
     * front.
     */
    public List<BuildFloorEquipmentModel> equipmentList;
    /**
     * Selection within projectList and within that project's buildings; buildingIndex is clamped
     * on each load.
     */
    public int projectIndex = 0, buildingIndex = 0;
    /**
     * currentFloor is the floor on screen; pendingFloor is the floor a tab tap asks for, applied
     * by onFloorChanged, and also the tab the strip scrolls to.
     */
    public int pendingFloor, currentFloor;
    /**
     * Measured height of marginTxt, used when sizing the bottom sheet.
     */
    public int marginHeight;
    /**
     * Middle-floor pictures, cycled by floor index mod 3.
     */
    public int[] floorBgIcons = {R.mipmap.icon_home_scond_floor_bg, R.mipmap.icon_home_third_floor_bg, R.mipmap.icon_home_four_floor_bg};
    public AhuAdapter equipmentAdapter;
    /**
     * Looked up again after the sheet is resized, so the peek height and state go to the behavior
     * of the resized view.
     */
    public ViewPagerBottomSheetBehavior<View> bottomSheetBehavior;
    public Typeface typeface;

    /**
     * Creates the adapter over an empty list, which later code fills in place, and loads the font
     * from the asset black.ttf. initView and initData both use the adapter, so it must exist
     * before either runs, and nearly every text update reapplies this typeface.
     */
    @Override
    public void initArgs() {
        super.initArgs();
        List<MultiItemEntity> infoModelList = new ArrayList<>();
        equipmentAdapter = new AhuAdapter(infoModelList);
        typeface = Typeface.createFromAsset(getHostActivity().getAssets(), "black.ttf");//加载字体
    }

    @Override
    public void initData() {
        super.initData();

        warningImg.setOnClickListener(this);
        projectNameTxt.setOnClickListener(this);

        // Only rows whose item type is 1 open the detail screen; other rows do nothing on tap. The
        // item is cast to BuildFloorEquipmentModel, so every adapter item must be of that type.
        equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BuildFloorEquipmentModel model = (BuildFloorEquipmentModel) equipmentAdapter.getData().get(position);
                if (model.getItemType() == 1) {
                    // The detail screen receives only the id and device id, packed into a fresh
                    // ListBean and passed as a Serializable extra under serial_key; 10020 is the
                    // request code.
                    SmartHardEquipmentModel.ListBean listBean = new SmartHardEquipmentModel.ListBean();
                    listBean.setId(model.getId());
                    listBean.setDeviceId(model.getDeviceId());

                    Intent intent = new Intent(getHostActivity(), AhhEquipmentDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serial_key", listBean);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10020);

                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // State 5 is the hidden value and 4, used below, the collapsed value of the bottom-sheet
        // state constants; the sheet stays hidden until its height has been set.
        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(5);

        bottomSheetBehavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int i) {

            }
        });

        // Two-column grid in which each item decides how many of the two columns it spans. Because
        // getSpanSize casts to SpanSizeProvider, every item in the adapter data must implement it,
        // or layout throws ClassCastException.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ItemDividerDecoration(getHostActivity(), equipmentAdapter.getData()));
        recyclerView.setAdapter(equipmentAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ((SpanSizeProvider) equipmentAdapter.getData().get(position)).getSpanSize();
            }
        });

        floorImg.setBackgroundResource(R.mipmap.icon_home_first_floor_bg);

        // Deferred by 10 ms because view heights read directly in initView are still 0 before the
        // first layout pass. The sheet's height is the largest dialog size minus marginTxt's
        // height minus 40 dp, and the peek height leaves floorImg's height uncovered. For example,
        // a 1600 px maximum, a 200 px margin and 40 dp = 120 px give 1280 px, and a 300 px floor
        // image gives a peek of 980 px.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                marginHeight = marginTxt.getHeight();
                LogUtils.info("marginTxt  == " + marginHeight);
                int height = ScreenUtils.getDialogSizeMax() - (marginHeight) - ScreenUtils.dpToPx(40);

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                params.height = height;
                bottomSheet.setLayoutParams(params);

                bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);

                LogUtils.info("marginTxt  == " + (int) height + "," + (height - floorImg.getHeight()));
                bottomSheetBehavior.setPeekHeight((int) (height - floorImg.getHeight()));
                bottomSheetBehavior.setState(4);
            }
        }, 10);

        // On this first load projectList is still null, so loadFloorData fetches the full project
        // list from the network.
        loadFloorData();
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * Alpha 0 with no view to offset lets the layout draw under a fully transparent status bar.
     */
    @Override
    public void setStatusBar() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(getHostActivity(), 0, null);
    }

    /**
     * Handles both a swipe (click false), which moves one floor from currentFloor, and a tab tap
     * (click true), which jumps to the pendingFloor already set by onTabChanged. A downward swipe
     * raises the index and an upward swipe lowers it; at either end of floorList the swipe is
     * ignored. Afterwards updateFloorLabels(false) refreshes the labels and reloads that floor's
     * devices, the tab strip is restyled, and the floor pictures slide.
     */
    @Override
    public void onFloorChanged(boolean isUpSlide, boolean click) {
        LogUtils.info("resultIndex == " + isUpSlide + "," + currentFloor);
        int resultIndex = 0;
        if (!click) {
            if (!isUpSlide) {//楼层小的时候，向下滑动,表示数字在增大
                if (currentFloor == floorList.size() - 1) {//等于顶层无操作
                    return;
                }
            } else {//楼层大的时候向上滑动表示数字再减小
                if (currentFloor == 0) {//等于底层无操作
                    return;
                }
            }
            if (!isUpSlide) {//楼层小的时候，向下滑动
                if (currentFloor < floorList.size() - 1) {
                    currentFloor++;
                }
            } else {//楼层大的时候向上滑动
                if (currentFloor > 0) {
                    currentFloor--;
                }
            }
            resultIndex = currentFloor;
        } else {
            // pendingFloor is taken as is, with no range check against floorList.
            resultIndex = currentFloor = pendingFloor;
        }

        // Keeps pendingFloor equal to currentFloor after a swipe too, so the tab strip highlights
        // and scrolls to the floor now shown.
        pendingFloor = resultIndex;
        updateFloorLabels(false);//            刷新设备状态
        selectFloorTab(pendingFloor, false);

        ObjectAnimator objectAnimator1;
        ObjectAnimator objectAnimator2;

        LogUtils.info("resultIndex == " + isUpSlide + "," + currentFloor + "," + (floorList.size() - 1));
        // Top floor: floorImg shows the top-floor picture and drops in from one image height
        // above, while floorBottomImg, showing the cycled middle picture for this index, slides
        // down by the same distance.
        if (currentFloor == floorList.size() - 1) {//顶层
            floorImg.setBackgroundResource(R.mipmap.icon_home_fifth_floor_bg);
            int position = currentFloor % 3;
            floorBottomImg.setBackgroundResource(floorBgIcons[position]);

            objectAnimator1 = ObjectAnimator.ofFloat(floorImg, "translationY", -floorImg.getHeight(), 0);
            objectAnimator2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY", 0, floorImg.getHeight());

            AnimatorSet set = new AnimatorSet();
            set.play(objectAnimator2).with(objectAnimator1);
            set.start();
        } else if (currentFloor == 0) {
            floorImg.setBackgroundResource(R.mipmap.icon_home_first_floor_bg);
            int position = currentFloor % 3;
            floorBottomImg.setBackgroundResource(floorBgIcons[position]);

            objectAnimator1 = ObjectAnimator.ofFloat(floorImg, "translationY", floorImg.getHeight(), 0);
            objectAnimator2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY", 0, -floorImg.getHeight());

            AnimatorSet set = new AnimatorSet();
            set.play(objectAnimator2).with(objectAnimator1);
            set.start();

        } else {
            // Middle floors cycle through the three pictures by index mod 3, and floorBottomImg
            // takes entry 3 minus that, with 3 wrapping to 0. Index 4 gives picture 1 on floorImg
            // and 2 below it, index 2 gives 2 and 1, and index 3 gives 0 for both.
            int position = currentFloor % 3;
            LogUtils.info("resultIndex == " + isUpSlide + "," + currentFloor + "," + position);
            floorImg.setBackgroundResource(floorBgIcons[position]);
            int bottomPosition = 3 - position;
            if (bottomPosition >= 3) {
                bottomPosition = 0;
            }
            floorBottomImg.setBackgroundResource(floorBgIcons[bottomPosition]);

            // An upward move brings floorImg in from below. Otherwise floorImg slides down from
            // its place while floorBottomImg enters from above, so after a downward move
            // floorBottomImg is the image left in view. Each animator states its own start value,
            // so translation left over from the previous move is overwritten.
            if (isUpSlide) {
                objectAnimator1 = ObjectAnimator.ofFloat(floorImg, "translationY", floorImg.getHeight(), 0);
                objectAnimator2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY", 0, -floorImg.getHeight());
            } else {
                objectAnimator1 = ObjectAnimator.ofFloat(floorImg, "translationY", 0, floorImg.getHeight());
                objectAnimator2 = ObjectAnimator.ofFloat(floorBottomImg, "translationY", -floorImg.getHeight(), 0);
            }

            AnimatorSet set = new AnimatorSet();
            set.play(objectAnimator2).with(objectAnimator1);
            set.start();
        }
    }

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();

        setStatusBar();
    }

    /**
     * Tab path into onFloorChanged. pendingFloor is set first because the click branch reads it,
     * and isUpSlide is true when the tapped tab is below the current one, matching the swipe
     * meaning so the middle-floor animation runs the same way. Tapping the current tab skips the
     * floor change and only restyles.
     */
    @Override
    public void onTabChanged(int index, boolean isFromFloor) {
        LogUtils.info("dailyRoundModel " + index + "," + isFromFloor);
        pendingFloor = index;
        if (index != currentFloor) {
            onFloorChanged(index < currentFloor, true);
        }

        // Relies on the strip's first child being the row of tabs, and on each tab being a
        // ConstraintLayout whose child 0 is the background image and child 1 the title. The loop
        // assumes one tab per entry of floorList, as buildFloorTabs creates. The selected title
        // size here is given in sp.
        LinearLayout chidLayout = (LinearLayout) centerTabLayout.getChildAt(0);
        for (int j = 0; j < floorList.size(); j++) {
            ConstraintLayout tagLayout = (ConstraintLayout) chidLayout.getChildAt(j);
            ImageView bgImg = (ImageView) tagLayout.getChildAt(0);
            TextView titleTxt = (TextView) tagLayout.getChildAt(1);
            if (index == j) {
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);

                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleTxt.getPaint().setFakeBoldText(true);
            } else {
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false);
            }
            titleTxt.setTypeface(typeface);
        }

        centerTabLayout.scrollToTab(index);
    }


    /**
     * Called by the project/building dialog. A negative building position is ignored. Because
     * projectList is already filled, the reload uses only the project at projectPosition, and
     * loadFloorData clamps the building position if it exceeds that project's building count.
     */
    @Override
    public void onFloorSelected(int projectPosition, int buildingPosition) {
        LogUtils.info("resultIndex == " + projectPosition + "," + buildingPosition);
        if (buildingPosition < 0) {
            return;
        }
        // AppConstants.version receives the project id as a string before any request of the
        // reload is made.
        AppConstants.version = "" + projectList.get(projectPosition).getId();

        projectIndex = projectPosition;
        buildingIndex = buildingPosition;

        loadFloorData();
    }

    /**
     * The project name opens the project/building picker, filled with the full projectList. The
     * warning icon opens the alarm list for the current project's id, passed under int_key. Before
     * a non-empty project list exists, the picker shows a toast instead and the alarm screen is
     * not opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.projectNameTxt://项目
                if (projectList == null || projectList.size() == 0) {
                    ToastUtil.makeText(getHostActivity(), "暂无数据").show();
                    return;
                }
                CustomBottomFloorDialog4List<AllProjectModel> floorListBottomDialog = new CustomBottomFloorDialog4List<>(getHostActivity());
                floorListBottomDialog.setSelectListener(this);
                floorListBottomDialog.setProjects(projectList);
                floorListBottomDialog.show();
                break;
            case R.id.warningImg://告警
                if (projectList == null || projectList.size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", projectList.get(projectIndex).getId());
                Intent intent = new Intent(getHostActivity(), AlarmAhuListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
        }
    }

    /**
     * Retries the load chain when the error view asks for a reload; if projectList was already
     * set, only the current project is reused rather than fetched again.
     */
    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadFloorData();
    }

    /**
     * Sets the left flag on every item from index 1 onward, alternating true, false, true; index 0
     * is skipped. With a header and three devices, items 1, 2 and 3 get true, false and true. It
     * runs after each rebuild of the list so the flags follow the new order.
     */
    public final void alternateItemLeft() {
        //修复item 位置
        if (equipmentAdapter.getData().size() > 1) {

            boolean left = true;
            for (int i = 1; i < equipmentAdapter.getData().size(); i++) {
                BuildFloorEquipmentModel model = (BuildFloorEquipmentModel) equipmentAdapter.getData().get(i);
                model.setLeft(left);
                left = !left;
            }
        }
    }

    /**
     * Requests the first page of up to 20 alarms of device type AHU1001 with checkStatus 4 for the
     * current project, and shows editMsgWarnTxt when that page has any entry. INVISIBLE rather
     * than GONE keeps the badge's space in the layout.
     */
    public final void refreshAlarmStatus() {
        // An empty project list stops here, since there is no project whose alarms could be
        // requested.
        if (projectList != null && projectList.size() == 0) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        //告警信息
        request.put("deviceTypes", "AHU1001");
        request.put("pageNumber", 1);
        request.put("pageSize", 20);

        request.put("checkStatus", 4);
        request.put("projectId", projectList.get(projectIndex).getId());

        RequestHelper.execute(PropertyApiClient.getInstance().getAlarmPage(request), new BaseObserver<AppList<AlarmListDetailModel.ResultBean>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(AppList<AlarmListDetailModel.ResultBean> voListBeanList) {
                super.onNext(voListBeanList);

                if (voListBeanList.getList().size() > 0) {
                    editMsgWarnTxt.setVisibility(View.VISIBLE);
                } else {
                    editMsgWarnTxt.setVisibility(View.INVISIBLE);
                }
            }
        }.setShow(false));
    }

    /**
     * Chains projects, then the floors of the selected building, then the AHU1001 devices of that
     * building's first floor into one observable whose result is handled once in onNext. Each step
     * returns an empty list when there is nothing to request next, so the chain still completes
     * and the screen is refreshed with empty data.
     */
    public final void loadFloorData() {
        // Source of the project list: the network on an io thread while projectList is empty, or,
        // once it holds projects, only the selected project wrapped in a one-element list, so
        // floors.get(0) below is the selected project in that case.
        Observable<List<AllProjectModel>> allProjectModelObservable = PropertyApiClient.getInstance().getAllProjects().subscribeOn(io.reactivex.schedulers.Schedulers.io());

        ArrayList<AllProjectModel> allProjectModels = new ArrayList<>();
        if (projectList != null && projectList.size() > 0) {
            allProjectModels.add(projectList.get(projectIndex));
            allProjectModelObservable = Observable.just(allProjectModels);
        }


        Observable<List<BuildFloorEquipmentModel>> floorEquipmentModelObservable = allProjectModelObservable.flatMap(new Function<List<AllProjectModel>, ObservableSource<List<BuildFloorModel>>>() {
            @Override
            public ObservableSource<List<BuildFloorModel>> apply(List<AllProjectModel> floors) throws Exception {
                // Only the first fetched list is kept as projectList; later calls receive a single
                // project and must not replace the full list.
                if (projectList == null) {
                    projectList = floors;
                }

                if (floors == null || floors.size() == 0) {
                    return Observable.just(new ArrayList<BuildFloorModel>());
                }
                // Uses projectList.get(projectIndex) for the id, while the building request below
                // reads floors.get(0).
                AppConstants.version = "" + projectList.get(projectIndex).getId();

                CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();

                if (floors.get(0).getBuildingVoList() == null || floors.get(0).getBuildingVoList().size() == 0) {
                    return Observable.just(new ArrayList<BuildFloorModel>());
                } else {

                    // Clamps buildingIndex to the last building; for example, index 3 on a project
                    // with two buildings becomes 1, so switching to a project with fewer buildings
                    // does not read past the end.
                    if (buildingIndex >= floors.get(0).getBuildingVoList().size()) {
                        buildingIndex = floors.get(0).getBuildingVoList().size() - 1;
                    }

                    commonRequest.put("buildingId", floors.get(0).getBuildingVoList().get(buildingIndex).getId());

                    return PropertyApiClient.getInstance().getBuildFloors(commonRequest.toRequestBody());
                }
            }
        }).flatMap(new Function<List<BuildFloorModel>, ObservableSource<List<BuildFloorEquipmentModel>>>() {
            @Override
            public ObservableSource<List<BuildFloorEquipmentModel>> apply(List<BuildFloorModel> floorModels) throws Exception {

                // The floor list is kept here and applied to floorList in onNext, including when
                // it is empty.
                loadedFloorList = floorModels;
                // A building without floors yields an empty device list, which onNext still
                // applies, clearing the screen.
                if (floorModels.size() == 0) {
                    return Observable.just(new ArrayList<BuildFloorEquipmentModel>());
                }

                if (floorModels == null || floorModels.size() == 0) {
                    return Observable.just(new ArrayList<BuildFloorEquipmentModel>());
                } else {
                    // Devices are fetched for the first floor only, with item values included and
                    // limited to type AHU1001; this matches refreshProjectInfo resetting
                    // currentFloor to 0.
                    CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
                    commonRequest.put("buildingId", floorModels.get(0).getBuildingId());
                    commonRequest.put("floorId", floorModels.get(0).getId());
                    commonRequest.put("needItemVal", true);
                    commonRequest.put("types", "AHU1001");

                    LogUtils.info("commonRequest = " + new Gson().toJson(commonRequest));
                    return PropertyApiClient.getInstance().getFloorEquipments(commonRequest.toRequestBody());
                }
            }
        });

        //        楼层信息
        RequestHelper.execute(floorEquipmentModelObservable, new BaseObserver<List<BuildFloorEquipmentModel>>(this) {
            // Assigns equipmentList and floorList before refreshProjectInfo, which reads both.
            // loadEquipment compares floorList by identity, so this replacement also makes any
            // floor request still in flight discard its answer. The alarm check and an EventBus
            // message with code 200 follow.
            @Override
            public void onNext(List<BuildFloorEquipmentModel> voListBeanList) {
                super.onNext(voListBeanList);

                equipmentList = voListBeanList;
                floorList = loadedFloorList;
                LogUtils.info(" homeAhuAdapter.getData() == " + ", = " + equipmentList.size());

                refreshProjectInfo();

                refreshAlarmStatus();//刷新告警信息

                EventBus.getDefault().post(EventBusModel.getInstance(200));
            }
        }.setErrorUIReference(this).setShow(false));

    }

    /**
     * Loads the AHU1001 devices of floorList[currentFloor] and rebuilds the list. The floor index
     * and the list object are captured when the request starts, and an answer is dropped if
     * currentFloor has moved or a reload has replaced floorList. For example, after swiping from
     * floor 1 to 2 and then to 3, an answer for 2 that arrives after the move to 3 is ignored.
     */
    public final void loadEquipment() {
        final CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        final int requestFloor = currentFloor;
        final List<BuildFloorModel> requestFloorList = floorList;
        commonRequest.put("buildingId", floorList.get(currentFloor).getBuildingId());
        commonRequest.put("floorId", floorList.get(currentFloor).getId());
        commonRequest.put("needItemVal", true);
        commonRequest.put("types", "AHU1001");

        //        楼层信息
        RequestHelper.execute(PropertyApiClient.getInstance().getFloorEquipments(commonRequest.toRequestBody()), new BaseObserver<List<BuildFloorEquipmentModel>>(this) {
            @Override
            public void onNext(List<BuildFloorEquipmentModel> voListBeanList) {
                super.onNext(voListBeanList);
                if (requestFloor != currentFloor || requestFloorList != floorList) {
                    return;
                }
                equipmentList = voListBeanList;
                LogUtils.info(" homeAhuAdapter.getData() == " + ", = " + equipmentList.size());

                // The list is edited in place: cleared, then refilled with a header item followed
                // by the devices. The header is added only when there is at least one device and
                // carries the device count in spaceId, so 5 devices give 6 adapter items.
                equipmentAdapter.getData().clear();

                deviceNumTxt.setText("" + equipmentList.size());
                deviceNumTxt.setTypeface(typeface);
                if (equipmentList.size() > 0) {
                    BuildFloorEquipmentModel floorInfoModel = new BuildFloorEquipmentModel();
                    floorInfoModel.setType("kdkkd");//空位置
                    floorInfoModel.setName("Ahu");
                    floorInfoModel.setSpaceId(equipmentList.size());

                    equipmentAdapter.getData().add(floorInfoModel);
                }

                for (BuildFloorEquipmentModel model : equipmentList) {
                    equipmentAdapter.getData().add(model);
                }

                alternateItemLeft();
                LogUtils.info(" homeAhuAdapter.getData() == " + equipmentAdapter.getData());
                equipmentAdapter.notifyDataSetChanged();
                // noDataTxt shows only when the floor has no devices, in which case the adapter
                // list is left empty, without a header.
                noDataTxt.setVisibility(equipmentList.size() == 0 ? View.VISIBLE : View.GONE);

            }
        }.setErrorUIReference(this).setShow(false));

    }

    /**
     * Fills the three stacked labels with a window of at most three floors: the floor below at the
     * bottom, the current floor in the middle and the floor above on top, except that floor 0 is
     * shown at the bottom. With 5 floors and currentFloor 2 the labels read floorList[1], [2] and
     * [3]; at 0 they read [0] and [1]; at 4 they read [3] and [4]. Unless isNew, the devices of
     * the floor are then loaded.
     */
    public final void updateFloorLabels(boolean isNew) {
        // With no floors nothing is shown and no device request is made.
        if (floorList.size() == 0) {
            return;
        }
        // Each style call rebuilds its span from the label's current text, so it must follow the
        // setText that fills that label.
        floorTxt.setText(floorList.get(currentFloor).getName());
        applyBoldStyle(floorTxt, true);

        switch (floorList.size()) {
            // A single floor shows only the bottom label.
            case 1:
                bottomFloorTxt.setText(floorList.get(0).getName());
                topFloorTxt.setVisibility(View.GONE);
                middleFloorTxt.setVisibility(View.GONE);
                bottomFloorTxt.setVisibility(View.VISIBLE);

                applyTextStyle(bottomFloorTxt, true);

                break;
            case 2:
                if (currentFloor == 0) {
                    topFloorTxt.setVisibility(View.VISIBLE);
                    middleFloorTxt.setVisibility(View.GONE);
                    bottomFloorTxt.setVisibility(View.VISIBLE);

                    bottomFloorTxt.setText(floorList.get(currentFloor).getName());
                    topFloorTxt.setText(floorList.get(currentFloor + 1).getName());

                    applyTextStyle(bottomFloorTxt, true);
                    applyTextStyle(middleFloorTxt, false);
                    applyTextStyle(topFloorTxt, false);

                } else {
                    topFloorTxt.setVisibility(View.GONE);
                    middleFloorTxt.setVisibility(View.VISIBLE);
                    bottomFloorTxt.setVisibility(View.VISIBLE);

                    bottomFloorTxt.setText(floorList.get(currentFloor - 1).getName());
                    middleFloorTxt.setText(floorList.get(currentFloor).getName());

                    applyTextStyle(middleFloorTxt, true);
                    applyTextStyle(bottomFloorTxt, false);
                    applyTextStyle(topFloorTxt, false);
                }
                break;
            default:
                if (currentFloor == 0) {
                    topFloorTxt.setVisibility(View.VISIBLE);
                    middleFloorTxt.setVisibility(View.GONE);
                    bottomFloorTxt.setVisibility(View.VISIBLE);

                    bottomFloorTxt.setText(floorList.get(currentFloor).getName());
                    topFloorTxt.setText(floorList.get(currentFloor + 1).getName());

                    applyTextStyle(bottomFloorTxt, true);
                    applyTextStyle(topFloorTxt, false);
                    applyTextStyle(topFloorTxt, false);

                } else if (currentFloor == floorList.size() - 1) {
                    bottomFloorTxt.setVisibility(View.VISIBLE);
                    middleFloorTxt.setVisibility(View.VISIBLE);
                    topFloorTxt.setVisibility(View.GONE);

                    bottomFloorTxt.setText(floorList.get(currentFloor - 1).getName());
                    middleFloorTxt.setText(floorList.get(currentFloor).getName());

                    applyTextStyle(middleFloorTxt, true);
                    applyTextStyle(bottomFloorTxt, false);
                    applyTextStyle(topFloorTxt, false);

                } else {
                    topFloorTxt.setVisibility(View.VISIBLE);
                    middleFloorTxt.setVisibility(View.VISIBLE);
                    bottomFloorTxt.setVisibility(View.VISIBLE);

                    bottomFloorTxt.setText(floorList.get(currentFloor - 1).getName());
                    topFloorTxt.setText(floorList.get(currentFloor + 1).getName());
                    middleFloorTxt.setText(floorList.get(currentFloor).getName());

                    applyTextStyle(middleFloorTxt, true);
                    applyTextStyle(bottomFloorTxt, false);
                    applyTextStyle(topFloorTxt, false);
                }
                break;
        }
        if (!isNew) loadEquipment();
    }

    /**
     * Rebuilds the tab strip from scratch with one inflated tab per floor, the first 26 dp from
     * the edge and the rest 12 dp apart. With newRequest, tab 0 is marked selected in both model
     * and view and becomes pendingFloor; without it every tab is drawn unselected. Each tab passes
     * its taps to centerTabLayout.
     */
    public final void buildFloorTabs(List<BuildFloorModel> buildFloorModelList, boolean newRequest) {
        LogUtils.info("dailyRoundModel " + new Gson().toJson(buildFloorModelList));
        // Old tabs are removed even for an empty floor list, so a building without floors leaves
        // an empty strip.
        centerTabLayout.getLinear().removeAllViews();
        if (buildFloorModelList.size() == 0) {
            return;
        }
        for (int i = 0; i < buildFloorModelList.size(); i++) {
            BuildFloorModel buildFloorModel = buildFloorModelList.get(i);//item
            View todayMainItemView = View.inflate(getHostActivity(), R.layout.item_daily_title_item, null);
            ConstraintLayout layout = (ConstraintLayout) todayMainItemView.findViewById(R.id.layout);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) params.leftMargin = ScreenUtils.dpToPx(26);
            else params.leftMargin = ScreenUtils.dpToPx(12);
            layout.setLayoutParams(params);

            centerTabLayout.addTab(todayMainItemView, i);

            TextView titleTxt = (TextView) todayMainItemView.findViewById(R.id.titleTxt);
            ImageView bgImg = (ImageView) todayMainItemView.findViewById(R.id.bgImg);
            ConstraintLayout constraintLayout = (ConstraintLayout) todayMainItemView.findViewById(R.id.layout);
            titleTxt.setText(buildFloorModel.getName());

            if (newRequest && i == 0) {
                pendingFloor = i;
                buildFloorModel.setSelect(true);
            } else {
                buildFloorModel.setSelect(false);
            }

            if (buildFloorModel.isSelect()) {

                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(true);
            } else {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false);
            }
            titleTxt.setTypeface(typeface);

            todayMainItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerTabLayout.onTabClicked(v);
                }
            });
        }

        // Waits 50 ms after adding the tabs before scrolling to pendingFloor, giving the strip a
        // layout pass first.
        centerTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("list == " + currentFloor);
                centerTabLayout.scrollToTab(pendingFloor);
                centerTabLayout.invalidate();

            }
        }, 50);
    }

    /**
     * Replaces the label's text with a plain copy wrapped end to end in a ShadedTextSpan with a
     * transparent color, and sets the shared typeface. Any span already on the text is dropped
     * because the copy comes from toString().
     */
    public final void applyBoldStyle(TextView textView, boolean bold) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ShadedTextSpan span = new ShadedTextSpan(Color.TRANSPARENT);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
        textView.setTypeface(typeface);
    }

    /**
     * Same rebuild as applyBoldStyle, but the span type marks the state: ShadedTextSpan for the
     * current floor's label and GradientTextSpan for the neighbours.
     */
    public final void applyTextStyle(TextView textView, boolean isSelected) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        Object span = new ShadedTextSpan(Color.TRANSPARENT);

        if (isSelected) {
            span = new ShadedTextSpan(Color.TRANSPARENT);
        } else {
            span = new GradientTextSpan(Color.TRANSPARENT);
        }

        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setTypeface(typeface);
    }

    /**
     * Rebuilds the whole screen after loadFloorData. It resets to floor 0, shows the project and
     * building names, refills the device list from equipmentList and rebuilds the tabs with the
     * first one selected. It then fills the floor labels without a second device request, since
     * the first floor's devices came with the same load.
     */
    public final void refreshProjectInfo() {
        // A missing or empty project list, or a project without buildings, shows a toast and
        // returns before any view is changed.
        if (projectList == null || projectList.size() == 0 || projectList.get(projectIndex).getBuildingVoList() == null || projectList.get(projectIndex).getBuildingVoList().size() == 0) {
            ToastUtil.makeText(getHostActivity(), "未查询到相关数据").show();
            return;
        }
        pendingFloor = 0;
        currentFloor = 0;

        // The picture chosen here by building count is overwritten at the end of this method by
        // one chosen by floor count.
        if (projectList.get(projectIndex).getBuildingVoList().size() > 0) {
            if (projectList.get(projectIndex).getBuildingVoList().size() == 1) {
                middleFloorTxt.setText("");
                topFloorTxt.setText("");
                floorImg.setBackgroundResource(R.mipmap.icon_home_ahu_only_one_floor);
            } else if (projectList.get(projectIndex).getBuildingVoList().size() > 1) {
                floorImg.setBackgroundResource(R.mipmap.icon_home_first_floor_bg);
                if (projectList.get(projectIndex).getBuildingVoList().size() <= 2) {
                    middleFloorTxt.setText("");
                } else {
                    middleFloorTxt.setText("");
                    topFloorTxt.setText("");
                }
            }
            floorBottomImg.setVisibility(View.VISIBLE);
            floorImg.setVisibility(View.VISIBLE);
        } else {
            middleFloorTxt.setVisibility(View.GONE);
            topFloorTxt.setVisibility(View.GONE);
            bottomFloorTxt.setVisibility(View.GONE);
            floorBottomImg.setVisibility(View.GONE);
            floorImg.setVisibility(View.GONE);
        }
        // Registers this fragment for swipe callbacks here, after floorList is set and
        // currentFloor is 0.
        gestureView.setFloorIndexUpdate(this);

        projectNameTxt.setText(projectList.get(projectIndex).getProjectName());
        applyBoldStyle(projectNameTxt, true);
        applyBoldStyle(floorTxt, true);

        // loadFloorData has already clamped buildingIndex to the building count of the project it
        // requested.
        blockTxt.setText(projectList.get(projectIndex).getBuildingVoList().get(buildingIndex).getName());
        equipmentAdapter.getData().clear();

        LogUtils.info(" homeAhuAdapter.getData() == " + equipmentAdapter.getData());

        deviceNumTxt.setText("" + equipmentList.size());
        deviceNumTxt.setTypeface(typeface);
        // Same header-then-devices fill as loadEquipment, except that this header item gets no
        // name.
        if (equipmentList.size() > 0) {
            BuildFloorEquipmentModel floorInfoModel = new BuildFloorEquipmentModel();
            floorInfoModel.setType("kdkkd");//空位置
            floorInfoModel.setSpaceId(equipmentList.size());

            equipmentAdapter.getData().add(floorInfoModel);
        }

        for (BuildFloorEquipmentModel model : equipmentList) {
            equipmentAdapter.getData().add(model);
        }

        alternateItemLeft();
        LogUtils.info(" homeAhuAdapter.getData() == " + equipmentAdapter.getData());
        equipmentAdapter.notifyDataSetChanged();
        noDataTxt.setVisibility(equipmentList.size() == 0 ? View.VISIBLE : View.GONE);

        // The tab layout gets the floor list and this fragment as its listener before the tabs are
        // built, and buildFloorTabs with true selects tab 0 to match currentFloor 0.
        centerTabLayout.setListData(floorList);
        centerTabLayout.setUiNotify(this);//首页站点的楼层
        buildFloorTabs(floorList, true);

        // Passing true skips the device request, because the first floor's devices are already
        // shown.
        updateFloorLabels(true);

        LogUtils.info("buildFloorModelList " + new Gson().toJson(floorList));

        // One floor gets the single-floor picture and any other count gets the bottom-floor
        // picture, matching currentFloor 0.
        if (floorList.size() == 1) {
            floorImg.setBackgroundResource(R.mipmap.icon_home_ahu_only_one_floor);
        } else {
            floorImg.setBackgroundResource(R.mipmap.icon_home_first_floor_bg);
        }

        floorImg.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the tab at selectedIndex, dims the others, then scrolls the selected tab into
     * view. It returns early when the strip has no tab row yet; otherwise it relies on the same
     * child layout as onTabChanged and on one tab per floor.
     */
    public final void selectFloorTab(int selectedIndex, boolean isVertical) {

        LogUtils.info("dailyRoundModel ");
        if (centerTabLayout == null || centerTabLayout.getChildAt(0) == null) {
            return;
        }
        LinearLayout chidLayout = (LinearLayout) centerTabLayout.getChildAt(0);

        for (int j = 0; j < floorList.size(); j++) {
            ConstraintLayout tagLayout = (ConstraintLayout) chidLayout.getChildAt(j);
            ImageView bgImg = (ImageView) tagLayout.getChildAt(0);
            TextView titleTxt = (TextView) tagLayout.getChildAt(1);
            if (selectedIndex == j) {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_select);
                titleTxt.setTextColor(getResources().getColor(R.color.blue_1DD5E6));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleTxt.getPaint().setFakeBoldText(true);
            } else {
                bgImg.setBackgroundResource(R.mipmap.icon_ahu_floor_not_select);
                titleTxt.setTextColor(getResources().getColor(R.color.white_a35));
                titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                titleTxt.getPaint().setFakeBoldText(false);
            }
            titleTxt.setTypeface(typeface);
        }

        centerTabLayout.scrollToTab(selectedIndex);
    }
}
