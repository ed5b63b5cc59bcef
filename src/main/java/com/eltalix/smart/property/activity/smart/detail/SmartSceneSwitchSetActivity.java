/*
 * Lets the user choose an on or off state for a smart scene device and returns it as "1" or "0".
 * The scene type, read from the intent before the layout is built, only selects the title. Saving
 * reads the switch and finishes with RESULT_OK.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.widget.AutoVzSwitch;

import app.adapter.SwitchAdapter;
import app.adapter.SwitchCallbacks;
import app.annotation.Order;

@Order(value = R.layout.activity_smart_switch_scene_set_layout)
public class SmartSceneSwitchSetActivity extends BaseActivity implements View.OnClickListener, SwitchAdapter.SwitchListener {
    @BindView(R.id.autoVzSwitch)
    public AutoVzSwitch autoVzSwitch;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.titleNameTxt)
    public TextView titleNameTxt;
    @BindView(R.id.saveBtn)
    public Button saveBtn;
    /**
     * Set from int_key. 0 titles the screen as the switch, 2 as the condition, and any other value
     * as the curtain.
     */
    public int sceneType = 0;//0:smart_switch

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // getExtras() is dereferenced directly, so the screen must be started with extras. If
        // int_key is missing from them, getInt returns 0.
        sceneType = getIntent().getExtras().getInt("int_key");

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
        switch (sceneType) {
            case 0:
                titleNameTxt.setText(getResources().getString(R.string.smart_switch));
                break;
            case 2:
                titleNameTxt.setText(getResources().getString(R.string.smart_condition));
                break;
            default:
                titleNameTxt.setText(getResources().getString(R.string.smart_curtain));
                break;
        }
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
                // The result is the switch's checked state as "1" or "0" under string_key, the
                // same key the air-conditioner screen uses for its rule JSON.
                bundle.putString("string_key", autoVzSwitch.isChecked() ? "1" : "0");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSwitchStateChanged(int i) {

    }

    @Override
    public void onRefresh() {
        SwitchCallbacks.noop(this);
    }

}
