/*
 * Draws a 270-degree gauge made of a translucent track and a round-capped cyan arc whose sweep
 * follows progress. An animator writes progress on each frame and invalidates, and onDraw sizes
 * both strokes from the current view size, so the gauge scales with the view.
 */
package com.eltalix.smart.property.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度，进度变化带动画
 */
public class CircleProgressView extends View {
    public float progress;
    public Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();
    private ValueAnimator progressAnimator;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(0x4DFFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#1DD5E6"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Animates from the current progress to progress (0-100) over duration milliseconds.
     */
    public void setProgressWithDuration(int progress, int duration) {
        // Cancelling the running animation keeps two animators from writing progress in turn; the
        // new one starts from wherever the old one stopped.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        progressAnimator = animator;
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the shorter side, and the oval is inset by one stroke on each
        // side, so the thick arc stays within the view bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        backPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Angles run clockwise from the 3 o'clock position, so a start of 135 degrees is lower
        // left and a sweep of 270 ends lower right, leaving the gap at the bottom; progress 50
        // sweeps 135 degrees.
        canvas.drawArc(oval, 135, 270, false, backPaint);
        canvas.drawArc(oval, 135, 270 * progress / 100f, false, progressPaint);
    }
}
