/*
 * Spaces a two-column grid with lines whose colour 0x00FFFFFF has alpha 0, so they are fully
 * transparent and act as gaps; the parity of the position picks the sides.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class RefundReasonDividerDecorate extends Y_DividerItemDecoration {


    public RefundReasonDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Even positions get 4 on the right and odd positions get 4 on the left, so the column gap
        // is 8, equal to the 8 below every item. The last branch runs only for a negative
        // position, because Java's % keeps the sign.
        if (itemPosition % 2 == 0) {
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 8, 0, 0)
                    .create();
        } else if (itemPosition % 2 == 1) {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setRightSideLine(true, 0x00FFFFFF, 0, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 8, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 20, 0, 0)
                    .create();
        }
        return divider;
    }
}
