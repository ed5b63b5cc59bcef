/*
 * Gives every item the same bottom rule: 1 wide, colour 0x10FFFFFF (white at a low alpha), inset
 * 20 at each end. Each position it is asked for is logged.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

import app.util.LogUtils;

public class SmartHouseEquipmentListDividerDecorate extends Y_DividerItemDecoration {


    public SmartHouseEquipmentListDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        LogUtils.info("getDivider " + itemPosition);
        divider = new Y_DividerBuilder()
                .setBottomSideLine(true, 0x10FFFFFF, 1, 20, 20)
                .create();
        return divider;
    }
}
