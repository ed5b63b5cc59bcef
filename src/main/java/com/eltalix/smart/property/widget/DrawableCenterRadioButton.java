/*
 * Radio button that shifts its canvas before normal drawing, so the text and one compound drawable
 * sit centered as a group. With leftRight true it centers horizontally, using the left drawable.
 * With false it centers vertically, using the top drawable. With no drawable in the chosen slot it
 * draws unchanged.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.util.ScreenUtils;

public class DrawableCenterRadioButton extends AppCompatRadioButton {

    public DrawableCenterRadioButton(Context context) {
        super(context);

    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects horizontal centering (left drawable) or vertical centering (top drawable).
     */
    public boolean leftRight = true;

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null != drawables) {
            Drawable drawableLeft = drawables[0];
            if (leftRight) {
                if (drawableLeft != null) {
                    Paint paint = getPaint();
                    String str = getText().toString();
                    float textWidth = paint.measureText(str);
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableWidth = drawableLeft.getIntrinsicWidth();
                    float bodyWidth = textWidth + drawableWidth + drawablePadding;
                    // The body is text plus drawable plus padding, and translating by half the
                    // leftover centers it. For example, width 300, text 80, drawable 24 and
                    // padding 8 give a body of 112 and a shift of 94.
                    canvas.translate((getWidth() - bodyWidth) / 2, 0);
                }
            } else {
                Drawable drawableTop = drawables[1];
                if (drawableTop != null) {
                    // Text height comes from a paint using the button's own text size.
                    // descent - ascent is the line height.
                    Paint paint = new Paint();
                    paint.setTextSize(getTextSize());
                    Paint.FontMetrics fm = paint.getFontMetrics();
                    float textHeight = fm.descent - fm.ascent;
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableHeight = drawableTop.getIntrinsicHeight();
                    float bodyHeight = textHeight + drawableHeight
                            + drawablePadding;
                    // Same centering on the vertical axis. For example, height 120, text 20,
                    // drawable 40 and padding 4 give a body of 64 and a shift of 28.
                    canvas.translate(0, (getHeight() - bodyHeight) / 2);
                }
            }
        }

        // Drawing happens after the translate, so the whole text and drawable block moves
        // together.
        super.onDraw(canvas);
    }

    public void setLeftRight(boolean leftRight) {
        this.leftRight = leftRight;
        invalidate();
    }

}
