package net.talretra.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing and hiding, judged from the visible height of the activity's
 * root view.
 */
public class KeyBoardShowListener {
    public View rootView;
    public boolean shown;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean show);
    }

    public KeyBoardShowListener(Activity activity) {
        rootView = activity.findViewById(android.R.id.content);
    }

    public void setKeyboardListener(final OnKeyboardVisibilityListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getRootView().getHeight();
            // The keyboard counts as shown when it covers more than a quarter of the screen.
            boolean show = height - visible.height() > height / 4;
            if (show != shown) {
                shown = show;
                listener.onVisibilityChanged(show);
            }
        });
    }
}
