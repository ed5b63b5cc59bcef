package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Even positions set c to 0 and odd positions set d to 0. Every other value is 5, and all colours
 * have alpha 0.
 */
public class SmartHouseEquipmentDividerDecorate extends Y_DividerItemDecoration {


    public SmartHouseEquipmentDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        if (itemPosition % 2 == 0) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 0, 0, 0)
                    .e(true, 0x00FFFFFF, 5, 0, 0)
                    .d(true, 0x00FFFFFF, 5, 0, 0)
                    .b(true, 0x00FFFFFF, 5, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 5, 0, 0)
                    .e(true, 0x00FFFFFF, 5, 0, 0)
                    .d(true, 0x00FFFFFF, 0, 0, 0)
                    .b(true, 0x00FFFFFF, 5, 0, 0)
                    .a();
        }

        return divider;
    }
}
