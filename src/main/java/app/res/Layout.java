package app.res;

import com.eltalix.smart.property.R;

/**
 * Layout ids of the framework dialogs.
 */
public final class Layout {
    public static final int dialog_waiting = R.layout.dialog_waiting;
    public static final int dialog_toast_waiting = R.layout.dialog_toast_waiting;
}
