/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which is not
 * served: the four optional side lines of one item, made by Y_DividerBuilder.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    /** Left, top, right, bottom; a null side draws nothing. */
    final SideLine[] sides;

    Y_Divider(SideLine[] sides) {
        this.sides = sides;
    }

    static class SideLine {
        final int color;
        final float widthDp, startPaddingDp, endPaddingDp;

        SideLine(int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
