/*
 * Stateless static helpers for screens and lists; each method works only on its arguments. release
 * builds on hideKeyboard, so the order of its steps matters.
 */
package app.util.picker;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面工具：文字位置、通知开关、软键盘、触摸坐标、列表入场动画
 */
public final class AnimationUtil {

    /**
     * Start index of every occurrence of sep in text, in order.
     */
    public static List<Integer> indexesOf(String text, String sep) {
        List<Integer> indexes = new ArrayList<>();
        // An empty sep returns no indexes; otherwise indexOf would match at the same position
        // forever.
        if (text == null || sep == null || sep.isEmpty()) {
            return indexes;
        }
        // Matches never overlap because the next search starts after the previous match, so
        // indexesOf("aaaa", "aa") gives [0, 2].
        for (int i = text.indexOf(sep); i >= 0; i = text.indexOf(sep, i + sep.length())) {
            indexes.add(i);
        }
        return indexes;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // Checks through NotificationManagerCompat whether the user allows this app's
        // notifications at all.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Lets go of the input focus of a closing screen, hiding its keyboard.
     */
    public static void release(Activity activity) {
        // Hides the keyboard before clearing focus, because hideKeyboard needs the focused view's
        // window token.
        hideKeyboard(activity);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    /**
     * The touch point relative to view: [0] is x, [1] is y.
     */
    public static Float[] getTouchXY(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Subtracts the view's screen position from the raw screen coordinates: a view at (100,
        // 300) touched at raw (150, 340) gives [50, 40].
        return new Float[]{event.getRawX() - location[0], event.getRawY() - location[1]};
    }

    public static void runLayoutAnimation(RecyclerView recyclerView, int animRes) {
        // Setting the layout animation, rebinding every item and then scheduling makes the
        // animation play on the next layout pass. Without an adapter, only the schedule runs.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), animRes));
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }
}
