/*
 * Spaces a two-column grid with transparent lines chosen by position parity. Even positions get 0
 * on the left and 5 on the other sides, and odd positions get 0 on the right and 5 on the others.
 * The facing lines add up to a 10 gap between columns, and 5 above plus 5 below put rows 10 apart.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartHouseEquipmentDividerDecorate extends Y_DividerItemDecoration {


    public SmartHouseEquipmentDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // Any position that is not even, including a negative odd one, takes the right-column
        // layout.
        if (itemPosition % 2 == 0) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 0, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 0, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 5, 0, 0)
                    .create();
        }

        return divider;
    }
}
