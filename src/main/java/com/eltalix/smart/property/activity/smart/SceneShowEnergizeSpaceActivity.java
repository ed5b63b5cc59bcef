/*
 * Lists the energize spaces of a scene, passed in through the launching intent, in a vertical
 * RecyclerView, and lets the user close the screen or open ChangeEnergizeSpaceActivity to edit
 * them. initBeforeContent reads the floor model and the space model and builds the adapter from
 * the model's children, and initData then attaches the adapter to the list. The edit screen
 * receives the same two objects, and its result returns to onActivityResult as a list of child
 * items under serial_key.
 */
package com.eltalix.smart.property.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import app.adapter.SceneEnergizeSpaceAdapter;
import app.ui.widget.DividerDecoration;

import app.annotation.Order;
import app.util.LogUtils;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

@Order(R.layout.activity_engergize_space_layout)
public class SceneShowEnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    /**
     * Built in initBeforeContent from the model's children; initData attaches it to the list.
     */
    public SceneEnergizeSpaceAdapter adapter;
    /**
     * All spaces as passed in under serial_all_energize_space_list; it may be null, in which case
     * the list starts empty, and it is forwarded unchanged to the edit screen.
     */
    public SceneEnergizeSpaceModel energizeSpaceModel;
    public SmartHardProjectFloorShopModel floorShopModel;

    /**
     * Only resultCode is checked, so a successful result from any child screen is handled; data
     * must then be non-null, since getExtras is called on it directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> listADetail = (List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>) bundle.getSerializable("serial_key");
            // A result without a serial_key list is ignored.
            if (null == listADetail) {
                return;
            }

            ListIterator<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> it = listADetail.listIterator();
            while (it.hasNext()) {
                SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean temp = it.next();

                List<? extends MultiItemEntity> baseBeanList = adapter.getData();
                for (MultiItemEntity baseInfo :
                        baseBeanList) {
                    if (baseInfo instanceof SceneEnergizeSpaceModel.ChildrenBean) {
                        ListIterator<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> itBean = ((SceneEnergizeSpaceModel.ChildrenBean) baseInfo).getChildren().listIterator();
                        while (itBean.hasNext()) {
                            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean bean = itBean.next();
                            if (bean.getId() == temp.getId()) {
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        floorShopModel = (SmartHardProjectFloorShopModel) bundle.getSerializable("serial_key");
        energizeSpaceModel = (SceneEnergizeSpaceModel) bundle.getSerializable("serial_all_energize_space_list");
        // The children are copied into a new list so the adapter does not hold the model's own
        // list; a missing model gives an empty list.
        List<SceneEnergizeSpaceModel.ChildrenBean> baseBeanList = new ArrayList<>();
        if (null != energizeSpaceModel) {
            baseBeanList.addAll(energizeSpaceModel.getChildren());
        }
        adapter = new SceneEnergizeSpaceAdapter(R.layout.item_smart_energize_space_layout, baseBeanList);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        editBtn.setOnClickListener(this);
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        // Uses a vertical LinearLayoutManager with the adapter from initBeforeContent, plus a
        // DividerDecoration built from a 10dp size and the gray_ff363a43 colour.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(SceneShowEnergizeSpaceActivity.this, 0, ScreenUtils.dpToPx(10), getResources().getColor(R.color.gray_ff363a43), 0, 0));
        recyclerView.setAdapter(adapter);
    }

    /**
     * editBtn passes the space model and the floor model to the edit screen and waits for its
     * result; closeImg finishes without setting a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editBtn: {
                Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("serial_all_energize_space_list", energizeSpaceModel);
                b.putSerializable("serial_key", floorShopModel);
                LogUtils.info("putSerializable = " + new Gson().toJson(floorShopModel));
                intent.putExtras(b);
                startActivityForResult(intent, 10003);
            }
            break;
            case R.id.closeImg:
                finish();
                break;
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }
}
