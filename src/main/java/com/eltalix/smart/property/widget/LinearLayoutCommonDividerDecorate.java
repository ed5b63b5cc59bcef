/*
 * RecyclerView decoration that builds a Y_Divider for each item from configurable color, width,
 * padding and side flags. The bottom line follows drawTop, the top line follows drawBottom, and
 * the left and right lines follow their own flags. When showLastDivider is false, the item at
 * lastPosition - 1 gets an empty divider.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

public class LinearLayoutCommonDividerDecorate extends Y_DividerItemDecoration {
    public float dividerWidth = 1F, paddingStart = 0F, paddingEnd = 0F;
    /**
     * White at alpha 16, a faint line.
     */
    public int dividerColor = Color.argb(16, 255, 255, 255);
    public boolean drawBottom = false;
    public boolean drawTop = false;
    public boolean drawLeft = false;
    public boolean drawRight = false;
    public boolean showLastDivider = true;
    /**
     * -1 means item -2 would be the skipped one, which never occurs, so every item gets its sides.
     */
    public int lastPosition = -1;
    public LinearLayoutCommonDividerDecorate(Context context) {
        super(context);
    }
    
    /**
     * The drawTop given here ends up controlling each item's bottom line in getDivider.
     */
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
        // The drawBottom argument is stored in drawTop, which getDivider uses for the bottom line,
        // so this argument does draw bottom lines; the drawBottom field stays false.
        this.drawTop = drawBottom;
        this.drawLeft = drawLeft;
    }
    

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        if (!showLastDivider) {
            // For example, lastPosition 10 leaves item 9 with no lines at all.
            if (itemPosition == lastPosition - 1) {
                // 最后一项不显示分割线
                divider = new Y_DividerBuilder().create();
            }else {
                // 依次配置四条边的分割线
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setBottomSideLine(drawTop, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.setTopSideLine(drawBottom, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.setLeftSideLine(drawLeft, dividerColor, dividerWidth, paddingStart, paddingEnd);
                builder.setRightSideLine(drawRight, dividerColor, dividerWidth, paddingStart, paddingEnd);
                divider = builder.create();
            }
        }else {
            // Same four sides as the non-skipped branch above, applied to every position.
            Y_DividerBuilder builder = new Y_DividerBuilder();
            builder.setBottomSideLine(drawTop, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.setTopSideLine(drawBottom, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.setLeftSideLine(drawLeft, dividerColor, dividerWidth, paddingStart, paddingEnd);
            builder.setRightSideLine(drawRight, dividerColor, dividerWidth, paddingStart, paddingEnd);
            divider = builder.create();
        }
        
        return divider;
    }
    
    public void setLastPosition(int lastPosition) {
        // lastPosition - 1 is the row that loses its divider, so passing the item count targets
        // the final row.
        this.lastPosition = lastPosition;
    }
    
    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }
}
