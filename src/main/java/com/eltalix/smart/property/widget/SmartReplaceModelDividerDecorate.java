package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Even positions set d, odd positions set c, both to 4; b is 8 for both. All colours have alpha 0.
 */
public class SmartReplaceModelDividerDecorate extends Y_DividerItemDecoration {


    public SmartReplaceModelDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        if (itemPosition % 2 == 0) {
            divider = new c_2()
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 8, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 8, 0, 0)
                    .a();
        }
        return divider;
    }
}
