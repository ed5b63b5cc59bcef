/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which is not
 * served: collects an item's side lines (colour, width and paddings in dp) into a Y_Divider.
 */
package com.yanyusong.y_divideritemdecoration;

public class Y_DividerBuilder {
    static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;
    final Y_Divider.SideLine[] sides = new Y_Divider.SideLine[4];

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return side(LEFT, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return side(TOP, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return side(RIGHT, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        return side(BOTTOM, isHave, color, widthDp, startPaddingDp, endPaddingDp);
    }

    Y_DividerBuilder side(int side, boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        sides[side] = isHave ? new Y_Divider.SideLine(color, widthDp, startPaddingDp, endPaddingDp) : null;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(sides.clone());
    }
}
