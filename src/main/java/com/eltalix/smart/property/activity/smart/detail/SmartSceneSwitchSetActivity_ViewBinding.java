/*
 * Connects the switch scene screen's four fields to views found by id in the inflated layout,
 * failing at once if one is missing or of another type. unbind clears those fields and the stored
 * screen.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.widget.AutoVzSwitch;

public class SmartSceneSwitchSetActivity_ViewBinding implements Unbinder {
    public SmartSceneSwitchSetActivity target;

    public SmartSceneSwitchSetActivity_ViewBinding(
        SmartSceneSwitchSetActivity target, View source) {
        this.target = target;

        target.autoVzSwitch =
            Utils.findRequiredViewAsType(source, R.id.autoVzSwitch, "field 'autoVzSwitch'", AutoVzSwitch.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SmartSceneSwitchSetActivity target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoVzSwitch = null;
        target.backImg = null;
        target.titleNameTxt = null;
        target.saveBtn = null;
    }
}
