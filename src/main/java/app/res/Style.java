package app.res;

import com.eltalix.smart.property.R;

/**
 * Style ids of the framework dialogs.
 */
public final class Style {
    public static final int dialog = R.style.dialog;
}
