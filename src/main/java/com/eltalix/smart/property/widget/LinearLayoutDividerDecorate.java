package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

public class LinearLayoutDividerDecorate extends Y_DividerItemDecoration {
    public LinearLayoutDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 n(int itemPosition) {
        // Every row gets the same divider: the call the common decorate uses for its top flag,
        // white at alpha 16, width 1, padding 14 at the start and 0 at the end.
        c_2 builder = new c_2();
        builder.b(true, Color.argb(16, 255, 255, 255), 1f, 14f, 0f);
        b_2 divider = builder.a();

        return divider;
    }
}
