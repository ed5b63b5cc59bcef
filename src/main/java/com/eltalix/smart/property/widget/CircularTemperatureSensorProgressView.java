/*
 * Draws a ring-shaped gauge: a full background circle, a progress arc, and a small filled dot
 * inside the ring whose position follows the progress. The arc length is the configured sweep
 * angle scaled by a 0–100 progress value. The constructor reads paints, start and sweep angles and
 * the initial progress from styled attributes. onDraw relies on onMeasure having run, because
 * onMeasure creates arcBounds, sets radius and installs the sweep-gradient shader. Most setters
 * change a paint, angle or progress and then invalidate; animateProgress steps the progress field
 * through a ValueAnimator and redraws on each frame.
 */
package com.eltalix.smart.property.widget;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorRes;

import ext.widget.res.attrs.Styleable;
import app.util.LogUtils;
import app.util.ScreenUtils;

public class CircularTemperatureSensorProgressView extends View {
    /**
     * backPaint strokes the full background circle, progressPaint strokes the progress arc and may
     * carry a gradient shader, and dotPaint fills the marker dot.
     */
    public Paint backPaint, progressPaint, dotPaint;// 背景画笔，前景画笔，圆点画笔
    /**
     * Square bounds shared by both arcs; created in onMeasure and null before the first measure
     * pass.
     */
    public RectF arcBounds; // 圆弧的范围
    /**
     * Kept in 0–100 by setProgress; onDraw scales it as sweepAngle * progress / 100 in integer
     * arithmetic, so sweepAngle 270 with progress 33 gives an 89-degree arc (8910 / 100
     * truncated).
     */
    public int progress; // 进度
    /**
     * Degrees as Canvas.drawArc takes them: 0 is the 3 o'clock position and positive angles run
     * clockwise.
     */
    public int startAngle = 0; // 起始角度
    /**
     * Arc length in degrees at 100 percent progress.
     */
    public int sweepAngle = 360; // 扫过的圆心角
    
    /**
     * Colors for the SweepGradient built in onMeasure; while null, progressPaint keeps its solid
     * color.
     */
    public int[] gradientColors = null; // 渐变色的颜色集合
    
    /**
     * Half the smaller content dimension, set in onMeasure; onDraw translates the canvas by this
     * amount on both axes before placing the dot.
     */
    public float radius;
    /**
     * When true, the progress arc is drawn with a negative sweep, so it runs counter-clockwise
     * from startAngle.
     */
    public boolean reverse = false;// 反向绘制
    
    public CircularTemperatureSensorProgressView(Context context) {
        this(context, null);
    }
    
    
    public CircularTemperatureSensorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    
    public CircularTemperatureSensorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取xml中配置的参数
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.CircularProgressView);
        // 初始化画笔
        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        backPaint.setAntiAlias(true); // 抗锯齿
        backPaint.setDither(true);  // 防抖动
        // Stroke width is taken from index 1 of the styleable array, with a default of 5 px;
        // getDimension returns pixels.
        backPaint.setStrokeWidth(ta.getDimension(1, 5));
        backPaint.setColor(ta.getColor(0, Color.LTGRAY));
        
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        progressPaint.setAntiAlias(true); // 抗锯齿
        progressPaint.setDither(true);  // 防抖动
        progressPaint.setStrokeWidth(ta.getDimension(7, 10));
        progressPaint.setColor(ta.getColor(4, Color.BLUE));
    
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);  // 抗锯齿
        dotPaint.setDither(true);
    
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#3D414C"));
  
        
        // Both gradient ends default to white, and white also serves as the "not configured"
        // marker: the gradient is enabled only when neither end is white.
        int gradientProgressStartColor = ta.getColor(6, Color.WHITE);
        int gradientProgressEndColor = ta.getColor(5, Color.WHITE);
    
        if ((gradientProgressStartColor != Color.WHITE) && (gradientProgressEndColor != Color.WHITE)) {
            // With null positions the three colors are spread evenly, so the start color holds for
            // the first half of the sweep and then blends into the end color.
            this.gradientColors = new int[] {
                    gradientProgressStartColor, gradientProgressStartColor, gradientProgressEndColor
            };
        } else {
            this.gradientColors = null;
        }
        
        // 获取起始角度配置
        startAngle = ta.getInteger(9, 0);
        // 获取扫过角度配置
        sweepAngle = ta.getInteger(2, 360);
        // 进度
        progress = ta.getInteger(8, 0);
        // Must come after every read from ta, since a recycled TypedArray can't be used again.
        ta.recycle(); // 释放资源
    }
    
    public void animateProgress(final int progress, long durationMillis) {
        // A zero or negative duration skips animation and goes through setProgress, which clamps
        // the value to 0–100.
        if (durationMillis <= 0) {
            setProgress(progress);
        } else {
            LogUtils.info("setProgress = " + this.progress + "," + progress);
            // Each call creates a new animator that isn't kept. Two calls close together therefore
            // run side by side, each writing progress on its own frames.
            ValueAnimator progressAnimator = ValueAnimator.ofInt(this.progress, progress);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 动画过程中直接写入进度，不做范围限制
                    CircularTemperatureSensorProgressView.this.progress = (Integer) animation.getAnimatedValue();
                    LogUtils.info("setProgress = " + CircularTemperatureSensorProgressView.this.progress + "," + progress);
                    invalidate();
                }
            });
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.setDuration(durationMillis);
            progressAnimator.start();
        }
    }
    
    public int getProgress() {
        return progress;
    }
    
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画背景
        canvas.drawArc(arcBounds, 0, 360, false, backPaint);
        // 画前景
        if (reverse) {
            // A negative sweep makes drawArc go counter-clockwise. For example, sweepAngle 360 at
            // progress 25 draws 90 degrees anticlockwise from startAngle.
            canvas.drawArc(arcBounds, startAngle, -sweepAngle * progress / 100, false, progressPaint);
        
            float sweep = -sweepAngle * progress / 100;
            // Shifts the origin by radius on both axes, so the dot coordinates below are offsets
            // from that point. The shift lasts for the rest of this draw, after both arcs are
            // already painted.
            canvas.translate(radius, radius);
        
            // The dot sits radius minus 5 dp from the origin, at angle (sweep + 90) degrees, with
            // only magnitudes kept. For example, sweepAngle 360 at progress 10 gives 126°, |cos|
            // 0.588 and |sin| 0.809, so the dot lands at (-0.588, 0.809) times that distance.
            double xDistance = Math.abs((radius - ScreenUtils.dpToPx(5)) * Math.cos(
                    (sweepAngle * progress / 100 + 90) * (Math.PI / 180)
            ));
            double yDistance = Math.abs((radius - ScreenUtils.dpToPx(5)) * Math.sin((sweepAngle * progress / 100 + 90) * (Math.PI / 180)));
        
            // The sign of x is chosen by hand: x is negative while the arc is shorter than 90
            // degrees and positive after. y stays non-negative, i.e. below the origin, since
            // canvas y grows downward.
            if (Math.abs(sweep) < 90) {
                canvas.drawCircle(-(float) xDistance, (float) yDistance, ScreenUtils.dpToPx(2), dotPaint);
            } else {
                canvas.drawCircle((float) xDistance, (float) yDistance, ScreenUtils.dpToPx(2), dotPaint);
            }
        } else {
            canvas.drawArc(arcBounds, startAngle, sweepAngle * progress / 100, false, progressPaint);
            
            canvas.translate(radius, radius);
            
            float sweep = Math.abs(sweepAngle * progress / 100);
            // Signed trigonometry places the dot. At progress 0 the angle is 90°, which gives (0,
            // radius - 5 dp), directly below the origin; at sweepAngle 360 and progress 25 the
            // angle is 180°, which gives (-(radius - 5 dp), 0).
            double xDistance = (radius - ScreenUtils.dpToPx(5)) * Math.cos((sweepAngle * progress / 100 + 90) * (Math.PI / 180));
            double yDistance = (radius - ScreenUtils.dpToPx(5)) * Math.sin((sweepAngle * progress / 100 + 90) * (Math.PI / 180));
            LogUtils.info("xDistance ========= " + xDistance + "," + yDistance + "," + sweep);
            // The dot radius is 2 dp.
            canvas.drawCircle((float) xDistance, (float) yDistance, ScreenUtils.dpToPx(2), dotPaint);
        }
    }
    
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Builds a square whose side is the smaller content dimension minus the thicker stroke,
        // centered in the padded area, so the stroke stays inside the view. For example, 200x300
        // content with strokes 5 and 10 gives side 190, left = paddingLeft + 5 and top =
        // paddingTop + 55.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 去掉内边距后的可用宽高
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        
        // 求出绘制区域的矩形位置
        int min = (width > height) ? height : width;
        // 给min再减去背景或者前景的宽度，防止被剪切
        min -= (
                backPaint.getStrokeWidth() > progressPaint.getStrokeWidth() ?
                        backPaint.getStrokeWidth() : progressPaint.getStrokeWidth()
        );
        // 为了将该视图绘制在正中心，左边剪掉（宽度-最小值）/2的距离，上边减掉（高度-最小值）/2的距离
        int left = getPaddingLeft() + (width - min) / 2;
        int top = getPaddingTop() + (height - min) / 2;
        
        // 绘制圆弧的矩形区域
        arcBounds = new RectF(left, top, left + min, top + min);
        
        // 获取视图的最小值的一半，作为半径
        radius = Math.min(width, height) / 2;
        // radius comes from integer division, so odd sizes round down (201 gives 100). The
        // gradient is rebuilt on every measure pass, centered at (radius, radius + 5 dp) and
        // starting at the 3 o'clock position. It replaces whatever shader progressPaint held
        // before.
        if ((gradientColors != null) && (gradientColors.length > 1)) {
            Shader shader = new SweepGradient(
                    radius, radius + ScreenUtils.dpToPx(5), gradientColors, null
            );
            progressPaint.setShader(shader);
        }
        
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs the down position; the default View handling decides whether the event is
        // consumed.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            LogUtils.info("xDistance ========= " + event.getX() + "," + event.getY());
            break;
        }
        return super.onTouchEvent(event);
    }
    
    // 开放设置背景颜色的接口
    public void setBackColor(@ColorRes int colorId) {
        // colorId is a resource id, resolved to a color int for the current theme.
        backPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    
    // 开放修改背景线宽接口
    public void setBackWidth(int width) {
        // width is in pixels; onMeasure doesn't run again here, so arcBounds keeps the inset
        // computed from the old stroke.
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    // 开放设置前景色接口
    public void setProgColor(@ColorRes int colorId) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        progressPaint.setShader(null); // 如果直接设置颜色，需要压给shader为空，否则看不到预期效果
        invalidate();
    }
    
    // 开放设置前景线宽接口
    public void setProgWidth(int width) {
        progressPaint.setStrokeWidth(width);
        invalidate();
    }
    
    // 开放设置进度接口
    public void setProgress(int progress) {
        // Clamps to 0–100, so 150 is stored as 100 and -5 as 0.
        this.progress = progress;
        if (this.progress < 0) this.progress = 0;
        if (this.progress > 100) this.progress = 100;
    
        invalidate();
    }

    public void setReverse(boolean reverse) {
        // Doesn't invalidate, so the new direction appears on the next redraw.
        this.reverse = reverse;
    }
    
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }
    
    public void setProgColor(@ColorRes int[] ids) {
        // Needs at least two ids, since a gradient needs two colors; null or a single id leaves
        // everything unchanged.
        if (ids == null || ids.length < 2) return;
        int[] idList = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            idList[i] = ContextCompat.getColor(getContext(), ids[i]);
        }
        this.gradientColors = idList;
        
        // Vertical gradient from y 0 to y equal to the measured width, mirrored beyond that. The
        // next onMeasure swaps it for a SweepGradient over the same gradientColors.
        LinearGradient segGradient = new LinearGradient(
                0, 0, 0, getMeasuredWidth(), gradientColors, null, Shader.TileMode.MIRROR
        );
        progressPaint.setShader(segGradient);
        invalidate();
    }
}
