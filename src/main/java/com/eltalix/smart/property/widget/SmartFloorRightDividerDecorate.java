package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * d is 5 for every item. c is 15 for the first item and 5 for all later ones. All colours have
 * alpha 0.
 */
public class SmartFloorRightDividerDecorate extends Y_DividerItemDecoration {


    public SmartFloorRightDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        if (itemPosition == 0) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 15, 0, 0)
                    .d(true, 0x00FFFFFF, 5, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 5, 0, 0)
                    .d(true, 0x00FFFFFF, 5, 0, 0)
                    .a();
        }

        return divider;
    }
}
