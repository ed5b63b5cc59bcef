/*
 * Spaces items in groups of four by position, using transparent lines of width 4 on every side
 * except in two cases. Where position % 4 is 0 the left line has width 0, and where it is 3 the
 * bottom line has width 0. The facing 4-wide lines of two neighbours add up to a gap of 8.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartEquipmentSuccessDividerDecorate extends Y_DividerItemDecoration {


    public SmartEquipmentSuccessDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Remainders 1 and 2 share the all-sides-4 layout with the final branch, which is hit only
        // by a negative position, since % then yields a negative remainder. Position 9 gives 9 % 4
        // = 1, so it gets 4 on all four sides.
        if (itemPosition % 4 == 0) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 0, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .create();
        } else if (itemPosition % 4 == 1) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .create();
        } else if (itemPosition % 4 == 2) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .create();
        }else if (itemPosition % 4 == 3) {
            // Position 7 (7 % 4 = 3) keeps its left, top and right lines at 4 but sets the bottom
            // to 0.
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 0, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setTopSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .create();
        }
        return divider;
    }
}
