/*
 * Stand-in for Android-PickerView / WheelView (com.contrarywind), which is not served: draws the
 * adapter's items as a vertical list with the selected one centred between two divider lines.
 * Dragging or flinging scrolls it, a tap on an item scrolls that item to the centre, and when it
 * settles on a new item the OnItemSelectedListener is told its index.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    static final int VISIBLE_ITEMS = 7;

    WheelAdapter<?> adapter;
    OnItemSelectedListener listener;
    boolean cyclic = true;
    float textSize, lineSpacingMultiplier = 1.6f;
    int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8;
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), dividerPaint = new Paint();

    int currentItem, scrollY;
    final Scroller scroller;
    VelocityTracker velocityTracker;
    float downY, lastY;
    boolean dragging;
    final int touchSlop, minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(2);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        sync();
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        sync();
    }

    public int getCurrentItem() {
        return Math.max(0, Math.min(currentItem, count() - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        sync();
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        textSize = size * getResources().getDisplayMetrics().density;
        sync();
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        sync();
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    /** Width in px. */
    public void setDividerWidth(int dividerWidth) {
        dividerPaint.setStrokeWidth(dividerWidth);
        invalidate();
    }

    int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    String label(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    /** Puts the current item in the centre, stopping any scroll. */
    void sync() {
        scroller.forceFinished(true);
        scrollY = Math.round(getCurrentItem() * itemHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(textSize);
        int width = 0;
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) textPaint.measureText(label(i)));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f, centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
        int count = count();
        if (count == 0) return;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int first = (int) Math.floor((scrollY - centerY) / h) - 1, last = (int) Math.ceil((scrollY + centerY) / h) + 1;
        // Items are drawn flat and evenly spaced; the library draws them on a curved drum,
        // shrinking and squeezing the items that lie away from the centre.
        for (int i = first; i <= last; i++) {
            if (!cyclic && (i < 0 || i >= count)) continue;
            float y = centerY + i * h - scrollY;
            textPaint.setColor(Math.abs(y - centerY) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(label(Math.floorMod(i, count)), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = y;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                if (dragging) {
                    int dy = Math.round(lastY - y);
                    scrollY = clamp(scrollY + dy);
                    lastY -= dy;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                float h = itemHeight();
                if (!dragging) {
                    settleTo(Math.round((scrollY + y - getHeight() / 2f) / h));
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollY, 0, -velocity, 0, 0, clamp(Integer.MIN_VALUE / 2), clamp(Integer.MAX_VALUE / 2));
                        scroller.setFinalY(clamp(Math.round(Math.round(scroller.getFinalY() / h) * h)));
                        invalidate();
                    } else {
                        settleTo(Math.round(scrollY / h));
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(scrollY / itemHeight()));
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    int clamp(int y) {
        return cyclic ? y : Math.max(0, Math.min(y, Math.round((count() - 1) * itemHeight())));
    }

    void settleTo(int index) {
        int target = clamp(Math.round(index * itemHeight()));
        if (target == scrollY) {
            settled();
        } else {
            scroller.startScroll(0, scrollY, 0, target - scrollY, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            if (scroller.isFinished()) {
                settled();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    void settled() {
        int count = count();
        if (count == 0) return;
        int index = Math.floorMod(Math.round(scrollY / itemHeight()), count);
        scrollY = Math.round(index * itemHeight());
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }
}
