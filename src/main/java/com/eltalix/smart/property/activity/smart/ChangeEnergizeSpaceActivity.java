/*
 * Shows a building's spaces grouped by floor in a three-column grid and lets the user check
 * spaces, then returns the checked floors to the caller. The caller's extras supply the scene
 * type, a mode, any earlier selection and the project. initBeforeContent reads these extras and
 * creates the empty adapter, initData attaches the adapter to the grid and calls loadSpaceList,
 * and that request fills the adapter's list in place. Taps on grid cells, results from the search
 * screen and the reset button all change the check flags on that shared list, then refresh the
 * grid and the title and reset labels through refreshSelectionUi.
 */
package com.eltalix.smart.property.activity.smart;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.smart.property.widget.SmartChangeEnergizeSpaceDividerDecorate;

import app.adapter.EnergizeSpaceAdapter;
import app.network.api.PropertyApiClient;
import app.util.picker.HtmlTagHandler;
import app.util.picker.SpanSizeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.annotation.Order;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ToastUtil;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_change_engergize_space_layout)
public class ChangeEnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.closeImg)
    public ImageView closeImg;

    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;

    @BindView(R.id.editLayout)
    public EditText editLayout;

    @BindView(R.id.resetBtn)
    public Button resetBtn;

    @BindView(R.id.sureBtn)
    public Button sureBtn;

    @BindView(R.id.titleTxt)
    public TextView titleTxt;

    /**
     * Holds the flat row list: each floor header is followed by its spaces, and every method here
     * reads and changes that one list.
     */
    public EnergizeSpaceAdapter adapter;

    /**
     * Read from the "int_key" extra; sureBtn returns the same result whether it is 1 or not.
     */
    public int mode;

    /**
     * Earlier selection passed in by the caller; when the list loads, every space whose id matches
     * one of its spaces starts out checked. It may be null.
     */
    public SceneEnergizeSpaceModel selectedSpaceModel;

    /**
     * Its id is sent as buildingId in loadSpaceList and it is passed on to the search screen, so
     * it must be present in the extras.
     */
    public SmartHardProjectFloorShopModel project;

    /**
     * Only CUSTOMETYPE changes behaviour: refusesSecondSpace then allows a single checked space.
     */
    public SceneTypeEnum sceneType;

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();

        // loadSpaceList adds rows to the adapter list without clearing it first, so clear it here.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadSpaceList();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();

        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        sceneType = (SceneTypeEnum) getIntent().getExtras().getSerializable("SMART_SCENE_TYPE");
        LogUtils.info("sceneTypeEnum = " + new Gson().toJson(sceneType));

        mode = getIntent().getExtras().getInt("int_key");
        selectedSpaceModel = (SceneEnergizeSpaceModel) getIntent().getExtras().getSerializable("serial_all_energize_space_list");
        project = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");

        // The adapter is created here with an empty list because initListeners and initData both
        // use it; loadSpaceList fills the list later.
        List<MultiItemEntity> datas = new ArrayList<>();
        this.adapter = new EnergizeSpaceAdapter(datas);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        sureBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        editLayout.setOnClickListener(this);

        // Only space rows toggle. Taps on a floor header change nothing, but they still refresh
        // the labels.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity entity = ChangeEnergizeSpaceActivity.this.adapter.getItem(position);
                if (entity instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                    SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) entity;
                    // The refusal check runs before the toggle, so the guard sees the state the
                    // space had before the tap.
                    if (refusesSecondSpace(childrenItemBean)) {
                        return;
                    }
                    childrenItemBean.setCheck(!childrenItemBean.isCheck());
                    ChangeEnergizeSpaceActivity.this.adapter.notifyDataSetChanged();
                }

                refreshSelectionUi();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Three columns per row; how many of them a row takes comes from the row's own span size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SmartChangeEnergizeSpaceDividerDecorate(this, adapter.getData()));
        recyclerView.setAdapter(adapter);
        // Every row in the list must implement SpanSizeProvider, or the cast below throws.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Returns 0 while the list is still empty, before loadSpaceList has delivered any
                // rows.
                if (adapter.getData().size() == 0) {
                    return 0;
                }

                return ((SpanSizeProvider) adapter.getData().get(position)).getSpanSize();
            }
        });

        loadSpaceList();
    }

    /**
     * Rows are appended, never replaced, so calling this twice without clearing the list shows
     * every floor twice.
     */
    public final void loadSpaceList() {
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("buildingId", project.getId());
        Observable<SceneEnergizeSpaceModel> stringObservable = PropertyApiClient.getInstance().getEnergizeSpace(commonRequest.toRequestBody());

        // The map step builds the rows and applies the earlier selection before onNext runs, so
        // the first redraw already shows the checks.
        RequestHelper.subscribe(stringObservable.map(new Function<SceneEnergizeSpaceModel, SceneEnergizeSpaceModel>() {
            @Override
            public SceneEnergizeSpaceModel apply(SceneEnergizeSpaceModel energizeSpaceModel) throws Exception {
                for (SceneEnergizeSpaceModel.ChildrenBean childrenBean : energizeSpaceModel.getChildren()) {
                    adapter.getData().add(childrenBean);
                    // Numbering restarts for each floor. A floor with three spaces gives them
                    // indices 0, 1 and 2, and each space also takes its floor's id and label.
                    int index = 0;
                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean : childrenBean.getChildren()) {
                        childrenItemBean.setFloorId(childrenBean.getId());
                        childrenItemBean.setFloor(childrenBean.getLabel());
                        childrenItemBean.setIndex(index);
                        index++;
                    }

                    // Spaces are added after their floor header, which keeps the list in
                    // header-then-children order.
                    adapter.getData().addAll(childrenBean.getChildren());
                }

                // Each earlier choice is matched against every space row by id, so one earlier
                // choice can check more than one row if ids repeat.
                if (selectedSpaceModel != null) {
                    for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean spaceCheckedModel : selectedSpaceModel.getAllSpaceList()) {
                        for (MultiItemEntity entity : adapter.getData()) {
                            if (entity instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean spaceItem = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) entity;
                                if (spaceItem.getId() == spaceCheckedModel.getId()) {
                                    spaceItem.setCheck(true);
                                }
                            }
                        }
                    }
                }

                return energizeSpaceModel;
            }
        }), new BaseObserver<SceneEnergizeSpaceModel>(this) {
            @Override
            public void onNext(SceneEnergizeSpaceModel energizeSpaceModel) {
                super.onNext(energizeSpaceModel);

                // The rows were changed inside map, so the adapter must be told to redraw here.
                adapter.notifyDataSetChanged();
                refreshSelectionUi();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Recomputes both labels from the adapter's current check flags. For example, with two spaces
     * checked, the title shows 2 and the reset button shows its label followed by the count 2 in a
     * small custom tag.
     */
    public final void refreshSelectionUi() {
        titleTxt.setText(this.getResources().getString(R.string.energize_space_select, adapter.countCheckedItems() + ""));
        if (adapter.countCheckedItems() != 0) {
            // The count is placed in a custom bluefont tag, which Html.fromHtml renders through
            // HtmlTagHandler.
            String resetString = String.format("重置<bluefont  color='#6AFFFFFF' size='12'>%1$s</bluefont>", adapter.countCheckedItems() > 0 ? ("（已选" + adapter.countCheckedItems() + "）") : this.getResources().getString(R.string.reset));
            resetBtn.setText(Html.fromHtml(resetString, null, new HtmlTagHandler()));
        } else {
            resetBtn.setText(this.getResources().getString(R.string.reset));
        }
    }

    /**
     * Returns true, and shows a toast, when checking this space would add a second checked space
     * in a CUSTOMETYPE scene.
     */
    public final boolean refusesSecondSpace(SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space) {
        // The guard applies only when the space is unchecked. For example, with one space already
        // checked, tapping a different space is refused, while tapping the checked space is
        // allowed and unchecks it.
        if (!space.isCheck() && sceneType == SceneTypeEnum.CUSTOMETYPE && adapter.getCheckedItemCopies().size() > 0) {
            ToastUtil.makeText(this, "最多选中一个").show();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any OK result is handled as a space chosen on the search
        // screen.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) bundle.getSerializable("serial_key");
            LogUtils.info("childrenItemBean = " + new Gson().toJson(childrenItemBean));

            if (childrenItemBean == null) return;

            // Stops at the first space with the chosen id. Unlike a tap, this only ever checks the
            // space and never unchecks it.
            for (MultiItemEntity entity : adapter.getData()) {
                if (entity instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                    SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean energizeSpaceModel = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) entity;
                    // The single-choice rule is applied here as well, so a search cannot add a
                    // second space in a CUSTOMETYPE scene.
                    if (childrenItemBean.getId() == energizeSpaceModel.getId()) {
                        if (refusesSecondSpace(energizeSpaceModel)) {
                            return;
                        }
                        energizeSpaceModel.setCheck(true);
                        adapter.notifyDataSetChanged();

                        refreshSelectionUi();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editLayout: {
                // Passes the project to the search screen, whose OK result comes back through
                // onActivityResult.
                Intent serviceCateIntent = new Intent(this, EnergizeSpaceSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", project);
                serviceCateIntent.putExtras(bundle);
                // Uses request code 10005 and a shared-element transition from the tapped view
                // named "myButton1".
                startActivityForResult(serviceCateIntent, 10005, ActivityOptions.makeSceneTransitionAnimation(
                        this, v, "myButton1").toBundle());
                break;
            }

            case R.id.closeImg: {
                finish();
                break;
            }

            case R.id.resetBtn: {
                // Clears the flag on every space row; header rows carry no flag and are skipped.
                for (MultiItemEntity multiItemEntity : adapter.getData()) {
                    if (multiItemEntity instanceof SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) {
                        SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean serviceCateModelBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) multiItemEntity;
                        serviceCateModelBean.setCheck(false);
                    }
                }

                adapter.notifyDataSetChanged();
                refreshSelectionUi();

                break;
            }

            case R.id.sureBtn: {
                final Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Both branches return the same thing: the floors that hold checked spaces, as
                // computed by the adapter, under "serial_key".
                if (this.mode != 1) {
                    List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = adapter.getCheckedFloors();
                    LogUtils.info("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                    bundle.putSerializable("serial_key", (Serializable) allLastSpaceList);

                } else {
                    List<SceneEnergizeSpaceModel.ChildrenBean> allLastSpaceList = adapter.getCheckedFloors();
                    LogUtils.info("allLastSpaceList == " + new Gson().toJson(allLastSpaceList));
                    bundle.putSerializable("serial_key", (Serializable) allLastSpaceList);
                }

                intent.putExtras(bundle);
                // The result is set before finish() so the caller receives it.
                setResult(RESULT_OK, intent);

                finish();

                break;
            }
        }
    }
}
