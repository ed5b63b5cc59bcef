/*
 * Gives every RecyclerView item the same bottom divider, 1 wide and white at alpha 16, inset 14 at
 * the start and 0 at the end.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class LinearLayoutDividerDecorate extends Y_DividerItemDecoration {
    public LinearLayoutDividerDecorate(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // itemPosition is ignored, so every row gets an identical divider.
        Y_DividerBuilder builder = new Y_DividerBuilder();
        builder.setBottomSideLine(true, Color.argb(16, 255, 255, 255), 1f, 14f, 0f);
        Y_Divider divider = builder.create();

        return divider;
    }
}
