package net.talretra.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing and hiding, judged from the visible height of an activity's
 * content view.
 */
public class KeyBoardShowListener {
    public Activity activity;
    public boolean shown;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    public KeyBoardShowListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Watches the given activity's content; with notifyNow the current state is reported at once,
     * otherwise only changes are.
     */
    public void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity, boolean notifyNow) {
        final View rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean show = isKeyboardShown(rootView);
            if (show != shown) {
                shown = show;
                listener.onVisibilityChanged(show);
            }
        });
        if (notifyNow) {
            shown = isKeyboardShown(rootView);
            listener.onVisibilityChanged(shown);
        }
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the screen.
     */
    static boolean isKeyboardShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getRootView().getHeight();
        return height - visible.height() > height / 4;
    }
}
