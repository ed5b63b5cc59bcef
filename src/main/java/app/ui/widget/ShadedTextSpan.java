/*
 * A text span that shades its character range with a linear gradient chosen by shadeType. getSize
 * measures the range into textWidth. When given metrics, it copies the paint's font metrics and
 * records the text height in textHeight. draw then builds the shader from those values and the
 * line's top, sets it on the paint and draws the text at the baseline. Type 0 depends on
 * textHeight, which stays at its default of 20 until getSize receives non-null metrics. Types
 * other than 0 to 2 leave the shader null.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

//扩展文字渐变色  三种模式
public class ShadedTextSpan extends ReplacementSpan {

    public int textWidth;
    /**
     * Default height in pixels, replaced only when getSize is called with a non-null fm.
     */
    public int textHeight = 20;
    public int shadeType;

    public ShadedTextSpan(int gradientType) {
        super();
        this.shadeType = gradientType;
    }

    // 这个方法是用来设置你所绘制文字的大小的
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        // 宽度我们文字的宽度(measureText()是测量文字宽度的方法)
        textWidth = Math.round(paint.measureText(text, start, end));
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        if (fm != null) {
            fm.top = fmPaint.top;
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.bottom = fmPaint.bottom;
            // For example, ascent -30 and descent 8 give a textHeight of 38.
            textHeight = fmPaint.descent - fmPaint.ascent;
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

        if (shadeType == 0) {
            // The gradient runs from the line's top down one text height. The first color sits at
            // the top, the second at the bottom, clamped beyond.
            mShader = new LinearGradient(0, top, 0, top + textHeight,
                    new int[]{Color.WHITE, Color.parseColor("#7B909F")},
                    new float[]{0, 1},
                    Shader.TileMode.CLAMP);

        } else if (shadeType == 1) {
            // The gradient runs from canvas x=textWidth back to 0, repeating, and is not shifted
            // by x.
            mShader = new LinearGradient(textWidth, 0, 0, 0, new int[]{
                    Color.RED, Color.BLACK, Color.YELLOW
            }, new float[]{
                    0, 0.5f, 1},
                    Shader.TileMode.REPEAT);

        } else if (shadeType == 2) {

            // The end point is (text height, textWidth), so the three stops at 0, 0.8 and 1 run
            // diagonally and repeat past the end.
            mShader = new LinearGradient(0, 0, descent - ascent, textWidth, new int[]{
                    Color.WHITE,
                    Color.parseColor("#88FFFFFF"),
                    Color.parseColor("#7B909F")
            }, new float[]{
                    0f, 0.8f, 1},
                    Shader.TileMode.REPEAT);


        }
        // A null shader for unknown types clears any shader already on the paint.
        paint.setShader(mShader);
        // 参数end是结束的索引
        canvas.drawText(text, start, end, x, y, paint);
    }
}
