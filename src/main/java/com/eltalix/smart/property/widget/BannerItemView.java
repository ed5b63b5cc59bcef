/*
 * Draws a single rounded bar filled with a fixed grey colour. The bar's height matches the view,
 * and its width is the view height plus rectWidth, or plus twice rectWidth when centred. location
 * picks centre, right or left alignment, and setRectWidth redraws at once.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class BannerItemView extends View {
    public Paint paint;

    public RectF rect;

    //    0 居中 1 靠右 2 靠左
    public int location = 0;

    public int color = Color.parseColor("#ff646c7d");
    public float rectWidth;

    public BannerItemView(Context context) {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(color);

        rect = new RectF();

    }

    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values other than 0, 1 or 2 leave rect as last computed, which is empty before any draw.
        switch (location) {
            case 0:
                // 居中位置
                rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();

                break;
            case 1:
                // 靠右
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                // 靠左
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
        }

        // A corner radius of half the height gives round ends, and a bar with rectWidth 0 becomes
        // a circle.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }

    public float getRectWidth() {
        return rectWidth;
    }
}
