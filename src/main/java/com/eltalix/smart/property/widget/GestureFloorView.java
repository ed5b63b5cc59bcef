/*
 * View that turns vertical swipes into floor-change callbacks. It records the raw Y on down,
 * tracks it on move, and on up reports a change only if the distance exceeds 20 dp. Upward swipes
 * report isNext true and downward swipes false, with isForce false in both cases. onTouchEvent
 * returns true for every event, so this view keeps the whole gesture.
 */
package com.eltalix.smart.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.LogUtils;
import app.util.ScreenUtils;

public class GestureFloorView extends View {
    public float downY, currentY;
    public OnFloorChangeListener floorListener;
    public GestureFloorView(Context context) {
        super(context);
    }
    
    public GestureFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            // Raw screen coordinates, so the distance doesn't depend on where the view sits.
            downY = event.getRawY();
            currentY = downY;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            currentY = event.getRawY();
            break;
        }
        case MotionEvent.ACTION_UP: {
            LogUtils.info("resultIndex == " + currentY + "," + currentY);
            LogUtils.info("resultIndex == " + (Math.abs(currentY - downY) > ScreenUtils.dpToPx(20)));
            if (Math.abs(currentY - downY) > ScreenUtils.dpToPx(20)) {
                // A negative delta means the finger moved up, since screen y grows downward.
                if (currentY-downY < 0) {
                    if (floorListener != null) {
                        floorListener.onFloorChanged(true, false);
                    }
                } else {
                    if (floorListener != null) {
                        floorListener.onFloorChanged(false, false);
                    }
                }
            }
            break;
        }
        }
        return true;
    }
    
    public void setFloorIndexUpdate(OnFloorChangeListener listener) {
        this.floorListener = listener;
    }
    
    public interface OnFloorChangeListener {
        void onFloorChanged(boolean isNext, boolean isForce);
    }
}
