/*
 * Spaces items with transparent left and right lines. The first item gets 15 on the left and 5 on
 * the right, and every other item gets 5 on each side, so neighbours sit 10 apart and the first
 * starts 15 in.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartFloorRightDividerDecorate extends Y_DividerItemDecoration {


    public SmartFloorRightDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // Position 0 is the only one given the wider 15 leading line.
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 15, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .create();
        }

        return divider;
    }
}
