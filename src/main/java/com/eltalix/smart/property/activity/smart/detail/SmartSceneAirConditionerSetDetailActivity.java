/*
 * Lets the user choose the air-conditioner state that a smart scene should apply, and returns it
 * to the caller as a JSON list of name/value rules. A status list from the intent is read before
 * the layout is built. initData then shows defaults, and restoreStatus overwrites them from that
 * list. The plus, minus, seek-bar, mode and power controls keep targetTemp, fanSpeed and powerOn
 * in step with the views. Saving writes those fields with the same names and value codes that
 * restoreStatus reads, so a scene can be loaded, edited and saved again.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.model.hard.SwitchMulDetailModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddRequestModel;
import com.eltalix.smart.property.widget.CircularTemperatureSensorProgressView;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

import app.annotation.Order;
import app.util.LogUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Order(value = R.layout.activity_smart_air_conditioner_detail_set_layout)
public class SmartSceneAirConditionerSetDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.circleProgress)
    public CircularTemperatureSensorProgressView circleArcProgress;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.locationTxt)
    public TextViewDrawable locationTxt;
    @BindView(R.id.temperatureValueTxt)
    public TextView temperatureValueTxt;
    @BindView(R.id.subtractImg)
    public ImageView subtractImg;
    @BindView(R.id.plushImg)
    public ImageView plushImg;

    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.fixContainLayout)
    public RelativeLayout fixContainLayout;

    @BindView(R.id.heatingRadio)
    public DrawableCenterRadioButton heatingRadio;//制热
    @BindView(R.id.refrigerationRadio)
    public DrawableCenterRadioButton refrigerationRadio;//制冷
    @BindView(R.id.arefactionRadio)
    public DrawableCenterRadioButton arefactionRadio;//除湿
    @BindView(R.id.blowingInRadio)
    public DrawableCenterRadioButton blowingInRadio;//送风

    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;

    @BindView(R.id.powerBtn)
    public ImageView powerBtn;

    @BindView(R.id.powerOnLayout)
    public RelativeLayout powerOnLayout;
    @BindView(R.id.powerOffLayout)
    public RelativeLayout powerOffLayout;
    @BindView(R.id.roomTempValueTxt)
    public TextView roomTempValueTxt;
    @BindView(R.id.connectBtn)
    public Button connectBtn;


    @BindView(R.id.offLayout)
    public ConstraintLayout offLayout;


    @BindView(R.id.saveBtn)
    public Button saveBtn;

    /**
     * Last progress reported by the seek bar; updateFanSpeed replaces it with one of the snap
     * points 8, 50 or 100.
     */
    public int seekProgress = 0;
    /**
     * Target temperature in degrees shown in the centre. The plus and minus buttons keep it within
     * 19..30, and it is sent as temp_set.
     */
    public int targetTemp = 26;
    /**
     * Sent as fan_speed_enum; changed only by updateFanSpeed and restoreStatus.
     */
    public int fanSpeed = 1;//风速  1，2，3
    /**
     * Sent as switch, "1" for on and "0" for off. It is flipped by powerBtn and restored from the
     * switch entry.
     */
    public boolean powerOn = true;
    /**
     * Device status entries passed in under equipment_status_list. It stays null when that extra
     * is absent, and then restoreStatus does nothing.
     */
    public List<SwitchMulDetailModel> statusList;

    @Override
    public void onErrorReload() {
        super.onErrorReload();

    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        // This must run before initData, because restoreStatus reads statusList. The cast is
        // unchecked, so entries of another type would only fail when they are used.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("equipment_status_list")) {
            statusList = (List<SwitchMulDetailModel>) bundle.getSerializable("equipment_status_list");
            LogUtils.info("intent  === " + new Gson().toJson(statusList));
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListeners() {
        super.initListeners();
        backImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        // Returning true from onTouch consumes the gesture, so the step happens here on release.
        // ACTION_DOWN only hides the icon as press feedback.
        subtractImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    subtractImg.setImageAlpha(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    subtractImg.setImageAlpha(255);
                    // Lower bound of 19: at 19, a release only shows a toast and leaves the value
                    // unchanged.
                    if (targetTemp <= 19) {
                        ToastUtil.makeText(SmartSceneAirConditionerSetDetailActivity.this, "已是最低温度").show();
                        return true;
                    }
                    targetTemp -= 1;
                    // Maps degrees to arc percent against a 30-degree full scale, truncating the
                    // result. For example, 25 gives 2500 / 30.0 = 83.3, drawn as 83, and 19 gives
                    // 63.
                    int realSeekProgress = (int) (targetTemp * 100 / 30.0);
                    circleArcProgress.setProgress(realSeekProgress);
                    temperatureValueTxt.setText(String.valueOf(targetTemp));
                }
                return true;
            }
        });
        plushImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    plushImg.setImageAlpha(0);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    plushImg.setImageAlpha(255);
                    // Upper bound of 30, which maps to exactly 100 percent on the arc.
                    if (targetTemp >= 30) {
                        ToastUtil.makeText(SmartSceneAirConditionerSetDetailActivity.this, "已是最高温度").show();
                        return true;
                    }
                    targetTemp += 1;
                    int realSeekProgress = (int) (targetTemp * 100 / 30.0);
                    circleArcProgress.setProgress(realSeekProgress);
                    temperatureValueTxt.setText(String.valueOf(targetTemp));
                }
                return true;
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.info("onProgressChanged == ");
                // Only records the value while the user drags; snapping waits for the drag to end.
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.info("onProgressChanged == " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.info("onProgressChanged == ");
                // Snapping on release turns any drop position into one of the three speeds.
                updateFanSpeed(seekProgress, true);

            }
        });
        powerBtn.setOnClickListener(this);
        plushImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        connectBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    /**
     * Snaps a seek-bar position to one of three speeds. Below 25 goes to 8 with speed 1, 25
     * through 74 goes to 50 with speed 2, and 75 and up goes to 100 with speed 3. For example, a
     * drag released at 60 becomes 50 with speed 2.
     */
    public final void updateFanSpeed(int progress, boolean isFromUi) {
        fanSpeed = 1;
        if (progress < 25) {
            seekProgress = 8;
            fanSpeed = 1;
            // Calling setProgress here fires onProgressChanged again, which writes the same
            // snapped value back into seekProgress.
            seekBar.setProgress(8);
        } else {
            if (progress < 75) {
                seekBar.setProgress(50);
                fanSpeed = 2;
                seekProgress = 50;
            } else {
                seekBar.setProgress(100);
                seekProgress = 100;
                fanSpeed = 3;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with the off overlay hidden and the defaults shown. restoreStatus runs last, so
        // saved values replace these defaults.
        offLayout.setVisibility(View.GONE);
        seekBar.setProgress(10);
        //set right or left
        heatingRadio.setLeftRight(false);
        refrigerationRadio.setLeftRight(false);
        arefactionRadio.setLeftRight(false);
        blowingInRadio.setLeftRight(false);

        temperatureValueTxt.setText(String.valueOf(targetTemp));
        circleArcProgress.animateProgress(87, 500L);

        // Progress 20 falls in the lowest band, so the default is speed 1 with the thumb at 8.
        updateFanSpeed(20, false);
        restoreStatus();
    }

    /**
     * Applies each of the four status entries on its own; a missing entry leaves the default from
     * initData in place.
     */
    public final void restoreStatus() {
        if (null == statusList) return;
        SwitchMulDetailModel mode = findStatus("mode");
        if (null != mode) {
            int modeType = -1;
            // Device mode codes map to buttons as 2 to heatingRadio, 1 to refrigerationRadio, 3 to
            // arefactionRadio and 4 to blowingInRadio, the inverse of the codes written on save.
            // Any other code leaves modeType at -1, and no button is checked.
            switch (mode.getValue()) {
                case "2":
                    modeType = 0;
                    break;
                case "1":
                    modeType = 1;
                    break;
                case "3":
                    modeType = 2;
                    break;
                case "4":
                    modeType = 3;
                    break;
            }
            switch (modeType) {
                case 0:
                    heatingRadio.setChecked(true);
                    break;
                case 1:
                    refrigerationRadio.setChecked(true);
                    break;
                case 2:
                    arefactionRadio.setChecked(true);
                    break;
                case 3:
                    blowingInRadio.setChecked(true);
                    break;
            }
        }
        SwitchMulDetailModel temModel = findStatus("temp_set");
        if (null != temModel) {
            // Integer.parseInt throws NumberFormatException for a non-numeric value. For example,
            // "24" gives 24 and an arc of 2400 / 30.0 = 80.
            targetTemp = Integer.parseInt(temModel.getValue());
            circleArcProgress.animateProgress((int) (targetTemp * 100 / 30.0), 500L);
            temperatureValueTxt.setText(temModel.getValue());
        }
        SwitchMulDetailModel fanSpeedModel = findStatus("fan_speed_enum");
        if (null != fanSpeedModel) {
            int speed = Integer.parseInt(fanSpeedModel.getValue());
            // Codes outside 1..3 leave fanSpeed and the thumb unchanged.
            switch (speed) {
                case 1:
                    fanSpeed = 1;
                    seekBar.setProgress(8);
                    break;
                case 2:
                    fanSpeed = 2;
                    seekBar.setProgress(50);
                    break;
                case 3:
                    fanSpeed = 3;
                    seekBar.setProgress(100);
                    break;
            }
        }
        SwitchMulDetailModel switchModel = findStatus("switch");
        if (null != switchModel) {
            // Any value other than "1" counts as off, so powerOn and the displayed state agree.
            powerOn = "1".equals(switchModel.getValue());
            if ("1".equals(switchModel.getValue())) {
                setPowerState("1");
            } else {
                setPowerState("0");
            }
        }
    }

    /**
     * Returns the first entry whose name contains key as a substring, or null when statusList is
     * null or nothing matches. When several names contain the key, list order decides which one is
     * used.
     */
    public SwitchMulDetailModel findStatus(String key) {
        if (null != statusList) {
            for (SwitchMulDetailModel tmp : statusList) {
                if (tmp.getName().contains(key)) {
                    return tmp;
                }
            }
        }
        return null;
    }

    /**
     * Treats "1" as on and any other string as off. Off hides the arc and the on layout, shows the
     * off layout, disables the temperature, fan and mode controls, and swaps in the disabled
     * seek-bar drawable. On reverses each of those steps.
     */
    public final void setPowerState(String state) {
        if ("1".equals(state)) {
            powerOnLayout.setVisibility(View.VISIBLE);
            powerOffLayout.setVisibility(View.INVISIBLE);
            circleArcProgress.setVisibility(View.VISIBLE);
            plushImg.setEnabled(true);
            subtractImg.setEnabled(true);
            seekBar.setEnabled(true);
            radioGroup.setEnabled(true);
            heatingRadio.setEnabled(true);
            refrigerationRadio.setEnabled(true);
            blowingInRadio.setEnabled(true);
            arefactionRadio.setEnabled(true);

            Drawable drawable = getResources().getDrawable(R.drawable.layer_seek_bar_bg);
            seekBar.setProgressDrawable(drawable);
        } else {
            powerOnLayout.setVisibility(View.INVISIBLE);
            powerOffLayout.setVisibility(View.VISIBLE);
            circleArcProgress.setVisibility(View.INVISIBLE);
            plushImg.setEnabled(false);
            subtractImg.setEnabled(false);
            seekBar.setEnabled(false);
            radioGroup.setEnabled(false);
            heatingRadio.setEnabled(false);
            refrigerationRadio.setEnabled(false);
            blowingInRadio.setEnabled(false);
            arefactionRadio.setEnabled(false);
            Drawable drawable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
            seekBar.setProgressDrawable(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.powerBtn:
                // Flips the stored state first, so the view update and a later save use the same
                // value.
                powerOn = !powerOn;
                String state = powerOn ? "1" : "0";
                setPowerState(state);
                break;
            case R.id.saveBtn:
                // Builds the four rules in the fixed order mode, temp_set, fan_speed_enum, switch.
                List<SceneAddRequestModel.TaskRule.ItemsBean> ruleList = new ArrayList<>();
                //mode,temp_set,fan_speed_enum,switch
                SceneAddRequestModel.TaskRule.ItemsBean modeRule = new SceneAddRequestModel.TaskRule.ItemsBean();
                // Mode defaults to "4" when no radio button is checked, so the list carries a mode
                // in every case.
                String modeType = "4";
                if (heatingRadio.isChecked()) {
                    modeType = "2";
                } else if (refrigerationRadio.isChecked()) {
                    modeType = "1";
                } else if (arefactionRadio.isChecked()) {
                    modeType = "3";
                } else if (blowingInRadio.isChecked()) {
                    modeType = "4";
                }
                modeRule.setName("mode");
                modeRule.setValue(modeType);
                ruleList.add(modeRule);

                SceneAddRequestModel.TaskRule.ItemsBean temRule = new SceneAddRequestModel.TaskRule.ItemsBean();
                temRule.setValue(targetTemp + "");
                temRule.setName("temp_set");
                ruleList.add(temRule);

                SceneAddRequestModel.TaskRule.ItemsBean fanSpeedRule = new SceneAddRequestModel.TaskRule.ItemsBean();
                fanSpeedRule.setValue(fanSpeed + "");
                fanSpeedRule.setName("fan_speed_enum");
                ruleList.add(fanSpeedRule);

                SceneAddRequestModel.TaskRule.ItemsBean switchRule = new SceneAddRequestModel.TaskRule.ItemsBean();
                switchRule.setValue(powerOn ? "1" : "0");
                switchRule.setName("switch");
                ruleList.add(switchRule);

                Bundle bundle = new Bundle();
                // The caller receives the rules as a Gson JSON array under string_key with
                // RESULT_OK. The back button finishes without setting a result.
                String ruleListStr = new Gson().toJson(ruleList);
                LogUtils.info("ruleList = "+ruleListStr);
                bundle.putString("string_key", ruleListStr);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


}
