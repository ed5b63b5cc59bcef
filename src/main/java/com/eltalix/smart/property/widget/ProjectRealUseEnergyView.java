/*
 * Draws a round gauge: a thin outer ring and a thick inner ring of coloured arcs, whose segments
 * come from the fractions passed to setRatios, and a shaded disc in the middle that carries a
 * value string above a unit string. Both constructors call initPaints, which builds every paint
 * once. onMeasure sizes the view and rebuilds both arc rectangles. draw then moves the origin to
 * the view centre and lays out arcs, disc and text around it. Segment i of each ring uses paint i
 * and ratio i, so both rings always show the same split.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

public class ProjectRealUseEnergyView extends View {

    /**
     * Set in onMeasure from the measure specs. draw moves the origin by half of each, so every
     * rectangle and text position below is relative to the view centre.
     */
    public int viewWidth, viewHeight;
    /**
     * Thin-ring paints in a fixed order; entry i is paired with ratios.get(i) in draw.
     */
    public List<Paint> thinArcPaints;

    //圆弧和圆弧的间隔
    public int thinMargin = 10;
    /**
     * Both margins are insets from the view edge, so the thick ring (30) lies inside the thin ring
     * (10). initPaints replaces these values with the results of dpToPx.
     */
    public int thickMargin = 30;
    //圆弧绘制开始角度
    public float startAngle = -90f;

    //粗圆弧线的宽度
    public int thickStrokeWidth = 6;
    //细圆弧的宽度
    public int thinStrokeWidth = 1;

    public RectF thinArcRect, thickArcRect;
    public Paint thinRedPaint, thinGrayPaint, thinGreenPaint, thinPurplePaint;

    public int colorRed, colorGray, colorGreen, colorPurple;
    public List<Paint> thickArcPaints;
    /**
     * Each entry is a fraction of a full turn: draw sweeps entry × 360 degrees, so 0.25 gives a
     * 90-degree segment.
     */
    public List<Double> ratios;
    public Paint thickRedPaint, thickGrayPaint, thickGreenPaint, thickPurplePaint;
    public Paint centerPaint;
    public Paint valuePaint;
    public Paint unitPaint;
    public Shader centerShader;
    public float valueTextHeight = 0.0f, unitTextHeight;
    public String valueText = "4,222";
    public String unitText = "标煤kgce";

    public ProjectRealUseEnergyView(Context context) {
        super(context);
        initPaints();
    }

    public ProjectRealUseEnergyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Reads the margin and stroke fields and writes the converted values back into them, so it
     * must run only once per instance; each constructor calls it exactly once.
     */
    public final void initPaints() {
        thinMargin = ScreenUtils.dpToPx(thinMargin);
        thickMargin = ScreenUtils.dpToPx(thickMargin);
        thickStrokeWidth = ScreenUtils.dpToPx(thickStrokeWidth);
        thinStrokeWidth = ScreenUtils.dpToPx(thinStrokeWidth);
        colorRed = Color.parseColor("#ED817F");
        colorGray = Color.parseColor("#8A95AC");
        colorGreen = Color.parseColor("#1FCC8C");
        colorPurple = Color.parseColor("#6067F0");
        thinRedPaint = new Paint();
        thinRedPaint.setStyle(Paint.Style.STROKE);
        thinRedPaint.setAntiAlias(true);
        thinRedPaint.setStrokeWidth(thinStrokeWidth);
        thinRedPaint.setColor(colorRed);

        thinGrayPaint = new Paint();
        thinGrayPaint.setStyle(Paint.Style.STROKE);
        thinGrayPaint.setAntiAlias(true);
        thinGrayPaint.setStrokeWidth(thinStrokeWidth);
        thinGrayPaint.setColor(colorGray);

        thinGreenPaint = new Paint();
        thinGreenPaint.setStyle(Paint.Style.STROKE);
        thinGreenPaint.setAntiAlias(true);
        thinGreenPaint.setStrokeWidth(thinStrokeWidth);
        thinGreenPaint.setColor(colorGreen);

        thinPurplePaint = new Paint();
        thinPurplePaint.setStyle(Paint.Style.STROKE);
        thinPurplePaint.setAntiAlias(true);
        thinPurplePaint.setStrokeWidth(thinStrokeWidth);
        thinPurplePaint.setColor(colorPurple);

        thinArcPaints = new ArrayList<>();
        thinArcPaints.add(thinRedPaint);
        thinArcPaints.add(thinGrayPaint);
        thinArcPaints.add(thinGreenPaint);
        thinArcPaints.add(thinPurplePaint);

        thickRedPaint = new Paint();
        thickRedPaint.setStyle(Paint.Style.STROKE);
        thickRedPaint.setAntiAlias(true);
        thickRedPaint.setStrokeWidth(thickStrokeWidth);
        thickRedPaint.setColor(colorRed);

        thickGrayPaint = new Paint();
        thickGrayPaint.setStyle(Paint.Style.STROKE);
        thickGrayPaint.setAntiAlias(true);
        thickGrayPaint.setStrokeWidth(thickStrokeWidth);
        thickGrayPaint.setColor(colorGray);

        thickGreenPaint = new Paint();
        thickGreenPaint.setStyle(Paint.Style.STROKE);
        thickGreenPaint.setAntiAlias(true);
        thickGreenPaint.setStrokeWidth(thickStrokeWidth);
        thickGreenPaint.setColor(colorGreen);

        thickPurplePaint = new Paint();
        thickPurplePaint.setStyle(Paint.Style.STROKE);
        thickPurplePaint.setAntiAlias(true);
        thickPurplePaint.setStrokeWidth(thickStrokeWidth);
        thickPurplePaint.setColor(colorPurple);

        thickArcPaints = new ArrayList<>();
        thickArcPaints.add(thickRedPaint);
        thickArcPaints.add(thickGrayPaint);
        thickArcPaints.add(thickGreenPaint);
        thickArcPaints.add(thickPurplePaint);
        ratios = new ArrayList<>();

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        // The endpoints are taken from viewWidth and viewHeight as they are when initPaints runs,
        // and the shader is not rebuilt in onMeasure. MIRROR reflects the two-colour ramp beyond
        // those endpoints.
        centerShader = new LinearGradient(0, viewHeight / 2 - ScreenUtils.dpToPxFloat(40.0f), viewWidth / 2 - ScreenUtils.dpToPxFloat(40.0f), -(viewHeight / 2 - ScreenUtils.dpToPxFloat(40.0f)), new int[]{Color.parseColor("#ff64667c"), Color.parseColor("#ff383947")}, null, Shader.TileMode.MIRROR);
        //设置着色器
        centerPaint.setShader(centerShader);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(ScreenUtils.dpToPxFloat(18.0f));
        valuePaint.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetrics fmValue = valuePaint.getFontMetrics();
        // Ascent is negative and descent positive, so the difference is the full line height that
        // draw uses to stack the value and the unit.
        valueTextHeight = (fmValue.descent - fmValue.ascent);

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(ScreenUtils.dpToPxFloat(12.0f));
        unitPaint.setColor(Color.parseColor("#88FFFFFF"));
        Paint.FontMetrics fmUnit = unitPaint.getFontMetrics();
        unitTextHeight = (fmUnit.descent - fmUnit.ascent);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureWidth(widthMeasureSpec);
        viewHeight = measureWidth(heightMeasureSpec);
        // This call replaces the size recorded by super.onMeasure. The arc rectangles below depend
        // only on viewWidth and viewHeight.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        thinArcRect = new RectF();
        // For a 300 px view with a 30 px inset, the rectangle runs from -120 to 120, centred on
        // the origin that draw translates to.
        thinArcRect.left = -viewWidth / 2 + thinMargin;
        thinArcRect.top = -viewHeight / 2 + thinMargin;
        thinArcRect.right = viewWidth / 2 - thinMargin;
        thinArcRect.bottom = viewHeight / 2 - thinMargin;

        thickArcRect = new RectF();
        thickArcRect.left = -viewWidth / 2 + thickMargin;
        thickArcRect.top = -viewHeight / 2 + thickMargin;
        thickArcRect.right = viewWidth / 2 - thickMargin;
        thickArcRect.bottom = viewHeight / 2 - thickMargin;
    }

    /**
     * AT_MOST and EXACTLY both take the spec size. UNSPECIFIED falls through to 300, a raw pixel
     * value that is not passed through dpToPx; measureHeight follows the same rule.
     */
    public final int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int w = 300;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                w = size;
                break;
        }
        return w;
    }

    public final int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int h = 300;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                h = size;
                break;
        }
        return h;
    }

    /**
     * The argument order sets the segment order: the first gets the red paints, then gray, green
     * and purple. The list is replaced rather than appended to, and invalidate schedules a redraw.
     */
    public void setRatios(double dailyRealEnergyConsumptionPerMeter, double electricity, double water, double carbon) {
        ratios.clear();
        ratios.add(dailyRealEnergyConsumptionPerMeter);
        ratios.add(electricity);
        ratios.add(water);
        ratios.add(carbon);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // save and restore around each ring undo the rotations made by its loop, so the thick ring
        // starts again at startAngle.
        canvas.save();
        for (int i = 0; i < thinArcPaints.size() && i < ratios.size(); i++) {
            // Only paints with a matching entry in ratios are drawn, so no arcs appear before
            // setRatios runs.
            double mItemAngle = ratios.get(i);
            canvas.drawArc(thinArcRect, startAngle, (float) (mItemAngle * 360), false, thinArcPaints.get(i));
            // Rotating by the sweep just drawn makes the next segment start where this one ended.
            // With ratios 0.25 and 0.5, the first arc covers -90 to 0 degrees. The second is still
            // drawn from -90 in the rotated frame, so it covers 0 to 180.
            canvas.rotate((float) (mItemAngle * 360));
        }
        canvas.restore();
        canvas.save();
        for (int i = 0; i < thickArcPaints.size() && i < ratios.size(); i++) {
            double mItemAngle = ratios.get(i);
            canvas.drawArc(thickArcRect, startAngle, (float) (mItemAngle * 360), false, thickArcPaints.get(i));
            canvas.rotate((float) (mItemAngle * 360));
        }
        canvas.restore();
        // The disc radius is half the view width minus 40 dp, centred on the translated origin and
        // filled with the gradient shader from initPaints.
        canvas.drawCircle(0, 0, viewWidth / 2 - ScreenUtils.dpToPxFloat(40.0f), centerPaint);

        // end is the baseline of the value text, just above centre. With heights 24 and 16, end is
        // -4, and the unit baseline is -4 + 24/2 = 8, plus 5 dp.
        float end = -Math.abs(valueTextHeight - unitTextHeight) / 2;
        // Subtracting half the measured width centres each string horizontally.
        float valueTextWidth = valuePaint.measureText(valueText);
        canvas.drawText(valueText, -valueTextWidth / 2, end, valuePaint);

        float unitStart = end + valueTextHeight / 2;
        float unitTextWidth = unitPaint.measureText(unitText);
        canvas.drawText(unitText, -unitTextWidth / 2, unitStart + ScreenUtils.dpToPxFloat(5.0f), unitPaint);
    }

    /**
     * Only stores the text. Nothing here calls invalidate, so the new value shows on the next
     * draw.
     */
    public void setValueNum(String valueNum) {
        this.valueText = valueNum;
    }
}
