package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import e.b0.a.b_2;
import e.b0.a.c_2;

/**
 * Gives every row the same divider edges from the flags. Optionally, the row just before
 * lastPosition gets no divider at all.
 */
public class LinearLayoutCommonDividerDecorate extends Y_DividerItemDecoration {
    public float dividerWidth = 1F, paddingStart = 0F, paddingEnd = 0F;
    /**
     * White at alpha 16 of 255, about 6% opacity.
     */
    public int dividerColor = Color.argb(16, 255, 255, 255);
    public boolean drawBottom = false;
    public boolean drawTop = false;
    public boolean drawLeft = false;
    public boolean drawRight = false;
    public boolean showLastDivider = true;
    /**
     * Expected to be the item count. With the default -1 no row matches, so every row keeps its
     * divider.
     */
    public int lastPosition = -1;
    public LinearLayoutCommonDividerDecorate(Context context) {
        super(context);
    }
    
    public LinearLayoutCommonDividerDecorate(Context context, float dividerWidth, float paddingStart, float paddingEnd, int dividerColor, boolean drawTop) {
        super(context);
        this.dividerWidth = dividerWidth;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.dividerColor = dividerColor;
        this.drawTop = drawTop;
    }

    public LinearLayoutCommonDividerDecorate(Context context, float dividerWidth, float paddingStart, float paddingEnd, int dividerColor, boolean drawBottom, boolean drawLeft) {
        super(context);
        this.dividerWidth = dividerWidth;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.dividerColor = dividerColor;
        this.drawTop = drawBottom;
        this.drawLeft = drawLeft;
    }
    

    @Override
    public b_2 n(int itemPosition) {
        b_2 divider = null;
        if (!showLastDivider) {
            // With a count of 5, item 4 is the last row and gets an empty divider.
            if (itemPosition == lastPosition - 1) {
                // 最后一项不显示分割线
                divider = new c_2().a();
            }else {
                // 依次配置四条边的分割线
                c_2 builder = new c_2();
                // Each edge flag goes to its own builder call with the same colour, width and
                // padding. A false flag leaves that edge undrawn.
                builder.b(drawTop, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.e(drawBottom, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.c(drawLeft, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.d(drawRight, dividerColor, dividerWidth, paddingStart, paddingEnd);
                divider = builder.a();
            }
        }else {
            c_2 builder = new c_2();
            builder.b(drawTop, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.e(drawBottom, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.c(drawLeft, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.d(drawRight, dividerColor, dividerWidth, paddingStart, paddingEnd);
            divider = builder.a();
        }
        
        return divider;
    }
    
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
    
    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }
}
