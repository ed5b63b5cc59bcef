/*
 * Stand-in for ViewPagerBottomSheetBehavior (biz.laenger.android.vpbs), which is not served: a
 * CoordinatorLayout behavior (set from XML) that places its sheet by state: collapsed shows the
 * top peekHeight pixels of it at the bottom of the parent, hidden puts it just below the parent,
 * expanded shows all of it (from the parent's top when it is as tall as the parent). State changes
 * and the resulting moves are reported to the BottomSheetCallback. The sheet is not dragged.
 */
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    int state = STATE_COLLAPSED;
    int peekHeight;
    int parentHeight;
    V sheet;
    BottomSheetCallback callback;

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    public void setState(int state) {
        if (state == this.state) return;
        this.state = state;
        if (sheet != null) {
            place();
            if (callback != null) callback.onStateChanged(sheet, state);
        }
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (sheet != null && state == STATE_COLLAPSED) place();
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        parentHeight = parent.getHeight();
        place();
        return true;
    }

    /** Moves the sheet to the top of its state; reports the move as a slide (1 expanded, 0 collapsed, -1 hidden). */
    void place() {
        int expandedTop = Math.max(0, parentHeight - sheet.getHeight());
        int collapsedTop = Math.max(expandedTop, parentHeight - peekHeight);
        int top = state == STATE_EXPANDED ? expandedTop : state == STATE_HIDDEN ? parentHeight : collapsedTop;
        if (top == sheet.getTop()) return;
        ViewCompat.offsetTopAndBottom(sheet, top - sheet.getTop());
        if (callback != null) {
            float slide = top > collapsedTop
                    ? (float) (collapsedTop - top) / Math.max(1, parentHeight - collapsedTop)
                    : (float) (collapsedTop - top) / Math.max(1, collapsedTop - expandedTop);
            callback.onSlide(sheet, slide);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
