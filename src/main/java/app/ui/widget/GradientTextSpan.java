/*
 * A text span that draws its character range through a linear gradient chosen by gradientType.
 * getSize measures the range into textWidth and copies the paint's font metrics so line height is
 * unchanged. draw builds the shader from that width and the paint's ascent and descent, sets it on
 * the paint and draws the text at the baseline. Type 2 anchors its gradient at the span's own x,
 * so it follows the text wherever it sits. Any other type leaves the shader null.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

//扩展文字渐变色  三种模式
public class GradientTextSpan extends ReplacementSpan {

    /**
     * Written by getSize and read by draw for types 1 and 2. It is 0 until getSize has run.
     */
    public int textWidth;
    public int gradientType;

    public GradientTextSpan(int gradientType) {
        super();
        this.gradientType = gradientType;
    }

    // 这个方法是用来设置你所绘制文字的大小的
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        // 宽度我们文字的宽度(measureText()是测量文字宽度的方法)
        textWidth = Math.round(paint.measureText(text, start, end));
        // Copying into fm, when a caller supplies it, keeps the line height equal to the paint's
        // own.
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = fmPaint.top;
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.bottom = fmPaint.bottom;
        }
        // 这个地方要返回的是你所画文字的宽度
        return textWidth;
    }

    // 绘制背景、文字
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        // 线性变化
        Shader mShader = null;
        float descent = paint.descent();
        float ascent = paint.ascent();

        if (gradientType == 0) {
            // Both stops are the same color, so type 0 fills the text with one flat color rather
            // than a visible gradient.
            mShader = new LinearGradient(0, 0, 0, (descent - ascent),
                    0x4DFFFFFF,
                    0x4DFFFFFF,
                    Shader.TileMode.REPEAT);

        } else if (gradientType == 1) {
            // The gradient runs from canvas x=textWidth back to 0, unshifted by x, repeating
            // outside that range.
            mShader = new LinearGradient(textWidth, 0, 0, 0, new int[]{
                    Color.RED, Color.BLACK, Color.YELLOW
            }, new float[]{
                    0, 0.5f, 1},
                    Shader.TileMode.REPEAT);

        } else if (gradientType == 2) {
            // The gradient spans exactly the drawn text. For example, x=100 and width 200 keep the
            // first color up to x=200, blend to the second by x=300 and clamp beyond.
            mShader = new LinearGradient(x, 0, x + textWidth, 0, new int[]{
                    Color.parseColor("#46AEF7"),
                    Color.parseColor("#1DD5E6")
            }, new float[]{
                    0.5f, 1},
                    Shader.TileMode.CLAMP);
        }
        // A null shader for unknown types clears any shader already on the paint.
        paint.setShader(mShader);
        // 参数end是结束的索引
        canvas.drawText(text, start, end, x, y, paint);
    }
}
