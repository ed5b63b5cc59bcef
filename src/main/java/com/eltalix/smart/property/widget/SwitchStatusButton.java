/*
 * A Switch that refuses to change while its attached ToggleState reports isChecked() false. It
 * consumes ACTION_DOWN so the press never reaches the Switch's own handling, and toggle() returns
 * early under the same condition. With no state attached, or one that reports true, it behaves as
 * a plain Switch.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

import e.n.a.a.view.ToggleState;

public class SwitchStatusButton extends Switch {

    public ToggleState switchStatus;

    public SwitchStatusButton(Context context) {
        super(context);
    }

    public SwitchStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (switchStatus != null && !switchStatus.isChecked()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setSwitchStatus(ToggleState toggleState) {
        switchStatus = toggleState;
    }

    @Override
    public void toggle() {
        // setChecked is not overridden here, so code that calls it directly still changes the
        // switch.
        if (switchStatus != null && !switchStatus.isChecked()) {
            return;
        }
        super.toggle();
    }
}
