/*
 * Shows the powered spaces of a scene as a list and lets the user change them. The space model and
 * project arrive as extras, and the list starts from the model's floorAllSpaceList. The edit
 * button sends ChangeEnergizeSpaceActivity a copy of the model that carries the current list. Its
 * result replaces the list and marks it changed. Leaving by back or the close icon returns the
 * list with RESULT_OK only after such a change.
 */
package com.eltalix.smart.property.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import app.adapter.SceneSpaceGroupAdapter;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;
import app.ui.widget.DividerDecoration;

import app.annotation.Order;
import app.util.ScreenUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 供电空间
 */
@Order(R.layout.activity_engergize_space_layout)
public class EnergizeSpaceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.closeImg)
    public ImageView closeImg;
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.editBtn)
    public Button editBtn;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;

    public SmartHardProjectFloorShopModel project;
    public SceneEnergizeSpaceModel energizeSpace;
    public SceneSpaceGroupAdapter adapter;
    /**
     * Set when a chooser result arrives and never reset. It decides whether leaving the screen
     * returns the list.
     */
    public boolean changed;

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * Only request 10003 with RESULT_OK is handled. The list is cleared and refilled, then the
     * title count and no-data text are recomputed; three returned spaces, for example, put "3"
     * into the title format.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10003) {
                changed = true;
                List<SceneEnergizeSpaceModel.ChildrenBean> children = (List<SceneEnergizeSpaceModel.ChildrenBean>)
                        data.getExtras().getSerializable("serial_key");
                adapter.getData().clear();
                adapter.getData().addAll(children);
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() == 0) {
                    noDataTxt.setVisibility(View.VISIBLE);
                } else {
                    noDataTxt.setVisibility(View.GONE);
                }
                titleTxt.setText(getResources().getString(R.string.energize_space_select, String.valueOf(adapter.getData().size())));
            }
        }
    }

    /**
     * Without a change no result is set, so the caller gets the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        if (changed) {
            List<SceneEnergizeSpaceModel.ChildrenBean> list = adapter.getData();
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("serial_key", (Serializable) list);
            intent.putExtras(b);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }


    /**
     * Closing mirrors the back key: the list is returned only when changed is set. The edit button
     * starts the chooser with int_key 1 and the project.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                if (changed) {
                    List<SceneEnergizeSpaceModel.ChildrenBean> childrenBeanList = adapter.getData();
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable("serial_key", (Serializable) childrenBeanList);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.editBtn:
                Intent intent = new Intent(this, ChangeEnergizeSpaceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("int_key", 1);
                // The Gson round trip builds a separate model, so setting its children to the
                // current list leaves energizeSpace's own children untouched.
                String allData = new Gson().toJson(energizeSpace);
                SceneEnergizeSpaceModel temp = new Gson().fromJson(allData, SceneEnergizeSpaceModel.class);
                temp.setChildren(adapter.getData());
                bundle.putSerializable("serial_all_energize_space_list", temp);
                bundle.putSerializable("serial_key", project);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10003);
                break;
            default:
                break;
        }
    }


    /**
     * Both extras must be present. The adapter gets a new list filled from floorAllSpaceList, and
     * later chooser results clear and refill the adapter's data.
     */
    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        energizeSpace = (SceneEnergizeSpaceModel) getIntent().getExtras().getSerializable("serial_all_energize_space_list");
        project = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        List<SceneEnergizeSpaceModel.ChildrenBean> list = new ArrayList<>();
        list.addAll(energizeSpace.getFloorAllSpaceList());
        adapter = new SceneSpaceGroupAdapter(R.layout.item_smart_energize_space_layout, list);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        editBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);
    }

    /**
     * The title shows the initial space count through the energize_space_select format string. The
     * no-data text is visible only when the list starts empty.
     */
    @Override
    public void initData() {
        super.initData();
        titleTxt.setText(getResources().getString(R.string.energize_space_select, String.valueOf(adapter.getData().size())));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, ScreenUtils.dpToPx(10.0F), getResources().getColor(R.color.gray_ff363a43), 0, 0));
        recyclerView.setAdapter(adapter);
        if (adapter.getData().size() == 0) {
            noDataTxt.setVisibility(View.VISIBLE);
        } else {
            noDataTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }
}
