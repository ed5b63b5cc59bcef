/*
 * Gives every item the same bottom divider, 0.5 wide and white at alpha 26, inset 15 at both ends.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderDetailRefundDividerDecorate extends Y_DividerItemDecoration {
    public List<MultiItemEntity> dividerItems;
    public OrderDetailRefundDividerDecorate(Context context) {
        super(context);
        this.dividerItems = dividerItems;
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // A new divider is built on each call, and itemPosition plays no part in it.
        Y_DividerBuilder builder = new Y_DividerBuilder();
        builder.setBottomSideLine(true, Color.argb(26, 255, 255, 255), 0.5f, 15f, 15f);
        Y_Divider divider = builder.create();

        return divider;
    }
    
}
