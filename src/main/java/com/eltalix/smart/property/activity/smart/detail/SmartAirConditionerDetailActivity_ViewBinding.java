/*
 * Connects the air conditioner activity's view fields to its layout and later releases them,
 * following the ButterKnife binding pattern. The constructor looks up each id in source and
 * assigns the typed view to the matching public field of target. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has another type, and names the field in
 * its message. unbind may run only once: it drops the target and nulls every field, so the
 * activity no longer holds the views.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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

public class SmartAirConditionerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already cleared.
     */
    public SmartAirConditionerDetailActivity target;

    /**
     * source is the root view to search, and all 21 ids must be found in it. Each lookup is
     * independent, so the order of the assignments does not matter.
     */
    public SmartAirConditionerDetailActivity_ViewBinding(SmartAirConditionerDetailActivity target, View source) {
        this.target = target;

        // The string names the field for the error message. The class argument fixes the cast, so
        // an id bound to another widget type fails here rather than at first use.
        target.circleArcProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleArcProgress'", CircularTemperatureSensorProgressView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.nameTxt, "field 'nameTxt'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.locationTxt = Utils.findRequiredViewAsType(source, R.id.locationTxt, "field 'locationTxt'", TextViewDrawable.class);
        target.temperatureValueTxt = Utils.findRequiredViewAsType(source, R.id.temperatureValueTxt, "field 'temperatureValueTxt'", TextView.class);
        target.subtractImg = Utils.findRequiredViewAsType(source, R.id.subtractImg, "field 'subtractImg'", ImageView.class);
        target.plushImg = Utils.findRequiredViewAsType(source, R.id.plushImg, "field 'plushImg'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.fixContainLayout = Utils.findRequiredViewAsType(source, R.id.fixContainLayout, "field 'fixContainLayout'", RelativeLayout.class);
        target.heatingRadio = Utils.findRequiredViewAsType(source, R.id.heatingRadio, "field 'heatingRadio'", DrawableCenterRadioButton.class);
        target.refrigerationRadio = Utils.findRequiredViewAsType(source, R.id.refrigerationRadio, "field 'refrigerationRadio'", DrawableCenterRadioButton.class);
        target.arefactionRadio = Utils.findRequiredViewAsType(source, R.id.arefactionRadio, "field 'arefactionRadio'", DrawableCenterRadioButton.class);
        target.blowingInRadio = Utils.findRequiredViewAsType(source, R.id.blowingInRadio, "field 'blowingInRadio'", DrawableCenterRadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.powerBtn = Utils.findRequiredViewAsType(source, R.id.powerBtn, "field 'powerBtn'", ImageView.class);
        target.powerOnLayout = Utils.findRequiredViewAsType(source, R.id.powerOnLayout, "field 'powerOnLayout'", RelativeLayout.class);
        target.powerOffLayout = Utils.findRequiredViewAsType(source, R.id.powerOffLayout, "field 'powerOffLayout'", RelativeLayout.class);
        target.roomTempValueTxt = Utils.findRequiredViewAsType(source, R.id.roomTempValueTxt, "field 'roomTempValueTxt'", TextView.class);
        target.connectBtn = Utils.findRequiredViewAsType(source, R.id.connectBtn, "field 'connectBtn'", Button.class);
        target.offLayout = Utils.findRequiredViewAsType(source, R.id.offLayout, "field 'offLayout'", ConstraintLayout.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.updateBtn, "field 'updateBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        SmartAirConditionerDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields, so any later unbind sees this instance as
        // already unbound.
        this.target = null;

        // Every field set in the constructor is nulled; dereferencing any of them in the activity
        // afterwards throws NullPointerException.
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
        target.updateBtn = null;
    }
}
