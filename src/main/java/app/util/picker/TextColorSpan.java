/*
 * Applies one text size and one color to its range; as a MetricAffectingSpan it changes line
 * measurement as well as drawing.
 */
package app.util.picker;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 指定字号和颜色的文字
 */
public class TextColorSpan extends MetricAffectingSpan {
    /**
     * Passed straight to TextPaint.setTextSize, so the value is in pixels.
     */
    public int textSize;
    public int color;

    public TextColorSpan(int textSize, int color) {
        this.textSize = textSize;
        this.color = color;
    }

    /**
     * Measuring needs only the size; the color matters only when drawing.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(textSize);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(textSize);
        paint.setColor(color);
    }
}
