package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

import app.util.LogUtils;

/**
 * Same settings for every position. 0x10FFFFFF is white at alpha 16/255, so unlike the other
 * decorations this one is faintly visible.
 */
public class SmartHouseEquipmentListDividerDecorate extends Y_DividerItemDecoration {


    public SmartHouseEquipmentListDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public b_2 getDivider(int itemPosition) {
        b_2 divider;
        // Logs once per call, which happens for each item on every layout pass.
        LogUtils.info("getDivider " + itemPosition);
        divider = new c_2()
                .b(true, 0x10FFFFFF, 1, 20, 20)
                .a();
        return divider;
    }
}
