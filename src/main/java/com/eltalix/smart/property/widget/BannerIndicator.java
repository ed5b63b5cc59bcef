/*
 * Draws a horizontally centred row of dots from two stored values, the page count and the current
 * page; both setters store their values and call invalidate, so the next onDraw repaints from
 * them.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页指示器：每页一个圆点，当前页为白色
 */
public class BannerIndicator extends View {
    public int pageCount;
    public int currentPage;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count, int current) {
        this.pageCount = count;
        this.currentPage = current;
        invalidate();
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each radius is a quarter of the height and the centres are four radii apart. For
        // example, with height 20, width 200 and 3 pages: radius 5, step 20, startX (200 - 40) / 2
        // = 80, so the centres fall at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float startX = (getWidth() - step * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.WHITE : 0x4DFFFFFF);
            canvas.drawCircle(startX + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
