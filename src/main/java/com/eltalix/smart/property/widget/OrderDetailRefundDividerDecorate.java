package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;
import e.e.a.c.a.e.a_2;

import java.util.List;

/**
 * Every row gets the same divider: white at alpha 26 of 255 (about 10%), width 0.5, and 15 padding
 * on both sides.
 */
public class OrderDetailRefundDividerDecorate extends Y_DividerItemDecoration {
    public List<a_2> dividerItems;
    public OrderDetailRefundDividerDecorate(Context context) {
        super(context);
        this.dividerItems = dividerItems;
    }

    @Override
    public b_2 n(int itemPosition) {
        c_2 builder = new c_2();
        builder.b(true, Color.argb(26, 255, 255, 255), 0.5f, 15f, 15f);
        b_2 divider = builder.a();

        return divider;
    }
    
}
