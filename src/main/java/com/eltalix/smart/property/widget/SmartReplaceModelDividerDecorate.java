/*
 * Spaces a two-column grid by position parity with transparent lines. Even positions get 4 on the
 * right and odd positions 4 on the left, so the column gap is 8, the same as the 8 under every
 * item.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class SmartReplaceModelDividerDecorate extends Y_DividerItemDecoration {


    public SmartReplaceModelDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider;
        // Every position that is not even, including a negative odd one, takes the left-line
        // layout.
        if (itemPosition % 2 == 0) {
            divider = new Y_DividerBuilder()
                    .setRightSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 8, 0, 0)
                    .create();
        } else {
            divider = new Y_DividerBuilder()
                    .setLeftSideLine(true, 0x00FFFFFF, 4, 0, 0)
                    .setBottomSideLine(true, 0x00FFFFFF, 8, 0, 0)
                    .create();
        }
        return divider;
    }
}
