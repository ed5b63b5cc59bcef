/*
 * Draws a horizontally scrollable chart with a main series (values) and an optional resource
 * series over x labels, as straight or curved lines with gradient-filled areas, grid lines, labels
 * and a marker on the selected point. setData shifts negative main values by an offset and rounds
 * the y range to multiples of dividerCount - 1. It then reports that range to a
 * ChartOutLineListener, rebuilds the paints and converts both series into cached pixel points.
 * onDraw renders from those cached points, which use the viewHeight known when setData ran. Drags,
 * flings and spring-back scroll through an OverScroller, and a tap selects the column under it and
 * notifies the listener.
 */
package com.eltalix.smart.property.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;

import com.eltalix.smart.property.R;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.LogUtils;
import app.util.ScreenUtils;

public class EnergyUseHistoryView extends View {
    /**
     * Set by onMeasure; it is the lower bound of contentWidth and the width below which drags are
     * ignored.
     */
    public int viewWidth = 0;
    /**
     * Set by onMeasure; points, grid, markers and bubble take their y positions from it, while the
     * area fills use getHeight().
     */
    public int viewHeight = 0;
    /**
     * Read at draw time to choose straight segments or cubic curves for both lines and areas.
     */
    public LineType lineType = LineType.LINE;

    /**
     * Scratch rectangle shared by computeBarRect, updateContentWidth, drawXLabel and the point
     * builders, and overwritten by each of them; drawXLabel leaves text bounds in it. It is
     * created in initPaints, so those methods need initPaints to have run first.
     */
    public Rect tempRect;
    /**
     * 区间y轴最大值
     */
    public double axisMax;
    /**
     * 区间y轴最小值
     */
    public double axisMin;
    /**
     * 可选数据的最大下标
     */
    public int lastIndex;
    /**
     * 可选数据的最小下标
     */
    public int startIndex = 0;
    /**
     * data value max
     */
    public double dataMax;
    /**
     * data value min
     */
    public double dataMin;

    /**
     * data all value
     */
    public List<Double> values = new ArrayList<>();
    /**
     * One label per column; its size sets lastIndex and, through updateContentWidth, contentWidth.
     */
    public List<String> xLabels = new ArrayList<>();
    /**
     * Pixel positions of the main values in content coordinates, rebuilt only by setData; drawing
     * and hit testing read this cache.
     */
    public List<ChartPoint> pointList = new ArrayList<>();

    public enum LineType {
        LINE, ARC
    }

    public interface OnScaleListener {

    }

    public interface ChartOutLineListener {
        /**
         * Called from selectAt with the index of the tapped column.
         */
        void onPointSelected(int index);

        /**
         * Called at the end of setData with the rounded axis max and min, a base of 0,
         * bottomMargin as both margins and dividerCount - 1 as the divider number.
         */
        void onRangeChanged(double max, double min, double base, int topMargin, int bottomMargin, int dividerNum);
    }

    /**
     * Mutable pixel position in content coordinates, before the scroll offset is applied.
     */
    public static class ChartPoint {
        public float posX;
        public float posY;

        public ChartPoint() {
        }


    }


    /**
     * Fills the band behind the selected column with a vertical gradient that runs from the grid
     * colour at the plot bottom to a second colour at the plot top, mirrored beyond.
     */
    public Paint barHighlightPaint;
    /**
     * Dashed paint
     */
    public Paint dashedLinePaint;

    /**
     * Stroke for the main series, with a diagonal gradient across the view from networkEndColor to
     * networkStartColor.
     */
    public Paint primaryLinePaint;
    /**
     * Stroke for the resource series, with a diagonal gradient from resourceStartColor to
     * resourceEndColor.
     */
    public Paint resourceLinePaint;
    public Paint secondaryLinePaint;
    /**
     * Fill under the resource series, with a vertical gradient from resourceShadowStart to
     * resourceShadowEnd.
     */
    public Paint resourceAreaPaint;
    /**
     * Fill under the main series, with a vertical gradient from networkShadowStart to
     * networkShadowEnd.
     */
    public Paint networkAreaPaint;
    public Paint gridPaint;
    public Paint labelPaint;
    public Paint subLabelPaint;
    public Paint outlinePaint;
    public Paint transparentPaint;
    public Paint tooltipPaint;
    public Paint textPaint;
    /**
     * Innermost 3dp dot of the main series marker; basicDotPaint draws the outer 10dp circle.
     */
    public Paint basicInnerPaint;
    public Paint basicDotPaint;
    /**
     * Innermost 3dp dot of the resource series marker; realDotPaint draws the outer 10dp circle.
     */
    public Paint realInnerPaint;
    public Paint realDotPaint;
    public Paint networkGlowPaint;

    /**
     * Middle 6dp circle of both markers, drawn between the outer and inner circles.
     */
    public Paint ringPaint;

    /**
     * Selected value plus unit, with valueOffset added back, built only when a selection is made.
     */
    public String selectedText;
    /**
     * Last x in view coordinates that a drag was measured from; it is only updated while dragging,
     * so small moves add up until they pass touchSlop.
     */
    public int lastTouchX;
    /**
     * Runs flings, spring-backs and startScroll, and computeScroll steps it; initPaints replaces
     * it with a new instance, so any animation in progress is dropped when setData runs.
     */
    public OverScroller scroller;
    /**
     * Obtained on the first touch event of a gesture and recycled on ACTION_UP or ACTION_CANCEL.
     */
    public VelocityTracker velocityTracker;

    /**
     * Distance in pixels a finger must move before a move counts as a drag.
     */
    public int touchSlop;

    /**
     * Flings slower than this many pixels per second spring back instead.
     */
    public int minFlingVelocity;

    /**
     * Upper limit passed to computeCurrentVelocity.
     */
    public int maxFlingVelocity;

    /**
     * Right edge of the last column, or viewWidth if that is larger; recomputed on every draw and
     * used as grid line length and to decide whether dragging scrolls.
     */
    public int contentWidth;
    /**
     * Set in initPaints to (lastIndex - startIndex) * column width; getMaximumScroll adds the
     * negative minimum scroll to it.
     */
    public int scrollRange;

    public boolean shouldDraw = true;
    /**
     * True once a move passes the slop, or when a touch lands while the scroller is still running;
     * on ACTION_UP it separates taps from drags.
     */
    public boolean isDragging;

    /**
     * Amount subtracted from every main value when the minimum is negative; it is a multiple of
     * dividerCount - 1, or 0 otherwise. It is added back when building selection text.
     */
    public double valueOffset = 0;
    /**
     * Appended to the selection text.
     */
    public String unit = "°C";

    /**
     * One full-height tap strip per point in content coordinates, rebuilt on every draw.
     */
    public List<RectF> hitRects = new ArrayList<>();
    /**
     * Null means nothing is selected yet, and computeHitRects then selects the last point; setData
     * and clearData reset it to null.
     */
    public RectF selectedRect;
    /**
     * Index into both point lists used for the markers; it also picks which side of the point the
     * bubble rectangle is placed on.
     */
    public int selectedIndex = 0;
    /**
     * Column whose x label is drawn in selectedColor; the default -1 matches no column.
     */
    public int highlightIndex = -1;

    /**
     * The two gradient stops of bubbleBackground.
     */
    public int[] bubbleColors = new int[]{ Color.parseColor("#AA595E69"), Color.parseColor("#AA595E69")};
    /**
     * Rounded gradient rectangle whose bounds onDraw moves beside the selected point.
     */
    public GradientDrawable bubbleBackground;
    /**
     * Radius in pixels applied to all four corners of the bubble.
     */
    private static final float BUBBLE_CORNER_RADIUS = 15f;



    /**
     * color Selected
     */
    public int selectedColor;
    /**
     * The gradient colours on this and the following lines are all loaded in initPaints.
     */
    public int resourceStartColor;
    public int resourceEndColor;
    public int networkStartColor;
    public int networkEndColor;
    public int labelColor;

    /**
     * Label text size in pixels, 12dp.
     */
    public float labelTextSize;

    /**
     * Pulls the x labels up from the bottom of their band; initPaints assigns it twice and the
     * later value, 1dp, is the one kept.
     */
    public int labelOffset;
    /**
     * Stroke width in pixels, 2dp, given to the line paints.
     */
    public int lineStrokeWidth;
    /**
     * Part of each column's width and of the offset from a column's left edge to its centre, 1dp.
     */
    public int lineWidth;
    /**
     * A column is 2 * barPadding + lineWidth wide, and barPadding ends up as 25dp. It also sizes
     * the tap strips, the highlight band and the bubble.
     */
    public int barPadding;
    public ChartOutLineListener listener;
    /**
     * Space, 30dp, kept both above and below the plot, so the value range in pixels is viewHeight
     * - 2 * bottomMargin.
     */
    public int bottomMargin;
    public int resourceShadowStart;
    public int resourceShadowEnd;
    public int networkShadowStart;
    public int networkShadowEnd;
    /**
     * Distance from the bottom of getHeight() up to the floor of the area fills.
     */
    public int bottomOffset;
    public Paint fillPaint;
    /**
     * Y-axis number of equal points
     */
    public int dividerCount = 5;
    public int gridColor;
    public int gridStrokeWidth;
    /**
     * Pixel positions of the resource series, scaled between axisMin and axisMax.
     */
    public List<ChartPoint> resourcePointList = new ArrayList<>();
    /**
     * Holds the list passed to setData itself, so clearData empties the caller's list.
     */
    public List<Double> resourceValues = new ArrayList<>();
    public Drawable bubbleDrawable;
    /**
     * The bubble drawable rendered into an 80dp square bitmap by initPaints.
     */
    public Bitmap bubbleBitmap;



    /**
     * The paints are built here while the view size is still 0; setData rebuilds them with the
     * measured size.
     */
    public EnergyUseHistoryView(Context context) {
        super(context);
        initPaints();
    }

    public EnergyUseHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Replaces any earlier listener; it receives both range and selection callbacks.
     */
    public void setChartOutLineNotify(ChartOutLineListener listener) {
        this.listener = listener;
    }

    /**
     * The gravity argument is ignored; the call only schedules a redraw.
     */
    public void setGravity(int gravity) {
        invalidateView();
    }

    /**
     * Does not invalidate, so the new style appears on the next draw.
     */
    public void setLineType(LineType type) {
        lineType = type;

    }

    public void setOnScaleListener(OnScaleListener listener) {
    }

    /**
     * 设置y轴显示单位
     */
    public void setUnit(String unit) {
        // Affects only selection text built from now on; the current selectedText keeps its old
        // unit until the next selection.
        this.unit = unit;
    }

    /**
     * 清除掉集合数据
     */
    public void clearData() {
        // When the previous setData had no negative values, this.values is the caller's list,
        // which is emptied here.
        this.values.clear();
        axisMax = 0.0;
        valueOffset = 0.0;
        selectedRect = null;
        selectedText = "";
        if (this.resourceValues != null) {
            this.resourceValues.clear();
        }
        if (this.resourcePointList != null) {
            this.resourcePointList.clear();
        }
        if (this.pointList != null) {
            this.pointList.clear();
        }
        // xLabels is kept, so onDraw still draws the grid and labels after clearing.
        invalidateView();
    }

    /**
     * set data
     */
    public void setData(List<String> xList, List<Double> valueList, List<Double> resourceValueList) {
        // Keeps the caller's list rather than copying it.
        resourceValues = resourceValueList;
        // Number of gaps between dividerCount grid lines; both ranges are rounded to multiples of
        // it, e.g. 5 lines give 4.
        int yDividerNum = dividerCount - 1;
        double valueCurrentOffset = 0;
        // An empty list leaves the offset at 0, which takes the non-negative branch.
        if (valueList.size() > 0) {
            double valueIndexMin = Collections.min(valueList);
            valueCurrentOffset = valueIndexMin;
        }
        selectedRect = null;
        // Shifts the series so that its minimum lands on a non-negative multiple of yDividerNum.
        if (valueCurrentOffset < 0) {
            //负数
            double numberRemain = (valueCurrentOffset % yDividerNum);
            LogUtils.info("numberRemain == " + numberRemain);
            if (numberRemain == 0) {
                valueOffset = valueCurrentOffset;
            } else {
                // -7 - (4 + -3) = -8, the next multiple of 4 below the minimum; the shifted
                // minimum becomes 1.
                valueOffset = valueCurrentOffset - (yDividerNum + numberRemain);
            }
            LogUtils.info("numberRemain == " + valueOffset + "," + (int) (valueCurrentOffset / 10));

            // this.values may still be the list handed over by an earlier non-negative call, in
            // which case that list is emptied and refilled here.
            this.values.clear();
            for (int i = 0; i < valueList.size(); i++) {
                // Subtracting through BigDecimal built from decimal strings keeps shifted values
                // free of extra binary rounding digits.
                BigDecimal bd1 = new BigDecimal("" + String.valueOf(valueList.get(i)));
                BigDecimal bd2 = new BigDecimal("" + valueOffset);
                values.add(bd1.subtract(bd2).doubleValue());
            }
        } else {
            //正数
            valueOffset = 0;
            // Uses the caller's list directly, without copying it.
            this.values = valueList;
        }
        LogUtils.info("numberRemain == " + new Gson().toJson(values));
        this.xLabels = xList;
        // Extremes are taken from the shifted values; with an empty list the previous dataMax and
        // dataMin carry over.
        if (valueList.size() > 0) {
            dataMax = Collections.max(this.values);
            dataMin = Collections.min(this.values);
        }
        // Rounds dataMax up to a multiple of yDividerNum, e.g. 13 % 4 = 1, so 13 becomes 13 + 3 =
        // 16, and 13.5 becomes 16.
        double yDividerValueMax = (dataMax % yDividerNum);
        if (yDividerValueMax == 0) {
            this.dataMax = dataMax;
        } else {
            this.dataMax = dataMax + (yDividerNum - yDividerValueMax);
        }
        // Only unshifted data has its minimum rounded down, e.g. 5 becomes 4; a shifted minimum is
        // already aligned by the offset.
        if (valueOffset == 0) {
            double yDividerValueMin = (dataMin % yDividerNum);
            if (yDividerValueMin == 0) {
                this.dataMin = dataMin;
            } else {
                this.dataMin = dataMin - yDividerValueMin;
            }
        }
        LogUtils.info("yDividerNum== " + dataMax);
        // Last column index; the label loop in onDraw and scrollRange both depend on it.
        lastIndex = this.xLabels.size() - 1;
        double resourceDataMax = 0;
        double resourceDataMin = 0;
        // Resource values are compared as given, without valueOffset.
        if (resourceValueList.size() > 0) {
            resourceDataMax = Collections.max(resourceValueList);
            resourceDataMin = Collections.min(resourceValueList);
        }
        // The axis covers both series only when resource data exists; otherwise axisMax and
        // axisMin take the value series' bounds.
        if (resourceValueList.size() > 0) {
            axisMax = resourceDataMax > dataMax ? resourceDataMax : dataMax;
            axisMin = resourceDataMin < dataMin ? resourceDataMin : dataMin;
        } else {
            axisMax = dataMax;
            axisMin = dataMin;
        }
        // Ceiling first, so the multiple-of-yDividerNum check below works on an integer, e.g. 13.2
        // becomes 14.
        axisMax = Math.ceil(axisMax);
        LogUtils.info("yDividerNum== " + axisMax);
        double yDividerResourceValueMax = (axisMax % yDividerNum);
        LogUtils.info("yDividerNum== " + yDividerResourceValueMax);
        // 14 % 4 = 2, so axisMax becomes 14 + 2 = 16.
        if (yDividerResourceValueMax == 0) {
            this.axisMax = axisMax;
        } else {
            this.axisMax = axisMax + (yDividerNum - yDividerResourceValueMax);
        }
        // The main series is scaled against this shared top, but keeps dataMin as its bottom.
        dataMax = axisMax;
        // Subtracts the remainder, so a non-negative minimum such as 5 moves down to 4.
        double yDividerResourceValueMin = (axisMin % yDividerNum);
        if (yDividerResourceValueMin == 0) {
            //整除
            this.axisMin = axisMin;
        } else {
            this.axisMin = axisMin - yDividerResourceValueMin;
        }
        if (listener != null) {
            listener.onRangeChanged(
                    axisMax,
                    axisMin,
                    0,
                    bottomMargin,
                    bottomMargin,
                    yDividerNum);
        }
        LogUtils.info("yDividerNum== " + axisMax);
        // Must follow the lastIndex assignment, because initPaints computes scrollRange from it
        // and rebuilds the gradients at the current view size.
        initPaints();
        // Points are built only after both axis bounds are final.
        getPointList();
        getResourcePointList();
        invalidate();

    }

    /**
     * Column i sits at x = left + barPadding + lineWidth / 2, its centre. At density 1 the column
     * is 51 px wide, so x = 51i + 25. y maps dataMin..dataMax onto the band between the two
     * margins.
     */
    private void getPointList() {
        pointList.clear();
        int valueRange = viewHeight - bottomMargin - bottomMargin;
        for (int size = 0; size < values.size(); size++) {
            computeBarRect(tempRect, size);
            int posX = tempRect.left + barPadding + lineWidth / 2;
            int posY = viewHeight - bottomMargin;
            // At density 1 with viewHeight 200 and bottomMargin 30, the range is 140; a value of 4
            // on a 0..16 axis gives y = 170 - 35 = 135.
            posY -= (int) (valueRange * ((values.get(size) - dataMin) / (dataMax - dataMin)));
            ChartPoint chartPoint = new ChartPoint();
            chartPoint.posX = posX;
            chartPoint.posY = posY;
            pointList.add(chartPoint);

        }
    }

    /**
     * Uses the same column x positions as the main series, but scales between axisMin and axisMax.
     */
    private void getResourcePointList() {
        resourcePointList.clear();
        int valueRange = viewHeight - bottomMargin - bottomMargin;
        for (int size = 0; size < resourceValues.size(); size++) {
            computeBarRect(tempRect, size);
            int posX = tempRect.left + barPadding + lineWidth / 2;
            //calculate Y proportion
            int posY = viewHeight - bottomMargin;
            posY -= (int) (valueRange * ((resourceValues.get(size) - axisMin) / (axisMax - axisMin)));
            ChartPoint chartPoint = new ChartPoint();
            chartPoint.posX = posX;
            chartPoint.posY = posY;
            resourcePointList.add(chartPoint);

        }
    }

    /**
     * One column's width; at density 1 this is 2 * 25 + 1 = 51.
     */
    private int getIndicateWidth() {
        return 2 * barPadding + lineWidth;
    }

    /**
     * Fills out with the column rectangle for the given index: left = index * column width,
     * spanning padding top to viewHeight - bottomMargin - padding bottom. At density 1, index 2
     * gives left 102 and right 153. A null out does nothing.
     */
    public final void computeBarRect(Rect out, int groupInvisibleItem) {
        if (out == null) return;
        int height = viewHeight - bottomMargin;
        int itemWidth = getIndicateWidth();
        int itemHeight = height - getPaddingTop() - getPaddingBottom();
        int l = groupInvisibleItem * itemWidth;
        int t = getPaddingTop();
        int r = l + itemWidth;
        int b = t + itemHeight;
        out.set(l, t, r, b);
    }

    /**
     * Only the last iteration decides the result; 12 labels at 51 px give 612, which beats a 360
     * px view. With no labels tempRect keeps its previous value.
     */
    public final void updateContentWidth() {
        for (int i = 0; i < xLabels.size(); i++) {
            computeBarRect(tempRect, i);
        }
        contentWidth = tempRect.right > viewWidth ? tempRect.right : viewWidth;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return getMaximumScroll();
    }

    @Override
    public void computeScroll() {
        // While an animation runs, each frame applies its delta through overScrollBy with no
        // overscroll allowance, which limits the result to 0..range and ends in onOverScrolled.
        if (scroller.computeScrollOffset()) {
            int oldsx = getScrollX();
            int oldsy = getScrollY();
            int range = getMaximumScroll() ;
            overScrollBy(scroller.getCurrX() - oldsx, scroller.getCurrY() - oldsy,
                    oldsx, oldsy, range, 0, 0, 0, false);
            invalidateView();
        } else if (isDragging) {
        }
    }

    /**
     * At density 1 with a 360 px view, 12 columns give scrollRange 561 plus -309, which is 252.
     */
    private int getMaximumScroll() {
        return scrollRange + getMinimumScroll();
    }

    /**
     * Negative, so scrollX can go down to the point where content x 0 sits one column-width from
     * the right edge: 360 - 51 = 309 gives -309.
     */
    private int getMinimumScroll() {
        int w = getIndicateWidth();
        return -(getWidth() - w);
    }

    /**
     * Draws horizontal lines dividerCount times, from the plot bottom upward. At density 1, a
     * range of 140 with 4 gaps puts lines at y = 170, 135, 100, 65 and 30.
     */
    public final void drawVGridLine(Canvas canvas) {
        int range = viewHeight - bottomMargin - bottomMargin;
        int xDivider = 0;
        int yDivider = 0;
        xDivider = range / (dividerCount - 1);
        yDivider = range;
        int number = dividerCount;
        gridPaint.setColor(gridColor);
        // With a zero top value only the baseline is drawn.
        if(dataMax==0){
            number=1;
        }
        for (int i = 0; i < number; i++) {
            LogUtils.info("drawVGridLine = "+yDivider+","+xDivider+","+(viewHeight - bottomMargin-i*xDivider));
            canvas.drawLine(0, viewHeight - bottomMargin-i*xDivider, contentWidth, viewHeight - bottomMargin-i*xDivider, gridPaint);
        }
    }

    /**
     * A straight polyline through the cached resource points, drawn once.
     */
    public final void drawResourceLine(Canvas canvas) {
        if (resourcePointList.size() == 0) {
            return;
        }

        // 原始二维点集合
        ChartPoint startPos;

        // 创建 Path
        Path primaryPath = new Path();

        // 移动到第一个起点
        startPos = resourcePointList.get(0);
        primaryPath.moveTo(startPos.posX, startPos.posY);

        // 连接其他线
        for (int index = 1; index < resourcePointList.size(); index++) {
            startPos = resourcePointList.get(index);
            primaryPath.lineTo(startPos.posX, startPos.posY);
        }
        canvas.drawPath(primaryPath, resourceLinePaint);
    }

    /**
     * Returns the live cached list, which setData rebuilds in place.
     */
    public List<ChartPoint> getList() {
        return pointList;
    }

    /**
     * calculate select position
     *
     * @param x selectX
     * @param y selectY
     */
    public final void selectAt(float x, float y) {

        for (int i = 0; i < hitRects.size(); i++) {
            if (hitRects.get(i).contains(x, y)) {
                selectedRect = hitRects.get(i);
                // Record selection state
                this.selectedIndex = i;
                // Stored value plus offset restores the original, e.g. 1.0 with offset -8 gives
                // "-7.0" followed by the unit.
                this.selectedText = sumDecimal(String.valueOf(values.get(i)), String.valueOf(valueOffset)) + unit;
                LogUtils.info("checkClickPosition == " + selectedText + "," + String.valueOf(values.get(i)) + "," + valueOffset);
                if (listener != null) {
                    listener.onPointSelected(selectedIndex);
                }
                invalidateView();
                return;
            }
        }
    }

    /**
     * Rebuilt on every draw from the cached points; returns early, leaving the selection
     * untouched, when there are none.
     */
    public final void computeHitRects() {
        if (pointList.size() == 0) {
            return;
        }
        this.hitRects.clear();
        int w = ScreenUtils.dpToPx(3.0F);
        // Calculate clickable areas for all points
        for (int i = 0; i < pointList.size(); i++) {
            int cx = (int) pointList.get(i).posX;
            int cy = (int) pointList.get(i).posY;
            RectF rect = new RectF();
            rect.left = cx - w;
            rect.right = cx + w;
            rect.top = cy - w;
            rect.bottom = cy + w;
            // Each strip is the point's x ± (3dp + barPadding) across the full view height, so at
            // density 1 a point at x 25 gives -3..53.
            this.hitRects.add(new RectF(rect.left - barPadding, 0, rect.right + barPadding, viewHeight));
        }

        // By default select last point on the plot
        if (selectedRect == null) {
            selectedIndex = pointList.size() - 1;
            selectedRect = this.hitRects.get(this.hitRects.size() - 1);
            selectedText = values.get(this.hitRects.size() - 1) + valueOffset + unit;
            // BigDecimal addition on decimal strings gives the same value as selectAt would build
            // for this point.
            selectedText = sumDecimal("" + String.valueOf(values.get(this.hitRects.size() - 1)), valueOffset + "") + unit;

        }
    }

    /**
     * Each segment is a cubic whose two control points share the horizontal midpoint and keep the
     * y of their own end, so the curve leaves and enters every point flat. From (25,135) to
     * (76,100) the controls are (50.5,135) and (50.5,100).
     */
    public final void drawValueCurve(Canvas canvas) {
        if (pointList.size() == 0) {
            return;
        }

        // 原始二维点集合
        ChartPoint startPos;
        ChartPoint endPos;
        ChartPoint controlPos1;
        ChartPoint controlPos2;
        // 创建 Path
        Path connectionPath = new Path();
        // 遍历所有点数据绘制线
        for (int index = 0; index < pointList.size() - 1; index++) {
            startPos = pointList.get(index);
            endPos = pointList.get(index + 1);

            controlPos1 = new ChartPoint();
            controlPos2 = new ChartPoint();

            controlPos1.posX = controlPos2.posX = (startPos.posX + endPos.posX) / 2;
            controlPos1.posY = startPos.posY;
            controlPos2.posY = endPos.posY;

            connectionPath.moveTo(startPos.posX, startPos.posY);
            connectionPath.cubicTo(controlPos1.posX, controlPos1.posY,
                    controlPos2.posX, controlPos2.posY,
                    endPos.posX, endPos.posY);
            canvas.drawPath(connectionPath, primaryLinePaint);
        }

    }

    public final void drawValueLine(Canvas canvas) {
        if (pointList.size() == 0) {
            return;
        }

        // 原始二维点集合
        ChartPoint startPos;

        // 创建 Path
        Path primaryPath = new Path();

        // 移动到第一个起点
        startPos = pointList.get(0);
        primaryPath.moveTo(startPos.posX, startPos.posY);

        // 连接其他线
        for (int index = 1; index < pointList.size(); index++) {
            startPos = pointList.get(index);
            primaryPath.lineTo(startPos.posX, startPos.posY);
        }
        canvas.drawPath(primaryPath, primaryLinePaint);
    }

    /**
     * In ARC mode each curved segment is closed down to the floor on its own; in LINE mode one
     * polygon runs through all points, down to the floor at the last x, back to the first x and is
     * then closed.
     */
    public final void drawResourceArea(Canvas canvas) {
        if (resourcePointList.size() == 0) {
            return;
        }

        LineType lineType1 = lineType;
        if (lineType1 == LineType.ARC) {
            // 原始二维点集合
            ChartPoint startPos;
            ChartPoint endPos;
            ChartPoint controlPos1;
            ChartPoint controlPos2;
            // 创建 Path
            Path connectionPath = new Path();
            // 遍历所有点数据绘制线
            for (int index = 0; index < resourcePointList.size() - 1; index++) {
                startPos = resourcePointList.get(index);
                endPos = resourcePointList.get(index + 1);

                controlPos1 = new ChartPoint();
                controlPos2 = new ChartPoint();

                controlPos1.posX = controlPos2.posX = (startPos.posX + endPos.posX) / 2;
                controlPos1.posY = startPos.posY;
                controlPos2.posY = endPos.posY;

                connectionPath.moveTo(startPos.posX, startPos.posY);
                connectionPath.cubicTo(controlPos1.posX, controlPos1.posY,
                        controlPos2.posX, controlPos2.posY,
                        endPos.posX, endPos.posY);

//                連接X軸下方
                connectionPath.lineTo(endPos.posX, getHeight() - bottomOffset);
                connectionPath.lineTo(startPos.posX, getHeight() - bottomOffset);
            }

            // 镜像连接第一个点到起点，实现区域面积链接
            connectionPath.close();
            canvas.drawPath(connectionPath, resourceAreaPaint);
        } else {
            ChartPoint startPos;

            // 创建 Path
            Path areaPath = new Path();

            // 移动到第一个起点
            startPos = resourcePointList.get(0);
            areaPath.moveTo(startPos.posX, startPos.posY);

            // 连接其他点
            for (int index = 1; index < resourcePointList.size(); index++) {
                startPos = resourcePointList.get(index);
                areaPath.lineTo(startPos.posX, startPos.posY);
            }

            // 连接点到X轴最末点
            areaPath.lineTo(resourcePointList.get(resourcePointList.size() - 1).posX,
                    getHeight() - bottomOffset);

            // 连接X轴最末点到第一个点
            areaPath.lineTo(resourcePointList.get(0).posX, getHeight() - bottomOffset);
            // 镜像连接第一个点到起点，实现区域面积链接
            areaPath.close();
            canvas.drawPath(areaPath, resourceAreaPaint);
        }
    }

    /**
     * Same shapes as drawResourceArea, built from the main series points and filled with
     * networkAreaPaint.
     */
    public final void drawValueArea(Canvas canvas) {
        if (pointList.size() == 0) {
            return;
        }

        LineType lineType1 = lineType;
        if (lineType1 == LineType.ARC) {
            // 原始二维点集合
            ChartPoint startPos;
            ChartPoint endPos;
            ChartPoint controlPos1;
            ChartPoint controlPos2;
            // 创建 Path
            Path connectionPath = new Path();
            // 遍历所有点数据绘制线
            for (int index = 0; index < pointList.size() - 1; index++) {
                startPos = pointList.get(index);
                endPos = pointList.get(index + 1);

                controlPos1 = new ChartPoint();
                controlPos2 = new ChartPoint();

                controlPos1.posX = controlPos2.posX = (startPos.posX + endPos.posX) / 2;
                controlPos1.posY = startPos.posY;
                controlPos2.posY = endPos.posY;

                connectionPath.moveTo(startPos.posX, startPos.posY);
                connectionPath.cubicTo(controlPos1.posX, controlPos1.posY,
                        controlPos2.posX, controlPos2.posY,
                        endPos.posX, endPos.posY);

                // Drops both ends of the segment to the floor, so close() encloses the region
                // under this curve.
                connectionPath.lineTo(endPos.posX, getHeight() - bottomOffset);
                connectionPath.lineTo(startPos.posX, getHeight() - bottomOffset);
            }

            // 镜像连接第一个点到起点，实现区域面积链接
            connectionPath.close();
            canvas.drawPath(connectionPath, networkAreaPaint);
        } else {
            ChartPoint startPos;

            // 创建 Path
            Path areaPath = new Path();

            // 移动到第一个起点
            startPos = pointList.get(0);
            areaPath.moveTo(startPos.posX, startPos.posY);

            // 连接其他点
            for (int index = 1; index < pointList.size(); index++) {
                startPos = pointList.get(index);
                areaPath.lineTo(startPos.posX, startPos.posY);
            }

            // 连接点到X轴最末点
            areaPath.lineTo(pointList.get(pointList.size() - 1).posX,
                    getHeight() - bottomOffset);

            // 连接X轴最末点到第一个点
            areaPath.lineTo(pointList.get(0).posX, getHeight() - bottomOffset);
            // 镜像连接第一个点到起点，实现区域面积链接
            areaPath.close();
            canvas.drawPath(areaPath, networkAreaPaint);
        }
    }

    /**
     * Centres the label under its column, using a centre-aligned paint.
     */
    public final void drawXLabel(Canvas canvas, int itemInvisibleItem, String label) {
        computeBarRect(tempRect, itemInvisibleItem);
        if (highlightIndex == itemInvisibleItem) {
            labelPaint.setTextSize(labelTextSize);
            labelPaint.setColor(selectedColor);
        } else {
            labelPaint.setTextSize(labelTextSize);
            labelPaint.setColor(labelColor);
        }
        int baseX = (tempRect.left + tempRect.right) / 2;
        // Starts at the bottom of the view minus labelOffset; since computeBarRect's bottom is
        // viewHeight - bottomMargin, adding bottomMargin back reaches the view's bottom.
        int baseY = tempRect.bottom + bottomMargin - labelOffset;
        // Overwrites tempRect with the text bounds, then lifts the baseline by the text height so
        // the glyphs sit above the bottom edge.
        labelPaint.getTextBounds(label, 0, label.length(), tempRect);
        baseY -= (tempRect.bottom - tempRect.top);
        canvas.drawText(label, baseX, baseY, labelPaint);
    }

    /**
     * Double.toString of NaN or infinity gives text that BigDecimal rejects with
     * NumberFormatException.
     */
    public final double sumDecimal(String dou1, String dou2) {
        return new BigDecimal(dou1).add(new BigDecimal(dou2)).doubleValue();
    }

    /**
     * Order matters: grid, labels, lines, then the translucent areas over the lines, then the hit
     * strips, which also set the default selection, and finally the selection markers on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (xLabels == null || xLabels.size() == 0) {
            return;
        }

        // Recomputed every frame because xLabels can change between frames.
        updateContentWidth();

        drawVGridLine(canvas);

        // draw x labels
        for (int position = 0, i = startIndex; i <= lastIndex; position++, i++) {
            String xLabel = this.xLabels.get(i);
            drawXLabel(canvas, position, xLabel);
        }

        if (LineType.ARC == lineType) {
            drawValueCurve(canvas);
            drawResourceCurve(canvas);
        } else {
            drawValueLine(canvas);
            drawResourceLine(canvas);
        }
        drawValueArea(canvas);
        drawResourceArea(canvas);
        computeHitRects();


        if (selectedRect != null) {
            Rect rect=new Rect();
            // From the fourth point on, the bubble goes to the left of the point; earlier points
            // put it to the right so it stays inside the view.
            if (selectedIndex > 2) {
                rect = getInLeftMaxHeightRect();
            } else {
                rect = getInRightMaxHeightRect();
            }
            bubbleBackground.setBounds(rect);
            int height = tempRect.right - tempRect.left;
            int width = tempRect.bottom - tempRect.top;

            int z = ScreenUtils.dpToPx(5.0F);
            if(selectedIndex<pointList.size()) {
                // Three concentric circles of 10dp, 6dp and 3dp radius make each marker, drawn
                // only when that series has a point at this index.
                canvas.drawCircle(pointList.get(selectedIndex).posX, pointList.get(selectedIndex).posY, ScreenUtils.dpToPx(10.0F), basicDotPaint);
                canvas.drawCircle(pointList.get(selectedIndex).posX, pointList.get(selectedIndex).posY, ScreenUtils.dpToPx(6.0F), ringPaint);
                canvas.drawCircle(pointList.get(selectedIndex).posX, pointList.get(selectedIndex).posY, ScreenUtils.dpToPx(3.0F), basicInnerPaint);
            }
            if(selectedIndex<resourcePointList.size()) {
                canvas.drawCircle(resourcePointList.get(selectedIndex).posX, resourcePointList.get(selectedIndex).posY, ScreenUtils.dpToPx(10.0F), realDotPaint);
                canvas.drawCircle(resourcePointList.get(selectedIndex).posX, resourcePointList.get(selectedIndex).posY, ScreenUtils.dpToPx(6.0F), ringPaint);
                canvas.drawCircle(resourcePointList.get(selectedIndex).posX, resourcePointList.get(selectedIndex).posY, ScreenUtils.dpToPx(3.0F), realInnerPaint);
            }

            // Dashed vertical guide at the selected x, spanning from the top margin to the plot
            // bottom.
            canvas.drawLine(pointList.get(selectedIndex).posX, bottomMargin, pointList.get(selectedIndex).posX, viewHeight - bottomMargin, dashedLinePaint);

            // Highlight band barPadding wide on each side of the selected x, between the plot
            // bottom and the top margin.
            canvas.drawRect(new RectF(pointList.get(selectedIndex).posX - barPadding, viewHeight - bottomMargin, pointList.get(selectedIndex).posX + barPadding, bottomMargin), barHighlightPaint);
        }

    }

    /**
     * Width takes the spec size for EXACTLY and AT_MOST, and is 0 otherwise. Height is fixed at
     * 200dp for AT_MOST and UNSPECIFIED, ignoring any parent limit, and takes the spec size only
     * for EXACTLY.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        viewWidth = widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST ? widthSize : 0;

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            viewHeight = ScreenUtils.dpToPx(200.0F);
        } else {
            viewHeight = heightSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * At density 1 with viewHeight 200, the top is 200 - 30 - 100 = 70, the bottom 132, and x runs
     * from the point's x - 100 to its x - 13.
     */
    private Rect getInLeftMaxHeightRect() {
        int valueRange = viewHeight - bottomMargin - barPadding * 2 - barPadding * 2;
        return new Rect((int) (pointList.get(selectedIndex).posX - barPadding * 4), (int) valueRange, (int) (pointList.get(selectedIndex).posX - barPadding + barPadding / 2)
                , (int) (valueRange + barPadding * 2 + barPadding / 2));
    }

    /**
     * Mirror of the left rectangle: x runs from the point's x + 12 to its x + 100 at density 1,
     * with the same top and bottom.
     */
    private Rect getInRightMaxHeightRect() {
        int valueRange = viewHeight - bottomMargin - barPadding * 2 - barPadding * 2;
        return new Rect((int) (pointList.get(selectedIndex).posX + barPadding / 2), (int) valueRange, (int) (pointList.get(selectedIndex).posX + barPadding * 4)
                , (int) (valueRange + barPadding * 2 + barPadding / 2));
    }

    /**
     * fling simulate scroll animation
     */
    public void fling(int velocityX) {
        // Flings between the minimum and maximum scroll, allowing half the view width of
        // horizontal overscroll.
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, getMinimumScroll(),
                getMaximumScroll(), 0, 0, getWidth() / 2, 0);
        invalidateView();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // While the scroller runs, the position is set directly and reported through
        // onScrollChanged; otherwise a plain scrollTo is used.
        if (!scroller.isFinished()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            setScrollX(scrollX);
            onScrollChanged(scrollX, scrollY, oldX, oldY);
        } else {
            super.scrollTo(scrollX, scrollY);
        }
    }

    /**
     * Scroll value that puts column position's left edge where the minimum scroll puts column 0.
     * At density 1, index 10 gives 510 - 309 = 201.
     */
    public final int getScrollForIndex(int position) {
        computeBarRect(tempRect, position);
        int x = tempRect.left;
        return x + getMinimumScroll();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initPaints() {
        bubbleDrawable = getResources().getDrawable(R.drawable.bubble_details);//得到背景图片
        bubbleBitmap = drawableToBitmap(bubbleDrawable, ScreenUtils.dpToPx(80.0F), ScreenUtils.dpToPx(80.0F));
        // init helper
        scroller = new OverScroller(getContext());
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // show paint
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        // primary line paint
        primaryLinePaint = new Paint();
        primaryLinePaint.setStyle(Paint.Style.STROKE);
        primaryLinePaint.setAntiAlias(true);
        primaryLinePaint.setStrokeWidth(lineStrokeWidth);
        // Lines are linear gradient
        LinearGradient primaryGradient = new LinearGradient(
                0,
                0,
                getWidth(),
                getHeight(),

                networkEndColor,
                networkStartColor,
                Shader.TileMode.CLAMP);
        primaryLinePaint.setShader(primaryGradient);

        // resource line paint
        resourceLinePaint = new Paint();
        resourceLinePaint.setStyle(Paint.Style.STROKE);
        resourceLinePaint.setAntiAlias(true);
        resourceLinePaint.setStrokeWidth(lineStrokeWidth);
        // Lines are linear gradient
        LinearGradient resourceGradient = new LinearGradient(
                0,
                0,
                getWidth(),
                getHeight(),

                resourceStartColor,
                resourceEndColor,
                Shader.TileMode.CLAMP);
        resourceLinePaint.setShader(resourceGradient);
        // secondary line paint
        secondaryLinePaint = new Paint();
        secondaryLinePaint.setStyle(Paint.Style.STROKE);
        secondaryLinePaint.setAntiAlias(true);
        secondaryLinePaint.setStrokeWidth(lineStrokeWidth);
        // Lines are linear gradient
        LinearGradient secondaryGradient = new LinearGradient(
                0,
                0,
                getWidth(),
                getHeight(),
                networkStartColor,
                networkEndColor,
                Shader.TileMode.CLAMP);
        secondaryLinePaint.setShader(secondaryGradient);

        barHighlightPaint = new Paint();
        barHighlightPaint.setStyle(Paint.Style.FILL);
        barHighlightPaint.setAntiAlias(true);
        barHighlightPaint.setStrokeWidth(lineStrokeWidth);
        // A vertical gradient from the plot bottom up to the top margin.
        LinearGradient shader = new LinearGradient(0, viewHeight - bottomMargin, 0, bottomMargin,
                getResources().getColor(R.color.all_line_color), Color.parseColor("#00FFFFFF"), Shader.TileMode.MIRROR);
        barHighlightPaint.setShader(shader);


        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(lineStrokeWidth);
        outlinePaint.setColor(getResources().getColor(R.color.white));

        transparentPaint = new Paint();
        transparentPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setAntiAlias(true);
        transparentPaint.setColor(getResources().getColor(R.color.transparent_color));

        basicInnerPaint = new Paint();
        basicInnerPaint.setStyle(Paint.Style.FILL);
        basicInnerPaint.setAntiAlias(true);
        basicInnerPaint.setColor(getResources().getColor(R.color.basic_use_inner));
        basicDotPaint = new Paint();
        basicDotPaint.setStyle(Paint.Style.FILL);
        basicDotPaint.setAntiAlias(true);
        basicDotPaint.setColor(getResources().getColor(R.color.basic_use));

        realInnerPaint = new Paint();
        realInnerPaint.setStyle(Paint.Style.FILL);
        realInnerPaint.setAntiAlias(true);
        realInnerPaint.setColor(getResources().getColor(R.color.real_use_inner));
        realDotPaint = new Paint();
        realDotPaint.setStyle(Paint.Style.FILL);
        realDotPaint.setAntiAlias(true);
        realDotPaint.setColor(getResources().getColor(R.color.real_use));

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.parseColor("#363A43"));

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ScreenUtils.dpToPx(10.0F));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // draw label
        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(ScreenUtils.dpToPx(14.0F));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);

        // Needs lastIndex to be set already; the constructor call sees 0.
        scrollRange = (lastIndex - startIndex) * getIndicateWidth();

        // draw label
        tooltipPaint = new Paint();
        tooltipPaint.setStyle(Paint.Style.FILL);
        tooltipPaint.setColor(Color.parseColor("#FFFFFF"));
        tooltipPaint.setTextSize(ScreenUtils.dpToPx(10.0F));
        tooltipPaint.setTextAlign(Paint.Align.CENTER);
        tooltipPaint.setAntiAlias(true);
        // draw label
        subLabelPaint = new Paint();
        subLabelPaint.setStyle(Paint.Style.FILL);
        subLabelPaint.setColor(Color.parseColor("#88FFFFFF"));
        subLabelPaint.setTextSize(ScreenUtils.dpToPx(10.0F));
        subLabelPaint.setTextAlign(Paint.Align.CENTER);
        subLabelPaint.setAntiAlias(true);

        //area
        networkAreaPaint = new Paint();
        networkAreaPaint.setStyle(Paint.Style.FILL);
        networkAreaPaint.setAntiAlias(true);
        // Area PathArea is linear gradient
        LinearGradient networkAreaGradient = new LinearGradient(
                0,
                0,
                0,
                getHeight(),
                networkShadowStart,
                networkShadowEnd,
                Shader.TileMode.MIRROR);
        networkAreaPaint.setShader(networkAreaGradient);
        //area
        resourceAreaPaint = new Paint();
        resourceAreaPaint.setStyle(Paint.Style.FILL);
        resourceAreaPaint.setAntiAlias(true);
        // Area Path is linear gradient
        LinearGradient resourceAreaGradient = new LinearGradient(
                0,
                0,
                0,
                getHeight(),
                resourceShadowStart,
                resourceShadowEnd,
                Shader.TileMode.MIRROR);
        resourceAreaPaint.setShader(resourceAreaGradient);


        // Area Path lighture below
        networkGlowPaint = new Paint();
        networkGlowPaint.setStyle(Paint.Style.FILL);
        networkGlowPaint.setAntiAlias(true);
        // Area Path is linear gradient
        LinearGradient networkGlowGradient = new LinearGradient(
                0,
                0,
                0,
                getHeight(),
                networkShadowStart,
                networkShadowEnd,
                Shader.TileMode.MIRROR);
        networkGlowPaint.setShader(networkGlowGradient);

        // vertical grid line
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);

        // Created here, so computeBarRect and the point builders depend on this method having run.
        tempRect = new Rect();
        selectedColor = ContextCompat.getColor(getContext(), com.eltalix.smart.property.R.color.colorSelected);
        ContextCompat.getColor(getContext(), com.eltalix.smart.property.R.color.colorLineStart);
        ContextCompat.getColor(getContext(), com.eltalix.smart.property.R.color.colorLineEnd);
        resourceStartColor = ContextCompat.getColor(getContext(), R.color.colorResourceLineStart);
        resourceEndColor = ContextCompat.getColor(getContext(), R.color.colorResourceLineEnd);
        networkStartColor = ContextCompat.getColor(getContext(), R.color.colorNetworkLineStart);
        networkEndColor = ContextCompat.getColor(getContext(), R.color.colorNetworkLineEnd);
        lineStrokeWidth = ScreenUtils.dpToPx(2.0F);
        labelColor = ContextCompat.getColor(getContext(), R.color.white_a4d);
        labelOffset = ScreenUtils.dpToPx(9.0F);
        labelTextSize = ScreenUtils.dpToPx(12.0F);
        labelOffset = ScreenUtils.dpToPx(1.0F);
        barPadding = ScreenUtils.dpToPx(5.0F);
        lineWidth = ScreenUtils.dpToPx(1.0F);
        // The later assignment wins, so columns use 25dp padding.
        barPadding = ScreenUtils.dpToPx(25.0F);
        bottomMargin = ScreenUtils.dpToPx(30.0F);
        ContextCompat.getColor(getContext(), R.color.basic_use_inner);
        ContextCompat.getColor(getContext(), R.color.colorShadowEnd);
        resourceShadowStart = ContextCompat.getColor(getContext(), R.color.colorResourceShadowStart);
        resourceShadowEnd = ContextCompat.getColor(getContext(), R.color.colorResourceShadowEnd);
        networkShadowStart = ContextCompat.getColor(getContext(), R.color.colorNetworkShadowStart);
        networkShadowEnd = ContextCompat.getColor(getContext(), R.color.colorNetworkShadowEnd);
        bottomOffset = ScreenUtils.dpToPx(30.0F);
        gridColor = ContextCompat.getColor(getContext(), R.color.all_line_color);
        gridStrokeWidth = ScreenUtils.dpToPx(1.0F);
        gridPaint.setColor(gridColor);

        // dashed
        dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedLinePaint.setColor(getResources().getColor(R.color.white_a35));//颜色
        dashedLinePaint.setStrokeWidth(3);//画笔宽度
        // Dashes 5 px on, 5 px off.
        PathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
        dashedLinePaint.setPathEffect(effects);

        bubbleBackground = new GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                bubbleColors);
        bubbleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Eight values, an x and a y radius for each corner.
        bubbleBackground.setCornerRadii(new float[]{BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS, BUBBLE_CORNER_RADIUS});
        bubbleBackground.setShape(GradientDrawable.RECTANGLE);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch landing on a running fling counts as a drag, catching the content and
                // stopping the animation.
                isDragging = !scroller.isFinished();
                if (isDragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                // Content that fits within the view is never scrolled.
                if (contentWidth <= viewWidth) {
                    break;
                }
                // A positive dx means the finger moved left, which scrolls the content right.
                int dx = lastTouchX - (int) event.getX();
                if (!isDragging && Math.abs(dx) > touchSlop) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    isDragging = true;
                    // Removes the slop from the first step, so the content does not jump by the
                    // threshold distance.
                    if (dx > 0) {
                        dx -= touchSlop;
                    } else {
                        dx += touchSlop;
                    }
                }
                if (isDragging) {
                    lastTouchX = (int) event.getX();
                    boolean bo;
                    // At or past either edge the step is damped to 70%, e.g. a 10 px move scrolls
                    // 7 px.
                    if (getScrollX() <= 0 || getScrollX() >= getMaximumScroll()) {
                        bo = overScrollBy(
                                (int) (dx * 0.7), 0,
                                getScrollX(), getScrollY(),
                                getMaximumScroll(), 0,
                                0, 0, true);
                    } else {
                        bo = overScrollBy(
                                dx, 0,
                                getScrollX(), getScrollY(),
                                getMaximumScroll(), 0,
                                0, 0, true);
                    }

                    // When overScrollBy reports clamping, the velocity history is cleared so
                    // ACTION_UP does not fling from an edge.
                    if (bo) {
                        velocityTracker.clear();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // fling
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vx = (int) velocityTracker.getXVelocity();
                    if (Math.abs(vx) > minFlingVelocity) {
                        // Negated because a rightward finger velocity scrolls toward smaller
                        // scrollX.
                        fling(-vx);
                    } else {
                        settleScroll();
                    }
                } else {
                    // A touch that never became a drag counts as a tap on the column under it.
                    selectAt(event.getX() + getScrollX(), event.getY());
                }
                isDragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Springs back only if no fling is running.
                if (isDragging && scroller.isFinished()) {
                    settleScroll();
                }
                isDragging = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public void invalidateView() {
        if (Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    /**
     * Scrolls only when the column is past the visible width, estimated as screen width minus
     * 40dp. At density 1 on a 360 px screen the limit is 320: position 5 gives 6 * 51 = 306 and
     * returns, while position 6 gives 357 and scrolls.
     */
    public void ensureVisible(int absPosition) {
        LogUtils.info("basicList ==" + (barPadding * absPosition * 2) + "," + (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40.0F)));

        if ((absPosition + 1) * (barPadding * 2 + 1) < ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40.0F)) {
            return;
        } else {
            scrollToIndex(absPosition - startIndex);
        }
    }

    /**
     * Ignores negative indices and those past lastIndex, and cancels any running animation before
     * starting a new one.
     */
    public void scrollToIndex(int groupInvisibleItem) {
        if (groupInvisibleItem < 0 || startIndex + groupInvisibleItem > lastIndex) return;
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        int scroll = getScrollForIndex(groupInvisibleItem);
        // The target adds barPadding to the offset from getScrollForIndex.
        int dx = scroll - getScrollX()+barPadding;
        scroller.startScroll(getScrollX(), getScrollY(), dx, 0);
        invalidateView();
    }

    public void settleScroll() {
        // Animates back inside the minimum..maximum scroll if the current position is outside it;
        // otherwise the scroller stays idle.
        scroller.springBack(getScrollX(), getScrollY(), getMinimumScroll(), getMaximumScroll(), 0, 0);
        invalidateView();
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Renders the drawable into a new bitmap of the given size, stretching it to fill.
     */
    public final Bitmap drawableToBitmap(Drawable drawable, int width, int height) {

        Bitmap bitmap = null;//宽和高分别是得到图片的宽和高

        // Uses ARGB_8888 unless the drawable reports itself opaque, in which case the cheaper
        // RGB_565 is enough.
        bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);//建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);//把drawable内容画到画布中

        return bitmap;

    }

    /**
     * Same curve construction as drawValueCurve, applied to the resource points with
     * resourceLinePaint.
     */
    public final void drawResourceCurve(Canvas canvas) {
        if (resourcePointList.size() == 0) {
            return;
        }

        // 原始二维点集合
        ChartPoint startPos;
        ChartPoint stopPos;

        // 控制点集合
        ChartPoint controlPos1;
        ChartPoint controlPos2;
        // 创建 Path
        Path connectionPath = new Path();
        // 遍历所有点数据绘制线
        for (int index = 0; index < resourcePointList.size() - 1; index++) {
            startPos = resourcePointList.get(index);
            stopPos = resourcePointList.get(index + 1);


            controlPos1 = new ChartPoint();
            controlPos2 = new ChartPoint();

            controlPos1.posX = controlPos2.posX = (startPos.posX + stopPos.posX) / 2;
            controlPos1.posY = startPos.posY;
            controlPos2.posY = stopPos.posY;

            connectionPath.moveTo(startPos.posX, startPos.posY);
            connectionPath.cubicTo(controlPos1.posX, controlPos1.posY,
                    controlPos2.posX, controlPos2.posY,
                    stopPos.posX, stopPos.posY);
            canvas.drawPath(connectionPath, resourceLinePaint);
        }

    }

}
