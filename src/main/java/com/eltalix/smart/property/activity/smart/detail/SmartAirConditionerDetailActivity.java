/*
 * Shows one air conditioner and lets the user drive it. onDetailLoaded reads the device's function
 * items from detailModel (online, switch, temp_current, temp_set, fan_speed_enum, mode), pushes
 * each into its view, then wires the mode radios. The plus and minus images, the fan seek bar, the
 * mode radios and the power button each turn a gesture into one item command through
 * sendItemCommand. Every control checks refreshEnabled first: when it is false the control shows
 * the manual-mode dialog and may disable the seek bar or radio group, and onDismissed,
 * onCancelClicked and switchToManualMode enable them again. fanSpeed and targetTemperature hold
 * the last shown values so the next step builds on them.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.annotation.Order;
import app.util.LogUtils;
import app.util.ScreenUtils;

import butterknife.BindView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.widget.CircularTemperatureSensorProgressView;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

/**
 * 空调详情
 */
@Order(R.layout.activity_smart_air_conditioner_detail_layout)
public class SmartAirConditionerDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

    // 设置风速
    public int fanSpeed = 0;
    // 目标温度
    public int targetTemperature = 20;

    // 圆弧进度条
    @BindView(R.id.circleProgress)
    public CircularTemperatureSensorProgressView circleArcProgress;
    // 设备名
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    // 返回按钮
    @BindView(R.id.backImg)
    public ImageView backImg;
    // 位置
    @BindView(R.id.locationTxt)
    public TextViewDrawable locationTxt;
    // 设定温度值
    @BindView(R.id.temperatureValueTxt)
    public TextView temperatureValueTxt;
    // 减号图标
    @BindView(R.id.subtractImg)
    public ImageView subtractImg;
    // 加号图标
    @BindView(R.id.plushImg)
    public ImageView plushImg;
    // 调风速的Seekbar
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    // 滚动条上的点布局
    @BindView(R.id.fixContainLayout)
    public RelativeLayout fixContainLayout;
    // 制热单选按钮
    @BindView(R.id.heatingRadio)
    public DrawableCenterRadioButton heatingRadio;
    // 制冷单选按钮
    @BindView(R.id.refrigerationRadio)
    public DrawableCenterRadioButton refrigerationRadio;
    // 除湿单选按钮
    @BindView(R.id.arefactionRadio)
    public DrawableCenterRadioButton arefactionRadio;
    // 通风单选按钮
    @BindView(R.id.blowingInRadio)
    public DrawableCenterRadioButton blowingInRadio;
    // 模式的单选按钮组
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    // 电源开启按钮
    @BindView(R.id.powerBtn)
    public ImageView powerBtn;
    // 电源开启布局
    @BindView(R.id.powerOnLayout)
    public RelativeLayout powerOnLayout;
    // 电源关闭布局
    @BindView(R.id.powerOffLayout)
    public RelativeLayout powerOffLayout;
    // 室温值
    @BindView(R.id.roomTempValueTxt)
    public TextView roomTempValueTxt;
    // 连接按钮
    @BindView(R.id.connectBtn)
    public Button connectBtn;
    // 关闭布局
    @BindView(R.id.offLayout)
    public ConstraintLayout offLayout;

    // 更新按钮
    @BindView(R.id.updateBtn)
    public ImageButton updateBtn;

    /**
     * Runs when the manual-mode dialog goes away and re-enables the seek bar and radio group,
     * which the touch listeners disable when refreshEnabled is false; without this they would stay
     * locked.
     */
    @Override
    public void onDismissed() {
        super.onDismissed();

        seekBar.setEnabled(true);
        radioGroup.setEnabled(true);
        LogUtils.info("onProgressChanged == " + seekBar.isEnabled());
    }

    /**
     * Same re-enable as onDismissed, for a cancel tap, without calling super.
     */
    @Override
    public void onCancelClicked() {
        seekBar.setEnabled(true);
        radioGroup.setEnabled(true);
    }

    /**
     * Unlocks the controls before switchScene runs, so the seek bar and radios respond as soon as
     * manual mode is on.
     */
    @Override
    public void switchToManualMode() {
        seekBar.setEnabled(true);
        radioGroup.setEnabled(true);
        switchScene();
        LogUtils.info("onProgressChanged == " + seekBar.isEnabled());
    }

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();
        nameTxt.setText(detailModel.getDeviceName());
        locationTxt.setText(detailModel.getFloorName());
        {
            // 在线状态与电源开关
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("online");
            SmartHardEquipmentDetailModel.DeviceItemsBean model2 = detailModel.getDetailModelByFunction("switch");
            // The switch item is applied after the online item. When both exist, the switch value
            // decides which controls are shown and enabled, while the online value alone decides
            // whether the power button can be tapped.
            if (model != null) {
                applyPowerState(model.getValue());
                // An online value of "0" disables the power button, so no power command can be
                // sent; any other value enables it.
                if (model.getValue().equals("0"))
                    powerBtn.setEnabled(false);
                else
                    powerBtn.setEnabled(true);
            }
            if (model2 != null) {
                applyPowerState(model2.getValue());
            }
        }
        {
            // 当前温度
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("temp_current");
            if (model != null) {
                roomTempValueTxt.setText(model.getValue());
            }
        }
        {
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("temp_set");
            if (model != null) {
                // The set point may arrive as a decimal string. Parsing it as a double and casting
                // truncates toward zero, so "24.5" is shown and stored as 24.
                temperatureValueTxt.setText("" + (int) Double.parseDouble(model.getValue()));
                targetTemperature = (int) Double.parseDouble(model.getValue());
                int progress = (int) Double.parseDouble(model.getValue());
                int value;
                // Zero and above maps 0..30 onto 0..100 percent of the arc; below zero maps 0..-20
                // onto the arc in reverse. Example: 24 gives 24*100/30 = 80; -5 gives |-500/20| =
                // 25 with setReverse(true). Integer division truncates, so 25 gives 83.
                if (progress >= 0) {
                    value = progress * 100 / 30;
                    circleArcProgress.setReverse(false);
                } else {
                    value = Math.abs(progress * 100 / 20);
                    circleArcProgress.setReverse(true);
                }
                circleArcProgress.animateProgress(value, 500L);
            }
        }
        {
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("fan_speed_enum");
            if (model != null) {
                // 调风速 1：低速 2：中速 3：高速
                if ("1".equals(model.getValue())) {
                    seekBar.setProgress(20);
                    fanSpeed = 20;
                } else if ("2".equals(model.getValue())) {
                    seekBar.setProgress(40);
                    fanSpeed = 40;
                } else {
                    // Any value other than "1" and "2" lands here, including "3" and unexpected
                    // strings.
                    seekBar.setProgress(100);
                    fanSpeed = 100;
                }
                // setFanSpeed then snaps these positions to its own stops and sends nothing: 20
                // becomes 8, 40 becomes 50 and 100 stays 100. It also draws the marker.
                setFanSpeed(fanSpeed, false);
            }
        }
        {
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("mode");
            if (model != null) {
                // 模式 1：制冷 2：制热 3：除湿 4：通风
                if ("1".equals(model.getValue())) {
                    // These setChecked calls are not presses, so the isPressed check in the group
                    // listener keeps them from sending a mode command.
                    refrigerationRadio.setChecked(true);
                } else if ("2".equals(model.getValue())) {
                    heatingRadio.setChecked(true);
                } else if ("3".equals(model.getValue())) {
                    arefactionRadio.setChecked(true);
                } else {
                    // Any mode other than "1", "2" or "3" checks the ventilation radio.
                    blowingInRadio.setChecked(true);
                }
            }
        }
        // Runs after the radios are checked above and again on every load. Each setter replaces
        // the previous listener rather than adding another.
        setupModeRadios();

    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        // Retries the detail load after the base class has handled the error state.
        loadDetail();
    }

    /**
     * 发送温度
     *
     * @param value
     */
    public final void sendTemperature(String value) {
        // Returns silently when the device has no temp_set item. Otherwise the item is stamped
        // with the device id and then passed to sendItemCommand.
        SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("temp_set");
        if (model == null) return;
        model.setDeviceItemId(detailModel.getDeviceId());
        sendItemCommand(model, value);
    }

    /**
     * 设置风速
     *
     * @param value
     */
    public final void setFanSpeed(final int value, boolean sendCommand) {
        // 调风速 1：低速 2：中速 3：高速
        int commandValue = 0;
        // Snaps any position to one of three stops. Below 25 is low (position 8, command 1), below
        // 75 is medium (50, command 2) and the rest is high (100, command 3). Example: releasing
        // at 60 gives position 50 and command "2".
        if (value < 25) {
            fanSpeed = 8;
            commandValue = 1;
            // setProgress also fires onProgressChanged, which copies the same value into fanSpeed
            // when refreshEnabled is true.
            seekBar.setProgress(8);
        } else if (value < 75) {
            seekBar.setProgress(50);
            fanSpeed = 50;
            commandValue = 2;
        } else {
            seekBar.setProgress(100);
            fanSpeed = 100;
            commandValue = 3;
        }
        // The marker is redrawn even when nothing is sent, so loaded values and user changes show
        // the same dot.
        addProgressMarker(fanSpeed);
        // Only a seek-bar release passes sendCommand=true. The null check covers calls made before
        // any detail has loaded.
        if (!sendCommand || detailModel == null) return;
        if (sendCommand) {
            SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("fan_speed_enum");
            if (model == null) return;
            model.setDeviceItemId(detailModel.getDeviceId());
            // Sends the 1..3 level as a string, not the seek bar position.
            sendItemCommand(model, commandValue + "");
        }
    }

    /**
     * 应用电源状态
     */
    public final void applyPowerState(String value) {
        // 0没开，1 开
        if ("1".equals(value)) {
            powerOnLayout.setVisibility(View.VISIBLE);
            powerOffLayout.setVisibility(View.INVISIBLE);
            // 温度
            circleArcProgress.setVisibility(View.VISIBLE);
            plushImg.setEnabled(true);
            subtractImg.setEnabled(true);
            // 调风速seekbar
            seekBar.setEnabled(true);
            // 模式
            radioGroup.setEnabled(true);
            heatingRadio.setEnabled(true);
            refrigerationRadio.setEnabled(true);
            blowingInRadio.setEnabled(true);
            arefactionRadio.setEnabled(true);
            // The progress drawable is swapped together with the enabled state so the bar's look
            // matches it.
            Drawable seekdrawable = getResources().getDrawable(R.drawable.layer_seek_bar_bg);
            seekBar.setProgressDrawable(seekdrawable);
        } else {
            // Any value other than "1", including null, counts as off: the arc is hidden and the
            // temperature, fan and mode controls are disabled.
            powerOnLayout.setVisibility(View.INVISIBLE);
            powerOffLayout.setVisibility(View.VISIBLE);
            // 温度
            circleArcProgress.setVisibility(View.INVISIBLE);
            plushImg.setEnabled(false);
            subtractImg.setEnabled(false);
            // 调风速seekbar
            seekBar.setEnabled(false);
            // 模式
            radioGroup.setEnabled(true);
            // Leaves no mode selected while the power is off. The group listener finds no view for
            // the cleared id (-1) and returns, so nothing is sent.
            radioGroup.clearCheck();
            heatingRadio.setEnabled(false);
            refrigerationRadio.setEnabled(false);
            blowingInRadio.setEnabled(false);
            arefactionRadio.setEnabled(false);
            Drawable seekbarDisableDrawable = getResources().getDrawable(R.drawable.layer_seek_bar_disable_bg);
            seekBar.setProgressDrawable(seekbarDisableDrawable);
        }
    }

    /**
     * 添加进度标志
     *
     * @param progress
     */
    public final void addProgressMarker(final int progress) {
        // Keeps at most one marker by removing the old one before a new one is queued.
        fixContainLayout.removeAllViews();
        // Posting defers the work until after the container's pending layout, so getWidth reflects
        // its laid-out width.
        fixContainLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams setpointParams = (RelativeLayout.LayoutParams) fixContainLayout.getLayoutParams();
                int width = fixContainLayout.getWidth();
                TextView textView = new TextView(SmartAirConditionerDetailActivity.this);
                textView.setBackgroundResource(R.drawable.shape_smart_seek_bar_head_circle_bg);
                // Places the dot at progress percent of the width, pulled back by 12dp. Example:
                // width 600px and progress 50, with 12dp at 36px, give 300-36 = 264. Position 0 is
                // pinned to the left edge and 100 to width minus 12dp.
                int leftMargin, oldLeftMargin = progress * width / 100 - ScreenUtils.dpToPx(12.0F);
                leftMargin = oldLeftMargin;
                if (progress == 0) {
                    leftMargin = 0;
                } else if (progress == 100) {
                    leftMargin = width - ScreenUtils.dpToPx(12.0F);
                }
                // The dot is a 6dp square TextView with the circle background.
                RelativeLayout.LayoutParams xParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(6.0F));
                xParams.leftMargin = leftMargin;
                // The vertical-centre rule goes on the container's own layout params, not on
                // xParams.
                setpointParams.addRule(RelativeLayout.CENTER_VERTICAL);
                fixContainLayout.addView(textView, xParams);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        super.initListeners();
        backImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        // Returning true consumes every event of the gesture, so the change happens on ACTION_UP
        // here. The image turns transparent while pressed and returns to full alpha on release.
        subtractImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                subtractImg.setImageAlpha(0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (refreshEnabled) {
                    targetTemperature--;
                    // Uses the same 0..30 scale as the loaded set point. Example: 20 minus one
                    // gives 19*100/30 = 63.
                    circleArcProgress.setProgress(targetTemperature * 100 / 30);
                    sendTemperature("" + targetTemperature);
                    temperatureValueTxt.setText(String.valueOf(targetTemperature));
                } else {
                    // Without refresh the press only opens the manual-mode dialog;
                    // targetTemperature is unchanged and nothing is sent.
                    showManualModeDialog();
                }
                subtractImg.setImageAlpha(255);
            }
            return true;
        });
        // Mirrors the minus handler, except that alpha is restored first and the temperature is
        // sent before the arc moves.
        plushImg.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                plushImg.setImageAlpha(0);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                plushImg.setImageAlpha(255);
                if (refreshEnabled) {
                    targetTemperature++;
                    sendTemperature("" + targetTemperature);
                    circleArcProgress.setProgress(targetTemperature * 100 / 30);
                    temperatureValueTxt.setText(String.valueOf(targetTemperature));
                } else {
                    showManualModeDialog();
                }
            }

            return true;
        });
        // Blocks dragging when refreshEnabled is false: the down event is consumed, the dialog is
        // shown and the bar stays disabled until a dialog callback re-enables it. Returning false
        // in every other case lets SeekBar handle the touch itself.
        seekBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                LogUtils.info("onProgressChanged == ");
                if (!refreshEnabled) {
                    LogUtils.info("onProgressChanged == ");
                    showManualModeDialog();
                    seekBar.setEnabled(false);
                    return true;
                }
            }

            return false;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.info("onProgressChanged == ");
                // Also runs for the setProgress calls in setFanSpeed and onDetailLoaded, which
                // keeps fanSpeed equal to the bar while refresh is on.
                if (refreshEnabled)
                    // 风速只是记录进度，不发命令
                    fanSpeed = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.info("onProgressChanged == " + seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.info("onProgressChanged == ");
                if (refreshEnabled) {
                    // On release the recorded position is snapped to a stop and the matching level
                    // is sent.
                    setFanSpeed(fanSpeed, true);
                }
            }
        });
        // onClick has cases only for backImg, powerBtn and updateBtn.
        powerBtn.setOnClickListener(this);
        plushImg.setOnClickListener(this);
        subtractImg.setOnClickListener(this);
        connectBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    /**
     * 处理模式点击
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupModeRadios() {
        // Each radio gets the same gate as the seek bar. Without refresh the press is consumed and
        // the group disabled; ACTION_UP re-enables the group.
        RadioButton[] radioButts = {heatingRadio, refrigerationRadio, arefactionRadio, blowingInRadio};
        for (int i = 0; i < radioButts.length; i++) {
            radioButts[i].setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!refreshEnabled) {
                        showManualModeDialog();
                        radioGroup.setEnabled(false);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    radioGroup.setEnabled(true);
                }
                return false;
            });
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroup.findViewById(checkedId);
                // isPressed is true only during a tap, so programmatic setChecked and clearCheck
                // never send a mode command.
                if (radioButton == null || !radioButton.isPressed()) return;
                SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("mode");
                if (model == null) return;
                model.setDeviceItemId(detailModel.getDeviceId());
                // Maps radio ids to the device's mode codes 1..4; any other id sends nothing.
                switch (checkedId) {
                    // 1：制冷
                    case R.id.refrigerationRadio:
                        sendItemCommand(model, "1");
                        break;
                    // 2：制热
                    case R.id.heatingRadio:
                        sendItemCommand(model, "2");
                        break;
                    // 3：除湿
                    case R.id.arefactionRadio:
                        sendItemCommand(model, "3");
                        break;
                    // 4：通风
                    case R.id.blowingInRadio:
                        sendItemCommand(model, "4");
                        break;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                // RESULT_OK tells the caller that a command was applied. Otherwise the activity
                // finishes with Android's default RESULT_CANCELED.
                if (commandApplied)
                    setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.powerBtn:
                if (detailModel == null) return;
                if (!refreshEnabled) {
                    showManualModeDialog();
                    return;
                }
                SmartHardEquipmentDetailModel.DeviceItemsBean model = detailModel.getDetailModelByFunction("switch");
                if (model == null) return;
                model.setDeviceItemId(detailModel.getDeviceId());
                // Toggles from the item's current value: "0" sends "1", and any other value sends
                // "0".
                sendItemCommand(model, model.getValue().equals("0") ? "1" : "0");
                break;
            case R.id.updateBtn:
                loadDetail();
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        heatingRadio.setLeftRight(false);
        refrigerationRadio.setLeftRight(false);
        arefactionRadio.setLeftRight(false);
        blowingInRadio.setLeftRight(false);
        // Starts the first detail load once the radios are configured.
        loadDetail();
    }
}
