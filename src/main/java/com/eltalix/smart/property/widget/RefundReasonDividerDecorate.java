package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Even and odd positions get different settings. Every colour is 0x00FFFFFF, which has alpha 0, so
 * nothing visible is drawn, only space.
 */
public class RefundReasonDividerDecorate extends Y_DividerItemDecoration {


    public RefundReasonDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider = null;
        if (itemPosition % 2 == 0) {
            divider = new c_2()
                    .d(true, 0x00FFFFFF, 4, 0, 0)
                    .b(true, 0x00FFFFFF, 8, 0, 0)
                    .a();
        } else if (itemPosition % 2 == 1) {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 4, 0, 0)
                    .d(true, 0x00FFFFFF, 0, 0, 0)
                    .b(true, 0x00FFFFFF, 8, 0, 0)
                    .a();
        } else {
            divider = new c_2()
                    .c(true, 0x00FFFFFF, 20, 0, 0)
                    .a();
        }
        return divider;
    }
}
