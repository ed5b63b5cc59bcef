/*
 * Reserves a gap below every RecyclerView item and draws divider lines into it. Orientation 0
 * draws a horizontal line under each visible child across the list width, and orientation 1 draws
 * a vertical line right of each child down the list height. Each line is painted with the theme's
 * listDivider drawable, a solid paint, or both, depending on which is present. In orientation 0
 * the last visible child gets a line only when drawLastDivider is true and a paint exists, and
 * children up to skipBelowIndex are skipped. getItemOffsets reserves the gap below items in either
 * orientation.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * The attribute read by the constructor to load the theme's default divider drawable.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Taken from the context's theme; it is null when the theme defines none, and then only the
     * paint draws.
     */
    public Drawable divider;
    /**
     * The line thickness in pixels, also used as the bottom gap reserved under each item.
     */
    public int dividerHeight = 2;
    /**
     * Only 0 or 1 pass the constructor check; 1 selects drawHorizontal and 0 selects drawVertical.
     */
    public int orientation = 0;
    /**
     * Left null by the two-argument constructor. In that case only the drawable is drawn, and the
     * last child never gets a line.
     */
    public Paint dividerPaint;


    /**
     * False by default and set by no constructor, so the last visible row has no line unless a
     * caller sets it.
     */
    public boolean drawLastDivider;

    /**
     * 序号不大于该值时停止绘制分割线
     */
    public int skipBelowIndex = -1;

    /**
     * Insets in pixels from both ends of each line, added to the list's padding.
     */
    public int offsetStart, offsetEnd;

    public DividerDecoration(Context context, int orientation) {
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // Resolved against the context's theme; recycle returns the TypedArray once the drawable
        // is read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }



    /**
     * Behaves like the six-argument constructor with both offsets 0.
     */
    public DividerDecoration(Context context, int orientation, int height, int color) {
        this(context, orientation);
        this.offsetStart = 0;
        this.offsetEnd = 0;
        this.dividerHeight = height;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param context     上下文
     * @param orientation 方向
     * @param height      线的height
     * @param color       线的颜色
     * @param offsetStart 线偏移start
     * @param offsetEnd   线偏移end
     */
    public DividerDecoration(Context context, int orientation, int height, int color,
                             int offsetStart, int offsetEnd) {
        this(context, orientation);
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.dividerHeight = height;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom gap in either orientation. For example, dividerHeight 2
        // leaves 2px under each row, where drawVertical paints its line.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only the value 1 takes the vertical-line path; everything else draws horizontal lines.
        if (orientation == 1) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        // For example, a 1080px-wide list with 16px padding on each side and offsets 20 and 0
        // gives a line from x=36 to x=1064.
        final int left = parent.getPaddingLeft() + offsetStart;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - offsetEnd;
        // Only the laid-out children are visited, so i counts visible rows from the top rather
        // than adapter positions.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and is dividerHeight tall. With zero
            // margin it fills the gap reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // The last visible child can get only the paint line, never the drawable.
            if (i == childCount - 1) {
                if (dividerPaint != null && drawLastDivider) {
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            } else {
                // The default -1 lets every non-last child pass. A value of 1, for example, skips
                // children 0 and 1, and lines start under child 2.
                if (i > skipBelowIndex) {
                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                    if (dividerPaint != null) {
                        c.drawRect(left, top, right, bottom, dividerPaint);
                    }
                } else {
                    // With skipBelowIndex at 0 or more, children up to that index fail the test
                    // above and get no divider.
                    continue;
                }
            }


        }
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        // For example, a 600px-tall list with 8px top and bottom padding and no offsets gives
        // lines from y=8 to y=592.
        final int top = parent.getPaddingTop() + offsetStart;
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - offsetEnd;

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Every child gets a line, the last included; skipBelowIndex and drawLastDivider apply
            // only to drawVertical.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
