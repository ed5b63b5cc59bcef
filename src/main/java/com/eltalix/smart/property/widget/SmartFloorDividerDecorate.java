package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * The first item gets an empty builder. Every later item sets c to 20 with a fully transparent
 * colour.
 */
public class SmartFloorDividerDecorate extends Y_DividerItemDecoration {


    public SmartFloorDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        if (itemPosition == 0) {
            divider = new c_2()
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 20, 0, 0)
                    .a();
        }

        return divider;
    }
}
