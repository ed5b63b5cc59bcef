/*
 * Spaces a three-column grid by adapter position with transparent lines. The left column gets 4 on
 * its right, the middle column 4 on both sides and the right column 4 on its left, so each column
 * gap is 8, and every item gets 6 below it.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartEditSpaceDividerDecorate extends Y_DividerItemDecoration {


    public SmartEditSpaceDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Position 7 gives 7 % 3 = 1, which picks the middle layout. The last branch is reached
        // only by a negative position, for which % returns a negative remainder.
        if (itemPosition % 3 == 0) {
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 6, 0, 0)
                    .create();
        } else if (itemPosition % 3 == 1) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 6, 0, 0)
                    .create();
        } else if (itemPosition % 3 == 2) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 6, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 20, 0, 0)
                    .create();
        }
        return divider;
    }
}
