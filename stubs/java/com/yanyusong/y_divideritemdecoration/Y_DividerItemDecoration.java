/*
 * Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which is not
 * served: asks getDivider() for each item's side lines, reserves their widths as item offsets and
 * draws them in those offsets around the item.
 */
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import static com.yanyusong.y_divideritemdecoration.Y_DividerBuilder.BOTTOM;
import static com.yanyusong.y_divideritemdecoration.Y_DividerBuilder.LEFT;
import static com.yanyusong.y_divideritemdecoration.Y_DividerBuilder.RIGHT;
import static com.yanyusong.y_divideritemdecoration.Y_DividerBuilder.TOP;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    final float density;
    final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract Y_Divider getDivider(int itemPosition);

    int px(Y_Divider divider, int side) {
        Y_Divider.SideLine line = divider == null ? null : divider.sides[side];
        return line == null ? 0 : Math.round(line.widthDp * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Y_Divider divider = getDivider(position);
        outRect.set(px(divider, LEFT), px(divider, TOP), px(divider, RIGHT), px(divider, BOTTOM));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) continue;
            int left = child.getLeft() - lp.leftMargin, top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin, bottom = child.getBottom() + lp.bottomMargin;
            int l = px(divider, LEFT), t = px(divider, TOP), r = px(divider, RIGHT), b = px(divider, BOTTOM);
            // Horizontal lines span the corners; vertical lines run along the item's side.
            draw(c, divider.sides[LEFT], left - l, top, left, bottom, false);
            draw(c, divider.sides[RIGHT], right, top, right + r, bottom, false);
            draw(c, divider.sides[TOP], left - l, top - t, right + r, top, true);
            draw(c, divider.sides[BOTTOM], left - l, bottom, right + r, bottom + b, true);
        }
    }

    void draw(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom, boolean horizontal) {
        if (line == null) return;
        int start = Math.round(line.startPaddingDp * density), end = Math.round(line.endPaddingDp * density);
        paint.setColor(line.color);
        if (horizontal) {
            c.drawRect(left + start, top, right - end, bottom, paint);
        } else {
            c.drawRect(left, top + start, right, bottom - end, paint);
        }
    }
}
