/*
 * Lets the user review a list of switch entries for a scene and returns them as JSON.
 * initBeforeContent reads the intent extras and builds one entry per switch, named according to
 * the scene type. It copies any device values onto those entries by position and wraps them in the
 * adapter. initData shows the list horizontally and picks the title from the equipment type code.
 * Saving serializes the adapter's current rows into the result under string_key, and going back
 * finishes without a result.
 */
package com.eltalix.smart.property.activity.smart.detail;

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
import com.eltalix.smart.property.enums.SceneTypeEnum;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;

import app.adapter.SwitchAdapter;
import app.adapter.SwitchCallbacks;
import app.adapter.SwitchMulDetailAdapter;

import app.annotation.Order;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 智能多开关设置
 */
@Order(R.layout.activity_smart_switch_scene_mul_set_layout)
public class SmartMulSceneSwitchSetActivity extends BaseActivity implements View.OnClickListener, SwitchAdapter.SwitchListener {
    @BindView(R.id.saveBtn)
    public Button saveBtn;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;

    @BindView(R.id.floorRecyclerView)
    public FeedRootRecyclerView floorRecyclerView;

    /**
     * Holds the entries built here, one per switch, and after initBeforeContent it has switchCount
     * items and backs the adapter.
     */
    public List<SwitchMulDetailModel> switchList;//一开始初始化的
    /**
     * Holds values from the intent, filtered to entries whose names contain switch, and stays null
     * when the intent has no status list.
     */
    public List<SwitchMulDetailModel> statusList;//设备返回的值



    /**
     * Always at least 1 after initBeforeContent, since zero or negative counts are raised to 1.
     */
    public int switchCount = 1;

    public SwitchMulDetailAdapter adapter;

    /**
     * Used unless the intent supplies enum_key, and only CUSTOMETYPE gives numbered names.
     */
    public SceneTypeEnum sceneType = SceneTypeEnum.MEETINGTYPE;//如果是自定义，则name为switch_ + 从1开始的数字

    public String equipmentType;//设备类型   根据equipmentType 显示匹配的设备名称

    @Override
    public void onSwitchStateChanged(int position) {

    }

    @Override
    public void onRefresh() {
        SwitchCallbacks.noop(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.saveBtn:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                List<SwitchMulDetailModel> result = adapter.getData();
                // The adapter's current rows are serialized and sent back as one JSON string under
                // string_key.
                String resultStr = new Gson().toJson(result);
                LogUtils.info("result =-=-=-=-=-=-=-=- " + resultStr);
                bundle.putString("string_key", resultStr);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
        }
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // Set before reading extras so the title falls back to the switch name when no equipment
        // type is passed.
        equipmentType = "kg";//默认
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("equipment_status_list")) {
            statusList = (List<SwitchMulDetailModel>) bundle.getSerializable("equipment_status_list");
            // Removes entries in place through the iterator, which avoids the concurrent
            // modification error that removing inside a for-each loop would raise.
            for (Iterator<SwitchMulDetailModel> iter = statusList.iterator(); iter.hasNext(); ) {
                String str = iter.next().getName();
                if (!str.contains("switch")) {//只保留名称含 switch 的项
                    iter.remove();
                }
            }
            LogUtils.info("intent  === " + new Gson().toJson(statusList));
        }
        if (bundle.containsKey("equipment_type_key")) {
            String key = "equipment_type_key";
            equipmentType = bundle.getString(key);
        }

        // Bundle.getInt returns 0 when int_key is missing, and the clamp below turns that into one
        // switch.
        switchCount = bundle.getInt("int_key");
        if (bundle.containsKey("enum_key")) {
            sceneType = (SceneTypeEnum) bundle.getSerializable("enum_key");
        }

        int finalCount = switchCount <= 0 ? 1 : switchCount;
        switchCount = finalCount;
        LogUtils.info("intent ==  " + bundle);
        switchList = new ArrayList<>();


        for (int i = 0; i < finalCount; i++) {
            SwitchMulDetailModel model = new SwitchMulDetailModel();
            if (sceneType == SceneTypeEnum.CUSTOMETYPE) {
                // With 3 switches and a custom scene the names are switch_1, switch_2 and
                // switch_3, while other scene types give three entries all named switch.
                model.setName("switch_" + (i + 1));//从1开始
            } else {
                model.setName("switch");
            }
            switchList.add(model);
        }
        if (statusList != null && statusList.size() > 0) {//有设备的状态    statusList 中存在name ，value
            // Values are paired by position up to the shorter list. With 3 switches and 2 filtered
            // status entries, the first two get device values and the third keeps none.
            for (int i = 0; i < finalCount && i < statusList.size(); i++) {
                switchList.get(i).setValue(statusList.get(i).getValue());

            }
        }
        LogUtils.info("intent ==  " + new Gson().toJson(statusList) + "," + new Gson().toJson(switchList));
        adapter = new SwitchMulDetailAdapter(R.layout.item_smart_switch_mul_layout, switchList);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        backImg.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        titleNameTxt.setText(getResources().getString(R.string.smart_switch));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        floorRecyclerView.setLayoutManager(linearLayoutManager);
        floorRecyclerView.setAdapter(adapter);

        //设备的名称显示
        String title = getResources().getString(R.string.smart_switch);
        // Maps the type code to a title, and an unmatched code keeps the smart switch title set
        // above.
        switch (equipmentType) {
            case "kg":
                title = getResources().getString(R.string.smart_switch);
                break;
            case "kt":
                title = getResources().getString(R.string.air_conditioner);
                break;
            case "tyy":
                title = getResources().getString(R.string.smart_projecter_control);
                break;
            case "cl":
                title = getResources().getString(R.string.smart_curtain);
                break;
            default:
        }
        titleNameTxt.setText(title);

    }


}
