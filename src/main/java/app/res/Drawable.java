package app.res;

import com.eltalix.smart.property.R;

/**
 * Image ids of the framework dialogs.
 */
public final class Drawable {
    public static final int icon_loading = R.mipmap.icon_loading;
}
