package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Three-position cycle. In each group of three the first sets d, the last sets c and the middle
 * sets both, all to 4; b is 6 throughout. All colours have alpha 0.
 */
public class SmartEditSpaceDividerDecorate extends Y_DividerItemDecoration {


    public SmartEditSpaceDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider = null;
        if (itemPosition % 3 == 0) {
            divider = new c_2()
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 6, 0, 0)
                    .a();
        } else if (itemPosition % 3 == 1) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 6, 0, 0)
                    .a();
        } else if (itemPosition % 3 == 2) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 6, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 20, 0, 0)
                    .a();
        }
        return divider;
    }
}
