/*
 * Resizes an activity's content view to the visible window height after every global layout pass
 * that changes it. The layout shrinks above an open soft keyboard and returns to the full root
 * height when the keyboard closes. The constructor takes the first child of android.R.id.content,
 * reads the status bar height, registers the layout listener and keeps the child's
 * FrameLayout.LayoutParams for later writes. assist() keeps no reference to the helper; it stays
 * reachable only through the listener it registers.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * 软键盘弹出时调整内容区域高度
 */
public class SoftKeyboardHelper {
    public View contentView;

    public int previousHeight;
    public int statusBarHeight;

    public Activity activity;

    public FrameLayout.LayoutParams contentParams;

    public SoftKeyboardHelper(Activity activity) {
        this.activity = activity;

        // The content frame must already have a child, which is read through a FrameLayout cast.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

        statusBarHeight = getStatusBarHeight();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each global layout pass rechecks the visible height.
                notifyLayoutChanged(SoftKeyboardHelper.this);
            }
        });

        // The cast needs the child's params to be FrameLayout.LayoutParams, which the child of a
        // FrameLayout has.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void notifyLayoutChanged(SoftKeyboardHelper softKeyboardHelper) {
        softKeyboardHelper.adjustContentHeight();
    }

    public static void assist(Activity activity) {
        new SoftKeyboardHelper(activity);
    }

    /**
     * 获取屏幕可见高度（加上状态栏高度）
     */
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // Adds the status bar height to the frame height, so a frame from 63 to 1400 with a 63 px
        // bar gives 1337 + 63 = 1400.
        return (rect.bottom - rect.top) + statusBarHeight;
    }

    public final int getStatusBarHeight() {
        try {
            // Reads the same internal status_bar_height resource by reflection as ScreenUtils, and
            // returns 0 if any step fails.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Acting only when the height changes ends the loop, since requestLayout leads to another
        // global layout pass that finds the same height.
        if (visibleHeight != previousHeight) {
            int displayHeight = contentView.getRootView().getHeight();
            // Example: display 2000, visible 1400. The gap of 600 exceeds 500 (a quarter), so the
            // keyboard counts as shown and the height becomes 1400.
            if ((displayHeight - visibleHeight) > (displayHeight / 4)) {
                //可见高度还不到总体高度的3/4，可以认为keypad被激活
                contentParams.height = visibleHeight;
            } else {
                // Otherwise the full root height is restored: for display 2000 and visible 1900,
                // the gap of 100 is at most 500, so the height becomes 2000.
                contentParams.height = displayHeight;
            }
            contentView.requestLayout();
            // Remembering the height applied is what lets the next layout pass skip unchanged
            // frames.
            previousHeight = visibleHeight;
        }
    }
}
