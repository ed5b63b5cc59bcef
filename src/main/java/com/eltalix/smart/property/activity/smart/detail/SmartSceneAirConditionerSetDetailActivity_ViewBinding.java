/*
 * Wires the air-conditioner scene screen to its layout. The constructor looks up each view in the
 * given root by id and stores it, cast to the field's type, in the screen's public fields; unbind
 * later clears them. The screen's listener and data setup use these fields, so the constructor
 * must finish first. The description string passed with each lookup names the field in the error
 * raised when a view is missing or has another type.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.CircularTemperatureSensorProgressView;
import com.eltalix.smart.property.widget.DrawableCenterRadioButton;

public class SmartSceneAirConditionerSetDetailActivity_ViewBinding implements Unbinder {
    /**
     * The screen being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public SmartSceneAirConditionerSetDetailActivity target;

    public SmartSceneAirConditionerSetDetailActivity_ViewBinding(
        SmartSceneAirConditionerSetDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout without one of these ids fails here rather than
        // later through a null field.
        target.circleArcProgress =
            Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleArcProgress'", CircularTemperatureSensorProgressView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextViewDrawable.class);
        target.temperatureValueTxt = Utils.findRequiredViewAsType(source, R.id.temperatureValueTxt, "field 'temperatureValueTxt'", TextView.class);
        target.subtractImg = Utils.findRequiredViewAsType(source, R.id.subtractImg, "field 'subtractImg'", ImageView.class);
        target.plushImg = Utils.findRequiredViewAsType(source, R.id.plushImg, "field 'plushImg'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.fixContainLayout = Utils.findRequiredViewAsType(source, R.id.fixContainLayout, "field 'fixContainLayout'", RelativeLayout.class);
        target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
        target.refrigerationRadio =
            Utils.findRequiredViewAsType(source, R.id.refrigerationRadio, "field 'refrigerationRadio'", DrawableCenterRadioButton.class);
        target.arefactionRadio =
            Utils.findRequiredViewAsType(source, R.id.arefactionRadio, "field 'arefactionRadio'", DrawableCenterRadioButton.class);
        target.blowingInRadio =
            Utils.findRequiredViewAsType(source, R.id.blowingInRadio, "field 'blowingInRadio'", DrawableCenterRadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
        target.powerOnLayout = Utils.findRequiredViewAsType(source, R.id.powerOnLayout, "field 'powerOnLayout'", RelativeLayout.class);
        target.powerOffLayout = Utils.findRequiredViewAsType(source, R.id.powerOffLayout, "field 'powerOffLayout'", RelativeLayout.class);
        target.roomTempValueTxt = Utils.findRequiredViewAsType(source, R.id.roomTempValueTxt, "field 'roomTempValueTxt'", TextView.class);
        target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", Button.class);
        target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SmartSceneAirConditionerSetDetailActivity target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference to the screen means no later unbind can reach it again.
        this.target = null;

        // Nulling every field lets the view tree be released while the screen object still exists.
        // Any use of these fields after unbind throws NullPointerException.
        target.circleArcProgress = null;
        target.nameTxt = null;
        target.backImg = null;
        target.locationTxt = null;
        target.temperatureValueTxt = null;
        target.subtractImg = null;
        target.plushImg = null;
        target.seekBar = null;
        target.fixContainLayout = null;
        target.heatingRadio = null;
        target.refrigerationRadio = null;
        target.arefactionRadio = null;
        target.blowingInRadio = null;
        target.radioGroup = null;
        target.powerBtn = null;
        target.powerOnLayout = null;
        target.powerOffLayout = null;
        target.roomTempValueTxt = null;
        target.connectBtn = null;
        target.offLayout = null;
        target.saveBtn = null;
    }
}
