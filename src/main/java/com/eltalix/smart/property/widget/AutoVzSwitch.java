/*
 * A vertical on/off switch drawn from three bitmaps: a track for each state and a thumb. A touch
 * is either a tap, which toggles the state on release, or a drag of more than 20 pixels. A drag
 * moves the thumb between its off position near the top and its on position further down, then
 * settles on whichever half of the view the finger is released in. Each change of checked updates
 * thumbY and currentBitmap with it. User-driven changes are reported to an optional SwitchListener
 * with the switch's index, while setChecked updates silently.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.eltalix.smart.property.R;

import app.util.LogUtils;

/**
 * description 可上下拖动的开关设置按钮
 */

public class AutoVzSwitch extends View implements View.OnClickListener {
    public Bitmap currentBitmap;
    public Bitmap bitmapOn;
    public Bitmap bitmapOff;
    public Bitmap bitmapThumb;
    public Paint paint;
    public boolean checked = true;

    // current position of the thumb
    public int thumbY = 30;

    // off position
    public int offThumbY = 30;

    // on position
    public int onThumbY = 30;
    /**
     * Horizontal offset of the thumb, recomputed in onMeasure to centre it over the track.
     */
    public int thumbX = 0;

    public AutoVzSwitch(Context context) {
        this(context, null);
        initBitmaps();
    }

    public AutoVzSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        initBitmaps();

    }

    public AutoVzSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmaps();
    }

    /**
     * Loads the bitmaps and places the thumb to match checked, so checked must already hold its
     * intended value when this runs.
     */
    public final void initBitmaps() {
        bitmapOn = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_switch_vz_open);
        bitmapOff = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_switch_vz_off);
        bitmapThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_switch_vz_thumb);

        currentBitmap = checked ? bitmapOn : bitmapOff;
        // The on position sits 25 pixels above the thumb's lowest possible spot: a 120-pixel track
        // with a 40-pixel thumb gives 120 - 40 - 25 = 55.
        onThumbY = bitmapOn.getHeight() - bitmapThumb.getHeight() - 25;
        thumbY = checked ? onThumbY : offThumbY;

        paint = new Paint();
        paint.setAntiAlias(true);

        scaleBitmap(bitmapOn, 3, 1);
        scaleBitmap(bitmapOff, 3, 1);
        scaleBitmap(bitmapThumb, 3, 1);


        int bitmapOnHeight = bitmapOn.getHeight();

        int bitmapOffHeight = bitmapThumb.getHeight();


        setOnClickListener(this);
    }

    // 位图放大缩小
    public static Bitmap scaleBitmap(Bitmap bitmap, float max_witdth,
                                     float max_height) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis scales independently by target size over source size, so the aspect ratio is
        // not kept: a 60 by 120 source with targets 3 and 1 gets factors 0.05 and about 0.0083.
        float widthScale = max_witdth / bmpWidth;
        float heightScale = max_height / bmpHeight;
        matrix.postScale(widthScale, heightScale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth,
                bmpHeight, matrix, true);
        return scaledBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track is drawn first so that the thumb paints over it.
        canvas.drawBitmap(currentBitmap, 0, 0, paint);
        canvas.drawBitmap(bitmapThumb, thumbX, thumbY, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Centres the thumb: an 80-pixel-wide track with a 40-pixel thumb gives an x of 20.
        thumbX = (bitmapOn.getWidth() - bitmapThumb.getWidth()) / 2;
        int bitmapOnHeight = bitmapOn.getHeight();
        int bitmapOffHeight = bitmapThumb.getHeight();

        // 设置宽度和高度
        setMeasuredDimension(bitmapOn.getWidth(), bitmapOn.getHeight());

    }

    /**
     * Set once a move passes the 20-pixel threshold; it decides whether release means
     * settle-by-position or toggle, and it is cleared on every up or cancel.
     */
    public boolean dragging = false;

    public float dragDeltaY;

    /**
     * Y of the last ACTION_DOWN, the origin for each move's drag distance.
     */
    public float touchDownY;

    public VelocityTracker velocityTracker;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called first so that the click listener registered in initBitmaps still fires.
        super.onTouchEvent(event);

        // onTouch事件先于onClick事件
        if (listener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!listener.canTouch()) {
                // 触发了禁用Touch事件
                listener.onTouchRejected();
                return false;
            }
            if (!listener.canSwitch()) {
                // 触发了禁用滑动
                listener.onSwitchRejected();
                return false;
            }
        }

        // Every event, including the first ACTION_DOWN, goes to the tracker, which is created here
        // if needed.
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                dragDeltaY = event.getY() - touchDownY;
                // 如果移动的距离超过某些值,限制偏移量的
                if (Math.abs(dragDeltaY) > 20) {
                    dragging = true;
                    LogUtils.info("maxMarginTop == " + dragDeltaY);
                    // The thumb only moves toward the opposite state and is clamped at that
                    // state's position: with off at 30 and on at 55, an unchecked drag of 30 gives
                    // 60, clamped to 55.
                    if (dragDeltaY > 0 && !checked) {
                        thumbY = (int) (offThumbY + dragDeltaY);
                        if (thumbY >= onThumbY) {
                            thumbY = onThumbY;
                        }
                    } else if (dragDeltaY < 0 && checked) {
                        thumbY = (int) (onThumbY + dragDeltaY);
                        if (thumbY <= offThumbY) {
                            thumbY = offThumbY;
                        }
                    }
                }

                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            // A cancelled drag commits a state just like a release.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // 判断位置是否超过控件高度的一半,上半部分 off 下半部分 on
                    if (event.getY() < getHeight() / 2) {
                        checked = false;
                    } else {
                        checked = true;
                    }

                    if (!checked) {
                        thumbY = offThumbY;
                        currentBitmap = bitmapOff;
                    } else {
                        thumbY = onThumbY;
                        currentBitmap = bitmapOn;
                    }
                    notifySwitchChanged();
                    invalidate();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    checked = !checked;
                    if (checked) {
                        thumbY = onThumbY;
                        currentBitmap = bitmapOn;
                    } else {
                        thumbY = offThumbY;
                        currentBitmap = bitmapOff;
                    }
                    LogUtils.info("maxMarginTop == " + checked);
                    invalidate();
                    notifySwitchChanged();
                }
                LogUtils.info("maxMarginTop == " + checked);
                // The tracker is released at the end of each gesture, and the next ACTION_DOWN
                // obtains a fresh one through trackVelocity.
                releaseVelocityTracker();
                dragging = false;
                break;
        }
        return true;
    }

    /**
     * @return current velocity
     */
    private int getScrollVelocity() {
        // A units value of 1000 yields pixels per second, and only the X component is read.
        velocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) velocityTracker.getXVelocity();
        LogUtils.info("getScrollVelocity = " + velocity);
        return Math.abs(velocity);
    }

    /**
     * 回收VelocityTracker
     */
    public final void releaseVelocityTracker() {
        // Relies on trackVelocity having obtained a tracker earlier in the gesture.
        velocityTracker.recycle();
        velocityTracker = null;
    }

    public final void trackVelocity(MotionEvent event) {
        // 获取VelocityTracker实例
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

    }

    public boolean isChecked() {
        return checked;
    }

    public SwitchListener listener;
    /**
     * Passed back with each change, so one listener can serve several switches.
     */
    public int index = 0;

    @Override
    public void onClick(View v) {
    }

    public void setAutoVzSwitchStatus(SwitchListener autoVzSwitchStatus) {
        this.listener = autoVzSwitchStatus;
    }

    /**
     * Called only from touch handling, after checked and the visuals are set, so the listener
     * reads the new state.
     */
    public final void notifySwitchChanged() {
        if (listener != null) {
            listener.onSwitchChanged(index, checked);
        }
    }

    /**
     * Updates the state and visuals without notifying the listener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        currentBitmap = checked ? bitmapOn : bitmapOff;
        thumbY = this.checked ? onThumbY : offThumbY;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The defaults allow every touch and switch, so only onSwitchChanged has to be implemented.
     */
    public interface SwitchListener {
        void onSwitchChanged(int index, boolean isChecked);

        default boolean canTouch() {
            return true;
        }

        default void onTouchRejected() {
        }

        default boolean canSwitch() {
            return true;
        }

        default void onSwitchRejected() {
        }
    }
}
