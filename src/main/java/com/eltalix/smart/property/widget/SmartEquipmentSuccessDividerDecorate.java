package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Four-position cycle where every call uses 4, except c is 0 when position % 4 is 0 and b is 0
 * when it is 3. Remainders 1 and 2 are identical. All colours have alpha 0.
 */
public class SmartEquipmentSuccessDividerDecorate extends Y_DividerItemDecoration {


    public SmartEquipmentSuccessDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider = null;
        if (itemPosition % 4 == 0) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 0, 0, 0)
                    .e(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 4, 0, 0)
                    .a();
        } else if (itemPosition % 4 == 1) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .e(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 4, 0, 0)
                    .a();
        } else if (itemPosition % 4 == 2) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .e(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 4, 0, 0)
                    .a();
        }else if (itemPosition % 4 == 3) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .e(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 0, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .e(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 4, 0, 0)
                    .a();
        }
        return divider;
    }
}
