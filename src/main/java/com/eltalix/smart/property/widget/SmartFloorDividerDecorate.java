/*
 * Puts a transparent 20-wide line on the left of each item after the first and gives the first an
 * empty divider, so the gaps appear only between items.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartFloorDividerDecorate extends Y_DividerItemDecoration {


    public SmartFloorDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // The test uses the adapter position, so whichever item currently sits at 0 has no leading
        // gap.
        if (itemPosition == 0) {
            divider = new Y_DividerBuilder()
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 20, 0, 0)
                    .create();
        }

        return divider;
    }
}
